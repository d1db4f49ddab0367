/*
 * Wraps a single notice string so it can travel as a Parcelable and be rendered as a JSONObject
 * under the key "notice". writeToParcel and the Parcel constructor must keep writing and reading
 * that one string in step.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 关闭问诊满意度评价视频
 */
@Deprecated
public class CloseVideoContent implements Parcelable {

    private String notice;


    public String getNotice() {
        return notice;
    }

    public CloseVideoContent(String notice) {
        this.notice = notice;
    }

    /**
     * A null notice yields an empty JSONObject, because org.json put with a null value removes the
     * key instead of storing it.
     */
    public JSONObject getJSONContent() {
        JSONObject targetObject = new JSONObject();
        try {
            targetObject.put("notice", notice);

        } catch (Exception e) {
            e.toString();
        }
        return targetObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CloseVideoContent(Parcel in) {
        this.notice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notice);
    }

    public static final Creator<CloseVideoContent> CREATOR = new Creator<CloseVideoContent>() {
        @Override
        public CloseVideoContent createFromParcel(Parcel source) {
            return new CloseVideoContent(source);
        }

        @Override
        public CloseVideoContent[] newArray(int size) {
            return new CloseVideoContent[size];
        }
    };


}
