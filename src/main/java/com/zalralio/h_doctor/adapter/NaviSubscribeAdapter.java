/*
 * Feeds a RecyclerView with a mixed list of document items, event items and grouped function
 * blocks, with an optional header view in front. getItemViewType looks at each element's class and
 * at its type or docType field to pick a view-type code. onCreateViewHolder inflates a layout and
 * holder for that code, and onBindViewHolder casts the element at the header-adjusted position and
 * passes it to that holder's bind method. Grouped blocks draw their own nested RecyclerViews,
 * while document and event rows open detail screens when tapped. A header moves every adapter
 * position down by one, so each method that converts between adapter positions and list indexes
 * adds or subtracts one when headerView is set.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.newui.AllCaseActivity;
import com.zalralio.h_doctor.ui.newui.AllColumnsActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.flyco.tablayout.CommonTabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NaviSubscribeAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes passed between getItemViewType, onCreateViewHolder and onBindViewHolder;
     * codes 0, 2 and 3 appear only as bare literals in those switches. TYPE_PPT has the same
     * value, 20, as the docType that selects it.
     */
    public static final int TYPE_PPT = 20;

    public static final int TYPE_VIDEO_PREVIEW = 1;//预告视频
    public static final int TYPE_VIDEO_NORMAL = 5;//普通视频
    /**
     * Besides naming article rows, 4 is what getItemViewType returns for the header slot; no list
     * element maps to 4, so with a header set a request for 4 always yields the header holder.
     */
    public static final int TYPE_NORMAL = 4;// 文章

    /**
     * Block codes for LYHFuncBlockGroup elements; getItemViewType reaches them through the group's
     * type field, whose values differ from these codes.
     */
    public static final int TYPE_COLUMN = 6;//专栏
    public static final int TYPE_SUBJECT = 7;//专题
    public static final int TYPE_CLASS = 8;//公开课
    public static final int TYPE_CASE = 9;//病例
    public static final int TYPE_QUESTION = 10;//问答
    public static final int TYPE_TOOL = 11;//工具

    /**
     * Shares the value 4 with TYPE_NORMAL.
     */
    public static final int TYPE_LIVE = 4;
    /**
     * Adapter-wide slot that each ArticleListAdapterViewHolder.bindData overwrites with its
     * database lookup, so it only holds the result for the row bound most recently.
     */
    Doc currentDoc;
    /**
     * When non-null, takes adapter position 0 and pushes every list element one position down.
     */
    private View headerView;

    public interface detalMore {
        void dealMore(int type);
    }

    /**
     * Set by the two-argument constructor, or taken from the parent view on the first
     * onCreateViewHolder call when the one-argument constructor left it null; every holder uses it
     * for Glide, resources and starting activities.
     */
    public Context mContext;

    /**
     * Raw list mixing LYHDocumentItem, LYHEventInfo and LYHFuncBlockGroup elements;
     * getItemViewType tells them apart with instanceof, and any element that is neither an event
     * nor a block group is cast to LYHDocumentItem.
     */
    public ArrayList list;
    /**
     * Created lazily, together with mContext, in onCreateViewHolder when still null.
     */
    LayoutInflater inflater;

    /**
     * Hold the last ids passed to setDocId1 and setDocId2.
     */
    private int firstDocId;
    private int secondDocId;

    /**
     * Records the id and removes every LYHDocumentItem whose docId equals it. After a removal the
     * index steps back by one so the element that slid into the freed slot is checked as well; for
     * docIds [5, 5, 7] and id 5, both leading items go. Each removal triggers a full refresh, and
     * any exception thrown in the loop is printed and ends the pass.
     */
    public void setDocId1(int id) {
        firstDocId = id;
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof LYHDocumentItem) {
                    if (((LYHDocumentItem) list.get(i)).docId == id) {
                        list.remove(i);
                        i--;
                        notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same removal pass as setDocId1, storing the id in secondDocId instead.
     */
    public void setDocId2(int id) {
        secondDocId = id;
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof LYHDocumentItem) {
                    if (((LYHDocumentItem) list.get(i)).docId == id) {
                        list.remove(i);
                        i--;
                        notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps a reference to the passed list rather than a copy, so changes made by the caller and
     * by this adapter's remove, clear and setDocId methods act on the same list.
     */
    public NaviSubscribeAdapter(ArrayList list, Context context) {
        this.list = list;
        mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Leaves mContext and inflater null; onCreateViewHolder fills both from the parent before it
     * builds any holder.
     */
    public NaviSubscribeAdapter(ArrayList<LYHDocumentItem> list) {
        this.list = list;
    }

    /**
     * Once this is non-null, getItemCount grows by one and every later position conversion
     * subtracts one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;                 //单独加一个header布局
        notifyItemInserted(0);                     //刷新
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        // The one-argument constructor leaves the inflater unset, so the first call borrows the
        // parent's context for both the inflater and mContext.
        if (inflater == null) {
            mContext = parent.getContext();
            inflater = LayoutInflater.from(mContext);
        }
        // Checked before the switch: with a header set, code 4 always produces a holder wrapping
        // the same header view object.
        if (headerView != null && viewType == TYPE_NORMAL) {
            viewHolder = new HeaderViewHolder(headerView);
            return viewHolder;
        }
        // Document codes 0, 2, 20, 1, 5 and 4 share the news row layout and
        // ArticleListAdapterViewHolder; code 3 uses the topic layout; the block codes 6 to 9 share
        // key_type with different holders; question and tool codes each get their own layout.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                viewHolder = new ArticleListAdapterViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                viewHolder = new ArticleListAdapterViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_special_topic, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            case TYPE_PPT:
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                viewHolder = new ArticleListAdapterViewHolder(view);
                break;
            case TYPE_VIDEO_PREVIEW:
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                viewHolder = new ArticleListAdapterViewHolder(view);
                break;
            case TYPE_VIDEO_NORMAL:
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                viewHolder = new ArticleListAdapterViewHolder(view);
                break;
            case TYPE_NORMAL:
                view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                viewHolder = new ArticleListAdapterViewHolder(view);
                break;

            case TYPE_COLUMN:
                view = inflater.inflate(R.layout.key_type, parent, false);
                viewHolder = new ColumnHolder(view);
                break;
            case TYPE_SUBJECT:
                view = inflater.inflate(R.layout.key_type, parent, false);
                viewHolder = new SubjectHolder(view);
                break;
            case TYPE_CLASS:
                view = inflater.inflate(R.layout.key_type, parent, false);
                viewHolder = new ClassHolder(view);
                break;
            case TYPE_CASE:
                view = inflater.inflate(R.layout.key_type, parent, false);
                viewHolder = new CaseHolder(view);
                break;
            case TYPE_QUESTION:
                view = inflater.inflate(R.layout.item_question_discuss, parent, false);
                viewHolder = new QuestionHolder(view);
                break;
            case TYPE_TOOL:
                view = inflater.inflate(R.layout.key_type_tool, parent, false);
                viewHolder = new ToolHolder(view);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Nothing is bound while the list is empty, even when a header fills position 0.
        if (list.size() >= 1) {
            int viewType = getItemViewType(position);
            // Type TYPE_NORMAL is the header position, which has nothing to bind. Every other type
            // reads its item at the bound position minus the header offset.
            if (getItemViewType(position) != TYPE_NORMAL) {
                final int pos = headerView == null ? position : position - 1;
                // Each case casts the element to the class that getItemViewType tested for that
                // code, so the two switches must stay in step; a mismatch throws
                // ClassCastException.
                switch (viewType) {
                    case 0:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case 2:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case 3:
                        ((ViewHolder) holder).bindEventInfo((LYHEventInfo) list.get(pos));
                        break;
                    case TYPE_PPT:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case TYPE_VIDEO_PREVIEW:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case TYPE_VIDEO_NORMAL:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case TYPE_NORMAL:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case TYPE_COLUMN:
                        ((ColumnHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;
                    case TYPE_CASE:
                        ((CaseHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;
                    case TYPE_CLASS:
                        ((ClassHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;
                    case TYPE_SUBJECT:
                        ((SubjectHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;
                    case TYPE_QUESTION:
                        ((QuestionHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;
                    case TYPE_TOOL:
                        ((ToolHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;

                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        int ret;
        int type = 0;
        // Checked first, so an empty list gives code 0 for any position, the header slot included.
        if (list.size() == 0) {
            ret = 0;
        } else if (headerView != null && position == 0) {
            // header
            ret = TYPE_NORMAL;
        } else {
            // Turns the adapter position into a list index; for example, adapter position 3 with a
            // header reads list element 2.
            if (headerView != null) {
                --position;
            }
            if (list.get(position) instanceof LYHEventInfo) {
                ret = 3;
            } else if (list.get(position) instanceof LYHFuncBlockGroup) {
                type = ((LYHFuncBlockGroup) list.get(position)).type;

                switch (type) {
                    case 1:
                        ret = TYPE_CLASS;
                        break;
                    case 2:
                        ret = TYPE_COLUMN;
                        break;
                    case 3:
                        ret = TYPE_SUBJECT;
                        break;
                    case 4:
                        ret = TYPE_CASE;
                        break;
                    case 5:
                        ret = TYPE_QUESTION;
                        break;
                    case 6:
                        ret = TYPE_TOOL;
                        break;
                    default:
                        ret = TYPE_COLUMN;
                        break;
                }

            } else {
                // Anything reaching here is treated as a document and switched on docType: 20
                // gives the PPT code, 6 and 9 give TYPE_VIDEO_NORMAL, 7 gives 2, and everything
                // else gives 0.
                switch (((LYHDocumentItem) list.get(position)).docType) {
                    case 20:
                        ret = TYPE_PPT;
                        break;
                    case 6:
                        // Every videoStatus branch yields the same code, so a docType 6 item with
                        // videoStatus 1, 2, 3 or any other value still becomes 5; the status only
                        // changes the label drawn later in bindData.
                        if (((LYHDocumentItem) list.get(position)).videoStatus == 1) {
                            ret = TYPE_VIDEO_NORMAL;//预告
                        } else if (((LYHDocumentItem) list.get(position)).videoStatus == 2) {
                            ret = TYPE_VIDEO_NORMAL;//直播
                        } else if (((LYHDocumentItem) list.get(position)).videoStatus == 3) {
                            ret = TYPE_VIDEO_NORMAL;
                        } else {
                            ret = TYPE_VIDEO_NORMAL;
                        }
                        break;
                    case 9:
                        // As with docType 6, every status resolves to TYPE_VIDEO_NORMAL.
                        if (((LYHDocumentItem) list.get(position)).videoStatus == 1) {
                            ret = TYPE_VIDEO_NORMAL;//预告
                        } else if (((LYHDocumentItem) list.get(position)).videoStatus == 2) {
                            ret = TYPE_VIDEO_NORMAL;//直播
                        } else if (((LYHDocumentItem) list.get(position)).videoStatus == 3) {
                            ret = TYPE_VIDEO_NORMAL;
                        } else {
                            ret = TYPE_VIDEO_NORMAL;
                        }
                        break;
                    case 7:
                        ret = 2;
                        break;
                    default:
                        ret = 0;
                        break;
                }
            }
        }
        return ret;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header; with 10 list items and a header set this returns 11.
        return headerView == null ? list.size() : list.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the id, so an item's id changes when elements before it are
        // removed.
        return position;
    }

    /**
     * Computes the end index and forwards it to insert.
     */
    public void add(String string) {
        int position = list.size();
        insert(string, position);
    }

    public void insert(String object, int index) {
    }

    /**
     * Removes by list index and reports the matching adapter position, shifted past the header;
     * index 2 with a header becomes adapter position 3. An index outside the list makes ArrayList
     * throw.
     */
    public void remove(int index) {
        list.remove(index);
        notifyItemRemoved(headerView == null ? index : index + 1);
    }

    public void clear() {
        // The size is read before clearing so the reported range covers every former row; with 5
        // items and a header, the range is positions 1 to 5.
        int itemCount = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, itemCount);
    }

    public void addAll(String strings[]) {
    }

    /**
     * Converts a holder's layout position back to a list index; with a header set, the header
     * itself maps to -1.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    //普通cell
    public class ArticleListAdapterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shared by codes 0, 2, 20, 1, 5 and 4, all inflated from item_list_news_normal, so every
         * view looked up below must exist in that layout.
         */
        View rootView;
        TextView titleView;
        TextView collectTimeView;
        ImageView imageView;
        TextView tag1View;
        TextView tag2View;
        TextView readNumView;
        TextView commentNumView;
        TextView recommendView;
        TextView typeView;

        public ArticleListAdapterViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) rootView.findViewById(R.id.item_title);
            collectTimeView = (TextView) rootView.findViewById(R.id.collect_time);
            imageView = (ImageView) rootView.findViewById(R.id.imageview);
            tag1View = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2View = (TextView) itemView.findViewById(R.id.tv_tag2);
            readNumView = (TextView) rootView.findViewById(R.id.tv_read_num);
            commentNumView = (TextView) rootView.findViewById(R.id.tv_comment_num);
            recommendView = (TextView) rootView.findViewById(R.id.tv_recommend);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
        }

        /**
         * Binds one document row. It sets the title color from a local database lookup, then the
         * date, tags, comment count, picture and a type label, and finally a tap handler that
         * records the tap and opens the matching detail screen.
         */
        public void bindData(final LYHDocumentItem document) {
            // The document id is used directly as the primary key queried in the Docs table.
            long rowId = document.docId;
            currentDoc = HDoctorApplication.getUserDaoSession(mContext)
                    .getDocsDao()
                    .queryBuilder()
                    .where(DocsDao
                            .Properties
                            ._id
                            .eq(rowId))
                    .unique();
            // A document with a stored row in the Docs table gets the gray title color; unique()
            // yields null when no row matches, which leaves the normal color.
            if (currentDoc != null && currentDoc.get_id() == rowId) {
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            } else {
                titleView.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }
            titleView.setText(document.title);
            // releaseTime is in seconds and DateUtils takes milliseconds. For example, 1500000000
            // becomes 1500000000000. The L suffix keeps the multiplication in long arithmetic.
            collectTimeView.setText(DateUtils.getTime(document.releaseTime * 1000L, DateUtils.DATE_FORMAT));
            // Only the first channel and the first label are shown; a null or empty list hides its
            // tag.
            if ((document.channels != null && document.channels.size() > 0)) {
                tag1View.setText("" + document.channels.get(0).name);
                tag1View.setVisibility(View.VISIBLE);
            } else {
                tag1View.setText("");
                tag1View.setVisibility(View.GONE);
            }
            tag1View.setVisibility(View.GONE);
            if ((document.labels != null && document.labels.size() > 0)) {
                tag2View.setText("" + document.labels.get(0).name);
                tag2View.setVisibility(View.VISIBLE);
            } else {
                tag2View.setText("");
                tag2View.setVisibility(View.GONE);
            }
            readNumView.setText("阅" + document.readAmount.intValue());
            readNumView.setVisibility(View.GONE);
            // A zero comment count hides the view; 12 comments read as 12评论.
            if (document.commentAmount != 0) {
                commentNumView.setText(document.commentAmount + "评论");
                commentNumView.setVisibility(View.VISIBLE);
            } else {
                commentNumView.setVisibility(View.GONE);
            }
            readNumView.setVisibility(View.GONE);

            // A null or empty picUrl loads the placeholder drawable itself at the same 90 by 70 dp
            // size, so a recycled row does not keep the previous row's picture.
            if (document.picUrl != null && document.picUrl.length()!=0) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(document.picUrl).override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(70))
                        .placeholder(R.drawable.glide_bg).transition(DrawableTransitionOptions.withCrossFade()).centerCrop()
                        .into(imageView);
            } else {
                Glide.with(mContext).load(R.drawable.glide_bg).override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(70))
                        .placeholder(R.drawable.glide_bg).transition(DrawableTransitionOptions.withCrossFade()).centerCrop()
                        .into(imageView);

            }
            recommendView.setVisibility(View.GONE);
            // The label depends on docType and, for docType 6, on videoStatus: 7 shows 病例; 6 shows
            // 预告, 直播 or 公开课 for statuses 1 to 3 and a blank otherwise; 9 always shows 公开课; every
            // other type hides the label.
            switch (document.docType) {
                case 7:
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText("病例");
                    break;
                case 6:
                    switch (document.videoStatus) {
                        case 1:
                            typeView.setText("预告");
                            break;
                        case 2:
                            typeView.setText("直播");// 直播
                            break;
                        case 3:
                            typeView.setText("公开课");//正常状态的视频
                            break;
                        default:
                            typeView.setText("");
                            break;
                    }
                    typeView.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText("公开课");
                    break;
                case 8:
                    typeView.setVisibility(View.GONE);
                    typeView.setText("");
                    break;
                default:
                    typeView.setVisibility(View.GONE);
                    typeView.setText("");
                    break;
            }
            // The listener captures the bound document and is replaced on every bind, so a
            // recycled row always opens the item it currently shows.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final LYHDocumentItem item = document;
                    Doc model = new Doc(item.docId);
                    // Sends a Doc carrying only the tapped id to EventBus subscribers before
                    // navigating.
                    EventBus.getDefault().post(model);
                    // Records the tap through FunctionUtil, with the document id passed as a
                    // string.
                    FunctionUtil.setBuriedData(mContext, 1, 1, "" + item.docId, 16, "public");
                    // Only when the host is NaviActivity is an extra action item queued, with
                    // action type 3, the current time, the target subscription and the id as its
                    // single parameter.
                    if (mContext instanceof NaviActivity) {
                        LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                        setBuriedItem.actionType = 3;
                        setBuriedItem.currentTime = System.currentTimeMillis();
                        setBuriedItem.targetObject = "subscription";
                        List<String> params = new ArrayList<String>();
                        params.add("" + item.docId);
                        setBuriedItem.params = params;
                        FunctionUtil.addItem(setBuriedItem);
                    }

                    Intent intent;
                    // docType 6 and 9 open a live screen: LiveActivity when there is no detail
                    // URL, otherwise LiveDetailActivity with the URL and a title. docType 20 opens
                    // PPTSynopsisActivity with the URL as loadUrl, and every other type opens
                    // NewsActivity.
                    if (item.docType == 9 || item.docType == 6) {
                        if (StringUtils.isEmpty(item.documentDetailUrl)) {
                            intent = new Intent(mContext, LiveActivity.class);
                        } else {
                            intent = new Intent(mContext, LiveDetailActivity.class);
                            intent.putExtra("documentDetailUrl", "" + item.documentDetailUrl);
                            intent.putExtra("title", "直播");
                        }
                    } else {
                        if (item.docType == 20) {
                            intent = new Intent(mContext, PPTSynopsisActivity.class);
                            intent.putExtra("loadUrl",item.documentDetailUrl);
                        } else {
                            intent = new Intent(mContext, NewsActivity.class);
                        }
                    }
                    // Every branch also receives docId and documentDetailUrl as strings; string
                    // concatenation turns a null URL into the text null.
                    intent.putExtra("docId", "" + item.docId);

                    intent.putExtra("documentDetailUrl", "" + item.documentDetailUrl);
                    mContext.startActivity(intent);
                    LogUtils.e("gotoNews", "" + item.docId);
                }
            });
        }
    }

    //问答
    protected class QuestionHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView moreView;
        private TextView descView;
        private TextView titleView;
        private Button discussButton;
        private TextView numView;
        ImageView typeImageView;

        public QuestionHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            descView = (TextView) view.findViewById(R.id.tv_desc);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            discussButton = (Button) view.findViewById(R.id.btn_discuss);
            numView = (TextView) view.findViewById(R.id.tv_num);
            typeImageView = (ImageView) view.findViewById(R.id.im_type);
        }

        /**
         * Fills the fixed question header and today's discussion from the block; todaysDiscuss and
         * its basicInfo are dereferenced without checks, so both must be non-null.
         */
        public void bindData(LYHFuncBlockGroup tempBean) {
            Glide.with(mContext).load(R.drawable.ic_tab_question_checked).into(typeImageView);
            nameView.setText("问答");
            moreView.setText("更多回答");
            // The tap casts mContext to NaviActivity and switches to tab 2, so this holder must be
            // hosted by that activity.
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NaviActivity) mContext).jumpToTab(2);
                }
            });
            final LYHQuestionInfo questionInfo = tempBean.todaysDiscuss;
            titleView.setText(questionInfo.basicInfo.questionTitle);
            // answerCount is unboxed, so 8 answers show as 8在讨论.
            numView.setText(questionInfo.answerCount.intValue() + "在讨论");
            discussButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // isPatientRecord equal to 1 opens the case detail screen, and any other value
                    // opens the question-and-answer screen; both receive the question id as a
                    // string extra.
                    if (questionInfo.basicInfo.isPatientRecord == 1) {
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

    //病例
    protected class CaseHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView moreView;
        ImageView typeImageView;
        private List<LYHDocumentItem> caseList;
        KeyCaseClassAdapter caseAdapter;
        private RecyclerView newsRecyclerView;

        /**
         * Builds the horizontal nested list once per holder; bindData later refills caseList in
         * place and notifies caseAdapter instead of creating a new adapter.
         */
        public CaseHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            newsRecyclerView = (RecyclerView) view.findViewById(R.id.rv_news);
            typeImageView = (ImageView) view.findViewById(R.id.im_type);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsRecyclerView.setLayoutManager(linearLayoutManager);
            caseList = new ArrayList<>();
            caseAdapter = new KeyCaseClassAdapter((ArrayList) caseList, mContext);
            newsRecyclerView.setAdapter(caseAdapter);
        }

        /**
         * Replaces the contents with the block's documents and then appends one blank
         * LYHDocumentItem, so three documents give four entries; bean.documents must be non-null
         * for addAll.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            caseList.clear();
            caseList.addAll(bean.documents);
            caseList.add(new LYHDocumentItem());
            caseAdapter.notifyDataSetChanged();
            nameView.setText("病例");
            moreView.setText("更多病例");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AllCaseActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Loads the icon with the application context rather than the adapter's context.
            Glide.with(mContext.getApplicationContext()).load(R.drawable.ic_key_case).into(typeImageView);
        }
    }

    //公开课
    protected class ClassHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView moreView;
        private RecyclerView newsRecyclerView;
        ImageView typeImageView;
        private List<LYHDocumentItem> classList;
        KeyClassAdapter classAdapter;

        /**
         * Same setup as CaseHolder: one horizontal nested list per holder, refilled in place on
         * each bind.
         */
        public ClassHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            newsRecyclerView = (RecyclerView) view.findViewById(R.id.rv_news);
            typeImageView = (ImageView) view.findViewById(R.id.im_type);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsRecyclerView.setLayoutManager(linearLayoutManager);
            classList = new ArrayList<>();
            classAdapter = new KeyClassAdapter((ArrayList) classList, mContext);
            newsRecyclerView.setAdapter(classAdapter);
        }

        /**
         * Same refill order as CaseHolder: the block's documents, then one blank item, then a
         * notify.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            classList.clear();
            classList.addAll(bean.documents);
            classList.add(new LYHDocumentItem());
            classAdapter.notifyDataSetChanged();
            nameView.setText("公开课");
            moreView.setText("更多公开课");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassAllActivity.class);
                    mContext.startActivity(intent);
                }
            });
            Glide.with(mContext).load(R.drawable.ic_key_class).into(typeImageView);
        }
    }

    //专题
    protected class SubjectHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView moreView;
        private RecyclerView newsRecyclerView;
        ImageView typeImageView;
        /**
         * Raw list so it can hold LYHEventInfo elements, including the blank one that bindData
         * appends.
         */
        private List subjectList;
        KeyEventAdapter subjectAdapter;


        public SubjectHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            newsRecyclerView = (RecyclerView) view.findViewById(R.id.rv_news);
            typeImageView = (ImageView) view.findViewById(R.id.im_type);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsRecyclerView.setLayoutManager(linearLayoutManager);
            subjectList = new ArrayList<>();
            subjectAdapter = new KeyEventAdapter((ArrayList) subjectList, mContext);
            newsRecyclerView.setAdapter(subjectAdapter);
        }

        /**
         * Refills from bean.events plus one trailing blank LYHEventInfo, so two events give three
         * entries; the more link opens a web destination through FunctionUtil with the argument
         * 58.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            nameView.setText("专题");
            moreView.setText("更多专题");
            Glide.with(mContext).load(R.drawable.ic_key_subject).into(typeImageView);
            subjectList.clear();
            subjectList.addAll(bean.events);
            subjectList.add(new LYHEventInfo());
            subjectAdapter.notifyDataSetChanged();
            moreView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    FunctionUtil.jumpWebDestPage(mContext, 58, null);
                }
            });


        }
    }

    /**
     * Tool block: a horizontal two-row grid whose contents are fixed when the holder is built.
     */
    protected class ToolHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView moreView;
        private RecyclerView newsRecyclerView;
        ImageView typeImageView;
        private List toolList;
        ItemToolAdapter toolAdapter;

        public ToolHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            newsRecyclerView = (RecyclerView) view.findViewById(R.id.rv_news);
            typeImageView = (ImageView) view.findViewById(R.id.im_type);
            // A horizontal GridLayoutManager with span count 2 lays items out in two rows, so the
            // four entries below fill two columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsRecyclerView.setLayoutManager(gridLayoutManager);
            toolList = new ArrayList<>();
            // Four identical Integer entries set the item count; bindData leaves them unchanged.
            toolList.add(1);
            toolList.add(1);
            toolList.add(1);
            toolList.add(1);
            toolAdapter = new ItemToolAdapter(mContext, toolList);
            newsRecyclerView.setAdapter(toolAdapter);
        }

        /**
         * Sets only the icon, the titles and the more link, without reading the block; the tap
         * casts mContext to NaviActivity and switches to tab 3.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            Glide.with(mContext).load(R.drawable.ic_tab_tool_checked).into(typeImageView);
            nameView.setText("实用工具");
            moreView.setText("更多工具");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NaviActivity) mContext).jumpToTab(3);
                }
            });

        }
    }

    //专栏
    protected class ColumnHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView moreView;
        private RecyclerView newsRecyclerView;
        ImageView typeImageView;
        ItemColumnKeyAdapter columnAdapter;
        private List<LYHDocumentItem> columnList;

        public ColumnHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            newsRecyclerView = (RecyclerView) view.findViewById(R.id.rv_news);
            typeImageView = (ImageView) view.findViewById(R.id.im_type);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsRecyclerView.setLayoutManager(linearLayoutManager);
            columnList = new ArrayList<>();
            columnAdapter = new ItemColumnKeyAdapter(mContext, columnList);
            newsRecyclerView.setAdapter(columnAdapter);

        }

        /**
         * Sets the labels and the all-columns link first, then refills columnList with the
         * documents plus one blank item before notifying, as the case and class holders do.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            nameView.setText("专栏");
            moreView.setText("更多专栏");
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AllColumnsActivity.class);
                    mContext.startActivity(intent);
                }
            });
            Glide.with(mContext).load(R.drawable.ic_key_column).into(typeImageView);
            columnList.clear();
            columnList.addAll(bean.documents);
            columnList.add(new LYHDocumentItem());
            columnAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Holder for code 3 rows, inflated from item_special_topic and bound from an LYHEventInfo.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView imageView;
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
            imageView = (ImageView) view.findViewById(R.id.im_pic);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            readNumView = (TextView) view.findViewById(R.id.tv_read_num);
            commentNumView = (TextView) view.findViewById(R.id.tv_comment_num);
            tag1View = (TextView) view.findViewById(R.id.tv_tag1);
            tag2View = (TextView) view.findViewById(R.id.tv_tag2);
            recommendView = (TextView) view.findViewById(R.id.tv_recommend);
        }

        /**
         * Shows an event's picture, title, read and comment counts, first channel, the start date
         * of its first schedule and a recommend badge, then sets a tap that opens
         * SubjectDetailActivity.
         */
        private void bindEventInfo(final LYHEventInfo eventInfo) {
            if (eventInfo.picurl != null && eventInfo.picurl.length() > 10) {
                Glide.with(mContext).load(eventInfo.picurl).into(imageView);
            } else {
                Glide.with(mContext).load(eventInfo.picurl).into(imageView);
            }
            titleView.setText("" + eventInfo.title);
            // readCount and commentCount are unboxed, so both must be non-null; 40 reads show as
            // 阅40.
            readNumView.setText("阅" + eventInfo.readCount.intValue());
            commentNumView.setText("评" + eventInfo.commentCount.intValue());
            if (eventInfo.channelList != null && eventInfo.channelList.size() > 0 && !StringUtils.isEmpty(eventInfo.channelList.get(0).name)) {
                tag1View.setText(eventInfo.channelList.get(0).name);
                tag1View.setVisibility(View.VISIBLE);
            } else {
                tag1View.setText("");
                tag1View.setVisibility(View.GONE);
            }
            if (eventInfo.channelList != null && eventInfo.channelList.size() > 0 && !StringUtils.isEmpty(eventInfo.channelList.get(0).name)) {
                tag1View.setText(eventInfo.channelList.get(0).name);
                tag1View.setVisibility(View.VISIBLE);
            } else {
                tag1View.setText("");
                tag1View.setVisibility(View.GONE);
            }

            // A non-null schedules list is read at index 0, so it must hold at least one entry;
            // startTime is in seconds and is multiplied by 1000 to milliseconds before formatting.
            if (eventInfo.schedules != null && eventInfo.schedules.get(0) != null) {
                timeView.setText("" + DateUtils.getTime(eventInfo.schedules.get(0).startTime * 1000L, DateUtils.DATE_FORMAT));
            } else {
                timeView.setText("");
            }

            // isTop equal to 1 fills the badge with white 推荐 text on a red background; other
            // values clear the text but keep the same colors.
            if (eventInfo.isTop == 1) {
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
            // Passes eventId, title and picurl as strings; a null title or picurl arrives as the
            // text null.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                    intent.putExtra("eventId", "" + eventInfo.eventId.intValue());
                    intent.putExtra("title", "" + eventInfo.title);
                    intent.putExtra("picurl", "" + eventInfo.picurl);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Wraps the single headerView; onBindViewHolder skips code 4, so this adapter never binds the
     * header's content.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        LinearLayout headerLayout;

        public HeaderViewHolder(View view) {
            super(view);
            itemView = view;
        }
    }
}
