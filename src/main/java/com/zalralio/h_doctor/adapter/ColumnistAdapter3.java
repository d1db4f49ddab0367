/*
 * Shows followed columns as fixed-width cells, two ninths of the screen wide, with an extra
 * leading cell that opens the subscribe screen. Adapter positions are one ahead of the list:
 * position 0 is the leading cell, and position n shows columnists.get(n - 1). getItemCount,
 * onBindViewHolder and the column click handler all apply this same offset. A column click opens a
 * web page, a column detail screen or a subject detail screen depending on the item's type fields,
 * and each click is passed to the analytics tracker.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.SubscribeActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * 描述：关注的专栏列表适配器，首项为添加关注入口
 */
public class ColumnistAdapter3 extends RecyclerView.Adapter {

    /**
     * Backing list without the leading cell, so its size is always one less than getItemCount.
     */
    private List<LYHColumnistItem> columnists;
    private static final int VIEW_TYPE_MORE = 1;
    private static final int VIEW_TYPE_COLUMN = 2;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Computed once in the constructor, in pixels; on a 1080 px wide screen this is 1080 * 2 / 9 =
     * 240.
     */
    private int columnWidth;


    public ColumnistAdapter3(Context context, List<LYHColumnistItem> columnists) {
        inflater = LayoutInflater.from(context);
        this.columnists = columnists;
        this.context = context;
        this.columnWidth = DisplayUtils.getScreenWidth(context) * 2 / 9;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the add entry, even when the list is empty, so an empty list still
        // shows one cell.
        if (position == 0) {
            return VIEW_TYPE_MORE;
        } else {
            return VIEW_TYPE_COLUMN;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MoreColumnViewHolder) {
            MoreColumnViewHolder viewHolder = ((MoreColumnViewHolder) holder);
            viewHolder.titleView.setText("添加关注");
            // The fixed label and gray color are reapplied on every bind rather than coming from
            // the layout.
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
        } else if (holder instanceof ColumnItemViewHolder) {
            ColumnItemViewHolder viewHolder = ((ColumnItemViewHolder) holder);
            // Subtract one for the leading cell; for example, position 1 shows the first
            // columnist.
            LYHColumnistItem columnItem = columnists.get(position - 1);
            viewHolder.iconContainer.setBackgroundResource(R.drawable.round_whitebg_stroke59e8e8ea_shape);
            GlideImageUtils.loadPicUrlNormalWithErrorBg(context, columnItem.url, viewHolder.iconView, R.drawable.glide_bg);
            viewHolder.nameView.setText(columnItem.name);
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_373747));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_MORE) {
            View contentView = inflater.inflate(R.layout.item_rcy_subsfrag_top_more_column, parent, false);
            return  new MoreColumnViewHolder(contentView);
        }
        View contentView = inflater.inflate(R.layout.item_rcy_subsfrag_top_column, parent, false);
        return  new ColumnItemViewHolder(contentView);
    }



    @Override
    public int getItemCount() {
        return columnists.size() + 1;
    }


    protected class MoreColumnViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;

        public MoreColumnViewHolder(View itemView) {
            super(itemView);
            // The layout's own width is kept when the value is not positive. Both holder types
            // apply the same width, so the cells line up.
            if (columnWidth > 0) {
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                lp.width = columnWidth;
                itemView.setLayoutParams(lp);
            }
            iconView = itemView.findViewById(R.id.iv);
            titleView = itemView.findViewById(R.id.tv);
            // Set once per holder when it is created; it needs no position because this cell
            // always opens the same screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, SubscribeActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    protected class ColumnItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private FrameLayout iconContainer;

        public ColumnItemViewHolder(View itemView) {
            super(itemView);
            if (columnWidth > 0) {
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                lp.width = columnWidth;
                itemView.setLayoutParams(lp);
            }
            iconView = itemView.findViewById(R.id.iv);
            nameView = itemView.findViewById(R.id.tv);
            iconContainer = itemView.findViewById(R.id.fl_ivcontainer);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the position at click time rather than at bind time, so a recycled
                    // holder opens the column it currently shows; the minus one undoes the
                    // leading-cell offset.
                    final LYHColumnistItem item = columnists.get(getAdapterPosition() - 1);
                    // 类型为 238 的专栏以网页方式打开
                    if(item.columnistType != null && item.columnistType.intValue() == 238){
                        // The base URL arrives through a callback, and the column ID is appended
                        // to it directly; for a returned string U and ID 42, the extra is U
                        // followed by 42.
                        AppNavigator.jumpWebDestPage(context, 88, new AppNavigator.UrlCallback() {
                            @Override
                            public void getUrl(String url) {
                                Intent intent= new Intent(context, NoBottomBarWebActivity.class);
                                intent.putExtra("url", url+item.ID);
                                context.startActivity(intent);
                            }
                        });
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        // Returns early so the tracker is not called a second time at the end of
                        // the method.
                        return;
                    }else{
                        // A null or empty itemType opens a plain column by columnId. Otherwise the
                        // item opens as a subject, with its id, name and picture URL passed as
                        // string extras.
                        if(TextUtils.isEmpty(item.itemType)){
                            Intent intent = new Intent(context, ColumnDetailActivity.class);
                            // The ID is sent as a decimal string, so 42 becomes "42".
                            intent.putExtra("columnId", "" + item.ID.intValue());
                            context.startActivity(intent);
                        }else{
                            Intent intent1 = new Intent(context, SubjectDetailActivity.class);
                            intent1.putExtra("eventId", ""+item.ID.intValue());
                            // String concatenation turns a null name or url into the text "null"
                            // instead of a missing extra.
                            intent1.putExtra("title",""+item.name);
                            intent1.putExtra("picurl",""+item.url);
                            context.startActivity(intent1);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
