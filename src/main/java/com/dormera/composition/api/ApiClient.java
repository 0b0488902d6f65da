/*
 * Builds the Retrofit services for the app's server API. A lazily made singleton owns one
 * OkHttpClient with 30-second timeouts and the token interceptor. The main service, the extra
 * services for other base URLs and the download service all build on that client; the download
 * service uses a derived client that adds progress reporting. Replies come back as raw Strings
 * wrapped in RxJava Observables.
 */
package com.dormera.composition.api;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;

import app.download.DownloadProgress;
import app.network.ApiUrls;
import app.support.PrefsHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求入口：服务器接口、微信接口与文件下载。
 */
public class ApiClient {

    private static ApiClient instance;

    private final OkHttpClient okHttpClient;
    private final PingDianApi pingDianApi;

    private ApiClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        pingDianApi = create(ApiUrls.BASE_URL + "/", okHttpClient);
    }

    /**
     * synchronized so that two threads calling it first at the same moment cannot each build a
     * client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public PingDianApi getPingDianApiService() {
        return pingDianApi;
    }

    /**
     * Builds a new Retrofit service on every call, sharing the timeouts and token interceptor.
     * baseUrl must end with "/" or Retrofit rejects it.
     */
    public PingDianApi getWithUrl(String baseUrl) {
        return create(baseUrl, okHttpClient);
    }

    /**
     * 下载服务：读取成功的响应时在 EventBus 上发出 DownloadProgress，读完时 isDone() 为 true。
     */
    public static PingDianApi getDownLoadService() {
        // newBuilder keeps the base client's settings and connection pool and adds one network
        // interceptor, so downloads also carry the token header. A fresh client and service are
        // made on each call.
        OkHttpClient client = getInstance().okHttpClient.newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        // Error responses pass through unwrapped, so reading them posts no
                        // progress.
                        if (!response.isSuccessful()) {
                            return response;
                        }
                        return response.newBuilder().body(new ProgressResponseBody(response.body())).build();
                    }
                })
                .build();
        return create(ApiUrls.BASE_URL + "/", client);
    }

    private static PingDianApi create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(PingDianApi.class);
    }

    /**
     * 已登录时在每个请求上加 token 头
     */
    static class TokenInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The token is read on every request, so a login or logout takes effect without
            // rebuilding the client. header() replaces any token header already set.
            String token = PrefsHelper.getUserToken(AppApplication.getInstance());
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }
    }

    static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached so that repeated source() calls share one counter and one
            // stream.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalBytesRead = 0L;
                    boolean done;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        // Each chunk posts the running total. The first end-of-stream read posts a
                        // final event with done set, and the done flag keeps later -1 reads from
                        // repeating it. For a 1000-byte body read as 600 then 400 bytes the events
                        // are (600, 1000, false), (1000, 1000, false), (1000, 1000, true).
                        if (bytesRead != -1) {
                            totalBytesRead += bytesRead;
                            EventBus.getDefault().post(new DownloadProgress(totalBytesRead, contentLength(), false));
                        } else if (!done) {
                            done = true;
                            EventBus.getDefault().post(new DownloadProgress(totalBytesRead, contentLength(), true));
                        }
                        return bytesRead;
                    }
                });
            }
            return source;
        }
    }
}
