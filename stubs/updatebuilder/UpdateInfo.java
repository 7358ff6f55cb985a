// Stand-in for the app-update library (renamed packages; not served): what the dialogs show and where the
// APK is downloaded from.
package updatebuilder;

public class UpdateInfo {
    private String title, content, downloadUrl;

    public static UpdateInfo create() {
        return new UpdateInfo();
    }

    public UpdateInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateInfo setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
