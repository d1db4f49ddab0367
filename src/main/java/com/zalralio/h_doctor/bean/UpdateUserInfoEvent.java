/*
 * Bridges a web page and native code for editing user info. handleUrl opens an in-app web page for
 * the given id, and handleUpdateUserInfo turns the page's JSON reply into an event, posts it on
 * the default EventBus and then closes the calling activity.
 */
package com.zalralio.h_doctor.bean;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.util.AppNavigator;
import de.greenrobot.event.EventBus;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserInfoEvent implements Serializable{

    public int type;
    public int id;
    public String name; //用户姓名


    public static void handleUrl(int id, Context context) {
        String url = "app://native.medapp.example/NewWeb?needNotShowShareBtn=1&url=" + AppConfig.mainUrl + "updateUserInfo/1/" + id;
        AppNavigator.handleUrl(url, context);
    }

    public static void handleUpdateUserInfo(String info, Activity context) {
        try {
            // Malformed info or a missing data key throws JSONException, so the catch logs it,
            // nothing is posted and the activity stays open.
            JSONObject object = new JSONObject(info);
            UpdateUserInfoEvent event = JSON.parseObject(object.getString("data"), UpdateUserInfoEvent.class);
            EventBus.getDefault().post(event);
            context.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
