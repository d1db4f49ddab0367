/*
 * Keeps one shared repository that fetches the silence-login reply and exposes it as LiveData.
 * getSilience sends a request carrying the common head through HttpsRequestUtils. When both the
 * transport code and the reply's ack are zero, it posts the parsed reply into a LiveData field,
 * and every caller gets back that same field.
 */
package com.zalralio.h_doctor.ui.mvvm.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.FunctionUtil;

public  class MyWalletRepository {

    private static MyWalletRepository instance;

    /**
     * Double-checked locking: the class lock is taken only while no instance exists yet.
     */
    public static MyWalletRepository getInstance() {
        if (instance == null) {
            synchronized (MyWalletRepository.class) {
                if (instance == null) {
                    instance = new MyWalletRepository();
                }
            }
        }
        return instance;
    }

    private MyWalletRepository(){};

    MutableLiveData<LYHSilenceLoginResponse> silienceData = new MutableLiveData<>();

    public LiveData<LYHSilenceLoginResponse> getSilience(){

        LYHSilenceLoginRequest request = new LYHSilenceLoginRequest();
        request.head = FunctionUtil.getHead();
        HttpsRequestUtils.postJson(request, (code, msg, info) -> {
            if (code == 0) {
                LYHSilenceLoginResponse response = new GsonParser<>(LYHSilenceLoginResponse.class).parse(info.toString());
                // A non-zero ack posts nothing, leaving observers with the previous reply or none.
                if (code == 0 && response.responseStatus.ack.intValue() == 0) {
                    silienceData.postValue(response);
                }
            }
        });

        return silienceData;
    }

    private void release(){
    }

}
