/*
 * Stand-in for RongCloud's Conversation (io.rong.imlib.model), which no registry serves: the fields
 * the app reads, carried through a Parcel.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Conversation implements Parcelable {

    private String targetId;
    private int unreadMessageCount;
    private long receivedTime;
    private int latestMessageId;

    public Conversation() {
    }

    protected Conversation(Parcel in) {
        targetId = in.readString();
        unreadMessageCount = in.readInt();
        receivedTime = in.readLong();
        latestMessageId = in.readInt();
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(targetId);
        dest.writeInt(unreadMessageCount);
        dest.writeLong(receivedTime);
        dest.writeInt(latestMessageId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            return new Conversation(in);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
