/*
 * Wraps one advice string, exposed as {"advice": ...} JSON and carried through a Parcel as a
 * single String.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class DoctorSummaryMsgContent implements Parcelable {
    /**
     * 医嘱
     */
    private String advice;

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public DoctorSummaryMsgContent(String advice){
        this.advice = advice;
    }

    /**
     * Reads back the single String that writeToParcel writes.
     */
    protected DoctorSummaryMsgContent(Parcel in) {
        this.advice = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.advice);
    }

    /**
     * A null advice yields an empty JSON object, because put with a null value removes the key
     * instead of storing it. Any exception is discarded.
     */
    public JSONObject getJSONInfo(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("advice",advice);
        }catch (Exception e){
            e.toString();
        }
        return  jsonObject;
    }

    public static final Creator<DoctorSummaryMsgContent> CREATOR = new Creator<DoctorSummaryMsgContent>() {
        @Override
        public DoctorSummaryMsgContent createFromParcel(Parcel source) {
            return new DoctorSummaryMsgContent(source);
        }

        @Override
        public DoctorSummaryMsgContent[] newArray(int size) {
            return new DoctorSummaryMsgContent[size];
        }
    };
}
