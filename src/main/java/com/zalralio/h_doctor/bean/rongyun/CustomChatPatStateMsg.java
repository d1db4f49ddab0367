/*
 * Holds a chat state notice as three optional parts: the sending user, a content part with an
 * integer status and a remark string, and an extra part with a service type string, a service id
 * and an integer service type. A message is either parsed from UTF-8 JSON bytes by the byte
 * constructor or built directly from ready-made parts. encode writes the parts back as UTF-8 JSON
 * under the same top-level keys user, content and extra. For passing between Android components,
 * writeToParcel and the private parcel constructor move the three parts in one fixed order,
 * reached through CREATOR.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class CustomChatPatStateMsg implements Parcelable {
    /**
     * Stays null when the JSON has no user key, or when parsing failed before reaching it; encode
     * and writeToParcel both accept a null part.
     */
    private MsgUserBean user;
    private ChatPatStateMsgContent content;
    private PatientCustMsgExtraBean extra;



    public static CustomChatPatStateMsg obtain(String remark)
    {
        return null;
    }

    /**
     * Parses user, then content, then extra, and catches every exception. A failure part way
     * through keeps the parts already parsed and leaves the rest null: a non-numeric status keeps
     * user but leaves content and extra null. Null or empty data fails at once and leaves all
     * three parts null.
     */
    public CustomChatPatStateMsg(byte[] data)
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

                // A content object with no status or remark key still yields a content part,
                // holding 0 or the empty string.
                int status=0;
                if(contentObj.has("status"))
                {
                    status = contentObj.getInt("status");
                }

                String remark="";
                if(contentObj.has("remark"))
                {
                    remark = contentObj.getString("remark");
                }
                content = new ChatPatStateMsgContent(status,remark);
            }

            if(jsonObj.has("extra"))
            {
                JSONObject extraObj = jsonObj.getJSONObject("extra");

                // The string key type is passed to setType, and the integer key serviceType is
                // passed to setServiceType.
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
    public CustomChatPatStateMsg(MsgUserBean user,ChatPatStateMsgContent content,PatientCustMsgExtraBean extra) {
        this.user    =user;
        this.content = content;
        this.extra   = extra;
    }


    /**
     * Adds a part only when both it and its JSON form are non-null, so a message with no parts
     * encodes as {}. Returns null if building the JSON or the UTF-8 conversion throws.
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

    public ChatPatStateMsgContent getContent() {
        return content;
    }

    public PatientCustMsgExtraBean getExtra() {
        return extra;
    }

    public MsgUserBean getUser() {
        return user;
    }


    public static final Creator<CustomChatPatStateMsg> CREATOR = new Creator<CustomChatPatStateMsg>() {
        @Override
        public CustomChatPatStateMsg createFromParcel(Parcel parcel) {
            return new CustomChatPatStateMsg(parcel);
        }

        @Override
        public CustomChatPatStateMsg[] newArray(int size) {
            return new CustomChatPatStateMsg[size];
        }
    };

    /**
     * Must read user, content, extra in the same order writeToParcel writes them, or the parts
     * land in the wrong fields. A part written as null reads back as null.
     */
    private CustomChatPatStateMsg(Parcel parcel) {
        user = parcel.readParcelable(MsgUserBean.class.getClassLoader());
        content = parcel.readParcelable(ChatPatStateMsgContent.class.getClassLoader());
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
}
