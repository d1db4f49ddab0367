package com.zalralio.h_doctor.loadmore;

/**
 * Asked for the next page when a load-more container reaches the end of its list.
 */
public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
