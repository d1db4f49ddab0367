package com.zalralio.h_doctor.rx;

import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @desc 用户信息接口
 */
public interface UserInfoApiService {

    /**
     * 基本信息已更新
     * */
    @POST("api/user/v3/getUserInfoDiff")
    Observable<User> getUserInfoBasic(@Body UserRequest postData);
}
