/*
 * Serves the withdrawal screen: getAccountDetail reads the remaining balance, withdraw submits an
 * amount, and registUser registers the user. Each of these methods creates a new LiveData per call
 * and returns it at once, filling it later from the network callback. A failed transport leaves
 * that LiveData without a value. One shared instance is reached through getInstance.
 */
package com.zalralio.h_doctor.ui.mvvm.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHGetMyPayLeftAmountRequest;
import com.zalralio.h_doctor.models.LYHGetMyPayLeftAmountResponse;
import com.zalralio.h_doctor.models.LYHIfAuthorizedResponse;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.models.LYHWithdrawPayMoneyRequest;
import com.zalralio.h_doctor.models.LYHWithdrawPayMoneyResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class WithdrawRepository {

    private static WithdrawRepository instance;

    private WithdrawRepository() {

    }

    /**
     * Double-checked locking: the class lock is taken only while no instance exists yet.
     */
    public static WithdrawRepository getInstance() {
        if (instance == null) {
            synchronized (WithdrawRepository.class) {
                if (instance == null) {
                    instance = new WithdrawRepository();
                }
            }
        }
        return instance;
    }

    MutableLiveData<LYHSilenceLoginResponse> silienceData = new MutableLiveData<>();
    MutableLiveData<LYHIfAuthorizedResponse> authorizedData = new MutableLiveData<>();

    public LiveData<LYHGetMyPayLeftAmountResponse> getAccountDetail() {
        MutableLiveData<LYHGetMyPayLeftAmountResponse> amount = new MutableLiveData<>();
        LYHGetMyPayLeftAmountRequest req = new LYHGetMyPayLeftAmountRequest();
        req.head = FunctionUtil.getHead();
        // Posts the balance request with the common head; postValue is used because it may be
        // called from any thread and delivers the value on the main thread.
        HttpsRequestUtils.postJson(req, (code, msg, info) -> {
            if (code == 0) {
                // No ack is checked here, so any parsed reply, a rejected one included, reaches
                // observers.
                LYHGetMyPayLeftAmountResponse res = JSON.parseObject(info.toString(), LYHGetMyPayLeftAmountResponse.class);
                amount.postValue(res);
                Log.d("getAccountDetail", JSON.toJSONString(res));
            }
        });
        return amount;
    }

    public LiveData<LYHWithdrawPayMoneyResponse> withdraw(float num) {
        MutableLiveData<LYHWithdrawPayMoneyResponse> liveData = new MutableLiveData<>();
        LYHWithdrawPayMoneyRequest req = new LYHWithdrawPayMoneyRequest();
        // The head comes from FunctionUtil like every other request here, and the amount is copied
        // in as given with no range check.
        LYHRequestHead head = FunctionUtil.getHead();
        req.amount = num;
        req.head = head;
        Log.d("WithdrawPayMoneyRequest", JSON.toJSONString(req));
        // Goes through OkHttpUtils directly, posting the request as a JSON string to the base URL
        // joined with the request's path.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + req.path).content(JSON.toJSONString(req)).build().execute(new StringCallback() {
            // Network errors are ignored, so the returned LiveData then never receives a value.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LYHWithdrawPayMoneyResponse res = JSON.parseObject(response, LYHWithdrawPayMoneyResponse.class);
                LogUtils.d("LYHWithdrawPayMoneyResponse", JSON.toJSONString(res));
                // Posted whatever its ack, so observers must inspect the reply's status to tell
                // success from refusal.
                liveData.postValue(res);
            }
        });
        return liveData;

    }

    public LiveData<LYHRegisterUserResponse> registUser(LYHRegisterUserRequest input) {
        MutableLiveData<LYHRegisterUserResponse> register = new MutableLiveData<>();
        Log.d("registUser", JSON.toJSONString(input));
        System.out.print(JSON.toJSONString(input));
        // Same registration flow as the preparation repository: a fresh LiveData per call, filled
        // only when the code and the ack are both zero.
        HttpsRequestUtils.postJson(input, (code, msg, obj) -> {
            if (code == 0) {
                LYHRegisterUserResponse res = JSON.parseObject(msg, LYHRegisterUserResponse.class);
                Log.d("registUser", JSON.toJSONString(res));
                if (null == res || res.responseStatus.ack.intValue() != 0) {

                } else {
                    register.postValue(res);
                }
            }
        });
        return  register;

    }
}
