/*
 * A vertical letter index bar: it draws each letter in its own fixed-height row, turns a touch's Y
 * position into a row index, highlights that row and hands the letter to a listener, then tells
 * the listener to reset when the finger lifts or the gesture is cancelled. onTouchEvent and onDraw
 * share touchIndex: touch handling writes it and calls invalidate, and the next draw colours the
 * matching row. Row height comes from onSizeChanged, and the letters come from setLetters.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util.DisplayUtils;
import java.util.List;

/**
 *
 *  自定义快速索引导航条
 */

public class QuickIndexBar extends View {
    //索引字母
    private String[] letters = {};

    //控件的宽
    private int viewWidth;
    //控件的高
    private int viewHeight;

    /**
     * Height of one letter row in px, fixed at 24dp in onSizeChanged whatever the view's height;
     * drawing multiplies by it and touch mapping divides by it.
     */
    private float itemHeight;

    //当前触摸对应的索引
    private int touchIndex = -1;
    /**
     * One paint shared by every letter; onDraw resets its colour for each letter, so no colour
     * carries over between rows.
     */
    private Paint paint;

    //文字高度
    private float textHeight;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnLetterChangeListener getOnLetterChangeListener() {
        return onLetterChangeListener;
    }

    /**
     * Size and boldness are set before the font metrics are read, so textHeight (ceil of descent
     * minus ascent) matches the 14dp bold text that is drawn.
     */
    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setFakeBoldText(true);//加粗
        paint.setTextSize(DisplayUtils.dpToPx(14));
        paint.setAntiAlias(true);//设置抗锯齿，抗锯齿的意思就是看起来更过渡

        //得到文本的度量信息, paint需要先设置字体大小、类型等再获得文本度量信息才准确
        Paint.FontMetrics metrics = paint.getFontMetrics();
        //计算文本高度
        textHeight = (float) Math.ceil(metrics.descent - metrics.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        //将字母遍历出来，绘制其对应的文本
        for (int i = 0; i < letters.length; i++) {
            String text = letters[i];
            //得到文本的宽度
            float textWidth = paint.measureText(text);
            //计算绘制的起始点x和y
            float x = viewWidth / 2 - textWidth / 2;


            // Baseline is the row's centre plus half the text height, which centres the glyphs
            // vertically; for example itemHeight 72 and textHeight 40 put row 2's baseline at 36 +
            // 20 + 144 = 200.
            float y = itemHeight / 2 + textHeight / 2 + itemHeight * i;

            //触摸的时候，字母颜色变化
            if (touchIndex == i) {
                // Only the row equal to touchIndex gets the highlight colour; while touchIndex is
                // -1 or out of range, every row uses the normal colour.
                paint.setColor(Color.parseColor("#cd0070"));
            } else {
                paint.setColor(Color.parseColor("#454556"));
            }

            //需要绘制的文本，                                         绘制字母的起始点
            canvas.drawText(text, x, y, paint);
        }


    }
/*
w ：控件改变后的宽度
h ：控件改变后的高度
oldw ：控件改变前的宽度
oldh ：控件改变前的高度
*/
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Row height does not depend on h, so letters whose rows fall below the view's height are
        // drawn outside it and cannot be touched.
        itemHeight = DisplayUtils.dpToPx(24);
    }

    //onTouchEvent返回true才能接收到触摸事件

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move both map Y to a row by truncating: y 100 with itemHeight 72 gives row 1.
        // Because the cast truncates toward zero, y between -72 and 0 also gives row 0. An index
        // outside the letters is still stored but fires no callback, and every move event fires
        // the callback again even if the row is unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下时，触摸到的字母发亮
                touchIndex = (int) (event.getY() / itemHeight);
                //不断进行检查，防止数组越界
                if (touchIndex >= 0 && touchIndex <= letters.length - 1) {
                    if (onLetterChangeListener != null) {
                        //将触摸的字母发送出去
                        onLetterChangeListener.onLetterChange(letters[touchIndex]);
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                //检查点击区域
                touchIndex = (int) (event.getY() / itemHeight);
                if (touchIndex >= 0 && touchIndex <= letters.length - 1) {
                    if (onLetterChangeListener != null) {
                        //将触摸的字母发送出去
                        onLetterChangeListener.onLetterChange(letters[touchIndex]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //重置，不再发亮
                touchIndex = -1;
                if (onLetterChangeListener != null) {
                    //通知重置
                    onLetterChangeListener.onReset();
                }
                break;
        }

        /*
        1.触摸到字母，让当前字母变色
         2.手指抬起，颜色恢复
         3 根据Y的坐标算出字母索引
        */
        //刷新ondraw方法
        invalidate();
        // Returning true claims the gesture, so the later move and up events are delivered here.
        return true;
    }

    /**
     * A null or empty list is ignored and the earlier letters stay; otherwise the list is copied
     * into a new array and the bar redraws.
     */
    public void setLetters(List<String> letters) {
        if (letters != null && letters.size() > 0) {
            this.letters = letters.toArray(new String[letters.size()]);
            invalidate();
        }
    }

    /**
     * onLetterChange is called for each down or move that lands on a letter; onReset is called on
     * every up or cancel.
     */
    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
        void onReset();
    }
    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    /**
     * Holds at most one listener; while it is null, touches still highlight letters but nothing is
     * notified.
     */
    private OnLetterChangeListener onLetterChangeListener;
}
