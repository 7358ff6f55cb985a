// Stand-in for the OneSignal push SDK (not served): wraps a Java callback for an SDK call's result.
package com.onesignal;

import java.util.function.Consumer;

public final class Continue<R> {
    final Consumer<ContinueResult<R>> consumer;

    private Continue(Consumer<ContinueResult<R>> consumer) {
        this.consumer = consumer;
    }

    public static <R> Continue<R> with(Consumer<ContinueResult<R>> consumer) {
        return new Continue<>(consumer);
    }
}
