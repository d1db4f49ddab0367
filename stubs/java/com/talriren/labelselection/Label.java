/*
 * Replacement for the labelselection library's Label (com.talriren.labelselection, not served): a
 * channel shown in LabelSelectionBottomDialog (id, name, category, the user's channel id, type),
 * carried in the dialog's arguments as a Parcelable.
 */
package com.talriren.labelselection;

import android.os.Parcel;
import android.os.Parcelable;

public class Label implements Parcelable {

    private final int id;
    private final String name;
    private final int category;
    private final int userChannelId;
    private final int type;

    public Label(int id, String name, int category, int userChannelId, int type) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.userChannelId = userChannelId;
        this.type = type;
    }

    protected Label(Parcel in) {
        id = in.readInt();
        name = in.readString();
        category = in.readInt();
        userChannelId = in.readInt();
        type = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCategory() {
        return category;
    }

    public int getUserChannelId() {
        return userChannelId;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(category);
        dest.writeInt(userChannelId);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };
}
