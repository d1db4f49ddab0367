package com.zalralio.h_doctor.loadmore;

import android.view.View;

/**
 * A list holder that asks its handler for more when the end of the list is reached.
 */
public interface LoadMoreContainer {
    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreView(View view);

    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * Ends the running load.
     *
     * @param emptyResult the page brought nothing
     * @param hasMore     another page may follow; with false the container asks no more
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
