/*
 * Callback that receives a chosen tag and its list position.
 */
package com.talriren.flowtag;

public interface TagSelectListener {
    void onClick(Tag tag, int position);
}
