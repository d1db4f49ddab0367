// Small replacement for SuperRecyclerView 1.1.4, which is built on the old support RecyclerView
// (android.support.v7.widget): the same members the project calls, over androidx RecyclerView and
// SwipeRefreshLayout. A SwipeRefreshLayout holds the RecyclerView; a progress view shows until the
// adapter has data; a "more" progress view shows at the bottom while the OnMoreListener loads the next page.
package com.malinskiy.superrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SuperRecyclerView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final RecyclerView recycler;
    private final SwipeRefreshLayout swipe;
    private final ProgressBar progress;
    private final ProgressBar moreProgress;
    private View emptyView;

    private OnMoreListener onMoreListener;
    /**
     * The number of items left before onMoreAsked fires is fixed at 10 in this stub; the library
     * starts from the same 10, but its setupMoreListener(listener, max) lets a caller change it.
     */
    private final int itemsLeftToLoadMore = 10;
    private boolean isLoadingMore;
    private RecyclerView.OnScrollListener externalScrollListener;
    private RecyclerView.Adapter observedAdapter;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { update(); }
        @Override public void onItemRangeChanged(int positionStart, int itemCount) { update(); }
        @Override public void onItemRangeInserted(int positionStart, int itemCount) { update(); }
        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { update(); }
        @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { update(); }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        swipe = new SwipeRefreshLayout(context);
        swipe.setEnabled(false);
        recycler = new RecyclerView(context);
        recycler.setVisibility(GONE);
        swipe.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Only app:layout_empty is read from the XML here, and the two progress views below are
        // plain ProgressBars. The library instead inflates the layouts named by its
        // layout_progress and layout_moreProgress attributes.
        int emptyId = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "layout_empty", 0);
        if (emptyId != 0) {
            emptyView = LayoutInflater.from(context).inflate(emptyId, this, false);
            emptyView.setVisibility(GONE);
            addView(emptyView);
        }

        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        moreProgress = new ProgressBar(context);
        moreProgress.setVisibility(GONE);
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkMore();
            }
        });
    }

    private void checkMore() {
        RecyclerView.LayoutManager lm = recycler.getLayoutManager();
        if (onMoreListener == null || isLoadingMore || lm == null) return;
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) last = Math.max(last, p);
        } else {
            return;
        }
        int total = lm.getItemCount();
        if (last >= 0 && total - last - 1 <= itemsLeftToLoadMore) {
            isLoadingMore = true;
            moreProgress.setVisibility(VISIBLE);
            onMoreListener.onMoreAsked(total, itemsLeftToLoadMore, last);
        }
    }

    /** The adapter's data changed: the first page has come (or the list was refreshed/extended). */
    private void update() {
        hideProgress();
        hideMoreProgress();
        swipe.setRefreshing(false);
        if (emptyView != null) {
            RecyclerView.Adapter a = recycler.getAdapter();
            emptyView.setVisibility(a != null && a.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    public RecyclerView getRecyclerView() { return recycler; }

    public SwipeRefreshLayout getSwipeToRefresh() { return swipe; }

    public View getMoreProgressView() { return moreProgress; }

    public View getEmptyView() { return emptyView; }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (observedAdapter != null) observedAdapter.unregisterAdapterDataObserver(dataObserver);
        recycler.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            if (adapter.getItemCount() > 0) hideProgress();
        }
    }

    public RecyclerView.Adapter getAdapter() { return recycler.getAdapter(); }

    public void setLayoutManager(RecyclerView.LayoutManager manager) { recycler.setLayoutManager(manager); }

    public RecyclerView.LayoutManager getLayoutManager() { return recycler.getLayoutManager(); }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) { recycler.addItemDecoration(decoration); }

    public void removeItemDecorationAt(int index) { recycler.removeItemDecorationAt(index); }

    public int getItemDecorationCount() { return recycler.getItemDecorationCount(); }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) { recycler.addOnScrollListener(listener); }

    /** Replaces the listener set by the previous call (listeners added with addOnScrollListener stay). */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (externalScrollListener != null) recycler.removeOnScrollListener(externalScrollListener);
        externalScrollListener = listener;
        if (listener != null) recycler.addOnScrollListener(listener);
    }

    public void scrollToPosition(int position) { recycler.scrollToPosition(position); }

    @Override
    public int computeVerticalScrollOffset() { return recycler.computeVerticalScrollOffset(); }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        if (recycler != null) recycler.setNestedScrollingEnabled(enabled);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) { swipe.setRefreshing(refreshing); }

    public void setOnMoreListener(OnMoreListener listener) { onMoreListener = listener; }

    public void removeMoreListener() { onMoreListener = null; }

    public void setLoadingMore(boolean loadingMore) { isLoadingMore = loadingMore; }

    public void hideMoreProgress() {
        isLoadingMore = false;
        moreProgress.setVisibility(GONE);
    }

    public void hideProgress() {
        progress.setVisibility(GONE);
        recycler.setVisibility(VISIBLE);
    }
}
