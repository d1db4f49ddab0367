/*
 * Holds a link message made of the sending user, a content part with a title, description and
 * picture URL, and an extra part. The byte constructor parses these parts from UTF-8 JSON, and
 * DigitalMsgParser turns the user and extra objects into beans. The same three parts also travel
 * through an Android Parcel. writeToParcel and the private parcel constructor use one fixed order,
 * and CREATOR calls that constructor.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连接消息，包括 标题，描述以及图片。
 */
@Deprecated
public class CustomTxtImgLinkMsg implements Parcelable {
    private MsgUserBean user;
    private TxtImgMsgContent content;
    private DigatalMsgExtraBean extra;


    public static CustomTxtImgLinkMsg obtain(String title)
    {
        return null;
    }

    /**
     * All parsing sits in one try block. A failure keeps whatever fields were already set and
     * leaves the rest null. Null or empty input leaves user, content and extra all null.
     */
    public CustomTxtImgLinkMsg(byte[] data)
    {
        try
        {
            String jsonStr = new String(data,"UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            //解析用户信息
            if(jsonObj.has("user"))
            {
                user = DigitalMsgParser.parseDigtalUser(jsonObj.getJSONObject("user"));
            }


            //链接内容
            if(jsonObj.has("content"))
            {
                JSONObject contentObj = jsonObj.getJSONObject("content");

                // Each of title, desc and picUrl defaults to the empty string, so a content object
                // of {} still yields a content part.
                String title="";
                if(contentObj.has("title"))
                {
                    title = contentObj.getString("title");
                }

                String desc="";
                if(contentObj.has("desc"))
                {
                    desc = contentObj.getString("desc");
                }

                String picUrl="";
                if(contentObj.has("picUrl"))
                {
                    picUrl = contentObj.getString("picUrl");
                }


                content = new TxtImgMsgContent(title,desc,picUrl);
            }

            if(jsonObj.has("extra"))
            {
                // The extra object is handed whole to DigitalMsgParser instead of being read field
                // by field here.
                extra = DigitalMsgParser.parseDigtalLinkExtra(jsonObj.getJSONObject("extra"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public byte[] encode()
    {
        JSONObject jsonObject=new JSONObject();
        JSONObject value0=new JSONObject();
        JSONObject value1=new JSONObject();
        JSONObject data=new JSONObject();
        try {
            data.put("user", value0.toString());
            data.put("content",value1.toString());
            data.put("extra",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return data.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public TxtImgMsgContent getContent() {
        return content;
    }

    public DigatalMsgExtraBean getExtra() {
        return extra;
    }



    public static final Creator<CustomTxtImgLinkMsg> CREATOR = new Creator<CustomTxtImgLinkMsg>() {
        @Override
        public CustomTxtImgLinkMsg createFromParcel(Parcel parcel) {
            return new CustomTxtImgLinkMsg(parcel);
        }

        @Override
        public CustomTxtImgLinkMsg[] newArray(int size) {
            return new CustomTxtImgLinkMsg[size];
        }
    };

    /**
     * Reads the parts in the order writeToParcel writes them; reordering either side mixes up the
     * fields. A null part comes back as null.
     */
    private CustomTxtImgLinkMsg(Parcel parcel) {
        user = parcel.readParcelable(MsgUserBean.class.getClassLoader());
        content = parcel.readParcelable(TxtImgMsgContent.class.getClassLoader());
        extra = parcel.readParcelable(DigatalMsgExtraBean.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each part is written with flags 0; the i argument is ignored.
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
