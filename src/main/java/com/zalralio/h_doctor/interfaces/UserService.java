/*
 * Contract for role-specific behaviour: reacting to bottom navigation tab taps and setting up from
 * user info.
 */
package com.zalralio.h_doctor.interfaces;

import android.content.Context;

import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;

/**
 * 功能接口
 */
public interface UserService {
    void dealNaviTab(int postion, Context c);

    void initUser(LYHGetUserInfoResponse getUserInfoResponse);
}
