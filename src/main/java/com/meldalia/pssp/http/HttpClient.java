/*
 * Builds one shared Retrofit HttpService over one OkHttpClient for this package. Each nested
 * holder class is initialized on first access. getHttpService creates the service, which creates
 * the Retrofit client, which calls getOkHttpClient. The JVM's class initialization makes each step
 * run once, even across threads.
 */
package com.meldalia.pssp.http;

import android.text.TextUtils;
import android.util.Log;

import com.meldalia.pssp.App;
import com.meldalia.pssp.util.SpUtils;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Package-private. Only classes in com.meldalia.pssp.http, such as HttpAction, can reach the service.
 */
final class HttpClient {

    /**
     * 本内部类用于创建RETROFIT_CLIENT静态实例
     * <p>
     * 主要用于创建REST_SERVICE时候,提供对于其完全单例化
     */
    private static final class RetrofitHolder {
        /**
         * Responses are parsed by Gson, and service methods can return RxJava2 types such as the
         * Flowable values HttpAction wraps.
         */
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(URLContacts.BASE_URL)
                .client(OKHttpHolder.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 本内部类用于创建REST_SERVICE静态实例
     * <p>
     * 主要用于创建HttpService,提供对于其完全单例化
     */
    private static final class HttpServiceHolder {
        private static final HttpService REST_SERVICE = RetrofitHolder.RETROFIT_CLIENT.create(HttpService.class);
    }

    /**
     * 通过Holder的形式来进行构造REST_SERVICE的实现
     *
     * @return
     */
    static HttpService getHttpService() {
        return HttpServiceHolder.REST_SERVICE;
    }

    /**
     * 内部类,用于通过Holder的形式构造okhttpClient,来完成单例的实现
     */
    private static final class OKHttpHolder {
        //超时设置的时间常量
        private static final int TIME_OUT = 60;

        static OkHttpClient.Builder builder;

        static OkHttpClient getOkHttpClient() {
            if (builder == null) {
                builder = new OkHttpClient.Builder();
            }

            // The token is read from preferences on every request, so a token saved after login
            // applies without rebuilding the client. With an empty token, no Authorization header
            // is sent.
            builder.addInterceptor(chain -> {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                //请求头
                //需要加token的都加上
                String token = SpUtils.get(App.getConText(), "user_token", "").toString();
                if (!TextUtils.isEmpty(token)) {
                    requestBuilder.addHeader("Authorization", token);
                }
                Request request = requestBuilder.build();
                return chain.proceed(request);
            });

            // Connections bypass any system proxy, and connect, read and write each time out after
            // 60 seconds.
            builder.proxy(Proxy.NO_PROXY);
            builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
            builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
            builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message ->
                    Log.e("========>", message)).setLevel(HttpLoggingInterceptor.Level.BODY);
            // keep the token out of the log output
            loggingInterceptor.redactHeader("Authorization");
            // Added after the token interceptor, so the logged request already carries the
            // Authorization header, which the logger shows redacted. BODY level logs full request
            // and response bodies.
            builder.addInterceptor(loggingInterceptor);
            return builder.build();
        }
    }
}
