/*
 * Holds a welfare message made of a sender, a plain-text content string and a WelfareMsgExtraBean,
 * decoded from UTF-8 JSON bytes or filled through setters. It is moved between components as a
 * Parcel. The byte-array constructor hands the user object to DigitalMsgParser but reads the extra
 * fields itself. Parcel writing and reading share the order user, content, extra.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 祝福的welfare
 * @Deprecated  已弃用
 */
@Deprecated
public class CustomWelfareMsg implements Parcelable {
    /**
     * 发送方的信息
     */
    private MsgUserBean user;
    /**
     * 附加字段
     */
    private WelfareMsgExtraBean extra;
    /**
     * 消息内容
     */
    private String content;

    public static final Creator<CustomWelfareMsg> CREATOR = new Creator<CustomWelfareMsg>() {
        @Override
        public CustomWelfareMsg createFromParcel(Parcel source) {
            return new CustomWelfareMsg(source);
        }

        @Override
        public CustomWelfareMsg[] newArray(int size) {
            return new CustomWelfareMsg[size];
        }
    };

    public CustomWelfareMsg(byte[] bytes) {
        // Any exception is caught and printed, and every field not yet assigned stays null. A user
        // value that is not an object makes the whole payload yield an empty message, because user
        // is read first.
        try {
            String jsonStr = new String(bytes, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user")) {
                user = DigitalMsgParser.parseDigtalUser(jsonObj.getJSONObject("user"));
            }
            if (jsonObj.has("content")) {
                content = jsonObj.getString("content");
            }

            if (jsonObj.has("extra")) {
                JSONObject extraObj = jsonObj.getJSONObject("extra");
                WelfareMsgExtraBean extraBean = new WelfareMsgExtraBean();
                // msgId, welfareMsgId and status default to 0 when absent and are always set on
                // the bean. redPacketRequest and scoreCode are set only when their keys exist.
                long msgId = 0;
                long welfaremsdId = 0;
                int status = 0;
                if (extraObj.has("msgId")) {
                    msgId = extraObj.getLong("msgId");
                }
                if (extraObj.has("welfareMsgId")) {
                    welfaremsdId = extraObj.getLong("welfareMsgId");
                }
                if (extraObj.has("status")) {
                    status = extraObj.getInt("status");
                }

                extraBean.setMsgId(msgId);
                extraBean.setWelfareMsgId(welfaremsdId);
                extraBean.setStatus(status);

                if (extraObj.has("redPacketRequest")) {
                    String redPacketRequest = extraObj.getString("redPacketRequest");
                    extraBean.setRedPacketRequest(redPacketRequest);
                }

                if (extraObj.has("scoreCode")) {
                    String scoreCode = extraObj.getString("scoreCode");
                    extraBean.setScoreCode(scoreCode);
                }
                // Assigned last, so a failure while reading extra, such as a non-numeric status,
                // leaves extra null while user and content remain set.
                extra = extraBean;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty instance for callers that fill the three parts through the setters.
     */
    public CustomWelfareMsg(){

    }

    /**
     * Reads user, the content string, then extra, in the order writeToParcel writes them.
     */
    private CustomWelfareMsg(Parcel source) {
        user = source.readParcelable(MsgUserBean.class.getClassLoader());
        content = source.readString();
        extra = source.readParcelable(WelfareMsgExtraBean.class.getClassLoader());
    }

    public static CustomWelfareMsg obtain(String imgUri) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] encode() {
        return null;
    }

    public String getContent() {
        return content;
    }

    public WelfareMsgExtraBean getExtra() {
        return extra;
    }

    public MsgUserBean getUser() {
        return user;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(WelfareMsgExtraBean extra) {
        this.extra = extra;
    }

    public void setUser(MsgUserBean user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, 0);
        dest.writeString(content);
        dest.writeParcelable(extra, 0);
    }
}
