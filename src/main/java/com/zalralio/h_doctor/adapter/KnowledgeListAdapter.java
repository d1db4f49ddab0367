/*
 * Feeds a RecyclerView with one mixed list of document items, function-block groups and event
 * items, plus an optional header view in adapter slot 0. getItemViewType picks a view type from
 * each entry's class and from its type or docType field. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts the entry at the header-adjusted index and passes
 * it to that holder's bind method. Group holders each run a horizontal inner RecyclerView over
 * their own list, which is refilled on every bind. Clicks record tracking data, post a Doc on the
 * EventBus or start activities through the shared context, and every count, bind and change notice
 * must apply the same one-slot header offset.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.db.userDb.DocsDao;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHFuncBlockGroup;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.ChemotherapyIndexActivity;
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.MedicinalInstructionActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.SACalculatorActivity;
import com.zalralio.h_doctor.ui.TNMActivity;
import com.zalralio.h_doctor.ui.newui.AllCaseActivity;
import com.zalralio.h_doctor.ui.newui.AllColumnsActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;
import com.flyco.tablayout.CommonTabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

//知识列表页的adapter
public class KnowledgeListAdapter extends RecyclerView.Adapter {

    /**
     * Value 4 is shared with TYPE_LIVE. getItemViewType returns 4 only for the header slot, so
     * when a header is set, onCreateViewHolder turns type 4 into the header holder and
     * onBindViewHolder binds nothing for it.
     */
    public static final int TYPE_NORMAL = 4;
    public static final int TYPE_VIDEO_PREVIEW = 1;
    /**
     * TYPE_CLASS through TYPE_TOOL come only from LYHFuncBlockGroup entries: group type 1 gives
     * TYPE_CLASS, 2 TYPE_COLUMN, 3 TYPE_SUBJECT, 4 TYPE_CASE, 5 TYPE_QUESTION and 6 TYPE_TOOL.
     */
    public static final int TYPE_SUBJECT = 7;
    public static final int TYPE_LIVE = 4;
    public static final int TYPE_COLUMN = 6;
    /**
     * getItemViewType returns this type for every document with docType 6 or 9, whatever its
     * videoStatus.
     */
    public static final int TYPE_VIDEO_NORMAL = 5;
    public static final int TYPE_CLASS = 8;
    public static final int TYPE_CASE = 9;
    public static final int TYPE_QUESTION = 10;
    public static final int TYPE_TOOL = 11;

    /**
     * Matches docType 20. The other literal types, 0 for a plain document, 2 for docType 7 and 3
     * for an LYHEventInfo, have no named constant and appear as bare numbers in the switches.
     */
    public static final int TYPE_PPT = 20;
    private View headerView;
    /**
     * Raw list holding LYHEventInfo, LYHFuncBlockGroup and LYHDocumentItem entries. The
     * constructor stores the caller's reference, so both sides see the same list. Any other class
     * fails the final cast in getItemViewType.
     */
    public ArrayList list;
    /**
     * Used to inflate layouts, load images and start activities. QuestionHolder and ToolHolder
     * cast it to NaviActivity, so those rows need a NaviActivity context.
     */
    public Context mContext;
    LayoutInflater inflater;
    /**
     * One field shared by all ArticleListAdapterViewHolder instances. Each bindData call
     * overwrites it with the Doc row found for the item being bound, or with null.
     */
    Doc currentDoc;
    private int docId1;
    private int docId2;

    /**
     * Records docId1, then walks the list and removes each LYHDocumentItem whose docId equals the
     * argument, notifying a full data-set change after each removal. Any exception is printed and
     * swallowed, so the list can stay partly filtered.
     */
    public void setDocId1(int docId) {
        this.docId1 = docId;
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i)instanceof LYHDocumentItem) {
                    if (((LYHDocumentItem)list.get(i)).docId.intValue() == docId) {
                        list.remove(i);
                        // Steps back so the entry that shifted into the freed index is tested as
                        // well. With matches at indexes 2 and 3, removing 2 moves the old 3 down
                        // to 2, and i returns to 2 for the next pass.
                        i--;
                        notifyDataSetChanged();
                    }
                }

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Records docId2 and removes matching LYHDocumentItem entries by docId, with a full data-set
     * notice per removal. Exceptions are printed and swallowed.
     */
    public void setDocId2(int docId) {
        this.docId2 = docId;
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i)instanceof LYHDocumentItem) {
                    if (((LYHDocumentItem)list.get(i)).docId.intValue() == docId) {
                        list.remove(i);
                        notifyDataSetChanged();
                    }
                }

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public interface detalMore{
       void dealMore(int _id);
    }
    /**
     * The list is kept by reference, so later changes the caller makes to it must be followed by a
     * notify call on this adapter. The inflater is built once from the given context and reused
     * for every row.
     */
    public KnowledgeListAdapter(ArrayList list, Context context) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The header takes adapter slot 0 and pushes every list entry down one slot.
     * notifyItemInserted(0) tells the RecyclerView about that new first slot.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * The header test runs before the switch because type 4 also appears there as TYPE_NORMAL.
     * Without a header, type 4 gets the news layout instead. An unmatched type falls to default
     * and returns a null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (headerView != null && viewType == TYPE_NORMAL) {
            return new HeaderViewHolder(headerView);
        }

        switch (viewType) {
            // Types 0, 1, 2, 4, 5 and 20 all inflate the same news layout and
            // ArticleListAdapterViewHolder. They differ only in how getItemViewType chose them,
            // and bindData reads docType again to set the label.
            case 0://普通文档
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                holder = new ArticleListAdapterViewHolder(view);
                break;
            case TYPE_VIDEO_PREVIEW:
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                holder = new ArticleListAdapterViewHolder(view);
                break;
            case 2://病例文档
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                holder = new ArticleListAdapterViewHolder(view);
                break;
            // Type 3 is an LYHEventInfo row, bound by the inner ViewHolder class through
            // bindEventInfo.
            case 3://专题
                view = inflater.inflate(R.layout.item_special_topic, parent, false);
                holder = new ViewHolder(view);
                break;
            case TYPE_NORMAL:
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                holder = new ArticleListAdapterViewHolder(view);
                break;
            case TYPE_VIDEO_NORMAL:
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                holder = new ArticleListAdapterViewHolder(view);
                break;
            // The column, subject, class and case groups share the key_type layout. They differ
            // only in the holder class, and therefore in the inner adapter and the activity that
            // the "more" link opens.
            case TYPE_COLUMN:
                view = inflater.inflate(R.layout.key_type, parent, false);
                holder = new ColumnHolder(view);
                break;
            case TYPE_SUBJECT:
                view = inflater.inflate(R.layout.key_type, parent, false);
                holder = new SubjectHolder(view);
                break;
            case TYPE_CLASS:
                view = inflater.inflate(R.layout.key_type, parent, false);
                holder = new ClassHolder(view);
                break;
            case TYPE_CASE:
                view = inflater.inflate(R.layout.key_type, parent, false);
                holder = new CaseHolder(view);
                break;
            case TYPE_QUESTION:
                view = inflater.inflate(R.layout.item_question_discuss, parent, false);
                holder = new QuestionHolder(view);
                break;
            case TYPE_TOOL:
                view = inflater.inflate(R.layout.key_type_tool, parent, false);
                holder = new ToolHolder(view);
                break;
            case TYPE_PPT:
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                holder = new ArticleListAdapterViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * The guards run first. After them, each case casts the entry to the class that
     * getItemViewType tested when it produced that type. A new mapping in getItemViewType needs a
     * matching cast here, or binding throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int listPosition) {
        // An empty list binds nothing. This matches getItemViewType returning 0 for every
        // non-header position when the list is empty.
        if (list.size() < 1) {
            return;
        }

        int type = getItemViewType(listPosition);
        // Type 4 here can only be the header slot, because getItemViewType never returns 4 for
        // list entries. The header view is supplied ready-made and needs no binding.
        if (getItemViewType(listPosition) == TYPE_NORMAL) {
            return;
        }

        // The position comes from listPosition minus the header. With a header, position 3 reads
        // list index 2.
        final int position = headerView == null ? listPosition : listPosition - 1;
        // position is already the list index, so every list.get below skips the header.
        switch (type) {
            case 0:
                ArticleListAdapterViewHolder viewholderNormalDoc = (ArticleListAdapterViewHolder) holder;
                LYHDocumentItem documentNormalDoc = (LYHDocumentItem) list.get(position);
                viewholderNormalDoc.bindData(documentNormalDoc);
                break;
            case TYPE_VIDEO_PREVIEW:
                ArticleListAdapterViewHolder viewholder = (ArticleListAdapterViewHolder) holder;
                LYHDocumentItem document = (LYHDocumentItem) list.get(position);
                viewholder.bindData(document);
                break;
            case 2:
                ArticleListAdapterViewHolder viewholderCaseDoc = (ArticleListAdapterViewHolder) holder;
                LYHDocumentItem documentCaseDoc = (LYHDocumentItem) list.get(position);
                viewholderCaseDoc.bindData(documentCaseDoc);
                break;
            case 3:
                ViewHolder eventHolder = (ViewHolder) holder;
                eventHolder.bindEventInfo((LYHEventInfo) list.get(position));
                break;
            case TYPE_PPT:
                ArticleListAdapterViewHolder viewholderPPT = (ArticleListAdapterViewHolder) holder;
                LYHDocumentItem documentPPT = (LYHDocumentItem) list.get(position);
                viewholderPPT.bindData(documentPPT);
                break;
            case TYPE_VIDEO_NORMAL:
                ArticleListAdapterViewHolder viewholder_normal = (ArticleListAdapterViewHolder) holder;
                LYHDocumentItem document_normal = (LYHDocumentItem) list.get(position);
                viewholder_normal.bindData(document_normal);
                break;
            case TYPE_SUBJECT:
                SubjectHolder typeHolder = (SubjectHolder) holder;
                typeHolder.bindData((LYHFuncBlockGroup) list.get(position));
                break;
            case TYPE_LIVE:
                ArticleListAdapterViewHolder viewholder_live = (ArticleListAdapterViewHolder) holder;
                LYHDocumentItem document_live = (LYHDocumentItem) list.get(position);
                viewholder_live.bindData(document_live);
                break;
            case TYPE_COLUMN:
                ColumnHolder columnHolder = (ColumnHolder) holder;
                columnHolder.bindData((LYHFuncBlockGroup) list.get(position));
                break;
            case TYPE_CLASS:
                ClassHolder classHolder = (ClassHolder) holder;
                classHolder.bindData((LYHFuncBlockGroup) list.get(position));
                break;
            case TYPE_CASE:
                CaseHolder caseHolder = (CaseHolder) holder;
                caseHolder.bindData((LYHFuncBlockGroup) list.get(position));
                break;
            case TYPE_QUESTION:
                QuestionHolder questionHolder = (QuestionHolder) holder;
                questionHolder.bindData((LYHFuncBlockGroup) list.get(position));
                break;
            case TYPE_TOOL:
                ToolHolder toolHolder = (ToolHolder) holder;
                toolHolder.bindData((LYHFuncBlockGroup) list.get(position));
                break;
            default:
        }

    }

    /**
     * Works out the type in three layers: the header slot, then the entry's class, then a numeric
     * field of that entry. For example, an LYHFuncBlockGroup with type 5 at list index 0 under a
     * header sits at adapter position 1 and gets TYPE_QUESTION (10).
     */
    @Override
    public int getItemViewType(int position) {
        /**
         * 防止下标越界
         */
        if (list.size() == 0 && headerView == null) {
            return 0;
        }

        if (headerView != null && position == 0) {
            return TYPE_NORMAL;
        }

        /**
         * 若不是头部，则获取data中的数据及下标
         */
        if (headerView != null) position--;

        // LYHEventInfo and LYHFuncBlockGroup are tested first. Every other entry is cast to
        // LYHDocumentItem without a check.
        if(list.get(position)instanceof LYHEventInfo){
            return  3;
        }else if (list.get(position)instanceof LYHFuncBlockGroup){
            LYHFuncBlockGroup funcBlockGroup = (LYHFuncBlockGroup)list.get(position);
            // type must be non-null because intValue is called on it. Each case returns at once,
            // so the braces and the break only matter for values outside 1 to 6.
            switch (funcBlockGroup.type.intValue()) {
                case 1:{//公开课
                    return TYPE_CLASS;
                }
                case 2:{//专栏
                    return TYPE_COLUMN;
                }
                case 3:{//专题
                    return TYPE_SUBJECT;
                }
                case 4:{//病例
                    return TYPE_CASE;
                }
                case 5:{//快问快答
                    return TYPE_QUESTION;
                }
                case 6:{//实用工具
                    return TYPE_TOOL;
                }
                default:
                    break;
            }
            // Group types outside 1 to 6, such as 0 or 7, fall back to the column layout and
            // ColumnHolder.
            return TYPE_COLUMN;
        }else{
            LYHDocumentItem item = (LYHDocumentItem) list.get(position);
            // The document type decides the view type. 6 and 9 go to the video branch, 7 to type
            // 2, 20 to TYPE_PPT, and every other value, for example 8, to type 0.
            switch (item.docType.intValue())
            {
                case 6:
                case 9:
                {
                    // All four videoStatus branches return TYPE_VIDEO_NORMAL, so the status never
                    // changes the layout. videoStatus must still be non-null because intValue is
                    // called on it. bindData shows the status as text instead.
                    if(item.videoStatus.intValue() == 1){
                        return TYPE_VIDEO_NORMAL;
                    }
                    else if(item.videoStatus.intValue() == 2)
                    {
                        return TYPE_VIDEO_NORMAL;
                    }
                    else if(item.videoStatus.intValue() == 3)
                    {
                        return TYPE_VIDEO_NORMAL;
                    }else{
                        return TYPE_VIDEO_NORMAL;
                    }

                }
                default:
                // docType 7 maps to the literal 2 and 20 to TYPE_PPT. Everything else ends at 0.
                if (item.docType.intValue() == 7) {
                    return 2;
                }
                else if (item.docType.intValue() == 20) {
                    return TYPE_PPT;
                }
                return 0;
            }
        }

    }

    /**
     * One extra slot when a header is set. Five entries with a header give 6, and an empty list
     * with a header gives 1, the header alone.
     */
    @Override
    public int getItemCount() {
        return headerView == null ? list.size() : list.size() + 1;
    }

    /**
     * The id is just the adapter position, so an entry gets a new id whenever entries before it
     * are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void add(String string) {
        insert(string, list.size());
    }

    public void insert(String string, int position) {
    }

    /**
     * position is an index into list. The change notification is shifted by one when a header is set.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(headerView == null ? position : position + 1);
    }

    /**
     * The size is saved first because list.clear() brings it to zero. The removal range starts at
     * 1 when a header is set, so the header stays. A header with 4 entries reports positions 1 to
     * 4 as removed.
     */
    public void clear() {
        int size = list.size();
        list.clear();

        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void addAll(String[] strings) {
    }

    /**
     * 当有head时，下标做相应变化，去掉head部分
     *
     * @param holder
     * @return
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the layout position, then subtracts the header slot. Layout position 3 with a
        // header gives list index 2, and the header itself maps to -1.
        int position = holder.getLayoutPosition();

        return headerView == null ? position : position - 1;
    }

    /**
     * Wraps the view passed to setHeaderView. rootView is the only field assigned, and no bind
     * step touches it.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        LinearLayout layout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }



    //新闻列表项
    public class ArticleListAdapterViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView titleView;
        TextView dateView;
        ImageView picView;
        TextView tag1View;
        TextView tag2View;
        TextView readCountView;
        TextView commentCountView;
        TextView recommendView;
        TextView typeView;

        public ArticleListAdapterViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) rootView.findViewById(R.id.item_title);

            dateView = (TextView) rootView.findViewById(R.id.collect_time);
            picView = (ImageView) rootView.findViewById(R.id.imageview);
            tag1View = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2View = (TextView) itemView.findViewById(R.id.tv_tag2);
            readCountView = (TextView) rootView.findViewById(R.id.tv_read_num);
            commentCountView = (TextView) rootView.findViewById(R.id.tv_comment_num);
            recommendView = (TextView) rootView.findViewById(R.id.tv_recommend);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
        }

        /**
         * Called for every document-type row. It fills the title, date, tags, image and type
         * label, then installs a click listener that captures this document. Each text and
         * visibility is set in both branches because holders are recycled and would otherwise keep
         * values from an earlier row.
         */
        public void bindData(final LYHDocumentItem document) {
           long lastDocId = document.docId.longValue();
            // Looks up a Doc row whose _id equals this docId in the user database session. The
            // lookup runs on the calling thread on every bind, and unique() gives null when no row
            // matches.
            currentDoc = HDoctorApplication.getUserDaoSession(mContext).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(lastDocId)).unique();
            // A matching stored Doc turns the title gray. The else branch resets the normal color,
            // because a recycled holder may still be gray.
            if (currentDoc != null&&currentDoc.get_id() == lastDocId) {
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            }else{
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }
            titleView.setText(document.title);

            // releaseTime is multiplied by 1000 before TimeUtil formats it. For example,
            // 1500000000 becomes 1500000000000.
            String date = TimeUtil.translateDate(Long.valueOf(document.releaseTime * 1000L));
            dateView.setText("" + date);
            // Fills tag1 from the first channel name when channels is non-empty. A null or empty
            // list clears and hides it.
            if (document.channels != null && document.channels.size() > 0) {
                tag1View.setText("" + document.channels.get(0).name);
                tag1View.setVisibility(View.VISIBLE);
            } else {
                tag1View.setText("");
                tag1View.setVisibility(View.GONE);
            }
            // Whatever the branch above set, tag1 ends up hidden on every bind.
            tag1View.setVisibility(View.GONE);
            // labels is read with no null check, so it must be non-null. An empty list clears and
            // hides tag2.
            if (document.labels.size() > 0) {
                tag2View.setText("" + document.labels.get(0).name);
                tag2View.setVisibility(View.VISIBLE);
            } else {
                tag2View.setText("");
                tag2View.setVisibility(View.GONE);
            }

            // The read and comment counts get their text and are then hidden. readAmount and
            // commentAmount must still be non-null because intValue is called on them.
            readCountView.setText("阅" + document.readAmount.intValue());
            readCountView.setVisibility(View.GONE);
            commentCountView.setText("评" + document.commentAmount.intValue());
            commentCountView.setVisibility(View.GONE);
            // A non-empty picUrl is loaded at 45 by 35 dp. With no URL, the placeholder drawable
            // itself is loaded at 90 by 70 dp. Both loads center-crop with a cross-fade, and the
            // no-URL branch does not change picView's visibility.
            if (document.picUrl != null && document.picUrl.length() != 0)
            {
                picView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(document.picUrl)
                        .override(DisplayUtils.dpToPx(45), DisplayUtils.dpToPx(35)).placeholder(R.drawable
                        .glide_bg).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().into(picView);
            } else {
                Glide.with(mContext).load(R.drawable.glide_bg)
                        .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(70)).placeholder(R.drawable
                        .glide_bg).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().into(picView);
            }

            recommendView.setVisibility(View.GONE);

            // docType 6 is labeled by videoStatus 1, 2 or 3. Any other status leaves whatever text
            // the recycled view already had, though the label is still made visible. 7 and 9 get
            // fixed labels, and 8 and every other value hide and clear it.
            switch (document.docType.intValue()) {
                case 6:
                    switch (document.videoStatus.intValue())
                    {
                        case 1:
                            typeView.setText("预告");
                            break;
                        case 2:
                            typeView.setText("直播");
                            break;
                        case 3:
                            typeView.setText("公开课");
                            break;
                        default:
                            break;
                    }
                    typeView.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText("病例");
                    break;
                case 8:
                    typeView.setVisibility(View.GONE);
                    typeView.setText("");
                    break;
                case 9:
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText("公开课");
                    break;
                default:
                    typeView.setVisibility(View.GONE);
                    typeView.setText("");
            }

            // A new listener replaces the old one on each bind, so a click always acts on the
            // document bound last.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick
                        (View v) {

                    // Posts a Doc carrying this docId on the default EventBus. Any subscriber
                    // registered for Doc receives it.
                    Doc newUnReadDoc = new Doc(document.docId.longValue());
                    EventBus.getDefault().post(newUnReadDoc);


                    //记录点击行为
                    FunctionUtil.setBuriedData(mContext, 1, 1, "" + document.docId.intValue(), 16, "public");
                    // A second tracking record is queued through FunctionUtil.addItem. It has
                    // action type 3, the "knowledgeList" target, the click time in milliseconds
                    // and the docId as its only parameter.
                    LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();
                    buriedItem.actionType = 3;
                    buriedItem.currentTime = System.currentTimeMillis();
                    buriedItem.targetObject = "knowledgeList";
                    List<String> params = new ArrayList<>();
                    params.add("" + document.docId.intValue());
                    buriedItem.params = params;

                    FunctionUtil.addItem(buriedItem);

                    Intent intent = null;

                    // docType 9 or 6 opens LiveActivity when documentDetailUrl is empty, otherwise
                    // LiveDetailActivity with that URL. docType 20 opens PPTSynopsisActivity with
                    // the URL as loadUrl, and any other type opens NewsActivity.
                    if (document.docType.intValue() == 9 || document.docType.intValue() == 6) {//公开课或直播
                        if (StringUtils.isEmpty(document.documentDetailUrl)) {//如果地址不存在，那么进入本地直播页
                            intent = new Intent(mContext, LiveActivity.class);
                            intent.putExtra("docId", "" + document.docId.intValue());
                        } else {//如果地址ok，那么用liveDetail打开
                            intent = new Intent(mContext, LiveDetailActivity.class);
                            intent.putExtra("documentDetailUrl", "" + document.documentDetailUrl);
                            intent.putExtra("title", "直播");
                        }
                    } else if (document.docType.intValue() == 20){//ppt
                        intent = new Intent(mContext, PPTSynopsisActivity.class);
                        intent.putExtra("loadUrl",document.documentDetailUrl);

                    } else {
                        intent = new Intent(mContext, NewsActivity.class);
                    }
                    // These two extras go on every intent and overwrite the same keys set in the
                    // branches above. Concatenating a null URL with "" yields the text "null".
                    intent.putExtra("docId", "" + document.docId.intValue());
                    intent.putExtra("documentDetailUrl", "" + document.documentDetailUrl);

                    mContext.startActivity(intent);
                }
            });
        }
    }

    //专题列表项
    protected class SubjectHolder extends RecyclerView.ViewHolder {

        /**
         * SubjectHolder shows a horizontal inner list of events through KeyEventAdapter. The
         * events list is handed to that adapter once, in the constructor, so bindData must refill
         * this same list rather than replace it.
         */
        private TextView nameView;
        private TextView moreView;
        private RecyclerView listView;
        ImageView iconView;
        KeyEventAdapter adapter;
        private List events;

        public SubjectHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            listView = (RecyclerView) view.findViewById(R.id.rv_news);
            iconView = (ImageView) view.findViewById(R.id.im_type);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(manager);
            events = new ArrayList();
            adapter = new KeyEventAdapter((ArrayList) events, mContext);
            listView.setAdapter(adapter);
        }

        public void bindData(LYHFuncBlockGroup bean) {
            nameView.setText("专题");
            moreView.setText("更多专题");
            Glide.with(mContext).load(R.drawable.ic_key_subject).into(iconView);
            // Clear, then add, keeps the adapter's list reference. One blank LYHEventInfo is
            // appended after the real events, so 3 events give the inner adapter 4 items.
            // bean.events must be non-null.
            events.clear();
            events.addAll(bean.events);
            events.add(new LYHEventInfo());
            adapter.notifyDataSetChanged();
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "more" link passes the fixed code 58 and a null argument to
                    // FunctionUtil.jumpWebDestPage.
                    FunctionUtil.jumpWebDestPage(mContext, 58, null);
                }
            });
        }
    }

    //专栏
    protected class ColumnHolder extends RecyclerView.ViewHolder {

        /**
         * ColumnHolder shows a horizontal list of column documents through ItemColumnKeyAdapter.
         * The "more" link is made visible and the cancel icon hidden once, in the constructor,
         * rather than on each bind.
         */
        private TextView nameView;
        private TextView moreView;
        private RecyclerView listView;
        ImageView iconView;
        ItemColumnKeyAdapter adapter;
        private ImageView cancelView;
        private List<LYHDocumentItem> documents;

        public ColumnHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            listView = (RecyclerView) view.findViewById(R.id.rv_news);
            iconView = (ImageView) view.findViewById(R.id.im_type);
            cancelView = (ImageView) view.findViewById(R.id.im_cancel);
            moreView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(manager);
            documents = new ArrayList<>();
            adapter = new ItemColumnKeyAdapter(mContext, documents);
            listView.setAdapter(adapter);
        }

        public void bindData(LYHFuncBlockGroup bean) {
            nameView.setText("专栏");
            moreView.setText("更多专栏");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AllColumnsActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Tapping the cancel icon shows an AlertDialog built from the dialog_close_column
            // layout.
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog dialog = new AlertDialog.Builder(mContext).setView(R.layout.dialog_close_column).create();
                    dialog.show();
                }
            });
            Glide.with(mContext).load(R.drawable.ic_key_column).into(iconView);
            documents.clear();
            // Same refill as the subject row. bean.documents must be non-null, and one blank
            // LYHDocumentItem is appended, so 2 documents give 3 inner items.
            documents.addAll(bean.documents);
            documents.add(new LYHDocumentItem());
            adapter.notifyDataSetChanged();
        }
    }

    //公开课
    protected class ClassHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView moreView;
        private RecyclerView listView;
        ImageView iconView;
        KeyClassAdapter adapter;
        private List<LYHDocumentItem> documents;

        public ClassHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            listView = (RecyclerView) view.findViewById(R.id.rv_news);
            iconView = (ImageView) view.findViewById(R.id.im_type);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(manager);
            documents = new ArrayList<>();
            adapter = new KeyClassAdapter((ArrayList) documents, mContext);
            listView.setAdapter(adapter);
        }

        /**
         * Refills the shared documents list in place, with one blank LYHDocumentItem appended,
         * before the header text is set. "More" opens ClassAllActivity.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            documents.clear();
            documents.addAll(bean.documents);
            documents.add(new LYHDocumentItem());
            adapter.notifyDataSetChanged();
            nameView.setText("公开课");
            moreView.setText("更多公开课");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ClassAllActivity.class);
                    mContext.startActivity(intent);
                }
            });
            Glide.with(mContext).load(R.drawable.ic_key_class).into(iconView);

        }
    }

    //病例
    protected class CaseHolder extends RecyclerView.ViewHolder {

        /**
         * CaseHolder uses the same pattern as ClassHolder, with KeyCaseClassAdapter, its own
         * labels and AllCaseActivity behind "more".
         */
        private TextView nameView;
        private TextView moreView;
        private RecyclerView listView;
        ImageView iconView;
        KeyCaseClassAdapter adapter;
        private List<LYHDocumentItem> documents;

        public CaseHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            listView = (RecyclerView) view.findViewById(R.id.rv_news);
            iconView = (ImageView) view.findViewById(R.id.im_type);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(manager);
            documents = new ArrayList<>();
            adapter = new KeyCaseClassAdapter((ArrayList) documents, mContext);
            listView.setAdapter(adapter);
        }

        public void bindData(LYHFuncBlockGroup bean) {
            documents.clear();
            documents.addAll(bean.documents);
            documents.add(new LYHDocumentItem());
            adapter.notifyDataSetChanged();
            nameView.setText("病例");
            moreView.setText("更多病例");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AllCaseActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Unlike the other rows, this icon is loaded with the application context, so Glide
            // ties the request to the application's lifetime rather than to the activity's.
            Glide.with(mContext.getApplicationContext()).load(R.drawable.ic_key_case).into(iconView);
        }
    }

    //问答
    protected class QuestionHolder extends RecyclerView.ViewHolder {

        /**
         * QuestionHolder has no inner list. It shows the single question in bean.todaysDiscuss,
         * with its title, its answer count and a button that opens it.
         */
        private TextView nameView;
        private TextView moreView;
        ImageView iconView;
        private TextView titleView;
        private Button discussButton;
        private TextView descView;
        private TextView numView;

        public QuestionHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            descView = (TextView) view.findViewById(R.id.tv_desc);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            discussButton = (Button) view.findViewById(R.id.btn_discuss);
            numView = (TextView) view.findViewById(R.id.tv_num);
            iconView = (ImageView) view.findViewById(R.id.im_type);
        }

        public void bindData(LYHFuncBlockGroup bean) {
            Glide.with(mContext).load(R.drawable.ic_tab_question_checked).into(iconView);
            nameView.setText("问答");
            moreView.setText("更多回答");
            // The link casts the context to NaviActivity and switches it to tab 2. Any other
            // context type throws ClassCastException on click.
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((NaviActivity) mContext).jumpToTab(2);
                }
            });

            // todaysDiscuss and its basicInfo must be non-null, and so must answerCount,
            // isPatientRecord and questionId, which are read through intValue.
            final LYHQuestionInfo questionInfo = bean.todaysDiscuss;
            titleView.setText(questionInfo.basicInfo.questionTitle);
            // The count goes before the fixed suffix. An answerCount of 12 shows "12在讨论".
            numView.setText(questionInfo.answerCount.intValue() + "在讨论");
            discussButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // isPatientRecord equal to 1 opens CaseDetailActivity, and any other value
                    // opens QuestionAndanswersActivity. Both get questionId as a string extra
                    // named "id".
                    if (questionInfo.basicInfo.isPatientRecord.intValue() == 1) {
                        intent = new Intent(mContext, CaseDetailActivity.class);
                    } else {
                        intent = new Intent(mContext, QuestionAndanswersActivity.class);
                    }
                    intent.putExtra("id", "" + questionInfo.basicInfo.questionId.intValue());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    //重点工具
    protected class ToolHolder extends RecyclerView.ViewHolder {

        /**
         * ToolHolder shows four fixed tiles, each opening its own activity.
         */
        private TextView nameView;
        private TextView moreView;
        ItemToolAdapter toolAdapter;
        private ImageView iconView;
        private List items;
        private FrameLayout chemoLayout;
        private FrameLayout medLayout;
        private FrameLayout tnmLayout;
        private FrameLayout calculatorLayout;
        private ImageView chemoBgView;
        private TextView chemoTitleView;
        private TextView chemoDescView;
        private ImageView medBgView;
        private TextView medTitleView;
        private TextView medDescView;
        private ImageView tnmBgView;
        private TextView tnmTitleView;
        private TextView tnmDescView;
        private ImageView calculatorBgView;
        private TextView calculatorTitleView;
        private TextView calculatorDescView;

        public ToolHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.im_type);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            chemoLayout = (FrameLayout) view.findViewById(R.id.fl_chemo);
            chemoBgView = (ImageView) view.findViewById(R.id.im_chemo_bg);
            chemoTitleView = (TextView) view.findViewById(R.id.tv_chemo_title);
            chemoDescView = (TextView) view.findViewById(R.id.tv_chemo_desc);
            medLayout = (FrameLayout) view.findViewById(R.id.fl_med);
            medBgView = (ImageView) view.findViewById(R.id.im_med_bg);
            medTitleView = (TextView) view.findViewById(R.id.tv_med_title);
            medDescView = (TextView) view.findViewById(R.id.tv_med_desc);
            tnmLayout = (FrameLayout) view.findViewById(R.id.fl_tnm);
            tnmBgView = (ImageView) view.findViewById(R.id.im_tnm_bg);
            tnmTitleView = (TextView) view.findViewById(R.id.tv_tnm_title);
            tnmDescView = (TextView) view.findViewById(R.id.tv_tnm_desc);

            calculatorLayout = (FrameLayout) view.findViewById(R.id.fl_calculator);
            calculatorBgView = (ImageView) view.findViewById(R.id.im_calculator_bg);
            calculatorTitleView = (TextView) view.findViewById(R.id.tv_calculator_title);
            calculatorDescView = (TextView) view.findViewById(R.id.tv_calculator_desc);

            // The tile listeners are set in the constructor because they depend on no bound data,
            // so they stay valid when the holder is recycled.
            chemoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChemotherapyIndexActivity.class);
                    mContext.startActivity(intent);
                }
            });
            medLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MedicinalInstructionActivity.class);
                    mContext.startActivity(intent);
                }
            });
            tnmLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TNMActivity.class);
                    mContext.startActivity(intent);
                }
            });
            calculatorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SACalculatorActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * Only the header row is filled here. The group's own data is not read, so every tool row
         * looks the same.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            Glide.with(mContext).load(R.drawable.ic_tab_tool_checked).into(iconView);
            nameView.setText("实用工具");
            moreView.setText("更多工具");
            // The link casts the context to NaviActivity and switches it to tab 1, and throws on
            // any other context type.
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((NaviActivity) mContext).jumpToTab(1);
                }
            });
        }
    }

    /**
     * Binds an LYHEventInfo row in the item_special_topic layout. It is reached through view type
     * 3 in onBindViewHolder.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        private ImageView picView;

        private TextView titleView;
        private TextView timeView;

        private TextView readNumView;
        private TextView commentNumView;

        private TextView tag1View;
        private TextView tag2View;
        private TextView recommendView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            picView = (ImageView) view.findViewById(R.id.im_pic);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            readNumView = (TextView) view.findViewById(R.id.tv_read_num);
            commentNumView = (TextView) view.findViewById(R.id.tv_comment_num);
            tag1View = (TextView) view.findViewById(R.id.tv_tag1);
            tag2View = (TextView) view.findViewById(R.id.tv_tag2);
            recommendView = (TextView) view.findViewById(R.id.tv_recommend);
        }

        //专题
        private void bindEventInfo(final LYHEventInfo event) {
            if (event.picurl != null && event.picurl.length() > 10) {
                Glide.with(mContext).load(event.picurl)
                        .into(picView);
            } else {
                Glide.with(mContext).load(event.picurl)
                        .into(picView);
            }

            titleView.setText("" + event.title);

            // readCount and commentCount must be non-null because intValue is called on them.
            readNumView.setText("阅" + event.readCount.intValue());
            commentNumView.setText("评" + event.commentCount.intValue());

            // tag1 shows the first channel's name only when channelList is non-null and non-empty
            // and that name is not empty. Otherwise it is cleared and hidden. The same test runs
            // twice with the same result, and tag2 is never set here.
            if (event.channelList != null && event.channelList.size() > 0 && !StringUtils.isEmpty
                    (event.channelList.get(0).name)) {
                tag1View.setText(event.channelList.get(0).name);
                tag1View.setVisibility(View.VISIBLE);
            } else {
                tag1View.setText("");
                tag1View.setVisibility(View.GONE);
            }

            if (event.channelList != null && event.channelList.size() > 0 && !StringUtils.isEmpty
                    (event.channelList.get(0).name)) {
                tag1View.setText(event.channelList.get(0).name);
                tag1View.setVisibility(View.VISIBLE);
            } else {
                tag1View.setText("");
                tag1View.setVisibility(View.GONE);
            }

            // A non-null schedules list is read at index 0, so it must hold at least one entry.
            // That entry's startTime is multiplied by 1000 before formatting, just as releaseTime
            // is for documents.
            if (event.schedules != null && event.schedules.get(0) != null) {
                String date = TimeUtil.translateDate(Long.valueOf(event.schedules.get(0)
                        .startTime * 1000L));
                timeView.setText("" + date);
            } else {
                timeView.setText("");
            }

            // isTop equal to 1 sets up a red "推荐" badge. Both branches set the same colors.
            if (event.isTop.intValue() == 1) {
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

            // The badge ends up hidden on every bind, whatever isTop set above.
            recommendView.setVisibility(View.GONE);
            // The click opens SubjectDetailActivity with eventId, title and picurl as string
            // extras. A null title or picurl arrives as the text "null".
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick
                        (View v) {
                    Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                    intent.putExtra("eventId", "" + event.eventId.intValue());
                    intent.putExtra("title", "" + event.title);
                    intent.putExtra("picurl", "" + event.picurl);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
