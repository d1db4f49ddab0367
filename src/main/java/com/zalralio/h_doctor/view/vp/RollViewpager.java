/*
 * Auto-rotating ViewPager that moves forward one page every four seconds on the main thread and
 * keeps an optional title view and dot indicators in step with the selected page. Positions are
 * turned into real page indices as position modulo pageCount, so setPageCount, setRollGuidePoint
 * and setRollVpTitles should be called before paging for titles and dots to update. Touching the
 * pager stops the timer, and releasing or cancelling the touch restarts it, while a short, still
 * tap is reported as a page click. As a lifecycle observer it stops on pause and destroy and
 * restarts on every resume except the first, which leaves the first start to startScroll.
 */
package com.zalralio.h_doctor.view.vp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import net.milazo.app.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RollViewpager extends ViewPager implements LifecycleObserver {

    /**
     * Last selected adapter position; the timer goes to currentPage + 1, and the old dot is found
     * from it before it is overwritten.
     */
    private int currentPage = 0;
    /**
     * Number of real pages; while it is 0, title and indicator updates are skipped.
     */
    private int pageCount;
    private TextView titleView;
    private List<String> titles;
    private List<ImageView> indicatorViews;
    private int lastPage;
    private Disposable scrollDisposable;
    /**
     * Makes onResume skip the first resume, so only a resume after a pause restarts rotation on
     * its own.
     */
    private boolean firstResume=true;
    public RollViewpager(Context context) {
        // Delegates so the listeners are installed once, in the two-argument constructor.
        this(context,null);
    }

    private void initListeners(Context context) {
        this.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (titleView != null && titles != null && titles.size() > 0 && pageCount > 0) {
                    // Example: with pageCount 3, position 7 shows titles.get(1).
                    titleView.setText(titles.get(position % pageCount));
                }
                if (indicatorViews != null && indicatorViews.size() > 0 && pageCount > 0) {
                    // The previous dot must be reset before currentPage is replaced by the new
                    // position.
                    indicatorViews.get(currentPage % pageCount).setImageResource(R.drawable.adv_indicator_dot_unselected_shape);
                    indicatorViews.get(position % pageCount).setImageResource(R.drawable.adv_indicator_dot_selected_shape);
                }
                currentPage = position;
                if (onPageShowListener != null) {
                    int pageIndex = position % pageCount;
                    onPageShowListener.showPage(pageIndex);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The down position and time are kept so that ACTION_UP can tell a tap
                        // from a swipe.
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        downTime = System.currentTimeMillis();
                        // Stops the timer so it cannot change page while the user is dragging.
                        stopScroll();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        startScroll();
                        break;
                    case MotionEvent.ACTION_UP:
                        int upX = (int) event.getX();
                        int upY = (int) event.getY();
                        int uxx = Math.abs(upX - downX);
                        int uyy = Math.abs(upY - downY);
                        // a short tap without movement counts as a click
                        if (uxx <= 10 && uyy <= 10 &&
                                (System.currentTimeMillis() - downTime < 500)) {
                            if (onPageClickedListener != null) {
                                int pageIndex = (getCurrentItem() % pageCount);
                                onPageClickedListener.pageClicked(pageIndex);
                            }
                        }

                        startScroll();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to ViewPager, so swipes still work.
                return false;
            }
        });
    }

    /**
     * These methods only run once the view is added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy(){
        stopScroll();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause(){
        stopScroll();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume(){
        if (!firstResume)
            startScroll();
        firstResume=false;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop(){

    }



    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private OnPageClickListener onPageClickedListener;
    private int downX;
    private int downY;
    private long downTime;
    private OnPageShowListener onPageShowListener;


    public interface OnPageClickListener {
        void pageClicked(int paramInt);
    }

    public interface OnPageShowListener {
        void showPage(int pos);
    }

    public void setOnPageClicked(OnPageClickListener click) {
        onPageClickedListener = click;
    }

    public void setOnPageShow(OnPageShowListener showPage) {
        onPageShowListener = showPage;
    }



    public RollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners(context);
    }

    public void setPageCount(int count) {
        pageCount = count;
    }
    public void setRollGuidePoint(List<ImageView> guidePoint) {
        indicatorViews = guidePoint;
    }
    public void setRollVpTitles(TextView titleView, List<String> titles) {
        this.titleView = titleView;
        this.titles = titles;
    }

    public void startScroll() {
        // Any running timer is disposed first so that repeated calls never leave two timers
        // advancing the page.
        if (scrollDisposable!=null&&!scrollDisposable.isDisposed()){
            scrollDisposable.dispose();
            scrollDisposable=null;
        }
        // The first tick comes four seconds after subscribing, and the ticks are moved to the main
        // thread because setCurrentItem changes views.
        Observable.interval(4,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription so stopScroll and the next startScroll can cancel
                        // it.
                        scrollDisposable=d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                          setCurrentItem(currentPage+1,true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void stopScroll() {
        if (scrollDisposable!=null&&!scrollDisposable.isDisposed()){
            scrollDisposable.dispose();
            scrollDisposable=null;
        }

    }
}
