/*
 * Builds the Retrofit ApiService that the app's requests go through. Every client gets
 * sixty-second timeouts and a header interceptor that adds the token and a cleaned user agent,
 * followed by a logging interceptor, with Gson bodies and RxJava 3 return types. Each
 * createService call builds a fresh client and replaces apiService, so a new token needs a new
 * call.
 */
package com.bradetro.toothbrush.net;

import android.webkit.WebSettings;

import com.bradetro.toothbrush.CApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {

    public static volatile ApiServiceFactory instance;
    /** Backend base URL; the system property brush.baseUrl (e.g. a local stand-in server) overrides it. */
    public static String baseUrl = System.getProperty("brush.baseUrl", "https://www.brand.example/api/");
    public ApiService apiService;

    public static ApiServiceFactory getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronised first check see a
        // fully built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (ApiServiceFactory.class) {
                if (instance == null) {
                    instance = new ApiServiceFactory();
                }
            }
        }
        return instance;
    }

    public static String getUserAgent() {
        String ua = null;
        try {
            // WebView's default user agent is read with the application context; if that throws,
            // the JVM http.agent property is used instead.
            ua = WebSettings.getDefaultUserAgent(CApplication.instance);
        } catch (Exception e) {
            ua = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = ua.length(); i < length; i++) {
            char c = ua.charAt(i);
            // OkHttp rejects header values that hold control or non-ASCII characters, so only
            // characters from space to tilde are copied unchanged.
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public ApiService createService(final String token) {
        // The auth interceptor is added first, so LogInterceptor sees the request with the headers
        // it set.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(createAuthInterceptor(token))
                .addInterceptor(new LogInterceptor())
                .build();

        apiService = new Retrofit
                .Builder() .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        return apiService;
    }

    public final Interceptor createAuthInterceptor(final String token) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // header() replaces any value already present, so an authorization or user agent
                // that a call sets itself is overwritten here.
                Request authorised = original.newBuilder()
                        .header("authorization", token)
                        .removeHeader("User-Agent")
                        .header("User-Agent", getUserAgent() + "/brush_app")
                        .build();
                return chain.proceed(authorised);
            }
        };
    }
}
