/*
 * Pairs a result code string with a picture URL and exposes both as JSON through getJSONInfo. Both
 * are parcelled as two Strings, result then picUrl, and the Parcel constructor reads them back in
 * that order.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class DoctorPatCaseMsgContent implements Parcelable {
    /**
     * 其他
     * 1 确诊结果
     * 2 结案
     */
    private String result;
    /**
     * 图片url
     * 病例为空
     */
    private String picUrl;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public DoctorPatCaseMsgContent(String result, String picUrl) {
        this.result = result;
        this.picUrl = picUrl;
    }

    /**
     * Order must match writeToParcel: result first, then picUrl.
     */
    protected DoctorPatCaseMsgContent(Parcel in) {
        this.result = in.readString();
        this.picUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result);
        dest.writeString(this.picUrl);
    }

    /**
     * Keys mirror the field names. A null picUrl leaves its key out, since JSONObject.put with
     * null removes the mapping. Any exception is discarded and the object built so far is
     * returned.
     */
    public JSONObject getJSONInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result);
            jsonObject.put("picUrl", picUrl);
        } catch (Exception e) {
            e.toString();
        }
        return jsonObject;
    }

    public static final Creator<DoctorPatCaseMsgContent> CREATOR = new Creator<DoctorPatCaseMsgContent>() {
        @Override
        public DoctorPatCaseMsgContent createFromParcel(Parcel source) {
            return new DoctorPatCaseMsgContent(source);
        }

        @Override
        public DoctorPatCaseMsgContent[] newArray(int size) {
            return new DoctorPatCaseMsgContent[size];
        }
    };
}
