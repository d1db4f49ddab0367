/*
 * Decodes a UTF-8 JSON message payload into three optional parts: the sender, a
 * ProvideWelfareMsgContent with title and picture, and a DigatalMsgExtraBean. It then carries them
 * across Android Parcels. The byte-array constructor hands the user and extra objects to
 * DigitalMsgParser and builds the content itself from its title and pic keys. writeToParcel and
 * the private Parcel constructor must keep the same user, content, extra order. Each part stays
 * null when its key is absent.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class CustomWelfareManMsg implements Parcelable {
    /**
     * 发送方的信息
     */
    private MsgUserBean user;
    /**
     * 附加字段
     */
    private DigatalMsgExtraBean extra;
    /**
     * 消息内容
     */
    private ProvideWelfareMsgContent content;

    /**
     * Android looks up this field by name to rebuild instances from a Parcel, and it routes to the
     * private Parcel constructor.
     */
    public static final Creator<CustomWelfareManMsg> CREATOR = new Creator<CustomWelfareManMsg>() {
        @Override
        public CustomWelfareManMsg createFromParcel(Parcel source) {
            return new CustomWelfareManMsg(source);
        }

        @Override
        public CustomWelfareManMsg[] newArray(int size) {
            return new CustomWelfareManMsg[size];
        }
    };

    public CustomWelfareManMsg(byte[] bytes) {
        // Every failure is caught and printed, including null bytes, malformed JSON or a key
        // holding a non-object, and fields assigned before the failure are kept. Example:
        // {"user":{...},"content":5} sets user, then getJSONObject throws on content, so content
        // and extra stay null.
        try {
            String jsonStr = new String(bytes, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                user = DigitalMsgParser.parseDigtalUser(jsonObj.getJSONObject("user"));
            }
            if (jsonObj.has("content")) {
                // The content bean is assigned only after both optional keys are read, so a
                // missing title or pic leaves that property null but still yields a content
                // object.
                ProvideWelfareMsgContent welfareContent = new ProvideWelfareMsgContent();
                JSONObject contentObject = jsonObj.getJSONObject("content");
                if (contentObject.has("title")) {
                    welfareContent.setTitle(contentObject.getString("title"));
                }
                if (contentObject.has("pic")) {
                    welfareContent.setPic(contentObject.getString("pic"));
                }
                content = welfareContent;
            }
            if (jsonObj.has("extra")) {
                extra = DigitalMsgParser.parseDigtalLinkExtra(jsonObj.getJSONObject("extra"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads in the exact order writeToParcel writes; a part that was null is written as a null
     * marker and comes back null.
     */
    private CustomWelfareManMsg(Parcel source) {
        user = source.readParcelable(MsgUserBean.class.getClassLoader());
        content = source.readParcelable(ProvideWelfareMsgContent.class.getClassLoader());
        extra = source.readParcelable(DigatalMsgExtraBean.class.getClassLoader());
    }

    public static CustomWelfareManMsg obtain(String pic) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] encode() {
        JSONObject userJosn = new JSONObject();
        JSONObject contentJosn = new JSONObject();
        JSONObject extraJosn = new JSONObject();

        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("user", userJosn.toString());
            jsonObj.put("content", contentJosn.toString());
            jsonObj.put("extra", extraJosn.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the same UTF-8 charset that the byte-array constructor decodes with.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public ProvideWelfareMsgContent getContent() {
        return content;
    }

    public DigatalMsgExtraBean getExtra() {
        return extra;
    }

    public MsgUserBean getUser() {
        return user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, 0);
        dest.writeParcelable(content, 0);
        dest.writeParcelable(extra, 0);
    }
}
