/*
 * Feeds a RecyclerView with document cards followed by one footer row that shows the loading
 * state. getItemCount adds one slot past the list, getItemViewType marks that last slot as the
 * footer, and onAttachedToRecyclerView makes it fill a whole grid row. onCreateViewHolder stores
 * the parent's Context, which onBindViewHolder and the card click both rely on, so the Context
 * field stays null until the first holder is created. Callers switch the footer text through
 * setFootHint or updateList, and only updateList redraws the rows at once.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHDocumentPriceDetail;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class RcyPPTDeatilListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, not from the constructor argument; it is used
     * for image loading, colors and starting the detail screen.
     */
    private Context context;
    private List<LYHDocumentItem> items;
    /**
     * When 1, the whole price section is hidden; any other value shows prices.
     */
    private int mode;
    private final RelativeLayout.LayoutParams itemLayoutParams;
    /**
     * Starts true, so the footer reads as loading until a caller reports otherwise.
     */
    private boolean loading = true;

    /**
     * 0正常的Item类型
     * 1底部FootView的Item类型
     */
    public enum Item_Type {
        /**
         * View types are the ordinals of these constants; getItemViewType returns only NORMAL and
         * FOOT, and any other type value, NODATA included, gets the fallback layout in
         * onCreateViewHolder.
         */
        RECYCLEVIEW_ITEM_NORMAL,
        RECYCLEVIEW_ITEM_TYPE_FOOT,
        RECYCLEVIEW_ITEM_TYPE_NODATA,
    }


    public RcyPPTDeatilListAdapter(List<LYHDocumentItem> items, int mode, Context context) {
        this.items = items;
        this.mode = mode;
        int lrMargin = 24;
        int centerMargin = 20;
        // Half the screen width after the side and middle margins: on a 1080px screen at density
        // 3, 24dp and 20dp are 72px and 60px, giving (1080 - 72 - 60) / 2 = 474px, and the height
        // spec below uses 474 / 2 = 237px.
        int w = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, lrMargin) - DisplayUtils.dip2px(context, centerMargin)) / 2;
        int itemWidth = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int itemHeight = View.MeasureSpec.makeMeasureSpec(w / 2, View.MeasureSpec.EXACTLY);
        itemLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
    }


    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still yields a count of 1, with the
        // footer at position 0.
        return items.size() + 1;
    }

    /**
     * 根据位置来生成不同类型的Item
     */
    @Override
    public int getItemViewType(int position) {
        // The footer sits exactly at index items.size(), right after the last document.
        if (position == items.size()) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_FOOT.ordinal();
        } else {
            return Item_Type.RECYCLEVIEW_ITEM_NORMAL.ordinal();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only grid layouts get the span rule; in a linear layout each row already spans the full
        // width.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            //关键是这句设置宽度的代码，position就是item的索引值
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //如果你是底部Item，那么你就的独占一行，你不是底部Item，你就占1个。
                    return position == items.size() ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 给item里面的控件设置值，
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type decides the branch: document cards read items at position, while the
        // footer position is never used to index the list.
        if (holder instanceof PptItemViewHolder) {
            LYHDocumentItem item = items.get(position);
            PptItemViewHolder pptItemViewHolder = (PptItemViewHolder) holder;
            GlideImageUtils.loadPicUrlCenterCrop(context, item.picUrl, pptItemViewHolder.cover);
            pptItemViewHolder.title.setText(item.title);
            // Every branch sets visibility explicitly because RecyclerView reuses holders that
            // were bound for other items.
            if (mode == 1) {
                pptItemViewHolder.priceSection.setVisibility(View.GONE);
            } else {
                pptItemViewHolder.priceSection.setVisibility(View.VISIBLE);
                pptItemViewHolder.originalPrice.setVisibility(View.VISIBLE);
                pptItemViewHolder.eventLabel.setVisibility(View.GONE);
                pptItemViewHolder.currentPrice.setVisibility(View.VISIBLE);
                LYHDocumentPriceDetail detail = item.priceDetail;
                // isActivity is boxed and may be null; null counts as no event. With an event, the
                // current price is hidden and the event label is shown in its place.
                if (item.isActivity != null && item.isActivity.intValue() == 1) {
                    pptItemViewHolder.currentPrice.setVisibility(View.GONE);
                    pptItemViewHolder.eventLabel.setVisibility(View.VISIBLE);
                    pptItemViewHolder.originalPrice.setText((int) detail.originalPrice + "积分");
                    // The strike-through is applied only to a nonzero original price. setFlags
                    // replaces the whole flag set, so the else branch also drops anti-aliasing.
                    if (detail.originalPrice != 0) {
                        pptItemViewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } else {
                        pptItemViewHolder.originalPrice.getPaint().setFlags(0);
                    }
                    pptItemViewHolder.originalPrice.setVisibility(View.VISIBLE);
                } else {
                    // Status 0 shows the original price in red with no strike; 1 strikes it and
                    // adds a green 限时免费; 2 strikes it and shows the promotional price in red.
                    // Prices are cast to int, so 12.9 shows as 12积分.
                    switch (detail.promotionalStatus.intValue()) {
                        case 0:
                            pptItemViewHolder.originalPrice.setText((int) detail.originalPrice + "积分");
                            pptItemViewHolder.originalPrice.setTextColor(context.getResources().getColor(R.color.red));
                            pptItemViewHolder.originalPrice.getPaint().setFlags(0);
                            pptItemViewHolder.currentPrice.setVisibility(View.GONE);
                            break;
                        case 1:
                            pptItemViewHolder.originalPrice.setText((int) detail.originalPrice + "积分");
                            pptItemViewHolder.originalPrice.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                            pptItemViewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            pptItemViewHolder.currentPrice.setText("限时免费");
                            pptItemViewHolder.currentPrice.setTextColor(context.getResources().getColor(R.color.text_color_green));
                            pptItemViewHolder.currentPrice.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            pptItemViewHolder.originalPrice.setText((int) detail.originalPrice + "积分");
                            pptItemViewHolder.originalPrice.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                            pptItemViewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            pptItemViewHolder.currentPrice.setText((int) detail.promotionalPrice + "积分");
                            pptItemViewHolder.currentPrice.setTextColor(context.getResources().getColor(R.color.red));
                            pptItemViewHolder.currentPrice.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // While loading with an empty list, the footer keeps the text from its inflated
            // layout. Once loading ends, an empty list shows 暂无内容 and a non-empty one shows 无更多内容.
            if (loading) {
                if (items.size() > 0) {
                    footHolder.tipsText.setText("正在加载更多...");
                }
            } else {
                if (items.size() > 0) {
                    footHolder.tipsText.setText("无更多内容");
                } else {
                    footHolder.tipsText.setText("暂无内容");
                }
            }
        }
    }


    /**
     * 创建ViewHolder，返回每个item的布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView creates a holder before binding it, so onBindViewHolder sees this Context
        // already set.
        context = parent.getContext();
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_NORMAL.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_ppt_detail, parent, false);
            return new PptItemViewHolder(v);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_FOOT.ordinal()) {
            View foot = LayoutInflater.from(context).inflate(R.layout.loadmore_footview, parent, false);
            return new FootViewHolder(foot);
        } else {
            View last = LayoutInflater.from(context).inflate(R.layout.home_item_type_unknow, parent, false);
            return new UnknownViewHolder(last);
        }
    }

    /**
     * Only changes the flag, so the footer text updates at its next bind; updateList instead
     * rebinds every row.
     */
    public void setFootHint(boolean isLoading) {
        loading = isLoading;
    }

    public void updateList(boolean isLoading) {
        loading = isLoading;
        notifyDataSetChanged();
    }

    /**
     * 功能: 底部刷新控件  FootViewHolder
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        private TextView tipsText;

        public FootViewHolder(View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tips);
        }
    }

    public class UnknownViewHolder extends RecyclerView.ViewHolder {

        public UnknownViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     *  PPT 每一项
     */
    public class PptItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView cover;
        public TextView title;
        public TextView originalPrice, currentPrice;
        public TextView eventLabel;
        public RelativeLayout priceSection;

        public PptItemViewHolder(View itemView) {
            super(itemView);
            // The holder is its own click listener, so one listener serves every item bound into
            // it.
            itemView.setOnClickListener(this);
            cover = itemView.findViewById(R.id.iv_ppt_item);
            title = itemView.findViewById(R.id.tv_ppt_item_content);
            originalPrice = itemView.findViewById(R.id.tv_ppt_item_original_integral);
            currentPrice = itemView.findViewById(R.id.tv_ppt_item_current_price);
            eventLabel = itemView.findViewById(R.id.tv_ppt_item_event);
            priceSection = itemView.findViewById(R.id.rl_ppt_item_price_section);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            Intent intent = new Intent(context, PPTSynopsisActivity.class);
            // The position is read at click time so a card that has moved opens the right
            // document. NO_POSITION appears while the item is being removed or is waiting for a
            // layout pass, and then no screen opens.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                intent.putExtra("loadUrl", items.get(position).documentDetailUrl);
                context.startActivity(intent);
            }
            // Analytics tracking runs whether or not a screen was opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
