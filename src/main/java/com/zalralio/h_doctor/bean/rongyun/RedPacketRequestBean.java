/*
 * Holds the six fields of a red packet request and carries them between components either as a
 * Parcelable or as a JSONObject from getJSONObj. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so adding or reordering a field means changing both
 * methods together.
 */
package com.zalralio.h_doctor.bean.rongyun;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

@Deprecated
public class RedPacketRequestBean implements Parcelable {

    private String source;

    private String reason;

    private long amount;

    private long foreignId;

    private long userId;

    private int type;

    public RedPacketRequestBean(){

    }
    /**
     * Reads source, reason, amount, foreignId, userId and type in that order, and any mismatch
     * with writeToParcel shifts every value read after it.
     */
    protected RedPacketRequestBean(Parcel in) {
        source = in.readString();
        reason = in.readString();
        amount = in.readLong();
        foreignId = in.readLong();
        userId = in.readLong();
        type = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<RedPacketRequestBean> CREATOR = new Creator<RedPacketRequestBean>() {
        @Override
        public RedPacketRequestBean createFromParcel(Parcel in) {
            return new RedPacketRequestBean(in);
        }

        @Override
        public RedPacketRequestBean[] newArray(int size) {
            return new RedPacketRequestBean[size];
        }
    };

    public long getAmount() {
        return amount;
    }

    public long getForeignId() {
        return foreignId;
    }

    public String getReason() {
        return reason;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setForeignId(long foreignId) {
        this.foreignId = foreignId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Builds a new JSONObject on each call, keyed by the field names. A null source or reason is
     * left out, because put with a null value removes the key.
     */
    public JSONObject getJSONObj(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source",source);
            jsonObject.put("reason",reason);
            jsonObject.put("amount",amount);
            jsonObject.put("foreignId",foreignId);
            jsonObject.put("userId",userId);
            jsonObject.put("type",type);
        }catch (Exception e){
            e.toString();
        }
        return jsonObject;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source);
        dest.writeString(reason);
        dest.writeLong(amount);
        dest.writeLong(foreignId);
        dest.writeLong(userId);
        dest.writeInt(type);
    }
}
