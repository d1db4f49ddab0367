package com.zalralio.h_doctor.util;

import android.content.Context;

/**
 * Cached lists of the find tab's pages, one slot a page type.
 */
public class FindTabFragmentCache extends BaseCache {

    public FindTabFragmentCache(Context context) {
        super("FindTabFragmentCache");
    }

    public String getData(int type) {
        return getData(String.valueOf(type));
    }

    public void saveData(String data, int type) {
        saveData(data, String.valueOf(type));
    }
}
