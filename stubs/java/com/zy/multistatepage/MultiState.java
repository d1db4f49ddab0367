/*
 * Replacement for MultiStatePage's MultiState (com.github.Zhao-Yan-Yan:MultiStatePage, not served):
 * one state of a MultiStateContainer (loading, empty, error, ...), which makes its view once.
 * Own code written from the callers.
 */
package com.zy.multistatepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class MultiState {

    public abstract View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container);

    public abstract void onMultiStateViewCreate(View view);
}
