// Stand-in for the app-update library (renamed packages; not served): where the downloaded APK is saved.
package updatebuilder;

public class DownloadConfig {
    public final String folder, apkName;

    public DownloadConfig(String folder, String apkName) {
        this.folder = folder;
        this.apkName = apkName;
    }
}
