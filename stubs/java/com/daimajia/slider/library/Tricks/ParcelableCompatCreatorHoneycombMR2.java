// Small replacement for the slider library's creator helper that ParcelableCompat calls (the served
// slider AAR does not hold it): from API 13 a creator that hands the class loader on to the callbacks.
package com.daimajia.slider.library.Tricks;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableCompatCreatorHoneycombMR2 {

    static <T> Parcelable.Creator<T> instantiate(final ParcelableCompatCreatorCallbacks<T> callbacks) {
        return new Parcelable.ClassLoaderCreator<T>() {
            @Override
            public T createFromParcel(Parcel in, ClassLoader loader) {
                return callbacks.createFromParcel(in, loader);
            }

            @Override
            public T createFromParcel(Parcel in) {
                return callbacks.createFromParcel(in, null);
            }

            @Override
            public T[] newArray(int size) {
                return callbacks.newArray(size);
            }
        };
    }
}
