/*
 * Carries a patient's base info as a Parcelable. The fields are written in a fixed order of
 * string, int, int, string, string, string list and string, and the Parcel constructor reads them
 * back in that same order. The constructor keeps the given picture list by reference. After a
 * parcel round trip the list is always a new ArrayList, and a null list comes back as an empty
 * one.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of a patient base-info message (CustPatientBaseInfoMsg): name, gender, age, disease,
 * description, picture URLs and appointment time.
 */
@Deprecated
public class PatientBaseInfoMsgContent implements Parcelable {
    private String patientName;
    private int gender;
    private int age;
    private String disease;
    private String des;
    private List<String> picUrls;
    private String appointTime;

    public PatientBaseInfoMsgContent(String patientName, int gender, int age, String disease,
                                     String des, List<String> picUrls, String appointTime) {
        this.patientName = patientName;
        this.gender = gender;
        this.age = age;
        this.disease = disease;
        this.des = des;
        this.picUrls = picUrls;
        this.appointTime = appointTime;
    }

    /**
     * Each read must match the type and position of the matching write; reading an int where a
     * string was written would shift every later field.
     */
    protected PatientBaseInfoMsgContent(Parcel in) {
        this.patientName = in.readString();
        this.gender = in.readInt();
        this.age = in.readInt();
        this.disease = in.readString();
        this.des = in.readString();
        // readStringList fills an existing list, so one is created first. If null was written, the
        // stored count is negative, nothing is added, and the result is an empty list.
        this.picUrls = new ArrayList<>();
        in.readStringList(this.picUrls);
        this.appointTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.patientName);
        // gender and age are written as raw ints; any meaning of their values is left to the code
        // that sets them.
        dest.writeInt(this.gender);
        dest.writeInt(this.age);
        dest.writeString(this.disease);
        dest.writeString(this.des);
        // A null list is written as a negative count, which the reading side turns into an empty
        // list.
        dest.writeStringList(this.picUrls);
        dest.writeString(this.appointTime);
    }

    public static final Creator<PatientBaseInfoMsgContent> CREATOR = new Creator<PatientBaseInfoMsgContent>() {
        @Override
        public PatientBaseInfoMsgContent createFromParcel(Parcel source) {
            return new PatientBaseInfoMsgContent(source);
        }

        @Override
        public PatientBaseInfoMsgContent[] newArray(int size) {
            return new PatientBaseInfoMsgContent[size];
        }
    };
}
