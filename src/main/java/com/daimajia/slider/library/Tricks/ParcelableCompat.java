/*
 * Builds a Parcelable.Creator from a ParcelableCompatCreatorCallbacks, choosing the implementation
 * by the running SDK level.
 */
package com.daimajia.slider.library.Tricks;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCompat {

    private ParcelableCompat() {}

    public static <T> Parcelable.Creator<T> newCreator(
            ParcelableCompatCreatorCallbacks<T> callbacks) {
        // From HONEYCOMB_MR2 up, creation is delegated to ParcelableCompatCreatorHoneycombMR2;
        // older versions get the plain CallbacksCreator wrapper below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            return ParcelableCompatCreatorHoneycombMR2.instantiate(callbacks);
        } else {
            return new CallbacksCreator<T>(callbacks);
        }
    }

    static class CallbacksCreator<T> implements Parcelable.Creator<T> {
        final ParcelableCompatCreatorCallbacks<T> callbacks;

        public CallbacksCreator(ParcelableCompatCreatorCallbacks<T> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public T createFromParcel(Parcel parcel) {
            // Parcelable.Creator.createFromParcel is given no class loader, so null is passed on
            // to the callbacks.
            return callbacks.createFromParcel(parcel, null);
        }
        @Override
        public T[] newArray(int size) {
            return callbacks.newArray(size);
        }
    }
}
