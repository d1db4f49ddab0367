/*
 * Holds a welfare message's two ids, a status code, a red packet request string and a score code.
 * It moves this data either as a Parcelable or as the JSONObject built by getJsonExtra. The parcel
 * constructor must read msgId, welfareMsgId, status, redPacketRequest and scoreCode in the same
 * order writeToParcel writes them.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class WelfareMsgExtraBean implements Parcelable {

    private long msgId;

    private long welfareMsgId;

    private int status;

    /**
     * Kept as a plain string, and nothing in this class parses it into an object.
     */
    private String redPacketRequest;

    private String scoreCode;

    protected WelfareMsgExtraBean(Parcel in) {
        msgId = in.readLong();
        welfareMsgId = in.readLong();
        status = in.readInt();
        redPacketRequest = in.readString();
        scoreCode =in.readString();
    }

    /**
     * Fields stay at 0 and null until the setters are called.
     */
    public WelfareMsgExtraBean(){

    }
    public static final Creator<WelfareMsgExtraBean> CREATOR = new Creator<WelfareMsgExtraBean>() {
        @Override
        public WelfareMsgExtraBean createFromParcel(Parcel in) {
            return new WelfareMsgExtraBean(in);
        }

        @Override
        public WelfareMsgExtraBean[] newArray(int size) {
            return new WelfareMsgExtraBean[size];
        }
    };

    public long getMsgId() {
        return msgId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The primitive field is autoboxed into a Long on each call, so the result is never null.
     */
    public Long getWelfareMsgId() {
        return welfareMsgId;
    }

    public String getRedPacketRequest() {
        return redPacketRequest;
    }

    public String getScoreCode() {
        return scoreCode;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setRedPacketRequest(String redPacketRequest) {
        this.redPacketRequest = redPacketRequest;
    }

    public void setScoreCode(String scoreCode) {
        this.scoreCode = scoreCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWelfareMsgId(long welfareMsgId) {
        this.welfareMsgId = welfareMsgId;
    }

    /**
     * Puts the five fields under keys that match their names. A null redPacketRequest or scoreCode
     * leaves its key out, because put with null removes the key.
     */
    public JSONObject getJsonExtra(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgId",msgId);
            jsonObject.put("welfareMsgId",welfareMsgId);
            jsonObject.put("status",status);
            jsonObject.put("redPacketRequest",redPacketRequest);
            jsonObject.put("scoreCode",scoreCode);
        }catch (Exception e){
            e.toString();
        }
        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(msgId);
        dest.writeLong(welfareMsgId);
        dest.writeInt(status);
        dest.writeString(redPacketRequest);
        dest.writeString(scoreCode);
    }
}
