/*
 * Turns byte counts from ProgressResponseBody reads into totals on the shared DownloadInfo. It
 * forwards progress and finish events to the listener on the Android main thread. The totals are
 * updated at once on the calling thread; only the listener calls and the FINISH state change are
 * posted.
 */
package app.download;

import com.bradetro.toothbrush.util.download.DownState;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

public class ProgressHandler {
    public DownloadListener listener;
    public DownloadInfo info;

    public ProgressHandler(DownloadInfo info, DownloadListener listener) {
        this.info = info;
        this.listener = listener;
    }
    public void onProgress(long read, long contentLength, final boolean done) {
        long count;
        // On a resumed range the response length is smaller than the stored full length, so the
        // skipped bytes are added back. For example, with a full length of 1000, a response of 600
        // and 50 bytes read, count is 50 + 400 = 450. Otherwise the response length becomes the
        // stored full length.
        if (info.getContentLength() > contentLength) {
            count = read + (info.getContentLength() - contentLength);
        } else {
            info.setContentLength(contentLength);
            count = read;
        }
        info.setReadLength(count);
        // Observable.just(1) only serves to move the callback onto the main thread.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        if (done) {
                            if (listener != null) {
                                listener.onFinish(info.getSavePath() + File.separator + info.getFileName(), info.getStateTextView());
                            }
                            info.setState(DownState.FINISH);
                        } else if (listener != null && info.getState() == DownState.DOWNLOADING) {
                            if (info.getContentLength() > 0) {
                                listener.onProgress(info.getReadLength(), info.getContentLength(), info.getStateTextView());
                            } else {
                                listener.onProgress(info.getReadLength(), -1, info.getStateTextView());
                            }
                        }
                    }
                });
    }
}
