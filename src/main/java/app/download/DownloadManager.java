/*
 * Starts HTTP downloads through Retrofit and RxJava and keeps one DownloadInfo per URL in a shared
 * static map, so a later call for the same URL can be ignored, resumed or restarted. startDownload
 * builds or reuses a Retrofit service and asks for the body from a byte offset. It copies the body
 * to disk with FileWriter on an io thread and reports start and error to the listener on the
 * Android main thread. The ProgressHandler attached to the HTTP client reports progress and finish
 * separately.
 */
package app.download;

import android.app.Activity;
import android.widget.TextView;

import com.bradetro.toothbrush.util.download.DownState;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class DownloadManager {
    /**
     * getInstance checks this twice around a lock, and volatile makes the fully built instance
     * visible to other threads.
     */
    public volatile static DownloadManager instance;
    /**
     * Keyed by URL. An entry is added when a download starts and removed only when its stream
     * completes, so an entry in ERROR state stays and is restarted from byte 0 on the next call.
     */
    public static HashMap tasks;

    public DownloadManager() {
        tasks = new HashMap();
    }

    public static HashMap getTasks() {
        return tasks;
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null)
                    instance = new DownloadManager();
            }
        }
        return instance;
    }

    public void download(Activity activity, String url, String savePath, String fileName, TextView textView, DownloadListener listener) {
        startDownload(url, savePath, fileName, textView, listener);
    }

    public void downloadWithoutView(Activity activity, String url, String savePath, String fileName, DownloadListener listener) {
        download(activity, url, savePath, fileName, null, listener);
    }

    public final void startDownload(String url, String savePath, String filename, TextView textView, DownloadListener listener) {
        DownloadInfo info = (DownloadInfo) DownloadManager.tasks.get(url);
        boolean isFirst = true;
        long range = 0;
        DownloadService service;
        if (info != null) {
            info.setStateTextView(textView);
            // The new text view is stored even when the call is then ignored, so a running
            // download reports to the latest view.
            if (info.getState() == DownState.DOWNLOADING) {
                return;
            }
            // Resume case: with 400 bytes already read, the Range becomes "bytes=400-" and isFirst
            // is false, so FileWriter appends instead of truncating. Any other state, such as
            // ERROR or FINISH, reuses the service but starts again at 0 and overwrites the file.
            if (info.getState() == DownState.PAUSE) {
                range = info.getReadLength();
                service = info.getService();
                isFirst = false;
            } else {
                service = info.getService();
            }
        } else {
            // First call for this URL. Only here are the listener, path and name stored, so
            // progress and finish keep going to this first listener. onStart and onError below use
            // the listener passed in the current call.
            info = new DownloadInfo();
            info.setStateTextView(textView);
            info.setUrl(url);
            info.setSavePath(savePath);
            info.setFileName(filename);
            info.setListener(listener);
            // Each URL gets its own client, built around a ProgressHandler bound to this info, so
            // byte counts from the response update this entry.
            ProgressInterceptor interceptor = new ProgressInterceptor(new ProgressHandler(info, listener));
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(40, TimeUnit.SECONDS)
                    .build();
            ExecutorService executor = Executors.newFixedThreadPool(1);
            // Retrofit requires a base URL, but each request passes its full URL through @Url,
            // which replaces it.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("http://www.baidu.com/")
                    .client(client)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .callbackExecutor(executor)
                    .build();
            service = retrofit.create(DownloadService.class);
            info.setService(service);
        }
        final DownloadInfo finalInfo = info;
        final boolean finalIsFirst = isFirst;
        Observable<ResponseBody> flowable = service.downloadRange("bytes=" + range + "-", url);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                })
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception {
                        // Copies the whole stream here on the io thread. A false result is turned
                        // into an IOException so that the observer's onError runs.
                        if (!FileWriter.writeToFile(savePath, filename, inputStream, finalIsFirst)) {
                            throw new IOException("Writing " + filename + " failed");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InputStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (listener != null) {
                            listener.onStart(finalInfo.getStateTextView());
                        }
                        // The Disposable is kept on the info so the subscription can be reached
                        // later through the task entry.
                        finalInfo.setDisposable(d);
                    }

                    @Override
                    public void onNext(InputStream inputStream) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null) {
                            listener.onError(throwable.getMessage(), finalInfo.getStateTextView());
                        }
                        // ERROR leaves the entry in the map, so the next startDownload for this
                        // URL takes the restart branch from byte 0.
                        finalInfo.setState(DownState.ERROR);
                    }

                    @Override
                    public void onComplete() {
                        DownloadManager.getTasks().remove(finalInfo.getUrl());
                    }
                });

        // The state is set and the entry stored after subscribing. The copy runs on io threads, so
        // this method returns without waiting for it.
        info.setState(DownState.DOWNLOADING);
        DownloadManager.tasks.put(url, info);
    }
}
