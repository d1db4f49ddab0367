/*
 * Carries the welfare data attached to a message: an id, welfare flag, type and status, an amount
 * in cents, and descriptive strings. It is filled through setters and exported as a JSONObject by
 * getJsonExtra. It moves across Parcels through writeToParcel and the protected Parcel
 * constructor, which must agree field by field. CustomWelfareManMsg holds one as its extra part,
 * produced by DigitalMsgParser.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class DigatalMsgExtraBean implements Parcelable {
    private long msgId;
    /**
     * 是否有祝福
     */
    private int hasWelfare;
    /**
     * 祝福服务类型
     */
    private int welfareType;
    /**
     * 祝福状态{
     * 0:已发送；1:已领取；2:已过期；3:已退还；4:已关闭}
     */
    private int welfareStatus;
    /**
     * 金额(分)
     */
    private long amount;
    /**
     * 祝福备注
     */
    private String welfareDesc;

    /**
     * 积分code
     */
    private String scoreCode;
    /**
     * 跳转web页面路径
     */
    private String actionUrl;

    /**
     * Included in both the JSON and the Parcel as a plain long, and 0 until set.
     */
    private long endTime;

    private String redPacketRequest;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getHasWelfare() {
        return hasWelfare;
    }

    public void setHasWelfare(int hasWelfare) {
        this.hasWelfare = hasWelfare;
    }

    public int getWelfareType() {
        return welfareType;
    }

    public void setWelfareType(int welfareType) {
        this.welfareType = welfareType;
    }

    public int getWelfareStatus() {
        return welfareStatus;
    }

    public void setWelfareStatus(int welfareStatus) {
        this.welfareStatus = welfareStatus;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getWelfareDesc() {
        return welfareDesc;
    }

    public void setWelfareDesc(String welfareDesc) {
        this.welfareDesc = welfareDesc;
    }

    public String getScoreCode() {
        return scoreCode;
    }

    public void setScoreCode(String scoreCode) {
        this.scoreCode = scoreCode;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Builds a new JSON object keyed by the field names. A null String field is dropped rather
     * than written, because JSONObject.put with a null value removes the key; for example, a null
     * welfareDesc gives an object without welfareDesc. Any exception is discarded and the object
     * built so far is returned.
     */
    public JSONObject getJsonExtra() {
        JSONObject jsonExtra = new JSONObject();
        try {
            jsonExtra.put("msgId", msgId);
            jsonExtra.put("hasWelfare", hasWelfare);
            jsonExtra.put("welfareType", welfareType);
            jsonExtra.put("welfareStatus", welfareStatus);
            jsonExtra.put("amount", amount);
            jsonExtra.put("welfareDesc", welfareDesc);
            jsonExtra.put("scoreCode", scoreCode);
            jsonExtra.put("actionUrl", actionUrl);
            jsonExtra.put("endTime", endTime);
        } catch (Exception e) {
            e.toString();
        }
        return jsonExtra;
    }


    public String getRedPacketRequest() {
        return redPacketRequest;
    }

    public void setRedPacketRequest(String redPacketRequest) {
        this.redPacketRequest = redPacketRequest;
    }

    public static final Creator<DigatalMsgExtraBean> CREATOR = new Creator<DigatalMsgExtraBean>() {
        @Override
        public DigatalMsgExtraBean createFromParcel(Parcel source) {
            return new DigatalMsgExtraBean(source);
        }

        @Override
        public DigatalMsgExtraBean[] newArray(int size) {
            return new DigatalMsgExtraBean[size];
        }
    };

    /**
     * No-arg constructor for building the bean through its setters; numbers start at 0 and strings
     * at null.
     */
    public DigatalMsgExtraBean() {
    }

    /**
     * Must read in the write order: long msgId, three ints, long amount, three Strings, long
     * endTime. Reordering either side shifts every later value; for example, swapping two of the
     * int writes would put welfareType into hasWelfare.
     */
    protected DigatalMsgExtraBean(Parcel in) {
        this.msgId = in.readLong();
        this.hasWelfare = in.readInt();
        this.welfareType = in.readInt();
        this.welfareStatus = in.readInt();
        this.amount = in.readLong();
        this.welfareDesc = in.readString();
        this.scoreCode = in.readString();
        this.actionUrl = in.readString();
        this.endTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.msgId);
        dest.writeInt(this.hasWelfare);
        dest.writeInt(this.welfareType);
        dest.writeInt(this.welfareStatus);
        dest.writeLong(this.amount);
        dest.writeString(this.welfareDesc);
        dest.writeString(this.scoreCode);
        dest.writeString(this.actionUrl);
        dest.writeLong(this.endTime);
    }
}
