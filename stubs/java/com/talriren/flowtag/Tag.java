/*
 * Replacement for the flowtag library's Tag (com.talriren.flowtag, not served; its adapter and
 * dialog are in the tree): one choice of TagSelectionBottomDialog, an id and a name, carried in the
 * dialog's arguments as a Parcelable.
 */
package com.talriren.flowtag;

import android.os.Parcel;
import android.os.Parcelable;

public class Tag implements Parcelable {

    private final int id;
    private final String name;

    public Tag(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected Tag(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
