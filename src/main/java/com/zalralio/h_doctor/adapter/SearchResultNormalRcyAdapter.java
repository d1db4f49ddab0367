/*
 * Shows one page of search results in a RecyclerView, with a "load more" footer after the last
 * item. The mode given to the constructor, together with each item's subType, picks a view type in
 * getItemViewType. onCreateViewHolder inflates a layout and holder for that type, and
 * onBindViewHolder fills it through the adapter's bind methods, a holder's own bindData, or inline
 * for the footer. Holders read items, context, mode and searchContent from the adapter. Their
 * click handlers open detail screens and then report through burySearch, markNewsSearch and, for
 * picture rows, trackResultClick.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager;
import com.zalralio.h_doctor.ktx.sensors.search.SearchResultsItem;
import com.zalralio.h_doctor.models.LYHConDiseaseItem;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NewsSearchActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.TNMDetailActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class SearchResultNormalRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The result category chosen by the caller. getItemViewType compares it with fixed values such
     * as 1, 2, 4, 64 and 131072. PicViewHolder also uses it to choose titles, counts and click
     * targets.
     */
    private int mode;
    Context context;
    /**
     * Held by reference and never changed here. Rows 0 to size-1 map to its entries, and row size
     * is the footer.
     */
    private List<LYHSearchItem> items;

    private LayoutInflater inflater;
    /**
     * Read only when the footer is bound. true shows the loading text when there are items; false
     * shows the end text or the empty text.
     */
    public boolean hasMore = true;
    private OnItemClickListener clickListener;
    /**
     * The search terms set by setSearchContent. They are sent with every result-click event from
     * trackResultClick, and stay null until set.
     */
    private String searchContent;
    /**
     * Shared by every SubjectViewHolder cover card, so all covers get the one size computed in the
     * constructor.
     */
    private LinearLayout.LayoutParams itemLayoutParams;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. They must stay
     * distinct, and typeFooter (0) marks the last row. Several ids share a layout and holder; for
     * example 1, 2, 4 and 5 all give PicViewHolder.
     */
    private int typeUnknown = -1;
    private int typeFooter = 0;
    private int typeSingleImage = 1;
    private int typeDoubleImage = 2;
    /**
     * Chosen by subType rather than by mode alone: 211 for subType 902 in mode 2, and 411 for
     * subType 900 or 901 in mode 4. Both inflate the subject layout.
     */
    private int typeSpecialTopic = 211;
    private int typeMixedList = 4;

    private int typeMedicineTopic = 411;

    private int typeArticle = 64;
    private int typeCard = 5;
    private int typeStrategy = 6;


    private int typeMedicine = 7;
    private int typeDistrub = 8;
    private int typeQuestion = 9;
    private int typeArticleList = 10;
    private int typeConference = 11;
    private int typeConferenceAlt = 111;
    private int typeUnion = 12;
    private int typeExpertTeam = 13;
    private int typeExpert = 14;
    private int typeSubjectAlt = 15;
    private int typeColumnAlt = 16;

    public SearchResultNormalRcyAdapter(Context context, int mode, List<LYHSearchItem> items) {
        this.context = context;
        this.mode = mode;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // The cover width is the screen width minus 28dp, and the height is half of that. On a
        // 1080px screen at density 3, 28dp is 84px, giving 996 by 498. The 15dp top margin below
        // becomes 45px.
        int w = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 28.0f);
        int h = w / 2;
        itemLayoutParams = new LinearLayout.LayoutParams(w, h);
        itemLayoutParams.setMargins(0, DisplayUtils.dip2px(context, 15.0f), 0, 0);

    }

    /**
     * 只有标题
     */
    private void bindTitle(TnmViewHolder holder, LYHSearchItem item) {
        // Html.fromHtml renders any markup in the title. An empty title sets blank text so that a
        // recycled row does not keep the previous item's title; the other bind methods follow the
        // same rule.
        if (!StringUtils.isEmpty(item.title)) {
            holder.titleView.setText(Html.fromHtml(item.title));
        } else {
            holder.titleView.setText("");
        }
    }

    /**
     * 只有标题和摘要
     */
    private void bindTitleSummary(MedicineViewHolder holder, LYHSearchItem item) {
        if (!StringUtils.isEmpty(item.title)) {
            holder.titleView.setText(Html.fromHtml(item.title));
        } else {
            holder.titleView.setText("");
        }

        // A missing summary shows the fixed text "暂无摘要" instead of staying blank.
        if (!StringUtils.isEmpty(item.summary)) {
            holder.labelView.setText(Html.fromHtml(item.summary));
        } else {
            holder.labelView.setText("暂无摘要");
        }
    }

    /**
     * 文章
     */
    private void bindArticle(ArticleViewHolder holder, LYHSearchItem item) {

        // A null pirUrl and an empty pirUrl both count as having no picture, and then loadPicRes
        // is used instead of a URL load. Only the URL branch makes iconView visible.
        if (item.pirUrl == null || item.pirUrl.length() == 0) {
            //没有图
            GlideImageUtils.loadPicRes(context, 0, 90, 70, holder.iconView);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            GlideImageUtils.loadPicUrl(context, item.pirUrl, 45, 35, holder.iconView);
        }
        if (!StringUtils.isEmpty(item.title)) {
            holder.titleView.setText(Html.fromHtml(item.title));
        } else {
            holder.titleView.setText("");
        }
        // labelInfo must be non-null here, because size() is called on it directly. Only its first
        // entry is shown, and an empty list or a blank first entry clears the label.
        if (item.labelInfo.size() == 0 || StringUtils.isEmpty(item.labelInfo.get(0))) {
            holder.labelView.setText("");
        } else {
            holder.labelView.setText(Html.fromHtml(item.labelInfo.get(0)));
        }
        // releaseTime is scaled by 1000 before DateUtil.translateDate, turning a value in seconds
        // into milliseconds. For example, 1,600,000,000 becomes 1,600,000,000,000.
        holder.timeView.setText(DateUtil.translateDate(item.releaseTime * 1000));
    }

    /**
     * 提问
     */
    private void bindQuestion(QuestionViewHolder holder, LYHSearchItem item) {
        if (!StringUtils.isEmpty(item.title)) {
            holder.titleView.setText(Html.fromHtml(item.title));
        } else {
            holder.titleView.setText("");
        }
        // answerCount is concatenated as it is, so a count of 3 reads "已有3人回答". A null count would
        // print "null".
        holder.labelView.setText("已有" + item.answerCount + "人回答");
        holder.timeView.setText(DateUtil.translateDate(item.releaseTime * 1000));
    }

    /**
     * 标题和发布时间
     */
    private void bindTitleTime(TitleTimeViewHolder holder, LYHSearchItem item) {
        if (!StringUtils.isEmpty(item.title)) {
            holder.titleView.setText(Html.fromHtml(item.title));
        } else {
            holder.titleView.setText("");
        }
        holder.timeView.setText(DateUtil.translateDate(item.releaseTime * 1000));
    }

    /**
     * 治疗攻略
     */
    private void bindStrategy(StrategyViewHolder holder, LYHSearchItem item) {
        if (!StringUtils.isEmpty(item.title)) {
            holder.titleView.setText(Html.fromHtml(item.title));
        } else {
            holder.titleView.setText("");
        }
        // Unlike bindTitleSummary, an empty summary here leaves the view blank rather than showing
        // placeholder text.
        if (!StringUtils.isEmpty(item.summary)) {
            holder.summaryView.setText(Html.fromHtml(item.summary));
        } else {
            holder.summaryView.setText("");
        }
        holder.timeView.setText(DateUtil.translateDate(item.releaseTime * 1000));
    }

    /**
     * 专家团队
     */
    private void bindExpertTeam(ExpertTeamViewHolder holder, int position) {
        // Returns early on a negative position so that items.get is never reached with it. This
        // binder looks the item up by position instead of receiving it.
        if (position < 0) return;
        LYHSearchItem item = items.get(position);
        // Prefixing an empty string turns a null title into the text "null", so Html.fromHtml
        // never receives null.
        holder.titleView.setText(Html.fromHtml("" + item.title));
        holder.descView.setText("团队擅长:" + item.summary);

        if (item.masterInfo != null && !StringUtils.isEmpty(item.masterInfo.name)) {
            holder.leaderView.setText("领衔专家:" + item.masterInfo.name);
        } else {
            holder.leaderView.setText("");
        }

        List<String> mImages = new ArrayList<>();
        // Always fills exactly four slots. A slot takes the URL from pirUrls when it is present
        // and non-empty, and otherwise a fixed default image URL. With two URLs, slots 0 and 1
        // take them and slots 2 and 3 take the default; a null list gives four defaults.
        int size = item.pirUrls != null ? item.pirUrls.size() : 0;
        for (int i = 0; i < 4; i++) {
            if (i < size && !StringUtils.isEmpty(item.pirUrls.get(i))) {
                mImages.add(item.pirUrls.get(i));
            } else {
                mImages.add("http://images.example/expertimg.png");
            }
        }
        GlideImageUtils.loadPicUrlNormalWithErrorBg(context, mImages.get(0), holder.topImage1, R.drawable.glide_bg);
        GlideImageUtils.loadPicUrlNormalWithErrorBg(context, mImages.get(1), holder.topImage2, R.drawable.glide_bg);
        GlideImageUtils.loadPicUrlNormalWithErrorBg(context, mImages.get(2), holder.topImage3, R.drawable.glide_bg);
        GlideImageUtils.loadPicUrlNormalWithErrorBg(context, mImages.get(3), holder.topImage4, R.drawable.glide_bg);
    }

    /**
     * 会诊联盟
     */
    private void bindUnion(UnionViewHolder holder, int position) {
        if (position < 0) return;
        LYHSearchItem item = items.get(position);
        holder.titleView.setText(Html.fromHtml("" + item.title));
        holder.descView.setText(Html.fromHtml("" + item.summary));
    }

    /**
     * 专家
     */
    private void bindExpertDoctor(HuiZhenExpertViewHolder holder, int position) {
        if (position < 0) return;
        LYHSearchItem item = items.get(position);
        // The name is set before the conDoctor check. A result without conDoctor therefore shows
        // only its name and leaves every other view untouched.
        holder.tvName.setText("" + item.title );

        if (item.conDoctor == null) {
            return;
        }
        GlideImageUtils.loadPicUrlNormalWithErrorBg(context, item.conDoctor.picUrl, holder.iv, R.drawable.glide_bg);

        // The title text is medTitle when it is set and not "未选择"; otherwise it is title under the
        // same test. eduTitle is appended after a space only when medTitle was used. For example,
        // "主任医师" and "教授" give "主任医师 教授", but with medTitle "未选择" and title "医师" the text is "医师"
        // alone.
        String title = "";
        if (!StringUtils.isEmpty(item.conDoctor.medTitle) && !TextUtils.equals(item.conDoctor.medTitle, "未选择")) {
            title += "" + item.conDoctor.medTitle ;
        } else if (!StringUtils.isEmpty(item.conDoctor.title) && !TextUtils.equals(item.conDoctor.title, "未选择")) {
            title += "" + item.conDoctor.title ;
        }
        if (!StringUtils.isEmpty(item.conDoctor.medTitle) && !TextUtils.equals(item.conDoctor.medTitle, "未选择")) {
            if (!StringUtils.isEmpty(item.conDoctor.eduTitle) && !TextUtils.equals(item.conDoctor.eduTitle, "未选择")) {
                title += " " + item.conDoctor.eduTitle ;
            }
        }
        holder.tvTitle.setText(Html.fromHtml(title));


        // Only the first department entry is used, formatted as "hospital | department", for
        // example "A医院 | 心内科". With no hospital name the text starts with " | ", and with no
        // department name it is the hospital alone.
        String department = "";
        if (item.conDoctor.department != null && item.conDoctor.department.size() > 0 && item.conDoctor.department.get(0) != null) {
            if (!StringUtils.isEmpty(item.conDoctor.department.get(0).hospitalName)) {
                department += "" + item.conDoctor.department.get(0).hospitalName ;
            }
            if (!StringUtils.isEmpty(item.conDoctor.department.get(0).name)) {
                department += " | " + item.conDoctor.department.get(0).name ;
            }
        }
        holder.tvWork.setText(department);

        // specialty is concatenated as it is, so a null value shows "擅长：null".
        holder.tvDesc.setText("擅长：" + item.conDoctor.specialty);

        // Lists of 10 or more entries are cut to their first 9, while a list of 9 or fewer is
        // shown whole. subList returns a view backed by conDoctor.diseaseRates, not a copy. A null
        // or empty list hides the tag row.
        List<LYHConDiseaseItem> diseaseItems = item.conDoctor.diseaseRates;
        if (diseaseItems != null && diseaseItems.size() > 0) {
            if (diseaseItems.size() >= 10) {
                diseaseItems = diseaseItems.subList(0, 9);
            }
            // A new FlexboxLayoutManager using the row direction, and a new DiseaseTagAdapter, are
            // created on every bind.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            holder.rcyLabel.setLayoutManager(flexboxLayoutManager);
            holder.rcyLabel.setAdapter(new DiseaseTagAdapter(context, diseaseItems));
            holder.rcyLabel.setVisibility(View.VISIBLE);
        } else {
            holder.rcyLabel.setVisibility(View.GONE);
        }

        // Exactly 0.0 means there are no statistics. Any other fraction is scaled to a whole
        // percent by truncation; for example 0.956 gives 95.6, shown as "95%满意". The peer rating
        // below follows the same rule.
        if (item.conDoctor.goodPercentageFromPatient == 0.0) {
            holder.tvPatientComment.setText("患者评价：" + "暂无统计");
        } else {
            holder.tvPatientComment.setText("患者评价：" + (int) ((item.conDoctor.goodPercentageFromPatient * 100)) + "%满意");
        }
        if (item.conDoctor.goodPercentageFromDoctor == 0.0) {
            holder.tvPeerComment.setText("同行评价：" + "暂无统计");
        } else {
            holder.tvPeerComment.setText("同行评价：" + (int) ((item.conDoctor.goodPercentageFromDoctor * 100)) + "%满意");
        }

        // Online consult always shows the not-open text in the conference_pop_item_selected_bg
        // color. Only remote consult depends on openForDoctor.
        holder.tvOnlineConsult.setText("在线咨询(未开通)");
        holder.tvOnlineConsult.setTextColor(context.getResources().getColor(R.color.conference_pop_item_selected_bg));
        if (item.conDoctor.openForDoctor == 1){
            String price = "";
            // servicePrice is divided by 100 for display. Whole multiples use integer division
            // (5000 shows "50"), and the rest use double division (5050 shows "50.5"). Either
            // result goes inside "远程会诊(...元)".
            if (item.conDoctor.servicePrice % 100 == 0) {
                price += item.conDoctor.servicePrice / 100;
            } else {
                price += item.conDoctor.servicePrice / 100.0;
            }
            holder.tvRemoteConsult.setText("远程会诊(" + price + "元)");
            holder.tvRemoteConsult.setTextColor(context.getResources().getColor(R.color.text_color_normal));
        }else {
            holder.tvRemoteConsult.setText("远程会诊(未开通)");
            holder.tvRemoteConsult.setTextColor(context.getResources().getColor(R.color.conference_pop_item_selected_bg));

        }

    }

    /**
     * The count is one more than the number of items. An empty list still yields one row, the
     * footer, which then shows the empty-result text unless hasMore is true.
     */
    @Override
    public int getItemCount() {
        // 末尾多出一项作为加载更多的底部
        return items.size() + 1;
    }


    /**
     * The last row is always the footer. Other rows map from mode, and in modes 2, 4 and 131072
     * also from the item's subType. For example, with 3 items the count is 4, so position 3 gives
     * typeFooter; in mode 131072, an item of subType 2 gives typeExpertTeam.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return typeFooter;
        } else {
            if (mode == 1) {
                return typeSingleImage;
            } else if (mode == 2) {

                // subType 902 in mode 2 switches to the subject card. All other mode-2 items use
                // the picture layout.
                if (items.get(position).subType == 902) {
                    return typeSpecialTopic;
                }

                return typeDoubleImage;
            } else if (mode == 4) {
                // subType 900 or 901 in mode 4 also uses the subject card. On click,
                // SubjectViewHolder opens a column for 900 and a subject for any other value.
                if (items.get(position).subType == 900 || items.get(position).subType == 901) {
                    return typeMedicineTopic;
                }
                return typeMixedList;
            } else if (mode == 64) {
                return typeArticle;
            } else if (mode == 2048) {
                return typeCard;
            } else if (mode == 8) {
                return typeStrategy;
            } else if (mode == 16) {
                return typeMedicine;
            } else if (mode == 8192) {
                return typeDistrub;
            } else if (mode == 4096) {
                return typeQuestion;
            } else if (mode == 32768) {
                return typeArticleList;
            } else if (mode == 65536) {
                return typeConference;
            } else if (mode == 131072) {
                // In mode 131072, subType 1, 2 and 3 pick the union, expert-team and expert rows.
                // Any other subType gives typeUnknown, whose row shows an empty placeholder
                // layout.
                if (items.get(position).subType == 1) {
                    return typeUnion;
                } else if (items.get(position).subType == 2) {
                    return typeExpertTeam;
                } else if (items.get(position).subType == 3) {
                    return typeExpert;
                } else {
                    return typeUnknown;
                }
            } else if (mode == 256) {
                return typeSubjectAlt;
            } else if (mode == 512) {
                return typeColumnAlt;
            } else {
                return typeUnknown;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type. Different type ids that create the same
        // holder class are therefore bound the same way.
        if (holder instanceof PicViewHolder) {
            ((PicViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof QuestionViewHolder) {
            bindQuestion((QuestionViewHolder) holder, items.get(position));
        } else if (holder instanceof StrategyViewHolder) {
            bindStrategy((StrategyViewHolder) holder, items.get(position));
        } else if (holder instanceof MedicineViewHolder) {
            bindTitleSummary((MedicineViewHolder) holder, items.get(position));
        } else if (holder instanceof TnmViewHolder) {
            bindTitle((TnmViewHolder) holder, items.get(position));
        } else if (holder instanceof TitleTimeViewHolder) {
            bindTitleTime((TitleTimeViewHolder) holder, items.get(position));
        } else if (holder instanceof ArticleViewHolder) {
            bindArticle((ArticleViewHolder) holder, items.get(position));
        } else if (holder instanceof com.zalralio.h_doctor.adapter.SearchItemViewHolder) {
            ((com.zalralio.h_doctor.adapter.SearchItemViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof ExpertTeamViewHolder) {
            // These three binders take the position and look the item up themselves.
            bindExpertTeam((ExpertTeamViewHolder) holder, position);
        } else if (holder instanceof UnionViewHolder) {
            bindUnion((UnionViewHolder) holder, position);
        } else if (holder instanceof HuiZhenExpertViewHolder) {
            bindExpertDoctor((HuiZhenExpertViewHolder) holder, position);
        } else if (holder instanceof SubjectViewHolder) {
            ((SubjectViewHolder) holder).bindData(items.get(position));
        } else if (holder instanceof ColumnViewHolder) {
            ((ColumnViewHolder) holder).bindData(items.get(position));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).tipsView.setVisibility(View.VISIBLE);
            // With hasMore and items, the footer shows the loading text. Without more results, it
            // shows "已显示全部" when there are items and "暂无相关内容" when there are none. With hasMore
            // but no items, the text keeps whatever the layout or an earlier bind left, while the
            // view is still made visible.
            if (hasMore) {
                if (items.size() > 0) {
                    ((FooterViewHolder) holder).tipsView.setText("正在加载更多...");
                }
            } else {
                if (items.size() > 0) {
                    ((FooterViewHolder) holder).tipsView.setText("已显示全部");
                } else {
                    ((FooterViewHolder) holder).tipsView.setText("暂无相关内容");
                }
            }
        }
    }

    /**
     * Each type id is matched to a layout and a holder, and some ids share both. For example 1, 2,
     * 4 and 5 give PicViewHolder, and 211, 411 and 15 give SubjectViewHolder. Any id not listed,
     * including -1, falls through to UnknownViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeSingleImage) {
            View view = inflater.inflate(R.layout.item_searchlist_right_pic, parent, false);
            return new PicViewHolder(view);
        } else if (viewType == typeDoubleImage) {
            View view = inflater.inflate(R.layout.item_searchlist_right_pic, parent, false);
            return new PicViewHolder(view);
        } else if (viewType == typeSpecialTopic) {
            View view = inflater.inflate(R.layout.item_search_subject, parent, false);
            return new SubjectViewHolder(view);
        } else if (viewType == typeMixedList) {
            View view = inflater.inflate(R.layout.item_searchlist_right_pic, parent, false);
            return new PicViewHolder(view);
        } else if (viewType == typeMedicineTopic) {
            View view = inflater.inflate(R.layout.item_search_subject, parent, false);
            return new SubjectViewHolder(view);
        } else if (viewType == typeArticle) {
            View view = inflater.inflate(R.layout.item_search_alllist_qustion, parent, false);
            return new QuestionViewHolder(view);
        } else if (viewType == typeCard) {
            View view = inflater.inflate(R.layout.item_searchlist_right_pic, parent, false);
            return new PicViewHolder(view);
        } else if (viewType == typeStrategy) {
            View view = inflater.inflate(R.layout.item_search_alllist_strategy, parent, false);
            return new StrategyViewHolder(view);
        } else if (viewType == typeMedicine) {
            View view = inflater.inflate(R.layout.item_search_alllist_medicine, parent, false);
            return new MedicineViewHolder(view);
        } else if (viewType == typeDistrub) {
            View view = inflater.inflate(R.layout.item_search_alllist_distrub, parent, false);
            return new TnmViewHolder(view);
        } else if (viewType == typeQuestion) {
            View view = inflater.inflate(R.layout.item_search_alllist_qustion, parent, false);
            return new TitleTimeViewHolder(view);
        } else if (viewType == typeArticleList) {
            View view = inflater.inflate(R.layout.item_search_alllist_article, parent, false);
            return new ArticleViewHolder(view);
        } else if (viewType == typeConference) {
            View view = inflater.inflate(R.layout.search_list_conference_recycle_item, parent, false);
            // Written with its full name, this refers to the package-level SearchItemViewHolder,
            // not the inner class of the same name below.
            return new com.zalralio.h_doctor.adapter.SearchItemViewHolder(view);
        } else if (viewType == typeConferenceAlt) {
            View view = inflater.inflate(R.layout.search_list_conference_recycle_item, parent, false);
            return new com.zalralio.h_doctor.adapter.SearchItemViewHolder(view);
        } else if (viewType == typeUnion) {
            View view = inflater.inflate(R.layout.item_search_huizhen_union, parent, false);
            return new UnionViewHolder(view);
        } else if (viewType == typeExpertTeam) {
            View view = inflater.inflate(R.layout.item_search_huizhen_expertteam, parent, false);
            return new ExpertTeamViewHolder(view);
        } else if (viewType == typeExpert) {
            View view = inflater.inflate(R.layout.item_search_huizhen_expert, parent, false);
            return new HuiZhenExpertViewHolder(view);
        } else if (viewType == typeSubjectAlt) {
            View view = inflater.inflate(R.layout.item_search_subject, parent, false);
            return new SubjectViewHolder(view);
        } else if (viewType == typeColumnAlt) {
            View view = inflater.inflate(R.layout.item_search_column, parent, false);
            return new ColumnViewHolder(view);
        } else if (viewType == typeFooter) {
            View view = inflater.inflate(R.layout.loadmore_footview, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.home_item_type_unknow, parent, false);
            return new UnknownViewHolder(view);
        }
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Should be called before results can be clicked; otherwise trackResultClick reports null
     * search terms.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Redraws every row, not only the footer, because it uses notifyDataSetChanged. Call it after
     * changing the shared items list too.
     */
    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * Holds only the tips text, which onBindViewHolder sets from hasMore and the item count.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tipsView = itemView.findViewById(R.id.tips);
        }
    }

    /**
     * On a tap, reads the item at the holder's current adapter position and opens it through
     * openNewsDetail.
     */
    public class SearchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iconView;
        public TextView titleView;
        public TextView labelView;
        public TextView timeView;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            labelView = itemView.findViewById(R.id.tv_label);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns a negative value when the holder has no valid adapter
            // position. In that case the click is only passed to SensorsDataAutoTrackHelper, and
            // nothing else happens; the holders below use the same guard.
            if (position < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LYHSearchItem item = items.get(position);
            openNewsDetail(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

    /**
     * Picture row for modes 1, 2, 4 and 2048. It shows a title with an optional live badge, a
     * cover card, a summary, a tag, an interaction count and a time, and its click listener is
     * replaced on each bind.
     */
    public class PicViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        CardView cardView;
        View dividerView;
        ImageView typeTipView;
        TextView titleView;
        TextView summaryView;
        ImageView picView;
        ImageView videoPlayView;
        TextView tagView;
        TextView interactNumView;
        TextView timeView;

        /**
         * Reused to resize typeTipView. It is fetched again from the view before each width
         * change.
         */
        ViewGroup.LayoutParams layoutParams;

        public PicViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cardView = itemView.findViewById(R.id.card_pic_container);
            dividerView = this.itemView.findViewById(R.id.view_bottom_divide);
            typeTipView = this.itemView.findViewById(R.id.iv_type_tip);
            titleView = this.itemView.findViewById(R.id.tv_title);
            summaryView = this.itemView.findViewById(R.id.tv_summary);
            picView = this.itemView.findViewById(R.id.iv_pic);
            videoPlayView = this.itemView.findViewById(R.id.iv_video_play);
            tagView = itemView.findViewById(R.id.tv_tag);
            interactNumView = itemView.findViewById(R.id.tv_interact_num);
            timeView = itemView.findViewById(R.id.tv_time);

        }

        /**
         * Indents only the first line of titleText so that it starts past the badge. The indent is
         * the prefix length times the tip text size in pixels (getDimension returns pixels), plus
         * extraMarginDp. For "回放" with a 36px size, and 12dp at 36px: 2 × 36 + 36 = 108px. Later
         * lines start at margin 0, and the prefix is only counted, never shown.
         */
        private SpannableString buildPrefixedTitle(String prefix, CharSequence titleText, int extraMarginDp) {
            SpannableString spannableString = new SpannableString(titleText);
            float textSizeSp = context.getResources().getDimension(R.dimen.keyfragment_listitem_tip_size);
            int indentWidth = (int) (prefix.length() * textSizeSp + DisplayUtils.dpToPx(extraMarginDp));
            spannableString.setSpan(new LeadingMarginSpan.Standard(indentWidth, 0), 0, titleText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        public void bindData(final LYHSearchItem item, final int position) {

            // A null item returns before any view changes, so the row keeps its earlier content.
            if (item == null) return;
            // The badge and the play icon start hidden on each bind; only the live branch below
            // makes them visible again.
            typeTipView.setVisibility(View.GONE);
            videoPlayView.setVisibility(View.GONE);

            //标题
            if (mode == 2 || (mode == 65536 && item.eventType == 25) || (mode == 4 && item.subType == 30)) {//直播标题
                // A playback URL takes priority over liveStatus, so the playback badge shows even
                // when liveStatus is 1 or 2.
                if (item.hasPlayBackUrl == 1) {
                    GlideImageUtils.loadPicRes(context, R.drawable.iv_search_video_playback, DisplayUtils.dpToPx(33), DisplayUtils.dpToPx(18), typeTipView);
                    titleView.setText(buildPrefixedTitle("回放", Html.fromHtml(item.title), 12));
                    layoutParams = typeTipView.getLayoutParams();
                    layoutParams.width = DisplayUtils.dpToPx(33);
                    typeTipView.setLayoutParams(layoutParams);
                    typeTipView.setVisibility(View.VISIBLE);
                } else {
                    // liveStatus 1 shows a 33dp badge with a 12dp extra indent, and 2 shows a 41dp
                    // badge with 10dp. Any other value shows the plain title with no badge.
                    switch (item.liveStatus) {
                        case 1:
                            GlideImageUtils.loadPicRes(context, R.drawable.iv_search_video_foreshow, DisplayUtils.dpToPx(33), DisplayUtils.dpToPx(18), typeTipView);
                            titleView.setText(buildPrefixedTitle("预告", Html.fromHtml(item.title), 12));
                            layoutParams = typeTipView.getLayoutParams();
                            layoutParams.width = DisplayUtils.dpToPx(33);
                            typeTipView.setLayoutParams(layoutParams);
                            typeTipView.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            GlideImageUtils.loadPicRes(context, R.drawable.iv_search_video_live, DisplayUtils.dpToPx(41), DisplayUtils.dpToPx(18), typeTipView);
                            titleView.setText(buildPrefixedTitle("直播中", Html.fromHtml(item.title), 10));
                            layoutParams = typeTipView.getLayoutParams();
                            layoutParams.width = DisplayUtils.dpToPx(41);
                            typeTipView.setLayoutParams(layoutParams);
                            typeTipView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            titleView.setText(Html.fromHtml(item.title));
                            break;
                    }
                }
                // Live rows always show the play icon, the cover card and the summary view, even
                // when pirUrl or summary is empty.
                videoPlayView.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
                GlideImageUtils.loadPicUrlNormalWithErrorBg(context, item.pirUrl, picView, R.drawable.ic_placeholder);
                summaryView.setText(StringUtils.isEmpty(item.summary) ? "" : Html.fromHtml(item.summary));
                summaryView.setVisibility(View.VISIBLE);
            } else {
                // Other rows show the card only when pirUrl is set. The summary stays visible but
                // blank when there is a picture without a summary, and is hidden when there is
                // neither.
                titleView.setText(Html.fromHtml(item.title));
                if (!StringUtils.isEmpty(item.pirUrl)) {
                    GlideImageUtils.loadPicUrlNormalWithErrorBg(context, item.pirUrl, picView, R.drawable.ic_placeholder);
                    cardView.setVisibility(View.VISIBLE);
                } else {
                    cardView.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(item.summary)) {
                    summaryView.setText(Html.fromHtml(item.summary));
                    summaryView.setVisibility(View.VISIBLE);
                } else if (!StringUtils.isEmpty(item.pirUrl)) {
                    summaryView.setText("");
                    summaryView.setVisibility(View.VISIBLE);
                } else {
                    summaryView.setVisibility(View.GONE);
                }
            }


            // labelInfo must be non-null here. Only the first entry is shown as the tag, and an
            // empty list or a blank first entry hides the tag.
            if(item.labelInfo.size()== 0 || StringUtils.isEmpty(item.labelInfo.get(0))){
                tagView.setText("");
                tagView.setVisibility(View.GONE);
            }else{
                tagView.setText(Html.fromHtml(item.labelInfo.get(0)));
                tagView.setVisibility(View.VISIBLE);
            }

            // Mode 2 shows interactAmount with "互动", and every other mode shows commentAmount with
            // "评". For example, 12 comments show "12评". Zero or less hides the count.
            if(mode == 2){
                if (item.interactAmount > 0) {
                    interactNumView.setText(item.interactAmount + "互动");
                    interactNumView.setVisibility(View.VISIBLE);
                } else {
                    interactNumView.setVisibility(View.GONE);
                }
            }else{
                if (item.commentAmount > 0) {
                    interactNumView.setText(item.commentAmount + "评");
                    interactNumView.setVisibility(View.VISIBLE);
                } else {
                    interactNumView.setVisibility(View.GONE);
                }
            }

            timeView.setText(DateUtil.translateDate(item.releaseTime * 1000));

            // A new listener is set on each bind and captures this item and the position at bind
            // time. A click therefore uses that position, not getAdapterPosition.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ContentItemManager.getInstance().setContentItem("搜索结果页");
                    // The target depends on mode. Modes 1 and 2048 open news; mode 2 opens live;
                    // mode 4 opens live only for subType 30; mode 65536 opens news for eventType
                    // 29 and live otherwise. Any other mode opens nothing but still runs the
                    // reporting below.
                    if (mode == 1) {
                        openNewsDetail(item);
                    } else if (mode == 2) {
                        openLiveDetail(item);
                    } else if (mode == 4) {
                        if (item.subType == 30) {
                            openLiveDetail(item);
                        } else {
                            openNewsDetail(item);
                        }
                    } else if (mode == 2048) {
                        openNewsDetail(item);
                    } else if (mode == 65536) {
                        if (item.eventType == 29) {
                            openNewsDetail(item);
                        } else {
                            openLiveDetail(item);
                        }
                    }
                    markNewsSearch();
                    // mode is passed as the data type, together with the position from bind time.
                    // trackResultClick uses them to choose the first, top-five or other event.
                    trackResultClick(position, mode, item.title, String.valueOf(item.docId));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Logs a search action with the current search-box text, opens NewsActivity when detailUrl is
     * non-null, and reports the docId with type 1.
     */
    public class IconArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iconView;
        TextView titleView;
        TextView labelView;
        TextView timeView;

        public IconArticleViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            labelView = itemView.findViewById(R.id.tv_label);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            LYHSearchItem item = items.get(position);

            LYHSetBuriedItem buryItem = new LYHSetBuriedItem();
            buryItem.actionType = 3;
            buryItem.currentTime = System.currentTimeMillis();
            buryItem.targetObject = "search";
            List<String> params = new ArrayList<>();
            // context must be an Activity for this cast. The search box is looked up in that
            // Activity on every click, and a missing box or missing text gives an empty parameter.
            EditText editText = ((Activity) context).findViewById(R.id.et_search);
            params.add("" + (editText == null || editText.getText() == null ? "" : "" + editText.getText().toString()));
            buryItem.params = params;
            AppNavigator.addItem(buryItem);
            // The test here is only for null, so an empty detailUrl still opens NewsActivity.
            // openNewsDetail, by contrast, tests for an empty URL.
            if (item.detailUrl != null) {
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("docId", "" + item.docId);
                intent.putExtra("documentDetailUrl", "" + item.detailUrl);
                context.startActivity(intent);
            }
            if (item.docId != null) {
                AppNavigator.burySearch(context, 1, item.docId);
            }
            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Subject or column card. bindData stores the item for onClick, which opens
     * ColumnDetailActivity for subType 900 and SubjectDetailActivity for any other value.
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        CardView cardView;
        ImageView coverView;
        TextView categoryView;
        TextView timeView;
        TextView countView;
        TextView priceView;
        private LYHSearchItem item;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.tv_title);
            cardView = itemView.findViewById(R.id.card_pic_container);
            coverView = itemView.findViewById(R.id.iv_cover);
            categoryView = itemView.findViewById(R.id.tv_category);
            timeView = itemView.findViewById(R.id.tv_time);
            countView = itemView.findViewById(R.id.tv_count);
            priceView = itemView.findViewById(R.id.tv_price);
        }

        public void bindData(LYHSearchItem item) {
            this.item = item;
            // Applies the shared itemLayoutParams, so every cover card has the size computed in
            // the adapter constructor.
            cardView.setLayoutParams(itemLayoutParams);
            titleView.setText(Html.fromHtml(item.title));
            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, item.pirUrl, coverView, R.drawable.glide_bg);

            // Here labelInfo may be null. The category is hidden when the list is null or empty,
            // or when its first entry is blank.
            if (item.labelInfo != null && item.labelInfo.size() > 0 && !StringUtils.isEmpty(item.labelInfo.get(0))) {
                categoryView.setText(item.labelInfo.get(0));
                categoryView.setVisibility(View.VISIBLE);
            } else {
                categoryView.setVisibility(View.GONE);
            }

            timeView.setText(DateUtil.translateDate(item.releaseTime * 1000));

            // docCount is concatenated as it is, so 12 shows "已更新12篇".
            countView.setText("已更新" + item.docCount + "篇");
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The position serves only to drop clicks that have no valid position; the item itself
            // comes from bindData.
            int postion = getAdapterPosition();
            if (postion < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            ContentItemManager.getInstance().setContentItem("搜索结果页");

            if (item.subType == 900) {
                Intent intent = new Intent(context, ColumnDetailActivity.class);
                // columnId gets docId with its own boxed type, while eventId below gets it as a
                // string. Each receiving screen must read the matching type.
                intent.putExtra("columnId", item.docId);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, SubjectDetailActivity.class);
                intent.putExtra("eventId", "" + item.docId);
                context.startActivity(intent);
            }

            if (item.docId != null) {
                AppNavigator.burySearch(context, 2, item.docId);
            }

            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Columnist row. bindData fills the avatar, title, summary and a count, and wires the follow
     * button; onClick opens either a web page or ColumnDetailActivity, depending on columnistType.
     */
    public class ColumnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView avatarView;
        TextView titleView;
        TextView contentView;
        TextView articleCountView;
        TextView subscribeCountView;
        TextView concernButton;
        private LYHSearchItem item;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            avatarView = itemView.findViewById(R.id.iv_avator);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            articleCountView = itemView.findViewById(R.id.tv_article_count);
            subscribeCountView = itemView.findViewById(R.id.tv_subscribe_count);
            concernButton = itemView.findViewById(R.id.tv_concern);
        }

        /**
         * true shows "已关注" with color_c0a5b3 on a light background; false shows "+关注" in white on
         * the red background. It is called from bindData, and from ColumnFollowCallback after a
         * successful change.
         */
        final void setFollowState(boolean state) {
            if (state) {
                concernButton.setText("已关注");
                concernButton.setTextColor(context.getResources().getColor(R.color.color_c0a5b3));
                concernButton.setBackgroundResource(R.drawable.radius14_bgf3e9ee_shape);
            } else {
                concernButton.setText("+关注");
                concernButton.setTextColor(context.getResources().getColor(R.color.white));
                concernButton.setBackgroundResource(R.drawable.radius14_bgred_shape);
            }
        }

        // 关注按钮的点击与回调需要适配器的 context
        Context getAdapterContext() {
            return context;
        }

        public void bindData(LYHSearchItem item) {
            this.item = item;

            GlideImageUtils.loadRoundCornerCenterCropPic(context, item.pirUrl, 4, avatarView, R.drawable.glide_bg, null);
            titleView.setText(Html.fromHtml(item.title));
            contentView.setText(StringUtils.isEmpty(item.summary) ? "" : Html.fromHtml(item.summary));

            // columnistType 238 counts socialextCount as "条动态", and other types count docCount as
            // "篇文章". Both fields are boxed, so a null count hides the view instead of printing.
            if (item.columnistType != null && item.columnistType == 238) {
                if (item.socialextCount != null) {
                    articleCountView.setText(item.socialextCount + "条动态");
                    articleCountView.setVisibility(View.VISIBLE);
                } else {
                    articleCountView.setVisibility(View.GONE);
                }
            } else {
                if (item.docCount != null) {
                    articleCountView.setText(item.docCount + "篇文章");
                    articleCountView.setVisibility(View.VISIBLE);
                } else {
                    articleCountView.setVisibility(View.GONE);
                }
            }

            // The subscriber count is always hidden. The follow button is wired only when followed
            // is non-null, otherwise it shows the unfollowed state and has no listener.
            subscribeCountView.setVisibility(View.GONE);
            if (item.followed != null) {
                // followed 1 means followed. Any other non-null value, such as 0, shows the
                // unfollowed state.
                boolean isSubscribed = item.followed == 1;
                setFollowState(isSubscribed);
                // A new FollowClickListener on each bind holds this holder and the item. The
                // callback updates the button through the holder and flips followed on the item.
                concernButton.setOnClickListener(new FollowClickListener(this, item));
            } else {
                setFollowState(false);
                concernButton.setOnClickListener(null);
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int postion = getAdapterPosition();
            if (postion < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            ContentItemManager.getInstance().setContentItem("搜索结果页");

            // For columnistType 238 the page URL comes through the jumpWebDestPage callback (code
            // 88), with docId appended directly. This branch returns before markNewsSearch, so
            // these clicks do not set pageBuryReported.
            if (item.columnistType != null && item.columnistType == 238) {
                AppNavigator.jumpWebDestPage(context, 88, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                        intent.putExtra("url", url + item.docId);
                        context.startActivity(intent);
                    }
                });

                if (item.docId != null) {
                    AppNavigator.burySearch(context, 3, item.docId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                Intent intent = new Intent(context, ColumnDetailActivity.class);
                // docId is passed with its own boxed type, as in SubjectViewHolder.
                intent.putExtra("columnId", item.docId);
                context.startActivity(intent);

                if (item.docId != null) {
                    AppNavigator.burySearch(context, 3, item.docId);
                }
            }

            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    // 文章
    public class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Article row. On click it opens PPTSynopsisActivity with detailUrl as given, then reports
         * the docId with type 1.
         */
        public ImageView iconView;
        public TextView titleView;
        public TextView labelView;
        public TextView timeView;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            labelView = itemView.findViewById(R.id.tv_label);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LYHSearchItem item = items.get(position);
            // No bury item and no search-text logging happen here, unlike the news rows; the URL
            // is passed even when null.
            Intent intent = new Intent(context, PPTSynopsisActivity.class);
            intent.putExtra("loadUrl", item.detailUrl);
            context.startActivity(intent);
            if (item.docId != null) {
                AppNavigator.burySearch(context, 1, item.docId);
            }
            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    // 提问
    public class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Used for mode 64 rows. On click it chooses a question screen and logs a qaList action.
         */
        TextView titleView;
        TextView labelView;
        TextView timeView;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.tv_title);
            labelView = itemView.findViewById(R.id.tv_label);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int postion = getAdapterPosition();
            if (postion < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LYHSearchItem item = items.get(postion);
            Intent intent;
            // A non-null detailUrl picks NewQuestionActivity, and otherwise
            // QuestionAndanswersActivity. Both receive the id and the answer count as strings.
            if (item.detailUrl != null) {
                intent = new Intent(context, NewQuestionActivity.class);
            } else {
                intent = new Intent(context, QuestionAndanswersActivity.class);
            }
            intent.putExtra("id", "" + item.docId);
            // answerCount must be non-null here, because intValue() is called on it directly.
            intent.putExtra("count", "" + item.answerCount.intValue());


            // Logs a qaList action before the activity starts, with docId as its only parameter
            // and contentType 1. burySearch is not called for questions.
            LYHSetBuriedItem buryItem = new LYHSetBuriedItem();
            buryItem.actionType = 3;
            buryItem.currentTime = System.currentTimeMillis();
            buryItem.targetObject = "qaList";

            List<String> params = new ArrayList<>();
            params.add("" + item.docId);
            buryItem.params = params;
            buryItem.contentType = 1;
            AppNavigator.addItem(buryItem);

            context.startActivity(intent);

            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Row for mode 4096. Its click logs the search text, opens NewsActivity when detailUrl is
     * non-null, and reports the docId with type 1, in the same steps as IconArticleViewHolder.
     */
    public class TitleTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        TextView timeView;

        public TitleTimeViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int postion = getAdapterPosition();
            if (postion < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LYHSearchItem item = items.get(postion);

            LYHSetBuriedItem buryItem = new LYHSetBuriedItem();
            buryItem.actionType = 3;
            buryItem.currentTime = System.currentTimeMillis();
            buryItem.targetObject = "search";
            List<String> params = new ArrayList<>();
            EditText editText = ((Activity) context).findViewById(R.id.et_search);
            params.add("" + (editText == null || editText.getText() == null ? "" : "" + editText.getText().toString()));
            buryItem.params = params;
            AppNavigator.addItem(buryItem);
            if (item.detailUrl != null) {
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("docId", "" + item.docId);
                intent.putExtra("documentDetailUrl", "" + item.detailUrl);
                context.startActivity(intent);
            }

            if (item.docId != null) {
                AppNavigator.burySearch(context, 1, item.docId);
            }

            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    }

    /**
     * Same click steps as TitleTimeViewHolder, over the same title and time fields.
     */
    public class SearchTitleTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        TextView timeView;

        public SearchTitleTimeViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LYHSearchItem item = items.get(position);

            LYHSetBuriedItem buryItem = new LYHSetBuriedItem();
            buryItem.actionType = 3;
            buryItem.currentTime = System.currentTimeMillis();
            buryItem.targetObject = "search";
            List<String> params = new ArrayList<>();
            EditText editText = ((Activity) context).findViewById(R.id.et_search);
            params.add("" + (editText == null || editText.getText() == null ? "" : "" + editText.getText().toString()));
            buryItem.params = params;
            AppNavigator.addItem(buryItem);
            if (item.detailUrl != null) {
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("docId", "" + item.docId);
                intent.putExtra("documentDetailUrl", "" + item.detailUrl);
                context.startActivity(intent);
            }

            if (item.docId != null) {
                AppNavigator.burySearch(context, 1, item.docId);
            }

            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    //治疗攻略
    public class StrategyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        TextView timeView;
        TextView summaryView;

        public StrategyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            summaryView = itemView.findViewById(R.id.tv_summary);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int postion = getAdapterPosition();
            if (postion < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LYHSearchItem item = items.get(postion);


            // Logs the search-box text as openNewsDetail does. However, it opens NewsActivity
            // whenever detailUrl is non-null rather than non-empty.
            LYHSetBuriedItem buryItem = new LYHSetBuriedItem();
            buryItem.actionType = 3;
            buryItem.currentTime = System.currentTimeMillis();
            buryItem.targetObject = "search";
            List<String> params = new ArrayList<>();
            EditText editText = ((Activity) context).findViewById(R.id.et_search);
            params.add("" + (editText == null || editText.getText() == null ? "" : "" + editText.getText().toString()));
            buryItem.params = params;
            AppNavigator.addItem(buryItem);

            if (item.detailUrl != null) {
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("docId", "" + item.docId);
                intent.putExtra("documentDetailUrl", "" + item.detailUrl);
                context.startActivity(intent);
            }
            if (item.docId != null) {
                AppNavigator.burySearch(context, 1, item.docId);
            }

            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    // 直播
    public class LiveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Live row. Its click sends the item straight to openLiveDetail.
         */
        ImageView iconView;
        TextView titleView;
        TextView labelView;
        TextView labelPriceView;
        TextView timeView;
        TextView typeView;

        public LiveViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            labelView = itemView.findViewById(R.id.tv_label);
            labelPriceView = itemView.findViewById(R.id.tv_label_price);
            timeView = itemView.findViewById(R.id.tv_time);
            typeView = itemView.findViewById(R.id.tv_type);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            LYHSearchItem item = items.get(position);

            // openLiveDetail always starts LiveDetailActivity and reports the docId itself, so
            // nothing else is needed here.
            openLiveDetail(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }
    }

    //空的兼容view
    public class UnknownViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds an empty layout. onBindViewHolder has no branch for it, so the row is never
         * filled.
         */
        public UnknownViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        ImageView picView;
        TextView titleView;
        TextView countView;
        TextView timeView;
        ViewGroup.LayoutParams layoutParams;

        /**
         * Computed once per holder: the screen width minus 20dp on each side, with the height half
         * of that. At density 3 on a 1080px screen, that is 1080 − 120 = 960 by 480.
         */
        int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(20) * 2;
        int height = (width / 2);

        public CardViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_pic_container);
            picView = itemView.findViewById(R.id.iv_pic);
            titleView = itemView.findViewById(R.id.tv_title);
            countView = itemView.findViewById(R.id.tv_count);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        /**
         * Resizes the card to the precomputed width and height on each bind, and loads the picture
         * at that size.
         */
        public void bindData(LYHSearchItem item, int pos) {
            layoutParams = cardView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            cardView.setLayoutParams(layoutParams);

            GlideImageUtils.loadPicUrl(context, item.pirUrl, width, height, picView);
            if (!StringUtils.isEmpty(item.title)) {
                titleView.setText(Html.fromHtml(item.title));
            } else {
                titleView.setText("");
            }
            // A docCount that is null or 0 hides the count. A releaseTime of 0 or less clears the
            // time instead of formatting it.
            if (item.docCount != null && item.docCount > 0) {
                countView.setText("已更新" + item.docCount + "篇");
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.GONE);
            }
            if (item.releaseTime > 0) {
                timeView.setText(DateUtil.translateDate(item.releaseTime * 1000));
            } else {
                timeView.setText("");
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // eventType 236 opens ColumnDetailActivity with columnistId and buries type 3.
                    // Any other value opens ConferenceDetailTabActivity with id and buries type 2.
                    // Both pass docId as an int string, so docId 42 gives "42".
                    if (item.eventType == 236) {
                        Intent intent = new Intent(context, ColumnDetailActivity.class);
                        intent.putExtra("columnistId", "" + item.docId.intValue());
                        context.startActivity(intent);

                        if (item.docId != null) {
                            AppNavigator.burySearch(context, 3, item.docId);
                        }

                    } else {
                        Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
                        intent.putExtra("id", "" + item.docId.intValue());
                        context.startActivity(intent);

                        if (item.docId != null) {
                            AppNavigator.burySearch(context, 2, item.docId);
                        }
                    }


                    markNewsSearch();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /********************兼容多发病界面********************/
    public class TnmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Row for mode 8192. On click it opens TNMDetailActivity with the title and docId, and
         * makes no burySearch call.
         */
        TextView titleView;

        public TnmViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LYHSearchItem item = items.get(position);
            // docId is passed with its own boxed type, and title as plain text with any markup
            // left in.
            Intent intent = new Intent(context, TNMDetailActivity.class);
            intent.putExtra("title", item.title);
            intent.putExtra("id", item.docId);

            context.startActivity(intent);

            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public class MedicineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        TextView labelView;

        public MedicineViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.tv_title);
            labelView = itemView.findViewById(R.id.tv_label);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LYHSearchItem item = items.get(position);
            // Only detailUrl is passed, with no docId extra. burySearch type 1 follows when docId
            // is non-null.
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("documentDetailUrl", item.detailUrl);
            context.startActivity(intent);
            if (item.docId != null) {
                AppNavigator.burySearch(context, 1, item.docId);
            }

            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /********************会诊联盟********************/
    public class UnionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Consultation-union row. Its click resolves a web URL through jumpWebDestPage with code
         * 73.
         */
        TextView titleView;
        TextView descView;

        public UnionViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            ContentItemManager.getInstance().setContentItem("搜索结果页");

            LYHSearchItem searchItem = items.get(position);
            // The callback appends docId directly to the returned URL, with no separator.
            AppNavigator.jumpWebDestPage(context, 73, new AppNavigator.UrlCallback() {
                @Override
                public void getUrl(String url) {
                    Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                    intent.putExtra("url", url + searchItem.docId);
                    context.startActivity(intent);
                }
            });
            // markNewsSearch runs right after jumpWebDestPage returns and does not wait for the
            // URL callback.
            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /********************专家团队********************/
    public class ExpertTeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Four portrait slots, filled by bindExpertTeam with pirUrls or the default image.
         */
        ImageView topImage1;
        ImageView topImage2;
        ImageView topImage3;
        ImageView topImage4;
        TextView titleView;
        TextView leaderView;
        TextView descView;

        public ExpertTeamViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            topImage1 = itemView.findViewById(R.id.iv_top1);
            topImage2 = itemView.findViewById(R.id.iv_top2);
            topImage3 = itemView.findViewById(R.id.iv_top3);
            topImage4 = itemView.findViewById(R.id.iv_top4);
            titleView = itemView.findViewById(R.id.tv_title);
            leaderView = itemView.findViewById(R.id.tv_teamleader);
            descView = itemView.findViewById(R.id.tv_desc);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            ContentItemManager.getInstance().setContentItem("搜索结果页");

            LYHSearchItem searchItem = items.get(position);
            // Same flow as UnionViewHolder with code 74: docId is appended to the URL, and
            // NoBottomBarWebActivity opens from the callback.
            AppNavigator.jumpWebDestPage(context, 74, new AppNavigator.UrlCallback() {
                @Override
                public void getUrl(String url) {
                    Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                    intent.putExtra("url", url + searchItem.docId);
                    context.startActivity(intent);
                }
            });

            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /********************专家会诊专家********************/
    public class HuiZhenExpertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * These fields are assigned by ButterKnife.bind in the constructor. They must stay
         * non-private so that the binder can set them.
         */
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_work)
        TextView tvWork;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.rcy_label)
        RecyclerView rcyLabel;
        @BindView(R.id.tv_patient_comment)
        TextView tvPatientComment;
        @BindView(R.id.tv_online_consult)
        TextView tvOnlineConsult;
        @BindView(R.id.tv_peer_comment)
        TextView tvPeerComment;
        @BindView(R.id.tv_remote_consult)
        TextView tvRemoteConsult;

        public HuiZhenExpertViewHolder(View itemView) {
            super(itemView);
            // bind must run before any field is read, because bindExpertDoctor uses all ten
            // fields.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LYHSearchItem item = items.get(position);
            // The detail screen opens only when conDoctor is present.
            if (item.conDoctor != null) {
                Intent intent = new Intent(context, PersonalInfoActivity.class);
                // The detail screen is keyed by conDoctor.userId, not by the result's docId.
                intent.putExtra("doctorId", item.conDoctor.userId);
                context.startActivity(intent);
            }
            markNewsSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /********************跳转搜索结果********************/
    private void openNewsDetail(LYHSearchItem item) {
        // Logs a search action (actionType 3, target "search") with the search-box text. It then
        // opens NewsActivity only when detailUrl is non-empty, passing docId and the URL as
        // strings. burySearch type 1 runs whenever docId is non-null, even if no screen opened.
        LYHSetBuriedItem buryItem = new LYHSetBuriedItem();
        buryItem.actionType = 3;
        buryItem.currentTime = System.currentTimeMillis();
        buryItem.targetObject = "search";
        List<String> params = new ArrayList<>();
        // context must be an Activity here, or the cast throws. A missing search box gives an
        // empty parameter.
        EditText editText = ((Activity) context).findViewById(R.id.et_search);
        params.add("" + (editText == null || editText.getText() == null ? "" : "" + editText.getText().toString()));
        buryItem.params = params;
        AppNavigator.addItem(buryItem);
        if (!StringUtils.isEmpty(item.detailUrl)) {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("docId", "" + item.docId);
            intent.putExtra("documentDetailUrl", "" + item.detailUrl);

            context.startActivity(intent);
        }

        if (item.docId != null) {
            AppNavigator.burySearch(context, 1, item.docId);
        }
    }

    /**
     * Always opens LiveDetailActivity. Only a non-empty detailUrl adds the URL and title extras.
     */
    private void openLiveDetail(LYHSearchItem item) {
        Intent intent;
        if (StringUtils.isEmpty(item.detailUrl)) {
            intent = new Intent(context, LiveDetailActivity.class);
        } else {
            intent = new Intent(context, LiveDetailActivity.class);
            intent.putExtra("documentDetailUrl", "" + item.detailUrl);
            intent.putExtra("title", "" + item.title);
        }
        intent.putExtra("docId", "" + item.docId.intValue());
        // readCount is answerCount plus one, sent as a string, so 5 becomes "6". status is always
        // "0".
        intent.putExtra("readCount", "" + (item.answerCount + 1));
        intent.putExtra("status", "0");

        context.startActivity(intent);
        if (item.docId != null) {
            AppNavigator.burySearch(context, 1, item.docId);
        }
    }

    /********************上报********************/
    private void markNewsSearch() {
        // Sets pageBuryReported on the hosting NewsSearchActivity. Any other context, or none, is
        // left alone.
        if (context == null) return;
        if (context instanceof NewsSearchActivity) {
            ((NewsSearchActivity) context).pageBuryReported = true;
        }
    }

    /**
     * Sends one Sensors Data search-click event and two Ali events. The location is 1-based, so
     * position 0 reports 1. The content id is the docId as a string, and the module is the mode.
     */
    private void trackResultClick(int position, int dataType, String title, String contentId) {
        if (context == null) return;
        SearchResultsItem searchItem = new SearchResultsItem();

        searchItem.setSearchTerms(searchContent);
        searchItem.setModule(String.valueOf(dataType));


        try {
            // Html.fromHtml strips the markup from the title. If parsing throws, the raw title is
            // reported instead.
            String cleanTitle = Html.fromHtml(title).toString();
            searchItem.setSearchResultsClick(cleanTitle);
        } catch (Exception e) {
            searchItem.setSearchResultsClick(title);
        }
        searchItem.setLocationOfSearchResults(position + 1);
        searchItem.setContentId(contentId);

        SensorsTrackFacade.getInstance().trackSearchResultsClick(searchItem);

        BuryUtils.aliBury(AnalyticsEvents.SEARCH_RESULT_CLICK);
        // Position 0 adds the first-result event, 1 to 4 add the top-five event, and any other
        // position adds the "other" event. Each is built from the data type and searchContent.
        if (position == 0) {
            BuryUtils.aliBury(PageSourceHelper2.getBuryType(dataType, AnalyticsEvents.SEARCH_RESULT_FIRST, searchContent));
        } else if (position > 0 && position <= 4) {
            BuryUtils.aliBury(PageSourceHelper2.getBuryType(dataType, AnalyticsEvents.SEARCH_RESULT_TOP_FIVE, searchContent));
        } else {
            BuryUtils.aliBury(PageSourceHelper2.getBuryType(dataType, AnalyticsEvents.SEARCH_RESULT_OTHER, searchContent));
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }
}
