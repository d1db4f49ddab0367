/*
 * Holds an image chat message as three optional parts: the sending user, a content part with the
 * image URI, and an extra part with image size, welfare details, a score code and service fields.
 * The byte constructor reads those parts from UTF-8 JSON. The three-argument constructor takes
 * them ready-made. encode writes them back as UTF-8 JSON, using the content part's
 * getJSONImgContent form. Parcel writing and reading keep user, content and extra in one shared
 * order, and CREATOR rebuilds instances from that parcel.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class CustomImgMsg implements Parcelable {
    private MsgUserBean user;
    private ImgMsgContent content;
    private ImgMsgExtraBean extra;

    public static CustomImgMsg obtain(String uri)
    {
        return null;
    }

    /**
     * Parses user, content and extra in that order; each exception is caught and printed. A bad
     * value stops parsing where it occurs, so a non-numeric imgW leaves content set but extra
     * null. Null or empty data leaves all three parts null.
     */
    public CustomImgMsg(byte[] data)
    {
        try
        {
            String jsonStr = new String(data,"UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            if(jsonObj.has("user"))
            {
                user = DigitalMsgParser.parseDigtalUser(jsonObj.getJSONObject("user"));
            }

            if(jsonObj.has("content"))
            {
                JSONObject contentObj = jsonObj.getJSONObject("content");

                // With no imageUri key, the content part is still built, with an empty URI.
                String imageUri="";
                if(contentObj.has("imageUri"))
                {
                    imageUri = contentObj.getString("imageUri");
                }
                content = new ImgMsgContent(imageUri);
            }

            if(jsonObj.has("extra"))
            {
                JSONObject extraObj = jsonObj.getJSONObject("extra");
                // msgId and amount are read as long, so values above the int range survive; imgW,
                // imgH and the other counters are read as int.
                long msgId=0;
                if(extraObj.has("msgId"))
                {
                    msgId = extraObj.getLong("msgId");
                }

                // Absent numeric keys in extra become 0, and absent string keys become the empty
                // string. An extra object of {} still yields a fully defaulted extra part.
                int imgW=0;
                if(extraObj.has("imgW"))
                {
                    imgW = extraObj.getInt("imgW");
                }

                int imgH=0;
                if(extraObj.has("imgH"))
                {
                    imgH = extraObj.getInt("imgH");
                }

                int hasWelfare=0;
                if(extraObj.has("hasWelfare"))
                {
                    hasWelfare = extraObj.getInt("hasWelfare");
                }

                int welfareType=0;
                if(extraObj.has("welfareType"))
                {
                    welfareType = extraObj.getInt("welfareType");
                }

                int welfareStatus=0;
                if(extraObj.has("welfareStatus"))
                {
                    welfareStatus = extraObj.getInt("welfareStatus");
                }

                long amount=0;
                if(extraObj.has("amount"))
                {
                    amount = extraObj.getLong("amount");
                }

                String welfareDesc="";
                if(extraObj.has("welfareDesc"))
                {
                    welfareDesc = extraObj.getString("welfareDesc");
                }

                String scoreCode="";
                if(extraObj.has("scoreCode"))
                {
                    scoreCode = extraObj.getString("scoreCode");
                }

                // The string type and the integer serviceType are distinct keys and go to setType
                // and setServiceType respectively.
                String type="";
                if(extraObj.has("type"))
                {
                    type = extraObj.getString("type");
                }

                int serviceId=0;
                if(extraObj.has("serviceId"))
                {
                    serviceId = extraObj.getInt("serviceId");
                }

                int serviceType=0;
                if(extraObj.has("serviceType"))
                {
                    serviceType = extraObj.getInt("serviceType");
                }

                // All twelve values are read before the extra part is built. If any read throws,
                // extra remains null rather than half-filled.
                ImgMsgExtraBean imgMsgExtraBean = new ImgMsgExtraBean();
                imgMsgExtraBean.setMsgId(msgId);
                imgMsgExtraBean.setImgW(imgW);
                imgMsgExtraBean.setImgH(imgH);
                imgMsgExtraBean.setHasWelfare(hasWelfare);
                imgMsgExtraBean.setWelfareType(welfareType);
                imgMsgExtraBean.setWelfareStatus(welfareStatus);
                imgMsgExtraBean.setAmount(amount);
                imgMsgExtraBean.setWelfareDesc(welfareDesc);
                imgMsgExtraBean.setScoreCode(scoreCode);
                imgMsgExtraBean.setType(type);
                imgMsgExtraBean.setServiceId(serviceId);
                imgMsgExtraBean.setServiceType(serviceType);

                extra = imgMsgExtraBean;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public CustomImgMsg(MsgUserBean user,ImgMsgContent content,ImgMsgExtraBean extra) {
        this.user    =user;
        this.content = content;
        this.extra   = extra;
    }


    /**
     * A part is written only when both it and its JSON form are non-null. The method returns null
     * instead of bytes if any step throws.
     */
    public byte[] encode()
    {
        try {
            JSONObject jsonObj = new JSONObject();
            if (getUser() != null && getUser().getJSONUserInfo() != null) {
                jsonObj.putOpt("user",getUser().getJSONUserInfo());
            }
            if (getContent() != null && getContent().getJSONImgContent() != null) {
                jsonObj.putOpt("content",getContent().getJSONImgContent());
            }
            if (getExtra() != null && getExtra().getJsonExtra() != null) {
                jsonObj.putOpt("extra",getExtra().getJsonExtra());
            }

            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ImgMsgContent getContent() {
        return content;
    }

    public ImgMsgExtraBean getExtra() {
        return extra;
    }



    public static final Creator<CustomImgMsg> CREATOR = new Creator<CustomImgMsg>() {
        @Override
        public CustomImgMsg createFromParcel(Parcel parcel) {
            return new CustomImgMsg(parcel);
        }

        @Override
        public CustomImgMsg[] newArray(int size) {
            return new CustomImgMsg[size];
        }
    };

    /**
     * Reading must follow writeToParcel's order of user, content, extra; a null part written there
     * reads back as null here.
     */
    private CustomImgMsg(Parcel parcel) {
        user = parcel.readParcelable(MsgUserBean.class.getClassLoader());
        content = parcel.readParcelable(ImgMsgContent.class.getClassLoader());
        extra = parcel.readParcelable(ImgMsgExtraBean.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each part is written with flags 0 whatever i holds.
        parcel.writeParcelable(user,0);
        parcel.writeParcelable(content,0);
        parcel.writeParcelable(extra,0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public MsgUserBean getUser() {
        return user;
    }
}
