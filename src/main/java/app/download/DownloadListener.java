package app.download;

import android.widget.TextView;

/*
* 1.Call onStart at beginning of downloading.
* 2.Call onProgress while downloading.
* 3.Call onFinish while finished downloading.
* 4.If error happen,pass the error message and Call onError(...).*/
public interface DownloadListener {
    void onStart(TextView textView);
    //  this is os filePath
    void onFinish(String filePath,TextView textView);
    /**
     * max is -1 when the total length is unknown. textView may be null.
     */
    void onProgress(long progress, long max,TextView textView);
    void onError(String errmsg,TextView textView);
}
