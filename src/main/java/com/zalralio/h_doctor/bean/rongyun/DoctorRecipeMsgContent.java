/*
 * Pairs a result code string with a drug description and exposes both as JSON through getJSONInfo.
 * Both are parcelled as two Strings, result then drugDesc, and the Parcel constructor reads them
 * back in that order.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class DoctorRecipeMsgContent implements Parcelable {
    /**
     * 其他
     * 1 保存处方
     * 2 收方
     */
    private String result;
    /**
     * 1 保存处方
     */
    private String drugDesc;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDrugDesc() {
        return drugDesc;
    }

    public void setDrugDesc(String drugDesc) {
        this.drugDesc = drugDesc;
    }

    public DoctorRecipeMsgContent(String result, String drugDesc) {
        this.result = result;
        this.drugDesc = drugDesc;
    }

    /**
     * Order must match writeToParcel: result first, then drugDesc, or the two values swap on the
     * receiving side.
     */
    protected DoctorRecipeMsgContent(Parcel in) {
        this.result = in.readString();
        this.drugDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result);
        dest.writeString(this.drugDesc);
    }

    /**
     * Keys mirror the field names. A null drugDesc, such as when no prescription was saved, leaves
     * its key out because put with null removes the mapping. Any exception is discarded and the
     * partial object is returned.
     */
    public JSONObject getJSONInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result);
            jsonObject.put("drugDesc", drugDesc);
        } catch (Exception e) {
            e.toString();
        }
        return jsonObject;
    }

    public static final Creator<DoctorRecipeMsgContent> CREATOR = new Creator<DoctorRecipeMsgContent>() {
        @Override
        public DoctorRecipeMsgContent createFromParcel(Parcel source) {
            return new DoctorRecipeMsgContent(source);
        }

        @Override
        public DoctorRecipeMsgContent[] newArray(int size) {
            return new DoctorRecipeMsgContent[size];
        }
    };
}
