/*
 * Wraps the first ListView among its inflated children and asks the LoadMoreHandler for more when
 * the last row is visible or when the footer view is clicked. The loading flag allows one request
 * at a time until loadMoreFinish clears it and records whether more may follow. The footer is
 * shown only while hasMore is true and the last page was not empty.
 */
package com.zalralio.h_doctor.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Holds a ListView (its child) and calls its {@link LoadMoreHandler} once when the list is
 * scrolled to its last row, or when the load-more footer is clicked, while more may follow. The
 * next call waits for {@link #loadMoreFinish}; after loadMoreFinish(..., false) none follows.
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {
    private ListView listView;
    private View loadMoreView;
    private LoadMoreHandler loadMoreHandler;
    private boolean autoLoadMore = true;
    /**
     * Set when the handler is called and cleared only by loadMoreFinish, so repeated scroll events
     * make one request.
     */
    private boolean loading = false;
    /**
     * Starts false, so nothing loads until a loadMoreFinish call passes hasMore true.
     */
    private boolean hasMore = false;
    private boolean emptyResult = false;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first ListView child is used; without one, no scroll listener or footer is set.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                setListView((ListView) getChildAt(i));
                break;
            }
        }
    }

    private void setListView(ListView list) {
        listView = list;
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires on every scroll step and also for a list that fits the screen;
                // the guard in tryLoadMore drops the repeats.
                if (autoLoadMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    tryLoadMore();
                }
            }
        });
        // A footer set before inflation is attached here.
        if (loadMoreView != null) {
            listView.addFooterView(loadMoreView);
        }
    }

    private void tryLoadMore() {
        // Nothing is sent while a load runs, when no more data is expected, or without a handler.
        if (loading || !hasMore || loadMoreHandler == null) {
            return;
        }
        loading = true;
        loadMoreHandler.onLoadMore(this);
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    @Override
    public void setLoadMoreView(View view) {
        // Replaces an earlier footer instead of adding a second one.
        if (loadMoreView != null && listView != null) {
            listView.removeFooterView(loadMoreView);
        }
        loadMoreView = view;
        loadMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryLoadMore();
            }
        });
        if (listView != null) {
            listView.addFooterView(loadMoreView);
        }
        // Applies the current state to the new view at once, hidden until more is known to follow.
        updateLoadMoreView();
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        // Clears loading first, so the next scroll or click can ask again if hasMore is true.
        this.loading = false;
        this.emptyResult = emptyResult;
        this.hasMore = hasMore;
        updateLoadMoreView();
    }

    /** The footer shows only while another page may be asked for. */
    private void updateLoadMoreView() {
        if (loadMoreView != null) {
            // hasMore true with a non-empty page shows it; any other combination hides it.
            loadMoreView.setVisibility(hasMore && !emptyResult ? VISIBLE : GONE);
        }
    }
}
