/*
 * Holds a video state notice sent by a doctor as three optional parts: the sending user, a content
 * part holding only an integer type, and an extra part with a service type string, a service id
 * and an integer service type. Incoming bytes are decoded as UTF-8 JSON and split under the keys
 * user, content and extra. encode writes the parts back under those same keys. Parcel support
 * writes and reads the three parts in the same order, and CREATOR rebuilds instances from a
 * parcel.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class CustomDocSendVideoStateMsg implements Parcelable {
    private MsgUserBean user;
    private DocSendVideoStateContent content;
    private PatientCustMsgExtraBean extra;

    public static CustomDocSendVideoStateMsg obtain(String notice)
    {
        return null;
    }

    /**
     * Work runs inside one try block, so any parse error is printed and swallowed. The fields set
     * before the error keep their values and the rest stay null. Null or empty input leaves all
     * three fields null.
     */
    public CustomDocSendVideoStateMsg(byte[] data)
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

                // Here type is read as an integer and defaults to 0; the type key inside extra is
                // read as a string instead.
                int type=0;
                if(contentObj.has("type"))
                {
                    type = contentObj.getInt("type");
                }

                content = new DocSendVideoStateContent(type);
            }

            if(jsonObj.has("extra"))
            {
                JSONObject extraObj = jsonObj.getJSONObject("extra");

                // The string type key feeds setType; the integer serviceType key feeds
                // setServiceType. Absent keys give the empty string and 0.
                String serviceType = "";
                if(extraObj.has("type"))
                {
                    serviceType = extraObj.getString("type");
                }

                int serviceId=0;
                if(extraObj.has("serviceId"))
                {
                    serviceId = extraObj.getInt("serviceId");
                }

                int recServiceType=0;
                if(extraObj.has("serviceType"))
                {
                    recServiceType = extraObj.getInt("serviceType");
                }


                PatientCustMsgExtraBean patientCustMsgExtraBean = new PatientCustMsgExtraBean();
                patientCustMsgExtraBean.setType(serviceType);
                patientCustMsgExtraBean.setServiceId(serviceId);
                patientCustMsgExtraBean.setServiceType(recServiceType);

                extra = patientCustMsgExtraBean;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public CustomDocSendVideoStateMsg(MsgUserBean user, DocSendVideoStateContent content, PatientCustMsgExtraBean extra) {
        this.user    =user;
        this.content = content;
        this.extra   = extra;
    }


    /**
     * Skips any part that is null or has no JSON form, so the output may lack some keys. Returns
     * null when building the JSON or encoding it to UTF-8 throws.
     */
    public byte[] encode()
    {
        try {
            JSONObject jsonObj = new JSONObject();
            if (getUser() != null && getUser().getJSONUserInfo() != null) {
                jsonObj.putOpt("user",getUser().getJSONUserInfo());
            }
            if (getContent() != null && getContent().getJSONContent() != null) {
                jsonObj.putOpt("content",getContent().getJSONContent());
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

    public DocSendVideoStateContent getContent() {
        return content;
    }

    public PatientCustMsgExtraBean getExtra() {
        return extra;
    }


    public static final Creator<CustomDocSendVideoStateMsg> CREATOR = new Creator<CustomDocSendVideoStateMsg>() {
        @Override
        public CustomDocSendVideoStateMsg createFromParcel(Parcel parcel) {
            return new CustomDocSendVideoStateMsg(parcel);
        }

        @Override
        public CustomDocSendVideoStateMsg[] newArray(int size) {
            return new CustomDocSendVideoStateMsg[size];
        }
    };

    /**
     * The read order user, content, extra must match writeToParcel. Each part is rebuilt with its
     * own class loader.
     */
    private CustomDocSendVideoStateMsg(Parcel parcel) {
        user = parcel.readParcelable(MsgUserBean.class.getClassLoader());
        content = parcel.readParcelable(DocSendVideoStateContent.class.getClassLoader());
        extra = parcel.readParcelable(PatientCustMsgExtraBean.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not forwarded; each part is written with flags 0.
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
