/*
 * Binds a mixed reading-history list to a RecyclerView: document rows, event rows, and block rows
 * built from LYHFuncBlockGroup entries. An optional header view takes adapter position 0, so each
 * list index is the adapter position minus one while it is set. refreshList scans the list and
 * builds per-day maps of first index and entry count for entries updated in the last fourteen
 * days, and document rows read those maps to decide whether to show a day header; setDocId1 and
 * setDocId2 rerun it after each removal. Document rows gray titles found in the local Doc table
 * and, on click, post a Doc on EventBus, record a tracking item and open a screen chosen by
 * docType. The column, subject, case and class rows fill horizontal inner lists from the group's
 * documents or events, while the question and tool rows wire fixed links and navigation gated on
 * the stored user.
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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.db.userDb.DocsDao;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHExtensionType;
import com.zalralio.h_doctor.models.LYHFuncBlockGroup;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.ChemotherapyIndexActivity;
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.LiveActivity;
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
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.flyco.tablayout.CommonTabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter stores the caller's ArrayList by reference, so remove, clear and setDocId1/2 change
 * the caller's list too, and changes made elsewhere need a notify call and, for day headers, a
 * refreshList call.
 */
public class ReadHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate through inflater, start activities, build Glide requests and read colors;
     * the question and tool rows also cast it to NaviActivity.
     */
    public Context mContext;

    /**
     * When non-null, adapter position 0 shows this view and list index i is shown at adapter
     * position i + 1.
     */
    private View headerView;

    /**
     * Created from mContext in the two-argument constructor and used by onCreateViewHolder for
     * every row layout.
     */
    LayoutInflater inflater;

    /**
     * Raw list holding LYHDocumentItem, LYHEventInfo and LYHFuncBlockGroup entries;
     * getItemViewType tells them apart with instanceof and casts anything that is neither an event
     * nor a block group to LYHDocumentItem.
     */
    public ArrayList list;

    /**
     * Day label from TimeUtil.translateDate mapped to the list index of the first recent entry
     * with that label. For labels A, A, B at indices 0, 1, 2 it holds A→0 and B→2.
     */
    private HashMap datePositions = new HashMap();
    /**
     * The same day label mapped to how many recent entries carry it; for labels A, A, B it holds
     * A→2 and B→1, and the count is what the day header shows.
     */
    private HashMap dateCounts = new HashMap();


    /**
     * Each keeps the last id passed to its matching setter.
     */
    private int lastDocId1;
    private int lastDocId2;

    /**
     * Removes items whose docId equals docId1 and redraws the whole list. The id is kept in
     * lastDocId1. Exceptions are printed and swallowed, and the day grouping is rebuilt after each
     * removal.
     */
    public void setDocId1(int docId1) {
        lastDocId1 = docId1;
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof LYHDocumentItem && ((LYHDocumentItem) list.get(i)).docId == docId1) {
                    list.remove(i);
                    // Step back because the next entry has shifted into slot i; with two matching
                    // entries at indices 3 and 4, both are removed instead of the second being
                    // skipped.
                    i--;
                    // The day maps are rebuilt after each removal because every later index drops
                    // by one, and stored first positions would otherwise point one row too far.
                    refreshList();
                    this.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Same removal loop as setDocId1, rebuilding the day maps and redrawing after each match, but
     * the id is recorded in lastDocId2.
     */
    public void setDocId2(int docId2) {
        lastDocId2 = docId2;
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof LYHDocumentItem && ((LYHDocumentItem) list.get(i)).docId == docId2) {
                    list.remove(i);
                    // Re-examine the slot the following entry just moved into.
                    i--;
                    refreshList();
                    this.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Rebuilds datePositions and dateCounts in one pass over list. Only LYHDocumentItem and
     * LYHEventInfo entries are grouped, block groups are skipped, and updateTime is read as
     * seconds. Until this has run, both maps are empty and no row shows a day header.
     */
    public void refreshList() {
        // New maps replace the old ones so a day with no remaining entries leaves nothing behind.
        dateCounts = new HashMap();
        datePositions = new HashMap();
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof LYHDocumentItem) {
                    // The window is 60·60·24·14 = 1,209,600 seconds, times 1000L = 1,209,600,000
                    // ms, fourteen days; an entry updated fifteen days ago gets no map entry, so
                    // its row never shows a header. The seconds value is scaled by 1000L so the
                    // subtraction is done in milliseconds as a long.
                    if (System.currentTimeMillis() - (((LYHDocumentItem) list.get(i)).updateTime) * 1000L <= 60 * 60 * 24 * 14 * 1000L) {
                        String day = TimeUtil.translateDate((((LYHDocumentItem) list.get(i)).updateTime) * 1000L);
                        // The first sighting of a day stores its index and later ones only raise
                        // the count. Same-day entries need not be adjacent: the first keeps the
                        // header and the count covers all of them.
                        if (datePositions.get(day) != null) {
                            int dayCount = (Integer) dateCounts.get(day) + 1;
                            dateCounts.put(day, dayCount);
                        } else {
                            datePositions.put(day, i);
                            dateCounts.put(day, 1);
                        }
                    }

                } else if (list.get(i) instanceof LYHEventInfo) {
                    if (System.currentTimeMillis() - (((LYHEventInfo) list.get(i)).updateTime) * 1000L <= 60 * 60 * 24 * 14 * 1000L) {
                        String day = TimeUtil.translateDate((((LYHEventInfo) list.get(i)).updateTime) * 1000L);
                        if (datePositions.get(day) != null) {
                            int dayCount = (Integer) dateCounts.get(day) + 1;
                            dateCounts.put(day, dayCount);
                        } else {
                            datePositions.put(day, i);
                            dateCounts.put(day, 1);
                        }
                    }

                }
            }
        } catch (Exception ex) {
            // Any exception ends the scan, leaving the maps with only the entries seen before it.
            ex.printStackTrace();

        }

    }

    /**
     * Notifies an insert at position 0, so every existing row moves down one position; the list
     * itself is unchanged.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Creates the inflater from the given context so onCreateViewHolder can inflate rows.
     */
    public ReadHistoryAdapter(ArrayList list, Context context) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public ReadHistoryAdapter(ArrayList<LYHDocumentItem> list) {
        this.list = list;
    }

    /**
     * Row types returned by getItemViewType; 0, 2 and 3 are also used as literals for plain
     * documents, docType 7 and events. TYPE_NORMAL and TYPE_LIVE share 4, and getItemViewType
     * returns 4 only for the header slot, since no list entry maps to it.
     */
    public static final int TYPE_VIDEO_PREVIEW = 1;
    public static final int TYPE_VIDEO_NORMAL = 5;
    public static final int TYPE_NORMAL = 4;
    public static final int TYPE_LIVE = 4;
    public static final int TYPE_COLUMN = 6;
    public static final int TYPE_SUBJECT = 7;
    public static final int TYPE_PPT = 20;
    public static final int TYPE_CLASS = 8;
    public static final int TYPE_CASE = 9;
    public static final int TYPE_QUESTION = 10;
    public static final int TYPE_TOOL = 11;

    /**
     * Resolves a type in order: empty list, header slot, event, block group by its type field,
     * then document by docType. Example: with a header, position 3 reads list index 2, and a
     * LYHDocumentItem there with docType 6 or 9 yields TYPE_VIDEO_NORMAL whatever its videoStatus.
     */
    @Override
    public int getItemViewType(int position) {
        // This check runs before the header check, so with an empty list and a header the one row
        // getItemCount reports gets type 0 and onBindViewHolder leaves it unbound.
        if (list.size() == 0) {
            return 0;
        }

        if (headerView != null && position == 0) {
            return TYPE_NORMAL;
        }

        // From here on position is a list index, not an adapter position.
        if (headerView != null) {
            position--;
        }
        if (list.get(position) instanceof LYHEventInfo) {
           return 3;
        }
        // Block codes 1 to 6 map to the class, column, subject, case, question and tool rows; any
        // other code falls back to the column row.
        if (list.get(position) instanceof LYHFuncBlockGroup) {
            switch (((LYHFuncBlockGroup) list.get(position)).type) {
                case 1:
                    return TYPE_CLASS;
                case 2:
                    // 专栏
                    return TYPE_COLUMN;
                case 3:
                    return TYPE_SUBJECT;
                case 4:
                    return TYPE_CASE;
                case 5:
                    return TYPE_QUESTION;
                case 6:
                    return TYPE_TOOL;
            }

            return TYPE_COLUMN;
        }
        // docType 20 gives TYPE_PPT, 7 gives 2, 6 or 9 give TYPE_VIDEO_NORMAL, and any other value
        // gives 0.
        switch ((int) ((LYHDocumentItem)list.get(position)).docType) {
            case 20:
                return TYPE_PPT;
            case 7:
                return 2;
            case 6:
            case 9:
                switch ((int)((LYHDocumentItem)list.get(position)).videoStatus) {
                    case 1:
                        return TYPE_VIDEO_NORMAL;
                    case 2:
                        return TYPE_VIDEO_NORMAL;
                    case 3:
                        return TYPE_VIDEO_NORMAL;
                    default:
                        return TYPE_VIDEO_NORMAL;
                }
            default:
                return 0;
        }
    }

    /**
     * Document types 0, 1, 2, 4, 5 and 20 all inflate item_read_history into
     * ArticleListAdapterViewHolder, so they differ only in what bindData puts in that shared
     * layout; events and each block kind get their own layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // With a header present, type 4 always means the header row, and the supplied view
        // instance is wrapped rather than inflated.
        if (headerView != null && viewType == TYPE_NORMAL) {
            return new HeaderViewHolder(headerView);
        }
        switch (viewType) {
            case 0:
                View viewDefault = inflater.inflate(R.layout.item_read_history, parent, false);
                holder = new ArticleListAdapterViewHolder(viewDefault);
                break;
            case TYPE_VIDEO_PREVIEW:
                View viewVideoPreview = inflater.inflate(R.layout.item_read_history, parent, false);
                holder = new ArticleListAdapterViewHolder(viewVideoPreview);
                break;
            case 2:
                View viewCaseDoc = inflater.inflate(R.layout.item_read_history, parent, false);
                holder = new ArticleListAdapterViewHolder(viewCaseDoc);
                break;
            case TYPE_VIDEO_NORMAL:
                View viewVideoNormal = inflater.inflate(R.layout.item_read_history, parent, false);
                holder = new ArticleListAdapterViewHolder(viewVideoNormal);
                break;
            case TYPE_NORMAL:
                View viewNormal = inflater.inflate(R.layout.item_read_history, parent, false);
                holder = new ArticleListAdapterViewHolder(viewNormal);
                break;
            case 3:
                View viewEvent = inflater.inflate(R.layout.item_special_topic, parent, false);
                holder = new ViewHolder(viewEvent);
                break;
            case TYPE_COLUMN:
                View viewColumn = inflater.inflate(R.layout.key_type, parent, false);
                holder = new ColumnHolder(viewColumn);
                break;
            case TYPE_CLASS:
                View viewColumnClass = inflater.inflate(R.layout.key_type, parent, false);
                holder = new ClassHolder(viewColumnClass);
                break;
            case TYPE_CASE:
                View viewColumnCase = inflater.inflate(R.layout.key_type, parent, false);
                holder = new CaseHolder(viewColumnCase);
                break;
            case TYPE_QUESTION:
                View viewColumnQuestion = inflater.inflate(R.layout.item_question_discuss, parent, false);
                holder = new QuestionHolder(viewColumnQuestion);
                break;
            case TYPE_TOOL:
                View viewColumnTool = inflater.inflate(R.layout.key_type_tool, parent, false);
                holder = new ToolHolder(viewColumnTool);
                break;
            case TYPE_SUBJECT:
                View viewColumnSubject = inflater.inflate(R.layout.key_type, parent, false);
                holder = new SubjectHolder(viewColumnSubject);
                break;

            case TYPE_PPT:
                View view20 = inflater.inflate(R.layout.item_read_history, parent, false);
                holder = new ArticleListAdapterViewHolder(view20);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Takes the type again from position and casts both holder and entry to match it; this works
     * because onCreateViewHolder built the holder from the type getItemViewType gave for that same
     * row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (list.size() < 1) {
            return;
        }
        int type = getItemViewType(position);
        // The header row carries no list data, so nothing is bound into it.
        if (getItemViewType(position) == TYPE_NORMAL) {
            return;
        }
        // The index into list is the position argument minus the header, the same position the
        // type was taken from. datePositions is compared against this same index.
        int pos = headerView == null ? position : position - 1;
        switch (type) {
            case 0:
                ((ArticleListAdapterViewHolder) holder).bindData(((LYHDocumentItem) list.get(pos)), pos);
                break;
            case TYPE_VIDEO_PREVIEW:
                ((ArticleListAdapterViewHolder) holder).bindData(((LYHDocumentItem) list.get(pos)), pos);
                break;
            case 2:
                ((ArticleListAdapterViewHolder) holder).bindData(((LYHDocumentItem) list.get(pos)), pos);
                break;
            case 3:
                ((ViewHolder) holder).bindEvent(((LYHEventInfo) list.get(pos)));
                break;
            case TYPE_NORMAL:
                ((ArticleListAdapterViewHolder) holder).bindData(((LYHDocumentItem) list.get(pos)), pos);
                break;
            case TYPE_COLUMN:
                ((ColumnHolder)holder).bindData((LYHFuncBlockGroup)list.get(pos));
                break;
            case TYPE_CLASS:
                ((ClassHolder)holder).bindData((LYHFuncBlockGroup)list.get(pos));
                break;
            case TYPE_CASE:
                ((CaseHolder)holder).bindData((LYHFuncBlockGroup)list.get(pos));
                break;
            case TYPE_TOOL:
                ((ToolHolder)holder).bindData((LYHFuncBlockGroup)list.get(pos));
                break;
            case TYPE_QUESTION:
                ((QuestionHolder)holder).bindData((LYHFuncBlockGroup)list.get(pos));
                break;
            case TYPE_SUBJECT:
                ((SubjectHolder)holder).bindData((LYHFuncBlockGroup)list.get(pos));
                break;
            case TYPE_PPT:
                ((ArticleListAdapterViewHolder) holder).bindData(((LYHDocumentItem) list.get(pos)), pos);
                break;
            case TYPE_VIDEO_NORMAL:
                ((ArticleListAdapterViewHolder) holder).bindData(((LYHDocumentItem) list.get(pos)), pos);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The header adds one row on top of the list entries; with a header and three entries this
        // returns 4.
        return headerView == null ? list.size() : list.size() + 1;
    }

    /**
     * Ids are adapter positions, so an entry's id changes whenever a row above it is added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void add(final String string) {
        insert(string, list.size());
    }

    public void insert(String date_string, final int position) {

    }

    /**
     * position is an index into list; the position reported to RecyclerView includes the header.
     */
    public void remove(final int position) {
        list.remove(position);
        notifyItemRemoved(headerView == null ? position : position + 1);
    }

    /**
     * The count is read before the list is emptied, and the removed range starts after the header
     * so the header row stays in place.
     */
    public void clear() {
        int itemCount = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, itemCount);
    }

    public void addAll(String[] items) {
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Layout position minus one when a header is present. For the header row this would give
        // -1.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    /**
     * Shared by every row holder and overwritten by each ArticleListAdapterViewHolder.bindData
     * with that row's local Doc lookup, so it reflects only the row bound last.
     */
    Doc currentDoc;


    /**
     * Wraps the externally supplied header view; onBindViewHolder never binds data into it.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {

        LinearLayout headerLayout;
        View headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView;
        }
    }

    /**
     * Holder used for every document type. Views are looked up once here and refilled on each
     * bind, so bindData sets the text and visibility of each view on every call to keep values
     * from a recycled row from showing.
     */
    public class ArticleListAdapterViewHolder extends RecyclerView.ViewHolder {

        TextView tag1, tag2, readNum, commentNum, groupHeaderText, typeText;

        TextView recommendText;
        TextView title, time;
        ImageView image;
        View itemRoot;

        FrameLayout groupHeaderLayout;

        public ArticleListAdapterViewHolder(View itemView) {
            super(itemView);

            itemRoot = itemView;
            title = (TextView) itemRoot.findViewById(R.id.item_title);
            time = (TextView) itemRoot.findViewById(R.id.collect_time);

            image = (ImageView) itemRoot.findViewById(R.id.imageview);
            tag1 = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2 = (TextView) itemView.findViewById(R.id.tv_tag2);
            readNum = (TextView) itemRoot.findViewById(R.id.tv_read_num);
            commentNum = (TextView) itemRoot.findViewById(R.id.tv_comment_num);
            recommendText = (TextView) itemRoot.findViewById(R.id.tv_recommend);
            groupHeaderText = (TextView) itemView.findViewById(R.id.tv_group_header);
            groupHeaderLayout = (FrameLayout) itemView.findViewById(R.id.fl_group_header);

            typeText = (TextView) itemView.findViewById(R.id.tv_type);
        }

        /**
         * pos is the list index from onBindViewHolder and decides whether this row carries its
         * day's group header.
         */
        public void bindData(final LYHDocumentItem document, int pos) {
            // The local Doc table is queried by _id equal to the document's id; a document with a
            // matching row gets the gray title color, any other the normal color.
            long bookId = document.docId;
            currentDoc = HDoctorApplication.getUserDaoSession(mContext).getDocsDao()
                    .queryBuilder().where(DocsDao.Properties._id.eq(bookId)).unique();
            if (currentDoc != null && currentDoc.get_id() == bookId) {
                title.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            } else {
                title.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }
            title.setText(document.title);
            // updateTime is in seconds; scaling by 1000L gives the milliseconds translateDate
            // takes.
            time.setText(TimeUtil.translateDate(document.updateTime * 1000l));

            // The header shows only on the row whose list index equals the first index stored for
            // its day. Example: with A→0 and A→2 in the maps and rows 0 and 1 on day A, row 0
            // shows the header with count 2 and row 1 hides it.
            if (datePositions.get(TimeUtil.translateDate(document.updateTime * 1000l)) != null) {
                if ((Integer) datePositions.get(TimeUtil.translateDate(document.updateTime * 1000l)) == pos) {
                    // getDate gets both times in seconds, with the current time divided by 1000,
                    // and the header text is that label, then 阅读了, the day's count and 篇文章.
                    String content = TimeUtil.getDate(document.updateTime, System.currentTimeMillis() / 1000);
                    groupHeaderText.setText(content + "阅读了" + dateCounts.get(TimeUtil.translateDate(document.updateTime * 1000l)) + "篇文章");
                    groupHeaderText.setVisibility(View.VISIBLE);
                    groupHeaderLayout.setVisibility(View.VISIBLE);
                } else {
                    groupHeaderText.setText("");
                    groupHeaderText.setVisibility(View.GONE);
                    groupHeaderLayout.setVisibility(View.GONE);
                }
            } else {
                // Days outside the fourteen-day window have no map entry, so their rows fall into
                // this branch and hide the header.
                groupHeaderText.setText("");
                groupHeaderText.setVisibility(View.GONE);
                groupHeaderLayout.setVisibility(View.GONE);
            }
            // Only the first channel's name is used for the first tag.
            if (document.channels != null && document.channels.size() > 0) {
                tag1.setText("" + document.channels.get(0).name);
                tag1.setVisibility(View.VISIBLE);
            } else {
                tag1.setText("");
                tag1.setVisibility(View.GONE);
            }
            tag1.setVisibility(View.GONE);

            // Only the first label's name fills the second tag, and labels must be non-null
            // because its size is read without a null check.
            if (document.labels.size() > 0) {
                tag2.setText("" + document.labels.get(0).name);
                tag2.setVisibility(View.VISIBLE);
            } else {
                tag2.setText("");
                tag2.setVisibility(View.GONE);
            }
            // readAmount and commentAmount are boxed numbers read through intValue, so both must
            // be set on the document.
            readNum.setText("阅" + document.readAmount.intValue());
            readNum.setVisibility(View.GONE);
            commentNum.setText("评" + document.commentAmount.intValue());
            readNum.setVisibility(View.GONE);
            // A non-empty picUrl is loaded at 45×35 dp, center-cropped, with a cross-fade and the
            // glide_bg placeholder while it loads.
            if (document.picUrl != null && document.picUrl.length() != 0) {
                image.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(document.picUrl)
                        .override(DisplayUtils.dpToPx(45), DisplayUtils.dpToPx(35))
                        .placeholder(R.drawable.glide_bg)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .into(image);
            } else {
                // Without a url the placeholder drawable itself is loaded, at 90×70 dp.
                Glide.with(mContext).load(R.drawable.glide_bg)
                        .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(70))
                        .placeholder(R.drawable.glide_bg)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .into(image);
            }
            recommendText.setVisibility(View.GONE);
            // The type label depends on docType: 9 shows 公开课, 7 shows 病例, 6 chooses its text from
            // videoStatus, and 8, 16 and any other value hide the label.
            switch ((int)document.docType) {
                case 8:
                    typeText.setVisibility(View.GONE);
                    typeText.setText("");
                    break;
                case 9:
                    typeText.setVisibility(View.VISIBLE);
                    typeText.setText("公开课");
                    break;
                case 16:
                    typeText.setVisibility(View.GONE);
                    typeText.setText("");
                    break;
                case 6:
                    // videoStatus 1 shows 预告, 2 shows 直播, and 3 or any other value shows 公开课.
                    switch ((int)document.videoStatus) {
                        case 1:
                            typeText.setText("预告");
                            break;
                        case 2:
                            typeText.setText("直播");
                            break;
                        case 3:
                            typeText.setText("公开课");
                            break;
                        default:
                            typeText.setText("公开课");
                            break;
                    }
                    typeText.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    typeText.setVisibility(View.VISIBLE);
                    typeText.setText("病例");
                    break;
                default:
                    typeText.setVisibility(View.GONE);
                    typeText.setText("");
                    break;
            }


            // Each bind installs a new listener that captures this row's document, replacing the
            // listener from the view's earlier use.
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A Doc carrying this document's id is posted on the default EventBus before
                    // any tracking or navigation.
                    Doc doc = new Doc(document.docId.longValue());
                    EventBus.getDefault().post(doc);
                    FunctionUtil.setBuriedData(mContext, 1, 1, document.docId + "", 16, "public");
                    // docType 16 records a tracking item with contentType 4 and target adDocList
                    // and then opens the document through FunctionUtil.handleUrl rather than an
                    // activity started here.
                    if (document.docType == 16) {
                        LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                        lyhSetBuriedItem.actionType = 3;
                        lyhSetBuriedItem.contentType = 4;
                        lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                        lyhSetBuriedItem.targetObject = "adDocList";

                        List<String> params = new ArrayList<>();
                        params.add(document.docId + "");
                        lyhSetBuriedItem.params = params;
                        // The recommendType extension is attached only when the document has one;
                        // otherwise the tracking item keeps whatever extensions value it was
                        // created with.
                        if (document.recommendType != null) {
                            List<LYHExtensionType> extensions = new ArrayList<>();
                            LYHExtensionType lyhExtensionType = new LYHExtensionType();
                            lyhExtensionType.name = "recommendType";
                            lyhExtensionType.value = document.recommendType + "";
                            extensions.add(lyhExtensionType);
                            lyhSetBuriedItem.extensions = extensions;
                        }

                        FunctionUtil.addItem(lyhSetBuriedItem);
                        FunctionUtil.handleUrl(document.documentDetailUrl, mContext);
                    } else {
                        // Every other docType records a tracking item with target list and the
                        // document id as its only parameter, then starts the chosen activity.
                        LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                        lyhSetBuriedItem.actionType = 3;
                        lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                        lyhSetBuriedItem.targetObject = "list";
                        List<String> params = new ArrayList<>();
                        params.add(document.docId + "");
                        lyhSetBuriedItem.params = params;
                        FunctionUtil.addItem(lyhSetBuriedItem);
                        Intent intent = null;
                        // docType 6 or 9 opens LiveActivity when documentDetailUrl is empty,
                        // passing readAmount + 1 as text, so 40 reads give "41"; with a url it
                        // opens LiveDetailActivity with the url and title instead.
                        if (document.docType == 9 || document.docType == 6) {
                            if (StringUtils.isEmpty(document.documentDetailUrl)) {
                                intent = new Intent(mContext, LiveActivity.class);
                                intent.putExtra("docId", document.docId + "");
                                intent.putExtra("readCount", (document.readAmount + 1) + "");
                            } else {
                                intent = new Intent(mContext, LiveDetailActivity.class);
                                intent.putExtra("url", "" + document.documentDetailUrl);
                                intent.putExtra("title", "" + document.title);
                            }
                        } else if (document.docType == 20) {
                            intent = new Intent(mContext, PPTSynopsisActivity.class);
                            intent.putExtra("loadUrl", document.documentDetailUrl);
                        } else {
                            intent = new Intent(mContext, NewsActivity.class);
                        }

                        // Every activity here gets docId and documentDetailUrl as strings;
                        // concatenation turns a null url into the text "null", and for
                        // LiveActivity this docId extra rewrites the same value set above.
                        intent.putExtra("docId", document.docId + "");
                        intent.putExtra("documentDetailUrl", document.documentDetailUrl + "");
                        if (document.recommendType != null) {
                            intent.putExtra("recommendType", document.recommendType + "");
                        }
                        mContext.startActivity(intent);
                    }

                    LogUtils.e("gotoNews", document.docId + "");
                }
            });
        }
    }

    /**
     * Block row listing column documents horizontally. Its inner adapter is created once per
     * holder and given columnItems, and bindData refills that same list object and notifies the
     * adapter instead of building a new one.
     */
    protected class ColumnHolder extends RecyclerView.ViewHolder {
        private List<LYHDocumentItem> columnItems;
        ItemColumnKeyAdapter columnAdapter;

        private RecyclerView newsList;
        private TextView nameText;
        private TextView moreText;
        ImageView typeIcon;
        private ImageView cancelIcon;

        public ColumnHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            newsList = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);
            cancelIcon = (ImageView)itemView.findViewById(R.id.im_cancel);

            // For every column row the more link is shown and the cancel icon is hidden once, when
            // the holder is created.
            moreText.setVisibility(View.VISIBLE);
            cancelIcon.setVisibility(View.GONE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsList.setLayoutManager(layoutManager);
            columnItems = new ArrayList<>();
            columnAdapter = new ItemColumnKeyAdapter(mContext, columnItems);
            newsList.setAdapter(columnAdapter);
        }

        /**
         * Listeners are reattached on every bind; they capture no row data, so reattaching changes
         * nothing between rows.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            nameText.setText("专栏");
            moreText.setText("更多专栏");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AllColumnsActivity.class);
                    mContext.startActivity(intent);
                }
            });

            cancelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alBuilder = new AlertDialog.Builder(mContext);
                    AlertDialog alDialog = alBuilder.setView(R.layout.dialog_close_column).create();
                    alDialog.show();
                }
            });

            Glide.with(mContext).load(R.drawable.ic_key_column).into(typeIcon);

            // The inner list becomes the group's documents plus one trailing empty
            // LYHDocumentItem, so three documents give four inner entries.
            columnItems.clear();
            columnItems.addAll(bean.documents);
            columnItems.add(new LYHDocumentItem());
            columnAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Block row listing subject events horizontally, using the same pattern of one inner adapter
     * per holder whose list bindData refills.
     */
    protected class SubjectHolder extends RecyclerView.ViewHolder {

        private RecyclerView newsList;
        private TextView nameText;
        private TextView moreText;
        ImageView typeIcon;

        private List eventItems;
        KeyEventAdapter eventAdapter;

        public SubjectHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            newsList = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsList.setLayoutManager(layoutManager);
            eventItems = new ArrayList<>();
            eventAdapter = new KeyEventAdapter((ArrayList) eventItems, mContext);
            newsList.setAdapter(eventAdapter);
        }

        public void bindData(final LYHFuncBlockGroup bean) {
            nameText.setText("专题");
            moreText.setText("更多专题");
            Glide.with(mContext).load(R.drawable.ic_key_subject).into(typeIcon);

            // The inner list becomes the group's events plus one empty LYHEventInfo at the end, so
            // two events give three inner entries.
            eventItems.clear();
            eventItems.addAll(bean.events);
            eventItems.add(new LYHEventInfo());
            eventAdapter.notifyDataSetChanged();
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the destination through FunctionUtil.jumpWebDestPage with a fixed page
                    // code and no extra data.
                    FunctionUtil.jumpWebDestPage(mContext, 58, null);
                }
            });
        }
    }

    /**
     * Block row listing case documents horizontally; bindData refills caseItems, which the inner
     * adapter was given when the holder was created.
     */
    protected class CaseHolder extends RecyclerView.ViewHolder{
        private List<LYHDocumentItem> caseItems;
        KeyCaseClassAdapter caseAdapter;

        private RecyclerView newsList;
        private TextView nameText;
        private TextView moreText;
        ImageView typeIcon;

        public CaseHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            newsList = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsList.setLayoutManager(layoutManager);
            caseItems = new ArrayList<>();
            caseAdapter = new KeyCaseClassAdapter((ArrayList) caseItems, mContext);
            newsList.setAdapter(caseAdapter);
        }

        public void bindData(LYHFuncBlockGroup bean) {
            // The documents plus one trailing empty LYHDocumentItem are loaded before the adapter
            // is notified, so it redraws from the complete list.
            caseItems.clear();
            caseItems.addAll(bean.documents);
            caseItems.add(new LYHDocumentItem());
            caseAdapter.notifyDataSetChanged();
            nameText.setText("病例");
            moreText.setText("更多病例");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AllCaseActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // The icon request uses the application context, so Glide ties it to the application
            // lifecycle rather than to the activity's.
            Glide.with(mContext.getApplicationContext()).load(R.drawable.ic_key_case).into(typeIcon);
        }
    }

    /**
     * Block row listing class documents horizontally, built the same way as the case row with its
     * own inner adapter and list.
     */
    protected class ClassHolder extends RecyclerView.ViewHolder {
        private List<LYHDocumentItem> classItems;
        KeyClassAdapter classAdapter;

        private RecyclerView newsList;
        private TextView nameText;
        private TextView moreText;
        ImageView typeIcon;

        public ClassHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            newsList = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsList.setLayoutManager(layoutManager);
            classItems = new ArrayList<>();
            classAdapter = new KeyClassAdapter((ArrayList) classItems, mContext);
            newsList.setAdapter(classAdapter);
        }

        public void bindData(LYHFuncBlockGroup bean) {
            // As in the other block rows, the group's documents are followed by one empty
            // LYHDocumentItem before the inner adapter is notified.
            classItems.clear();
            classItems.addAll(bean.documents);
            classItems.add(new LYHDocumentItem());
            classAdapter.notifyDataSetChanged();
            nameText.setText("公开课");
            moreText.setText("更多公开课");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassAllActivity.class);
                    mContext.startActivity(intent);
                }
            });
            Glide.with(mContext).load(R.drawable.ic_key_class).into(typeIcon);
        }
    }

    /**
     * Block row for one question to discuss; it has no inner list, and both of its links decide
     * where to go from the stored user at click time.
     */
    protected class QuestionHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private TextView descText;
        private TextView titleText;
        private TextView numText;
        private Button discussButton;

        ImageView typeIcon;

        public QuestionHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            discussButton = (Button) itemView.findViewById(R.id.btn_discuss);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);
        }

        public void bindData(LYHFuncBlockGroup bean) {
            Glide.with(mContext).load(R.drawable.ic_tab_question_checked).into(typeIcon);
            nameText.setText("问答");
            moreText.setText("更多回答");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user is read from MyPreference on each click, so a change in the stored
                    // user takes effect without rebinding; the tab jump casts mContext, which must
                    // then be a NaviActivity.
                    LYHGetUserInfoResponse userData = MyPreference.getUserData();
                    // Only when versionCode is 1 and a user is stored are the user fields checked.
                    // userType 1 with level other than 2 records a tracking item with contentType
                    // 5 and opens the certification hint, userType 1 with level 2 jumps to tab 2,
                    // any other user with level 2 or 4 gets a toast, and the rest open the
                    // certification hint.
                    if (AppConfig.versionCode == 1 && userData != null) {
                        if (userData.userType == 1 && userData.basic.level != 2) {
                            LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                            lyhSetBuriedItem.actionType = 3;
                            lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                            lyhSetBuriedItem.targetObject = "qaBlock";
                            List<String> params = new ArrayList<>();
                            lyhSetBuriedItem.params = params;
                            lyhSetBuriedItem.contentType = 5;
                            FunctionUtil.addItem(lyhSetBuriedItem);
                            Intent intent = new Intent(mContext, CertificationHintActivity.class);
                            mContext.startActivity(intent);
                        } else if (userData.userType == 1 && userData.basic.level == 2) {
                            ((NaviActivity) mContext).jumpToTab(2);
                        } else if (userData.basic.level == 2) {
                            ToastUtils2.show(mContext.getApplicationContext(), "此功能仅对医生开放");
                        } else if (userData.basic.level == 4) {
                            ToastUtils2.show(mContext.getApplicationContext(), "正在审核中");
                        } else {
                            Intent intent = new Intent(mContext, CertificationHintActivity.class);
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, CertificationHintActivity.class);
                        mContext.startActivity(intent);
                    }

                }
            });
            // bindData requires todaysDiscuss, its basicInfo and answerCount to be set; the
            // question is final so the discuss listener can capture it.
            final LYHQuestionInfo questionInfo = bean.todaysDiscuss;
            titleText.setText(questionInfo.basicInfo.questionTitle);
            numText.setText(questionInfo.answerCount.intValue() + "在讨论");
            discussButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LYHGetUserInfoResponse userData = MyPreference.getUserData();
                    // The same user checks as the more link, except that a userType 1 user with
                    // level 2 opens the question itself instead of switching tabs.
                    if (AppConfig.versionCode == 1 && userData != null) {
                        if (userData.userType == 1 && userData.basic.level != 2) {
                            LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                            lyhSetBuriedItem.actionType = 3;
                            lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                            lyhSetBuriedItem.targetObject = "qaBlock";
                            List<String> params = new ArrayList<>();
                            lyhSetBuriedItem.params = params;
                            lyhSetBuriedItem.contentType = 5;
                            FunctionUtil.addItem(lyhSetBuriedItem);
                            Intent intent = new Intent(mContext, CertificationHintActivity.class);
                            mContext.startActivity(intent);
                        } else if (userData.userType == 1 && userData.basic.level == 2) {
                            Intent intent = null;
                            // isPatientRecord 1 opens CaseDetailActivity, any other value opens
                            // QuestionAndanswersActivity, and both receive the question id as the
                            // id extra.
                            if (questionInfo.basicInfo.isPatientRecord == 1) {
                                intent = new Intent(mContext, CaseDetailActivity.class/** 跳到病历的页面*/);
                            } else {
                                intent = new Intent(mContext, QuestionAndanswersActivity.class/** 跳到讨论的页面*/);
                            }
                            LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                            lyhSetBuriedItem.actionType = 3;
                            lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                            lyhSetBuriedItem.targetObject = "qaBlock";
                            lyhSetBuriedItem.contentType = 1;
                            List<String> params = new ArrayList<>();
                            // The question id is sent as text both in the tracking parameters and
                            // in the intent.
                            params.add(questionInfo.basicInfo.questionId.intValue() + "");
                            lyhSetBuriedItem.params = params;
                            FunctionUtil.addItem(lyhSetBuriedItem);
                            intent.putExtra("id", questionInfo.basicInfo.questionId.intValue() + "");
                            mContext.startActivity(intent);
                        } else if (userData.basic.level == 2) {
                            /** 此功能仅对医生开放*/
                            ToastUtils2.show(mContext.getApplicationContext(), "此功能仅对医生开放");
                        } else if (userData.basic.level == 4) {
                            /** 正在审核中*/
                            ToastUtils2.show(mContext.getApplicationContext(), "正在审核中");
                        } else {
                            // Unlike the more link's fallback, this one records a tracking item
                            // with contentType 5 before opening the certification hint.
                            LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                            lyhSetBuriedItem.actionType = 3;
                            lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                            lyhSetBuriedItem.targetObject = "qaBlock";
                            List<String> params = new ArrayList<>();
                            lyhSetBuriedItem.params = params;
                            lyhSetBuriedItem.contentType = 5;
                            FunctionUtil.addItem(lyhSetBuriedItem);
                            Intent intent = new Intent(mContext, CertificationHintActivity.class);
                            mContext.startActivity(intent);
                        }
                    } else {
                        // Without versionCode 1 or a stored user, the certification hint opens
                        // with no tracking item.
                        Intent intent = new Intent(mContext, CertificationHintActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Block row with four fixed tool tiles and no inner list; the tiles depend on no bound data.
     */
    protected class ToolHolder extends RecyclerView.ViewHolder {
        private List tools;
        ItemToolAdapter toolAdapter;

        private TextView nameText;
        private TextView moreText;
        private ImageView typeIcon;
        private FrameLayout chemoLayout;
        private ImageView chemoBg;
        private TextView chemoTitle;
        private TextView chemoDesc;
        private FrameLayout medLayout;
        private ImageView medBg;
        private TextView medTitle;
        private TextView medDesc;

        private FrameLayout tnmLayout;
        private ImageView tnmBg;
        private TextView tnmTitle;
        private TextView tnmDesc;

        private FrameLayout calculatorLayout;
        private ImageView calculatorBg;
        private TextView calculatorTitle;
        private TextView calculatorDesc;

        public ToolHolder(View itemView) {
            super(itemView);
            typeIcon = (ImageView) itemView.findViewById(R.id.im_type);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            chemoLayout = (FrameLayout) itemView.findViewById(R.id.fl_chemo);
            chemoBg = (ImageView) itemView.findViewById(R.id.im_chemo_bg);
            chemoTitle = (TextView) itemView.findViewById(R.id.tv_chemo_title);
            chemoDesc = (TextView) itemView.findViewById(R.id.tv_chemo_desc);
            medLayout = (FrameLayout) itemView.findViewById(R.id.fl_med);
            medBg = (ImageView) itemView.findViewById(R.id.im_med_bg);
            medTitle = (TextView) itemView.findViewById(R.id.tv_med_title);
            medDesc = (TextView) itemView.findViewById(R.id.tv_med_desc);

            tnmLayout = (FrameLayout) itemView.findViewById(R.id.fl_tnm);
            tnmBg = (ImageView) itemView.findViewById(R.id.im_tnm_bg);
            tnmTitle = (TextView) itemView.findViewById(R.id.tv_tnm_title);
            tnmDesc = (TextView) itemView.findViewById(R.id.tv_tnm_desc);

            calculatorLayout = (FrameLayout) itemView.findViewById(R.id.fl_calculator);
            calculatorBg = (ImageView) itemView.findViewById(R.id.im_calculator_bg);
            calculatorTitle = (TextView) itemView.findViewById(R.id.tv_calculator_title);
            calculatorDesc = (TextView) itemView.findViewById(R.id.tv_calculator_desc);

            // Tile listeners are set once here because they use no row data; the chemotherapy and
            // TNM tiles open their own activities, and the other two open FindWebActivity with a
            // fixed url extra.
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
                    Intent intent = new Intent(mContext, FindWebActivity.class);
                    intent.putExtra("url", new String("http://portal.example/#/diagnosis"));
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
                    Intent intent = new Intent(mContext, FindWebActivity.class);
                    intent.putExtra("url", new String("http://portal.example/#/clinicalRecruitment"));
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * Sets the block's icon and titles; the more link switches NaviActivity to tab 1, so
         * mContext must be a NaviActivity.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            Glide.with(mContext).load(R.drawable.ic_tab_tool_checked).into(typeIcon);
            nameText.setText("实用工具");
            moreText.setText("更多工具");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NaviActivity) mContext).jumpToTab(1);
                }
            });
        }
    }

    /**
     * Holder for LYHEventInfo rows, inflated from item_special_topic; unlike document rows it
     * never shows a day header.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tag1Text;
        private TextView tag2Text;
        private View rootView;
        private ImageView picImage;
        private TextView titleText;
        private TextView timeText;
        private TextView readNumText;
        private TextView commentNumText;
        private TextView recommendText;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            picImage = (ImageView) itemView.findViewById(R.id.im_pic);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            readNumText = (TextView) itemView.findViewById(R.id.tv_read_num);
            commentNumText = (TextView) itemView.findViewById(R.id.tv_comment_num);
            tag1Text = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2Text = (TextView) itemView.findViewById(R.id.tv_tag2);
            recommendText = (TextView)itemView.findViewById(R.id.tv_recommend);
        }

        /**
         * Fills picture, title, counts, first channel tag, date and top label from the event, then
         * wires the click to the event's detail screen.
         */
        private void bindEvent(final LYHEventInfo event) {
            if (event.picurl != null && event.picurl.length() > 10) {
                Glide.with(mContext).load(event.picurl).into(picImage);
            } else {
                Glide.with(mContext).load(event.picurl).into(picImage);
            }
            titleText.setText("" + event.title);
            // readCount and commentCount are read through intValue, so both must be set on the
            // event.
            readNumText.setText("阅" + event.readCount.intValue());
            commentNumText.setText("评" + event.commentCount.intValue());

            // The first tag shows the first channel's name only when the list is non-empty and
            // that name is not empty.
            if (event.channelList != null && event.channelList.size() > 0 && !StringUtils.isEmpty(event.channelList.get(0).name)) {
                tag1Text.setText(event.channelList.get(0).name);
                tag1Text.setVisibility(View.VISIBLE);
            } else {
                tag1Text.setText("");
                tag1Text.setVisibility(View.GONE);
            }
            if (event.channelList != null && event.channelList.size() > 0 && !StringUtils.isEmpty(event.channelList.get(0).name)) {
                tag1Text.setText(event.channelList.get(0).name);
                tag1Text.setVisibility(View.VISIBLE);
            } else {
                tag1Text.setText("");
                tag1Text.setVisibility(View.GONE);
            }
            LogUtils.d("updateTime", JSON.toJSONString(event));
            if (event != null){
                // updateTime is in seconds here as well and is scaled by 1000L before
                // translateDate.
                String date = TimeUtil.translateDate(event.updateTime * 1000L);
                timeText.setText(""+date);
            }else
                timeText.setText("");
            // isTop 1 styles the label as 推荐 in white on a red background; any other value clears
            // it.
            if (event.isTop == 1) {
                recommendText.setVisibility(View.VISIBLE);
                recommendText.setText("推荐");
                recommendText.setTextColor(Color.WHITE);
                recommendText.setBackgroundColor(Color.parseColor("#fb4444"));
            } else {
                recommendText.setVisibility(View.GONE);
                recommendText.setText("");
                recommendText.setTextColor(Color.WHITE);
                recommendText.setBackgroundColor(Color.parseColor("#fb4444"));
            }
            recommendText.setVisibility(View.GONE);
            // Opens SubjectDetailActivity with eventId, title and picurl as strings; concatenation
            // turns a null title or picurl into the text "null".
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                    intent.putExtra("eventId", "" + event.eventId.intValue());
                    intent.putExtra("title", "" + event.title);
                    intent.putExtra("picurl", "" + event.picurl);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Callback type taking one row position, nested so callers refer to it through
     * ReadHistoryAdapter.
     */
    public interface detalMore {
        void dealMore(int position);
    }
}
