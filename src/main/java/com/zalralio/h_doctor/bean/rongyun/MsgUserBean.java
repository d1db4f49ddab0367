/*
 * Holds a message sender's id, name, icon and extra as strings. It can move between components as
 * a Parcelable and can be written out as a JSON object. The Parcel constructor reads the four
 * strings in the same order writeToParcel writes them. CREATOR rebuilds instances through that
 * constructor.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Sender of a custom message: the "user" object that DigitalMsgParser.parseDigtalUser reads
 * (id, name, icon, extra) and getJSONUserInfo writes back.
 */
@Deprecated
public class MsgUserBean implements Parcelable {
    private String id;
    private String name;
    private String icon;
    private String extra;

    public MsgUserBean(String id, String name, String icon, String extra) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.extra = extra;
    }

    /**
     * The read order must match writeToParcel exactly; swapping two reads would mix up the fields
     * silently, because all four are strings.
     */
    protected MsgUserBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.extra = in.readString();
    }

    /**
     * Builds a new object on each call. A null field is not written at all, because JSONObject.put
     * with a null value removes the key.
     */
    public JSONObject getJSONUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("icon", icon);
            jsonObject.put("extra", extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written too and come back as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.extra);
    }

    public static final Creator<MsgUserBean> CREATOR = new Creator<MsgUserBean>() {
        @Override
        public MsgUserBean createFromParcel(Parcel source) {
            return new MsgUserBean(source);
        }

        @Override
        public MsgUserBean[] newArray(int size) {
            return new MsgUserBean[size];
        }
    };
}
