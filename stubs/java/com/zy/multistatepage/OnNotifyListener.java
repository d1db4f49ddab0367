/*
 * Replacement for MultiStatePage's OnNotifyListener (not served): told the state a
 * MultiStateContainer has just shown. Own code written from the callers.
 */
package com.zy.multistatepage;

public interface OnNotifyListener<T extends MultiState> {
    void onNotify(T multiState);
}
