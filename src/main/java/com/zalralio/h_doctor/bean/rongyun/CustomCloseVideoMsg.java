/*
 * Holds a close-video notice as three optional parts: the sending user, a content part carrying a
 * notice string, and an extra part with a service type string, a service id and an integer service
 * type. The byte constructor fills the parts from UTF-8 JSON. The three-argument constructor takes
 * parts that are already built. encode reverses the parsing into UTF-8 JSON under the keys user,
 * content and extra. The parcel constructor and writeToParcel share one field order so the object
 * can cross Android component boundaries through CREATOR.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class CustomCloseVideoMsg implements Parcelable {
    private MsgUserBean user;
    private CloseVideoContent content;
    private PatientCustMsgExtraBean extra;

    public static CustomCloseVideoMsg obtain(String notice)
    {
        return null;
    }

    /**
     * Reads the keys in the order user, content, extra inside one try block. If any step throws,
     * later parts stay null and earlier ones keep their values; for example, a string serviceId
     * that is not a number leaves extra null. A null or empty byte array leaves every part null.
     */
    public CustomCloseVideoMsg(byte[] data)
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

                // When content exists but has no notice key, the part is still built, with an
                // empty notice.
                String notice="";
                if(contentObj.has("notice"))
                {
                    notice = contentObj.getString("notice");
                }
                content = new CloseVideoContent(notice);
            }

            if(jsonObj.has("extra"))
            {
                JSONObject extraObj = jsonObj.getJSONObject("extra");

                String serviceType = "";
                if(extraObj.has("type"))
                {
                    serviceType = extraObj.getString("type");
                }

                // Both numeric extra fields default to 0 when absent. A JSON value such as 12.9 is
                // cut to 12 by getInt, not rejected.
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
    public CustomCloseVideoMsg(MsgUserBean user,CloseVideoContent content,PatientCustMsgExtraBean extra) {
        this.user    =user;
        this.content = content;
        this.extra   = extra;
    }


    /**
     * Each part is written only if it and its JSON form exist. Any exception makes the method
     * return null rather than a partial byte array.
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

    public CloseVideoContent getContent() {
        return content;
    }

    public PatientCustMsgExtraBean getExtra() {
        return extra;
    }


    public static final Creator<CustomCloseVideoMsg> CREATOR = new Creator<CustomCloseVideoMsg>() {
        @Override
        public CustomCloseVideoMsg createFromParcel(Parcel parcel) {
            return new CustomCloseVideoMsg(parcel);
        }

        @Override
        public CustomCloseVideoMsg[] newArray(int size) {
            return new CustomCloseVideoMsg[size];
        }
    };

    /**
     * Reads user, content, extra in exactly the order writeToParcel writes them. A null field is
     * written as a null marker and comes back as null.
     */
    private CustomCloseVideoMsg(Parcel parcel) {
        user = parcel.readParcelable(MsgUserBean.class.getClassLoader());
        content = parcel.readParcelable(CloseVideoContent.class.getClassLoader());
        extra = parcel.readParcelable(PatientCustMsgExtraBean.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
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
