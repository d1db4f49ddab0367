/*
 * Turns one untyped dataList of document items, events, block groups, a live-preview response,
 * program cards and marker strings into a mixed RecyclerView feed. getItemViewType picks a view
 * type from each element's class and fields, onCreateViewHolder builds the matching inner holder,
 * and onBindViewHolder casts the element back and calls that holder's bindData. While a header
 * view is set it fills adapter position 0, so clear, remove, getRealPosition, openDocument and
 * onBindViewHolder shift indexes by one. Document rows send clicks through openDocument, and the
 * horizontal block rows share a pull-past-the-end gesture that stretches a trailing cell.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import static com.zalralio.h_doctor.constant.AppConstants.BLOOD_AD_PLACEHOLDER;
import static com.zalralio.h_doctor.Constant.NormalConstant.KeyFragmentList_ItemImgRadius;
import static com.zalralio.h_doctor.Constant.NormalConstant.Has_Insert_RecommendDoc;
import static com.zalralio.h_doctor.constant.AppConstants.DOCTOR_RECOMMEND_TITLE;
import static com.zalralio.h_doctor.Constant.NormalConstant.DragShape_StateChange_delt;
import static com.zalralio.h_doctor.Constant.NormalConstant.DragShape_StateChange_TopDelt;
import static com.zalralio.h_doctor.Constant.NormalConstant.DragShape_StateChange_deltLength;
import static com.zalralio.h_doctor.constant.AppConstants.ENTERPRISE_RECOMMEND_TITLE;
import static com.zalralio.h_doctor.Constant.NormalConstant.KeyFragmentList_RecommendType;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.DocRecommendItemBean;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.db.userDb.DocsDao;
import com.zalralio.h_doctor.factory.videostatus.VideoStatusHelper;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.ktx.sensors.content.ContentItemManager;
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackManager;
import com.zalralio.h_doctor.models.CommonChannelDocListResponse;
import com.zalralio.h_doctor.models.LYHColumnistInfo;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHFuncBlockGroup;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSetUserColumnistRequest;
import com.zalralio.h_doctor.models.LYHSetUserColumnistResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.EnterpUnReadArticleActivity;
import com.zalralio.h_doctor.ui.QuestionAndAnswerActivity;
import com.zalralio.h_doctor.ui.newui.AllCaseActivity;
import com.zalralio.h_doctor.ui.newui.AllColumnsActivity;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.ui.publicclass.PublicClassListActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.ListItemRelateUtil;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.ChannelProgramMF;
import com.zalralio.h_doctor.view.CircleImageIconView;
import com.zalralio.h_doctor.view.DragShapeView;
import com.zalralio.h_doctor.view.HorizontalRcyView;
import com.zalralio.h_doctor.view.ProgramCard;
import com.zalralio.h_doctor.view.extension.ViewExtKt;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milazo.android.ui.widget.textview.marqueen.MarqueeFactory;
import net.milazo.android.ui.widget.textview.marqueen.MarqueeView;
import net.milazo.app.R;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Extends the raw RecyclerView.Adapter, so every holder comes back as a plain
 * RecyclerView.ViewHolder and onBindViewHolder casts it to the class that onCreateViewHolder built
 * for the same view type. The two switches must stay in step, or a bind throws ClassCastException.
 */
public class KeyListAdapter extends RecyclerView.Adapter {
    /**
     * The three program card types are chosen from the card's tab count. More than one tab gives
     * TYPE_PROGRAM_CARD_ALL, exactly one LIVING tab gives TYPE_PROGRAM_CARD_LIVING, and exactly
     * one tab of any other type gives TYPE_PROGRAM_CARD_PRE. A card with no tabs falls through to
     * type 0.
     */
    public static final int TYPE_PROGRAM_CARD_ALL = 9;
    public static final int TYPE_PROGRAM_CARD_LIVING = 10;
    public static final int TYPE_PROGRAM_CARD_PRE = 11;

    /**
     * When non-null, this view fills adapter position 0 and is not part of dataList. getItemCount
     * adds one for it, and every data index is the adapter position minus one. Change it only
     * through setHeaderView, which sends the matching insert or remove notification.
     */
    private View headerView;

    /**
     * Returned by getItemViewType for any negative position, such as RecyclerView.NO_POSITION
     * (-1), instead of indexing into dataList. onCreateViewHolder builds an ErrorHolder on the
     * error layout for it. The default case uses the same layout for every type its switch does
     * not list.
     */
    public static final int TYPE_ERROR = 10001;

    /**
     * Block types for horizontal or single-card sections. getItemViewType maps
     * LYHFuncBlockGroup.type 1, 3, 4, 5 and 6 to the public class, topic, case, question and
     * enterprise blocks. Every other type value, 2 included, goes to the column block. The live
     * preview block comes from an LYHGetDocumentListResponse element instead.
     */
    public static final int TYPE_COLUMN_BLOCK = 101;//专栏
    public static final int TYPE_TOPIC_BLOCK = 102;//专题
    public static final int TYPE_PUBLIC_CLASS_BLOCK = 103;//公开课
    public static final int TYPE_CASE_BLOCK = 104;//病例
    public static final int TYPE_QUESTION_BLOCK = 105;//问题讨论
    public static final int TYPE_ENTERPRISE_BLOCK = 106;
    public static final int TYPE_LIVE_PREVIEW_BLOCK = 107;//直播预告

    /**
     * Negative, so it cannot collide with any type chosen from data, which are 0 or above.
     * onCreateViewHolder returns a HeaderHolder for it only while headerView is set.
     */
    public static final int TYPE_HEADER = -2;

    /**
     * Told the channelId of a clicked live notice before LiveDetailActivity starts. The three
     * program card holders use it and skip the call while it is null.
     */
    private ChannelLiveClickListener channelClickListener;

    /**
     * Row types for plain document items and for marker strings in dataList. Types 1 to 4 are
     * chosen from the item's picture fields. Types 5 to 7 are chosen by equality with
     * DOCTOR_RECOMMEND_TITLE, ENTERPRISE_RECOMMEND_TITLE and BLOOD_AD_PLACEHOLDER.
     */
    public static final int TYPE_NO_PIC = 1;
    public static final int TYPE_RIGHT_PIC = 2;
    public static final int TYPE_THREE_PIC = 3;
    public static final int TYPE_BIG_PIC = 4;
    public static final int TYPE_DOCTOR_REC = 5;//推荐
    public static final int TYPE_ENTERPRISE_REC = 6;
    public static final int TYPE_FOOTER = 7;

    /**
     * The constructor stores the caller's list itself, so clear and remove here change the
     * caller's list too. Any change the caller makes directly needs its own notify call. Each
     * element must be one of the classes getItemViewType checks, because anything unmatched is
     * cast to LYHDocumentItem.
     */
    public ArrayList dataList;
    /**
     * Largest data index that still gets the divider and progress-tag treatment; it is compared
     * with the data index passed to bindData. listMode, declared below, gates that treatment:
     * modes 1 and 2 enable the dividers, only mode 2 also shows the progress tag, and any other
     * value hides all three views. Both are public fields read at bind time, so a change affects
     * only rows bound afterwards.
     */
    public int headerLimit;
    //列表模式
    public int listMode;
    /**
     * Set through isSetKeyFragmentAdapter and read only by openDocument.
     */
    private boolean trackRecommend;
    /**
     * Optional. While it is null, openDocument skips both the page-source call and the callback
     * but still jumps, and event rows skip the one-argument callback.
     */
    private OnDocumentItemClickListener itemClickListener;
    public List<Integer> positionList = new ArrayList<>();
    /**
     * Radius handed to every rounded-corner image load in the document row holders. It is set
     * once, from KeyFragmentList_ItemImgRadius.
     */
    private int cornerRadius = KeyFragmentList_ItemImgRadius;

    /**
     * Used for inflation, colors, the DAO session and every startActivity call made by the
     * holders' click listeners.
     */
    public Context context;
    /**
     * Created once from the constructor's context and reused by every onCreateViewHolder call.
     */
    LayoutInflater inflater;
    /**
     * Scratch field that onCreateViewHolder overwrites on each call, as is viewHolder below; only
     * the returned holder matters. The header and enterprise-block paths return without touching
     * either field.
     */
    private View inflatedView;
    private RecyclerView.ViewHolder viewHolder;
    /**
     * Shared by all holders and overwritten by every document or event bind with the DAO lookup
     * result. It is read only right after the lookup, to decide whether the title is drawn gray as
     * already opened.
     */
    Doc selectedDoc;
    //已经显示过的专栏
    public HashMap<Integer, String> columnShowedTitles = new HashMap<>();
    /**
     * 是否为推荐频道，决定专栏推荐关注的显示
     */
    private boolean recommendChannelFlag;

    /**
     * Read only by RightPicItemHolder.bindData, as one of the conditions for showing the columnist
     * section.
     */
    public boolean isRecommendChannel() {
        return recommendChannelFlag;
    }

    /**
     * Only stores the flag. Rows already bound keep their columnist section as it is until they
     * are bound again.
     */
    public void setIsRecommendChannel(boolean isRecommendChannel) {
        recommendChannelFlag = isRecommendChannel;
    }

    /**
     * Sets up the adapter over the caller's list. The header, ad view and tool view stay null
     * until their setters run.
     */
    public KeyListAdapter(ArrayList dataList, Context context) {
        super();
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The size is read before clearing, because afterwards it would be 0 and the notification
     * would remove nothing. The removed range starts at 1 while a header exists, so the header row
     * stays: with a header and 5 items, adapter positions 1 to 5 are removed. The record of shown
     * columnists is not touched here; clearColumnShowedListCache does that.
     */
    public void clear() {
        int size = this.dataList.size();
        this.dataList.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    /**
     * Forgets which columnist sections have been shown. Without this call, a columnist recorded in
     * an earlier load stays tied to its first title, and rows with a different title for that
     * columnist keep the section hidden.
     */
    public void clearColumnShowedListCache() {
        columnShowedTitles.clear();
    }

    /**
     * position is a data index. The notification adds one while a header exists, so remove(2) with
     * a header notifies adapter position 3.
     */
    public void remove(int position) {
        this.dataList.remove(position);
        notifyItemRemoved(headerView == null ? position : position + 1);
    }

    /**
     * Appends by delegating to insert, with the current list size as the index.
     */
    public void add(String object) {
        insert(object, this.dataList.size());
    }

    public void insert(String object, int index) {

    }

    public void addAll(String[] strs) {

    }

    /**
     * true turns on recommend tracking in openDocument, unless Has_Insert_RecommendDoc is set, and
     * is passed on to the document jump.
     */
    public void isSetKeyFragmentAdapter(boolean trackRecommend) {
        this.trackRecommend = trackRecommend;
    }

    /**
     * Ids equal adapter positions, so they shift whenever rows are inserted or removed above. They
     * identify a slot, not a document.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 1: 无图 2：右图 3: 下3图 4: 大图 5: 推荐更多item
     *
     * @param position
     * @return
     */

    @Override
    public int getItemViewType(int position) {
        if (position < 0) return TYPE_ERROR;
        // The header check runs before the shift, so position 0 with a header never reads
        // dataList. After the decrement, position is the same data index that onBindViewHolder
        // uses for this row.
        if (headerView != null && position == 0) return TYPE_HEADER;

        if (headerView != null) {
            position--;
        }

        // Events get the big picture layout whatever their fields, and returning here keeps them
        // away from the LYHDocumentItem cast further down. BigPicItemHolder.bindData tests the
        // class again to pick its event branch.
        if (this.dataList.get(position) instanceof LYHEventInfo) {
            return TYPE_BIG_PIC;
        }

        if (this.dataList.get(position) instanceof LYHFuncBlockGroup) {
            // type is a boxed number, so a null type throws here before the switch. For example,
            // type 4 gives TYPE_CASE_BLOCK, while type 2 or 7 reaches the return below and gives
            // TYPE_COLUMN_BLOCK.
            int type = ((LYHFuncBlockGroup)this.dataList.get(position)).type.intValue();
            switch (type) {
                case 1:
                    return TYPE_PUBLIC_CLASS_BLOCK;//公开课
                case 3:
                    return TYPE_TOPIC_BLOCK;//专题
                case 4:
                    return TYPE_CASE_BLOCK;
                case 5:
                    return TYPE_QUESTION_BLOCK;
                case 6:
                    return TYPE_ENTERPRISE_BLOCK;
            }

            return TYPE_COLUMN_BLOCK;//专栏
        }
        if (this.dataList.get(position) instanceof LYHGetDocumentListResponse) {
            return TYPE_LIVE_PREVIEW_BLOCK;//直播预告
        }
        // Strings are compared by content through TextUtils.equals. A string that matches none of
        // the three markers returns 0. Type 0 has no case in onCreateViewHolder, so it gets the
        // error layout, and no case in onBindViewHolder, so nothing is bound.
        if (this.dataList.get(position) instanceof String) {
            if (TextUtils.equals((String) (this.dataList.get(position)), DOCTOR_RECOMMEND_TITLE)) {
                return TYPE_DOCTOR_REC;
            } else if (TextUtils.equals((String) (this.dataList.get(position)), ENTERPRISE_RECOMMEND_TITLE)) {
                return TYPE_ENTERPRISE_REC;
            } else if (TextUtils.equals((String) (this.dataList.get(position)), BLOOD_AD_PLACEHOLDER)) {
                return TYPE_FOOTER;
            }
            return 0;
        }
        if (this.dataList.get(position) instanceof ProgramCard) {
            // 直播预告
            ProgramCard programCard = (ProgramCard) this.dataList.get(position);
            if (programCard != null) {
                // Tab count decides the layout. Two or more tabs get the switchable pager card,
                // one tab gets a single-tab card keyed by its type, and zero tabs reach the return
                // 0 below.
                if (programCard.getTabs().size() > 1) {
                    return TYPE_PROGRAM_CARD_ALL;
                } else if (programCard.getTabs().size() == 1) {
                    if (programCard.getTabs().get(0).getType() == ProgramCard.Type.LIVING) {
                        return TYPE_PROGRAM_CARD_LIVING;
                    } else {
                        return TYPE_PROGRAM_CARD_PRE;
                    }
                }
            }
            return 0;
        }

        // Every element not matched above is taken to be an LYHDocumentItem; any other class
        // throws ClassCastException here.
        LYHDocumentItem item = (LYHDocumentItem) this.dataList.get(position);

        // Picture fields are tested in priority order. An item with a large picture and three
        // picture URLs gets TYPE_BIG_PIC, and one with two picture URLs and a single picUrl gets
        // TYPE_RIGHT_PIC. Only exactly three URLs give TYPE_THREE_PIC, which ThreePicItemHolder
        // relies on when it reads indexes 0 to 2.
        if (!TextUtils.isEmpty(item.largePicUrl)) {
            return TYPE_BIG_PIC;
        } else if (item.picUrls != null && item.picUrls.size() == 3) {
            return TYPE_THREE_PIC;
        } else if (!TextUtils.isEmpty(item.picUrl)) {
            return TYPE_RIGHT_PIC;
        }
        return TYPE_NO_PIC;
    }

    @Override
    public int getItemCount() {
        // One extra row while the header is set; data rows are counted straight from dataList.
        return headerView == null ? dataList.size() : dataList.size() + 1;
    }

    /**
     * pos is the data index from getRealPosition. The steps run in this order: the optional
     * recommend event, a Doc event with the document id, page and content tracking state, the
     * listener callback with its page source, and finally the jump. The jump runs whether or not a
     * listener is set. docId must be non-null, since it is unboxed for both events.
     */
    private void openDocument(LYHDocumentItem lyhDocumentItem, int pos) {
        if (trackRecommend && !Has_Insert_RecommendDoc) {
            DocRecommendItemBean docRecommendItemBean = new DocRecommendItemBean();
            // The recommend event carries the adapter position, not the data index. The header's
            // row is added back, so data index 3 with a header is posted as 4.
            docRecommendItemBean.pos = (headerView == null) ? pos : pos + 1;
            docRecommendItemBean.docId = lyhDocumentItem.docId.intValue();
            EventBus.getDefault().post(docRecommendItemBean);
        }
        // A Doc with the same id is posted on every open. The bind methods draw a title gray when
        // the Docs table holds a row with that id.
        Doc doc = new Doc(lyhDocumentItem.docId.longValue());
        EventBus.getDefault().post(doc);
        // Page and content tracking state are recorded before the listener and the jump run.
        PageTrackManager.getInstance().offerItemPage(lyhDocumentItem.docType);
        ContentItemManager.getInstance().setContentItem(lyhDocumentItem);
        if (itemClickListener != null) {
            // The page source is set only when a listener exists, just before the callback
            // receives the id as a string, the item and the data index.
            AppNavigator.setPageSourceByUrl(lyhDocumentItem.documentDetailUrl, "首页", "首页列表位");
            itemClickListener.item(lyhDocumentItem.docId.toString(), lyhDocumentItem, pos);
        }
        AppNavigator.jump_ItemType_DocumentItem(context, lyhDocumentItem, trackRecommend);
    }

    /**
     * Leaves room at the start of the first title line for the type badge, whose text is passed as
     * prefix. Wrapped lines return to the left edge. The margin is the prefix's character count
     * times the tip text size, plus 12 dp. For example, a two-character prefix with a 30 px tip
     * size on a density-3 screen gives 2 × 30 + 36 = 96 px.
     */
    private SpannableString createIndentTitle(String prefix, String title) {
        SpannableString spanString = new SpannableString(title);
        float textSpanSize = prefix.length() * context.getResources().getDimension(R.dimen.keyfragment_listitem_tip_size);
        int padding = (int) (textSpanSize + DisplayUtils.dpToPx(12));
        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(padding, 0);
        // The span covers the whole title, and LeadingMarginSpan.Standard(padding, 0) indents the
        // first line only. An empty title gives an empty span range.
        spanString.setSpan(span, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Loads a drawable and sets its bounds to a 5 dp square, which a drawable needs before it can
     * be drawn inline. If getDrawable returns null, null is returned without bounds.
     */
    private Drawable createTagDrawable(int id) {

        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), id, null);
        int dp5 = com.blankj.utilcode.util.SizeUtils.dp2px(5f);
        if (drawable != null) {
            drawable.setBounds(0, 0, dp5, dp5);
        }
        return drawable;
    }

    /**
     * Wraps the view supplied through setHeaderView without inflating anything. onBindViewHolder
     * returns before binding for the header type.
     */
    protected class HeaderHolder extends RecyclerView.ViewHolder {
        View contentView;

        public HeaderHolder(View v) {
            super(v);
            this.contentView = v;
        }
    }

    /**
     * Wraps the view passed to setAdvBloodView. That single view instance becomes the holder's
     * itemView, so it must not already have a parent when RecyclerView attaches the row.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {
        View contentView;

        public FooterHolder(View v) {
            super(v);
            this.contentView = v;
        }

        public void bindData() {

        }
    }

    /**
     * Wraps the view passed to setToolInsertView for TYPE_ENTERPRISE_BLOCK rows. Like the footer,
     * it reuses one view that is supplied from outside.
     */
    protected class ListHeaderHolder extends RecyclerView.ViewHolder {
        View contentView;

        public ListHeaderHolder(View v) {
            super(v);
            this.contentView = v;
        }
    }

    /**
     * Holder for the error layout. It is used for negative positions and for any type
     * onCreateViewHolder does not list.
     */
    public class ErrorHolder extends RecyclerView.ViewHolder {
        View contentView;

        public ErrorHolder(View v) {
            super(v);
            this.contentView = v;
        }

        public void bindData() {

        }
    }

    /**
     * Single-tab card whose only tab is LIVING. The constructor starts the living GIF once per
     * holder, so a rebind only replaces the marquee content.
     */
    public class LivingCardHolder extends RecyclerView.ViewHolder {
        View contentView;
        MarqueeView marqueeView;
        ImageView livingLeftView;

        public LivingCardHolder(View v) {
            super(v);
            this.contentView = v;
            marqueeView = v.findViewById(R.id.mv_program);
            livingLeftView = contentView.findViewById(R.id.iv_living_left);
            GlideImageUtils.loadGifWithLoopCount(v.getContext(), null, R.drawable.ic_program_card_living_left, -1, livingLeftView);

        }

        /**
         * The marquee item position indexes tab.getData(), so the notices and data lists must be
         * parallel and in the same order. The element is cast to LivingBean, and its docId and
         * living values are unboxed when the detail page starts.
         */
        private void onLivingItemClick(ProgramCard.Tab tab, View view, MarqueeFactory.ItemHolder info) {
            CommonChannelDocListResponse.LivingBean livingBean = (CommonChannelDocListResponse.LivingBean) tab.getData().get(info.getPosition());
            if (livingBean != null) {
                if (channelClickListener != null) {
                    channelClickListener.onClick(livingBean.channelId);
                }
                LiveDetailActivity.start(view.getContext(), livingBean.title, livingBean.docId.intValue(), livingBean.living.intValue(), livingBean.documentDetailUrl);
            }

        }

        private void bindLivingMarquee(MarqueeView marqueeView, ProgramCard.Tab tab) {
            // Flipping is stopped before the factory is swapped, so a recycled holder does not
            // keep animating the previous card's notices during the rebind. A new factory is built
            // each time so its click lambda captures the tab being bound.
            marqueeView.stopFlipping();
            MarqueeFactory marqueeFactory = new ChannelProgramMF(itemView.getContext());
            marqueeFactory.setOnItemClickListener((view, info) -> onLivingItemClick(tab, view, info));
            marqueeFactory.setData(tab.getNotices());
            marqueeView.setMarqueeFactory(marqueeFactory);
            // Only more than one notice flips; with one notice or none the marquee stays still.
            if (tab.getNotices().size() > 1) {
                marqueeView.startFlipping();
            } else {
                marqueeView.stopFlipping();
            }
        }

        /**
         * A null card leaves the previous content in place. getItemViewType chose this holder only
         * for exactly one tab, so index 0 exists.
         */
        public void bindData(ProgramCard programCard) {
            if (programCard == null) {
                return;
            }
            ProgramCard.Tab tab = programCard.getTabs().get(0);
            bindLivingMarquee(marqueeView, tab);
        }
    }

    /**
     * Card with two or more tabs, shown as one vertical ViewPager2 page per tab. User swiping is
     * disabled, so the page changes only when onTabChecked calls setCurrentItem after the radio
     * group selection changes.
     */
    public class ProgramCardPagerHolder extends RecyclerView.ViewHolder {
        View contentView;
        ViewPager2 pager;
        RadioGroup tabGroup;
        ImageView livingLeftView;
        ImageView suffixView;

        public ProgramCardPagerHolder(View v) {
            super(v);
            this.contentView = v;
            pager = v.findViewById(R.id.vp2);
            pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            pager.setUserInputEnabled(false);
            livingLeftView = contentView.findViewById(R.id.iv_living_left);
            suffixView = contentView.findViewById(R.id.iv_suffix);
            tabGroup = contentView.findViewById(R.id.group);
            GlideImageUtils.loadGifWithLoopCount(v.getContext(), null, R.drawable.ic_program_card_living_left, -1, livingLeftView);
        }

        /**
         * rb_living selects tab 0 and any other checked id selects tab 1, so the living tab must
         * come first and the card must have at least two tabs. The preview bury call sits in a
         * try, so a tracking failure cannot stop the tab switch.
         */
        @SensorsDataInstrumented
        private void onTabChecked(ProgramCard programCard, RadioGroup v2, int checkedId) {
            if (checkedId == R.id.rb_preview) {
                try {
                    BuryUtils.aliBury("首页_频道_直播预告区_预告");
                } catch (Exception ignored) {
                }
            }
            ProgramCard.Tab tab;
            List<ProgramCard.Tab> tabList = programCard.getTabs();
            if (checkedId == R.id.rb_living) {
                tab = tabList.get(0);
            } else {
                tab = tabList.get(1);
            }
            // With a single radio child the pager is not moved; only the suffix is shown, plus the
            // living icon for a LIVING tab. Otherwise the page and icons follow the selected tab's
            // type rather than the button. A LIVING tab shows page 0 with the living icon, and any
            // other tab shows page 1 with the suffix.
            if (tabGroup.getChildCount() == 1) {
                suffixView.setVisibility(View.VISIBLE);
                if (tab.getType() == ProgramCard.Type.LIVING) {
                    livingLeftView.setVisibility(View.VISIBLE);
                }
            } else {
                if (tab.getType() == ProgramCard.Type.LIVING) {
                    pager.setCurrentItem(0);
                    livingLeftView.setVisibility(View.VISIBLE);
                    suffixView.setVisibility(View.GONE);
                } else {
                    pager.setCurrentItem(1);
                    livingLeftView.setVisibility(View.GONE);
                    suffixView.setVisibility(View.VISIBLE);
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(v2, checkedId);
        }


        public void bindData(ProgramCard programCard) {
            if (programCard == null) {
                return;
            }
            // A new pager adapter is built on every bind, so its tabs list belongs to the card
            // being bound.
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(programCard.getTabs());
            pager.setAdapter(tabPagerAdapter);
            // An offscreen limit of 1 keeps the neighbouring page created, so for a two-tab card
            // both marquees exist before the user switches.
            pager.setOffscreenPageLimit(1);
            pager.setCurrentItem(0, true);
            // The listener is installed before check, and RadioGroup.check notifies it only when
            // the checked id changes. On a first bind this runs onTabChecked for the living tab.
            // On a rebind where rb_living is already checked no callback fires, and only the
            // setCurrentItem(0, true) above returns the pager to the first page.
            tabGroup.setOnCheckedChangeListener((v2, id) -> onTabChecked(programCard, v2, id));
            tabGroup.check(R.id.rb_living);
        }

        /**
         * Plain holder whose itemView is the MarqueeView built in onCreateViewHolder.
         */
        class PagerItemHolder extends RecyclerView.ViewHolder {
            public PagerItemHolder(@NonNull @NotNull View itemView) {
                super(itemView);
            }
        }

        /**
         * Serves one page per tab of the card. Its pages are MarqueeViews created in code.
         */
        class TabPagerAdapter extends RecyclerView.Adapter<PagerItemHolder> {
            private List<ProgramCard.Tab> tabs;

            public TabPagerAdapter(List<ProgramCard.Tab> tabs) {
                this.tabs = tabs;
            }

            /**
             * p is the page position captured when the page was bound. The marquee item position
             * indexes that tab's data list, which runs parallel to its notices.
             */
            private void onNoticeClick(int p, View view, MarqueeFactory.ItemHolder info) {
                CommonChannelDocListResponse.LivingBean livingBean = (CommonChannelDocListResponse.LivingBean) tabs.get(p).getData().get(info.getPosition());
                if (livingBean != null) {
                    if (channelClickListener != null) {
                        channelClickListener.onClick(livingBean.channelId);
                    }
                    LiveDetailActivity.start(view.getContext(), livingBean.title, livingBean.docId.intValue(), livingBean.living.intValue(), livingBean.documentDetailUrl);
                }
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }

            @Override
            public void onBindViewHolder(@NonNull PagerItemHolder holder, int position) {
                // A fresh factory per bind makes the click lambda capture this page's position.
                // Flipping starts only when the page has more than one notice.
                MarqueeFactory marqueeFactory = new ChannelProgramMF(ProgramCardPagerHolder.this.itemView.getContext());
                marqueeFactory.setOnItemClickListener((view, info) -> onNoticeClick(position, view, info));
                marqueeFactory.setData(tabs.get(position).getNotices());
                ((MarqueeView) holder.itemView).setMarqueeFactory(marqueeFactory);
                if (tabs.get(position).getNotices().size() > 1) {
                    ((MarqueeView) holder.itemView).startFlipping();
                } else {
                    ((MarqueeView) holder.itemView).stopFlipping();
                }
            }

            @NonNull
            @Override
            public PagerItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Builds the page view in code, with a 1000 ms animation, a 3000 ms interval
                // between notices and 12 dp of horizontal padding. The padding is converted with
                // the display density, for example to 36 px at density 3.
                MarqueeView marqueeView = new MarqueeView(parent.getContext());
                marqueeView.setAnimDuration(1000);
                marqueeView.setInterval(3000);
                float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
                marqueeView.setPadding((int) padding, 0, (int) padding, 0);
                // ViewPager2 requires every page to fill the pager, and it throws if a page's
                // layout params are not MATCH_PARENT in both directions.
                marqueeView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new PagerItemHolder(marqueeView);
            }
        }
    }

    /**
     * Single-tab card whose only tab is not LIVING. The suffix is shown, the preview button only
     * reports a click, and the marquee is bound the same way as in LivingCardHolder.
     */
    public class ProgramCardHolder extends RecyclerView.ViewHolder {
        View contentView;
        MarqueeView marqueeView;
        RadioButton previewRadio;
        ImageView suffixView;

        public ProgramCardHolder(View v) {
            super(v);
            this.contentView = v;
            marqueeView = v.findViewById(R.id.mv_program);
            previewRadio = contentView.findViewById(R.id.rb_preview);
            suffixView = contentView.findViewById(R.id.iv_suffix);
        }

        /**
         * Static because it uses nothing from the holder. The bury call is wrapped, so a tracking
         * failure does not stop the auto-track call after it.
         */
        @SensorsDataInstrumented
        private static void trackPreviewClick(View v) {
            // 直播预告
            try {
                BuryUtils.aliBury("首页_频道_直播预告区_预告");
            } catch (Exception ignored) {
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Same lookup as the living card: the marquee position indexes the tab's data list, the
         * listener gets the channel id, then the live detail page starts.
         */
        private void onProgramItemClick(ProgramCard.Tab tab, View view, MarqueeFactory.ItemHolder info) {
            CommonChannelDocListResponse.LivingBean livingBean = (CommonChannelDocListResponse.LivingBean) tab.getData().get(info.getPosition());
            if (livingBean != null) {
                if (channelClickListener != null) {
                    channelClickListener.onClick(livingBean.channelId);
                }
                LiveDetailActivity.start(view.getContext(), livingBean.title, livingBean.docId.intValue(), livingBean.living.intValue(), livingBean.documentDetailUrl);
            }

        }

        private void bindMarquee(MarqueeView marqueeView, ProgramCard.Tab tab) {
            marqueeView.stopFlipping();
            MarqueeFactory marqueeFactory = new ChannelProgramMF(itemView.getContext());
            marqueeFactory.setOnItemClickListener((view, info) -> onProgramItemClick(tab, view, info));
            marqueeFactory.setData(tab.getNotices());
            marqueeView.setMarqueeFactory(marqueeFactory);
            if (tab.getNotices().size() > 1) {
                marqueeView.startFlipping();
            } else {
                marqueeView.stopFlipping();
            }
        }

        /**
         * The preview click listener is set on each bind and replaces the previous one, so one
         * click fires one tracking call.
         */
        public void bindData(ProgramCard programCard) {
            if (programCard == null) {
                return;
            }
            ProgramCard.Tab tab = programCard.getTabs().get(0);
            suffixView.setVisibility(View.VISIBLE);
            previewRadio.setOnClickListener(v -> trackPreviewClick(v));
            bindMarquee(marqueeView, tab);
        }
    }

    /**
     * Row shown for the DOCTOR_RECOMMEND_TITLE marker. Its bind ignores the item it receives and
     * makes the whole row open a fixed in-app route through AppNavigator.handleUrl.
     */
    public class DoctorRecHolder extends RecyclerView.ViewHolder {
        View contentView;
        RelativeLayout recommendLayout;
        TextView creditTipView;

        public DoctorRecHolder(View v) {
            super(v);
            this.contentView = v;
            recommendLayout = (RelativeLayout) contentView.findViewById(R.id.rl_orient_recommend_doctor);
            creditTipView = (TextView) contentView.findViewById(R.id.tv_credit_tip);
        }

        public void bindData(LYHDocumentItem item) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    AppNavigator.handleUrl("app://native.medapp.example/LimitTaskList?docId=1&login=1", context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

    }

    /**
     * Row shown for the ENTERPRISE_RECOMMEND_TITLE marker. It needs no list data, only the stored
     * user.
     */
    public class EnterpriseRecHolder extends RecyclerView.ViewHolder {
        View contentView;

        public EnterpriseRecHolder(View v) {
            super(v);
            this.contentView = v;
        }

        public void bindData() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // The unread-article page opens only when a stored user exists, judgeToVerify
                    // returns false for the user's level, and the enterprise id is above 0. In
                    // every other case the click only reaches the tracking call. getEtpInfo must
                    // be non-null for a user that passes the first check.
                    User u = PreferenceStore.getUserData();
                    if (u != null && !AppNavigator.judgeToVerify(u.getLevel(), context)) {
                        if (u.getEtpInfo().getEnterpriseId() > 0) {
                            Intent intent = new Intent(context, EnterpUnReadArticleActivity.class);
                            intent.putExtra("enterpId", u.getEtpInfo().getEnterpriseId());
                            context.startActivity(intent);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Row for a document whose large picture, three-picture list and single picture fields are all
     * unset.
     */
    public class NoPicItemHolder extends RecyclerView.ViewHolder {
        View rootView;
        View topDivider;
        View bottomDivider;

        TextView typeTipView;
        TextView titleView;
        TextView collectTimeView;
        TextView commentNumView;
        TextView tag0View;
        TextView tag1View;
        TextView tag2View;
        TextView priceView;

        public NoPicItemHolder(View v) {
            super(v);
            this.rootView = v;
            this.topDivider = v.findViewById(R.id.view_top_divide);
            this.bottomDivider = rootView.findViewById(R.id.view_bottom_divide);
            this.typeTipView = (TextView) rootView.findViewById(R.id.tv_type_tip);
            this.titleView = (TextView) rootView.findViewById(R.id.item_title);
            this.collectTimeView = (TextView) rootView.findViewById(R.id.collect_time);
            tag0View = v.findViewById(R.id.tv_tag0);
            tag1View = v.findViewById(R.id.tv_tag1);
            tag2View = v.findViewById(R.id.tv_tag2);
            this.commentNumView = (TextView) rootView.findViewById(R.id.tv_comment_num);
            this.priceView = (TextView) rootView.findViewById(R.id.tv_price);
        }

        /**
         * Bind order: stat tag, type tip reset, dividers and progress tag from the data index,
         * read state, pin and label tags, comment count, video status, then price. The type tip is
         * hidden first, so the later VideoStatusHelper call starts from a hidden badge on a
         * recycled row.
         */
        public void bindData(LYHDocumentItem l, int pos) {
            ViewExtKt.setStatTag(itemView, l);
            this.typeTipView.setVisibility(View.GONE);
            updateTopDivider(l, pos, topDivider);
            updateBottomDivider(l, pos, bottomDivider);

            updateProgressTag(l, pos, tag0View);
            //是否已读
            int docType = l.docType.intValue();
            long id = l.docId.longValue();
            // Looks the document id up in the user's Docs table. A non-null result means the
            // document was opened before, and its title is drawn gray.
            selectedDoc = HDoctorApplication.getUserDaoSession(context).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(id)).unique();
            if (selectedDoc != null && selectedDoc.get_id() == id) {
                titleView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            } else {
                titleView.setTextColor(context.getResources().getColor(R.color.text_color_normal));
            }

            // isTop 1 shows the pin tag. The field is unboxed, so it must be non-null.
            tag1View.setVisibility(l.isTop.intValue() == 1 ? View.VISIBLE : View.GONE);
            // The label comes from ListItemRelateUtil. An empty or null label hides the view
            // instead of showing blank text.
            String fragLabel = ListItemRelateUtil.getKeyFragItemLabel(l);
            if (!TextUtils.isEmpty(fragLabel)) {
                tag2View.setText("" + fragLabel);
                tag2View.setVisibility(View.VISIBLE);
            } else {
                tag2View.setVisibility(View.GONE);
            }

            // A zero count hides the view; 12 comments show as "12评论".
            if (l.commentAmount.intValue() != 0) {
                this.commentNumView.setText(l.commentAmount.intValue() + "评论");
                this.commentNumView.setVisibility(View.VISIBLE);
            } else {
                this.commentNumView.setVisibility(View.GONE);
            }

            //视频状态
            VideoStatusHelper.setVideoStatus(l).setData(typeTipView, titleView, collectTimeView, null, l);
            // 类型25、30不显示价格
            if (docType == 25 || docType == 30) {
                priceView.setVisibility(View.GONE);
            } else {
                // The price shows when either the price or the score is non-zero, so a price of 0
                // with a score of 50 still shows it.
                priceView.setVisibility((l.purchasePrice != 0 || l.purchaseScore != 0) ? View.VISIBLE : View.GONE);
            }

            // A new listener is installed on every bind, so it holds the item now shown. The title
            // is grayed at once on click, without waiting for a rebind. The data index comes from
            // the holder's layout position at click time, so a row that moved since binding
            // reports where it is now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    titleView.setTextColor(outerAdapter().context.getResources().getColor(R.color.text_color_gray));
                    KeyListAdapter.this.openDocument(l, getRealPosition(NoPicItemHolder.this));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Gives the anonymous listener an explicit path to the enclosing adapter's context.
         */
        final KeyListAdapter outerAdapter() {
            return KeyListAdapter.this;
        }
    }

    /**
     * Handles both event items and documents with a large picture; bindData picks a branch by the
     * element's class.
     */
    public class BigPicItemHolder extends RecyclerView.ViewHolder {
        View rootView;
        View topDivider;
        View bottomDivider;

        TextView typeTipView;
        TextView titleView;
        RelativeLayout picLayout;
        ImageView imageView;
        ImageView videoPlayView;
        TextView collectTimeView;
        TextView commentNumView;
        TextView tag0View;
        TextView tag1View;
        TextView tag2View;
        TextView priceView;


        public BigPicItemHolder(View v) {
            super(v);
            this.rootView = v;
            this.topDivider = v.findViewById(R.id.view_top_divide);
            this.bottomDivider = rootView.findViewById(R.id.view_bottom_divide);
            this.typeTipView = (TextView) rootView.findViewById(R.id.tv_type_tip);
            this.titleView = (TextView) rootView.findViewById(R.id.item_title);
            this.collectTimeView = (TextView) rootView.findViewById(R.id.collect_time);
            picLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pic);
            imageView = (ImageView) rootView.findViewById(R.id.imageview);
            videoPlayView = (ImageView) rootView.findViewById(R.id.iv_video_play);
            tag0View = v.findViewById(R.id.tv_tag0);
            tag1View = v.findViewById(R.id.tv_tag1);
            tag2View = v.findViewById(R.id.tv_tag2);
            this.commentNumView = (TextView) rootView.findViewById(R.id.tv_comment_num);
            this.priceView = (TextView) rootView.findViewById(R.id.tv_price);
        }

        /**
         * Shared views are reset first because the holder is recycled between events and
         * documents, and the two branches set different subsets of the views.
         */
        public void bindData(Object o, int pos) {

            this.typeTipView.setVisibility(View.GONE);

            videoPlayView.setVisibility(View.GONE);
            this.topDivider.setVisibility(View.GONE);
            if (o instanceof LYHEventInfo) {
                LYHEventInfo l = (LYHEventInfo) o;
                tag0View.setVisibility(View.GONE);
                this.bottomDivider.setVisibility(View.GONE);
                priceView.setVisibility(View.GONE);
                // eventType 1 is a conference and any other value is a topic. The flag picks the
                // badge text and, in the click listener that captures it, the page that opens.
                boolean trueVarifyFlog = l.eventType.intValue() != 1;
                typeTipView.setText(trueVarifyFlog ? "专题" : "会议");
                typeTipView.setBackgroundResource(R.drawable.bg_keylist_event);
                typeTipView.setVisibility(View.VISIBLE);
                // The badge text set just above becomes the indent prefix, so the first title line
                // starts after the badge.
                titleView.setText(createIndentTitle(this.typeTipView.getText().toString(), l.title));
                long id = l.eventId.longValue();
                // Event ids are looked up in the same Docs table as document ids, and the click
                // below posts a Doc with the event id.
                selectedDoc = HDoctorApplication.getUserDaoSession(context).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(id)).unique();
                if (selectedDoc != null && selectedDoc.get_id() == id) {
                    titleView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                } else {
                    titleView.setTextColor(context.getResources().getColor(R.color.text_color_normal));
                }

                // Events load their picture from picurl; documents, further down, load from
                // largePicUrl.
                GlideImageUtils.loadRoundCornerCenterCropPic(context, l.picurl, cornerRadius, imageView, R.drawable.ic_placeholder, null);

                tag1View.setVisibility(l.isTop.intValue() == 1 ? View.VISIBLE : View.GONE);

                String fragLabel = ListItemRelateUtil.getKeyFragItemLabel(l);
                if (!TextUtils.isEmpty(fragLabel)) {
                    tag2View.setText("" + fragLabel);
                    tag2View.setVisibility(View.VISIBLE);
                } else {
                    tag2View.setVisibility(View.GONE);
                }

                // commentCount is unboxed and must be non-null; zero hides the view.
                if (l.commentCount.intValue() == 0) {
                    this.commentNumView.setVisibility(View.GONE);
                } else {
                    this.commentNumView.setText(l.commentCount.intValue() + "评论");
                    this.commentNumView.setVisibility(View.VISIBLE);
                }
                //时间
                String dateStr = DateUtil.translateDateType2(l.updateTime * 1000);
                // updateTime is a long, so the ×1000 conversion to milliseconds runs in long. A
                // seconds value such as 1,700,000,000 times 1000 would exceed the int limit of
                // 2,147,483,647 if multiplied as int.
                this.collectTimeView.setText("" + dateStr);
                // The event branch shows the date view on every bind. The document branch leaves
                // that view to VideoStatusHelper.
                this.collectTimeView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        titleView.setTextColor(outerAdapter().context.getResources().getColor(R.color.text_color_gray));
                        // Topics open SubjectDetailActivity with the id, title and picture as
                        // string extras. Conferences open ConferenceDetailTabActivity with only
                        // the id. Both post a Doc with the event id after starting the page.
                        if (trueVarifyFlog) {
                            Intent intent = new Intent(context, SubjectDetailActivity.class);
                            intent.putExtra("eventId", "" + l.eventId.intValue());
                            intent.putExtra("title", "" + l.title);
                            intent.putExtra("picurl", "" + l.picurl);
                            context.startActivity(intent);

                            Doc doc = new Doc(l.eventId.longValue());
                            EventBus.getDefault().post(doc);

                        } else {
                            Intent intent = new Intent(context, ConferenceDetailTabActivity.class);
                            intent.putExtra("id", "" + l.eventId.intValue());
                            context.startActivity(intent);

                            Doc doc = new Doc(l.eventId.longValue());
                            EventBus.getDefault().post(doc);
                        }
                        // The listener gets the one-argument callback with the event id. The bury
                        // event name is homeRecommendListClickZt followed by the id, so event 42
                        // appends 42 to that prefix.
                        if (l != null && l.eventId != null) {
                            if (itemClickListener != null) {
                                itemClickListener.item(l.eventId.toString());
                            }
                            BuryUtils.aliBury(AnalyticsEvents.homeRecommendListClickZt + l.eventId.intValue());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });


            } else {
                // getItemViewType sends an LYHDocumentItem to this branch only when its
                // largePicUrl is non-empty.
                LYHDocumentItem l = (LYHDocumentItem) o;

                // Dividers and the progress tag are computed only in this branch; the event branch
                // hides the top and bottom dividers and the progress tag directly.
                updateTopDivider(l, pos, topDivider);
                updateBottomDivider(l, pos, bottomDivider);

                updateProgressTag(l, pos, tag0View);
                ViewExtKt.setStatTag(itemView, l);
                long id = l.docId.longValue();
                selectedDoc = HDoctorApplication.getUserDaoSession(context).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(id)).unique();
                if (selectedDoc != null && selectedDoc.get_id() == id) {
                    titleView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                } else {
                    titleView.setTextColor(context.getResources().getColor(R.color.text_color_normal));
                }

                tag1View.setVisibility(l.isTop.intValue() == 1 ? View.VISIBLE : View.GONE);

                String fragLabel = ListItemRelateUtil.getKeyFragItemLabel(l);
                if (!TextUtils.isEmpty(fragLabel)) {
                    tag2View.setText("" + fragLabel);
                    tag2View.setVisibility(View.VISIBLE);
                } else {
                    tag2View.setVisibility(View.GONE);
                }

                if (l.commentAmount.intValue() != 0) {
                    this.commentNumView.setText(l.commentAmount.intValue() + "评论");
                    this.commentNumView.setVisibility(View.VISIBLE);
                } else {
                    this.commentNumView.setVisibility(View.GONE);
                }
                int docType = l.docType.intValue();
                //视频状态
                VideoStatusHelper.setVideoStatus(l).setData(typeTipView, titleView, collectTimeView, videoPlayView, l);
                // 类型25、30不显示价格
                if (docType == 25 || docType == 30) {
                    priceView.setVisibility(View.GONE);
                } else {
                    priceView.setVisibility((l.purchasePrice != 0 || l.purchaseScore != 0) ? View.VISIBLE : View.GONE);
                }

                GlideImageUtils.loadRoundCornerCenterCropPic(context, l.largePicUrl, cornerRadius, imageView, R.drawable.ic_placeholder, null);
                // Same click path as the other document rows: gray title, then openDocument with
                // the data index taken at click time.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        titleView.setTextColor(outerAdapter().context.getResources().getColor(R.color.text_color_gray));
                        KeyListAdapter.this.openDocument(l, getRealPosition(BigPicItemHolder.this));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

        }

        final KeyListAdapter outerAdapter() {
            return KeyListAdapter.this;
        }
    }

    //三图
    public class ThreePicItemHolder extends RecyclerView.ViewHolder {
        View rootView;
        View topDivider;
        View bottomDivider;

        TextView typeTipView;
        TextView titleView;
        TextView collectTimeView;
        RelativeLayout picLayout1;
        RelativeLayout picLayout2;
        RelativeLayout picLayout3;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        ImageView videoPlayView3;
        TextView tag0View;
        TextView tag1View;
        TextView tag2View;
        TextView commentNumView;
        TextView priceView;

        public ThreePicItemHolder(View v) {
            super(v);
            this.rootView = v;
            this.topDivider = v.findViewById(R.id.view_top_divide);
            this.bottomDivider = rootView.findViewById(R.id.view_bottom_divide);
            this.typeTipView = (TextView) rootView.findViewById(R.id.tv_type_tip);
            this.titleView = (TextView) rootView.findViewById(R.id.item_title);
            this.collectTimeView = (TextView) rootView.findViewById(R.id.collect_time);
            picLayout1 = (RelativeLayout) rootView.findViewById(R.id.rl_pic1);
            picLayout2 = (RelativeLayout) rootView.findViewById(R.id.rl_pic2);
            picLayout3 = (RelativeLayout) rootView.findViewById(R.id.rl_pic3);
            imageView1 = (ImageView) rootView.findViewById(R.id.imageview1);
            imageView2 = (ImageView) rootView.findViewById(R.id.imageview2);
            imageView3 = (ImageView) rootView.findViewById(R.id.imageview3);
            videoPlayView3 = (ImageView) rootView.findViewById(R.id.iv_video_play3);
            tag0View = v.findViewById(R.id.tv_tag0);
            tag1View = v.findViewById(R.id.tv_tag1);
            tag2View = v.findViewById(R.id.tv_tag2);
            this.commentNumView = (TextView) rootView.findViewById(R.id.tv_comment_num);
            this.priceView = (TextView) rootView.findViewById(R.id.tv_price);
        }

        /**
         * getItemViewType chooses this holder only for exactly three picture URLs, so indexes 0 to
         * 2 exist. Only the third picture has a play icon, which is hidden first and then handed
         * to VideoStatusHelper.
         */
        public void bindData(LYHDocumentItem l, int pos) {
            ViewExtKt.setStatTag(itemView, l);
            this.typeTipView.setVisibility(View.GONE);

            videoPlayView3.setVisibility(View.GONE);
            updateTopDivider(l, pos, topDivider);
            updateBottomDivider(l, pos, bottomDivider);

            updateProgressTag(l, pos, tag0View);
            int docType = l.docType.intValue();
            // Each URL goes to its own image view, with the shared corner radius and the same
            // placeholder.
            GlideImageUtils.loadRoundCornerCenterCropPic(context, l.picUrls.get(0), cornerRadius, imageView1, R.drawable.ic_placeholder, null);
            GlideImageUtils.loadRoundCornerCenterCropPic(context, l.picUrls.get(1), cornerRadius, imageView2, R.drawable.ic_placeholder, null);
            GlideImageUtils.loadRoundCornerCenterCropPic(context, l.picUrls.get(2), cornerRadius, imageView3, R.drawable.ic_placeholder, null);

            long id = l.docId.longValue();
            selectedDoc = HDoctorApplication.getUserDaoSession(context).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(id)).unique();
            if (selectedDoc != null && selectedDoc.get_id() == id) {
                titleView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            } else {
                titleView.setTextColor(context.getResources().getColor(R.color.text_color_normal));
            }


            tag1View.setVisibility(l.isTop.intValue() == 1 ? View.VISIBLE : View.GONE);

            String fragLabel = ListItemRelateUtil.getKeyFragItemLabel(l);
            if (!TextUtils.isEmpty(fragLabel)) {
                tag2View.setText("" + fragLabel);
                tag2View.setVisibility(View.VISIBLE);
            } else {
                tag2View.setVisibility(View.GONE);
            }

            if (l.commentAmount.intValue() != 0) {
                this.commentNumView.setText(l.commentAmount.intValue() + "评论");
                this.commentNumView.setVisibility(View.VISIBLE);
            } else {
                this.commentNumView.setVisibility(View.GONE);
            }

            //视频状态
            VideoStatusHelper.setVideoStatus(l).setData(typeTipView, titleView, collectTimeView, videoPlayView3, l);
            // 类型25、30不显示价格
            if (docType == 25 || docType == 30) {
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setVisibility((l.purchasePrice != 0 || l.purchaseScore != 0) ? View.VISIBLE : View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    titleView.setTextColor(outerAdapter().context.getResources().getColor(R.color.text_color_gray));
                    KeyListAdapter.this.openDocument(l, getRealPosition(ThreePicItemHolder.this));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        final KeyListAdapter outerAdapter() {
            return KeyListAdapter.this;
        }
    }

    /**
     * Document row with one picture. On the recommend channel it can also show a section for the
     * document's first columnist, with a follow button.
     */
    public class RightPicItemHolder extends RecyclerView.ViewHolder {
        View rootView;
        View topDivider;
        View bottomDivider;

        TextView typeTipView;
        TextView titleView;
        TextView collectTimeView;
        RelativeLayout picLayout;
        ImageView imageView;
        ImageView videoPlayView;
        private TextView commentNumView;
        private LinearLayout columnSection;
        private CircleImageIconView columnHeadView;
        private TextView columnTitleView;
        private TextView columnDescView;
        private TextView columnFocusView;
        /**
         * true while the shown columnist is followed. It is set from isFollow on each bind that
         * shows the section, and toggleFollow flips it only after the server confirms.
         */
        private boolean focusToggle;
        private TextView tag0View;
        private TextView tag1View;
        private TextView tag2View;
        TextView priceView;

        public RightPicItemHolder(View v) {
            super(v);
            this.rootView = v;
            this.topDivider = v.findViewById(R.id.view_top_divide);
            this.bottomDivider = rootView.findViewById(R.id.view_bottom_divide);
            this.typeTipView = (TextView) rootView.findViewById(R.id.tv_type_tip);

            this.titleView = (TextView) rootView.findViewById(R.id.item_title);
            this.collectTimeView = (TextView) rootView.findViewById(R.id.collect_time);
            picLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pic);
            imageView = (ImageView) rootView.findViewById(R.id.imageview);
            videoPlayView = (ImageView) rootView.findViewById(R.id.iv_video_play);
            tag0View = v.findViewById(R.id.tv_tag0);
            tag1View = v.findViewById(R.id.tv_tag1);
            tag2View = v.findViewById(R.id.tv_tag2);
            commentNumView = (TextView) rootView.findViewById(R.id.tv_comment_num);
            this.columnSection = (LinearLayout) rootView.findViewById(R.id.ll_column_sec);

            this.columnHeadView = (CircleImageIconView) rootView.findViewById(R.id.iv_column_head);
            this.columnTitleView = (TextView) rootView.findViewById(R.id.tv_column_title);
            this.columnDescView = (TextView) rootView.findViewById(R.id.tv_column_desc);
            this.columnFocusView = (TextView) rootView.findViewById(R.id.tv_column_focus);
            this.priceView = (TextView) rootView.findViewById(R.id.tv_price);

        }

        /**
         * 查看专栏内容
         *
         * @param columnEntity
         */
        private void openColumnDetail(LYHColumnistInfo columnEntity) {
            // Tracks the content click before starting the detail page. The columnist id is passed
            // as a string extra.
            SensorsTrackFacade.getInstance().trackContentClick(columnEntity);
            Intent intent = new Intent(context, ColumnDetailActivity.class);
            intent.putExtra("columnistId", "" + columnEntity.ID);
            context.startActivity(intent);
        }

        private void toggleFollow(final LYHColumnistInfo columnEntity, final TextView columnFocusView) {
            // Any versionCode other than 1 sends the user to login, and no request is sent.
            if (AppConfig.versionCode != 1) {
                AppNavigator.goLogin(context, 0, null);
                return;
            }
            List<LYHColumnistItem> columnEntityList = new ArrayList<>();
            LYHColumnistItem columnEntityItem = new LYHColumnistItem();
            columnEntityItem.ID = columnEntity.ID;
            // isSubscribe is the requested new state: 0 while following asks to unfollow, and 1
            // otherwise.
            columnEntityItem.isSubscribe = focusToggle ? 0 : 1;
            columnEntityList.add(columnEntityItem);
            LYHSetUserColumnistRequest _postObj = new LYHSetUserColumnistRequest();
            _postObj.head = AppNavigator.getHead();
            _postObj.Columnists = columnEntityList;

            HttpsRequestUtils.postJson(_postObj, new OnHttpResultListener() {
                @Override
                public void onResult(int err, String responseNote, JSONObject jsonResultObj) {
                    // A non-zero err leaves the button and focusToggle unchanged.
                    if (err != 0) {
                        return;
                    }

                    LYHSetUserColumnistResponse _postResponse = JSON.parseObject(responseNote, LYHSetUserColumnistResponse.class);
                    // ack 0 counts as success. The response is parsed with fastjson, and
                    // responseStatus must be present for either check.
                    if (_postResponse != null && _postResponse.responseStatus.ack.intValue() == 0)//success
                    {
                        // Example: focusToggle false sends isSubscribe 1. On success isFollow
                        // becomes 1, the button reads "已关注" in gray and unselected, and
                        // focusToggle becomes true. The opposite case restores the red, selected
                        // "关注" button.
                        columnEntity.isFollow = !focusToggle ? 1 : 0;
                        if (focusToggle) {
                            columnFocusView.setText("关注");
                            columnFocusView.setTextColor(context.getResources().getColor(R.color.red));
                            columnFocusView.setSelected(true);
                        } else {
                            columnFocusView.setText("已关注");
                            columnFocusView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                            columnFocusView.setSelected(false);
                        }
                        focusToggle = !focusToggle;

                    } else if (_postResponse != null && 1 == _postResponse.responseStatus.ack.intValue()) {
                        _postResponse.responseStatus.errorcode.intValue();
                    }
                }
            });
        }

        /**
         * Binds the picture row and decides the columnist section. The section is hidden first, so
         * a recycled holder shows it only if this item passes every check below.
         */
        public void bindData(LYHDocumentItem l, int position) {
            ViewExtKt.setStatTag(itemView, l);
            columnSection.setVisibility(View.GONE);
            this.typeTipView.setVisibility(View.GONE);
            videoPlayView.setVisibility(View.GONE);

            updateTopDivider(l, position, topDivider);
            updateBottomDivider(l, position, bottomDivider);

            updateProgressTag(l, position, tag0View);
            List<LYHColumnistInfo> columnists = l.columnists;
            if (columnists != null) {
                // The section shows only when every condition holds: at least one columnist; a
                // data index below 16, taken from the holder's layout position rather than the
                // position argument; a first columnist with an id; the recommend channel flag; and
                // a columnist either not seen yet or first seen with this same title. Example:
                // columnist 7 is first shown on a row titled A. A later row titled B for columnist
                // 7 hides the section, while rebinding A shows it again.
                if (columnists.size() > 0 && getRealPosition(this) < 16 && columnists.get(0) != null && columnists.get(0).ID != null && isRecommendChannel()
                        && (!columnShowedTitles.containsKey(columnists.get(0).ID.intValue()) || TextUtils.equals(columnShowedTitles.get(columnists.get(0).ID.intValue()), l.title))) {

                    columnSection.setVisibility(View.VISIBLE);

                    final LYHColumnistInfo columnEntity = columnists.get(0);
                    ViewExtKt.setStatTag(columnSection, columnEntity);

                    // columnShowedTitles maps a columnist id to the title of the row that first
                    // showed it. The check above allows only an absent key or an equal title, so
                    // this put never changes a recorded title until clearColumnShowedListCache
                    // empties the map.
                    columnShowedTitles.put(columnists.get(0).ID.intValue(), l.title);

                    // isFollow is unboxed, so it must be non-null whenever the section is shown.
                    focusToggle = columnEntity.isFollow.intValue() == 1;

                    // A null picture URL is swapped for an empty string, with ic_placeholder as
                    // the error image.
                    if (columnEntity.picurl != null) {
                        GlideImageUtils.loadPicUrlNormalWithErrorBg(context, columnEntity.picurl, columnHeadView, R.drawable.ic_placeholder);
                    } else {
                        GlideImageUtils.loadPicUrlNormalWithErrorBg(context, "", columnHeadView, R.drawable.ic_placeholder);
                    }

                    // The head, title and description each open the columnist detail page for the
                    // same captured columnist.
                    columnHeadView.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            openColumnDetail(columnEntity);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    columnTitleView.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            openColumnDetail(columnEntity);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    columnDescView.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            openColumnDetail(columnEntity);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    columnTitleView.setText("" + columnEntity.name);
                    columnDescView.setText("" + columnEntity.describtion);
                    // An already-followed columnist hides the follow button, so unfollowing is not
                    // offered from this row. Otherwise the button is reset to the red, selected
                    // follow state, because a recycled holder may still carry the followed look
                    // set by toggleFollow.
                    if (focusToggle) {
                        columnFocusView.setVisibility(View.GONE);
                    } else {
                        columnFocusView.setText("关注");
                        columnFocusView.setTextColor(context.getResources().getColor(R.color.red));
                        columnFocusView.setSelected(true);

                        columnFocusView.setVisibility(View.VISIBLE);

                    }

                    columnFocusView.setOnClickListener(new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            toggleFollow(columnEntity, columnFocusView);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }


            int docType = l.docType.intValue();

            // When recommendType equals KeyFragmentList_RecommendType, the badge reads "推荐" and
            // the title gets the matching indent. This runs before VideoStatusHelper.setData,
            // which also receives the badge and title views.
            if (l.recommendType.intValue() == KeyFragmentList_RecommendType) {
                typeTipView.setText("推荐");
                typeTipView.setBackgroundResource(R.drawable.bg_keylist_event);
                typeTipView.setVisibility(View.VISIBLE);
                titleView.setText(createIndentTitle("推荐", l.title));
            }
            long id = l.docId.longValue();
            selectedDoc = HDoctorApplication.getUserDaoSession(context).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(id)).unique();
            if (selectedDoc != null && selectedDoc.get_id() == id) {
                titleView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            } else {
                titleView.setTextColor(context.getResources().getColor(R.color.text_color_normal));
            }


            tag1View.setVisibility(l.isTop.intValue() == 1 ? View.VISIBLE : View.GONE);

            String fragLabel = ListItemRelateUtil.getKeyFragItemLabel(l);
            if (!TextUtils.isEmpty(fragLabel)) {
                tag2View.setText("" + fragLabel);
                tag2View.setVisibility(View.VISIBLE);
            } else {
                tag2View.setVisibility(View.GONE);
            }

            if (l.commentAmount.intValue() != 0) {
                this.commentNumView.setText(l.commentAmount.intValue() + "评论");
                this.commentNumView.setVisibility(View.VISIBLE);
            } else {
                this.commentNumView.setVisibility(View.GONE);
            }

            //视频状态
            VideoStatusHelper.setVideoStatus(l).setData(typeTipView, titleView, collectTimeView, videoPlayView, l);
            // 类型25、30不显示价格
            if (docType == 25 || docType == 30) {
                priceView.setVisibility(View.GONE);
            } else {
                priceView.setVisibility((l.purchasePrice != 0 || l.purchaseScore != 0) ? View.VISIBLE : View.GONE);
            }

            // picUrl is the single picture that made getItemViewType pick this row.
            GlideImageUtils.loadRoundCornerCenterCropPic(context, l.picUrl, cornerRadius, imageView, R.drawable.ic_placeholder, null);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    titleView.setTextColor(outerAdapter().context.getResources().getColor(R.color.text_color_gray));
                    KeyListAdapter.this.openDocument(l, getRealPosition(RightPicItemHolder.this));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        final KeyListAdapter outerAdapter() {
            return KeyListAdapter.this;
        }
    }

    /**
     * Horizontal row of column documents. docs belongs to the holder and is handed by reference to
     * ColumnAdapter, so bindData refills it in place and then notifies. The scroll listener
     * implements the pull-past-end stretch of the trailing cell.
     */
    protected class ColumnBlockHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView moreView;
        private HorizontalRcyView recyclerView;
        private ImageView closeButton;
        /**
         * Whether the last entry, the empty placeholder appended by bindData, is at least partly
         * visible. It is recomputed on each handleDragScroll call and read when a drag starts.
         */
        private boolean atEnd;
        /**
         * Latest scroll state. It is kept because onScrolled has no state argument, and
         * handleDragScroll ignores idle events.
         */
        private int scrollState;
        private List<LYHDocumentItem> docs;
        /**
         * The trailing cell's DragShapeView, looked up again on each scroll event at the end of
         * the list. It stays null until the end is first reached, and the idle handler skips the
         * reset while it is null.
         */
        private DragShapeView moreDragView;
        private ColumnAdapter adapter;
        /**
         * Number of stepWidth increments currently added to the trailing cell, from 0 up to
         * DragShape_StateChange_TopDelt + 1.
         */
        private int scrollOffset;
        /**
         * Pixel width added or removed per scroll event while stretching.
         */
        private int stepWidth = DragShape_StateChange_deltLength;

        public ColumnBlockHolder(View v) {
            super(v);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (HorizontalRcyView) itemView.findViewById(R.id.rv_news);
            closeButton = itemView.findViewById(R.id.im_cancel);
            // For this block the more link is shown and the close button is hidden.
            moreView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            docs = new ArrayList<>();
            adapter = new ColumnAdapter(context, docs);
            recyclerView.setAdapter(adapter);
            // The inner adapter's click callback here only sends a bury event with the document
            // id. A null item or id sends nothing.
            adapter.setOnItemClickListener(new ColumnAdapter.OnColumnClickListener() {
                @Override
                public void onclick(LYHDocumentItem lyhDocumentItem) {
                    if (lyhDocumentItem != null && lyhDocumentItem.docId != null) {
                        BuryUtils.aliBury(AnalyticsEvents.blockColumnClick + lyhDocumentItem.docId.intValue());
                    }
                }
            });
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // On release (idle) the whole stretch is removed at once: width minus scrollOffset
                // × stepWidth. A release past DragShape_StateChange_delt steps also opens the full
                // listing through the inner adapter.
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Stored first, so onScrolled calls made later in the same gesture see the new
                    // state.
                    scrollState = newState;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (scrollOffset > 0 && moreDragView != null) {
                            ViewGroup.LayoutParams layoutParams = moreDragView.getLayoutParams();
                            layoutParams.width -= (scrollOffset * stepWidth);
                            moreDragView.setLayoutParams(layoutParams);
                            if (scrollOffset > DragShape_StateChange_delt) {
                                HorizontalRcyView rcyView = ColumnBlockHolder.this.recyclerView;
                                // The jump is posted to run 100 ms later rather than here, after
                                // the width reset above has been requested.
                                rcyView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.jumpToDestPage();
                                    }
                                }, 100);
                            }
                            // scrollOffset is reset before the runnable is posted, and the
                            // runnable reads the field when it runs. changeHalfHeight therefore
                            // receives 0, and the shape returns to rest.
                            scrollOffset = 0;
                            moreDragView.post(new Runnable() {
                                @Override
                                public void run() {
                                    moreDragView.changeHalfHeight(scrollOffset);
                                }
                            });
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // A drag that starts with the list already at its end produces no
                        // onScrolled event, since the list cannot move. handleDragScroll is called
                        // once with dx 0 to take the first stretch step.
                        if (scrollOffset == 0 && atEnd) {
                            handleDragScroll(recyclerView, 0, newState);
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    handleDragScroll(recyclerView, dx, scrollState);
                }

                // Stretches the trailing "more" cell while the user keeps pulling past the end of
                // the row. Each scroll event that cannot move the list further adds one stepWidth
                // to the cell's width and raises scrollOffset by one. Each leftward event removes
                // one step. scrollOffset therefore always equals the number of steps currently
                // added, and the idle handler relies on that to undo them. Example: four pull
                // events leave the cell 4 × DragShape_StateChange_deltLength wider with scrollOffset 4.
                private void handleDragScroll(RecyclerView recyclerView, int dx, int newState) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // findLastVisibleItemPosition counts a partly visible item, so the cell
                        // starts stretching as soon as its edge is on screen. With an empty docs
                        // list, size minus one is -1, the same as the NO_POSITION result, so atEnd
                        // can be true; the size check on the next line keeps that case out.
                        int lastCompletes = linearLayoutManager.findLastVisibleItemPosition();
                        atEnd = docs.size() - 1 == lastCompletes;
                        if (docs.size() - 1 >= 0 && atEnd
                                && newState != RecyclerView.SCROLL_STATE_IDLE) {
                            // findViewByPosition returns the trailing cell's view, because atEnd
                            // just confirmed that it is laid out. That cell's layout must contain
                            // a DragShapeView with id more.
                            moreDragView = linearLayoutManager.findViewByPosition(docs.size() - 1).findViewById(R.id.more);
                            if (dx >= 0) {
                                // A positive direction asks whether the list can still move toward
                                // its end; View.SCROLL_AXIS_HORIZONTAL is 1. The cell stretches
                                // only when nothing is left to scroll.
                                if (!recyclerView.canScrollHorizontally(View.SCROLL_AXIS_HORIZONTAL)
                                ) {
                                    // The limit is checked before the increment, so scrollOffset
                                    // can reach DragShape_StateChange_TopDelt + 1 at most. For example, a limit
                                    // of 8 lets the cell grow by 9 steps.
                                    if (scrollOffset > DragShape_StateChange_TopDelt)//not move too far
                                    {
                                        return;
                                    }
                                    ViewGroup.LayoutParams vlp = moreDragView.getLayoutParams();
                                    vlp.width += stepWidth;
                                    moreDragView.setLayoutParams(vlp);
                                    scrollOffset += 1;
                                    // changeHalfHeight is posted so it runs after the new layout
                                    // params are applied, with the scrollOffset value current at
                                    // that time.
                                    moreDragView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            moreDragView.changeHalfHeight(scrollOffset);
                                        }
                                    });

                                }
                            } else {
                                if (scrollOffset > 0) {
                                    ViewGroup.LayoutParams vlp = moreDragView.getLayoutParams();
                                    vlp.width -= stepWidth;
                                    moreDragView.setLayoutParams(vlp);
                                    scrollOffset -= 1;
                                    moreDragView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            moreDragView.changeHalfHeight(scrollOffset);
                                        }
                                    });
                                } else {
                                    // At zero offset a leftward scroll is ordinary scrolling, so
                                    // nothing is changed.
                                    scrollOffset = 0;
                                    return;
                                }

                            }
                        }

                    }
                }
            });
        }

        /**
         * Sets the title, the more link to AllColumnsActivity and the close dialog, then refills
         * docs.
         */
        public void bindData(LYHFuncBlockGroup block) {
            titleView.setText("专栏");
            moreView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AllColumnsActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    Dialog dialog = new AlertDialog.Builder(context)
                            .setView(R.layout.dialog_close_column).create();
                    dialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            docs.clear();
            docs.addAll(block.documents);
            // An empty LYHDocumentItem is appended as the trailing cell, and the drag logic treats
            // index docs.size() - 1 as that cell. block.documents must be non-null for addAll.
            docs.add(new LYHDocumentItem());
            adapter.notifyDataSetChanged();
            // The show event is sent on every bind, rebinds of a recycled row included.
            BuryUtils.aliBury(AnalyticsEvents.blockColumnShow);
        }
    }

    /**
     * Horizontal row of live and preview documents taken from the first document group of an
     * LYHGetDocumentListResponse, with LiveListAdapter2 as the inner adapter.
     */
    protected class LivePreviewBlockHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView moreView;
        private HorizontalRcyView recyclerView;
        private ImageView closeButton;
        private boolean atEnd;
        private int scrollState;
        private List<LYHDocumentItem> docs;
        private DragShapeView moreDragView;
        LiveListAdapter2 adapter;
        private int scrollOffset;
        private int stepWidth = DragShape_StateChange_deltLength;

        /**
         * Built like the column row, except that no item click callback is attached to the inner
         * adapter.
         */
        public LivePreviewBlockHolder(View v) {
            super(v);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (HorizontalRcyView) itemView.findViewById(R.id.rv_news);
            closeButton = itemView.findViewById(R.id.im_cancel);

            moreView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            docs = new ArrayList<>();
            adapter = new LiveListAdapter2(context, docs);
            recyclerView.setAdapter(adapter);
            // Same pull-past-end behaviour as ColumnBlockHolder. The trailing cell stretches by
            // stepWidth per event and is restored on idle, and a release past DragShape_StateChange_delt
            // opens the full list. Here the delayed post goes through the listener's own
            // recyclerView parameter.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (scrollOffset > 0 && moreDragView != null) {
                            ViewGroup.LayoutParams layoutParams = moreDragView.getLayoutParams();
                            layoutParams.width -= (scrollOffset * stepWidth);
                            moreDragView.setLayoutParams(layoutParams);
                            if (scrollOffset > DragShape_StateChange_delt) {
                                recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.jumpToDestPage();
                                    }
                                }, 100);
                            }
                            scrollOffset = 0;
                            moreDragView.post(new Runnable() {
                                @Override
                                public void run() {
                                    moreDragView.changeHalfHeight(scrollOffset);
                                }
                            });
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (scrollOffset == 0 && atEnd) {
                            handleDragScroll(recyclerView, 0, newState);
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    handleDragScroll(recyclerView, dx, scrollState);
                }

                private void handleDragScroll(RecyclerView recyclerView, int dx, int newState) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int lastCompletes = linearLayoutManager.findLastVisibleItemPosition();
                        atEnd = docs.size() - 1 == lastCompletes;
                        if (docs.size() - 1 >= 0 && atEnd
                                && newState != RecyclerView.SCROLL_STATE_IDLE) {
                            moreDragView = linearLayoutManager.findViewByPosition(docs.size() - 1).findViewById(R.id.more);
                            if (dx >= 0) {
                                if (!recyclerView.canScrollHorizontally(View.SCROLL_AXIS_HORIZONTAL)
                                ) {
                                    if (scrollOffset > DragShape_StateChange_TopDelt)//not move too far
                                    {
                                        return;
                                    }
                                    ViewGroup.LayoutParams vlp = moreDragView.getLayoutParams();
                                    vlp.width += stepWidth;
                                    moreDragView.setLayoutParams(vlp);
                                    scrollOffset += 1;
                                    moreDragView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            moreDragView.changeHalfHeight(scrollOffset);
                                        }
                                    });
                                }
                            } else {
                                if (scrollOffset > 0) {
                                    ViewGroup.LayoutParams vlp = moreDragView.getLayoutParams();
                                    vlp.width -= stepWidth;
                                    moreDragView.setLayoutParams(vlp);
                                    scrollOffset -= 1;
                                    moreDragView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            moreDragView.changeHalfHeight(scrollOffset);
                                        }
                                    });
                                } else {
                                    scrollOffset = 0;
                                    return;
                                }

                            }
                        }
                    }
                }
            });
        }

        public void bindData(LYHGetDocumentListResponse lyhGetDocumentListResponse) {
            // The more link opens ClassAllActivity with allLive set to "1" and the same title as
            // this row.
            titleView.setText("直播.预告");
            moreView.setText("查看更多");
            moreView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ClassAllActivity.class);
                    intent.putExtra("allLive", "1");
                    intent.putExtra("title", "直播.预告");
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    Dialog dialog = new AlertDialog.Builder(context)
                            .setView(R.layout.dialog_close_column).create();
                    dialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            docs.clear();
            // Only the first document group is shown. The response must hold at least one group,
            // with a non-null documents list.
            docs.addAll(lyhGetDocumentListResponse.docGroups.get(0).documents);
            docs.add(new LYHDocumentItem());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Horizontal row of case documents, with DocumentListAdapter as the inner adapter.
     */
    protected class CaseBlockHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView moreView;
        private HorizontalRcyView recyclerView;
        private boolean atEnd;
        private int scrollState;
        private List<LYHDocumentItem> docs;
        private DragShapeView moreDragView;

        DocumentListAdapter adapter;
        private int scrollOffset;
        private int stepWidth = DragShape_StateChange_deltLength;
        public CaseBlockHolder(View v) {
            super(v);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (HorizontalRcyView) itemView.findViewById(R.id.rv_news);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            docs = new ArrayList<>();
            // The cast holds because docs was created as an ArrayList on the line above.
            adapter = new DocumentListAdapter((ArrayList<LYHDocumentItem>) docs, context);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new DocumentListAdapter.OnItemClickListener() {
                @Override
                public void onclick(LYHDocumentItem lyhDocumentItem) {
                    if (lyhDocumentItem != null && lyhDocumentItem.docId != null) {
                        BuryUtils.aliBury(AnalyticsEvents.blockMedicalCaseClick + lyhDocumentItem.docId.intValue());
                    }
                }
            });
            // Same pull-past-end behaviour as the column row: stretch per event up to
            // DragShape_StateChange_TopDelt + 1 steps, restore on idle, jump after 100 ms past
            // DragShape_StateChange_delt.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (scrollOffset > 0 && moreDragView != null) {
                            ViewGroup.LayoutParams layoutParams = moreDragView.getLayoutParams();
                            layoutParams.width -= (scrollOffset * stepWidth);
                            moreDragView.setLayoutParams(layoutParams);
                            if (scrollOffset > DragShape_StateChange_delt) {
                                HorizontalRcyView rcyView = CaseBlockHolder.this.recyclerView;
                                rcyView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.jumpToDestPage();
                                    }
                                }, 100);
                            }
                            scrollOffset = 0;
                            moreDragView.post(new Runnable() {
                                @Override
                                public void run() {
                                    moreDragView.changeHalfHeight(scrollOffset);
                                }
                            });
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (scrollOffset == 0 && atEnd) {
                            handleDragScroll(recyclerView, 0, newState);
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    handleDragScroll(recyclerView, dx, scrollState);
                }

                private void handleDragScroll(RecyclerView recyclerView, int dx, int newState) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int lastCompletes = linearLayoutManager.findLastVisibleItemPosition();
                        atEnd = docs.size() - 1 == lastCompletes;
                        if (docs.size() - 1 >= 0 && atEnd
                                && newState != RecyclerView.SCROLL_STATE_IDLE) {
                            moreDragView = linearLayoutManager.findViewByPosition(docs.size() - 1).findViewById(R.id.more);
                            if (dx >= 0) {
                                if (!recyclerView.canScrollHorizontally(View.SCROLL_AXIS_HORIZONTAL)
                                ) {
                                    if (scrollOffset > DragShape_StateChange_TopDelt)//not move too far
                                    {
                                        return;
                                    }
                                    ViewGroup.LayoutParams vlp = moreDragView.getLayoutParams();
                                    vlp.width += stepWidth;
                                    moreDragView.setLayoutParams(vlp);
                                    scrollOffset += 1;
                                    moreDragView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            moreDragView.changeHalfHeight(scrollOffset);
                                        }
                                    });
                                }
                            } else {
                                if (scrollOffset > 0) {
                                    ViewGroup.LayoutParams vlp = moreDragView.getLayoutParams();
                                    vlp.width -= stepWidth;
                                    moreDragView.setLayoutParams(vlp);
                                    scrollOffset -= 1;
                                    moreDragView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            moreDragView.changeHalfHeight(scrollOffset);
                                        }
                                    });
                                } else {
                                    scrollOffset = 0;
                                    return;
                                }

                            }
                        }
                    }
                }
            });

        }

        public void bindData(LYHFuncBlockGroup block) {
            // Unlike the column row, docs is refilled before the title and more link are set; the
            // order does not change the result.
            docs.clear();
            docs.addAll(block.documents);
            docs.add(new LYHDocumentItem());
            adapter.notifyDataSetChanged();
            titleView.setText("病例");
            moreView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AllCaseActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The show event is sent on every bind, rebinds included.
            BuryUtils.aliBury(AnalyticsEvents.blockMedicalCaseShow);

        }
    }

    /**
     * Horizontal row of public class documents with OpenClassAdapter as the inner adapter. Its
     * more link opens the public class list.
     */
    protected class PublicClassBlockHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView moreView;
        private HorizontalRcyView recyclerView;
        private boolean atEnd;
        private int scrollState;
        private List<LYHDocumentItem> docs;
        private DragShapeView moreDragView;

        OpenClassAdapter adapter;
        private int scrollOffset;
        private int stepWidth = DragShape_StateChange_deltLength;
        public PublicClassBlockHolder(View v) {
            super(v);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (HorizontalRcyView) itemView.findViewById(R.id.rv_news);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            docs = new ArrayList<>();
            adapter = new OpenClassAdapter((ArrayList<LYHDocumentItem>) docs, context);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OpenClassAdapter.OnItemClickListener() {
                @Override
                public void onclick(LYHDocumentItem lyhDocumentItem) {
                    if (lyhDocumentItem != null && lyhDocumentItem.docId != null) {
                        BuryUtils.aliBury(AnalyticsEvents.blockOpenCourseClick + lyhDocumentItem.docId.intValue());
                    }
                }
            });
            // Same pull-past-end behaviour as the column row: stretch per event up to
            // DragShape_StateChange_TopDelt + 1 steps, restore on idle, jump after 100 ms past
            // DragShape_StateChange_delt.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (scrollOffset > 0 && moreDragView != null) {
                            ViewGroup.LayoutParams layoutParams = moreDragView.getLayoutParams();
                            layoutParams.width -= (scrollOffset * stepWidth);
                            moreDragView.setLayoutParams(layoutParams);
                            if (scrollOffset > DragShape_StateChange_delt) {
                                HorizontalRcyView rcyView = PublicClassBlockHolder.this.recyclerView;
                                rcyView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.jumpToDestPage();
                                    }
                                }, 100);
                            }
                            scrollOffset = 0;
                            moreDragView.post(new Runnable() {
                                @Override
                                public void run() {
                                    moreDragView.changeHalfHeight(scrollOffset);
                                }
                            });
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (scrollOffset == 0 && atEnd) {
                            handleDragScroll(recyclerView, 0, newState);
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    handleDragScroll(recyclerView, dx, scrollState);
                }

                private void handleDragScroll(RecyclerView recyclerView, int dx, int newState) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int lastCompletes = linearLayoutManager.findLastVisibleItemPosition();
                        atEnd = docs.size() - 1 == lastCompletes;
                        if (docs.size() - 1 >= 0 && atEnd
                                && newState != RecyclerView.SCROLL_STATE_IDLE) {
                            moreDragView = linearLayoutManager.findViewByPosition(docs.size() - 1).findViewById(R.id.more);
                            if (dx >= 0) {
                                if (!recyclerView.canScrollHorizontally(View.SCROLL_AXIS_HORIZONTAL)
                                ) {
                                    if (scrollOffset > DragShape_StateChange_TopDelt)//not move too far
                                    {
                                        return;
                                    }
                                    ViewGroup.LayoutParams vlp = moreDragView.getLayoutParams();
                                    vlp.width += stepWidth;
                                    moreDragView.setLayoutParams(vlp);
                                    scrollOffset += 1;
                                    moreDragView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            moreDragView.changeHalfHeight(scrollOffset);
                                        }
                                    });
                                }
                            } else {
                                if (scrollOffset > 0) {
                                    ViewGroup.LayoutParams vlp = moreDragView.getLayoutParams();
                                    vlp.width -= stepWidth;
                                    moreDragView.setLayoutParams(vlp);
                                    scrollOffset -= 1;
                                    moreDragView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            moreDragView.changeHalfHeight(scrollOffset);
                                        }
                                    });
                                } else {
                                    scrollOffset = 0;
                                    return;
                                }

                            }
                        }
                    }
                }
            });
        }

        public void bindData(LYHFuncBlockGroup block) {
            docs.clear();
            docs.addAll(block.documents);
            docs.add(new LYHDocumentItem());
            adapter.notifyDataSetChanged();

            titleView.setText("公开课");

            moreView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // 进列表页
                    PublicClassListActivity.newInstance(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Sent on every bind, rebinds included.
            BuryUtils.aliBury(AnalyticsEvents.blockOpenCourseShow);

        }
    }

    /**
     * Horizontal row of topic events. docs is a raw list because it holds LYHEventInfo objects,
     * and an empty LYHEventInfo is appended as the trailing cell.
     */
    protected class SpecialTopicBlockHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView moreView;
        private HorizontalRcyView recyclerView;
        private boolean atEnd;
        private int scrollState;
        private List docs;
        private DragShapeView moreDragView;

        KeyEventAdapter adapter;
        private int scrollOffset;
        private int stepWidth = DragShape_StateChange_deltLength;
        /**
         * No click callback is attached to the inner adapter here, and no show event is sent on
         * bind.
         */
        public SpecialTopicBlockHolder(View v) {
            super(v);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (HorizontalRcyView) itemView.findViewById(R.id.rv_news);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            docs = new ArrayList();
            adapter = new KeyEventAdapter((ArrayList) docs, context);
            recyclerView.setAdapter(adapter);
            // Same pull-past-end gesture as the column row. The trailing cell grows by stepWidth
            // per blocked scroll event, up to DragShape_StateChange_TopDelt + 1 steps, and is
            // restored in one go on idle. A release past DragShape_StateChange_delt steps calls
            // the inner adapter's jumpToDestPage 100 ms later.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (scrollOffset > 0 && moreDragView != null) {
                            ViewGroup.LayoutParams layoutParams = moreDragView.getLayoutParams();
                            layoutParams.width -= (scrollOffset * stepWidth);
                            moreDragView.setLayoutParams(layoutParams);
                            if (scrollOffset > DragShape_StateChange_delt) {
                                HorizontalRcyView rcyView = SpecialTopicBlockHolder.this.recyclerView;
                                rcyView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.jumpToDestPage();
                                    }
                                }, 100);
                            }
                            scrollOffset = 0;
                            moreDragView.post(new Runnable() {
                                @Override
                                public void run() {
                                    moreDragView.changeHalfHeight(scrollOffset);
                                }
                            });
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        new StringBuilder().append("4 , delt:").append(scrollOffset).append(" ,isShowLastItem:").append(atEnd);
                        if (scrollOffset == 0 && atEnd) {
                            handleDragScroll(recyclerView, 0, newState);
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    handleDragScroll(recyclerView, dx, scrollState);
                }

                private void handleDragScroll(RecyclerView recyclerView, int dx, int newState) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int lastCompletes = linearLayoutManager.findLastVisibleItemPosition();
                        atEnd = docs.size() - 1 == lastCompletes;
                        if (docs.size() - 1 >= 0 && atEnd
                                && newState != RecyclerView.SCROLL_STATE_IDLE) {
                            moreDragView = linearLayoutManager.findViewByPosition(docs.size() - 1).findViewById(R.id.more);
                            if (dx >= 0) {
                                if (!recyclerView.canScrollHorizontally(View.SCROLL_AXIS_HORIZONTAL)
                                ) {
                                    if (scrollOffset > DragShape_StateChange_TopDelt)//not move too far
                                    {
                                        return;
                                    }
                                    new StringBuilder().append("2 , delt:").append(scrollOffset).append(" ,dx:").append(dx);
                                    ViewGroup.LayoutParams vlp = moreDragView.getLayoutParams();
                                    vlp.width += stepWidth;
                                    moreDragView.setLayoutParams(vlp);
                                    scrollOffset += 1;
                                    moreDragView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            moreDragView.changeHalfHeight(scrollOffset);
                                        }
                                    });
                                }
                            } else {
                                if (scrollOffset > 0) {
                                    new StringBuilder().append("3 , delt:").append(scrollOffset).append(" ,dx:").append(dx);
                                    ViewGroup.LayoutParams vlp = moreDragView.getLayoutParams();
                                    vlp.width -= stepWidth;
                                    moreDragView.setLayoutParams(vlp);
                                    scrollOffset -= 1;
                                    moreDragView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            moreDragView.changeHalfHeight(scrollOffset);
                                        }
                                    });
                                } else {
                                    scrollOffset = 0;
                                    return;
                                }

                            }
                        }
                    }
                }
            });

        }

        public void bindData(LYHFuncBlockGroup block) {
            titleView.setText("专题");
            docs.clear();
            // block.events must be non-null. The empty event appended next is the cell that the
            // drag logic stretches.
            docs.addAll(block.events);
            docs.add(new LYHEventInfo());
            adapter.notifyDataSetChanged();

            moreView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The more link hands the fixed value 58 and null to
                    // AppNavigator.jumpWebDestPage.
                    AppNavigator.jumpWebDestPage(context, 58, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Single card for the block's todaysDiscuss question, with a discuss button whose target
     * depends on the stored user.
     */
    protected class QuestionDiscussHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView moreView;
        private TextView nameView;
        private TextView descView;
        private Button discussButton;
        private TextView countView;

        public QuestionDiscussHolder(View v) {
            super(v);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            descView = (TextView) itemView.findViewById(R.id.tv_desc);
            titleView = itemView.findViewById(R.id.tv_title);
            discussButton = itemView.findViewById(R.id.btn_discuss);
            countView = (TextView) itemView.findViewById(R.id.tv_num);
        }

        public void bindData(LYHFuncBlockGroup block) {
            nameView.setText("问答");
            moreView.setText("更多回答");
            moreView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QuestionAndAnswerActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // todaysDiscuss and its basicInfo must be non-null. answerCount is unboxed for the
            // count text, so 8 answers show as "8人正在讨论".
            LYHQuestionInfo questionInfo = block.todaysDiscuss;
            titleView.setText(questionInfo.basicInfo.questionTitle);
            countView.setText(questionInfo.answerCount.intValue() + "人正在讨论");
            discussButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    User u = PreferenceStore.getUserData();

                    // Branch order matters. With versionCode 1 and a stored user: type 1 at any
                    // level other than 2 gets the certification hint; type 1 at level 2 opens the
                    // question; other types at level 2, and any level 4, get a toast; everything
                    // else gets the hint. Without versionCode 1 or a user, the hint opens without
                    // a bury item. Example: type 1 at level 4 takes the first branch, not the
                    // level-4 toast.
                    if (AppConfig.versionCode == 1 && u != null) {
                        if (u.getType() == 1 && u.getLevel() != 2) {
                            // Both hint branches record a bury item with contentType 5 and no
                            // parameters before starting the hint page.
                            LYHSetBuriedItem item = new LYHSetBuriedItem();
                            item.actionType = 3;
                            item.currentTime = System.currentTimeMillis();
                            item.targetObject = "qaBlock";
                            item.params = new ArrayList<>();
                            item.contentType = 5;
                            AppNavigator.addItem(item);
                            Intent hintIntent = new Intent(context, CertificationHintActivity.class);
                            context.startActivity(hintIntent);
                        }
                        else if (u.getType() == 1 && u.getLevel() == 2) {
                            // isPatientRecord 1 opens the case detail page, and any other value
                            // opens the new question page. Both pages get the question id as a
                            // string extra, and the bury item records that id as its only
                            // parameter, with contentType 1.
                            Intent aq = questionInfo.basicInfo.isPatientRecord.intValue() == 1 ? new Intent(context, CaseDetailActivity.class) : new Intent(context, NewQuestionActivity.class);
                            LYHSetBuriedItem item = new LYHSetBuriedItem();
                            item.actionType = 3;
                            item.currentTime = System.currentTimeMillis();
                            item.targetObject = "qaBlock";
                            item.contentType = 1;
                            List p = new ArrayList();
                            p.add("" + questionInfo.basicInfo.questionId.intValue());
                            item.params = p;
                            AppNavigator.addItem(item);
                            aq.putExtra("id", "" + questionInfo.basicInfo.questionId.intValue());
                            context.startActivity(aq);
                        }
                        else if (u.getLevel() == 2) {
                            ToastUtils2.show(context.getApplicationContext(), "此功能仅对医生开放");
                        } else if (u.getLevel() == 4) {
                            ToastUtils2.show(context.getApplicationContext(), "正在审核中");
                        } else {
                            LYHSetBuriedItem item = new LYHSetBuriedItem();
                            item.actionType = 3;
                            item.currentTime = System.currentTimeMillis();
                            item.targetObject = "qaBlock";
                            item.params = new ArrayList<>();
                            item.contentType = 5;
                            AppNavigator.addItem(item);
                            Intent hintIntent = new Intent(context, CertificationHintActivity.class);
                            context.startActivity(hintIntent);
                        }
                    } else {
                        Intent hintIntent = new Intent(context, CertificationHintActivity.class);
                        context.startActivity(hintIntent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Document rows call the three-argument form from openDocument, with the id string, the item
     * and the data index. Event rows in BigPicItemHolder call the one-argument form, with the
     * event id only.
     */
    public interface OnDocumentItemClickListener {
        void item(String addType);

        void item(String addType, LYHDocumentItem item, int position);
    }

    public void setOnItemClickListener(OnDocumentItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setChannelLiveProgramBlockDetailClickListener(ChannelLiveClickListener listener) {
        channelClickListener = listener;
    }

    /**
     * Receives the channelId of the clicked live notice.
     */
    public interface ChannelLiveClickListener {
        void onClick(Number channelId);

    }

    /**
     * Converts a holder's current layout position into a data index. For a holder that is not laid
     * out, getLayoutPosition returns RecyclerView.NO_POSITION (-1), and with a header this becomes
     * -2.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    /**
     * 更新顶部分割线
     *
     * @param l
     * @param pos
     * @param topDivider
     */
    private void updateTopDivider(LYHDocumentItem l, int pos, final View topDivider) {
        // Only list modes 1 and 2 show the top divider, and only on rows whose data index is at
        // most headerLimit.
        if (listMode == 1 || listMode == 2) {
            if (pos <= headerLimit) {
                // If the first element is pinned (isTop 1, as a document or an event), the divider
                // marks the boundary: it shows on a row with isTop 0 whose predecessor is pinned.
                // Example: pinned, pinned, normal shows it on index 2 only. If the first element
                // is not pinned, only index 0 shows it. The first element's isTop is unboxed and
                // must be non-null.
                if (dataList.get(0) instanceof LYHDocumentItem && ((LYHDocumentItem) (dataList.get(0))).isTop.intValue() == 1
                        || dataList.get(0) instanceof LYHEventInfo && ((LYHEventInfo) (dataList.get(0))).isTop.intValue() == 1) {

                    if (l.isTop != null && l.isTop.intValue() == 0
                            && pos > 0 && dataList.get(pos - 1) instanceof LYHDocumentItem && ((LYHDocumentItem) dataList.get(pos - 1)).isTop != null && ((LYHDocumentItem) dataList.get(pos - 1)).isTop.intValue() == 1) {
                        topDivider.setVisibility(View.VISIBLE);
                    } else if (l.isTop != null && l.isTop.intValue() == 0
                            && pos > 0 && dataList.get(pos - 1) instanceof LYHEventInfo && ((LYHEventInfo) dataList.get(pos - 1)).isTop != null && ((LYHEventInfo) dataList.get(pos - 1)).isTop.intValue() == 1) {
                        topDivider.setVisibility(View.VISIBLE);
                    } else {
                        topDivider.setVisibility(View.GONE);
                    }
                } else {
                    if (pos == 0) topDivider.setVisibility(View.VISIBLE);
                    else topDivider.setVisibility(View.GONE);
                }
            } else {
                topDivider.setVisibility(View.GONE);
            }
        } else {
            topDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the bottom divider in modes 1 and 2 only on the row at exactly headerLimit, unless the
     * next element is the doctor or enterprise marker string. The bounds check lets a row at the
     * end of the list show it: with headerLimit 3 and four elements, index 3 shows the divider.
     */
    private void updateBottomDivider(LYHDocumentItem l, int pos, final View bottomDivider) {
        if (listMode == 1 || listMode == 2) {
            if (pos == headerLimit) {
                if (pos + 1 < (dataList.size()) && dataList.get(pos + 1) instanceof String && (TextUtils.equals((String) (dataList.get(pos + 1)), DOCTOR_RECOMMEND_TITLE)
                        || TextUtils.equals((String) (dataList.get(pos + 1)), ENTERPRISE_RECOMMEND_TITLE))) {
                    bottomDivider.setVisibility(View.GONE);
                } else {
                    bottomDivider.setVisibility(View.VISIBLE);
                }
            } else {
                bottomDivider.setVisibility(View.GONE);
            }
        } else {
            bottomDivider.setVisibility(View.GONE);
        }
    }

    private void updateProgressTag(LYHDocumentItem item, int pos, final TextView progressTag) {
        // In mode 2, rows up to headerLimit get the progress tag text. When the first element is
        // pinned, only rows whose isTop is 0 show the tag, and a null isTop hides it. When the
        // first element is not pinned, every row up to headerLimit shows it.
        if (listMode == 2 && pos <= headerLimit) {
            progressTag.setText("企业新进展");
            if (dataList.get(0) instanceof LYHDocumentItem && ((LYHDocumentItem) (dataList.get(0))).isTop.intValue() == 1
                    || dataList.get(0) instanceof LYHEventInfo && ((LYHEventInfo) (dataList.get(0))).isTop.intValue() == 1) {
                if (item.isTop != null && item.isTop.intValue() == 0) {
                    progressTag.setVisibility(View.VISIBLE);
                } else {
                    progressTag.setVisibility(View.GONE);
                }
            } else {
                progressTag.setVisibility(View.VISIBLE);
            }
        } else {
            progressTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list binds nothing, and that includes a lone header row.
        if (dataList.size() < 1) return;
        // The type is recomputed from the position rather than read from the holder, so it matches
        // the element at this index at bind time.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) return;
        // Data is read at the bound position minus the header, the same index getItemViewType
        // used.
        int realPosition = headerView == null ? position : position - 1;
        switch (viewType) {
            case TYPE_ERROR:
                ((ErrorHolder) holder).bindData();
                // falls through
            case TYPE_PROGRAM_CARD_ALL:
                ((ProgramCardPagerHolder) holder).bindData((ProgramCard) dataList.get(realPosition));
                break;
            case TYPE_PROGRAM_CARD_LIVING:
                ((LivingCardHolder) holder).bindData((ProgramCard) dataList.get(realPosition));
                break;
            case TYPE_PROGRAM_CARD_PRE:
                ((ProgramCardHolder) holder).bindData((ProgramCard) dataList.get(realPosition));
                break;
            case TYPE_COLUMN_BLOCK:
                ((ColumnBlockHolder) holder).bindData((LYHFuncBlockGroup) dataList.get(realPosition));
                break;
            case TYPE_TOPIC_BLOCK:
                ((SpecialTopicBlockHolder) holder).bindData((LYHFuncBlockGroup) dataList.get(realPosition));
                break;
            case TYPE_PUBLIC_CLASS_BLOCK:
                ((PublicClassBlockHolder) holder).bindData((LYHFuncBlockGroup) dataList.get(realPosition));
                break;
            case TYPE_QUESTION_BLOCK:
                ((QuestionDiscussHolder) holder).bindData((LYHFuncBlockGroup) dataList.get(realPosition));
                break;
            case TYPE_LIVE_PREVIEW_BLOCK:
                ((LivePreviewBlockHolder) holder).bindData((LYHGetDocumentListResponse) dataList.get(realPosition));
                break;
            case TYPE_CASE_BLOCK:
                ((CaseBlockHolder) holder).bindData((LYHFuncBlockGroup) dataList.get(realPosition));
                break;
            case TYPE_NO_PIC:
                ((NoPicItemHolder) holder).bindData((LYHDocumentItem) (dataList.get(realPosition)), realPosition);
                break;
            case TYPE_RIGHT_PIC:
                ((RightPicItemHolder) holder).bindData((LYHDocumentItem) (dataList.get(realPosition)), realPosition);
                break;
            case TYPE_BIG_PIC:
                ((BigPicItemHolder) holder).bindData(dataList.get(realPosition), realPosition);
                break;
            case TYPE_THREE_PIC:
                ((ThreePicItemHolder) holder).bindData((LYHDocumentItem) (dataList.get(realPosition)), realPosition);
                break;
            // The doctor marker binds with the element one index before it, cast to
            // LYHDocumentItem. The marker must therefore follow a document item and cannot be
            // first in the list.
            case TYPE_DOCTOR_REC: {
                DoctorRecHolder hd = (DoctorRecHolder) holder;
                hd.bindData((LYHDocumentItem) (dataList.get(realPosition - 1)));
                break;
            }
            // The enterprise marker needs no data. Types without a case here, such as the footer,
            // the enterprise block and type 0, are left as created.
            case TYPE_ENTERPRISE_REC: {
                EnterpriseRecHolder re = (EnterpriseRecHolder) holder;
                re.bindData();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The header check comes first and needs headerView set. TYPE_HEADER with no header falls
        // to the default error layout.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new HeaderHolder(headerView);
        }

        switch (viewType) {
            case TYPE_NO_PIC:
                inflatedView = inflater.inflate(R.layout.item_keynormal_list_no_pic, parent, false);
                viewHolder = new NoPicItemHolder(inflatedView);
                break;
            case TYPE_ERROR:
                inflatedView = inflater.inflate(R.layout.listitem_error_type, parent, false);
                viewHolder = new ErrorHolder(inflatedView);
                break;
            case TYPE_PROGRAM_CARD_ALL:
                inflatedView = inflater.inflate(R.layout.item_program_card_all, parent, false);
                viewHolder = new ProgramCardPagerHolder(inflatedView);
                break;
            case TYPE_PROGRAM_CARD_LIVING:
                inflatedView = inflater.inflate(R.layout.item_program_card_living_only, parent, false);
                viewHolder = new LivingCardHolder(inflatedView);
                break;
            case TYPE_PROGRAM_CARD_PRE:
                inflatedView = inflater.inflate(R.layout.item_program_card_pre_only, parent, false);
                viewHolder = new ProgramCardHolder(inflatedView);
                break;
            case TYPE_COLUMN_BLOCK:
                // Five block types share the key_type layout. It must contain tv_name, tv_more and
                // rv_news, plus im_cancel for the column and live preview blocks.
                inflatedView = inflater.inflate(R.layout.key_type, parent, false);
                viewHolder = new ColumnBlockHolder(inflatedView);
                break;
            case TYPE_TOPIC_BLOCK:
                inflatedView = inflater.inflate(R.layout.key_type, parent, false);
                viewHolder = new SpecialTopicBlockHolder(inflatedView);
                break;
            case TYPE_PUBLIC_CLASS_BLOCK:
                inflatedView = inflater.inflate(R.layout.key_type, parent, false);
                viewHolder = new PublicClassBlockHolder(inflatedView);
                break;
            case TYPE_CASE_BLOCK:
                inflatedView = inflater.inflate(R.layout.key_type, parent, false);
                viewHolder = new CaseBlockHolder(inflatedView);
                break;
            case TYPE_LIVE_PREVIEW_BLOCK:
                inflatedView = inflater.inflate(R.layout.key_type, parent, false);
                viewHolder = new LivePreviewBlockHolder(inflatedView);
                break;
            case TYPE_QUESTION_BLOCK:
                inflatedView = inflater.inflate(R.layout.item_question_discuss, parent, false);
                viewHolder = new QuestionDiscussHolder(inflatedView);
                break;
            case TYPE_RIGHT_PIC:
                inflatedView = inflater.inflate(R.layout.item_keynormal_list_right_pic, parent, false);
                viewHolder = new RightPicItemHolder(inflatedView);
                break;
            case TYPE_THREE_PIC:
                inflatedView = inflater.inflate(R.layout.item_keynormal_list_bottom_three_pic, parent, false);
                viewHolder = new ThreePicItemHolder(inflatedView);
                break;
            case TYPE_BIG_PIC:
                inflatedView = inflater.inflate(R.layout.item_keynormal_list_bottom_big_pic, parent, false);
                viewHolder = new BigPicItemHolder(inflatedView);
                break;
            case TYPE_DOCTOR_REC://推荐医生项
                inflatedView = inflater.inflate(R.layout.item_keynormal_list_doctor_rec_loadmore, parent, false);
                viewHolder = new DoctorRecHolder(inflatedView);
                break;
            case TYPE_ENTERPRISE_REC://推薦企業
                inflatedView = inflater.inflate(R.layout.item_keynormal_list_enterp_rec_loadmore, parent, false);
                viewHolder = new EnterpriseRecHolder(inflatedView);
                break;
            case TYPE_FOOTER:
                // The footer reuses advView rather than inflating, so setAdvBloodView must be
                // called before a footer row is created.
                viewHolder = new FooterHolder(advView);
                break;

            case TYPE_ENTERPRISE_BLOCK:
                // The enterprise block returns at once with toolInsertView and bypasses the
                // viewHolder field. setToolInsertView must have supplied that view first.
                return new ListHeaderHolder(toolInsertView);
            // Any other type, 0 included, gets the error layout.
            default:
                inflatedView = inflater.inflate(R.layout.listitem_error_type, parent, false);
                viewHolder = new ErrorHolder(inflatedView);
                break;
        }
        return viewHolder;
    }

    /**
     * The single view behind the footer row, supplied from outside through setAdvBloodView.
     */
    private View advView;
    // 工具列表
    private View toolInsertView;

    public View getHeaderView() {
        return headerView;
    }

    /**
     * A non-null view installs the header and notifies an insert at position 0, shifting every
     * data row by one; an existing header row is removed first, so the count stays consistent.
     * null removes the header only when one is present; otherwise nothing
     * happens.
     */
    public void setHeaderView(View view) {
        if (view != null) {
            if (headerView != null) {
                notifyItemRemoved(0);
            }
            headerView = view;
            notifyItemInserted(0);
        } else if (headerView != null) {
            headerView = null;
            notifyItemRemoved(0);
        }
    }

    /**
     * Stores the view without notifying; only footer holders created after the call use it.
     */
    public void setAdvBloodView(View v) {
        this.advView = v;
    }

    /**
     * Stores the view without notifying; only enterprise block holders created after the call use
     * it.
     */
    public void setToolInsertView(View toolInsertView) {
        this.toolInsertView = toolInsertView;
    }
}
