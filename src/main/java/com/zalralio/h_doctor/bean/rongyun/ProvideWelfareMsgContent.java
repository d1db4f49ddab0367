/*
 * Holds a title and picture string for welfare content. CustomWelfareManMsg's byte-array
 * constructor fills it through setters, and it is carried through Parcels as two Strings, title
 * then pic.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class ProvideWelfareMsgContent implements Parcelable {

    /**
     * 标题
     */
    private String title;
    /**
     * 图片
     */
    private String pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public static final Creator<ProvideWelfareMsgContent> CREATOR = new Creator<ProvideWelfareMsgContent>() {
        @Override
        public ProvideWelfareMsgContent createFromParcel(Parcel source) {
            return new ProvideWelfareMsgContent(source);
        }

        @Override
        public ProvideWelfareMsgContent[] newArray(int size) {
            return new ProvideWelfareMsgContent[size];
        }
    };

    /**
     * CustomWelfareManMsg creates an empty instance with this constructor before setting whichever
     * of title and pic are present.
     */
    public ProvideWelfareMsgContent() {
    }

    /**
     * Reads title then pic, mirroring writeToParcel; swapping either side would exchange the two
     * values.
     */
    protected ProvideWelfareMsgContent(Parcel in) {
        this.title = in.readString();
        this.pic = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.pic);
    }
}
