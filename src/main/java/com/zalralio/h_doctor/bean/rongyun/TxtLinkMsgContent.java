/*
 * Holds a link message's title, address, type and link text as four strings. writeToParcel writes
 * them in a fixed order, and the Parcel constructor reads them back in that order. CREATOR
 * rebuilds instances from a parcel through that constructor.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Content of a link message (CustomTxtLinkMsg): title, link address, type and link text.
 */
@Deprecated
public class TxtLinkMsgContent implements Parcelable {
    private String title;
    private String linkUrl;
    /**
     * The type is kept as a free string; nothing here checks its value.
     */
    private String type;
    private String linkTxt;

    public TxtLinkMsgContent(String title, String linkUrl, String type, String linkTxt) {
        this.title = title;
        this.linkUrl = linkUrl;
        this.type = type;
        this.linkTxt = linkTxt;
    }

    /**
     * The reads follow the write order of title, linkUrl, type and linkTxt; since every field is a
     * string, a wrong order would swap values without an error.
     */
    protected TxtLinkMsgContent(Parcel in) {
        this.title = in.readString();
        this.linkUrl = in.readString();
        this.type = in.readString();
        this.linkTxt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string, including null, is written as is.
        dest.writeString(this.title);
        dest.writeString(this.linkUrl);
        dest.writeString(this.type);
        dest.writeString(this.linkTxt);
    }

    public static final Creator<TxtLinkMsgContent> CREATOR = new Creator<TxtLinkMsgContent>() {
        @Override
        public TxtLinkMsgContent createFromParcel(Parcel source) {
            return new TxtLinkMsgContent(source);
        }

        @Override
        public TxtLinkMsgContent[] newArray(int size) {
            return new TxtLinkMsgContent[size];
        }
    };
}
