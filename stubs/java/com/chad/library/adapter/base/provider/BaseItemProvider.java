/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x's BaseItemProvider (v2 is not served): one row
 * kind of a MultipleItemRvAdapter, naming its view type and layout, binding its rows and handling
 * their clicks. Own code written from the callers.
 */
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** The context of the list, set before each bind. */
    public Context mContext;
    public List<T> mData;

    public abstract int viewType();

    public abstract int layout();

    /** Binds a row; position counts data rows, headers not included. */
    public abstract void convert(V helper, T data, int position);

    public void onClick(V helper, T data, int position) {
    }

    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
