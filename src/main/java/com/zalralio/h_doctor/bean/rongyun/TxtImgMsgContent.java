/*
 * Holds the title, description and picture URL of a picture-and-text message as a Parcelable.
 * writeToParcel writes the three strings in order, and the Parcel constructor reads them in the
 * same order, which CREATOR uses to rebuild the object.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Content of a picture-and-text link message (CustomTxtImgLinkMsg): title, description and picture URL.
 */
@Deprecated
public class TxtImgMsgContent implements Parcelable {
    private String title;
    private String desc;
    private String picUrl;

    public TxtImgMsgContent(String title, String desc, String picUrl) {
        this.title = title;
        this.desc = desc;
        this.picUrl = picUrl;
    }

    /**
     * The reads follow the write order of title, desc and picUrl; since all three are strings, a
     * wrong order would not fail, only swap values.
     */
    protected TxtImgMsgContent(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.picUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null values are written as null and read back as null.
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.picUrl);
    }

    public static final Creator<TxtImgMsgContent> CREATOR = new Creator<TxtImgMsgContent>() {
        @Override
        public TxtImgMsgContent createFromParcel(Parcel source) {
            return new TxtImgMsgContent(source);
        }

        @Override
        public TxtImgMsgContent[] newArray(int size) {
            return new TxtImgMsgContent[size];
        }
    };
}
