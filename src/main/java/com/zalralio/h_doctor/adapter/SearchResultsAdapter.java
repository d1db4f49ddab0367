/*
 * Feeds a RecyclerView of search results. The list mixes single article or video rows with
 * sectioned blocks (knowledge, expert, subject, column, PPT, conference and guideline-style lists)
 * and ends with one footer row that reports the load-more state. getItemViewType maps each element
 * of the untyped items list to a view type: an LYHSearchItem with resultType 1 becomes a plain
 * row, and an LYHSearchAllTypeItem is mapped by its numeric type field. onCreateViewHolder and
 * onBindViewHolder use that same type to pick the holder and the slice of data it binds. Holders
 * fill in text and images, and their click handlers open a detail screen, switch a
 * NewsSearchActivity tab, or toggle a column follow through an HTTP post. Result clicks go through
 * markResultClicked and trackResultClick, which read the keyword and module set earlier through
 * setSearchContent and setSearchModel.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.NaviFragJumpEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager;
import com.zalralio.h_doctor.ktx.sensors.search.SearchResultsItem;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHConDoctorItem;
import com.zalralio.h_doctor.models.LYHSearchAllTypeItem;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSetUserColumnistRequest;
import com.zalralio.h_doctor.models.LYHSetUserColumnistResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NewsSearchActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.KnowledgeDetailActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.SubscribePushDialog;
import com.zalralio.h_doctor.view.HorizontalRcyView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

/**
 * A raw RecyclerView.Adapter, so onBindViewHolder casts each holder by view type. Every type that
 * getItemViewType can return needs a matching case in both onCreateViewHolder and
 * onBindViewHolder, or the casts and the returned holder will not line up.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter {

    /**
     * running state of load more.
     */
    public boolean hasMore = true;
    /**
     * TYPE_ITEM is a single LYHSearchItem row and TYPE_FOOTER is the trailing load-more row. The
     * values 101 to 109 are block types chosen from LYHSearchAllTypeItem.type in getItemViewType.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = -1;
    public static final int TYPE_KNOWLEDGE = 101;
    public static final int TYPE_EXPERT = 102;
    public static final int TYPE_SUBJECT = 103;
    public static final int TYPE_COLUMN = 104;
    public static final int TYPE_PPT = 105;
    public static final int TYPE_CONFERENCE = 106;
    public static final int TYPE_PLAN = 107;
    public static final int TYPE_DRUG = 108;
    public static final int TYPE_RESEARCH = 109;
    /**
     * Scratch fields written inside onCreateViewHolder to hold the view and holder just built; the
     * holder is what that method returns.
     */
    private View currentView;
    private RecyclerView.ViewHolder currentHolder;
    /**
     * The list reference is stored as given by the caller, so the caller and this adapter share
     * it. Elements are LYHSearchItem or LYHSearchAllTypeItem, adapter positions index it directly,
     * and the footer sits at index items.size().
     */
    public ArrayList items;
    public Context context;

    /**
     * Built once from the constructor's context and reused for every inflation.
     */
    LayoutInflater inflater;

    /**
     * search keyword
     */
    private String searchKeyword;
    /**
     * search model
     */
    private int searchModule;

    /**
     * The only method here that changes hasMore. notifyDataSetChanged rebinds every row, so the
     * footer text reflects the new flag, and the view also picks up any items the caller added to
     * the shared list in the meantime.
     */
    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * The keyword is read at click time by trackResultClick and also appended to the bury event
     * names. Set it before results can be clicked, or the field is still null at that point.
     */
    public void setSearchContent(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * Stored as an int and reported as its decimal string in the module field of the tracking
     * item.
     */
    public void setSearchModel(int searchModel) {
        this.searchModule = searchModel;
    }

    /**
     * The context must be an Activity for openArticle's findViewById cast. The "more" buttons and
     * the knowledge block further require it to be a NewsSearchActivity.
     */
    public SearchResultsAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Reports the result click and marks it on the search page.
     */
    private void markResultClicked() {
        // With a null context nothing is sent. The pageBuryReported flag is set only when the host
        // is NewsSearchActivity; any other host gets just the analytics event.
        if (context != null) {
            BuryUtils.aliBury(AnalyticsEvents.homeSearchResultClick);
            if (context instanceof NewsSearchActivity) {
                ((NewsSearchActivity) context).pageBuryReported = true;
            }
        }
    }

    /**
     * result click tracking
     */
    private void trackResultClick(int position, String title, String contentId){
        // Without a context no tracking of either kind is sent.
        if (context == null) {
            return;
        }
        // 搜索结果点击
        SearchResultsItem item = new SearchResultsItem();
        // Keyword and module come from the setters, not from the clicked item, so they describe
        // the current search.
        item.setSearchTerms(searchKeyword);
        item.setModule(String.valueOf(searchModule));
        try {
            // Titles carry HTML highlight markup, and Html.fromHtml strips the tags so the tracked
            // text is the plain title. If parsing throws, the raw title with its markup is sent
            // instead.
            item.setSearchResultsClick(Html.fromHtml(title).toString());
        } catch (Exception e) {
            item.setSearchResultsClick(title);
        }
        // The location is 1-based, so adapter position 0 is reported as 1. Positions count rows
        // and blocks in this outer list, so every entry inside a nested PPT, conference or
        // guideline list reports its block's position.
        item.setLocationOfSearchResults(position + 1);
        item.setContentId(contentId);
        SensorsTrackFacade.getInstance().trackSearchResultsClick(item);

        // bury by result position
        if (position == 0) {
            // Position 0 sends the first-click event, positions 1 to 4 (locations 2 to 5) send the
            // range event, and anything else, including negative values, sends the after-5 event.
            // The keyword is concatenated onto the event name; for example, position 3 with
            // keyword "x" sends homeSearchResultRange2To5Click + "x".
            BuryUtils.aliBury(AnalyticsEvents.homeSearchResultFirstClick + searchKeyword);
        } else if (position > 0 && position <= 4) {
            BuryUtils.aliBury(AnalyticsEvents.homeSearchResultRange2To5Click + searchKeyword);
        } else {
            BuryUtils.aliBury(AnalyticsEvents.homeSearchResultAfter5Click + searchKeyword);
        }

    }

    /**
     * article detail
     */
    private void openArticle(LYHSearchItem searchItem) {
        // 搜索结果进入文章详情埋点
        LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
        // The buried item is actionType 3 with target "search". Its single param is the live text
        // of the et_search field in the host Activity's layout, not the searchKeyword field.
        lyhSetBuriedItem.actionType = 3;
        lyhSetBuriedItem.currentTime = System.currentTimeMillis();
        lyhSetBuriedItem.targetObject = "search";
        List<String> strings = new ArrayList<>();
        // Casting here requires the context to be an Activity. If the view is not in that layout,
        // or it has no text, content stays empty.
        EditText search = ((Activity) context).findViewById(R.id.et_search);
        String content = "";
        if (search != null && search.getText() != null) {
            content += search.getText().toString();
        }
        // The concatenation turns any content into a plain String.
        strings.add("" + content);
        lyhSetBuriedItem.params = strings;
        // Recorded before the navigation check, so the click is logged even when no detail screen
        // opens.
        AppNavigator.addItem(lyhSetBuriedItem);

        // NewsActivity opens only when detailUrl is non-empty; otherwise the click still records
        // tracking but stays on this page. A null docId is passed as the text "null".
        if (!StringUtils.isEmpty(searchItem.detailUrl)) {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("docId", "" + searchItem.docId);
            intent.putExtra("documentDetailUrl", "" + searchItem.detailUrl);
            context.startActivity(intent);
        }
        // burySearch gets category 1 for articles and live items; subjects use 2 and columns use 3
        // elsewhere in this adapter.
        if (searchItem.docId != null) {
            AppNavigator.burySearch(context, 1, searchItem.docId.intValue());
        }
    }

    /**
     * live detail
     */
    private void openLiveDetail(LYHSearchItem searchItem) {
        Intent intent;

        // Both branches start LiveDetailActivity. A non-empty detailUrl only adds the detail URL
        // and title extras.
        if (StringUtils.isEmpty(searchItem.detailUrl)) {
            intent = new Intent(context, LiveDetailActivity.class);
        } else {
            intent = new Intent(context, LiveDetailActivity.class);
            intent.putExtra("documentDetailUrl", "" + searchItem.detailUrl);
            intent.putExtra("title", "" + searchItem.title);
        }
        // This step requires non-null docId and answerCount, because both are unboxed. readCount
        // is answerCount plus one, so 41 is sent as "42". status is always "0".
        intent.putExtra("docId", "" + searchItem.docId.intValue());
        intent.putExtra("readCount", "" + (searchItem.answerCount.intValue() + 1));
        intent.putExtra("status", "0");

        context.startActivity(intent);

        if (searchItem.docId != null) {
            AppNavigator.burySearch(context, 1, searchItem.docId.intValue());
        }
    }

    /**
     * set divider visible
     */
    private void setDividerVisible(View dividerView, int position) {
        // The divider above a block shows only when the element before it is a single
        // LYHSearchItem row. At position 0, or directly after another block, it is hidden; for
        // example, with [row, PPT block] the PPT block at position 1 shows its divider.
        if (position > 0 && items.get(position - 1) instanceof LYHSearchItem) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends by delegating to insert, using the current size as the index.
     */
    public void add(String object) {
        insert(object, items.size());
    }

    public void addAll(String[] items) {

    }

    /**
     * The count is captured before clearing because the size is 0 afterwards. Only the item range
     * is reported removed, so the footer stays and becomes position 0.
     */
    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, which is always present. An empty list therefore yields a
        // single row showing the footer's empty-state text.
        return items.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so an item's ID changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // The footer check must come first, because items.get(items.size()) would be out of range.
        if (position == (this.getItemCount() - 1)) {
            return TYPE_FOOTER;
        }
        // An LYHSearchItem becomes TYPE_ITEM only when resultType unboxes to 1; any other
        // resultType falls through to the final return.
        if (items.get(position) instanceof LYHSearchItem) {
            // 文章列表类型控制
            String type = ((LYHSearchItem) items.get(position)).resultType.intValue() + ":" + ((LYHSearchItem) items.get(position)).eventType + ":" + ((LYHSearchItem) items.get(position)).subType;

            if (((LYHSearchItem) items.get(position)).resultType.intValue() == 1) {
                    return TYPE_ITEM;
            }
        } else if (items.get(position) instanceof LYHSearchAllTypeItem) {
            // The same numbers are passed to jumpDestTab by the blocks' "more" buttons, for
            // example 512 gives TYPE_COLUMN and jumpDestTab(512). The exception is 1024
            // (knowledge), whose "more" button posts an event instead.
            int type = ((LYHSearchAllTypeItem) items.get(position)).type;
            if (type == 16384) {
                return TYPE_EXPERT;
            } else if (type == 256) {
                return TYPE_SUBJECT;
            } else if (type == 512) {
                return TYPE_COLUMN;
            } else if (type == 1024) {
                return TYPE_KNOWLEDGE;
            } else if (type == 32768) {
                return TYPE_PPT;
            } else if (type == 65536) {
                return TYPE_CONFERENCE;
            } else if (type == 8) {
                return TYPE_PLAN;
            } else if (type == 16) {
                return TYPE_DRUG;
            } else if (type == 4096) {
                return TYPE_RESEARCH;
            }
        }
        // Elements matching no branch get type 0.
        return 0;
    }

    public void insert(String object, int index) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the same data, so each cast below matches the holder that
        // onCreateViewHolder built for that type.
        int type = getItemViewType(position);
        switch (type) {
            // Single-entry blocks (knowledge, expert, subject, column) bind only itemArr.get(0),
            // while the list blocks receive the whole itemArr. Either way itemArr must be
            // non-empty.
            case TYPE_KNOWLEDGE:
                ((KnowledgeViewHolder) viewHolder).bindData(((LYHSearchAllTypeItem) items.get(position)).itemArr.get(0), position);
                break;
            case TYPE_EXPERT:
                ((ExpertViewHolder) viewHolder).bindData(((LYHSearchAllTypeItem) items.get(position)).itemArr.get(0), position);
                break;
            case TYPE_SUBJECT:
                ((SubjectViewHolder) viewHolder).bindData((((LYHSearchAllTypeItem) items.get(position)).itemArr.get(0)), position);
                break;
            case TYPE_COLUMN:
                ((ColumnViewHolder) viewHolder).bindData(((LYHSearchAllTypeItem) items.get(position)).itemArr.get(0), position);
                break;
            case TYPE_PPT:
                ((PptViewHolder) viewHolder).bindData(((LYHSearchAllTypeItem) items.get(position)).itemArr, position);
                break;
            case TYPE_CONFERENCE:
                ((ConferenceViewHolder) viewHolder).bindData(((LYHSearchAllTypeItem) items.get(position)).itemArr, position);
                break;
            // The three types share GuidelineViewHolder, which picks its labels from the first
            // entry's resultType.
            case TYPE_PLAN:
            case TYPE_DRUG:
            case TYPE_RESEARCH:
                ((GuidelineViewHolder) viewHolder).bindData(((LYHSearchAllTypeItem) items.get(position)).itemArr, position);
                break;
            case TYPE_ITEM:
                ((SearchItemViewHolder) viewHolder).bindData(((LYHSearchItem) items.get(position)), position);
                break;
            case TYPE_FOOTER:
                // The footer is made visible on every bind and is never hidden here.
                LoadMoreViewHolder holder = (LoadMoreViewHolder) viewHolder;
                holder.tipText.setVisibility(View.VISIBLE);

                // With hasMore true and no items, no text is set, so the footer keeps whatever
                // text it already had from the layout or an earlier bind.
                if (hasMore == true) {
                    if (items.size() > 0)
                        holder.tipText.setText("正在加载更多...");
                } else {
                    // With nothing more to load, the text says either that everything is shown or,
                    // for an empty list, that there is no related content.
                    if (items.size() > 0)
                        holder.tipText.setText("已显示全部");
                    else
                        holder.tipText.setText("暂无相关内容");
                }

                break;

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each case inflates its own layout without attaching it to the parent; RecyclerView
        // attaches it later.
        switch (viewType) {
            case TYPE_ITEM:
                currentView = inflater.inflate(R.layout.item_searchlist_right_pic_alltype, parent, false);
                currentHolder = new SearchItemViewHolder(currentView);
                break;
            case TYPE_FOOTER:
                // The footer uses a local view and leaves currentView untouched.
                View footerView = inflater.inflate(R.layout.loadmore_footview, parent, false);
                currentHolder = new LoadMoreViewHolder(footerView);
                break;
            case TYPE_KNOWLEDGE:
                currentView = inflater.inflate(R.layout.search_alltype_section_knowledge, parent, false);
                currentHolder = new KnowledgeViewHolder(currentView);
                break;
            case TYPE_EXPERT:
                currentView = inflater.inflate(R.layout.search_alltype_section_expert, parent, false);
                currentHolder = new ExpertViewHolder(currentView);
                break;
            case TYPE_SUBJECT:
                currentView = inflater.inflate(R.layout.search_alltype_section_subject, parent, false);
                currentHolder = new SubjectViewHolder(currentView);
                break;
            case TYPE_COLUMN:
                currentView = inflater.inflate(R.layout.search_alltype_section_column, parent, false);
                currentHolder = new ColumnViewHolder(currentView);
                break;
            case TYPE_PPT:
                currentView = inflater.inflate(R.layout.search_alltype_section_ppt, parent, false);
                currentHolder = new PptViewHolder(currentView);
                break;
            case TYPE_CONFERENCE:
                // Conference reuses the PPT section layout. It differs through the vertical layout
                // manager and the SearchResultAdapter5 that its holder installs.
                currentView = inflater.inflate(R.layout.search_alltype_section_ppt, parent, false);
                currentHolder = new ConferenceViewHolder(currentView);
                break;
            case TYPE_PLAN:
            case TYPE_DRUG:
            case TYPE_RESEARCH:
                currentView = inflater.inflate(R.layout.search_alltype_section_guideline, parent, false);
                currentHolder = new GuidelineViewHolder(currentView);
                break;
        }
        return currentHolder;
    }

    /**
     * Holds only the tips text view that onBindViewHolder updates for the footer.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private TextView tipText;

        public LoadMoreViewHolder(View view) {
            super(view);

            tipText = (TextView) view.findViewById(R.id.tips);
        }

    }

    /**
     * Row for one LYHSearchItem. Video subtypes get an optional status badge beside the title, a
     * play icon, and a picture and summary that are always shown. Other subtypes show the picture
     * and summary only when present.
     */
    public class SearchItemViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleText;
        TextView summaryText;
        ImageView picture;
        CardView picContainer;
        TextView tagText;
        ImageView typeTip;
        /**
         * Scratch reference reused whenever typeTip is resized during bind.
         */
        ViewGroup.LayoutParams layoutParams;
        TextView interactNumText;
        TextView timeText;
        ImageView videoPlay;
        View bottomDivider;

        public SearchItemViewHolder(View view) {
            super(view);
            rootView = view;
            picContainer = rootView.findViewById(R.id.card_pic_container);
            bottomDivider = rootView.findViewById(R.id.view_bottom_divide);

            typeTip = rootView.findViewById(R.id.iv_type_tip);
            titleText = rootView.findViewById(R.id.tv_title);
            summaryText = rootView.findViewById(R.id.tv_summary);
            picture = rootView.findViewById(R.id.iv_pic);
            videoPlay = rootView.findViewById(R.id.iv_video_play);
            tagText = view.findViewById(R.id.tv_tag);
            interactNumText = view.findViewById(R.id.tv_interact_num);
            timeText = view.findViewById(R.id.tv_time);

        }

        /**
         * The prefix text is not inserted into the title; only its character count is used to size
         * a first-line indent. Width = prefix length × tip dimension + spaceDp in pixels; for
         * example, "回放" (2 chars) with a 14px dimension and 12dp at density 2 gives 2·14 + 24 =
         * 52px. The rest-lines margin is 0, so only the first line is indented.
         */
        private SpannableString buildPrefixedTitle(String prefix, CharSequence originalTitle, int spaceDp) {
            SpannableString spannableString = new SpannableString(originalTitle);
            int leadingWidth = (int) (prefix.length() * context.getResources().getDimension(R.dimen.keyfragment_listitem_tip_size) + DisplayUtils.dpToPx(spaceDp));
            spannableString.setSpan(new LeadingMarginSpan.Standard(leadingWidth, 0), 0, originalTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        public void bindData(final LYHSearchItem searchItem, final int position) {

            // On null the holder keeps whatever content it showed before it was recycled.
            if (searchItem == null) {
                return;
            }

            // Reset first because holders are recycled; each branch below turns on only what it
            // needs.
            typeTip.setVisibility(View.GONE);
            videoPlay.setVisibility(View.GONE);

            // Subtypes 6, 9, 15, 25 and 30 take this video branch, and the same five route to
            // openLiveDetail in the click handler below, so the two lists must change together.
            if (searchItem.subType != null && (searchItem.subType.intValue() == 6 || searchItem.subType.intValue() == 9 || searchItem.subType.intValue() == 15 || searchItem.subType.intValue() == 25 || searchItem.subType.intValue() == 30)) {
                // 视频学习或回放
                if (searchItem.hasPlayBackUrl == 1) {
                    // 回放
                    // 图标
                    GlideImageUtils.loadPicRes(context, R.drawable.iv_search_video_playback, DisplayUtils.dpToPx(33), DisplayUtils.dpToPx(18), typeTip);
                    // 标题
                    titleText.setText(buildPrefixedTitle("回放", Html.fromHtml(searchItem.title), 12));
                    // The badge view is widened to the 33dp image loaded into it. The live badge
                    // uses 41dp with a 10dp title gap.
                    layoutParams = typeTip.getLayoutParams();
                    layoutParams.width = DisplayUtils.dpToPx(33);
                    typeTip.setLayoutParams(layoutParams);
                    typeTip.setVisibility(View.VISIBLE);
                } else {
                    // 直播
                    switch (searchItem.liveStatus) {
                        // Any liveStatus other than 1 or 2 shows the plain title; typeTip stays
                        // GONE from the reset above.
                        default:
                            titleText.setText(Html.fromHtml(searchItem.title));
                            break;
                        case 1:
                            // 预告
                            // 图标
                            GlideImageUtils.loadPicRes(context, R.drawable.iv_search_video_foreshow, DisplayUtils.dpToPx(33), DisplayUtils.dpToPx(18), typeTip);
                            // 标题
                            titleText.setText(buildPrefixedTitle("预告", Html.fromHtml(searchItem.title), 12));
                            layoutParams = typeTip.getLayoutParams();
                            layoutParams.width = DisplayUtils.dpToPx(33);
                            typeTip.setLayoutParams(layoutParams);
                            typeTip.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            // 直播中
                            // 图标
                            GlideImageUtils.loadPicRes(context, R.drawable.iv_search_video_live, DisplayUtils.dpToPx(41), DisplayUtils.dpToPx(18), typeTip);
                            // The three-character prefix gives a wider indent, which matches the
                            // wider 41dp badge.
                            titleText.setText(buildPrefixedTitle("直播中", Html.fromHtml(searchItem.title), 10));
                            layoutParams = typeTip.getLayoutParams();
                            layoutParams.width = DisplayUtils.dpToPx(41);
                            typeTip.setLayoutParams(layoutParams);
                            typeTip.setVisibility(View.VISIBLE);
                            break;

                    }
                }

                // 视频加播放图标
                videoPlay.setVisibility(View.VISIBLE);
                // Video rows always show the picture area; a missing or failed URL falls back to
                // the placeholder.
                picContainer.setVisibility(View.VISIBLE);

                // 图片
                GlideImageUtils.loadPicUrlNormalWithErrorBg(context, searchItem.pirUrl, picture, R.drawable.ic_placeholder);

                // 摘要
                summaryText.setText(StringUtils.isEmpty(searchItem.summary) ? "" : Html.fromHtml(searchItem.summary));
                summaryText.setVisibility(View.VISIBLE);

            } else {
                // Non-video rows show no badge and no play icon; picture and summary depend on
                // what data is present.
                titleText.setText(Html.fromHtml(searchItem.title));
                if (!StringUtils.isEmpty(searchItem.pirUrl)) {
                    GlideImageUtils.loadPicUrlNormalWithErrorBg(context, searchItem.pirUrl, picture, R.drawable.ic_placeholder);
                    picContainer.setVisibility(View.VISIBLE);
                } else {
                    picContainer.setVisibility(View.GONE);
                }
                // There are three outcomes. A summary present shows it. No summary but a picture
                // leaves an empty summary view VISIBLE. Neither present hides the summary view.
                if (!StringUtils.isEmpty(searchItem.summary)) {
                    summaryText.setText(Html.fromHtml(searchItem.summary));
                    summaryText.setVisibility(View.VISIBLE);
                } else if (!StringUtils.isEmpty(searchItem.pirUrl)) {
                    summaryText.setText("");
                    summaryText.setVisibility(View.VISIBLE);
                } else {
                    summaryText.setVisibility(View.GONE);
                }
            }

            // labelInfo must be non-null. Only the first label is shown, and an empty first label
            // hides the tag.
            if (searchItem.labelInfo.size() != 0 && !StringUtils.isEmpty(searchItem.labelInfo.get(0))) {
                tagText.setText(Html.fromHtml(searchItem.labelInfo.get(0)));
                tagText.setVisibility(View.VISIBLE);
            } else {
                tagText.setText("");
                tagText.setVisibility(View.GONE);
            }

            // Only subtype 6 shows interactAmount. Every other subtype, including the other video
            // subtypes, shows commentAmount. A count of zero or less hides the view.
            if (searchItem.subType != null && searchItem.subType.intValue() == 6) {
                if (searchItem.interactAmount > 0) {
                    interactNumText.setText(searchItem.interactAmount + "互动");
                    interactNumText.setVisibility(View.VISIBLE);
                } else {
                    interactNumText.setVisibility(View.GONE);
                }
            } else {
                if (searchItem.commentAmount > 0) {
                    interactNumText.setText(searchItem.commentAmount + "评");
                    interactNumText.setVisibility(View.VISIBLE);
                } else {
                    interactNumText.setVisibility(View.GONE);
                }
            }
            // releaseTime is multiplied by 1000 before formatting, treating it as seconds; for
            // example, 1,700,000,000 becomes 1,700,000,000,000.
            timeText.setText(DateUtil.translateDate(Long.valueOf(searchItem.releaseTime * 1000L)));

            // The listener is replaced on each bind, so it captures the current item and position
            // rather than those of a recycled predecessor.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The content source label is set before any screen opens.
                    ContentItemManager.getInstance().setContentItem("搜索结果页");

                    // A null subType opens nothing, but the click is still marked and tracked.
                    if (null != searchItem.subType) {
                        switch (searchItem.subType.intValue()) {
                            case 6:
                            case 9:
                            case 15:
                            case 25:
                            case 30:
                                // 视频学习，播放
                                openLiveDetail(searchItem);
                                break;
                            default:
                                openArticle(searchItem);
                                break;
                        }
                    }

                    // Click bookkeeping runs after navigation has been started.
                    markResultClicked();
                    trackResultClick(position, searchItem.title, String.valueOf(searchItem.docId));

                }
            });
        }
    }

    /**
     * holder for conference
     */
    protected class ConferenceViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        HorizontalRcyView newsList;
        TextView sectionTitle;
        TextView moreTipText;
        ConstraintLayout moreContainer;
        View dividerView;

        /**
         * Holder-owned list handed to SearchResultAdapter5 at construction. bindData clears and
         * refills it in place and then notifies that adapter.
         */
        private List<LYHSearchItem> items;
        SearchResultAdapter5 adapter;

        ViewGroup.LayoutParams layoutParams;

        public ConferenceViewHolder(View view) {
            super(view);
            rootView = view;

            newsList = rootView.findViewById(R.id.rv_news);
            moreContainer = rootView.findViewById(R.id.ll_search_more);
            moreTipText = rootView.findViewById(R.id.tv_search_more_tip);
            sectionTitle = rootView.findViewById(R.id.tv_sec_name);
            dividerView = rootView.findViewById(R.id.view_block_topdivide);

            // A vertical LinearLayoutManager, even though the view is a HorizontalRcyView.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            newsList.setLayoutManager(layoutManager);
            items = new ArrayList<>();
            adapter = new SearchResultAdapter5(items, context);
            newsList.setAdapter(adapter);
        }

        public void bindData(List<LYHSearchItem> searchItems, final int position) {
            setDividerVisible(dividerView, position);
            // section name
            sectionTitle.setText("会议");

            // 每次滑动列表只有一条会议
            items.clear();
            // Requires a non-empty list; any entries after the first are dropped.
            items.add(searchItems.get(0));
            adapter.notifyDataSetChanged();
            moreTipText.setText("更多会议");

            // Switches the search page to the tab matching this block's type value 65536.
            moreContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewsSearchActivity) context).jumpDestTab(65536);
                }
            });

            // This listener only records the content source and tracking; it opens no screen
            // itself. The position reported is the block's outer position.
            adapter.setOnItemClickListener(new SearchResultAdapter5.SearchItemClickListener() {
                @Override
                public void onclick(LYHSearchItem pptLibItem) {
                    ContentItemManager.getInstance().setContentItem("搜索结果页");
                    markResultClicked();
                    trackResultClick(position, pptLibItem.title, String.valueOf(pptLibItem.docId));
                }
            });
        }


    }

    /**
     * holder for PPT
     */
    protected class PptViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        HorizontalRcyView newsList;
        TextView sectionTitle;
        TextView moreTipText;
        ConstraintLayout moreContainer;
        View dividerView;

        private List<LYHSearchItem> items;
        PptSearchAdapter adapter;

        ViewGroup.LayoutParams layoutParams;

        public PptViewHolder(View view) {
            super(view);
            rootView = view;

            newsList = rootView.findViewById(R.id.rv_news);//横向列表
            moreContainer = rootView.findViewById(R.id.ll_search_more);
            moreTipText = rootView.findViewById(R.id.tv_search_more_tip);
            sectionTitle = rootView.findViewById(R.id.tv_sec_name);
            dividerView = rootView.findViewById(R.id.view_block_topdivide);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // PPT entries scroll sideways, unlike the conference block, which shares the same
            // layout.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsList.setLayoutManager(layoutManager);
            items = new ArrayList<>();
            adapter = new PptSearchAdapter(items, context);
            newsList.setAdapter(adapter);
        }

        public void bindData(List<LYHSearchItem> searchItems, final int position) {
            setDividerVisible(dividerView, position);
            // section name
            sectionTitle.setText("PPT");
            items.clear();
            // Unlike the conference block, all entries are shown.
            items.addAll(searchItems);
            adapter.notifyDataSetChanged();
            moreTipText.setText("更多PPT");

            moreContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewsSearchActivity) context).jumpDestTab(32768);
                }
            });

            // Same bookkeeping as the conference block, reporting the block's outer position for
            // any PPT entry.
            adapter.setOnItemClickListener(new PptSearchAdapter.OnItemClickListener() {
                @Override
                public void onclick(LYHSearchItem pptLibItem) {
                    // 点击pptLib
                    ContentItemManager.getInstance().setContentItem("搜索结果页");
                    markResultClicked();
                    trackResultClick(position, pptLibItem.title, String.valueOf(pptLibItem.docId));
                }
            });
        }


    }

    /**
     * holder for column
     */
    protected class ColumnViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView avatar;
        TextView titleText;
        TextView contentText;
        TextView articleCountText;
        TextView subscribeCountText;
        TextView followButton;
        TextView sectionName;
        View dividerView;
        // more
        TextView moreTipText;
        ConstraintLayout moreContainer;

        LYHSearchItem searchItem;

        public ColumnViewHolder(View view) {
            super(view);
            rootView = view;
            avatar = rootView.findViewById(R.id.iv_avator);
            titleText = this.rootView.findViewById(R.id.tv_title);
            contentText = this.rootView.findViewById(R.id.tv_content);
            articleCountText = this.rootView.findViewById(R.id.tv_article_count);
            subscribeCountText = this.rootView.findViewById(R.id.tv_subscribe_count);
            followButton = this.rootView.findViewById(R.id.tv_concern);
            sectionName = rootView.findViewById(R.id.tv_sec_name);
            dividerView = rootView.findViewById(R.id.view_block_topdivide);
            moreTipText = rootView.findViewById(R.id.tv_search_more_tip);
            moreContainer = rootView.findViewById(R.id.ll_search_more);

        }

        /**
         * Purely visual: it changes the button's text, color and background but not item.followed.
         * Callers keep that field in step with what is shown.
         */
        final void setFollowState(boolean isFollow) {
            if (isFollow) {
                followButton.setText("已关注");
                followButton.setTextColor(context.getResources().getColor(R.color.color_c0a5b3));
                followButton.setBackgroundResource(R.drawable.radius14_bgf3e9ee_shape);
            } else {
                followButton.setText("+关注");
                followButton.setTextColor(context.getResources().getColor(R.color.white));
                followButton.setBackgroundResource(R.drawable.radius14_bgred_shape);
            }
        }

        /**
         * Binds the first entry of a column block: avatar, title, summary, a count, the follow
         * button and the click routes.
         */
        public void bindData(final LYHSearchItem searchItem1, final int position) {

            setDividerVisible(dividerView, position);
            // section name
            sectionName.setText("专栏");

            // Loads the avatar with a corner radius of 4 and glide_bg as the fallback.
            GlideImageUtils.loadRoundCornerCenterCropPic(context, searchItem1.pirUrl, 4, avatar, R.drawable.glide_bg, null);
            this.titleText.setText(Html.fromHtml(searchItem1.title));
            this.contentText.setText(Html.fromHtml(searchItem1.summary));
            // 专栏或者互动专栏
            if (searchItem1.columnistType != null && searchItem1.columnistType.intValue() == 238) {
                if (searchItem1.socialextCount != null) {
                    this.articleCountText.setText(searchItem1.socialextCount.intValue() + "条动态");
                    this.articleCountText.setVisibility(View.VISIBLE);
                } else {
                    this.articleCountText.setVisibility(View.GONE);
                }
            } else {
                if (searchItem1.docCount != null) {
                    this.articleCountText.setText(searchItem1.docCount.intValue() + "篇文章");
                    this.articleCountText.setVisibility(View.VISIBLE);
                } else {
                    this.articleCountText.setVisibility(View.GONE);
                }
            }
            // The subscriber count is always hidden in this block.
            this.subscribeCountText.setVisibility(View.GONE);
            // The listener is set only when followed is non-null; otherwise the button shows the
            // unfollowed state and has no listener. FollowClickListener unboxes followed and docId.
            if (searchItem1.followed != null) {
                setFollowState(searchItem1.followed.intValue() == 1);
                followButton.setOnClickListener(new FollowClickListener(this, searchItem1));
            } else {
                setFollowState(false);
                followButton.setOnClickListener(null);
            }
            moreTipText.setText("更多专栏");
            // Switches the search page to the tab matching this block's type value 512.
            moreContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewsSearchActivity) context).jumpDestTab(512);
                }
            });
            // Tracking is sent first, then the content source is set, then navigation starts.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    markResultClicked();
                    trackResultClick(position, searchItem1.title, String.valueOf(searchItem1.docId));
                    ContentItemManager.getInstance().setContentItem("搜索结果页");
                    if (searchItem1.columnistType != null && searchItem1.columnistType.intValue() == 238) {
                        // The page URL arrives asynchronously through the callback, and docId is
                        // appended directly to the returned string. This branch sends no
                        // burySearch.
                        AppNavigator.jumpWebDestPage(context, 88, new AppNavigator.UrlCallback() {
                            @Override
                            public void getUrl(String url) {
                                Intent intent = new Intent(context, NoBottomBarWebActivity.class);

                                intent.putExtra("url", url + searchItem1.docId);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        // 跳转到栏目
                        Intent intent = new Intent(context, ColumnDetailActivity.class);
                        // docId is passed as text, so a null docId becomes "null". burySearch
                        // below runs only when docId is non-null.
                        intent.putExtra("columnId", searchItem1.docId + "");
                        context.startActivity(intent);

                        if (searchItem1.docId != null) {
                            AppNavigator.burySearch(context, 3, searchItem1.docId.intValue());
                        }
                    }
                }
            });
        }

        /**
         * Keeps the holder and item so the response callback can update the button and flip the
         * stored state after the post completes.
         */
        class FollowClickListener implements View.OnClickListener {

            final ColumnViewHolder holder;
            final LYHSearchItem item;

            FollowClickListener(ColumnViewHolder holder, LYHSearchItem item) {
                this.holder = holder;
                this.item = item;
            }

            @Override
            public void onClick(final View view) {
                // Any value other than 1 sends the user to login and stops, so no request is sent.
                int loginState = AppConfig.versionCode;
                if (loginState != 1) {
                    AppNavigator.goLogin(context, 0, null);
                    return;
                }
                ContentItemManager.getInstance().setContentItem("搜索结果页");

                LYHColumnistItem Columns = new LYHColumnistItem();
                Columns.ID = item.docId.intValue();
                // The requested state is the inverse of the current one: followed 1 sends
                // isSubscribe 0, and any other value sends 1. item.followed itself is not changed
                // until a successful response.
                Columns.isSubscribe = item.followed.intValue() != 1 ? 1 : 0;

                ArrayList<LYHColumnistItem> Columnlist = new ArrayList<>();
                Columnlist.add(Columns);

                LYHSetUserColumnistRequest lyhSetUserColumnistRequest = new LYHSetUserColumnistRequest();
                lyhSetUserColumnistRequest.head = AppNavigator.getHead();
                lyhSetUserColumnistRequest.Columnists = Columnlist;

                // Asynchronous post; the UI is left alone until FollowResultCallback sees the
                // result.
                HttpsRequestUtils.postJson(lyhSetUserColumnistRequest, new FollowResultCallback(this));

            }

            /**
             * Applies a successful follow toggle to the holder and the item.
             */
            class FollowResultCallback implements OnHttpResultListener {

                final FollowClickListener listener;

                FollowResultCallback(FollowClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onResult(int httpStatusCode, String rspContent, JSONObject rspHeader) {
                    // A nonzero status code leaves the button and item.followed unchanged.
                    if (httpStatusCode != 0) {
                        return;
                    }
                    // 获取返回信息
                    LYHSetUserColumnistResponse lyhSetUserColumnistResponse = JSON.parseObject(rspContent, LYHSetUserColumnistResponse.class);

                    // An ack of 0 is treated as success.
                    if (lyhSetUserColumnistResponse != null
                            && lyhSetUserColumnistResponse.responseStatus.ack.intValue() == 0) {

                        // The new state is derived from the old followed value, so the flip
                        // further down must stay after this read and the dialog check. For
                        // example, followed 0 gives setFollowState(true), shows the dialog, and
                        // then becomes 1.
                        listener.holder.setFollowState(listener.item.followed.intValue() != 1);

                        // 未关注，加提示
                        if (listener.item.followed.intValue() != 1) {
                            // The push-subscription dialog appears only when the change is from
                            // not followed to followed.
                            SubscribePushDialog subscribePushDialog = new SubscribePushDialog(context);
                            subscribePushDialog.showDialog(1, listener.item.docId.intValue(), null, null);
                        }

                        // 翻转local变量
                        listener.item.followed = listener.item.followed.intValue() == 1 ? 0 : 1;

                    } else if (lyhSetUserColumnistResponse != null
                            && 1 == lyhSetUserColumnistResponse.responseStatus.ack.intValue()) {
                        int error = lyhSetUserColumnistResponse.responseStatus.errorcode.intValue();

                    }
                }
            }
        }
    }

    /**
     * holder for subject
     */
    protected class SubjectViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView picture;
        CardView picCard;
        TextView sectionName;
        TextView titleText;
        TextView tagText;
        TextView countText;
        TextView timeText;
        ConstraintLayout moreContainer;
        TextView moreTipText;
        View dividerView;

        ViewGroup.LayoutParams layoutParams;
        /**
         * Computed once per holder: the screen width minus 20dp on each side, with half that as
         * the height. For example, a 1080px screen at density 3 gives 1080 − 120 = 960 wide and
         * 480 high.
         */
        int picHeight;
        int picWidth;

        public SubjectViewHolder(View view) {
            super(view);
            rootView = view;
            sectionName = rootView.findViewById(R.id.tv_sec_name);
            titleText = rootView.findViewById(R.id.tv_title);
            picture = rootView.findViewById(R.id.iv_pic);
            picCard = rootView.findViewById(R.id.card_pic);
            tagText = this.rootView.findViewById(R.id.tv_tag);
            countText = this.rootView.findViewById(R.id.tv_count);
            timeText = this.rootView.findViewById(R.id.tv_time);
            moreContainer = rootView.findViewById(R.id.ll_search_more);
            moreTipText = rootView.findViewById(R.id.tv_search_more_tip);
            dividerView = rootView.findViewById(R.id.view_block_topdivide);

            picWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(20) * 2;
            picHeight = picWidth / 2;

        }

        public void bindData(final LYHSearchItem searchItem, final int position) {
            setDividerVisible(dividerView, position);

            // section name
            sectionName.setText("专题");

            // The image is requested at the computed size, and the card height is forced to match,
            // giving a 2:1 box.
            GlideImageUtils.loadPicUrl(context, searchItem.pirUrl, picWidth, picHeight, picture);
            layoutParams = picCard.getLayoutParams();
            layoutParams.height = picHeight;
            picCard.setLayoutParams(layoutParams);

            // An empty title leaves the text from the previous bind in place.
            if (!StringUtils.isEmpty(searchItem.title)) {
                titleText.setText(Html.fromHtml(searchItem.title));
            }
            if (searchItem.labelInfo.size() != 0 && !StringUtils.isEmpty(searchItem.labelInfo.get(0))) {
                tagText.setText(Html.fromHtml(searchItem.labelInfo.get(0)));
                tagText.setVisibility(View.VISIBLE);
            } else {
                tagText.setText("");
                tagText.setVisibility(View.GONE);
            }

            // releaseTime is scaled by 1000, as in the single-item row.
            timeText.setText(DateUtil.translateDate(Long.valueOf(searchItem.releaseTime * 1000L)));
            // A null or zero docCount hides the count view.
            if (searchItem.docCount != null && searchItem.docCount.intValue() > 0) {
                countText.setText("已更新" + searchItem.docCount.intValue() + "篇");
                countText.setVisibility(View.VISIBLE);
            } else {
                countText.setVisibility(View.GONE);
            }

            moreTipText.setText("更多专题");
            // Switches the search page to the tab matching this block's type value 256.
            moreContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewsSearchActivity) context).jumpDestTab(256);
                }
            });

            // Navigation and burySearch category 2 come before tracking and marking in this
            // handler.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentItemManager.getInstance().setContentItem("搜索结果页");
                    // 跳转到专题首页
                    Intent intent = new Intent(context, SubjectDetailActivity.class);
                    intent.putExtra("eventId", searchItem.docId + "");
                    context.startActivity(intent);

                    if (searchItem.docId != null) {
                        AppNavigator.burySearch(context, 2, searchItem.docId.intValue());
                    }
                    trackResultClick(position, searchItem.title, String.valueOf(searchItem.docId));
                    markResultClicked();
                }
            });
        }
    }

    /**
     * view holder for guideline
     */
    protected class GuidelineViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        RecyclerView newsList;
        TextView sectionTitle;
        TextView moreTipText;
        ConstraintLayout moreContainer;
        View dividerView;
        /**
         * Holder-owned list passed to SearchResultAdapter6; bindData refills it and notifies that
         * adapter.
         */
        private List<LYHSearchItem> items;
        SearchResultAdapter6 adapter;

        public GuidelineViewHolder(View view) {
            super(view);
            rootView = view;

            newsList = rootView.findViewById(R.id.rv_news);
            moreContainer = rootView.findViewById(R.id.ll_search_more);
            moreTipText = rootView.findViewById(R.id.tv_search_more_tip);
            sectionTitle = rootView.findViewById(R.id.tv_sec_name);//方案 or 药品 or 研究
            dividerView = rootView.findViewById(R.id.view_block_topdivide);

            // The default orientation is vertical.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            newsList.setLayoutManager(layoutManager);
            items = new ArrayList<>();
            adapter = new SearchResultAdapter6(items, context);
            newsList.setAdapter(adapter);
        }

        public void bindData(List<LYHSearchItem> searchItems, final int position) {
            setDividerVisible(dividerView, position);
            // The first entry's resultType picks the labels and the "more" target. Any value other
            // than 8, 16 or 4096 leaves the previous bind's labels and makes "more" do nothing.
            final int resultType = searchItems.get(0).resultType.intValue();
            // section name
            if (resultType == 8) {
                sectionTitle.setText("方案");
                moreTipText.setText("更多方案");
            } else if (resultType == 16) {
                sectionTitle.setText("药品");
                moreTipText.setText("更多药品");
            } else if (resultType == 4096) {
                sectionTitle.setText("研究");
                moreTipText.setText("更多研究");
            }

            items.clear();
            items.addAll(searchItems);
            adapter.notifyDataSetChanged();

            // The captured resultType decides which tab to open, using the same three values
            // checked above.
            moreContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resultType == 8) {
                        ((NewsSearchActivity) context).jumpDestTab(8);
                    } else if (resultType == 16) {
                        ((NewsSearchActivity) context).jumpDestTab(16);
                    } else if (resultType == 4096) {
                        ((NewsSearchActivity) context).jumpDestTab(4096);
                    }
                }
            });


            // Only marking and tracking run here. Unlike the other holders, this listener does not
            // set the content source label.
            adapter.setOnItemClickListener(new SearchResultAdapter6.OnItemClickListener() {
                @Override
                public void onclick(LYHSearchItem searchItem) {
                    markResultClicked();
                    trackResultClick(position, searchItem.title, String.valueOf(searchItem.docId));
                }
            });

        }


    }

    /**
     * holder for expert
     */
    protected class ExpertViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView avatar;
        TextView nameText;
        TextView eduTitleText;
        TextView hospitalText;
        TextView workTitleText;
        TextView sectionName;
        ConstraintLayout moreContainer;
        TextView moreTipText;
        View dividerView;


        public ExpertViewHolder(View view) {
            super(view);
            rootView = view;
            sectionName = rootView.findViewById(R.id.tv_sec_name);
            avatar = rootView.findViewById(R.id.iv_pic);
            nameText = rootView.findViewById(R.id.tv_name);
            eduTitleText = rootView.findViewById(R.id.tv_edu_title);
            hospitalText = rootView.findViewById(R.id.tv_hosipital);
            workTitleText = rootView.findViewById(R.id.tv_work_title);
            moreContainer = rootView.findViewById(R.id.ll_search_more);
            moreTipText = rootView.findViewById(R.id.tv_search_more_tip);
            dividerView = rootView.findViewById(R.id.view_block_topdivide);

        }

        /**
         * title sets the name first, then a non-empty conDoctor.name overrides it.
         */
        public void bindData(final LYHSearchItem searchItem, int position) {

            setDividerVisible(dividerView, position);
            // section name
            sectionName.setText("专家");

            GlideImageUtils.loadPicUrlCenterCrop(context, searchItem.pirUrl, avatar);
            if (!StringUtils.isEmpty(searchItem.title)) {
                nameText.setText(Html.fromHtml(searchItem.title));
            }
            // With a null conDoctor, the education, hospital and work-title views keep the values
            // from the previous bind.
            if (searchItem.conDoctor != null) {
                LYHConDoctorItem doctorItem = searchItem.conDoctor;
                if (!StringUtils.isEmpty(doctorItem.name)) {
                    nameText.setText(Html.fromHtml(doctorItem.name));
                }

                if (!StringUtils.isEmpty(doctorItem.eduTitle)) {
                    eduTitleText.setText(doctorItem.eduTitle);
                } else {
                    eduTitleText.setText("");
                }

                // The hospital line is hidden when the department list is null, empty or starts
                // with null, or when the first hospital name is empty.
                if (doctorItem.department != null && doctorItem.department.size() > 0
                        && doctorItem.department.get(0) != null) {
                    if (!StringUtils.isEmpty(doctorItem.department.get(0).hospitalName)) {
                        hospitalText.setText(doctorItem.department.get(0).hospitalName);
                        hospitalText.setVisibility(View.VISIBLE);
                    } else {
                        hospitalText.setVisibility(View.GONE);
                    }
                } else {
                    hospitalText.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(doctorItem.medTitle)) {
                    workTitleText.setText(doctorItem.medTitle);
                } else {
                    workTitleText.setText("");
                }
            }

            moreTipText.setText("更多专家");
            // Shows a short toast instead of switching tabs.
            moreContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "功能暂未开放", Toast.LENGTH_SHORT).show();
                }
            });

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ContentItemManager.getInstance().setContentItem("搜索结果页");

                    // 跳转专家详情
                    // The detail screen opens only when conDoctor is present.
                    if (searchItem.conDoctor != null) {
                        Intent intent = new Intent(context, PersonalInfoActivity.class);
                        intent.putExtra("doctorId", searchItem.conDoctor.userId);
                        context.startActivity(intent);
                    }

                    trackResultClick(position, searchItem.title, String.valueOf(searchItem.docId));
                    markResultClicked();
                }
            });
        }
    }

    /**
     * Unlike the other blocks, this holder has no divider and never calls setDividerVisible.
     */
    protected class KnowledgeViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView picture;
        TextView titleText;
        TextView sectionName;
        // more
        TextView moreTipText;
        ConstraintLayout moreContainer;

        public KnowledgeViewHolder(View view) {
            super(view);
            rootView = view;
            sectionName = rootView.findViewById(R.id.tv_sec_name);
            picture = rootView.findViewById(R.id.iv_pic);
            titleText = rootView.findViewById(R.id.tv_title);
            moreContainer = rootView.findViewById(R.id.ll_search_more);
            moreTipText = rootView.findViewById(R.id.tv_search_more_tip);

        }


        public void bindData(final LYHSearchItem searchItem, int position) {
            // section name
            sectionName.setText("知识");

            GlideImageUtils.loadPicUrlCenterCrop(context, searchItem.pirUrl, picture);
            titleText.setText(Html.fromHtml(searchItem.title));

            moreTipText.setText("更多知识");
            // Posts a NaviFragJumpEvent with whichFragment 2 on the default EventBus, then
            // finishes the search activity. The finish requires the context to be a
            // NewsSearchActivity.
            moreContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NaviFragJumpEvent naviFragJumpEvent = new NaviFragJumpEvent();
                    naviFragJumpEvent.whichFragment = 2;
                    EventBus.getDefault().post(naviFragJumpEvent);
                    ((NewsSearchActivity) context).finish();
                }
            });

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentItemManager.getInstance().setContentItem("搜索结果页");
                    // 跳转知识详情
                    Intent intent = new Intent(context, KnowledgeDetailActivity.class);
                    intent.putExtra("filterId", searchItem.docId + "");
                    String title = searchItem.title;
                    // Only this exact highlight markup is removed before the title is passed on;
                    // other tags remain. Tracking below still gets the original title and strips
                    // it through Html.fromHtml.
                    title = title.replace("<font color='#cd0070'>", "").replace("</font>", "");
                    intent.putExtra("title", title);

                    context.startActivity(intent);

                    markResultClicked();
                    trackResultClick(position, searchItem.title, String.valueOf(searchItem.docId));
                }
            });
        }
    }
}
