/*
 * Carries a patient status code and a remark as a Parcelable and can render both as a JSONObject.
 * The Parcel constructor reads the int before the string because writeToParcel writes them in that
 * order, so changing one without the other would misread every parcelled instance.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 医诊对话:患者状态通知消息
 */
@Deprecated
public class ChatPatStateMsgContent implements Parcelable {

    private int status;

    private String remark;

    public int getStatus() {
        return status;
    }

    public ChatPatStateMsgContent(int status, String remark) {
        this.status = status;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }


    /**
     * Builds a fresh object on each call. A null remark leaves the "remark" key out, because
     * org.json put with a null value removes the key.
     */
    public JSONObject getJSONContent() {
        JSONObject targetObject = new JSONObject();
        try {
            targetObject.put("status", status);
            targetObject.put("remark", remark);
        } catch (Exception e) {
            e.toString();
        }
        return targetObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ChatPatStateMsgContent(Parcel in) {
        this.status = in.readInt();
        this.remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.remark);
    }

    /**
     * Android calls createFromParcel to rebuild instances through the protected constructor.
     */
    public static final Creator<ChatPatStateMsgContent> CREATOR = new Creator<ChatPatStateMsgContent>() {
        @Override
        public ChatPatStateMsgContent createFromParcel(Parcel source) {
            return new ChatPatStateMsgContent(source);
        }

        @Override
        public ChatPatStateMsgContent[] newArray(int size) {
            return new ChatPatStateMsgContent[size];
        }
    };


}
