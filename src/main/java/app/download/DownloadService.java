/*
 * Declares the one Retrofit call used for downloads: a GET to the full URL with a RANGE header,
 * streamed instead of buffered in memory.
 */
package app.download;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @GET
    @Streaming
    Observable<ResponseBody> downloadRange(@Header("RANGE") String range, @Url String url);
}
