/*
 * A process-wide singleton that sends payment and registration requests. Each public method
 * creates a fresh LiveData and posts the request through HttpsRequestUtils.postJson. It returns
 * the LiveData at once, and the callback later publishes the parsed response with postValue. When
 * errorCode is non-zero nothing is posted, so the observer never gets a value for that call.
 */
package com.zalralio.h_doctor.ui.mvvm.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHGetMyPayLeftAmountRequest;
import com.zalralio.h_doctor.models.LYHGetMyPayLeftAmountResponse;
import com.zalralio.h_doctor.models.LYHIfAuthorizedResponse;
import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHRequestHead;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.models.LYHWithdrawPayMoneyRequest;
import com.zalralio.h_doctor.models.LYHWithdrawPayMoneyResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import org.json.JSONObject;

public class PayRepository {

    MutableLiveData<LYHSilenceLoginResponse> silenceLoginResult = new MutableLiveData<>();
    MutableLiveData<LYHIfAuthorizedResponse> authorizedResult = new MutableLiveData<>();
    /**
     * Created lazily on the first getInstance call.
     */
    private static PayRepository instance;

    private PayRepository() {
    }


    public static PayRepository getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (PayRepository.class) {
                if (instance == null) {
                    instance = new PayRepository();
                }
            }
        }

        return instance;
    }

    public LiveData<LYHGetMyPayLeftAmountResponse> getAccountDetail() {
        // A new LiveData per call means each caller observes only the result of its own request.
        MutableLiveData<LYHGetMyPayLeftAmountResponse> data = new MutableLiveData<>();

        LYHRequest request = new LYHGetMyPayLeftAmountRequest();
        request.head = AppNavigator.getHead();

        // The callback runs after this method has returned the LiveData.
        HttpsRequestUtils.postJson(request, (errorCode, errorMsg, jsonStr) -> {
            postAccountDetail(data, errorCode, errorMsg, jsonStr);
        });

        return data;
    }

    /**
     * postValue, unlike setValue, may be called from a background thread. The value reaches
     * observers on the main thread.
     */
    private static void postAccountDetail(MutableLiveData<LYHGetMyPayLeftAmountResponse> liveData, int errorCode, String errorMsg, JSONObject jsonStr) {
        if (errorCode == 0) {
            LYHGetMyPayLeftAmountResponse data1 = JSON.parseObject(jsonStr.toString(), LYHGetMyPayLeftAmountResponse.class);
            liveData.postValue(data1);
            JSON.toJSONString(data1);

        }
    }

    /**
     * The caller's request is sent as it is. Unlike the other methods, no head is set here, and
     * the serialized request is printed to standard output first.
     */
    public LiveData<LYHRegisterUserResponse> registUser(LYHRegisterUserRequest registUserRequest) {
        MutableLiveData<LYHRegisterUserResponse> userResponseMutableLiveData = new MutableLiveData<>();
        String s = JSON.toJSONString(registUserRequest);
        System.out.print(s);


        HttpsRequestUtils.postJson(registUserRequest, (errorCode, errorMsg, jsonStr) -> {
            postRegisterUser(userResponseMutableLiveData, errorCode, errorMsg, jsonStr);
        });

        return userResponseMutableLiveData;
    }

    private static void postRegisterUser(MutableLiveData<LYHRegisterUserResponse> userResponseMutableLiveData, int errorCode,
                                         String errorMsg, JSONObject jsonStr) {


        //1.拿到返回的字符串转换为反馈对象并纠错
        if (errorCode == 0) {

            LYHRegisterUserResponse response = JSON.parseObject(errorMsg, LYHRegisterUserResponse.class);

            JSON.toJSONString(response);

            //2.判断是否返回成功
            if (response != null && response.responseStatus.ack.intValue() == 0) {
                userResponseMutableLiveData.postValue(response);
            }
        }
    }

    public LiveData<LYHWithdrawPayMoneyResponse> withdraw(float amount) {
        MutableLiveData<LYHWithdrawPayMoneyResponse> withdrawResult = new MutableLiveData<>();

        LYHWithdrawPayMoneyRequest authorizedRequest = new LYHWithdrawPayMoneyRequest();
        LYHRequestHead requestHead = AppNavigator.getHead();

        // The amount is sent as given. WalletViewModel has already scaled it by 100 before
        // calling.
        authorizedRequest.amount = amount;
        authorizedRequest.head = requestHead;

        HttpsRequestUtils.postJson(authorizedRequest, (errorCode, errorMsg, jsonStr) -> {
            postWithdraw(withdrawResult, errorCode, errorMsg, jsonStr);
        });

        return withdrawResult;
    }

    private static void postWithdraw(MutableLiveData<LYHWithdrawPayMoneyResponse> withdrawResult, int errorCode, String errorMsg, JSONObject jsonContent) {
        if (errorCode == 0) {
            // Unlike postRegisterUser, the response is published whatever its ack, so observers
            // must check the status themselves.
            LYHWithdrawPayMoneyResponse response = JSON.parseObject(errorMsg, LYHWithdrawPayMoneyResponse.class);

            withdrawResult.postValue(response);
        }
    }

}
