/*
 * Lazily creates one Retrofit-backed instance for each of three endpoint interfaces, all using the
 * same base URL. Each static getter reads a final field of a nested holder class, so the service
 * is built on the first call to that getter. JVM class initialization runs that build once, even
 * when the first calls come from several threads at once. The three factory methods each configure
 * their own OkHttpClient with the same interceptor, retry, timeout and proxy steps. They differ
 * only in the body converter and in whether the LiveData adapter is registered.
 */
package com.zalralio.h_doctor.rx;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.rx.netWork.LiveDataCallAdapterFactory;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GsonUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import taskcenter.TaskCenterApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public static ApiService getApiService()
    {
        return ApiServiceHolder.instance;
    }

    public static UserInfoApiService getApiServiceKt()
    {
        return UserInfoApiServiceHolder.instance;
    }

    public static TaskCenterApiService getTaskCenterApiService()
    {
        return ApiTaskCenterHolder.instance;
    }
    private static final class ApiServiceHolder
    {
        /**
         * Initialized when ApiServiceHolder is first accessed, which only happens through
         * getApiService.
         */
        static final ApiService instance  = createApiService();
    }

    private static final class UserInfoApiServiceHolder
    {
        static final UserInfoApiService instance = createApiKtService();
    }

    private static final class ApiTaskCenterHolder
    {
        static final TaskCenterApiService instance = createTaskCenterApiService();
    }



    private static ApiService createApiService(){
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(new SignInterceptor());
        // Sets the connect timeout to 15 seconds and lets OkHttp retry failed connections, while
        // read and write timeouts keep OkHttp's defaults.
        okHttpClientBuilder.retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS);
        // Called before build(), because builder changes made after build() do not reach okClient.
        AppNavigator.setNetProxy(okHttpClientBuilder);
        OkHttpClient okClient = okHttpClientBuilder.build();
        // The trailing slash keeps the last segment of the base path when relative endpoint paths
        // are resolved. The LiveData adapter is needed here because signHongbaoResponse returns
        // LiveData, and this service alone uses FastJson.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(AppConfig.requestUrl+"/")
                .client(okClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(FastJsonConverterFactory.create())// 解析数据
                .build();

        return retrofit.create(ApiService.class);
    }

    private static UserInfoApiService createApiKtService(){
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(new SignInterceptor());
        okHttpClientBuilder.retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS);
        AppNavigator.setNetProxy(okHttpClientBuilder);
        OkHttpClient okClient = okHttpClientBuilder.build();
        // Uses the same client setup as createApiService, but bodies go through the shared Gson
        // instance and no LiveData adapter is added. A LiveData return type in UserInfoApiService
        // would therefore make Retrofit throw when that method is first called.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(AppConfig.requestUrl+"/")
                .client(okClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getSingletonGson()))// 解析数据
                .build();

        return retrofit.create(UserInfoApiService.class);
    }

    private static TaskCenterApiService createTaskCenterApiService(){
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(new SignInterceptor());
        okHttpClientBuilder.retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS);
        AppNavigator.setNetProxy(okHttpClientBuilder);
        OkHttpClient okClient = okHttpClientBuilder.build();
        // Configured like createApiKtService. Each factory builds its own OkHttpClient from a
        // fresh builder, so the three services do not share a connection pool.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(AppConfig.requestUrl+"/")
                .client(okClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getSingletonGson()))// 解析数据
                .build();

        return retrofit.create(TaskCenterApiService.class);
    }
}
