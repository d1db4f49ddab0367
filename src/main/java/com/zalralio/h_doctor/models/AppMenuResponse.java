/*
 * Holds a menu-configuration response: navigation-bar entries, menu entries and a last-update
 * string for the bars, added to the LYHResponse base. Menu can travel through an Android Parcel as
 * well as Java serialization. Its write order and both read paths must match field for field.
 */
package com.zalralio.h_doctor.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public final class AppMenuResponse extends LYHResponse implements Serializable {
    public String navBarsLastUpdateTime;
    public List<NavBar> navBars;
    public List<Menu> menus;

    public final static class NavBar implements Serializable {
        /**
         * Only iconType gets the default 0; idx is left uninitialised and stays null until set.
         */
        public Number idx, iconType = 0;
        public Integer isValid = 0;
        public String name, iconBefore, iconAfter;
    }

    public final static class Menu implements Serializable, Parcelable {
        public Number idx, id, isDefault;
        public String icon, link, name;

        public Menu() {
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        /**
         * Reads in exactly the order writeToParcel writes: icon, idx, id, isDefault, link, name.
         * Reordering one side alone would read a string slot as a serializable, or the reverse.
         */
        public void readFromParcel(Parcel in) {
            icon = in.readString();
            // The Number fields are written as serializables, so the concrete Number subclass
            // travels with the value.
            idx = (Number) in.readSerializable();
            id = (Number) in.readSerializable();
            isDefault = (Number) in.readSerializable();
            link = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeSerializable(idx);
            dest.writeSerializable(id);
            dest.writeSerializable(isDefault);
            dest.writeString(link);
            dest.writeString(name);
        }

        /**
         * Parcel and Parcelable collections use this to rebuild Menu objects; it hands each source
         * to the Parcel constructor.
         */
        public static final Creator<Menu> CREATOR = new Creator<Menu>() {
            @Override
            public Menu createFromParcel(Parcel source) {
                return new Menu(source);
            }

            @Override
            public Menu[] newArray(int size) {
                return new Menu[size];
            }
        };

        /**
         * Repeats readFromParcel's read sequence, so a change to writeToParcel must be mirrored
         * here and in readFromParcel.
         */
        protected Menu(Parcel in) {
            icon = in.readString();
            idx = (Number) in.readSerializable();
            id = (Number) in.readSerializable();
            isDefault = (Number) in.readSerializable();
            link = in.readString();
            name = in.readString();
        }
    }
}
