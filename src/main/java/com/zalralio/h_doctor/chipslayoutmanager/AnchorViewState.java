/*
 * Records a position and the rectangle of an anchor view so that state can be written to a Parcel
 * and restored. createDefault gives position 0 and no rectangle, which isAnchorViewRectMissing
 * reports as missing. The package-level constructor sets both values.
 */
package com.zalralio.h_doctor.chipslayoutmanager;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AnchorViewState implements Parcelable {
    private Integer position = 0;
    private Rect anchorViewRect;

    static AnchorViewState createDefault() {
        return new AnchorViewState();
    }

    private AnchorViewState() {
    }

    boolean isAnchorViewRectMissing() {
        return anchorViewRect == null;
    }

    AnchorViewState(int position, @NonNull Rect anchorViewRect) {
        this.position = position;
        this.anchorViewRect = anchorViewRect;
    }

    public Integer getPosition() {
        return position;
    }

    public Rect getAnchorViewRect() {
        return anchorViewRect;
    }

    /**
     * Accepts null, which writeToParcel encodes as -1.
     */
    public void setPosition(Integer position) {
        this.position = position;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // a null position is written as -1
        dest.writeInt(position == null ? -1 : position.intValue());
        dest.writeParcelable(anchorViewRect, 0);
    }

    private AnchorViewState(Parcel in) {
        int value = in.readInt();
        // -1 always reads back as null, so a position that really was -1 comes back as null.
        position = value == -1 ? null : Integer.valueOf(value);
        // A rectangle that was null when written reads back as null, so isAnchorViewRectMissing
        // stays true after restore.
        anchorViewRect = (Rect) in.readParcelable(AnchorViewState.class.getClassLoader());
    }

    public static final Creator<AnchorViewState> CREATOR = new Creator<AnchorViewState>() {
        @Override
        public AnchorViewState createFromParcel(Parcel in) {
            return new AnchorViewState(in);
        }

        @Override
        public AnchorViewState[] newArray(int size) {
            return new AnchorViewState[size];
        }
    };
}
