/*
 * Logs HTTP traffic as an OkHttp interceptor. intercept checks whether the "brusho" tag is
 * loggable at DEBUG; if so it logs the request's method, URL, User-Agent and textual body,
 * proceeds down the chain, then logs the response's URL, code, message and textual body. Reading a
 * response body consumes it, so logResponse returns a rebuilt response with the same content, and
 * isTextualType decides on both sides whether a body is printed.
 */
package com.bradetro.toothbrush.net;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {

    public final String bodyToString(okhttp3.Request request) {
        okhttp3.Request copy = request.newBuilder().build();
        Buffer buffer = new Buffer();
        try {
            // Writes the body into an in-memory Buffer and URL-decodes it as UTF-8, so a form body
            // "name=a%20b+c" logs as "name=a b c"; the caller only reaches this when the body is
            // non-null.
            copy.body().writeTo(buffer);
            return URLDecoder.decode(buffer.readUtf8(), "utf-8");
        } catch (final IOException e) {
            e.printStackTrace();
        }
        // Reached only when writeTo throws IOException; this literal text is logged in place of
        // the body.
        return "exception";
    }

    public final boolean isTextualType(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml") ||
                    mediaType.subtype().equals("x-www-form-urlencoded")
            ) {
                return true;
            }
        }
        return false;
    }

    public final void logRequest(Request request) {
        final String requestStartMessage = request.url().toString();
        String method = request.method();
        Log.e("brusho", "========ForRequest start=======");
        Log.e("brusho", "Request style : " + method);
        Log.e("brusho", "url : " + requestStartMessage);
        Log.e("brusho", "User-Agent : " + request.header("User-Agent"));
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            MediaType mediaType = requestBody.contentType();
            // A body with no content type logs nothing about its content.
            if (mediaType != null) {
                Log.e("brusho", "Request content : " + mediaType.toString());
                if (isTextualType(mediaType)) {
                    Log.e("brusho", "Request content : " + bodyToString(request));
                } else {
                    Log.e("brusho", "Request content :  undefine.");
                }
            }
        }
        Log.e("brusho", "========Request End=======");
    }

    public final Response logResponse(Response response) {
        Log.e("brusho", "********ForResponse start********");
        Response copy = response.newBuilder().build();
        Log.e("brusho","url:"+copy.request().url());
        Log.e("brusho","code:"+copy.code());
        if (!TextUtils.isEmpty(copy.message())) {
            Log.e("brusho","message:"+copy.message());
        }
        ResponseBody body = copy.body();
        if (body != null) {
            MediaType mediaType = body.contentType();
            if (mediaType != null) {
                if (isTextualType(mediaType)) {
                    String content = null;
                    try {
                        // string() reads the whole body into memory and closes it.
                        content = body.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Log.e("brusho", "response:"+content);
                    Log.e("brusho", "********ForResponse end********");
                    // The body stream was consumed above, so hand back a fresh body with the same content
                    ResponseBody wrapperBody = (content != null) ? ResponseBody.create(mediaType, content) : body;
                    return response.newBuilder().body(wrapperBody).build();
                } else {
                    Log.e("brusho", "ForResponse content : error");
                }
            }
        }
        // For a non-textual body, or one with no content type, the original response is returned
        // with its body unread.
        Log.e("brusho", "********ForResponse end********");
        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Android's default log level for a tag is INFO, so this check is false unless the tag's
        // level is raised, and requests then pass through unlogged; the messages themselves are
        // written with Log.e.
        if (!Log.isLoggable("brusho", Log.DEBUG)) {
            return chain.proceed(request);
        }
        logRequest(request);

        Response response = chain.proceed(request);
        return logResponse(response);
    }
}
