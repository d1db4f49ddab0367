/*
 * A LinearLayout dragged around as a window: every touch goes to a GestureDetector, which sends a
 * tap to the optional ClickListener and turns scrolls into WindowManager position updates. onDown
 * stores the raw touch point, and each onScroll moves the window by the distance from that point,
 * then makes the current point the new reference. onScroll casts its layout params to
 * WindowManager.LayoutParams, so the view must be added through WindowManager.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class BaseFloatingView extends LinearLayout implements GestureDetector.OnGestureListener {
   private GestureDetector gestureDetector;
    private float downRawX;
    private float downRawY;
    private WindowManager.LayoutParams layoutParams;
    protected final Context context;
    protected final WindowManager windowManager;
    ClickListener clickListener;
    public interface ClickListener{
        void onclick();

    }

    public BaseFloatingView(Context context) {
        this(context,null);
    }

    public BaseFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context= context;
        this.gestureDetector=new GestureDetector(context,this);
        windowManager= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public boolean onDown(MotionEvent e) {
       downRawX=e.getRawX();
       downRawY=e.getRawY();
        // Returning true here makes onTouchEvent report the down event as handled, so the detector
        // keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (clickListener!=null) {
            clickListener.onclick();

        }

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The params are fetched on the first scroll and cached; later updates change this same
        // object.
        if (layoutParams== null) {
            layoutParams = (WindowManager.LayoutParams) getLayoutParams();

        }
        float curX=e2.getRawX();
        float curY=e2.getRawY();
        float xOffset=curX-downRawX;
        float yOffset=curY-downRawY;
        // x moves against the finger while y follows it: a 10 px drag to the right lowers x by 10,
        // and a 10 px drag down raises y by 10.
        layoutParams.x= (int) (layoutParams.x-xOffset);
        layoutParams.y= (int) (layoutParams.y+yOffset);
        windowManager.updateViewLayout(this,layoutParams);
        // Moving the reference point keeps each offset incremental; without it, the whole distance
        // since onDown would be added again on every scroll event.
        downRawX=curX;
        downRawY=curY;

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
