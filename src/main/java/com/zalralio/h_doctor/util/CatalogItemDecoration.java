/*
 * Draws grouped section headers for a RecyclerView whose items are grouped by parentCatalogTitle.
 * getItemOffsets leaves a headerHeight gap above the first item of each group. onDraw paints a
 * background band and the group title into that gap, and onDrawOver paints a pinned band at the
 * top for the first visible item's group. All three read the same items list, which setList swaps,
 * and they share one Paint and one Rect that each draw call overwrites. onDrawOver casts the
 * layout manager, so the list must use a LinearLayoutManager.
 */
package com.zalralio.h_doctor.util;

import app.util.DisplayUtils;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHChemoBookPlanInfo;

import java.util.List;

public class CatalogItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    /**
     * Height in pixels of each reserved gap and header band, converted from 30dp; at a display
     * density of 3 it is 90 px.
     */
    private int headerHeight;
    private Rect textBounds;
    private List<LYHChemoBookPlanInfo> items;
    private static int BG_COLOR = Color.parseColor("#F4F1FC");
    private static int TEXT_COLOR = Color.parseColor("#85858D");
    /**
     * Static, so each new instance reassigns TEXT_SIZE and TEXT_PADDING for every instance.
     */
    private static int TEXT_SIZE;
    private static int TEXT_PADDING;

    public CatalogItemDecoration(Context context, List<LYHChemoBookPlanInfo> songs) {
        this.items = songs;
        this.paint = new Paint();
        this.textBounds = new Rect();
        Resources resources = context.getResources();
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                resources.getDisplayMetrics());
        TEXT_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                resources.getDisplayMetrics());
        // Extra x offset added to the item's left padding wherever a title is drawn.
        TEXT_PADDING = DisplayUtils.dpToPx(0);
        paint.setTextSize(TEXT_SIZE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int adapterPosition = params.getViewLayoutPosition();
        if (adapterPosition > RecyclerView.NO_POSITION) {
            // Positions past the end of items get no gap, for example when the adapter holds more
            // rows than this list, and onDraw skips them the same way.
            if (adapterPosition >= items.size()) {
                outRect.set(0,0,0,0);
                return;
            }
            // A gap is reserved at position 0 and wherever the title differs from the previous
            // item's title. Titles A, A, B give positions 0 and 2 a headerHeight top offset and
            // position 1 none. TextUtils.equals counts two null titles as equal, so they form one
            // group.
            if (adapterPosition == 0) {
                //如果是第一个要设置空出头部位置
                //将其下移，顶部空出高度
                outRect.set(0, headerHeight, 0, 0);
            } else if (!TextUtils.equals(items.get(adapterPosition).parentCatalogTitle,
                    items.get(adapterPosition-1).parentCatalogTitle)) {
                //如果当前跟前一个条目不是同一个（分）组，则需要空出头部位置
                outRect.set(0, headerHeight, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Bands span the RecyclerView's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int adapterPosition = params.getViewLayoutPosition();
            // Uses the same range check and group-start test as getItemOffsets, so a band is drawn
            // only into a gap that was reserved.
            if (adapterPosition > RecyclerView.NO_POSITION && adapterPosition < items.size()) {
                // 第一个条目
                if (adapterPosition == 0) {
                    drawHeader(c, left, right, child, params, adapterPosition);
                }
                // 或检查是否是不同组的开始
                else {
                    if (!TextUtils.equals(items.get(adapterPosition).parentCatalogTitle,
                            items.get(adapterPosition - 1).parentCatalogTitle)) {
                        drawHeader(c, left, right, child, params, adapterPosition);
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //绘制可见项现有的标头
        int pos = ((LinearLayoutManager) parent.getLayoutManager())
                .findFirstVisibleItemPosition();
        // Nothing is pinned when the list is empty or no item is visible, which
        // findFirstVisibleItemPosition reports as NO_POSITION (-1).
        if(items == null || items.size() == 0 || pos < 0 || pos >= items.size()) {
            return;
        }
        String tag = items.get(pos).parentCatalogTitle;
        // The holder is needed only for its itemView's left padding, which sets the title's x.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos);
        if (holder == null) {
            return;
        }
        View itemView = holder.itemView;
        //绘制固定标题背景
        paint.setColor(BG_COLOR);
        // The band is drawn after the items, at a fixed place below the top padding, so it covers
        // the top headerHeight pixels whatever has scrolled under it.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + headerHeight, paint);
        //绘制文本
        paint.setColor(TEXT_COLOR);
        paint.getTextBounds(tag, 0, tag.length(), textBounds);
        // The baseline is the band's bottom minus (headerHeight/2 - textHeight/2). With
        // headerHeight 90 and a text height of 30 it sits 30 px above the bottom, which roughly
        // centres the glyphs.
        c.drawText(tag, itemView.getPaddingLeft()+TEXT_PADDING, 
                parent.getPaddingTop()+headerHeight-(headerHeight/2-textBounds.height()/2), paint);

    }

    /**
     * Only replaces the reference; offsets and bands follow the new list from the next layout and
     * draw passes.
     */
    public void setList(List<LYHChemoBookPlanInfo> songs) {
        this.items = songs;
    }

    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int adapterPosition) {
        //绘制标题背景
        paint.setColor(BG_COLOR);
        // The band runs from headerHeight above the child's top margin down to that margin, which
        // is exactly the area getItemOffsets reserved.
        c.drawRect(left, child.getTop() - params.topMargin - headerHeight,
                right, child.getTop() - params.topMargin, paint);
        //绘制文本
        paint.setColor(TEXT_COLOR);
        // The title is measured into the shared textBounds first, and the baseline then uses the
        // same centring as onDrawOver.
        paint.getTextBounds(items.get(adapterPosition).parentCatalogTitle, 0, items.get(adapterPosition).parentCatalogTitle.length(), textBounds);
        c.drawText(items.get(adapterPosition).parentCatalogTitle, child.getPaddingLeft()+TEXT_PADDING,
                child.getTop() - params.topMargin - (headerHeight/2-textBounds.height()/2), paint);
    }

}
