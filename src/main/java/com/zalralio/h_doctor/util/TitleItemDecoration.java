/*
 * Draws group headers for a RecyclerView whose items carry a parentCatalogTitle, plus a pinned
 * header for the group at the top. getItemOffsets reserves titleHeight pixels above position 0 and
 * above each item whose title differs from the previous item's. onDraw fills that band with a
 * background and the title, and onDrawOver paints the first visible item's title across the list's
 * top padding, over the content. All three callbacks index dataList by layout position, so the
 * list must match the adapter's data and be replaced through setList when that changes. onDrawOver
 * casts the layout manager to LinearLayoutManager.
 */
package com.zalralio.h_doctor.util;

import app.util.DisplayUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.zalralio.h_doctor.models.LYHChemoBookPlanInfo;

import java.util.List;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * onDrawOver returns early when this is null or empty; the other two callbacks read it
     * directly.
     */
    private List<LYHChemoBookPlanInfo> dataList;

    /**
     * Shared by background and text drawing, so its color is set again before each use.
     */
    private Paint paint;
    /**
     * Reused to measure the title's height for vertical centering.
     */
    private Rect textBounds;
    private Context context;

    //头部偏移的高度
    private int titleHeight;

    //头部背景颜色
    private static int titleBackgroundColor = Color.parseColor("#f4f4fa");
    //头部文字颜色
    private static int titleTextColor = Color.parseColor("#6f6f7a");
    //头部文字大小
    private static int titleTextSize;
    //头部文字左边的间距
    private static int titlePadding;


    public TitleItemDecoration(Context context, List<LYHChemoBookPlanInfo> list) {
        this.context = context;
        dataList = list;
        paint = new Paint();
        textBounds = new Rect();

        // 30 dp converted to pixels for the current density, e.g. 90 px at density 3.
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.getResources().getDisplayMetrics());
        // 16 sp scaled by density and font scale, then truncated to int.
        titleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        titlePadding = DisplayUtils.dip2px(context, 10);


        paint.setTextSize(titleTextSize);
        paint.setAntiAlias(true);
    }

    /**
     * Only swaps the reference and requests no redraw; new headers appear when the list next lays
     * out.
     */
    public void setList(List<LYHChemoBookPlanInfo> list) {
        dataList = list;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Header bands span the list's width inside its horizontal padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Only attached children are visited, so only headers on screen are drawn.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // A negative layout position is skipped.
            if(position > -1){
                if(position == 0){
                    drawTitle(c, left, right, view, params, position);
                }else{
                    // pre holds this item's title and cur the previous item's; TextUtils.equals
                    // treats two nulls as equal.
                    String pre = dataList.get(position).parentCatalogTitle;
                    String cur = dataList.get(position - 1).parentCatalogTitle;
                    if(!TextUtils.equals(pre,cur)){
                        drawTitle(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    private void drawTitle(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        paint.setColor(titleBackgroundColor);
        // The band fills exactly the offset reserved by getItemOffsets, directly above the item's
        // top margin.
        c.drawRect(left, view.getTop() - params.topMargin - titleHeight, right, view.getTop() - params.topMargin, paint);

        paint.setColor(titleTextColor);
        paint.getTextBounds(dataList.get(position).parentCatalogTitle, 0, dataList.get(position).parentCatalogTitle.length(), textBounds);
        // The baseline sits titleHeight/2 − textHeight/2 above the band's bottom. With titleHeight
        // 90 and text height 40 that is 25 px up, which centers the glyphs. x comes from the item
        // view's own left padding plus titlePadding.
        c.drawText(dataList.get(position).parentCatalogTitle, view.getPaddingLeft() + titlePadding, view.getTop() - params.topMargin - (titleHeight / 2 - textBounds.height() / 2), paint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //获取RecyclerView 当前可见的第一个条目
        int position = ((LinearLayoutManager) (parent.getLayoutManager())).findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition is negative when nothing is visible, and then nothing is
        // drawn.
        if (dataList == null || dataList.size() == 0 || position < 0) {
            return;
        }

        //根据当前第一个可见的条目的位置，拿到这个组名
        String textLine = dataList.get(position).parentCatalogTitle;

        //获取 可见的第一张View
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        // Without a holder for that position, no pinned header is drawn this frame.
        if (holder == null) {
            return;
        }
        View itemView = holder.itemView;

        //画出条目顶部的 TextView 背景
        paint.setColor(titleBackgroundColor);
        // Drawn over the items at the list's top padding, so it stays fixed while items scroll
        // beneath it.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight, paint);
        paint.setColor(titleTextColor);
        paint.getTextBounds(textLine, 0, textLine.length(), textBounds);
        // The same centering formula, applied inside the pinned band.
        c.drawText(textLine, itemView.getPaddingLeft() + titlePadding, parent.getPaddingTop() +titleHeight - (titleHeight / 2 - textBounds.height() / 2), paint);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default implementation zeroes outRect, so a negative position ends with no offset.
        super.getItemOffsets(outRect, view, parent, state);

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position > -1) {
            if(position == 0){
                // Reserves the band that onDraw fills.
                outRect.set(0, titleHeight, 0, 0);
            }else {
                String pre = dataList.get(position).parentCatalogTitle;
                String cur = dataList.get(position - 1).parentCatalogTitle;
                if(!TextUtils.equals(pre,cur)){
                    outRect.set(0, titleHeight, 0, 0);
                }else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }

}
