/*
 * Pages through a RecyclerView adapter one item at a time. A PagerSnapHelper settles each scroll
 * on a single page, and an idle-state scroll listener turns the settled page into currentIndex and
 * an onPageSelected call. Auto-play is a single main-thread Runnable that scheduleAutoPlay
 * re-posts every AUTO_PLAY_INTERVAL milliseconds. It is re-posted only while autoPlaying is on,
 * the view is not paused and it is attached to a window. setAdapter, setAutoPlaying, onResume and
 * attaching reschedule it, and onPause and detaching cancel it.
 */
package net.milazo.android.ui.widget.banner.recycler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import net.milazo.android.ui.widget.banner.recycler.layout.BannerLayoutManager;

/**
 * A paged banner: a RecyclerView showing one page at a time, snapped into place, that can turn to
 * the next page on its own every few seconds (back to the first after the last) while playing and
 * not paused.
 */
public class BannerLayout extends FrameLayout {
    /**
     * Milliseconds between automatic page turns, so 4 seconds.
     */
    private static final int AUTO_PLAY_INTERVAL = 4000;

    private final RecyclerView recyclerView;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerLayoutManager layoutManager;
    private BannerLayoutManager.OnPageChangeListener onPageChangeListener;
    private boolean autoPlaying;
    private boolean paused;
    /**
     * Page last reported through select. The auto-play step counts from it, and the idle listener
     * reports only a page that differs from it.
     */
    private int currentIndex;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // With no adapter, a single page or auto-play stopped, the tick moves nothing. It
            // still calls scheduleAutoPlay below, which re-posts only while the play conditions
            // hold.
            if (adapter != null && adapter.getItemCount() > 1 && autoPlaying && !paused) {
                // Example: three pages with currentIndex 2 give (2 + 1) % 3 = 0, so the banner
                // wraps to the first page.
                int next = (currentIndex + 1) % adapter.getItemCount();
                if (next == 0) {
                    // Wrapping jumps back instead of animating across every page. The jump does
                    // not end in a settling scroll, so select(0) reports it here in place of the
                    // idle listener.
                    recyclerView.scrollToPosition(0);
                    select(0);
                } else {
                    // Forward moves animate, and currentIndex is updated later by the idle
                    // listener once the snap settles.
                    recyclerView.smoothScrollToPosition(next);
                }
            }
            scheduleAutoPlay();
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layoutManager = new BannerLayoutManager(context, RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only at rest is the page final. The snap view is the page PagerSnapHelper
                    // lined up, and its adapter position becomes current unless it already is, so
                    // settling on the same page reports nothing.
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        int position = layoutManager.getPosition(snapView);
                        if (position != RecyclerView.NO_POSITION && position != currentIndex) {
                            select(position);
                        }
                    }
                }
            }
        });
    }

    private void select(int position) {
        currentIndex = position;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // A new adapter starts from its first page, and the pending tick is replaced so the
        // interval restarts.
        currentIndex = 0;
        recyclerView.setAdapter(adapter);
        scheduleAutoPlay();
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setOnPageChangeListener(BannerLayoutManager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setOrientation(int orientation) {
        // The field is replaced along with the RecyclerView's manager because the idle listener
        // calls findSnapView and getPosition on the field.
        layoutManager = new BannerLayoutManager(getContext(), orientation);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Brings the current page into place and reports it as selected.
     */
    public void smoothScrollToPosition() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        recyclerView.smoothScrollToPosition(currentIndex);
        // Reported at once without waiting for the scroll to settle. The idle listener then sees
        // the same index and stays silent.
        select(currentIndex);
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        scheduleAutoPlay();
    }

    public void onPause() {
        // The flag keeps scheduleAutoPlay from posting until onResume clears it.
        paused = true;
        handler.removeCallbacks(autoPlayTask);
    }

    public void onResume() {
        // Only undoes a pause; a resume without an earlier pause leaves the timer as it is.
        if (paused) {
            paused = false;
            scheduleAutoPlay();
        }
    }

    private void scheduleAutoPlay() {
        // Removing first keeps at most one tick queued however often this is called, since this is
        // the only place that posts it.
        handler.removeCallbacks(autoPlayTask);
        // Before attachment this posts nothing; onAttachedToWindow schedules again.
        if (autoPlaying && !paused && isAttachedToWindow()) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending tick so no page turn runs for a detached view; reattaching
        // reschedules.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }
}
