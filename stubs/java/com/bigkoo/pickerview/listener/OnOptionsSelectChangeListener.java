/*
 * Replacement for Android-PickerView's OnOptionsSelectChangeListener (not served): told each time
 * a column's row changes while scrolling.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
