/*
 * Shows a list that mixes section headers and course rows, with one extra footer row at the end
 * that reports loading state. Each entry of dataList is a String section key or an LYHDocumentItem
 * course, and getItemViewType picks the row type from the entry's runtime class; the position
 * after the last entry is always the footer. onCreateViewHolder inflates a layout for the type,
 * and onBindViewHolder casts the entry and passes it to the holder's bindData. Callers change
 * dataList themselves and then call updateList with whether more pages exist; this redraws every
 * row, and the footer text depends on that flag and on whether dataList is empty.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.Constant.NormalConstant;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.ArrayList;

public class OpenClassTab1PerTabListAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * values only need to differ from each other.
     */
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_FOOTER = 3;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Overwritten by each inflation, so it only ever refers to the most recently created row view.
     */
    private View inflatedView;
    /**
     * Raw list holding both String header keys and LYHDocumentItem rows in display order; its size
     * does not count the footer.
     */
    private ArrayList dataList;
    /**
     * Starts true, so the footer reads as loading until updateList(false) is called.
     */
    public boolean hasMore = true;

    public OpenClassTab1PerTabListAdapter(ArrayList dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEAD) {
            inflatedView = inflater.inflate(R.layout.item_openclasslist_head, parent, false);
            holder = new HeadHolder(inflatedView);
        } else if (viewType == TYPE_NORMAL) {
            inflatedView = inflater.inflate(R.layout.item_openclasslist_normal, parent, false);
            holder = new NormalHolder(inflatedView);
        } else if (viewType == TYPE_FOOTER) {
            View footerView = inflater.inflate(R.layout.loadmore_footview, parent, false);
            holder = new OpenClassTab1LoadMoreHolder(footerView);
        } else {
            inflatedView = inflater.inflate(R.layout.item_openclasslist_normal, parent, false);
            holder = new NormalHolder(inflatedView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            // This cast depends on getItemViewType having classified this position as a header
            // because the entry is a String.
            String typeString = (String) dataList.get(position);
            ((HeadHolder) holder).bindData(typeString);
        } else if (holder instanceof NormalHolder) {
            LYHDocumentItem item = (LYHDocumentItem) dataList.get(position);
            ((NormalHolder) holder).bindData(item);
        } else if (holder instanceof OpenClassTab1LoadMoreHolder) {
            ((OpenClassTab1LoadMoreHolder) holder).tipsView.setVisibility(View.VISIBLE);
            // With hasMore true and an empty list, no text is set, so the footer keeps whatever
            // text the layout or an earlier binding left in it.
            if (hasMore) {
                if (dataList.size() > 0) {
                    ((OpenClassTab1LoadMoreHolder) holder).tipsView.setText("正在加载更多...");
                }
            } else {
                if (dataList.size() > 0) {
                    ((OpenClassTab1LoadMoreHolder) holder).tipsView.setText("无更多内容");
                } else {
                    ((OpenClassTab1LoadMoreHolder) holder).tipsView.setText("暂无相关内容");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still yields one item: the footer alone.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check must come first, because the last position equals dataList.size() and
        // calling dataList.get on it would throw.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            // Any non-String entry is treated as a normal row and is cast to LYHDocumentItem when
            // bound.
            if (dataList.get(position) instanceof String) {
                return TYPE_HEAD;
            } else
                return TYPE_NORMAL;
        }
    }

    /**
     * Records whether more pages exist and redraws all rows, which refreshes the footer text
     * together with any list changes the caller already made.
     */
    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        this.notifyDataSetChanged();
    }

    /**
     * Binds a section header and decides whether a gap is shown above its title.
     */
    public class HeadHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        View gapView;

        public HeadHolder(View itemView) {
            super(itemView);
            gapView = itemView.findViewById(R.id.view_head_gap);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public void bindData(String str) {
            // The live header always hides its gap. The preview and all-courses headers hide it
            // only at position 0, so a section starting the list has no gap above it. A key
            // matching none of the three constants leaves the title and gap as an earlier binding
            // set them.
            if (TextUtils.equals(str, NormalConstant.Openclass_List_Tab1_TypeLive)) {
                titleView.setText("正在直播");
                gapView.setVisibility(View.GONE);
            } else if (TextUtils.equals(str, NormalConstant.Openclass_List_Tab1_TypePreview)) {
                titleView.setText("近期预告");
                if (getAdapterPosition() == 0) {
                    gapView.setVisibility(View.GONE);
                } else {
                    gapView.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals(str, NormalConstant.Openclass_List_Tab1_TypeCommon)) {
                titleView.setText("全部课程");
                if (getAdapterPosition() == 0) {
                    gapView.setVisibility(View.GONE);
                } else {
                    gapView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    class OpenClassTab1LoadMoreHolder extends RecyclerView.ViewHolder {

        private TextView tipsView;

        public OpenClassTab1LoadMoreHolder(View ItemView) {
            super(ItemView);
            tipsView = (TextView) ItemView.findViewById(R.id.tips);
        }
    }

    /**
     * masterNames is kept as a field but is reset at the start of each binding that has masters.
     */
    public class NormalHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView portraitView;
        private TextView descView;
        private TextView bottomTip1View;
        private TextView bottomTip2View;
        private TextView bottomTip3View;
        private View dividerView;
        private View gapTopView;
        private View gapBottomView;
        private String masterNames = "";

        public NormalHolder(View itemView) {
            super(itemView);
            portraitView = (ImageView) itemView.findViewById(R.id.iv_portrait);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descView = (TextView) itemView.findViewById(R.id.tv_desc);
            bottomTip1View = (TextView) itemView.findViewById(R.id.tv_bottom_tip1);
            bottomTip2View = (TextView) itemView.findViewById(R.id.tv_bottom_tip2);
            bottomTip3View = (TextView) itemView.findViewById(R.id.tv_bottom_tip3);
            dividerView = itemView.findViewById(R.id.divide);
            gapTopView = itemView.findViewById(R.id.gapview_top);
            gapBottomView = itemView.findViewById(R.id.gapview_bottom);
        }

        public void bindData(final LYHDocumentItem dataItem) {
            // The divider is hidden below the last data row and below a row that is followed by a
            // header. For dataList [live key, A, preview key, B], A at position 1 is followed by a
            // String and B at position 3 is last, so neither shows a divider. Reading position + 1
            // cannot go past the end, because the last row is handled by the first branch.
            if (getAdapterPosition() == dataList.size() - 1) {
                //是最后一个
                dividerView.setVisibility(View.GONE);
            } else {
                if (dataList.get(getAdapterPosition() + 1) instanceof String) {
                    //后一个是头
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
            }

            // When masters exist, the padding gaps are hidden and the first master's portrait is
            // shown, with a default image when its URL is empty.
            if (dataItem.masters != null && dataItem.masters.size() > 0) {
                gapTopView.setVisibility(View.GONE);
                gapBottomView.setVisibility(View.GONE);
                String portraitUrl = dataItem.masters.get(0).portraitUrl;
                if (StringUtils.isEmpty(portraitUrl)) {
                    ImageUtils.loadPicResNormal(context, R.drawable.iv_default_openclass, portraitView);
                } else {
                    ImageUtils.loadPicUrlNormal(context, portraitUrl, portraitView);
                }

                masterNames = "";
                // With several masters, the non-empty names are joined with "、" and hospitals are
                // left out. For example, names "A", "" and "B" give "A、B".
                if (dataItem.masters.size() > 1) {
                    for (int i = 0; i < dataItem.masters.size(); i++) {
                        if (!StringUtils.isEmpty(dataItem.masters.get(i).name)) {
                            if (!StringUtils.isEmpty(masterNames)) {
                                masterNames = masterNames + "、";
                            }
                            masterNames = masterNames + dataItem.masters.get(i).name;
                        }
                    }
                } else {
                    // With one master, the text is the name, two spaces, then the hospital. Either
                    // part is skipped when empty, so a missing name leaves only the hospital.
                    if (!StringUtils.isEmpty(dataItem.masters.get(0).name)) {
                        masterNames = dataItem.masters.get(0).name + "  ";
                    }
                    if (!StringUtils.isEmpty(dataItem.masters.get(0).hospital)) {
                        masterNames = masterNames + dataItem.masters.get(0).hospital;
                    }
                }
                descView.setText(masterNames);
            } else {
                gapTopView.setVisibility(View.VISIBLE);
                gapBottomView.setVisibility(View.VISIBLE);
                ImageUtils.loadPicResNormal(context, R.drawable.iv_default_openclass, portraitView);
                descView.setText("");
            }

            titleView.setText(dataItem.title);
            // All three tips are hidden before the status switch, so a recycled row does not keep
            // tips from its previous item.
            bottomTip1View.setVisibility(View.GONE);
            bottomTip2View.setVisibility(View.GONE);
            bottomTip3View.setVisibility(View.GONE);
            // Status 1 shows the start date in green, status 2 shows tip1 with the text it already
            // has, and status 3 shows the release time in gray. The L suffix makes the times
            // multiply by 1000 in long arithmetic before formatting.
            switch (dataItem.videoStatus) {
                case 1:
                    bottomTip2View.setText("直播日期  " + TimeUtil.translateDateType1(dataItem.startTime * 1000L));
                    bottomTip2View.setTextColor(context.getResources().getColor(R.color.text_color_green));
                    bottomTip2View.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    bottomTip1View.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    bottomTip2View.setText("" + TimeUtil.translateDateType2(dataItem.releaseTime * 1000L));
                    bottomTip2View.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                    bottomTip2View.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // The null check comes first because comparing a null wrapper with 0 would unbox it
            // and throw. For a status other than 1, 2 or 3, the rank keeps its previous colour.
            if (dataItem.openClassRank != null && dataItem.openClassRank != 0) {
                bottomTip3View.setText("第" + dataItem.openClassRank + "讲");
                if (dataItem.videoStatus == 1) {
                    bottomTip3View.setTextColor(context.getResources().getColor(R.color.text_color_green));
                } else if (dataItem.videoStatus == 2 || dataItem.videoStatus == 3) {
                    bottomTip3View.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                }
                bottomTip3View.setVisibility(View.VISIBLE);
            }

            // The listener is replaced at each binding and captures this row's item, so a recycled
            // view opens the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Without a detail URL the live screen opens; otherwise the detail screen
                    // opens and also receives the URL and title.
                    if (StringUtils.isEmpty(dataItem.documentDetailUrl)) {
                        //详情地址为空时进LiveActivity
                        intent = new Intent(context, LiveActivity.class);
                    } else {
                        intent = new Intent(context, LiveDetailActivity.class);
                        intent.putExtra("documentDetailUrl", dataItem.documentDetailUrl + "");
                        intent.putExtra("title", dataItem.title + "");
                    }
                    // docId has intValue called on it here, so it must be non-null when the row is
                    // clicked. All extras are passed as strings.
                    intent.putExtra("docId", dataItem.docId.intValue() + "");
                    intent.putExtra("status", dataItem.videoStatus + "");

                    //阅读量
                    intent.putExtra("readCount", (dataItem.readAmount + 1) + "");

                    context.startActivity(intent);
                }
            });
        }
    }
}
