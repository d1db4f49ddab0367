/*
 * Shows a paged list of event or subject cards followed by one footer row that reports loading
 * state. Every position except the last binds an LYHEventInfo through NormalHolder, and the last
 * position is always the footer. Callers change dataList and then call updateList with whether
 * more pages exist, which redraws all rows. Tapping a card opens the subject detail screen for
 * that event.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.List;

public class OpenClassTab2ListAdapter extends RecyclerView.Adapter {
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;

    private LayoutInflater inflater;
    private Context context;
    private View inflatedView;
    /**
     * Held by reference, so changes the caller makes become visible only after a notify call such
     * as updateList.
     */
    private List<LYHEventInfo> dataList;
    /**
     * Starts true, so the footer reads as loading until updateList(false) is called.
     */
    public boolean hasMore = true;

    public OpenClassTab2ListAdapter(List<LYHEventInfo> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_NORMAL) {
            inflatedView = inflater.inflate(R.layout.item_openclass_event, parent, false);
            holder = new NormalHolder(inflatedView);
        } else if (viewType == TYPE_FOOTER) {
            View footerView = inflater.inflate(R.layout.loadmore_footview, parent, false);
            holder = new OpenClassTab2LoadMoreHolder(footerView);
        } else {
            inflatedView = inflater.inflate(R.layout.item_openclass_event, parent, false);
            holder = new NormalHolder(inflatedView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalHolder) {
            ((NormalHolder) holder).bindData(dataList.get(position));
        } else if (holder instanceof OpenClassTab2LoadMoreHolder) {
            ((OpenClassTab2LoadMoreHolder) holder).tipsView.setVisibility(View.VISIBLE);
            // With more pages pending but no data yet, the footer text is left as the layout or an
            // earlier binding set it; with no more pages, an empty list gets the no-content text
            // instead of the end-of-list text.
            if (hasMore) {
                if (dataList.size() > 0) {
                    ((OpenClassTab2LoadMoreHolder) holder).tipsView.setText("正在加载更多...");
                }
            } else {
                if (dataList.size() > 0) {
                    ((OpenClassTab2LoadMoreHolder) holder).tipsView.setText("无更多内容");
                } else {
                    ((OpenClassTab2LoadMoreHolder) holder).tipsView.setText("暂无相关内容");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still yields one item.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position is the footer; every other position maps directly to dataList at
        // the same index.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        this.notifyDataSetChanged();
    }

    class OpenClassTab2LoadMoreHolder extends RecyclerView.ViewHolder {

        private TextView tipsView;

        public OpenClassTab2LoadMoreHolder(View ItemView) {
            super(ItemView);
            tipsView = (TextView) ItemView.findViewById(R.id.tips);
        }
    }

    public class NormalHolder extends RecyclerView.ViewHolder {
        private View itemRoot;
        private ImageView coverView;
        private TextView titleView;
        private TextView timeView;
        private TextView totalCountView;

        public NormalHolder(View v) {
            super(v);
            itemRoot = v;
            coverView = (ImageView) v.findViewById(R.id.im_desc);
            timeView = (TextView) v.findViewById(R.id.tv_time);
            totalCountView = (TextView) v.findViewById(R.id.tv_total_count);
            titleView = (TextView) v.findViewById(R.id.tv_title);
        }

        /**
         * The "" + prefix turns a null title into the text "null" instead of passing null to
         * setText.
         */
        public void bindData(final LYHEventInfo bean) {
            titleView.setText("" + bean.title);

            // A non-empty picture URL is loaded with a placeholder; otherwise a bundled drawable
            // is loaded, so a recycled cover always gets replaced.
            if (!StringUtils.isEmpty(bean.picurl)) {
                Glide.with(context)
                        .load(bean.picurl).placeholder(R.drawable.glide_bg)
                        .centerCrop()
                        .into(coverView);
            } else {
                Glide.with(context)
                        .load(R.drawable.glide_drawable).placeholder(R.drawable.glide_bg)
                        .centerCrop()
                        .into(coverView);
            }
            // The release time is multiplied by 1000 in long arithmetic before DateUtils formats
            // it.
            String time = DateUtils.getTime(bean.latestDocReleaseTime * 1000L, DateUtils.DATE_FORMAT);
            timeView.setText("" + time);
            // docCount has intValue called on it, so it must be non-null.
            totalCountView.setText("已更新" + bean.docCount.intValue() + "讲");
            // eventId has intValue called on it, so it must be non-null when the card is clicked.
            // The extras are strings, and a null picurl is passed as the text "null".
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SubjectDetailActivity.class);
                    intent.putExtra("eventId", "" + bean.eventId.intValue());
                    intent.putExtra("title", "" + bean.title);
                    intent.putExtra("picurl", "" + bean.picurl);
                    context.startActivity(intent);
                }
            });
        }
    }
}
