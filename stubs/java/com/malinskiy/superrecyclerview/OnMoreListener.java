// Part of the small replacement for SuperRecyclerView 1.1.4, which is built on the old support RecyclerView.
package com.malinskiy.superrecyclerview;

/** Called when the list has been scrolled to within {@code itemsBeforeMore} items of its end. */
public interface OnMoreListener {
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
