// Part of the okhttputils replacement (see com.zhy.http.okhttp.OkHttpUtils): a built request to run.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

public class RequestCall {
    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Request getRequest() {
        return request;
    }

    public <T> void execute(Callback<T> callback) {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        call = utils.getOkHttpClient().newCall(request);
        utils.execute(call, id, callback);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
