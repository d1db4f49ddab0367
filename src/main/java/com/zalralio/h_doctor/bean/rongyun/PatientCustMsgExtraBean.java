/*
 * Holds the extra data of a patient-side custom message: a type code string and ids for the
 * service, prescription and medical record. The same five fields travel through getJsonExtra as
 * JSON keys named after the fields. They also travel through Parcels in the order type, serviceId,
 * serviceType, prescribingId, medicalRecordId, which the Parcel constructor reads back.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class PatientCustMsgExtraBean implements Parcelable {

    // type 1 病种 获取价格 获取的serviceType
    // 2 医院 2 {id}为实际的id
    // 3 科室 3 {id}为实际的id
    private String type;
    private int serviceId;
    private int serviceType;
    private long prescribingId;
    private long medicalRecordId;


    /**
     * The code is a String, so callers compare against "1", "2" or "3" rather than against ints.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public long getPrescribingId() {
        return prescribingId;
    }

    public void setPrescribingId(long prescribingId) {
        this.prescribingId = prescribingId;
    }

    public long getMedicalRecordId() {
        return medicalRecordId;
    }

    public void setMedicalRecordId(long medicalRecordId) {
        this.medicalRecordId = medicalRecordId;
    }

    /**
     * Reads String, int, int, long, long. Each read must match the type and position written by
     * writeToParcel, or every later value comes back wrong.
     */
    protected PatientCustMsgExtraBean(Parcel in) {
        this.type=in.readString();
        this.serviceId = in.readInt();
        this.serviceType = in.readInt();
        this.prescribingId = in.readLong();
        this.medicalRecordId=in.readLong();
    }

    /**
     * No-arg constructor for setter-based building; ids start at 0 and type at null.
     */
    public PatientCustMsgExtraBean(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.serviceId);
        dest.writeInt(this.serviceType);
        dest.writeLong(this.prescribingId);
        dest.writeLong(this.medicalRecordId);
    }

    /**
     * A null type is left out of the JSON because put with null removes the key. The four numbers
     * always appear, as 0 when unset. Any exception is discarded and the partial object is
     * returned.
     */
    public JSONObject getJsonExtra() {
        JSONObject jsonExtra = new JSONObject();
        try {
            jsonExtra.put("type",type);
            jsonExtra.put("serviceId", serviceId);
            jsonExtra.put("serviceType", serviceType);
            jsonExtra.put("prescribingId", prescribingId);
            jsonExtra.put("medicalRecordId",medicalRecordId);
        } catch (Exception e) {
            e.toString();
        }
        return jsonExtra;
    }

    public static final Creator<PatientCustMsgExtraBean> CREATOR = new Creator<PatientCustMsgExtraBean>() {
        @Override
        public PatientCustMsgExtraBean createFromParcel(Parcel source) {
            return new PatientCustMsgExtraBean(source);
        }

        @Override
        public PatientCustMsgExtraBean[] newArray(int size) {
            return new PatientCustMsgExtraBean[size];
        }
    };
}
