#!/bin/sh
# Starts the app under Robolectric (LaunchApp) with standard input free for its steps:
# builds the app and its test class path with Maven, then runs the JVM itself.
set -e
cd "$(dirname "$0")/.."
mvn -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/launch-classpath.txt < /dev/null
repo="${MAVEN_REPO:-$HOME/.m2/repository}"
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.offline=true \
  -Drobolectric.dependency.dir="$repo/org/robolectric/android-all/15-robolectric-14663667-2" -Djava.io.tmpdir=target/tmp \
  -cp "target/test-classes:target/classes:$(cat target/launch-classpath.txt)" com.bradetro.toothbrush.LaunchApp "$@"
