package com.zalralio.h_doctor.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHResponse;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Result of HttpsRequestUtils.postJson parsed into T, the type argument of the (anonymous) subclass.
 * A reply with ack 0 goes to loadSuccess; a failed call, an unreadable body or another ack goes to
 * onLoadError. No Call exists on this path, so the call argument is null. onXError is for a reply
 * with an HTTP error status, which postJson already reports as a failed call.
 */
public abstract class ApiCallback<T> implements OnHttpResultListener {

    protected final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    public abstract void loadSuccess(Call<ResponseBody> call, T t);

    public abstract void onLoadError(Call<ResponseBody> call, Throwable t);

    public abstract void onXError(Call<ResponseBody> call, Response<ResponseBody> response);

    @Override
    public void onResult(int code, String result, JSONObject json) {
        if (code != 0) {
            onLoadError(null, new IOException(result));
            return;
        }
        T parsed;
        try {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            parsed = JSON.parseObject(result, type);
        } catch (RuntimeException e) {
            onLoadError(null, e);
            return;
        }
        if (parsed instanceof LYHResponse) {
            LYHResponse r = (LYHResponse) parsed;
            if (r.responseStatus != null && r.responseStatus.ack != null && r.responseStatus.ack != 0) {
                onLoadError(null, new IOException(r.responseStatus.errormessage));
                return;
            }
        }
        loadSuccess(null, parsed);
    }
}
