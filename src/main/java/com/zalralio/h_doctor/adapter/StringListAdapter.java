/*
 * Feeds one RecyclerView list from a mixed backing list of document items, events, function-block
 * groups and a live-broadcast response, with an optional header view in slot 0. getItemViewType
 * maps each entry's class and fields to a view-type number. onCreateViewHolder inflates the layout
 * for that number, and onBindViewHolder casts the entry and hands it to the matching holder's bind
 * method. Each bind method sets the row's text and images and also installs click handlers that
 * log tracking items, check user state and start activities. The header offset of one slot must be
 * applied the same way in type lookup, binding, counting and removal, so those methods all test
 * headerView.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zalralio.h_doctor.bean.NumberOnlyBean;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.db.userDb.DocsDao;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHExtensionType;
import com.zalralio.h_doctor.models.LYHFuncBlockGroup;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.UploadBmsDataRequest;
import com.zalralio.h_doctor.models.UploadBmsDataResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.ChemotherapyIndexActivity;
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.ui.newui.AllCaseActivity;
import com.zalralio.h_doctor.ui.newui.AllColumnsActivity;
import com.zalralio.h_doctor.ui.newui.AllSubjectsActivity;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.ui.newui.FindWebActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.flyco.tablayout.CommonTabLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * @description Recyclerview Adapter
 */
public class StringListAdapter extends RecyclerView.Adapter {
    /**
     * Backing entries may be LYHDocumentItem, LYHEventInfo, LYHFuncBlockGroup or
     * LYHGetDocumentListResponse. getItemViewType casts any other class to LYHDocumentItem, so
     * such an entry fails there. When a header is set, list index i is shown at adapter slot i +
     * 1.
     */
    public ArrayList list;
    /**
     * The single-argument constructor leaves this and inflater unset. onCreateViewHolder needs
     * inflater for every non-header row, and the holders need this context for Glide, database
     * lookups and startActivity.
     */
    public Context mContext;
    /**
     * Used as the header's view type. getItemViewType returns 4 only for slot 0 when headerView is
     * set, because no list-entry mapping produces 4.
     */
    public static final int TYPE_NORMAL = 4;
    public static final int TYPE_VIDEO_PREVIEW = 1;
    public static final int TYPE_VIDEO_NORMAL = 5;
    public static final int TYPE_SUBJECT = 3;
    public static final int TYPE_OUTSIDE_WEBSITE = 19;//外链
    public static final int TYPE_PPT = 20;//ppt
    /**
     * Returned for events whose eventType is 1, and bound by ConferenceFirstTabHolder. Its value
     * differs from the 21 that getItemViewType uses for docType 21 documents, so the two kinds
     * stay apart in the switches.
     */
    public static final int TYPE_CONFERENCE_FIRST_TAB = -21;
    public static final int TYPE_CONFERENCE_SECOND_TAB = 21;
    /**
     * Set through isSetKeyFragmentAdapter. When true, document rows with docType 19 post upload
     * requests both when they are bound and when they are clicked.
     */
    private boolean keyFragment;
    /**
     * Shares the value 4 with TYPE_NORMAL. While a header is set, onCreateViewHolder treats view
     * type 4 as the header.
     */
    public static final int TYPE_LIVE = 4;
    public static final int TYPE_SECTION_COLUMN = 6;//专栏
    public static final int TYPE_SECTION_SUBJECT = 7;//专题
    public static final int TYPE_SECTION_CLASS = 8;//公开课
    public static final int TYPE_SECTION_CASE = 9;//病例
    public static final int TYPE_SECTION_QUESTION = 10;//问答
    public static final int TYPE_SECTION_TOOL = 11;//实用工具
    public static final int TYPE_SECTION_LIVE_BROADCAST = 12;//直播，预告


    /**
     * When non-null, this view occupies adapter slot 0. Every position-to-index conversion in the
     * adapter subtracts one while it is set.
     */
    private View headerView;
    /**
     * Only records the last value given to setDocId1. The removal itself happens once, during that
     * call, so items added to the list afterwards are not filtered.
     */
    private int docId1Filter = 0;
    private int docId2Filter = 0;

    /**
     * This is adapter-wide, not per holder. Each ArticleListAdapterViewHolder.bindData overwrites
     * it with its own lookup before reading it, so it only ever holds the latest bound row's
     * result.
     */
    Doc currentDoc;

    private int spare1;
    private int spare2;

    public List<Integer> YJBDataList = new ArrayList<>();
    LayoutInflater inflater;

    /**
     * Leaves mContext and inflater null, so an adapter built this way cannot create or bind rows.
     */
    public StringListAdapter(ArrayList<LYHDocumentItem> strings) {
        this.list = strings;
    }

    /**
     * Keeps the given list itself as the backing list, so the caller's later edits to it show up
     * after a notify call.
     */
    public StringListAdapter(ArrayList strings, Context context) {
        this.list = strings;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Removes every LYHDocumentItem whose docId equals docId1, scanning the whole list. For
     * example, with docIds [5, 7, 5] and docId1 = 5, both 5s go and [7] remains. Any exception
     * stops the scan part way and is only printed, so later matches stay in the list.
     */
    public void setDocId1(int docId1) {
        this.docId1Filter = docId1;
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof LYHDocumentItem && ((LYHDocumentItem) list.get(i)).docId == docId1) {
                    list.remove(i);
                    // After a removal, the next element moves down into index i. Stepping back
                    // makes the loop test that element instead of skipping it, which covers
                    // adjacent duplicates.
                    i--;
                    // Notifies once per removed item. With several matches the whole list is
                    // redrawn several times.
                    notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same removal as setDocId1, keyed on docId2. It has its own stored filter value, so two
     * different docIds can be stripped one after another.
     */
    public void setDocId2(int docId2) {
        this.docId2Filter = docId2;
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof LYHDocumentItem && ((LYHDocumentItem) list.get(i)).docId == docId2) {
                    list.remove(i);
                    i--;
                    notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //增加headerView和getHeaderView方法
    public void setHeaderView(View header) {
        // Only adds the header view; the backing list is untouched. getItemCount grows by one from
        // here on, which is why slot 0 is announced as inserted.
        headerView = header;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Creates a holder for each view type that getItemViewType can produce. A header takes
     * priority for type 4. Any type missing from the switch leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Wraps the same header view instance each time, so that view is shared by any holder
        // created for it.
        if (headerView != null && viewType == TYPE_NORMAL) {
            holder = new HeaderViewHolder(headerView);
        } else {
            View view;
            switch (viewType) {
                // All document-based types inflate item_list_news_normal with
                // ArticleListAdapterViewHolder. They differ only in how getItemViewType classified
                // them, and bindData chooses labels and clicks from the document itself.
                case TYPE_OUTSIDE_WEBSITE:
                    view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                    holder = new ArticleListAdapterViewHolder(view);
                    break;
                case TYPE_PPT:
                    view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                    holder = new ArticleListAdapterViewHolder(view);
                    break;
                case 21:
                    view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                    holder = new ArticleListAdapterViewHolder(view);
                    break;
                // Events that are not conferences use the special-topic layout with the plain
                // ViewHolder, which opens the subject detail screen.
                case TYPE_SUBJECT:
                    view = inflater.inflate(R.layout.item_special_topic, parent, false);
                    holder = new ViewHolder(view);
                    break;
                case 0:
                    view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                    holder = new ArticleListAdapterViewHolder(view);
                    break;
                case TYPE_VIDEO_PREVIEW:
                    view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                    holder = new ArticleListAdapterViewHolder(view);
                    break;
                case 2:
                    view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                    holder = new ArticleListAdapterViewHolder(view);
                    break;
                case TYPE_VIDEO_NORMAL:
                    view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                    holder = new ArticleListAdapterViewHolder(view);
                    break;
                // Function-block sections share the key_type layout, which holds a title, a "more"
                // link and a nested horizontal list. Only the question block and the tool block
                // use their own layouts.
                case TYPE_SECTION_COLUMN:
                    view = inflater.inflate(R.layout.key_type, parent, false);
                    holder = new ColumnHolder(view);
                    break;
                case TYPE_SECTION_SUBJECT:
                    view = inflater.inflate(R.layout.key_type, parent, false);
                    holder = new SubjectHolder(view);
                    break;
                case TYPE_SECTION_CLASS:
                    view = inflater.inflate(R.layout.key_type, parent, false);
                    holder = new ClassHolder(view);
                    break;
                case TYPE_SECTION_CASE:
                    view = inflater.inflate(R.layout.key_type, parent, false);
                    holder = new CaseHolder(view);
                    break;
                case TYPE_SECTION_QUESTION:
                    view = inflater.inflate(R.layout.item_question_discuss, parent, false);
                    holder = new QuestionHolder(view);
                    break;
                case TYPE_SECTION_TOOL:
                    view = inflater.inflate(R.layout.key_type_tool, parent, false);
                    holder = new ToolHolder(view);
                    break;
                case TYPE_SECTION_LIVE_BROADCAST:
                    view = inflater.inflate(R.layout.key_type, parent, false);
                    holder = new LiveBroadCastHolder(view);
                    break;
                // Conference events reuse the special-topic layout but get a holder that also
                // fills a type label and opens the conference screen.
                case TYPE_CONFERENCE_FIRST_TAB:
                    view = inflater.inflate(R.layout.item_special_topic, parent, false);
                    holder = new ConferenceFirstTabHolder(view);
                    break;
                case TYPE_NORMAL:
                    view = inflater.inflate(R.layout.item_list_news_normal, parent, false);
                    holder = new ArticleListAdapterViewHolder(view);
                    break;
            }
        }
        return holder;
    }

    /**
     * item显示类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // The mapping goes by the entry's class first, then by a field. Events go by eventType,
        // block groups by type, and documents by docType and videoStatus.
        int type;
        // An empty list without a header reports type 0 for every slot. With a header, slot 0 is
        // the header. onBindViewHolder binds nothing while the list is empty.
        if (list.size() == 0 && headerView == null) {
            // The header is checked before any list access, so the header slot works even while
            // the list is empty.
            type = 0;
        } else if (headerView != null && position == 0) {
            //第一个item应该加载Header
            type = TYPE_NORMAL;
        } else {
            if (headerView != null) {
                // Turns the adapter slot into a list index. With a header, slot 3 reads list index
                // 2.
                position = position - 1;
            }
            // eventType 1 gives -21, the conference layout. Any other eventType gives 3, the
            // subject layout.
            if (list.get(position) instanceof LYHEventInfo) {
                if (((LYHEventInfo) list.get(position)).eventType.intValue() == 1) {
                    type = TYPE_CONFERENCE_FIRST_TAB;
                } else {
                    type = TYPE_SUBJECT;
                }
            } else if (list.get(position) instanceof LYHFuncBlockGroup) {
                // Maps the block's type code to a section. For example, type 5 gives 10, the
                // question block, and type 6 gives 11, the tools block. Unknown codes fall back to
                // 6, the column block, so a new code still renders as a column.
                switch (((LYHFuncBlockGroup) list.get(position)).type.intValue()) {
                    case 1:
                        type = TYPE_SECTION_CLASS;//公开课
                        break;
                    case 2:
                        type = TYPE_SECTION_COLUMN;//专栏
                        break;
                    case 3:
                        type = TYPE_SECTION_SUBJECT;//专题
                        break;
                    case 4:
                        type = TYPE_SECTION_CASE;//病例
                        break;
                    case 5:
                        type = TYPE_SECTION_QUESTION;//问答
                        break;
                    case 6:
                        type = TYPE_SECTION_TOOL;//实用工具
                        break;
                    default:
                        type = TYPE_SECTION_COLUMN;
                        break;
                }
            } else if (list.get(position) instanceof LYHGetDocumentListResponse) {
                // A whole document-list response becomes one live-broadcast section row. Its
                // holder reads only the first group's documents.
                type = TYPE_SECTION_LIVE_BROADCAST;//直播
            } else {
                // Anything that is not one of the three earlier classes is cast to
                // LYHDocumentItem. docType is unboxed by the switch, so a document without a
                // docType fails here.
                switch (((LYHDocumentItem) list.get(position)).docType) {
                    case 19:
                        type = TYPE_OUTSIDE_WEBSITE;
                        break;
                    case 20:
                        type = TYPE_PPT;
                        break;
                    case 21:
                        type = 21;
                        break;
                    // Every branch gives 5, so docTypes 6 and 9 map to TYPE_VIDEO_NORMAL whatever
                    // their videoStatus.
                    case 6:
                    case 9:
                        if (((LYHDocumentItem) list.get(position)).videoStatus == 1) {
                            type = TYPE_VIDEO_NORMAL;
                        } else if (((LYHDocumentItem) list.get(position)).videoStatus == 2) {
                            type = TYPE_VIDEO_NORMAL;
                        } else if (((LYHDocumentItem) list.get(position)).videoStatus == 3) {
                            type = TYPE_VIDEO_NORMAL;
                        } else {
                            type = TYPE_VIDEO_NORMAL;
                        }
                        break;
                    case 7:
                        // docType 7 maps to the bare number 2, and any docType not listed, such as
                        // 16, maps to 0. Both still use the news-normal layout.
                        type = 2;
                        break;
                    default:
                        type = 0;
                        break;
                }
            }

        }
        return type;
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list there is nothing to bind. The only slot that can exist then is the
        // header, which needs no binding.
        if (list.size() >= 1) {
            int type = getItemViewType(position);
            // Header rows are skipped because their content comes entirely from the view passed to
            // setHeaderView.
            if (type != TYPE_NORMAL) {
                // The list index is the bound position minus the header.
                int pos = headerView == null ? position : position - 1;
                switch (type) {
                    case 0:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case TYPE_VIDEO_PREVIEW:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case 2:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case TYPE_VIDEO_NORMAL:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case TYPE_OUTSIDE_WEBSITE:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case TYPE_PPT:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case 21:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case TYPE_LIVE:
                        ((ArticleListAdapterViewHolder) holder).bindData((LYHDocumentItem) list.get(pos));
                        break;
                    case TYPE_SUBJECT:
                        ((ViewHolder) holder).bindEvent((LYHEventInfo) list.get(pos));
                        break;
                    case TYPE_CONFERENCE_FIRST_TAB:
                        ((ConferenceFirstTabHolder) holder).bindEvent((LYHEventInfo) list.get(pos));
                        break;
                    case TYPE_SECTION_COLUMN:
                        ((ColumnHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;
                    case TYPE_SECTION_SUBJECT:
                        ((SubjectHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;
                    case TYPE_SECTION_CLASS:
                        ((ClassHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;
                    case TYPE_SECTION_CASE:
                        ((CaseHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;
                    case TYPE_SECTION_QUESTION:
                        ((QuestionHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;
                    case TYPE_SECTION_TOOL:
                        ((ToolHolder) holder).bindData((LYHFuncBlockGroup) list.get(pos));
                        break;
                    case TYPE_SECTION_LIVE_BROADCAST:
                        ((LiveBroadCastHolder) holder).bindData((LYHGetDocumentListResponse) list.get(pos));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header adds one slot. For example, 10 entries with a header report 11.
        return headerView == null ? list.size() : list.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The id is the slot number, so it follows the position rather than the entry placed
        // there.
        return position;
    }

    public void add(String string) {
        insert(string, list.size());
    }

    public void insert(String string, int position) {
    }

    /**
     * Takes a list index. The removal notice is shifted by one slot when a header is present, so
     * the header row itself is not the one animated away.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(headerView == null ? position : position + 1);
    }

    public void clear() {
        // The size is read before clearing, because the notice needs the number of rows that were
        // removed.
        int size = list.size();
        list.clear();
        // Rows are counted from slot 1 when a header is present, so the header stays on screen.
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void addAll(String[] array) {
    }

    //  之前getItemCount() 、onBindViewHolder(RecyclerView.ViewHolder holder, int position)、getItemViewType(int position)上的position 是HeaderView的位置，添加了HeaderView后
    // 实际上应该是第2个，用这个方法地去调整数据位置
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Converts a holder's layout position to a list index. With a header, slot 0 gives -1, so
        // callers must not use the result for the header row.
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    /**
     * Callback that receives a position for dealMore. Nothing in this adapter calls it.
     */
    public interface detalMore {
        void dealMore(int position);
    }

    /**
     * Holds the header view handed over in onCreateViewHolder. headerLayout is never assigned
     * here.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder {


        View headerView;
        LinearLayout headerLayout;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.headerView = itemView;
        }
    }

    /**
     * Row for a single LYHDocumentItem of any document view type. The constructor looks up its
     * child views once, so bindData only has to fill them.
     */
    public class ArticleListAdapterViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView title;
        TextView collectTime;
        ImageView imageView;
        TextView tagOne;
        TextView tagTwo;
        TextView readNum;
        TextView commentNum;
        TextView recommend;
        TextView typeText;


        public ArticleListAdapterViewHolder(View view) {
            super(view);
            itemView = view;
            title = (TextView) itemView.findViewById(R.id.item_title);
            collectTime = (TextView) itemView.findViewById(R.id.collect_time);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
            tagOne = (TextView) view.findViewById(R.id.tv_tag1);
            tagTwo = (TextView) view.findViewById(R.id.tv_tag2);
            readNum = (TextView) itemView.findViewById(R.id.tv_read_num);
            commentNum = (TextView) itemView.findViewById(R.id.tv_comment_num);
            recommend = (TextView) itemView.findViewById(R.id.tv_recommend);
            typeText = (TextView) view.findViewById(R.id.tv_type);

        }

        /**
         * Fills the row from one document and installs its click handler. Every view this method
         * can change is set on each call, because a recycled holder still shows the previous
         * document's values.
         */
        public void bindData(final LYHDocumentItem document) {

            final long lylongValue = document.docId;
            // Looks up a Doc in the user database whose _id equals this docId. unique() means at
            // most one match is expected.
            currentDoc = HDoctorApplication.getUserDaoSession(mContext).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(lylongValue)).unique();

            // A matching stored record turns the title gray; otherwise the title uses the normal
            // text color. The color is reset both ways so recycled rows do not keep the gray.
            if (currentDoc != null && currentDoc.get_id() == lylongValue) {
                title.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            } else {
                title.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }

            title.setText(document.title);
            // releaseTime is in seconds and is multiplied by 1000 to get milliseconds, so
            // 1500000000 becomes 1500000000000 before it is formatted.
            collectTime.setText(TimeUtil.translateDate(Long.valueOf(document.releaseTime * 1000L)));

            // Puts the first channel's name into tagOne. The unconditional hide that follows means
            // only the text set here lasts.
            if (document.channels != null && document.channels.size() > 0) {
                tagOne.setText("" + document.channels.get(0).name);
                tagOne.setVisibility(View.VISIBLE);
            } else {
                tagOne.setText("");
                tagOne.setVisibility(View.GONE);
            }
            tagOne.setVisibility(View.GONE);
            // The first label's name is shown in tagTwo. Without labels the tag is cleared and
            // hidden.
            if (document.labels != null && document.labels.size() > 0) {
                tagTwo.setText("" + document.labels.get(0).name);
                tagTwo.setVisibility(View.VISIBLE);
            } else {
                tagTwo.setText("");
                tagTwo.setVisibility(View.GONE);
            }
            // The read count text is set, but the view is hidden right away and hidden again
            // below. readAmount must still be non-null, because intValue is called on it.
            readNum.setText("阅" + document.readAmount.intValue());
            readNum.setVisibility(View.GONE);
            // commentAmount is unboxed for the comparison. A count of 12 shows "12评论", and zero
            // hides the view.
            if (document.commentAmount != 0) {
                commentNum.setText(document.commentAmount.intValue() + "评论");
                commentNum.setVisibility(View.VISIBLE);
            } else {
                commentNum.setVisibility(View.GONE);
            }
            readNum.setVisibility(View.GONE);
            // With no picture URL, the placeholder drawable is loaded at 90x70 dp. A real URL is
            // loaded at 45x35 dp with the same placeholder and cross-fade, both center-cropped.
            if (document.picUrl == null || document.picUrl.length() == 0) {
                Glide.with(mContext)
                        .load(R.drawable.glide_bg)
                        .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(70))
                        .placeholder(R.drawable.glide_bg)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .into(imageView);
            } else {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(document.picUrl)
                        .override(DisplayUtils.dpToPx(45), DisplayUtils.dpToPx(35))
                        .placeholder(R.drawable.glide_bg)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .centerCrop()
                        .into(imageView);

            }

            recommend.setVisibility(View.GONE);
            // Picks the type label from docType. For docType 6, videoStatus 1 shows "预告", 2 shows
            // "直播", and anything else shows "公开课". docType 7 shows "病例" and docType 9 shows "公开课".
            // All other docTypes hide the label.
            switch (document.docType.intValue()) {
                case 6://预告.直播
                    switch (document.videoStatus.intValue()) {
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
                case 7://病例
                    typeText.setVisibility(View.VISIBLE);
                    typeText.setText("病例");
                    break;
                case 9:
                    typeText.setVisibility(View.VISIBLE);
                    typeText.setText("公开课");
                    break;
                case 16:
                    typeText.setVisibility(View.GONE);
                    typeText.setText("");
                    break;
                case 8:
                    typeText.setVisibility(View.GONE);
                    typeText.setText("");
                    break;
                default:
                    // Clearing the label as well as hiding it keeps text from a previously bound
                    // document off this recycled row.
                    typeText.setVisibility(View.GONE);
                    typeText.setText("");
                    break;
            }

            getAdapterPosition();
            // Runs on every bind of a docType 19 row in the key-fragment list. A row scrolled out
            // and back in therefore posts again. The request carries category 2, dataType 1, the
            // link and the docId.
            if (keyFragment && document.docType == 19) {

                getAdapterPosition();
                UploadBmsDataRequest bmsDataRequest = new UploadBmsDataRequest();
                bmsDataRequest.head = FunctionUtil.getHead(mContext);
                bmsDataRequest.setCategory(2);
                bmsDataRequest.setDataType(1);
                bmsDataRequest.setLink(document.linkUrl);
                bmsDataRequest.setReferenceId(document.docId);
                // The callback parses the reply but takes no action in any of its branches, so the
                // result has no effect on the row.
                HttpsRequestUtils.postJsonWithBaseUrl(mContext, AppConfig.videoDir, bmsDataRequest, new OnHttpResultListener() {
                    @Override
                    public void onResult(int resultCode, String resultData, JSONObject raw) {
                        if (resultCode == 0) {

                            UploadBmsDataResponse uploadBmsDataResponse = JSON.parseObject(resultData, UploadBmsDataResponse.class);
                            if (uploadBmsDataResponse != null && uploadBmsDataResponse.responseStatus.ack == 0) {
                            } else if (uploadBmsDataResponse == null) {

                            } else if (1 == uploadBmsDataResponse.responseStatus.ack && 12 == uploadBmsDataResponse.responseStatus.errorcode) {

                            }
                        }
                    }
                });

            }

            // The click posts a Doc for this docId, records tracking data, and then either handles
            // docType 16 by URL or opens a screen chosen by docType.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Doc lyDocs = new Doc(document.docId.longValue());
                    // Posted on the default EventBus, so any registered subscriber gets the
                    // clicked docId.
                    EventBus.getDefault().post(lyDocs);
                    FunctionUtil.setBuriedData(mContext, 1, 1, "" + document.docId.intValue(), 16, "public");
                    // docType 16 entries log an "adDocList" item with contentType 4 and, when
                    // present, a recommendType extension. They open documentDetailUrl through
                    // FunctionUtil.handleUrl, then return before the generic logging and activity
                    // start below.
                    if (document.docType == 16) {

                        //上传数据到服务器
                        LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                        setBuriedItem.actionType = 3;
                        setBuriedItem.contentType = 4;
                        setBuriedItem.currentTime = System.currentTimeMillis();
                        setBuriedItem.targetObject = "adDocList";
                        List<String> params = new ArrayList<>();
                        params.add(document.docId.intValue() + "");
                        setBuriedItem.params = params;
                        if (document.recommendType != null) {
                            List<LYHExtensionType> extensions = new ArrayList<>();
                            LYHExtensionType lyhExtensionType = new LYHExtensionType();
                            lyhExtensionType.name = "recommendType";
                            lyhExtensionType.value = document.recommendType.intValue() + "";
                            extensions.add(lyhExtensionType);
                            setBuriedItem.extensions = extensions;
                        }
                        FunctionUtil.addItem(setBuriedItem);
                        FunctionUtil.handleUrl(document.documentDetailUrl, mContext);
                        return;
                    }

                    //上传数据到服务器
                    LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                    setBuriedItem.actionType = 3;
                    setBuriedItem.currentTime = System.currentTimeMillis();
                    setBuriedItem.targetObject = "list";
                    List<String> params = new ArrayList<>();
                    params.add(document.docId.intValue() + "");
                    setBuriedItem.params = params;
                    FunctionUtil.addItem(setBuriedItem);

                    Intent intent = null;
                    switch (document.docType) {
                        // Types 6 and 9 open LiveActivity when there is no detail URL, and
                        // LiveDetailActivity with url and title when there is one.
                        case 6://预告.直播

                            if (StringUtils.isEmpty(document.documentDetailUrl)) {
                                intent = new Intent(mContext, LiveActivity.class);
                                intent.putExtra("docId", "" + document.docId.intValue());
                                // The reported read count is one more than the stored amount, so
                                // readAmount 41 sends "42".
                                intent.putExtra("readCount", "" + (document.readAmount + 1));
                            } else {
                                intent = new Intent(mContext, LiveDetailActivity.class);
                                intent.putExtra("url", "" + document.documentDetailUrl);
                                intent.putExtra("title", "" + document.title);
                            }
                            break;
                        case 9:
                            if (StringUtils.isEmpty(document.documentDetailUrl)) {
                                intent = new Intent(mContext, LiveActivity.class);
                                intent.putExtra("docId", "" + document.docId.intValue());
                                intent.putExtra("readCount", "" + (document.readAmount + 1));
                            } else {
                                intent = new Intent(mContext, LiveDetailActivity.class);
                                intent.putExtra("url", "" + document.documentDetailUrl);
                                intent.putExtra("title", "" + document.title);
                            }
                            break;
                        case 20://PPT
                            // PPT documents pass the detail URL as loadUrl. External links (19)
                            // pass it as url to NoBottomBarWebActivity, and any other docType
                            // opens NewsActivity.
                            intent = new Intent(mContext, PPTSynopsisActivity.class);
                            intent.putExtra("loadUrl", document.documentDetailUrl);
                            break;
                        case 19://外链
                            intent = new Intent(mContext, NoBottomBarWebActivity.class);
                            intent.putExtra("url", document.documentDetailUrl);
                            break;
                        default:
                            intent = new Intent(mContext, NewsActivity.class);
                            break;
                    }
                    // These extras are added to every intent. String concatenation turns a null
                    // detail URL into the text "null" here. docId overwrites the identical value
                    // put earlier for LiveActivity.
                    intent.putExtra("docId", "" + document.docId.intValue());
                    intent.putExtra("documentDetailUrl", "" + document.documentDetailUrl);
                    if (document.recommendType != null) {
                        intent.putExtra("recommendType", "" + document.recommendType.intValue());
                    }
                    mContext.startActivity(intent);

                    // The click-side upload differs from the bind-side one only in dataType 2, and
                    // its reply is likewise ignored.
                    if (keyFragment && document.docType == 19) {

                        UploadBmsDataRequest bmsDataRequest = new UploadBmsDataRequest();
                        bmsDataRequest.head = FunctionUtil.getHead(mContext);
                        bmsDataRequest.setCategory(2);
                        bmsDataRequest.setDataType(2);
                        bmsDataRequest.setLink(document.linkUrl);
                        bmsDataRequest.setReferenceId(document.docId);
                        HttpsRequestUtils.postJsonWithBaseUrl(mContext, AppConfig.videoDir, bmsDataRequest, new OnHttpResultListener() {
                            @Override
                            public void onResult(int resultCode, String resultData, JSONObject raw) {
                                if (resultCode == 0) {

                                    UploadBmsDataResponse uploadBmsDataResponse = JSON.parseObject(resultData, UploadBmsDataResponse.class);
                                    if (uploadBmsDataResponse != null && uploadBmsDataResponse.responseStatus.ack == 0) {
                                    } else if (uploadBmsDataResponse == null) {

                                    } else if (1 == uploadBmsDataResponse.responseStatus.ack && 12 == uploadBmsDataResponse.responseStatus.errorcode) {

                                    }
                                }
                            }
                        });

                    }
                }
            });

        }
    }



    /**
     * Row for a non-conference LYHEventInfo in the special-topic layout. A click opens the subject
     * detail screen for the event.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView picImage;
        private TextView titleText;
        private TextView timeText;
        private TextView readNumText;
        private TextView commentNumText;
        private TextView tagOne;
        private TextView tagTwo;
        private TextView recommendText;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            picImage = (ImageView) itemView.findViewById(R.id.im_pic);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            readNumText = (TextView) itemView.findViewById(R.id.tv_read_num);
            commentNumText = (TextView) itemView.findViewById(R.id.tv_comment_num);
            tagOne = (TextView) itemView.findViewById(R.id.tv_tag1);
            tagTwo = (TextView) itemView.findViewById(R.id.tv_tag2);
            recommendText = (TextView) itemView.findViewById(R.id.tv_recommend);
        }

        /**
         * Fills the row from the event. Both image branches load picurl the same way, whatever its
         * length.
         */
        private void bindEvent(final LYHEventInfo event) {
            if (event.picurl == null || event.picurl.length() <= 10) {
                Glide.with(mContext).load(event.picurl).into(picImage);
            } else {
                Glide.with(mContext).load(event.picurl).into(picImage);
            }
            // Concatenating with "" shows a null title as the text "null" instead of throwing.
            titleText.setText("" + event.title);
            // readCount and commentCount are unboxed through intValue, so both must be present.
            // For example, 8 reads and 2 comments show "阅8" and "评2".
            readNumText.setText("阅" + event.readCount.intValue());
            commentNumText.setText("评" + event.commentCount.intValue());
            if (event.channelList == null || event.channelList.size() <= 0 || StringUtils.isEmpty(event.channelList.get(0).name)) {
                tagOne.setText("");
                tagOne.setVisibility(View.GONE);
            } else {
                tagOne.setText(event.channelList.get(0).name);
                tagOne.setVisibility(View.VISIBLE);
            }
            if (event.channelList == null || event.channelList.size() <= 0 || StringUtils.isEmpty(event.channelList.get(0).name)) {
                tagOne.setText("");
                tagOne.setVisibility(View.GONE);
            } else {
                tagOne.setText(event.channelList.get(0).name);
                tagOne.setVisibility(View.VISIBLE);
            }
            if (event != null) {
                // updateTime is converted from seconds to milliseconds before formatting, as for
                // documents.
                String dateText = TimeUtil.translateDate(Long.valueOf(event.updateTime * 1000L));
                timeText.setText("" + dateText);
            } else {
                timeText.setText("");
            }
            // isTop 1 shows a red "推荐" badge, but the badge is hidden again after this block
            // either way.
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
            // Passes eventId, title and picurl as strings. A null title or picurl arrives as
            // "null".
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
     * Controls only the docType 19 upload requests in ArticleListAdapterViewHolder. Call it before
     * rows are bound, so that rows already on screen also send.
     */
    public void isSetKeyFragmentAdapter(boolean result) {
        keyFragment = result;
    }

    /**
     * Row for an event whose eventType is 1. It matches ViewHolder but also sets a type label and
     * opens the conference screen.
     */
    protected class ConferenceFirstTabHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView picImage;
        private TextView titleText;
        private TextView typeText;
        private TextView timeText;
        private TextView readNumText;
        private TextView commentNumText;
        private TextView tagOne;
        private TextView tagTwo;
        private TextView recommendText;

        public ConferenceFirstTabHolder(View view) {
            super(view);

            rootView = view;
            picImage = (ImageView) view.findViewById(R.id.im_pic);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            typeText = (TextView) view.findViewById(R.id.tv_type);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            readNumText = (TextView) view.findViewById(R.id.tv_read_num);
            commentNumText = (TextView) view.findViewById(R.id.tv_comment_num);
            tagOne = (TextView) view.findViewById(R.id.tv_tag1);
            tagTwo = (TextView) view.findViewById(R.id.tv_tag2);
            recommendText = (TextView) view.findViewById(R.id.tv_recommend);
        }

        private void bindEvent(final LYHEventInfo event) {
            // The label is fixed to "会议" for every conference row.
            typeText.setText("会议");
            if (event.picurl == null || event.picurl.length() <= 10) {
                Glide.with(mContext).load(event.picurl).into(picImage);
            } else {
                Glide.with(mContext).load(event.picurl).into(picImage);
            }
            titleText.setText("" + event.title);
            readNumText.setText("阅" + event.readCount.intValue());
            commentNumText.setText("评" + event.commentCount.intValue());
            if (event.channelList == null || event.channelList.size() <= 0 || StringUtils.isEmpty(event.channelList.get(0).name)) {
                tagOne.setText("");
                tagOne.setVisibility(View.GONE);
            } else {
                tagOne.setText(event.channelList.get(0).name);
                tagOne.setVisibility(View.VISIBLE);
            }
            if (event.channelList == null || event.channelList.size() <= 0 || StringUtils.isEmpty(event.channelList.get(0).name)) {
                tagOne.setText("");
                tagOne.setVisibility(View.GONE);
            } else {
                tagOne.setText(event.channelList.get(0).name);
                tagOne.setVisibility(View.VISIBLE);
            }
            if (event != null) {
                String dateText = TimeUtil.translateDate(Long.valueOf(event.updateTime * 1000L));
                timeText.setText("" + dateText);
            } else {
                timeText.setText("");
            }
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
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ConferenceDetailTabActivity.class);
                    // Passes eventId itself rather than a string, unlike the subject row's extras.
                    intent.putExtra("id", event.eventId);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Question-and-answer block. It shows the block's todaysDiscuss question and gates both of its
     * clicks on the stored user profile.
     */
    protected class QuestionHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private TextView descText;
        private TextView titleText;
        private Button discussButton;
        private TextView numText;
        ImageView typeImage;

        public QuestionHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            discussButton = (Button) itemView.findViewById(R.id.btn_discuss);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            typeImage = (ImageView) itemView.findViewById(R.id.im_type);
        }

        /**
         * The title and answer count come from bean.todaysDiscuss, which must be non-null along
         * with its basicInfo and answerCount.
         */
        public void bindData(final LYHFuncBlockGroup bean) {
            Glide.with(mContext).load(R.drawable.ic_tab_question_checked).into(typeImage);
            nameText.setText("问答");
            moreText.setText("更多回答");

            // The "more" click sends users to certification unless versionCode is 1 and a profile
            // is stored. userType 1 at level 2 calls jumpToTab(2), which requires mContext to be a
            // NaviActivity. userType 1 at any other level logs a qaBlock item and goes to
            // certification.
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LYHGetUserInfoResponse userData = MyPreference.getUserData();
                    if (AppConfig.versionCode==1&&userData!=null) {
                        if (userData.userType == 1 && userData.basic.level != 2) {
                            LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                            setBuriedItem.actionType = 3;
                            setBuriedItem.currentTime = System.currentTimeMillis();
                            setBuriedItem.targetObject = "qaBlock";
                            List<String> params = new ArrayList<>();
                            setBuriedItem.params = params;
                            setBuriedItem.contentType = 5;
                            FunctionUtil.addItem(setBuriedItem);
                            Intent intent = new Intent(mContext, CertificationHintActivity.class);
                            mContext.startActivity(intent);
                        } else if (userData.userType == 1 && userData.basic.level == 2) {
                            ((NaviActivity) mContext).jumpToTab(2);
                        } else {
                            // For users who are not userType 1, level 2 shows a doctors-only toast
                            // and level 4 shows an under-review toast, and both stop there. Other
                            // levels go to certification without logging.
                            if (userData.basic.level == 2) {
                                ToastUtils2.show(mContext.getApplicationContext(), "此功能仅对医生开放");
                                return;
                            }
                            if (userData.basic.level == 4) {
                                ToastUtils2.show(mContext.getApplicationContext(), "正在审核中");
                                return;
                            }
                            Intent intent = new Intent(mContext, CertificationHintActivity.class);
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, CertificationHintActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            // Captured as final so the discuss click below opens the question that was shown when
            // the row was bound.
            final LYHQuestionInfo questionInfo = bean.todaysDiscuss;
            titleText.setText(questionInfo.basicInfo.questionTitle);
            numText.setText(questionInfo.answerCount.intValue() + "人正在讨论");
            // Same gating as the "more" click. This time userType 1 at level 2 opens the question
            // itself, and other userTypes log a contentType 5 item before going to certification.
            discussButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LYHGetUserInfoResponse userData = MyPreference.getUserData();
                    if (AppConfig.versionCode==1&&userData!=null) {
                        if (userData.userType == 1 && userData.basic.level != 2) {
                            LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                            setBuriedItem.actionType = 3;
                            setBuriedItem.currentTime = System.currentTimeMillis();
                            setBuriedItem.targetObject = "qaBlock";
                            List<String> params = new ArrayList<>();
                            setBuriedItem.params = params;
                            setBuriedItem.contentType = 5;
                            FunctionUtil.addItem(setBuriedItem);
                            Intent intent = new Intent(mContext, CertificationHintActivity.class);
                            mContext.startActivity(intent);
                        } else if (userData.userType == 1 && userData.basic.level == 2) {
                            Intent intent;
                            // isPatientRecord 1 opens CaseDetailActivity; any other value opens
                            // NewQuestionActivity. Both receive the questionId as the "id" extra.
                            if (questionInfo.basicInfo.isPatientRecord.intValue() == 1) {
                                intent = new Intent(mContext, CaseDetailActivity.class);
                            } else {
                                intent = new Intent(mContext, NewQuestionActivity.class);
                            }
                            LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                            setBuriedItem.actionType = 3;
                            setBuriedItem.currentTime = System.currentTimeMillis();
                            setBuriedItem.targetObject = "qaBlock";
                            // contentType 1 with the questionId as the parameter distinguishes
                            // opening a question from the contentType 5 certification redirects.
                            setBuriedItem.contentType = 1;
                            List<String> params = new ArrayList<>();
                            params.add("" + questionInfo.basicInfo.questionId.intValue());
                            setBuriedItem.params = params;
                            FunctionUtil.addItem(setBuriedItem);
                            intent.putExtra("id", "" + questionInfo.basicInfo.questionId.intValue());
                            mContext.startActivity(intent);
                        } else {
                            if (userData.basic.level == 2) {
                                ToastUtils2.show(mContext.getApplicationContext(), "此功能仅对医生开放");
                                return;
                            }
                            if (userData.basic.level == 4) {
                                ToastUtils2.show(mContext.getApplicationContext(), "正在审核中");
                                return;
                            }
                            LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                            setBuriedItem.actionType = 3;
                            setBuriedItem.currentTime = System.currentTimeMillis();
                            setBuriedItem.targetObject = "qaBlock";
                            List<String> params = new ArrayList<>();
                            setBuriedItem.params = params;
                            setBuriedItem.contentType = 5;
                            FunctionUtil.addItem(setBuriedItem);
                            Intent intent = new Intent(mContext, CertificationHintActivity.class);
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, CertificationHintActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Open-class block. It shows the block's documents in a nested horizontal RecyclerView, with a
     * "more" link to ClassAllActivity.
     */
    protected class ClassHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private RecyclerView recyclerView;
        KeyClassAdapter adapter;
        private List<LYHDocumentItem> documents;
        ImageView typeImage;

        public ClassHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeImage = (ImageView) itemView.findViewById(R.id.im_type);
            // The layout manager and inner adapter are made once per holder. Binding only refills
            // documents, so recycling this row does not rebuild the nested list.
            final LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            documents = new ArrayList<>();
            // bindData refills this list in place and then notifies. That works only while
            // KeyClassAdapter reads the same list object it was given here.
            adapter = new KeyClassAdapter((ArrayList) documents, mContext);
            recyclerView.setAdapter(adapter);
        }

        public void bindData(final LYHFuncBlockGroup bean) {
            // Clearing first keeps documents from a previously bound block out of this recycled
            // row.
            documents.clear();
            documents.addAll(bean.documents);
            // A blank trailing item is appended, so the inner list holds one more entry than the
            // block has documents. For example, 3 documents become 4 entries.
            documents.add(new LYHDocumentItem());//尾部多添加一个进行设置
            adapter.notifyDataSetChanged();
            nameText.setText("公开课");
            moreText.setText("更多公开课");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassAllActivity.class);
                    mContext.startActivity(intent);
                }
            });
            Glide.with(mContext).load(R.drawable.ic_key_class).into(typeImage);
        }
    }

    /**
     * Case block. It is built like ClassHolder but uses KeyCaseClassAdapter and links to
     * AllCaseActivity.
     */
    protected class CaseHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private RecyclerView recyclerView;
        KeyCaseClassAdapter adapter;
        private List<LYHDocumentItem> documents;
        ImageView typeImage;

        public CaseHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeImage = (ImageView) itemView.findViewById(R.id.im_type);
            final LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            documents = new ArrayList<>();
            adapter = new KeyCaseClassAdapter((ArrayList) documents, mContext);
            recyclerView.setAdapter(adapter);
        }

        public void bindData(final LYHFuncBlockGroup bean) {
            documents.clear();
            documents.addAll(bean.documents);
            documents.add(new LYHDocumentItem());
            adapter.notifyDataSetChanged();
            nameText.setText("病例");
            moreText.setText("更多病例");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AllCaseActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Loads the icon through the application context rather than mContext, unlike the
            // other blocks.
            Glide.with(mContext.getApplicationContext()).load(R.drawable.ic_key_case).into(typeImage);
        }
    }

    /**
     * Subject block. It fills a KeyEventAdapter from the group's events instead of its documents.
     */
    protected class SubjectHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private RecyclerView recyclerView;
        KeyEventAdapter adapter;
        private List events;
        ImageView typeImage;

        public SubjectHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeImage = (ImageView) itemView.findViewById(R.id.im_type);
            final LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            events = new ArrayList<>();
            adapter = new KeyEventAdapter((ArrayList) events, mContext);
            recyclerView.setAdapter(adapter);
        }

        public void bindData(final LYHFuncBlockGroup bean) {
            nameText.setText("专题");
            moreText.setText("更多专题");
            Glide.with(mContext).load(R.drawable.ic_key_subject).into(typeImage);
            events.clear();
            events.addAll(bean.events);
            // A blank LYHEventInfo is appended, so the inner list shows one entry more than
            // bean.events holds.
            events.add(new LYHEventInfo());
            adapter.notifyDataSetChanged();
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AllSubjectsActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Column block. The constructor hides the cancel icon, so its dialog listener only fires if
     * the icon is shown elsewhere.
     */
    protected class ColumnHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private RecyclerView recyclerView;
        ItemColumnKeyAdapter adapter;
        private List<LYHDocumentItem> documents;
        ImageView typeImage;
        private ImageView cancelImage;

        public ColumnHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeImage = (ImageView) itemView.findViewById(R.id.im_type);
            cancelImage = (ImageView) itemView.findViewById(R.id.im_cancel);
            moreText.setVisibility(View.VISIBLE);
            cancelImage.setVisibility(View.GONE);
            final LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            documents = new ArrayList<>();
            // ItemColumnKeyAdapter takes the context first and receives the documents list
            // directly, and bindData refills that list in place.
            adapter = new ItemColumnKeyAdapter(mContext, documents);
            recyclerView.setAdapter(adapter);
        }

        public void bindData(final LYHFuncBlockGroup bean) {
            nameText.setText("专栏");
            moreText.setText("更多专栏");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AllColumnsActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // The dialog has only the dialog_close_column layout. No button handlers are attached
            // here.
            cancelImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog msgDialog = new AlertDialog.Builder(mContext).
                            setView(R.layout.dialog_close_column)
                            .create();
                    msgDialog.show();
                }
            });
            Glide.with(mContext).load(R.drawable.ic_key_column).into(typeImage);
            documents.clear();
            documents.addAll(bean.documents);
            documents.add(new LYHDocumentItem());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Live-and-preview block. It is bound from a whole LYHGetDocumentListResponse, not from a
     * block group.
     */
    protected class LiveBroadCastHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private RecyclerView recyclerView;
        ItemNewLiveAdapter adapter;
        private List<LYHDocumentItem> documents;
        ImageView typeImage;
        private ImageView cancelImage;

        public LiveBroadCastHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_news);
            typeImage = (ImageView) itemView.findViewById(R.id.im_type);
            cancelImage = (ImageView) itemView.findViewById(R.id.im_cancel);
            moreText.setVisibility(View.VISIBLE);
            cancelImage.setVisibility(View.GONE);
            final LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            documents = new ArrayList<>();
            adapter = new ItemNewLiveAdapter(mContext, documents);
            recyclerView.setAdapter(adapter);
        }

        public void bindData(final LYHGetDocumentListResponse document) {
            nameText.setText("直播.预告");
            moreText.setText("查看更多");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses ClassAllActivity with allLive "1" and the section title, rather than
                    // opening a screen of its own.
                    Intent intent = new Intent(mContext, ClassAllActivity.class);
                    intent.putExtra("allLive", "1");
                    intent.putExtra("title", "直播.预告");
                    mContext.startActivity(intent);
                }
            });
            cancelImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog msgDialog = new AlertDialog.Builder(mContext).
                            setView(R.layout.dialog_close_column)
                            .create();
                    msgDialog.show();
                }
            });
            // Set directly on the view, without Glide, unlike the other block icons.
            typeImage.setImageResource(R.drawable.ic_class_live);
            documents.clear();
            // Only the first entry of docGroups is shown, so the response must have at least one
            // group. A blank item is again appended at the end.
            documents.addAll(document.docGroups.get(0).documents);
            documents.add(new LYHDocumentItem());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Tools block with four fixed tiles. Their clicks are set once in the constructor because they
     * do not depend on the bound data.
     */
    protected class ToolHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private List toolList;
        private String text;
        ItemToolAdapter toolAdapter;
        ImageView typeImage;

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
            typeImage = (ImageView) itemView.findViewById(R.id.im_type);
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
                    // Posts a NumberOnlyBean with param 2 on the default EventBus instead of
                    // starting a screen, so the effect depends on whichever subscriber handles it.
                    NumberOnlyBean bean = new NumberOnlyBean();
                    bean.param = 2;
                    EventBus.getDefault().post(bean);
                }
            });
            tnmLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Builds a client-config request with the standard header. It is sent as JSON
                    // to requestUrl plus the request's own path.
                    LYHGetClientConfigRequest request = new LYHGetClientConfigRequest();
                    request.head = FunctionUtil.getHead(mContext);

                    OkHttpUtils
                            .postString()
                            .mediaType(MediaType.parse("application/json"))
                            .url(AppConfig.requestUrl + request.path)
                            .content(JSON.toJSONString(request))
                            .build()
                            .execute(new StringCallback() {
                                // A failed request is ignored, so the tile does nothing in that
                                // case.
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                }

                                @Override
                                public void onResponse(String response, int id) {

                                    // 生成相应的Java对象
                                    LYHGetClientConfigResponse lyhGetClientConfigResponse = JSON.parseObject(response, LYHGetClientConfigResponse.class);

                                    // Requires ack 0 and a non-empty items list. responseStatus
                                    // and items must both be present, or the check itself throws.
                                    if (lyhGetClientConfigResponse != null && lyhGetClientConfigResponse.responseStatus.ack == 0
                                            && lyhGetClientConfigResponse.items.size() > 0) {
                                        // 取第一个TNM配置项的链接
                                        for (LYHClientConfigItem item : lyhGetClientConfigResponse.items) {
                                            // Scans the config items in order for type 55 and
                                            // opens its vstr URL in FindWebActivity with a "TNM分期"
                                            // title.
                                            if (item.type.intValue() == 55) {
                                                String url = item.vstr;
                                                if (!TextUtils.isEmpty(url)) {
                                                    Intent intent = new Intent(mContext, FindWebActivity.class);
                                                    intent.putExtra("title", "TNM分期");
                                                    intent.putExtra("tool", "");
                                                    intent.putExtra("url", "" + url);
                                                    mContext.startActivity(intent);
                                                }

                                                // Stops at the first type 55 item even when its URL
                                                // is empty, so a later item of the same type is
                                                // never tried.
                                                break;
                                            }
                                        }
                                    }
                                }
                            });
                }
            });
            calculatorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a fixed URL in FindWebActivity, with no title extra.
                    Intent intent = new Intent(mContext, FindWebActivity.class);
                    intent.putExtra("url", "http://doctor.example/#/clinicalRecruitment");
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * Sets only the heading, icon and "more" link; the tiles stay as the constructor set them.
         * The "more" click calls jumpToTab(1), which requires mContext to be a NaviActivity.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            Glide.with(mContext).load(R.drawable.ic_tab_tool_checked).into(typeImage);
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

}
