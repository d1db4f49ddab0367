/*
 * Shows one mixed feed in a RecyclerView, built from a single raw list that holds document items,
 * event items and grouped function blocks, with an optional header view at adapter position 0.
 * getItemViewType looks at each entry's class and its type codes to pick a view type.
 * onCreateViewHolder inflates the layout and holder for that type, and onBindViewHolder casts the
 * entry and hands it to the holder's bindData, which fills the views and wires the click targets.
 * refreshList builds two date-keyed maps that DocumentViewHolder reads to draw a "read N articles"
 * group header above the first row of each day. Many click handlers queue an analytics item
 * through AppNavigator before they start an activity.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.db.userDb.DocsDao;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHExtensionType;
import com.zalralio.h_doctor.models.LYHFuncBlockGroup;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.ChemotherapyIndexActivity;
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.TNMActivity;
import com.zalralio.h_doctor.ui.newui.AllCaseActivity;
import com.zalralio.h_doctor.ui.newui.AllColumnsActivity;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.ui.newui.FindWebActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milazo.android.ui.widget.bottomnavi.NavigationBar;
import net.milazo.app.R;

/**
 * Every position mapping in this adapter adds or subtracts one for the header. Adapter positions
 * count the header and indexes into items do not, so any new method that touches both must apply
 * the same shift.
 */
public class MixedFeedAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose entries may be LYHDocumentItem, LYHEventInfo or LYHFuncBlockGroup.
     * getItemViewType treats any entry that is neither an event nor a block as an LYHDocumentItem,
     * so an entry of any other class throws ClassCastException there.
     */
    public ArrayList items;
    /**
     * Used for inflating, resource lookups, Glide loads and startActivity. It is null when the
     * one-argument constructor is used.
     */
    public Context context;
    /**
     * Created only by the two-argument constructor. onCreateViewHolder needs it, so an adapter
     * made with the one-argument constructor cannot create rows.
     */
    LayoutInflater inflater;
    /**
     * The header's view type. It has the same value, 4, as TYPE_DOC_EXTRA, so onCreateViewHolder
     * checks for the header before its switch, and onBindViewHolder returns on this value before
     * the switch is reached.
     */
    public static final int TYPE_HEADER = 4;
    /**
     * Nothing in getItemViewType returns this value for a document. Its switch cases only run when
     * no header is set and the platform asks for type 4.
     */
    public static final int TYPE_DOC_EXTRA = 4;
    /**
     * Document rows use 0, 1, 2, 4, 5 and 20, and all of them share the item_read_history layout.
     * Events use 3. Grouped blocks use 6 to 11.
     */
    public static final int TYPE_DOC_SECONDARY = 1;
    public static final int TYPE_DOC_VIDEO = 5;
    /**
     * These values are returned by getItemViewType for an LYHFuncBlockGroup, picked by the group's
     * own type field.
     */
    public static final int TYPE_COLUMN_BLOCK = 6;
    public static final int TYPE_SUBJECT_BLOCK = 7;
    public static final int TYPE_CLASS_BLOCK = 8;
    public static final int TYPE_CASE_BLOCK = 9;
    public static final int TYPE_QUESTION_BLOCK = 10;
    public static final int TYPE_TOOL_BLOCK = 11;
    public static final int TYPE_PPT_DOC = 20;
    /**
     * Records the id last passed to setDocId1. lastDocIdTwo does the same for setDocId2.
     */
    private int lastDocIdOne;
    private int lastDocIdTwo;
    /**
     * Maps a day string from DateUtil.translateDate to the items index of that day's first entry.
     * Only refreshList rebuilds it, so group headers reflect the list as it was at the last
     * refreshList call.
     */
    private HashMap firstPosByDate = new HashMap();
    /**
     * Maps the same day string to the number of entries for that day within the 14-day window.
     * This is the N shown in the group header text.
     */
    private HashMap countByDate = new HashMap();
    /**
     * A field of the adapter, not of a holder. Every DocumentViewHolder.bindData overwrites it, so
     * after any bind it holds the lookup result of the row bound most recently.
     */
    Doc currentDoc;

    /**
     * Sets only the list. context and inflater stay null, so onCreateViewHolder and the binders
     * need an adapter built with the two-argument constructor.
     */
    public MixedFeedAdapter(ArrayList<LYHDocumentItem> data) {
        this.items = data;
    }

    /**
     * Keeps the caller's list as is, without copying it, so later changes the caller makes to that
     * list show up here once the adapter is notified.
     */
    public MixedFeedAdapter(ArrayList documentList, Context context) {
        this.items = documentList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addAll(String[] newItems) {

    }

    public void add(final String object) {
        insert(object, items.size());
    }

    // 无用直接返回了
    public void insert(final String object, final int index) {
        return;
    }

    /**
     * index is an items index. The notification adds one when a header exists, because the header
     * takes adapter position 0.
     */
    public void remove(final int index) {
        items.remove(index);
        notifyItemRemoved(headerView == null ? index : index + 1);
    }

    /**
     * The size is read before clearing so the removed range has the right length. The range starts
     * after the header so the header row stays.
     */
    public void clear() {
        final int size = items.size();
        items.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    /**
     * 文档的 ViewHolder
     */
    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleView;
        TextView collectTimeView;
        TextView tag1View;
        TextView tag2View;
        TextView readNumView;
        TextView commentNumView;
        TextView recommendView;
        TextView groupHeaderView;
        TextView typeView;
        ImageView imageView;
        FrameLayout groupHeaderLayout;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            collectTimeView = (TextView) rootView.findViewById(R.id.collect_time);
            imageView = (ImageView) rootView.findViewById(R.id.imageview);
            tag1View = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2View = (TextView) itemView.findViewById(R.id.tv_tag2);
            readNumView = (TextView) rootView.findViewById(R.id.tv_read_num);
            commentNumView = (TextView) rootView.findViewById(R.id.tv_comment_num);
            recommendView = (TextView) rootView.findViewById(R.id.tv_recommend);
            groupHeaderView = (TextView) itemView.findViewById(R.id.tv_group_header);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            groupHeaderLayout = (FrameLayout) itemView.findViewById(R.id.fl_group_header);
        }

        /**
         * position is the items index, not the adapter position. It is compared with
         * firstPosByDate, which refreshList filled with items indexes, so both sides use the same
         * numbering.
         */
        public void bindData(final LYHDocumentItem document, final int position) {

            final long docId = document.docId.longValue();
            // Looks up the local Docs table by this document's id. unique() yields null when no
            // row matches. A stored row marks the document as already opened, and the title is
            // then drawn gray.
            currentDoc = HDoctorApplication.getUserDaoSession(context).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(docId)).unique();
            if (currentDoc != null) {
                if (currentDoc.get_id() == docId) {
                    titleView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                } else {
                    titleView.setTextColor(context.getResources().getColor(R.color.text_color_normal));
                }
            } else {
                titleView.setTextColor(context.getResources().getColor(R.color.text_color_normal));
            }

            titleView.setText(document.title);
            // 日期
            String commentDate = DateUtil.translateDate(document.updateTime * 1000);
            // updateTime is multiplied by 1000 before formatting, so it is treated as seconds. The
            // same day string is the key into both date maps.
            collectTimeView.setText(commentDate);
            // 当日第一篇
            if (firstPosByDate.get(DateUtil.translateDate(document.updateTime * 1000)) != null) {
                // The header shows only on the row whose index equals the stored first index for
                // its day. For example, items dated D1, D1, D2 give first indexes {D1:0, D2:2} and
                // counts {D1:2, D2:1}, so row 0 shows a header with 2 and row 2 shows a header
                // with 1.
                if (((Integer) firstPosByDate.get(DateUtil.translateDate(document.updateTime * 1000))).intValue() == position) {
                    // DateUtil.getDate receives updateTime and the current time, both in seconds,
                    // and returns the day label that goes before the count.
                    String calDate = DateUtil.getDate(document.updateTime, System.currentTimeMillis() / 1000);
                    groupHeaderView.setText(calDate + "阅读了" + countByDate.get(DateUtil.translateDate(document.updateTime * 1000)) + "篇文章");

                    groupHeaderView.setVisibility(View.VISIBLE);
                    groupHeaderLayout.setVisibility(View.VISIBLE);
                } else {
                    groupHeaderView.setText("");
                    groupHeaderView.setVisibility(View.GONE);
                    groupHeaderLayout.setVisibility(View.GONE);
                }

            } else {
                // Days missing from the map, such as entries older than 14 days or lists never
                // passed through refreshList, get no header. Because holders are recycled, the
                // text and visibility must be reset here.
                groupHeaderView.setText("");
                groupHeaderView.setVisibility(View.GONE);
                groupHeaderLayout.setVisibility(View.GONE);
            }


            // The channel text is filled, but the next statement hides tag1View whatever the
            // result, so only tag2 can appear on this row.
            if (document.channels != null && document.channels.size() > 0) {
                tag1View.setText("" + document.channels.get(0).name);
                tag1View.setVisibility(View.VISIBLE);
            } else {
                tag1View.setText("");
                tag1View.setVisibility(View.GONE);
            }
            tag1View.setVisibility(View.GONE);

            // tag2 shows the first label's name. labels is read without a null check, so each
            // document needs a non-null labels list.
            if (document.labels.size() > 0) {
                tag2View.setText("" + document.labels.get(0).name);
                tag2View.setVisibility(View.VISIBLE);
            } else {
                tag2View.setText("");
                tag2View.setVisibility(View.GONE);
            }
            // The read and comment counts are formatted but then hidden. readAmount and
            // commentAmount are unboxed, so they must be non-null.
            readNumView.setText("阅" + document.readAmount.intValue());
            readNumView.setVisibility(View.GONE);
            commentNumView.setText("评" + document.commentAmount.intValue());
            commentNumView.setVisibility(View.GONE);

            // A missing or empty picture URL loads the local placeholder drawable instead of a
            // remote image.
            if (document.picUrl == null || document.picUrl.length() == 0) {
                GlideImageUtils.loadPicRes(context, R.drawable.glide_bg, 45, 35, imageView);
            } else {
                imageView.setVisibility(View.VISIBLE);
                GlideImageUtils.loadPicUrl(context, document.picUrl, 45, 35, imageView);
            }
            recommendView.setVisibility(View.GONE);
            // Picks the small type badge. docType 6 is labeled by its video status: 1 gives "预告",
            // 2 gives "直播", and any other status gives "公开课". docType 7 shows "病例" and 9 shows
            // "公开课". 8, 16 and all other values hide the badge and clear its text, so no badge is
            // left over from a recycled row.
            switch (document.docType) {
                case 6: {
                    switch (document.videoStatus) {
                        case 1: // 预告
                            typeView.setText("预告");
                            break;
                        case 2: // 直播
                            typeView.setText("直播");
                            break;
                        case 3:
                            typeView.setText("公开课");
                            break;
                        default:
                            typeView.setText("公开课");
                            break;
                    }
                    typeView.setVisibility(View.VISIBLE);
                    break;
                }
                case 7: {
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText("病例");
                    break;
                }
                case 9: {
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText("公开课");
                    break;
                }
                case 16:
                    typeView.setVisibility(View.GONE);
                    typeView.setText("");
                    break;
                case 8: {
                    typeView.setVisibility(View.GONE);
                    typeView.setText("");
                    break;
                }
                default:
                    typeView.setVisibility(View.GONE);
                    typeView.setText("");
                    break;
            }
            // 这里对不同文档的点击进行不同的处理，公开课与普通文档的处理将会有所区别
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {

                    // Posts a Doc carrying this id on the default EventBus before navigating, so
                    // subscribers hear about the open click whichever branch follows.
                    Doc des = new Doc(document.docId.longValue());
                    EventBus.getDefault().post(des);
                    // 数据埋点
                    AppNavigator.setBuriedData(context, 1, 1, "" + document.docId.intValue(), 16, "public");

                    // docType 16 is opened through AppNavigator.handleUrl rather than an explicit
                    // activity, and is recorded under targetObject "adDocList". recommendType is
                    // added as an extension only when it is present.
                    if (document.docType.intValue() == 16) {

                        // 点击投放数据埋点
                        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                        buriedItem.actionType = 3;
                        buriedItem.contentType = 4;
                        buriedItem.currentTime = System.currentTimeMillis();
                        buriedItem.targetObject = "adDocList";
                        // The analytics params hold one entry, the document id as a decimal
                        // string. For example, docId 1024 gives ["1024"].
                        List params = new ArrayList();
                        params.add("" + document.docId.intValue());
                        buriedItem.params = params;
                        //传推荐类型
                        if (document.recommendType != null) {
                            List<LYHExtensionType> extensionTypes = new ArrayList<>();
                            LYHExtensionType type = new LYHExtensionType();
                            type.name = "recommendType";
                            type.value = document.recommendType + "";
                            extensionTypes.add(type);
                            buriedItem.extensions = extensionTypes;
                        }
                        // The tracking item is queued before handleUrl so the click is recorded
                        // even if navigation leaves this screen.
                        AppNavigator.addItem(buriedItem);

                        // Navigation is delegated wholly to AppNavigator with the detail URL, and
                        // no Intent extras are set for this type.
                        AppNavigator.handleUrl(document.documentDetailUrl, context);

                    } else {
                        // 数据埋点
                        LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                        // Unlike the docType 16 branch, no contentType is set and targetObject is
                        // "list". Analytics can tell the two kinds of click apart by these fields.
                        buriedItem.actionType = 3;
                        buriedItem.currentTime = System.currentTimeMillis();
                        buriedItem.targetObject = "list";
                        List params = new ArrayList();
                        params.add("" + document.docId.intValue());
                        buriedItem.params = params;
                        AppNavigator.addItem(buriedItem);
                        Intent intent;
                        // Live and open-class documents open LiveDetailActivity. Without a detail
                        // URL they pass docId and a read count one above the stored amount, so 41
                        // reads gives "42". With a URL they pass the URL and title instead.
                        if (document.docType.intValue() == 9 || document.docType.intValue() == 6) {
                            if (StringUtils.isEmpty(document.documentDetailUrl)) {
                                intent = new Intent(context, LiveDetailActivity.class);
                                intent.putExtra("docId", "" + document.docId.intValue());
                                intent.putExtra("readCount", "" + (document.readAmount.intValue() + 1));
                            } else {
                                intent = new Intent(context, LiveDetailActivity.class);
                                intent.putExtra("url", "" + document.documentDetailUrl);
                                intent.putExtra("title", "" + document.title);
                            }
                        } else if (document.docType.intValue() == 20) {
                            intent = new Intent(context, PPTSynopsisActivity.class);
                            intent.putExtra("loadUrl", document.documentDetailUrl);
                        } else {
                            intent = new Intent(context, NewsActivity.class);
                        }

                        // These extras are added to every Intent built above, so the live branch's
                        // docId is written again with the same value.
                        intent.putExtra("docId", "" + document.docId.intValue());
                        // Java string concatenation turns a null URL into the text "null", so
                        // receivers can get "null" rather than a missing extra.
                        intent.putExtra("documentDetailUrl", "" + document.documentDetailUrl);
                        // 推荐类型
                        if (document.recommendType != null) {
                            // recommendType is forwarded only when present, so receivers must
                            // allow the extra to be absent.
                            intent.putExtra("recommendType", "" + document.recommendType.intValue());
                        }

                        // Starts the activity from the adapter's context. If that context is not
                        // an Activity, the platform requires FLAG_ACTIVITY_NEW_TASK, which is not
                        // set here.
                        context.startActivity(intent);
                    }


                    LogUtils.e("gotoNews", "" + document.docId.intValue());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });

        }
    }

    /**
     * 专题的 ViewHolder
     */
    protected class EventViewHolder extends RecyclerView.ViewHolder {

        /**
         * Hides the base class's public itemView with a private field of the same name. Both refer
         * to the view passed to the constructor.
         */
        private View itemView;
        // 放图片的
        private ImageView picView;
        // 放标题的
        private TextView titleView;
        // 放日期的
        private TextView timeView;
        // 放阅读数的
        private TextView readNumView;
        // 放评论的
        private TextView commentNumView;
        // 放频道的
        private TextView tag1View;
        // 放标记的
        private TextView tag2View;
        // 放推荐的
        private TextView recommendView;

        public EventViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            picView = (ImageView) itemView.findViewById(R.id.im_pic);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            // 日期
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            readNumView = (TextView) itemView.findViewById(R.id.tv_read_num);
            commentNumView = (TextView) itemView.findViewById(R.id.tv_comment_num);
            tag1View = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2View = (TextView) itemView.findViewById(R.id.tv_tag2);
            recommendView = (TextView) itemView.findViewById(R.id.tv_recommend);
        }

        /**
         * Fills one event row from an LYHEventInfo. readCount and commentCount are unboxed, so
         * they must be non-null. eventId must also be non-null by the time the row is clicked.
         */
        private void bindData(final LYHEventInfo event) {
            // Both branches run the same center-crop load, so the length test does not change the
            // outcome.
            if (event.picurl != null && event.picurl.length() > 10) {

                GlideImageUtils.loadPicUrlCenterCrop(context, event.picurl, picView);
            } else {
                GlideImageUtils.loadPicUrlCenterCrop(context, event.picurl, picView);
            }

            titleView.setText("" + event.title);
            readNumView.setText("阅" + event.readCount.intValue());
            commentNumView.setText("评" + event.commentCount.intValue());
            // 文档channelList；频道
            if (event.channelList != null && event.channelList.size() > 0
                    && !StringUtils.isEmpty(event.channelList.get(0).name)) {
                tag1View.setText(event.channelList.get(0).name);
                tag1View.setVisibility(View.VISIBLE);
            } else {
                tag1View.setText("");
                tag1View.setVisibility(View.GONE);
            }
            if (event.channelList != null && event.channelList.size() > 0
                    && !StringUtils.isEmpty(event.channelList.get(0).name)) {
                tag1View.setText(event.channelList.get(0).name);
                tag1View.setVisibility(View.VISIBLE);
            } else {
                tag1View.setText("");
                tag1View.setVisibility(View.GONE);
            }
            // Logs the whole event serialized to JSON with fastjson on each bind.
            LogUtils.d("updateTime", JSON.toJSONString(event));
            // As with documents, updateTime is in seconds and is turned into milliseconds before
            // formatting.
            String commentDate = DateUtil.translateDate(event.updateTime * 1000);
            timeView.setText("" + commentDate);
            // isTop 1 styles a red "推荐" badge, but the statement after this block hides the badge
            // in every case.
            if (event.isTop == 1) {
                recommendView.setVisibility(View.VISIBLE);
                recommendView.setText("推荐");
                recommendView.setTextColor(Color.WHITE);
                recommendView.setBackgroundColor(Color.parseColor("#fb4444"));
            } else {
                recommendView.setVisibility(View.GONE);
                recommendView.setText("");
                recommendView.setTextColor(Color.WHITE);
                recommendView.setBackgroundColor(Color.parseColor("#fb4444"));
            }
            recommendView.setVisibility(View.GONE);
            // Opens SubjectDetailActivity with the event id, title and picture URL as string
            // extras. A null title or picture URL arrives as the text "null".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, SubjectDetailActivity.class);
                    intent.putExtra("eventId", "" + event.eventId.intValue());
                    intent.putExtra("title", "" + event.title);
                    intent.putExtra("picurl", "" + event.picurl);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 专栏的 ViewHolder
     */
    protected class ColumnViewHolder extends RecyclerView.ViewHolder {
        /**
         * A titled block with a horizontal inner list of column documents and a "more" link to
         * AllColumnsActivity.
         */
        private RecyclerView recyclerView;
        private TextView nameView;
        private ImageView cancelView;
        ImageView typeIcon;
        private TextView moreView;
        private List<LYHDocumentItem> documents;
        ColumnAdapter columnAdapter;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);
            cancelView = (ImageView) itemView.findViewById(R.id.im_cancel);
            // The "more" link is always visible. The close icon is hidden, so its click listener
            // set in bindData cannot be triggered while this visibility stays.
            moreView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.GONE);
            // Each holder owns its own horizontal layout manager and inner adapter, created once.
            // Rebinding only swaps the list contents.
            LinearLayoutManager ln = new LinearLayoutManager(context);
            ln.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(ln);
            documents = new ArrayList<>();
            // The same list object is given to ColumnAdapter here and refilled in place by
            // bindData, so the adapter is never replaced.
            columnAdapter = new ColumnAdapter(context, documents);
            recyclerView.setAdapter(columnAdapter);
        }

        public void bindData(final LYHFuncBlockGroup article) {
            nameView.setText("专栏");
            moreView.setText("更多专栏");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent2 = new Intent(context, AllColumnsActivity.class);
                    context.startActivity(intent2);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Shows a dialog built from dialog_close_column. No buttons or callbacks are
                    // wired here.
                    AlertDialog alertDialog = new AlertDialog.Builder(context).setView(R.layout.dialog_close_column).create();
                    alertDialog.show();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            GlideImageUtils.loadPicRes(context, R.drawable.ic_key_column, typeIcon);

            // Clearing before adding stops a recycled holder from keeping the previous group's
            // documents.
            documents.clear();
            documents.addAll(article.documents);
            // One empty LYHDocumentItem is added after the real ones, so the inner list always has
            // one more entry than article.documents. How that last entry is drawn is up to
            // ColumnAdapter.
            documents.add(new LYHDocumentItem());
            columnAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 专题的 ViewHolder
     */
    protected class SubjectViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same layout as the column block, but it lists LYHEventInfo entries through
         * KeyEventAdapter.
         */
        private RecyclerView recyclerView;
        private TextView nameView;
        private TextView moreView;
        ImageView typeIcon;
        private List events;
        KeyEventAdapter eventAdapter;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);
            LinearLayoutManager ln = new LinearLayoutManager(context);
            ln.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(ln);
            events = new ArrayList();
            // The raw list is cast to ArrayList to fit the KeyEventAdapter constructor. It is the
            // same object that bindData refills.
            eventAdapter = new KeyEventAdapter((ArrayList) events, context);
            recyclerView.setAdapter(eventAdapter);
        }

        public void bindData(final LYHFuncBlockGroup article) {
            nameView.setText("专题");
            moreView.setText("更多专题");
            GlideImageUtils.loadPicRes(context, R.drawable.ic_key_subject, typeIcon);
            // Refills in place and adds one blank LYHEventInfo at the end, as the column block
            // does with documents.
            events.clear();
            events.addAll(article.events);
            events.add(new LYHEventInfo());
            eventAdapter.notifyDataSetChanged();

            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The "more" link goes through AppNavigator.jumpWebDestPage with the fixed
                    // code 58 and no extra argument.
                    AppNavigator.jumpWebDestPage(context, 58,null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * key_type的 ViewHolder
     */
    protected class ClassViewHolder extends RecyclerView.ViewHolder {
        /**
         * Open-class block whose inner horizontal list is shown by OpenClassAdapter. Its "more"
         * link opens ClassAllActivity.
         */
        private RecyclerView recyclerView;
        private TextView nameView;
        private TextView moreView;
        ImageView typeIcon;
        private List<LYHDocumentItem> documents;
        OpenClassAdapter classAdapter;

        public ClassViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);
            LinearLayoutManager ln = new LinearLayoutManager(context);
            ln.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(ln);
            documents = new ArrayList<>();
            classAdapter = new OpenClassAdapter((ArrayList) documents, context);
            recyclerView.setAdapter(classAdapter);
        }

        /**
         * The inner list is rebuilt from article.documents plus one blank trailing item before the
         * titles are set.
         */
        public void bindData(final LYHFuncBlockGroup article) {
            documents.clear();
            documents.addAll(article.documents);
            documents.add(new LYHDocumentItem());
            classAdapter.notifyDataSetChanged();
            nameView.setText("公开课");
            moreView.setText("更多公开课");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, ClassAllActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            GlideImageUtils.loadPicRes(context, R.drawable.ic_key_class, typeIcon);
        }
    }

    /**
     * key_type病例的 ViewHolder
     */
    protected class CaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Case block that reuses DocumentListAdapter for its horizontal list. Its "more" link
         * opens AllCaseActivity.
         */
        private RecyclerView recyclerView;
        private TextView nameView;
        private TextView moreView;
        ImageView typeIcon;
        private List<LYHDocumentItem> documents;
        DocumentListAdapter caseAdapter;

        public CaseViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);
            LinearLayoutManager ln = new LinearLayoutManager(context);
            ln.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(ln);
            documents = new ArrayList<>();
            caseAdapter = new DocumentListAdapter((ArrayList) documents, context);
            recyclerView.setAdapter(caseAdapter);
        }

        /**
         * Same refill pattern as the other blocks: clear, copy the group's documents, add one
         * blank item, notify.
         */
        public void bindData(final LYHFuncBlockGroup article) {
            documents.clear();
            documents.addAll(article.documents);
            documents.add(new LYHDocumentItem());
            caseAdapter.notifyDataSetChanged();
            nameView.setText("病例");
            moreView.setText("更多病例");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, AllCaseActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            GlideImageUtils.loadPicRes(context, R.drawable.ic_key_case, typeIcon);
        }

    }

    /**
     * 问答的 ViewHolder
     */
    protected class QuestionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the day's discussion question with its answer count. Both the "more" link and the
         * discuss button run the same access check on the stored user before going anywhere.
         */
        private TextView nameView;
        private TextView moreView;
        private TextView descView;
        private TextView titleView;
        private Button discussButton;
        private TextView numView;
        ImageView typeIcon;


        public QuestionViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            descView = (TextView) itemView.findViewById(R.id.tv_desc);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            discussButton = (Button) itemView.findViewById(R.id.btn_discuss);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);
        }

        /**
         * Reads article.todaysDiscuss and its basicInfo without null checks, so a question block
         * must carry both.
         */
        public void bindData(final LYHFuncBlockGroup article) {
            GlideImageUtils.loadPicRes(context, R.drawable.ic_tab_question_checked, typeIcon);
            nameView.setText("问答");
            moreView.setText("更多回答");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The stored user decides the route. With no user, or when
                    // AppConfig.versionCode is not 1, the code skips to the certification hint
                    // after the block.
                    User userData = PreferenceStore.getUserData();
                    if (AppConfig.versionCode == 1 && userData != null) {
                        // 跳转到认证页面
                        if (userData.getType() == 1 && userData.getLevel() != 2) {
                            // 埋点 病例讨论写了 再跳转到进行认证页面的动作
                            LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                            buriedItem.actionType = 3;
                            buriedItem.currentTime = System.currentTimeMillis();
                            buriedItem.targetObject = "qaBlock";
                            List params = new ArrayList();
                            buriedItem.params = params;
                            buriedItem.contentType = 5;
                            AppNavigator.addItem(buriedItem);
                            Intent intent = new Intent(context, CertificationHintActivity.class);
                            context.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        } else if (userData.getType() == 1 && userData.getLevel() == 2) {
                            // 跳转到问答的页面去
                            if (context instanceof NaviActivity) {
                                // Only a NaviActivity context switches its bottom bar to position
                                // 2. Any other context does nothing apart from click tracking.
                                NavigationBar navi_bar_bottom = ((NaviActivity) context).getNavigationBar();
                                navi_bar_bottom.setCurrentByPosition(2);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        } else if (userData.getLevel() == 2) {
                            ToastUtils2.show(context.getApplicationContext(), "此功能仅对医生开放");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        } else if (userData.getLevel() == 4) {
                            ToastUtils2.show(context.getApplicationContext(), "正在审核中");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        } else {
                            Intent intent = new Intent(context, CertificationHintActivity.class);
                            context.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    //先到认证页面
                    Intent intent = new Intent(context, CertificationHintActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            final LYHQuestionInfo question = article.todaysDiscuss;
            titleView.setText(question.basicInfo.questionTitle);
            // answerCount is concatenated directly, so the text reads like "12在讨论".
            numView.setText(question.answerCount + "在讨论");
            discussButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    User userData = PreferenceStore.getUserData();
                    // Same gate as the "more" link, but a verified type 1 user with level 2 is
                    // taken to the question itself rather than to a tab.
                    if (AppConfig.versionCode == 1 && userData != null) {
                        // 跳转到认证页面
                        if (userData.getType() == 1 && userData.getLevel() != 2) {
                            // 埋点 病例讨论写了 再跳转到进行认证页面的动作
                            LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                            buriedItem.actionType = 3;
                            buriedItem.currentTime = System.currentTimeMillis();
                            buriedItem.targetObject = "qaBlock";
                            List params = new ArrayList();
                            buriedItem.params = params;
                            buriedItem.contentType = 5;

                            AppNavigator.addItem(buriedItem);

                            Intent intent = new Intent(context, CertificationHintActivity.class);
                            context.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        } else if (userData.getType() == 1 && userData.getLevel() == 2) {
                            // 跳转到进行回答的页面去
                            Intent intent;
                            // isPatientRecord 1 opens the case detail screen. Any other value
                            // opens the general Q&A screen. Both receive the question id as the
                            // string extra "id".
                            if (question.basicInfo.isPatientRecord == 1) {
                                intent = new Intent(context, CaseDetailActivity.class);
                            } else {
                                intent = new Intent(context, QuestionAndanswersActivity.class);
                            }

                            // contentType 1 with the question id in params marks an opened
                            // question. The other tracked branches use contentType 5 with empty
                            // params.
                            LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                            buriedItem.actionType = 3;
                            buriedItem.currentTime = System.currentTimeMillis();
                            buriedItem.targetObject = "qaBlock";
                            buriedItem.contentType = 1;
                            List params = new ArrayList();
                            params.add("" + question.basicInfo.questionId.intValue());
                            buriedItem.params = params;
                            AppNavigator.addItem(buriedItem);
                            // questionId is unboxed here and in the params above, so it must be
                            // non-null for users who reach this branch.
                            intent.putExtra("id", "" + question.basicInfo.questionId.intValue());
                            context.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        } else if (userData.getLevel() == 2) {
                            ToastUtils2.show(context.getApplicationContext(), "此功能仅对医生开放");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        } else if (userData.getLevel() == 4) {
                            ToastUtils2.show(context.getApplicationContext(), "正在审核中");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        } else {


                            // Users who match none of the earlier level checks are tracked like
                            // unverified doctors and then sent to certification.
                            LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                            buriedItem.actionType = 3;
                            buriedItem.currentTime = System.currentTimeMillis();
                            buriedItem.targetObject = "qaBlock";
                            List params2 = new ArrayList();
                            buriedItem.params = params2;
                            buriedItem.contentType = 5;

                            AppNavigator.addItem(buriedItem);

                            Intent intent = new Intent(context, CertificationHintActivity.class);
                            context.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    } else {

                        //先到认证页面
                        Intent intent = new Intent(context, CertificationHintActivity.class);
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }
                }
            });
        }

    }

    /**
     * key_type 实用工具的 ViewHolder
     */
    @Deprecated
    protected class ToolViewHolder extends RecyclerView.ViewHolder {
        /**
         * Tool block with four fixed tiles: chemotherapy index, a diagnosis web page, TNM, and a
         * clinical recruitment web page. getItemViewType maps group type 6 here.
         */
        private List toolList;
        private ImageView typeIcon;
        private TextView nameView;
        private TextView moreView;
        ToolAdapter2 toolAdapter;
        private FrameLayout chemoLayout;
        private ImageView chemoBgView;
        private TextView chemoTitleView;
        private TextView chemoDescView;
        private FrameLayout medLayout;
        private ImageView medBgView;
        private TextView medTitleView;
        private TextView medDescView;
        private FrameLayout tnmLayout;
        private ImageView tnmBgView;
        private TextView tnmTitleView;
        private TextView tnmDescView;
        private FrameLayout calculatorLayout;
        private ImageView calculatorBgView;
        private TextView calculatorTitleView;
        private TextView calculatorDescView;


        /**
         * The tile listeners are attached once in the constructor, since they do not depend on the
         * bound group. Only the header text and icon are set per bind.
         */
        public ToolViewHolder(View itemView) {
            super(itemView);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            chemoLayout = (FrameLayout) itemView.findViewById(R.id.fl_chemo);
            chemoBgView = (ImageView) itemView.findViewById(R.id.im_chemo_bg);
            chemoTitleView = (TextView) itemView.findViewById(R.id.tv_chemo_title);
            chemoDescView = (TextView) itemView.findViewById(R.id.tv_chemo_desc);
            medLayout = (FrameLayout) itemView.findViewById(R.id.fl_med);
            medBgView = (ImageView) itemView.findViewById(R.id.im_med_bg);
            medTitleView = (TextView) itemView.findViewById(R.id.tv_med_title);
            medDescView = (TextView) itemView.findViewById(R.id.tv_med_desc);
            tnmLayout = (FrameLayout) itemView.findViewById(R.id.fl_tnm);
            tnmBgView = (ImageView) itemView.findViewById(R.id.im_tnm_bg);
            tnmTitleView = (TextView) itemView.findViewById(R.id.tv_tnm_title);
            tnmDescView = (TextView) itemView.findViewById(R.id.tv_tnm_desc);
            calculatorLayout = (FrameLayout) itemView.findViewById(R.id.fl_calculator);
            calculatorBgView = (ImageView) itemView.findViewById(R.id.im_calculator_bg);
            calculatorTitleView = (TextView) itemView.findViewById(R.id.tv_calculator_title);
            calculatorDescView = (TextView) itemView.findViewById(R.id.tv_calculator_desc);

            chemoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChemotherapyIndexActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            medLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, FindWebActivity.class);
                    // The two web tiles load a path built from AppConfig.cacheDir plus a fixed
                    // name, "diagnosis" here and "clinicalRecruitment" for the calculator tile.
                    intent.putExtra("url", AppConfig.cacheDir + "diagnosis");
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tnmLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, TNMActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            calculatorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(context, FindWebActivity.class);
                    intent.putExtra("url", AppConfig.cacheDir + "clinicalRecruitment");
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * The group argument is not read. Each tool block looks the same whatever its contents.
         */
        public void bindData(final LYHFuncBlockGroup article) {
            GlideImageUtils.loadPicRes(context, R.drawable.ic_tab_tool_checked, typeIcon);
            nameView.setText("实用工具");
            moreView.setText("更多工具");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Casts the context to NaviActivity and finds its bottom bar by id, so a click
                    // from any other context throws ClassCastException. Position 1 is selected.
                    NavigationBar navi_bar_bottom = (NavigationBar) ((NaviActivity) context).findViewById(R.id.navi_bar_bottom);
                    navi_bar_bottom.setCurrentByPosition(1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Returns the header set by setHeaderView, or null when there is none.
     */
    public View getHeaderView() {
        return headerView;
    }

    /**
     * When non-null, this shifts every items index up by one adapter position and makes position 0
     * the header row.
     */
    private View headerView;

    /**
     * Only an insert at 0 is announced, so setting a header when one already exists, or setting
     * null, leaves the announced row count out of step with getItemCount.
     */
    public void setHeaderView(View headView) {
        headerView = headView;
        notifyItemInserted(0);
    }

    /**
     * Wraps the view given to setHeaderView as it is. Nothing is inflated or bound for it.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        View headerView;
        LinearLayout headerLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView;
        }

    }

    /**
     * Inflates against parent with attachToRoot false, which RecyclerView requires. The view type
     * says which layout and holder pair is used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Checked before the switch because TYPE_HEADER equals TYPE_DOC_EXTRA. Without a header,
        // type 4 falls into the switch and becomes a document row.
        if (headerView != null && viewType == TYPE_HEADER)
            return new HeaderViewHolder(headerView);

        View itemView;
        // Six document types share item_read_history and DocumentViewHolder. Only events, the four
        // list blocks, the question block and the tool block get other layouts.
        switch (viewType) {
            case 0:
                itemView = inflater.inflate(R.layout.item_read_history, parent, false);
                return new DocumentViewHolder(itemView);
            case TYPE_DOC_SECONDARY:
                itemView = inflater.inflate(R.layout.item_read_history, parent, false);
                return new DocumentViewHolder(itemView);
            case 2:
                itemView = inflater.inflate(R.layout.item_read_history, parent, false);
                return new DocumentViewHolder(itemView);
            case TYPE_DOC_EXTRA:
                itemView = inflater.inflate(R.layout.item_read_history, parent, false);
                return new DocumentViewHolder(itemView);
            case TYPE_DOC_VIDEO:
                itemView = inflater.inflate(R.layout.item_read_history, parent, false);
                return new DocumentViewHolder(itemView);
            case 3:
                itemView = inflater.inflate(R.layout.item_special_topic, parent, false);
                return new EventViewHolder(itemView);
            case TYPE_PPT_DOC:
                itemView = inflater.inflate(R.layout.item_read_history, parent, false);
                return new DocumentViewHolder(itemView);
            case TYPE_TOOL_BLOCK: {
                itemView = inflater.inflate(R.layout.key_type_tool, parent, false);
                return new ToolViewHolder(itemView);
            }
            case TYPE_COLUMN_BLOCK:
                itemView = inflater.inflate(R.layout.key_type, parent, false);
                return new ColumnViewHolder(itemView);
            case TYPE_SUBJECT_BLOCK: {
                itemView = inflater.inflate(R.layout.key_type, parent, false);
                return new SubjectViewHolder(itemView);
            }
            case TYPE_CASE_BLOCK: {
                itemView = inflater.inflate(R.layout.key_type, parent, false);
                return new CaseViewHolder(itemView);
            }
            case TYPE_QUESTION_BLOCK: {
                itemView = inflater.inflate(R.layout.item_question_discuss, parent, false);
                return new QuestionViewHolder(itemView);
            }
            case TYPE_CLASS_BLOCK: {
                itemView = inflater.inflate(R.layout.key_type, parent, false);
                return new ClassViewHolder(itemView);
            }
            // A type with no case yields null, which RecyclerView rejects. getItemViewType only
            // returns the values handled here.
            default:
                break;
        }
        return null;
    }

    /**
     * realPosition is the adapter position. It picks the view type, and the index into items is
     * realPosition minus the header, so both agree. An empty list returns
     * before any cast, and header rows are never bound because the header view arrives already
     * built.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int realPosition) {

        if (items.size() < 1)
            return;
        int viewType = getItemViewType(realPosition);
        if (getItemViewType(realPosition) == TYPE_HEADER) return;

        int position = headerView == null ? realPosition : realPosition - 1;
        // Each case casts the holder and the entry to the pair that onCreateViewHolder and
        // getItemViewType agreed on. If an entry's class and its computed type ever disagree,
        // these casts throw.
        switch (viewType) {
            case 0:
                ((DocumentViewHolder) holder).bindData((LYHDocumentItem) items.get(position), position);
                break;
            case TYPE_DOC_SECONDARY:
                ((DocumentViewHolder) holder).bindData((LYHDocumentItem) items.get(position), position);
                break;
            case 2:
                ((DocumentViewHolder) holder).bindData((LYHDocumentItem) items.get(position), position);
                break;
            case TYPE_DOC_EXTRA:
                ((DocumentViewHolder) holder).bindData((LYHDocumentItem) items.get(position), position);
                break;
            case TYPE_DOC_VIDEO:
                ((DocumentViewHolder) holder).bindData((LYHDocumentItem) items.get(position), position);
                break;
            // Event rows do not receive the position, so they never show date group headers, even
            // though refreshList counts events too.
            case 3:
                ((EventViewHolder) holder).bindData((LYHEventInfo) items.get(position));
                break;
            case TYPE_PPT_DOC:
                ((DocumentViewHolder) holder).bindData((LYHDocumentItem) items.get(position), position);
                break;
            case TYPE_TOOL_BLOCK: {
                ((ToolViewHolder) holder).bindData((LYHFuncBlockGroup) items.get(position));
                break;
            }
            case TYPE_COLUMN_BLOCK: {
                ((ColumnViewHolder) holder).bindData((LYHFuncBlockGroup) items.get(position));
                break;
            }
            case TYPE_SUBJECT_BLOCK: {
                ((SubjectViewHolder) holder).bindData((LYHFuncBlockGroup) items.get(position));
                break;
            }
            case TYPE_CASE_BLOCK: {
                ((CaseViewHolder) holder).bindData((LYHFuncBlockGroup) items.get(position));
                break;
            }
            case TYPE_QUESTION_BLOCK: {
                ((QuestionViewHolder) holder).bindData((LYHFuncBlockGroup) items.get(position));
                break;
            }
            case TYPE_CLASS_BLOCK: {
                ((ClassViewHolder) holder).bindData((LYHFuncBlockGroup) items.get(position));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Ids are just adapter positions, so a row's id changes whenever rows are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Turns a holder's layout position into an items index. The header holder gives -1, so callers
     * must skip it.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    /**
     * The checks run in this order on purpose. Position 0 is the header when one is set. An empty
     * list then answers 0 before anything is read, and every later position is shifted down by one
     * before items is indexed.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0)
            return TYPE_HEADER;
        if (items.size() == 0)
            return 0;
        if (headerView != null)
            position--;

        // Class checks come first. Events always map to 3, and groups map by their type field.
        if (items.get(position) instanceof LYHEventInfo) {
            return 3;
        } else if (items.get(position) instanceof LYHFuncBlockGroup) {
            // Group type 1 gives the class block, 3 the subject block, 4 the case block, 5 the
            // question block and 6 the tool block. Any other value, such as 2, gives the column
            // block. type is unboxed, so it must be non-null.
            switch (((LYHFuncBlockGroup) items.get(position)).type.intValue()) {
                case 1:
                    return TYPE_CLASS_BLOCK;
                case 3:
                    return TYPE_SUBJECT_BLOCK;
                case 4:
                    return TYPE_CASE_BLOCK;
                case 5:
                    return TYPE_QUESTION_BLOCK;
                case 6:
                    return TYPE_TOOL_BLOCK;
                default:
                    return TYPE_COLUMN_BLOCK;
            }
        } else {
            // docType is unboxed here, so every document entry needs a non-null docType.
            int docType = ((LYHDocumentItem) items.get(position)).docType.intValue();
            // Every path in this branch returns TYPE_DOC_VIDEO, whatever videoStatus is. The
            // status still has to be non-null, because it is unboxed before any return.
            if (docType == 6 || docType == 9) {
                if (((LYHDocumentItem) items.get(position)).videoStatus.intValue() == 1) {
                    return TYPE_DOC_VIDEO;
                } else if (((LYHDocumentItem) items.get(position)).videoStatus.intValue() == 2) {
                    return TYPE_DOC_VIDEO;
                }
                ((LYHDocumentItem) items.get(position)).videoStatus.intValue();
                return TYPE_DOC_VIDEO;
            } else if (docType == 7) {
                // Case documents (docType 7) get type 2. Everything not matched above gets 0. Both
                // are drawn by the same document holder.
                return 2;
            } else if (docType == 20) {
                return TYPE_PPT_DOC;
            }
            return 0;
        }
    }

    /**
     * Adds one for the header row when a header is set.
     */
    @Override
    public int getItemCount() {
        return headerView == null ? items.size() : items.size() + 1;
    }

    /**
     * A callback taking the position at which more items should be loaded. Nothing in this adapter
     * calls it.
     */
    public interface LoadMoreListener {
        public void dealMore(int position);
    }


    /**
     * Walks items once and records, for each day string, the first index and the count of entries
     * updated within the last 14 days. It does not call notifyDataSetChanged, so the caller must
     * trigger a rebind for headers to change.
     */
    public void refreshList() {
        // New maps replace the old ones instead of clearing them, so entries from the previous
        // pass never carry over.
        countByDate = new HashMap();
        firstPosByDate = new HashMap();
        try {
            for (int i = 0; i < items.size(); i++) {
                // Documents and events are counted together. Grouped blocks are skipped, but they
                // still use up an index, so the stored first index stays a plain items index.
                if (items.get(i) instanceof LYHDocumentItem) {
                    // 只统计最近14天内的条目
                    if ((System.currentTimeMillis() - ((LYHDocumentItem) items.get(i)).updateTime * 1000) <= (86400 * 1000 * 14)) {

                        // A day seen before only has its count raised. Its first index stays at
                        // the earliest entry, which relies on items being in display order.
                        if (firstPosByDate.get(DateUtil.translateDate(((LYHDocumentItem) items.get(i)).updateTime * 1000)) != null) {
                            int count = ((Integer) countByDate.get(DateUtil.translateDate(((LYHDocumentItem) items.get(i)).updateTime * 1000))).intValue() + 1;
                            countByDate.put(DateUtil.translateDate(((LYHDocumentItem) items.get(i)).updateTime * 1000), count);
                            continue;
                        } else {
                            // A day's first entry stores its index and starts its count at 1. For
                            // example, three entries on the same day at indexes 4, 5 and 7 give
                            // first index 4 and count 3.
                            firstPosByDate.put(DateUtil.translateDate(((LYHDocumentItem) items.get(i)).updateTime * 1000), i);
                            countByDate.put(DateUtil.translateDate(((LYHDocumentItem) items.get(i)).updateTime * 1000), 1);
                        }
                    }
                } else {
                    if (items.get(i) instanceof LYHEventInfo) {
                        if ((System.currentTimeMillis() - ((LYHEventInfo) items.get(i)).updateTime * 1000) <= (86400 * 1000 * 14)) {
                            if (firstPosByDate.get(DateUtil.translateDate(((LYHEventInfo) items.get(i)).updateTime * 1000)) != null) {
                                int count = ((Integer) countByDate.get(DateUtil.translateDate(((LYHEventInfo) items.get(i)).updateTime * 1000))).intValue() + 1;
                                countByDate.put(DateUtil.translateDate(((LYHEventInfo) items.get(i)).updateTime * 1000), count);
                                continue;
                            } else {
                                firstPosByDate.put(DateUtil.translateDate(((LYHEventInfo) items.get(i)).updateTime * 1000), i);
                                countByDate.put(DateUtil.translateDate(((LYHEventInfo) items.get(i)).updateTime * 1000), 1);
                            }

                        }
                    }
                }
            }
        } catch (Exception e1) {
            // Any failure part way through leaves the maps partly filled. Rows for days not yet
            // reached get no group header.
            e1.printStackTrace();
        }
    }

    /**
     * Removes every document whose id equals docId, not just the first one. Events and blocks are
     * left alone. The date maps are not rebuilt here.
     */
    public void setDocId1(int docId) {
        lastDocIdOne = docId;
        try {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof LYHDocumentItem) {

                    if (((LYHDocumentItem) items.get(i)).docId.intValue() == docId) {
                        items.remove(i);
                        // Stepping back one index makes the loop check the entry that moved into
                        // the removed slot. For ids [5, 5, 7] and docId 5, both 5s are removed and
                        // 7 stays.
                        i--;
                        // A full refresh is sent after each removal, so k matches cause k full
                        // refreshes.
                        notifyDataSetChanged();

                    }

                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Same removal as setDocId1, but it records the id in lastDocIdTwo.
     */
    public void setDocId2(int docId) {
        lastDocIdTwo = docId;
        try {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof LYHDocumentItem) {


                    if (((LYHDocumentItem) items.get(i)).docId.intValue() == docId) {
                        items.remove(i);
                        i--;
                        notifyDataSetChanged();

                    }

                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
