/*
 * Lazily builds one OkHttp client, one Retrofit instance and the LiveDataInterface proxy created
 * from it, and caches them in static fields so callers share the same connection settings. Each
 * getter calls init when its field is null, then calls itself again, and that second call returns
 * the freshly set field. disposeFailureInfo reports a request failure to the user and to the log.
 */
package com.zalralio.h_doctor.rx.netWork;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.rx.ApiService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/** LiveData Retrofit单例类 */
public class RetrofitSingleton2 {
  private static ApiService apiService = null;

  private static LiveDataInterface liveDataService = null;
  private static Retrofit retrofit = null;
  private static OkHttpClient okHttpClient = null;
  private static final String tag = RetrofitSingleton2.class.getSimpleName();

  /**
   * Calling init again builds a new client, Retrofit instance and proxy and replaces all three
   * fields, so references handed out earlier keep pointing at the old objects.
   */
  public static void init() {
    ExecutorService executor = Executors.newCachedThreadPool();

    // Failed connections are retried, and a connect that takes longer than 15 seconds fails; read
    // and write timeouts keep OkHttp's defaults.
    okHttpClient =
        new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build();

    // The slash is appended because Retrofit resolves relative paths such as api/pub/search under
    // a base URL only when that URL ends with one.
    retrofit =
        new Retrofit.Builder()
            .baseUrl(AppConfig.requestUrl + "/")
            .client(okHttpClient)
            .addCallAdapterFactory(new LiveDataCallAdapterFactory())
            .callbackExecutor(executor)
            .addConverterFactory(FastJsonConverterFactory.create())
            .build();

    liveDataService = retrofit.create(LiveDataInterface.class);
  }

  public static LiveDataInterface getLiveDataService() {
    if (liveDataService != null) {
      return liveDataService;
    } else {
      init();
      return getLiveDataService();
    }
  }

  public static Retrofit getRetrofit(Context context) {
    if (retrofit != null) {
      return retrofit;
    } else {
      init();
      return getRetrofit(context);
    }
  }

  public static OkHttpClient getOkHttpClient() {
    if (okHttpClient != null) return okHttpClient;
    else {
      init();
      return getOkHttpClient();
    }
  }

  public static void disposeFailureInfo(Throwable t, Context context, View view) {
    // The match works on toString, which begins with the exception's class name. A
    // java.net.SocketTimeoutException therefore gets the network Snackbar, while any other failure
    // shows its message in a Toast.
    if (t.toString().contains("GaiException")
        || t.toString().contains("SocketTimeoutException")
        || t.toString().contains("UnknownHostException")) {
      Snackbar.make(view, "网络不好,~( ´•︵•` )~", Snackbar.LENGTH_LONG).show();
    } else {
      Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
    }
    Log.w(tag, t.toString());
  }
}
