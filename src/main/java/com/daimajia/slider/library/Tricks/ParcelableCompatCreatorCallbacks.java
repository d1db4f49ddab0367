/*
 * Callbacks that build one object from a Parcel, or an array of a given size.
 */
package com.daimajia.slider.library.Tricks;

import android.os.Parcel;

public interface ParcelableCompatCreatorCallbacks<T> {
    public abstract T createFromParcel(Parcel parcel, ClassLoader classLoader);

    public abstract T[] newArray(int size);
}
