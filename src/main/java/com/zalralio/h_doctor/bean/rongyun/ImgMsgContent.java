/*
 * Wraps one image URI string, fixed at construction since there is no setter. It is exposed as
 * {"imageUri": ...} JSON and carried through a Parcel as a single String.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class ImgMsgContent implements Parcelable {

    /**
     * 图片Uri
     */
    private String imageUri;

    public String getImageUri() {
        return imageUri;
    }

    public ImgMsgContent(String imgUri) {
        this.imageUri = imgUri;
    }

    /**
     * Reads back the single String that writeToParcel writes.
     */
    protected ImgMsgContent(Parcel in) {
        this.imageUri = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUri);
    }

    public static final Parcelable.Creator<ImgMsgContent> CREATOR = new Parcelable.Creator<ImgMsgContent>() {
        @Override
        public ImgMsgContent createFromParcel(Parcel source) {
            return new ImgMsgContent(source);
        }

        @Override
        public ImgMsgContent[] newArray(int size) {
            return new ImgMsgContent[size];
        }
    };

    /**
     * A null imageUri yields an empty JSON object, since put with null removes the key. Any
     * exception is discarded.
     */
    public JSONObject getJSONImgContent(){
        JSONObject jsonObjImg=new JSONObject();
        try {
            jsonObjImg.put("imageUri",imageUri);
        }catch (Exception e){
            e.toString();
        }
        return  jsonObjImg;
    }
}
