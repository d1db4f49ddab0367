/*
 * Replacement for Android-PickerView's OnDismissListener (not served): told the picker closed.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
