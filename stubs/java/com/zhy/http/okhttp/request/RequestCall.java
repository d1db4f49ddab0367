// Part of the okhttputils replacement (see com.zhy.http.okhttp.OkHttpUtils): a built request to run.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RequestCall {
    private final Request request;
    private final int id;
    private Call call;
    private long connTimeOut;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Request getRequest() {
        return request;
    }

    /** Connect timeout in milliseconds for this call alone. */
    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public <T> void execute(Callback<T> callback) {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        OkHttpClient client = utils.getOkHttpClient();
        if (connTimeOut > 0) {
            client = client.newBuilder().connectTimeout(connTimeOut, TimeUnit.MILLISECONDS).build();
        }
        call = client.newCall(request);
        utils.execute(call, id, callback);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
