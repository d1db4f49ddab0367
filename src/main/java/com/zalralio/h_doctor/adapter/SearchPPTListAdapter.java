/*
 * Lists search results as cards followed by one footer row that shows the loading state, in a grid
 * where the footer fills a whole row. The constructor fixes the cover size once.
 * SearchItemViewHolder.bindData applies that size, renders the title and price, and attaches a
 * click listener that records analytics and opens a screen chosen by mode. The Context field is
 * set in onCreateViewHolder and read by bindData and the click handler. setFootHint and updateList
 * switch the footer text, and only updateList redraws.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.search.SearchResultsItem;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.NewsSearchActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class SearchPPTListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until onCreateViewHolder runs; the click handler checks for null before using it.
     */
    private Context context;
    private List<LYHSearchItem> items;
    /**
     * Both the price display and the click target depend on this value, and it is also sent as the
     * analytics module string, for example "32768".
     */
    private int mode;
    private int itemHeight;
    private final int itemWidth;
    /**
     * Passed unchanged into each click's analytics record.
     */
    private String searchTerms;
    private boolean loading = true;

    /**
     * 0正常的Item类型
     * 1底部FootView的Item类型
     */
    public enum Item_Type {
        RECYCLEVIEW_ITEM_NORMAL,
        RECYCLEVIEW_ITEM_TYPE_FOOT,
        RECYCLEVIEW_ITEM_TYPE_NODATA,
    }


    public SearchPPTListAdapter(List<LYHSearchItem> items, int mode, Context context, String searchTerms) {
        this.items = items;
        this.mode = mode;
        this.searchTerms = searchTerms;
        int lrMargin = 40;
        int centerMargin = 10;
        // Half the screen after margins: on a 1080px screen at density 3, 40dp and 10dp become
        // 120px and 30px, so itemWidth = (1080 - 120 - 30) / 2 = 465 and itemHeight = 232 after
        // integer division.
        itemWidth = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(lrMargin) - DisplayUtils.dpToPx(centerMargin)) / 2;
        itemHeight = itemWidth / 2;
    }

    /**
     * Treats price as hundredths: 300 gives "3", while 250 gives "2.5" through double division. A
     * negative value such as -150 gives "-1.5" because Java's remainder keeps the sign.
     */
    private String formatPrice(int price) {
        int t = price % 100;
        if (t == 0) {
            return "" + price / 100;
        } else {
            return "" + price * 1.0 / 100;
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty result list still counts 1.
        return items.size() + 1;
    }

    /**
     * 根据位置来生成不同类型的Item
     */
    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return Item_Type.RECYCLEVIEW_ITEM_TYPE_FOOT.ordinal();
        } else {
            return Item_Type.RECYCLEVIEW_ITEM_NORMAL.ordinal();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a grid layout gets the span rule, so the footer takes the full span count while
        // each result takes one cell.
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
        // Results hand all binding to the holder and pass the position so the click handler can
        // report where the result sat.
        if (holder instanceof SearchItemViewHolder) {
            LYHSearchItem searchItem = items.get(position);
            SearchItemViewHolder pptItemViewHolder = (SearchItemViewHolder) holder;
            pptItemViewHolder.bindData(searchItem, position);
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // With loading true and an empty list, the text from the inflated layout stays. After
            // loading ends, the footer shows 已显示全部 or 暂无内容, depending on whether any results
            // exist.
            if (loading) {
                if (items.size() > 0) {
                    footHolder.tipsText.setText("正在加载更多...");
                }
            } else {
                if (items.size() > 0) {
                    footHolder.tipsText.setText("已显示全部");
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
        context = parent.getContext();
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_NORMAL.ordinal()) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_search_ppt_detail, parent, false);
            return new SearchItemViewHolder(v);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_TYPE_FOOT.ordinal()) {
            View foot = LayoutInflater.from(context).inflate(R.layout.loadmore_footview, parent, false);
            return new FootViewHolder(foot);
        } else {
            View last = LayoutInflater.from(context).inflate(R.layout.home_item_type_unknow, parent, false);
            return new UnknownViewHolder(last);
        }
    }

    /**
     * Only the flag changes, and the footer picks it up at its next bind, while updateList rebinds
     * everything.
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
    public class SearchItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView title;
        public TextView price;
        public CardView cardContainer;
        /**
         * Holds the same view as the inherited itemView, and bindData attaches the click listener
         * to it.
         */
        public View itemView;
        ViewGroup.LayoutParams coverLayoutParams;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cover = itemView.findViewById(R.id.iv_pic);
            title = itemView.findViewById(R.id.tv_title);
            price = itemView.findViewById(R.id.tv_prive);
            cardContainer = itemView.findViewById(R.id.card_pic_container);
        }

        public void bindData(LYHSearchItem searchItem, int position) {
            // The size is set on every bind, so each recycled card gets the width and height
            // computed once in the adapter constructor.
            coverLayoutParams = cardContainer.getLayoutParams();
            coverLayoutParams.width = itemWidth;
            coverLayoutParams.height = itemHeight;
            cardContainer.setLayoutParams(coverLayoutParams);
            GlideImageUtils.loadPicUrl(context, searchItem.pirUrl, itemWidth, itemHeight, cover);
            // The title is parsed as HTML, so markup in it is rendered instead of shown as text.
            title.setText(Html.fromHtml(searchItem.title));
            // Only mode 32768 shows a price: zero shows 免费, and any other value shows a styled
            // amount.
            if (mode == 32768) {
                if (searchItem.pptPrice != 0) {
                    SpannableString spannable = new SpannableString(searchItem.pptPrice + "积分");
                    // The span covers only the digits: for pptPrice 50 the text is "50积分" and the
                    // span runs from 0 to 2, so only "50" is enlarged to 16dp and bolded while the
                    // suffix keeps the view's own style.
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View widget) {
                            // Tapping the amount only records the tap; opening a screen is handled
                            // by the listener set on the whole card.
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTextSize(DisplayUtils.dpToPx(16));
                            ds.setUnderlineText(false);
                            ds.setFakeBoldText(true);
                        }
                    }, 0, ("" + searchItem.pptPrice).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    price.setText(spannable);
                    price.setVisibility(View.VISIBLE);
                } else {
                    price.setText("免费");
                    price.setVisibility(View.VISIBLE);
                }
            } else {
                price.setVisibility(View.GONE);
            }
            // A new listener is set on each bind, replacing the one from the item this recycled
            // view showed before. It captures the bind-time item and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Without a Context no screen can open, so only the tap is tracked.
                    if (context == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    SearchResultsItem item = new SearchResultsItem();
                    item.setSearchTerms(searchTerms);//	搜索词
                    item.setModule(String.valueOf(mode));//	相关模块
                    // If HTML parsing throws, the raw title is recorded instead.
                    try {
                        item.setSearchResultsClick(Html.fromHtml(searchItem.title).toString());//	搜索结果点击
                    } catch (Exception e) {
                        item.setSearchResultsClick(searchItem.title);//	搜索结果点击
                    }
                    // Reported one-based, so the first result is location 1.
                    item.setLocationOfSearchResults(position + 1);//	搜索结果点击位置
                    item.setContentId(String.valueOf(searchItem.docId));//	内容ID
                    SensorsTrackFacade.getInstance().trackSearchResultsClick(item);

                    // Mode 32768 opens the detail page by URL. Mode 65536 opens a column page when
                    // eventType is 236 and a conference page otherwise. Other modes open nothing
                    // but still send the analytics below.
                    if (mode == 32768) {
                        Intent intent = new Intent(context, PPTSynopsisActivity.class);
                        intent.putExtra("loadUrl", searchItem.detailUrl);
                        context.startActivity(intent);
                        // The search record needs an id, so it is skipped when docId is null,
                        // while the page still opens.
                        if (searchItem.docId != null) {
                            AppNavigator.burySearch(context, 1, searchItem.docId.intValue());
                        }
                    } else if (mode == 65536) {
                        if (searchItem.eventType == 236) {
                            Intent intent = new Intent(context, ColumnDetailActivity.class);
                            // docId may be null in mode 65536, so it is only unboxed when present.
                            intent.putExtra("columnistId", searchItem.docId == null ? "" : "" + searchItem.docId.intValue());
                            context.startActivity(intent);
                            if (searchItem.docId != null) {
                                AppNavigator.burySearch(context, 3, searchItem.docId.intValue());
                            }

                        } else {
                            Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
                            intent.putExtra("id", searchItem.docId == null ? "" : "" + searchItem.docId.intValue());
                            context.startActivity(intent);
                            if (searchItem.docId != null) {
                                AppNavigator.burySearch(context, 2, searchItem.docId.intValue());
                            }
                        }
                    }
                    // Runs for every mode once a Context is present.
                    BuryUtils.aliBury(AnalyticsEvents.homeSearchResultClick);
                    // Sets the flag only when the hosting Context is the search screen; other
                    // hosts are left alone.
                    if(context instanceof NewsSearchActivity){
                        ((NewsSearchActivity) context).pageBuryReported = true;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
