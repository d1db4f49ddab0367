/*
 * Describes the extra data of an image message: the image's width and height, the same welfare
 * fields that DigatalMsgExtraBean holds, and the service fields type, serviceId and serviceType.
 * Values are set through setters and exported by getJsonExtra under keys equal to the field names.
 * They are carried through Parcels by writeToParcel and the protected Parcel constructor, whose
 * twelve reads mirror the twelve writes.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class ImgMsgExtraBean implements Parcelable {

    private long msgId;
    /**
     * 图片宽度
     */
    private int imgW;
    /**
     * 图片高度
     */
    private int imgH;
    /**
     * 是否有祝福
     */
    private int hasWelfare;
    /**
     * 祝福服务类型
     */
    private int welfareType;
    /**
     *祝福状态{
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
     * 1 档案 2 诊间 3 处方 4 病例(会诊用)
     */
    private String type;

    private int serviceId;
    /**
     * 1 图文 2 语音 3 视频
     */
    private int serviceType;

    private String redPacketRequest;

    public String getRedPacketRequest() {
        return redPacketRequest;
    }

    public void setRedPacketRequest(String redPacketRequest) {
        this.redPacketRequest = redPacketRequest;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getImgW() {
        return imgW;
    }

    public void setImgW(int imgW) {
        this.imgW = imgW;
    }

    public int getImgH() {
        return imgH;
    }

    public void setImgH(int imgH) {
        this.imgH = imgH;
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

    /**
     * The code is kept as a String, so callers compare against "1" to "4", not against ints.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Read order: long msgId, five ints (imgW, imgH, hasWelfare, welfareType, welfareStatus), long
     * amount, three Strings (welfareDesc, scoreCode, type), then two ints (serviceId,
     * serviceType). A change to writeToParcel that is not mirrored here shifts every later field;
     * for example, an extra int written after imgH would make hasWelfare read the wrong value.
     */
    protected ImgMsgExtraBean(Parcel in) {
        this.msgId=in.readLong();
        this.imgW=in.readInt();
        this.imgH = in.readInt();
        this.hasWelfare = in.readInt();
        this.welfareType = in.readInt();
        this.welfareStatus=in.readInt();
        this.amount=in.readLong();
        this.welfareDesc = in.readString();
        this.scoreCode = in.readString();
        this.type = in.readString();
        this.serviceId=in.readInt();
        this.serviceType=in.readInt();
    }

    /**
     * No-arg constructor for filling through setters; numbers start at 0 and Strings at null.
     */
    public ImgMsgExtraBean(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.msgId);
        dest.writeInt(this.imgW);
        dest.writeInt(this.imgH);
        dest.writeInt(this.hasWelfare);
        dest.writeInt(this.welfareType);
        dest.writeInt(this.welfareStatus);
        dest.writeLong(this.amount);
        dest.writeString(this.welfareDesc);
        dest.writeString(this.scoreCode);
        dest.writeString(this.type);
        dest.writeInt(this.serviceId);
        dest.writeInt(this.serviceType);
    }

    /**
     * Builds a fresh JSONObject on each call. Null Strings, such as an unset type, are left out
     * because put with null removes the key. Numeric fields always appear, and unset ones appear
     * as 0. Exceptions are discarded and the partial object is returned.
     */
    public JSONObject getJsonExtra() {
        JSONObject jsonExtra = new JSONObject();
        try {
            jsonExtra.put("msgId",msgId);
            jsonExtra.put("imgW",imgW);
            jsonExtra.put("imgH",imgH);
            jsonExtra.put("hasWelfare",hasWelfare);
            jsonExtra.put("welfareType",welfareType);
            jsonExtra.put("welfareStatus",welfareStatus);
            jsonExtra.put("amount",amount);
            jsonExtra.put("welfareDesc",welfareDesc);
            jsonExtra.put("scoreCode",scoreCode);
            jsonExtra.put("type",type);
            jsonExtra.put("serviceId",serviceId);
            jsonExtra.put("serviceType",serviceType);
        } catch (Exception e) {
            e.toString();
        }
        return jsonExtra;
    }

    public static final Creator<ImgMsgExtraBean> CREATOR = new Creator<ImgMsgExtraBean>() {
        @Override
        public ImgMsgExtraBean createFromParcel(Parcel source) {
            return new ImgMsgExtraBean(source);
        }

        @Override
        public ImgMsgExtraBean[] newArray(int size) {
            return new ImgMsgExtraBean[size];
        }
    };
}
