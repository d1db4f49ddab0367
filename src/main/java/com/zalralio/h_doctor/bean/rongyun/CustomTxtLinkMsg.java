/*
 * Holds a text link message: the sending user, a content part with a title, link URL, type string
 * and link text, and an extra part. The byte constructor decodes UTF-8 JSON and uses
 * DigitalMsgParser for the user and extra objects. Each content key is read directly and falls
 * back to an empty string. Parcel support writes user, content and extra in that order and reads
 * them back in the same order through CREATOR.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 连接消息，包含标题，链接地址
 */
@Deprecated
public class CustomTxtLinkMsg implements Parcelable {
    private MsgUserBean user;
    private TxtLinkMsgContent content;
    private DigatalMsgExtraBean extra;


    public static CustomTxtLinkMsg obtain(String url)
    {
        return null;
    }

    /**
     * Exceptions from decoding or parsing are caught and printed. The fields set before the
     * failure stay set and later ones remain null. A null or empty array leaves every field null.
     */
    public CustomTxtLinkMsg(byte[] bytes)
    {
        try
        {
            String jsonStr = new String(bytes,"UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            //解析用户信息
            if(jsonObj.has("user"))
            {
                user = DigitalMsgParser.parseDigtalUser(jsonObj.getJSONObject("user"));
            }
            //解析Content信息
            if(jsonObj.has("content"))
            {
                JSONObject contentObj = jsonObj.getJSONObject("content");

                //标题以及链接地址
                String title="";
                if(contentObj.has("title"))
                {
                    title = contentObj.getString("title");
                }

                String linkUrl="";
                if(contentObj.has("linkUrl"))
                {
                    linkUrl = contentObj.getString("linkUrl");
                }

                // Unlike title and linkUrl, type and linkTxt have no inline comment, but they
                // follow the same rule: an empty string when the key is missing.
                String type="";
                if(contentObj.has("type"))
                {
                    type = contentObj.getString("type");
                }

                String linkTxt="";
                if(contentObj.has("linkTxt"))
                {
                    linkTxt = contentObj.getString("linkTxt");
                }


                // The content part is created whenever the content key exists, even if none of its
                // four keys are present.
                content = new TxtLinkMsgContent(title,linkUrl,type,linkTxt);
            }

            if(jsonObj.has("extra"))
            {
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
        return null;
    }

    public TxtLinkMsgContent getContent() {
        return content;
    }

    public DigatalMsgExtraBean getExtra() {
        return extra;
    }


    public static final Creator<CustomTxtLinkMsg> CREATOR = new Creator<CustomTxtLinkMsg>() {
        @Override
        public CustomTxtLinkMsg createFromParcel(Parcel parcel) {
            return new CustomTxtLinkMsg(parcel);
        }

        @Override
        public CustomTxtLinkMsg[] newArray(int size) {
            return new CustomTxtLinkMsg[size];
        }
    };

    /**
     * Must read user, content, extra in writeToParcel's order. Parts written as null read back as
     * null.
     */
    private CustomTxtLinkMsg(Parcel parcel) {
        user = parcel.readParcelable(MsgUserBean.class.getClassLoader());
        content = parcel.readParcelable(TxtLinkMsgContent.class.getClassLoader());
        extra = parcel.readParcelable(DigatalMsgExtraBean.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Every part is written with flags 0, independent of the i argument.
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
