/*
 * Wraps one int type code, exposing it as {"type": n} JSON and as a one-int Parcel.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class DocSendVideoStateContent implements Parcelable {
    private int type;

    /**
     * 1 接受
     * -1 拒绝
     *
     * @param type
     */
    public DocSendVideoStateContent(int type) {
        this.type = type;
    }

    /**
     * Reads back the single int that writeToParcel writes.
     */
    protected DocSendVideoStateContent(Parcel in) {
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    /**
     * Returns a new object on each call. Putting an int under a literal key cannot throw, so the
     * result always holds type, for example {"type":-1}.
     */
    public JSONObject getJSONContent() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type", type);
        } catch (Exception e) {
            e.toString();
        }
        return jsonObj;
    }

    public static final Parcelable.Creator<DocSendVideoStateContent> CREATOR = new Parcelable.Creator<DocSendVideoStateContent>() {
        @Override
        public DocSendVideoStateContent createFromParcel(Parcel source) {
            return new DocSendVideoStateContent(source);
        }

        @Override
        public DocSendVideoStateContent[] newArray(int size) {
            return new DocSendVideoStateContent[size];
        }
    };

    public int getType() {
        return type;
    }
}
