/*
 * Holds the network calls made before a withdrawal: the silence login, the check on whether the
 * user has authorized, and user registration. One shared instance keeps a LiveData field for each
 * of the first two queries, so every caller observes the same object and each new reply replaces
 * the last. registUser instead creates a fresh LiveData per call. Replies reach observers only
 * when the request succeeds and the reply's ack is zero.
 */
package com.zalralio.h_doctor.ui.mvvm.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHIfAuthorizedRequest;
import com.zalralio.h_doctor.models.LYHIfAuthorizedResponse;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class WithdrawPreparationRepository {

    private static WithdrawPreparationRepository instance;

    public static WithdrawPreparationRepository getInstance() {
        if (instance == null) {
            synchronized (WithdrawPreparationRepository.class) {
                if (instance == null) {
                    instance = new WithdrawPreparationRepository();
                }
            }
        }
        return instance;
    }

    private WithdrawPreparationRepository() {
    }

    /**
     * Shared by every call of the matching getter; a later successful reply overwrites the value
     * earlier observers saw.
     */
    MutableLiveData<LYHSilenceLoginResponse> silienceData = new MutableLiveData<>();
    MutableLiveData<LYHIfAuthorizedResponse> authorizedData = new MutableLiveData<>();

    public LiveData<LYHSilenceLoginResponse> getSilience() {

        LYHSilenceLoginRequest request = new LYHSilenceLoginRequest();
        request.head = FunctionUtil.getHead();
        HttpsRequestUtils.postJson(request, (code, msg, info) -> {
            if (code == 0) {
                LYHSilenceLoginResponse response = new GsonParser<>(LYHSilenceLoginResponse.class).parse(info.toString());
                if (code == 0 && response.responseStatus.ack.intValue() == 0) {
                    silienceData.postValue(response);
                }
            }
        });

        return silienceData;
    }

    /**
     * Asks the server whether the user has already authorized and returns the shared
     * authorizedData.
     */
    public LiveData<LYHIfAuthorizedResponse> getAuthrize() {
        LYHIfAuthorizedRequest request = new LYHIfAuthorizedRequest();
        request.head = FunctionUtil.getHead();
        Log.d("是否授权过", JSON.toJSONString(request));
        // Sent through OkHttpUtils directly rather than HttpsRequestUtils, posting the request as
        // a JSON string to the base URL joined with the request's path.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + request.path).content(JSON.toJSONString(request)).build().execute(new StringCallback() {

            // Transport failures are dropped, so observers get neither a value nor an error.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LYHIfAuthorizedResponse res = JSON.parseObject(response, LYHIfAuthorizedResponse.class);
                LogUtils.d("是否授权过", JSON.toJSONString(res));
                // Only a zero ack is published; any other ack leaves authorizedData unchanged.
                if (res.responseStatus.ack.intValue() == 0) {
                    authorizedData.postValue(res);
                }

            }

        });
        return authorizedData;
    }

    public LiveData<LYHRegisterUserResponse> registUser(LYHRegisterUserRequest input) {
        // Fresh per call, so each registration result goes only to the caller that sent it.
        MutableLiveData<LYHRegisterUserResponse> register = new MutableLiveData<>();
        Log.d("registUser", JSON.toJSONString(input));
        System.out.print(JSON.toJSONString(input));
        HttpsRequestUtils.postJson(input, (code, msg, obj) -> {
            if (code == 0) {
                LYHRegisterUserResponse res = JSON.parseObject(msg, LYHRegisterUserResponse.class);
                Log.d("registUser", JSON.toJSONString(res));
                // A null parse or a non-zero ack posts nothing, so observers receive no value for
                // a rejected registration.
                if (null == res || res.responseStatus.ack.intValue() != 0) {

                } else {
                    register.postValue(res);
                }
            }
        });
        return  register;

    }
}
