/*
 * Holds the changing state of one download. DownloadManager keeps it in its task map under the
 * URL, and the ProgressHandler and the Rx observer that run the download share it. The manager
 * fills the name, path, URL and service when it first sees a URL. The progress handler updates the
 * byte counts from network reads, and the observer stores the subscription and the error state.
 */
package app.download;

import android.widget.TextView;

import com.bradetro.toothbrush.util.download.DownState;

import io.reactivex.rxjava3.disposables.Disposable;

public class DownloadInfo {
    public String fileName;
    public String savePath;
    /**
     * Full file length, taken from the first response. A resumed range response reports a smaller
     * length, and ProgressHandler keeps this larger value to offset its counts.
     */
    public long contentLength;
    /**
     * Bytes received across all ranges so far. When the state is PAUSE, the manager sends this
     * value as the start of the next Range header.
     */
    public long readLength;
    public String url;
    public DownloadService service;
    public Disposable disposable;
    /**
     * DOWNLOADING turns a repeat start for the same URL into a no-op, and the listener only gets
     * progress in this state.
     */
    public DownState state;
    public DownloadListener listener;
    public TextView stateTextView;

    public long getContentLength() {
        return contentLength;
    }

    public String getFileName() {
        return fileName;
    }

    public long getReadLength() {
        return readLength;
    }

    public String getSavePath() {
        return savePath;
    }

    public DownloadService getService() {
        return service;
    }

    public DownState getState() {
        return state;
    }

    public TextView getStateTextView() {
        return stateTextView;
    }

    public String getUrl() {
        return url;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setService(DownloadService service) {
        this.service = service;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public void setStateTextView(TextView stateTextView) {
        this.stateTextView = stateTextView;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "fileName='" + fileName + '\'' +
                ", savePath='" + savePath + '\'' +
                ", contentLength=" + contentLength +
                ", readLength=" + readLength +
                ", url='" + url + '\'' +
                ", service=" + service +
                ", disposable=" + disposable +
                ", state=" + state +
                ", listener=" + listener +
                ", stateTextView=" + stateTextView +
                '}';
    }
}
