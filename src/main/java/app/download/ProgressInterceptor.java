/*
 * Lets each request go through unchanged, then rebuilds the response with its body wrapped in
 * ProgressResponseBody, which shares the one handler. The status and headers carry over from the
 * original response.
 */
package app.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps every response body so reading it reports progress to the handler.
 */
public class ProgressInterceptor implements Interceptor {
    public final ProgressHandler handler;

    public ProgressInterceptor(ProgressHandler handler) {
        this.handler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body(), handler)).build();
    }
}
