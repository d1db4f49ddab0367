/*
 * Fetches the silence-login reply as LiveData: getSilience sends a request with the common head
 * and posts the parsed reply when the transport code and the reply's ack are both zero. Each
 * UserRepository instance owns its own LiveData, so a reply reaches only observers of the instance
 * that sent it. Repeated calls on one instance return that same LiveData.
 */
package com.zalralio.h_doctor.ui.mvvm.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.FunctionUtil;

public class UserRepository {


    MutableLiveData<LYHSilenceLoginResponse> silienceData = new MutableLiveData<>();

    public LiveData<LYHSilenceLoginResponse> getSilience(){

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

    private void release(){}
}
