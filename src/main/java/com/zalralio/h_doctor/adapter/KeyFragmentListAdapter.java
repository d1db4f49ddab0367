/*
 * Renders a mixed feed from one untyped list: documents in four layouts chosen by their pictures,
 * event cards, horizontally scrolling section blocks, a question block, a live block, an optional
 * header row and an externally supplied tool view. getItemViewType maps each entry's runtime
 * class, and a group's type field, to a view-type constant. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the entry and passes it to that holder's bindData. A
 * non-null header takes adapter position 0, so adapter positions and list indices differ by one.
 * In keyFragmentMode, docType 19 documents are tracked on bind and on click, and clicks publish
 * EventBus events before navigating.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.Constant.NormalConstant;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.DocRecommendItemBean;
import com.zalralio.h_doctor.bean.NumberOnlyBean;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.db.userDb.DocsDao;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHColumnistInfo;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHFuncBlockGroup;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.models.LYHSetUserColumnistRequest;
import com.zalralio.h_doctor.models.LYHSetUserColumnistResponse;
import com.zalralio.h_doctor.models.UploadBmsDataRequest;
import com.zalralio.h_doctor.models.UploadBmsDataResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.ChemotherapyIndexActivity;
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.ConferenceDetailTabActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.QuestionAndAnswerActivity;
import com.zalralio.h_doctor.ui.newui.AllCaseActivity;
import com.zalralio.h_doctor.ui.newui.AllColumnsActivity;
import com.zalralio.h_doctor.ui.newui.CertificationHintActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.ui.newui.FindWebActivity;
import com.zalralio.h_doctor.ui.newui.SubjectDetailActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.ListItemRelateUtil;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.TimeUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.CircleImageIconView;
import com.zalralio.h_doctor.view.DragShapeView;
import com.zalralio.h_doctor.view.HorizontalRcyView;
import com.flyco.tablayout.CommonTabLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class KeyFragmentListAdapter extends  RecyclerView.Adapter{
    /**
     * Starts false and is changed only through isSetKeyFragmentAdapter. While it is false, no bind
     * or click sends an UploadBmsDataRequest, and onDocumentClicked never posts the
     * DocRecommendItemBean insert request.
     */
    private boolean keyFragmentMode;//是否Key Fragment 的列表模式,在这个模式下才会做YJB的埋点

    /**
     * Negative so it cannot clash with the positive content types. getItemViewType returns it only
     * for adapter position 0, and only while headerView is non-null.
     */
    public static final int TYPE_WITH_LIST_HEAD = -2;
    /**
     * Types 1 to 4 are the document layouts. getItemViewType chooses among them from an
     * LYHDocumentItem's picture fields, and type 4 is also used for every LYHEventInfo entry.
     */
    public static final int TYPE_NO_PIC = 1;
    public static final int TYPE_RIGHT_PIC = 2;
    public static final int TYPE_BOTTOM_THREE_PIC = 3;
    public static final int TYPE_BOTTOM_BIG_PIC = 4;
    /**
     * Section types 101 to 106 come from LYHFuncBlockGroup.type in getItemViewType. Type 107 is
     * chosen by entry class instead: any LYHGetDocumentListResponse in the list becomes a
     * live-broadcast row.
     */
    public static final int TYPE_SECTION_COLUMN = 101;//专栏
    public static final int TYPE_SECTION_SUBJECT = 102;//专题
    public static final int TYPE_SECTION_CLASS = 103;//公开课
    public static final int TYPE_SECTION_CASE = 104;//病例
    public static final int TYPE_SECTION_QUESTION = 105;//问答
    public static final int TYPE_SECTION_TOOL = 106;//实用工具
    public static final int TYPE_SECTION_LIVE_BROADCAST = 107;//直播

    public List<Integer> YJBDataList = new ArrayList<>();

    /**
     * When non-null, this view fills adapter position 0 and list entry i is shown at position i +
     * 1. setHeaderView, getItemCount, getRealPosition, remove, clear and onDocumentClicked all
     * apply this one-row offset.
     */
    private View headerView;
    LayoutInflater inflater;
    /**
     * A single field shared by every holder. Each bind overwrites it with the read-history lookup
     * for the document being bound, so between binds it holds whatever the most recent lookup
     * found.
     */
    Doc viewedDoc;

    /**
     * Scratch fields for onCreateViewHolder. Each case overwrites both of them, and currentHolder
     * is what that method returns after the switch.
     */
    private View inflatedItemView;
    private RecyclerView.ViewHolder currentHolder;

    /**
     * Corner radius passed to every rounded-image load in the document holders.
     */
    private int imageRadius = NormalConstant.KeyFragmentList_ItemImgRadius;
    /**
     * Elements are LYHDocumentItem, LYHEventInfo, LYHFuncBlockGroup or LYHGetDocumentListResponse,
     * and getItemViewType casts any other class to LYHDocumentItem. The constructor stores the
     * caller's list reference as it is, so remove and clear change the caller's list too.
     */
    public ArrayList list;
    public Context mContext;

    /**
     * Set through setToolInsertView. A TYPE_SECTION_TOOL row wraps this exact view, so it must be
     * set before such a row is created.
     */
    private View toolInsertView;//插入的工具头

    private LinearLayout.LayoutParams gridItemParams;//首页列表3张图片,每张图的参数
    private LinearLayout.LayoutParams gridItemMarginParams;//首页列表3张图片时,右边两张图的参数,多一个Left margin
    private final int fullWidth;//单列模式下的宽度
    private LinearLayout.LayoutParams fullWidthParams;//全宽度和一半高度的参数,给专题和普通文章的图片用

    //store if column has been showned in
    public HashMap<Integer, String> columnShowedList = new HashMap<Integer, String>();

    /**
     * Works out every picture size once, from the screen width, and reuses the LayoutParams
     * objects for all rows.
     */
    public KeyFragmentListAdapter(ArrayList list, Context context){
        this.list = list;
        mContext = context;
        inflater = LayoutInflater.from(mContext);

        // Three equal cells across the content width: subtract 30dp of padding and the 10dp taken
        // by two 5dp gaps, then divide by 3. On a 1080px screen where 30dp is 90px and 10dp is
        // 30px: (1080 - 90 - 30) / 3 = 320px wide, and 320 * 81 / 112 = 231px tall after integer
        // division.
        int width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 30) - DisplayUtils.dip2px(context, 10)) / 3;//屏幕宽度-整体Padding-按钮之间的Margin
        int itemWidth = width;
        int itemHeight = width * 81 / 112;//item size = 112 * 81
        gridItemParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        gridItemMarginParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        // Only the second and third of the three pictures get this 5dp left margin, which makes up
        // the 10dp subtracted above. The right-picture layout uses gridItemParams, so its picture
        // matches one grid cell.
        gridItemMarginParams.setMargins(DisplayUtils.dip2px(mContext,5), 0, 0, 0);

        // With the same 1080px example, fullWidth is 990px and halfItemHeight is 495px, giving a
        // 2:1 box for big-picture and event cards.
        fullWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 30);
        int halfItemHeight = fullWidth / 2;
        fullWidthParams = new LinearLayout.LayoutParams(fullWidth, halfItemHeight);
    }

    /**
     * A non-null view is stored and announced as an insertion at position 0. Null removes an
     * existing header and announces removal at 0. Null while no header is set changes nothing.
     */
    public void setHeaderView(View headerView){
        if (headerView != null) {
            this.headerView = headerView;
            notifyItemInserted(0);
        } else if (this.headerView != null) {
            this.headerView = null;
            notifyItemRemoved(0);
        }
    }
    public View getHeaderView(){
        return headerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // The header holder is built only while headerView is set. Without a header, position 0 is
        // never given TYPE_WITH_LIST_HEAD, so this branch is not reached.
        if (headerView != null && viewType == TYPE_WITH_LIST_HEAD) {
            return new HeaderViewHolder(headerView);
        }else {
            // Types 1 to 4 each inflate their own document layout. The column, subject, live,
            // class and case sections share the key_type layout, and the question block uses
            // item_question_discuss.
            switch (viewType) {
                case TYPE_NO_PIC://一般文章
                    inflatedItemView = inflater.inflate(R.layout.item_keynormal_list_no_pic, parent, false);
                    currentHolder = new ItemNoPicViewHolder(inflatedItemView);
                    break;
                case TYPE_RIGHT_PIC://一般文章
                    inflatedItemView = inflater.inflate(R.layout.item_keynormal_list_right_pic, parent, false);
                    currentHolder = new ItemRightPicViewHolder(inflatedItemView);
                    break;
                case TYPE_BOTTOM_THREE_PIC://一般文章
                    inflatedItemView = inflater.inflate(R.layout.item_keynormal_list_bottom_three_pic, parent, false);
                    currentHolder = new ItemBottomThreePicViewHolder(inflatedItemView);
                    break;
                case TYPE_BOTTOM_BIG_PIC:
                    inflatedItemView = inflater.inflate(R.layout.item_keynormal_list_bottom_big_pic, parent, false);
                    currentHolder = new ItemBottomBigPicViewHolder(inflatedItemView);
                    break;

                case TYPE_SECTION_COLUMN:
                    inflatedItemView = inflater.inflate(R.layout.key_type, parent, false);
                    currentHolder = new ColumnHolder(inflatedItemView);
                    break;
                case TYPE_SECTION_SUBJECT:
                    inflatedItemView = inflater.inflate(R.layout.key_type, parent, false);
                    currentHolder = new SubjectHolder(inflatedItemView);
                    break;
                case TYPE_SECTION_LIVE_BROADCAST:// 直播
                    inflatedItemView = inflater.inflate(R.layout.key_type, parent, false);
                    currentHolder = new LiveBroadCastHolder(inflatedItemView);

                    break;
                case TYPE_SECTION_CLASS:
                    inflatedItemView = inflater.inflate(R.layout.key_type, parent, false);
                    currentHolder = new ClassHolder(inflatedItemView);
                    break;
                case TYPE_SECTION_CASE:
                    inflatedItemView = inflater.inflate(R.layout.key_type, parent, false);
                    currentHolder = new CaseHolder(inflatedItemView);
                    break;
                case TYPE_SECTION_QUESTION:
                    inflatedItemView = inflater.inflate(R.layout.item_question_discuss, parent, false);
                    currentHolder = new QuestionHolder(inflatedItemView);
                    break;
                case TYPE_SECTION_TOOL:
                    // Returns at once with a holder around the externally set toolInsertView
                    // rather than inflating a layout. onBindViewHolder has no case for this type,
                    // so the row shows whatever the host placed in that view.
                    return new ToolInsertViewHolder(toolInsertView);
            }
            return currentHolder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // With an empty list nothing is bound, including the header row. A header row would not be
        // bound here anyway, because its content is the static headerView.
        if (list.size() < 1) {
            return;
        }
        int type = getItemViewType(position);
        if (type != TYPE_WITH_LIST_HEAD) {
            // Converts the adapter position to a list index. With a header, position 3 reads
            // list.get(2); without one it reads list.get(3).
            int realPosition = headerView == null ? position : position - 1;
            switch (type) {
                case TYPE_NO_PIC:
                    ((ItemNoPicViewHolder) holder).bindData((LYHDocumentItem) list.get(realPosition));
                    break;
                case TYPE_RIGHT_PIC:
                    ((ItemRightPicViewHolder) holder).bindData((LYHDocumentItem) list.get(realPosition));
                    break;
                case TYPE_BOTTOM_THREE_PIC:
                    ((ItemBottomThreePicViewHolder) holder).bindData((LYHDocumentItem) list.get(realPosition));
                    break;
                case TYPE_BOTTOM_BIG_PIC:
                    ((ItemBottomBigPicViewHolder) holder).bindData(list.get(realPosition));
                    break;
                case TYPE_SECTION_COLUMN:
                    ((ColumnHolder) holder).bindData(((LYHFuncBlockGroup) list.get(realPosition)));
                    break;
                case TYPE_SECTION_SUBJECT:
                    ((SubjectHolder) holder).bindData(((LYHFuncBlockGroup) list.get(realPosition)));
                    break;
                case TYPE_SECTION_LIVE_BROADCAST:
                    ((LiveBroadCastHolder) holder).bindData((LYHGetDocumentListResponse) list.get(realPosition));
                    break;
                case TYPE_SECTION_CLASS:
                    ((ClassHolder) holder).bindData(((LYHFuncBlockGroup) list.get(realPosition)));
                    break;
                case TYPE_SECTION_CASE:
                    ((CaseHolder) holder).bindData(((LYHFuncBlockGroup) list.get(realPosition)));
                    break;
                case TYPE_SECTION_QUESTION:
                    ((QuestionHolder) holder).bindData(((LYHFuncBlockGroup) list.get(realPosition)));
                    break;
            }
        }

    }

    //右图
    public class ItemRightPicViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        TextView typeTipText;
        TextView titleText;
        TextView timeText;
        RelativeLayout picLayout;
        ImageView picImage;
        ImageView videoPlayIcon;
        TextView tag1Text;
        TextView tag2Text;

        TextView commentNumText;// 评论数量

        LinearLayout columnLayout;
        CircleImageIconView columnHeadIcon;
        TextView columnTitleText;
        TextView columnDescText;
        TextView columnFocusText;

        private boolean isFollowed;

        public ItemRightPicViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            typeTipText = (TextView) itemRoot.findViewById(R.id.tv_type_tip);
            titleText = (TextView) itemRoot.findViewById(R.id.item_title);
            timeText = (TextView) itemRoot.findViewById(R.id.collect_time);
            picLayout = (RelativeLayout) itemRoot.findViewById(R.id.rl_pic);
            picImage = (ImageView) itemRoot.findViewById(R.id.imageview);
            videoPlayIcon = (ImageView) itemRoot.findViewById(R.id.iv_video_play);

            tag1Text = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2Text = (TextView) itemView.findViewById(R.id.tv_tag2);
            commentNumText = (TextView) itemRoot.findViewById(R.id.tv_comment_num);

            columnLayout = (LinearLayout) itemRoot.findViewById(R.id.ll_column_sec);
            columnHeadIcon = (CircleImageIconView) itemRoot.findViewById(R.id.iv_column_head);
            columnTitleText = (TextView) itemRoot.findViewById(R.id.tv_column_title);
            columnDescText = (TextView) itemRoot.findViewById(R.id.tv_column_desc);
            columnFocusText = (TextView) itemRoot.findViewById(R.id.tv_column_focus);
        }

        /**
         * Resets shared views first because holders are recycled. Hiding the column strip and
         * clearing the follow button's tag means a follow reply still in flight for an earlier
         * columnist no longer matches the tag, so it leaves this row's button alone.
         */
        public void bindData(final LYHDocumentItem document) {

            columnLayout.setVisibility(View.GONE);
            columnFocusText.setTag(null);
            typeTipText.setVisibility(View.GONE);
            videoPlayIcon.setVisibility(View.GONE);

            // Only the first columnist is used, even when the list holds more.
            final List<LYHColumnistInfo> columnists = document.columnists;
            // The strip shows when all of these hold: the first columnist and its ID are non-null,
            // this row's list index is below 16, and the ID is either unrecorded or recorded with
            // this document's title. Example: documents A at index 2 and B at index 5 both list
            // columnist 7. Binding A records 7 -> A.title, so B's title does not match and B shows
            // no strip.
            if (columnists != null
                    && columnists.size() > 0
                    && getRealPosition(ItemRightPicViewHolder.this) < 16
                    && columnists.get(0) != null
                    && columnists.get(0).ID != null//check if it is necessary to display the column area
                    && (!columnShowedList.containsKey(columnists.get(0).ID) || TextUtils.equals(columnShowedList.get(columnists.get(0).ID), document.title))) {
                columnLayout.setVisibility(View.VISIBLE);

                final LYHColumnistInfo columnist = columnists.get(0);
                columnShowedList.put(columnist.ID, document.title);// the global variable storing if the column has been showned and the title associated with the first column
                // isFollowed belongs to the holder and is overwritten on each bind.
                // toggleColumnFollow reads it to choose the request value and sets it to the
                // requested state only after a successful reply.
                isFollowed = columnist.isFollow == 1;
                // Tags the button with the columnist object. toggleColumnFollow compares this tag
                // by reference when its reply arrives, to tell whether the button still belongs to
                // the same binding.
                columnFocusText.setTag(columnist);

                // A missing picurl still goes through the loader, with an empty URL and the
                // glide_bg error drawable.
                if (columnist != null && columnist.picurl != null) {
                    ImageUtils.loadPicUrlNormalWithErrorBg(mContext, columnist.picurl, columnHeadIcon, R.drawable.glide_bg);
                } else {
                    ImageUtils.loadPicUrlNormalWithErrorBg(mContext, "", columnHeadIcon, R.drawable.glide_bg);
                }

                // The icon, title and description all open the same columnist detail screen. The
                // listeners are set again on every bind so they capture the current columnist.
                columnHeadIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openColumnDetail(columnist);
                    }
                });
                columnTitleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openColumnDetail(columnist);
                    }
                });
                columnDescText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openColumnDetail(columnist);
                    }
                });

                // String concatenation turns a null name or description into the text "null"
                // rather than throwing.
                columnTitleText.setText("" + columnist.name);
                columnDescText.setText("" + columnist.describtion);

                // A followed columnist hides the button entirely. After a successful follow
                // through toggleColumnFollow, the button instead stays visible with the grey
                // followed text until the next bind hides it.
                if (isFollowed) {

                    columnFocusText.setVisibility(View.GONE);

                } else {

                    columnFocusText.setText("关注");
                    columnFocusText.setTextColor(mContext.getResources().getColor(R.color.red));
                    columnFocusText.setSelected(true);
                    columnFocusText.setVisibility(View.VISIBLE);

                }

                columnFocusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleColumnFollow(columnist, columnFocusText);
                    }
                });
            }

            // docType 6 and 9 pick their badge from videoStatus: 1 gives the preview badge and 2
            // the live badge, both with a title indented to sit beside the badge, while 3 gives no
            // badge. Both docTypes also show the play icon.
            switch (document.docType){
                case 6:
                case 9:
                    switch (document.videoStatus) {
                        case 1:
                            typeTipText.setText("预告");
                            typeTipText.setBackgroundResource(R.drawable.bg_keylist_openclass_foreshow);
                            typeTipText.setVisibility(View.VISIBLE);
                            // buildLeadingMarginText indents the title's first line by the badge's
                            // estimated width, so the badge drawn over the text does not cover it.
                            titleText.setText(buildLeadingMarginText("预告", document.title));
                            break;
                        case 2:
                            typeTipText.setText("直播中");
                            typeTipText.setBackgroundResource(R.drawable.bg_keylist_openclass_live);
                            typeTipText.setVisibility(View.VISIBLE);
                            titleText.setText(buildLeadingMarginText("直播中", document.title));
                            break;
                        case 3:
                            typeTipText.setVisibility(View.GONE);
                            titleText.setText(document.title);
                            break;
                    }
                    videoPlayIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    titleText.setText(document.title);
                    break;
            }

            // Checked after the docType switch, so a recommended document's badge and indented
            // title replace any preview or live badge set above. The play icon stays visible.
            if (document.recommendType == NormalConstant.KeyFragmentList_RecommendType) {
                typeTipText.setText("推荐");
                typeTipText.setBackgroundResource(R.drawable.bg_keylist_event);
                typeTipText.setVisibility(View.VISIBLE);
                titleText.setText(buildLeadingMarginText("推荐", document.title));
            }

            //标记已读
            long docId = document.docId;
            viewedDoc = HDoctorApplication.getUserDaoSession(mContext).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(docId)).unique();
            // unique() returns at most one row; the id comparison checks that the row matches this
            // document before the title is greyed.
            if(viewedDoc != null && viewedDoc.get_id() == docId){
                titleText.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            }else{
                titleText.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }

            // isTop == 1 shows the first tag. The second tag shows only when ListItemRelateUtil
            // gives a non-empty label.
            tag1Text.setVisibility(document.isTop == 1 ? View.VISIBLE : View.GONE);
            String labelText = ListItemRelateUtil.getKeyFragItemLabel(document);
            if (!TextUtils.isEmpty(labelText)) {
                tag2Text.setText("" + labelText);
                tag2Text.setVisibility(View.VISIBLE);
            } else {
                tag2Text.setVisibility(View.GONE);
            }
            // A zero comment count hides the counter rather than showing "0评论".
            if (document.commentAmount != 0) {
                commentNumText.setText(document.commentAmount + "评论");
                commentNumText.setVisibility(View.VISIBLE);
            } else {
                commentNumText.setVisibility(View.GONE);
            }

            if (document != null) {
                // releaseTime is multiplied by 1000 as a long, turning seconds into milliseconds.
                // The L suffix matters: 3,000,000 * 1000 is 3,000,000,000, which is past the int
                // maximum of 2,147,483,647.
                String time = TimeUtil.translateDate(document.releaseTime * 1000L);
                timeText.setText(time);
            } else {
                timeText.setText("");
            }
            // Uses the single picUrl, sized to one three-picture grid cell.
            ImageUtils.loadRoundCornerCenterCropPic(mContext, document.picUrl, imageRadius, picImage, R.drawable.glide_bg, null);
            picLayout.setLayoutParams(gridItemParams);


            // A display event (setDataType(1)) is sent for docType 19 each time the row is bound
            // in keyFragmentMode, so scrolling a row out and back sends it again. A click sends
            // setDataType(2) from onDocumentClicked. The reply is parsed, and nothing else is done
            // with it.
            if (keyFragmentMode && document.docType == 19) {//YJB类型的数据,需要埋点
                UploadBmsDataRequest uploadbmsReq = new UploadBmsDataRequest();
                uploadbmsReq.head = FunctionUtil.getHead(mContext);
                uploadbmsReq.setCategory(2);
                uploadbmsReq.setDataType(1);
                uploadbmsReq.setLink(document.linkUrl);
                uploadbmsReq.setReferenceId(document.docId.intValue());

                HttpsRequestUtils.postJsonWithBaseUrl(mContext, AppConfig.videoDir,
                        uploadbmsReq,
                        new OnHttpResultListener() {
                            @Override
                            public void onResult(int flag, String json, JSONObject headJson) {
                                if (flag == 0) {
                                    UploadBmsDataResponse response = JSON.parseObject(json, UploadBmsDataResponse.class);
                                    if (response != null && response.responseStatus.ack == 0) {//success


                                    } else if (response != null && 1 == response.responseStatus.ack) {//error
                                        if (12 == response.responseStatus.errorcode) {


                                        }
                                    }

                                }
                            }
                        });
            }

            // The list index is worked out at click time through getRealPosition, so it reflects
            // the holder's current layout position rather than its position when it was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDocumentClicked(document,getRealPosition(ItemRightPicViewHolder.this));
                }
            });
        }


        /**
         * Passes the columnist ID as a string extra named columnistId.
         */
        private void openColumnDetail(LYHColumnistInfo columist) {
            Intent intent = new Intent(mContext, ColumnDetailActivity.class);
            intent.putExtra("columnistId", "" + columist.ID);
            mContext.startActivity(intent);
        }


        /**
         * If AppConfig.versionCode is not 1, the user is sent to LoginActivity and no request is
         * made. Otherwise the request sets the opposite of isFollowed: a followed columnist is
         * sent 0 and an unfollowed one 1. Only after an ack of 0 does it update the model and, if
         * the button still carries this columnist's tag, the button and isFollowed.
         */
        private void toggleColumnFollow(final LYHColumnistInfo columnInfo, final TextView followText) {
            if (AppConfig.versionCode != 1) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            } else {
                List<LYHColumnistItem> list = new ArrayList<LYHColumnistItem>();
                LYHColumnistItem item = new LYHColumnistItem();
                item.ID = columnInfo.ID;
                // Final so the callback can read the state it requested; this value also sets
                // isFollow on the model after a successful reply.
                final int subscribe = isFollowed ? 0 : 1;
                item.isSubscribe = subscribe;
                list.add(item);

                LYHSetUserColumnistRequest request = new LYHSetUserColumnistRequest();
                request.head = FunctionUtil.getHead();
                request.Columnists = list;

                HttpsRequestUtils.postJson(mContext, request, new OnHttpResultListener() {
                    @Override
                    public void onResult(int flag, String json, JSONObject headJson) {
                        if (flag == 0) {
                            LYHSetUserColumnistResponse response = JSON.parseObject(json, LYHSetUserColumnistResponse.class);
                            if (response != null && response.responseStatus.ack == 0) {//success

                                // Updated on the model object that is shared with the list entry,
                                // so the next bind reads the new isFollow even if this holder has
                                // been reused meanwhile.
                                columnInfo.isFollow = subscribe;

                                // A reference check against the tag set in bindData. If the holder
                                // was rebound to another columnist, or to a row without a strip,
                                // the tag differs and the visible button is left as it is.
                                if (followText.getTag() == columnInfo) {
                                    if (subscribe == 0) {
                                        followText.setText("关注");
                                        followText.setTextColor(mContext.getResources().getColor(R.color.red));
                                        followText.setSelected(true);
                                    } else {
                                        followText.setText("已关注");
                                        followText.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                                        followText.setSelected(false);
                                    }

                                    isFollowed = subscribe == 1;
                                }

                            } else if (response != null && 1 == response.responseStatus.ack) {//error
                                if (12 == response.responseStatus.errorcode) {


                                }
                            }

                        }
                    }
                });
            }
        }
    }

    //无图
    public class ItemNoPicViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        TextView typeTipText;
        TextView titleText;
        TextView timeText;
        TextView tag1Text;
        TextView tag2Text;

        TextView commentNumText;// 评论数量

        public ItemNoPicViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            typeTipText = (TextView) itemRoot.findViewById(R.id.tv_type_tip);
            titleText = (TextView) itemRoot.findViewById(R.id.item_title);
            timeText = (TextView) itemRoot.findViewById(R.id.collect_time);

            tag1Text = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2Text = (TextView) itemView.findViewById(R.id.tv_tag2);
            commentNumText = (TextView) itemRoot.findViewById(R.id.tv_comment_num);
        }

        /**
         * Same title, badge, read-state, tag, comment and time logic as the right-picture row,
         * with no picture, play icon, column strip or recommend badge.
         */
        public void bindData(final LYHDocumentItem document) {
            typeTipText.setVisibility(View.GONE);
            switch (document.docType){
                case 6:
                case 9:
                    switch (document.videoStatus) {
                        case 1:
                            typeTipText.setText("预告");
                            typeTipText.setBackgroundResource(R.drawable.bg_keylist_openclass_foreshow);
                            typeTipText.setVisibility(View.VISIBLE);
                            titleText.setText(buildLeadingMarginText("预告", document.title));
                            break;
                        case 2:
                            typeTipText.setText("直播中");
                            typeTipText.setBackgroundResource(R.drawable.bg_keylist_openclass_live);
                            typeTipText.setVisibility(View.VISIBLE);
                            titleText.setText(buildLeadingMarginText("直播中", document.title));
                            break;
                        case 3:
                            typeTipText.setVisibility(View.GONE);
                            titleText.setText(document.title);
                            break;
                    }
                    // No play icon exists in this layout, so the video docTypes change only the
                    // badge and the title.
                    break;
                default:
                    titleText.setText(document.title);
                    break;
            }

            //标记已读
            long docId = document.docId;
            viewedDoc = HDoctorApplication.getUserDaoSession(mContext).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(docId)).unique();
            if(viewedDoc != null && viewedDoc.get_id() == docId){
                titleText.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            }else{
                titleText.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }

            tag1Text.setVisibility(document.isTop == 1 ? View.VISIBLE : View.GONE);
            String labelText = ListItemRelateUtil.getKeyFragItemLabel(document);
            if (!TextUtils.isEmpty(labelText)) {
                tag2Text.setText("" + labelText);
                tag2Text.setVisibility(View.VISIBLE);
            } else {
                tag2Text.setVisibility(View.GONE);
            }
            if (document.commentAmount != 0) {
                commentNumText.setText(document.commentAmount + "评论");
                commentNumText.setVisibility(View.VISIBLE);
            } else {
                commentNumText.setVisibility(View.GONE);
            }

            // document has already been dereferenced above, so a null document would have thrown
            // before this check. The else branch runs only for null, and hides the time.
            if (document != null) {
                String time = TimeUtil.translateDate(document.releaseTime * 1000L);
                timeText.setText(time);
                timeText.setVisibility(View.VISIBLE);
            } else {
                timeText.setText("");
                timeText.setVisibility(View.GONE);
            }

            // The same display tracking as the right-picture row: docType 19 in keyFragmentMode
            // sends setDataType(1) on every bind.
            if (keyFragmentMode && document.docType == 19) {//YJB类型的数据,需要埋点
                UploadBmsDataRequest uploadbmsReq = new UploadBmsDataRequest();
                uploadbmsReq.head = FunctionUtil.getHead(mContext);
                uploadbmsReq.setCategory(2);
                uploadbmsReq.setDataType(1);
                uploadbmsReq.setLink(document.linkUrl);
                uploadbmsReq.setReferenceId(document.docId.intValue());

                HttpsRequestUtils.postJsonWithBaseUrl(mContext, AppConfig.videoDir,
                        uploadbmsReq,
                        new OnHttpResultListener() {
                            @Override
                            public void onResult(int flag, String json, JSONObject headJson) {
                                if (flag == 0) {
                                    UploadBmsDataResponse response = JSON.parseObject(json, UploadBmsDataResponse.class);
                                    if (response != null && response.responseStatus.ack == 0) {//success


                                    } else if (response != null && 1 == response.responseStatus.ack) {//error
                                        if (12 == response.responseStatus.errorcode) {


                                        }
                                    }

                                }
                            }
                        });
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDocumentClicked(document,getRealPosition(ItemNoPicViewHolder.this));
                }
            });
        }
    }

    //大图
    public class ItemBottomBigPicViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        TextView typeTipText;
        TextView titleText;
        TextView timeText;
        RelativeLayout picLayout;
        ImageView picImage;
        ImageView videoPlayIcon;
        TextView tag1Text;
        TextView tag2Text;

        TextView commentNumText;// 评论数量

        public ItemBottomBigPicViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            typeTipText = (TextView) itemRoot.findViewById(R.id.tv_type_tip);
            titleText = (TextView) itemRoot.findViewById(R.id.item_title);
            timeText = (TextView) itemRoot.findViewById(R.id.collect_time);
            picLayout = (RelativeLayout) itemRoot.findViewById(R.id.rl_pic);
            picImage = (ImageView) itemRoot.findViewById(R.id.imageview);
            videoPlayIcon = (ImageView) itemRoot.findViewById(R.id.iv_video_play);

            tag1Text = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2Text = (TextView) itemView.findViewById(R.id.tv_tag2);
            commentNumText = (TextView) itemRoot.findViewById(R.id.tv_comment_num);
        }

        /**
         * Takes either entry class. An LYHEventInfo becomes a subject or conference card, and
         * anything else is cast to LYHDocumentItem, so a third class would throw
         * ClassCastException.
         */
        public void bindData(Object item) {
            typeTipText.setVisibility(View.GONE);
            videoPlayIcon.setVisibility(View.GONE);

            if(item instanceof LYHEventInfo){
                final LYHEventInfo eventInfo = (LYHEventInfo)item;
                final boolean isSubject;//专题还是会议
                // An eventType of 1 is shown as a conference; every other value, including the
                // default 0 of a freshly built LYHEventInfo, is shown as a subject.
                if(eventInfo.eventType != 1){
                    isSubject = true;
                }else{
                    isSubject = false;
                }
                typeTipText.setText(isSubject ? "专题" : "会议");
                typeTipText.setBackgroundResource(R.drawable.bg_keylist_event);
                typeTipText.setVisibility(View.VISIBLE);
                // The indent is measured from the badge text just set; both badge strings are two
                // characters long, so both get the same indent.
                titleText.setText(buildLeadingMarginText(typeTipText.getText().toString(), eventInfo.title));
                ImageUtils.loadRoundCornerCenterCropPic(mContext, eventInfo.picurl, imageRadius, picImage, R.drawable.glide_bg, null);
                picLayout.setLayoutParams(fullWidthParams);

                tag1Text.setVisibility(eventInfo.isTop == 1 ? View.VISIBLE : View.GONE);
                String labelText = ListItemRelateUtil.getKeyFragItemLabel(eventInfo);
                if (!TextUtils.isEmpty(labelText)) {
                    tag2Text.setText("" + labelText);
                    tag2Text.setVisibility(View.VISIBLE);
                } else {
                    tag2Text.setVisibility(View.GONE);
                }
                if (eventInfo.commentCount == 0) {
                    commentNumText.setVisibility(View.GONE);
                } else {
                    commentNumText.setText(eventInfo.commentCount + "评论");
                    commentNumText.setVisibility(View.VISIBLE);
                }

                if (eventInfo != null) {
                    // Event cards show updateTime, converted from seconds to milliseconds, where
                    // document rows use releaseTime.
                    String time = TimeUtil.translateDate(eventInfo.updateTime * 1000L);
                    timeText.setText("" + time);
                    timeText.setVisibility(View.VISIBLE);
                } else {
                    timeText.setText("");
                    timeText.setVisibility(View.GONE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A subject opens SubjectDetailActivity with its id, title and picture URL
                        // as strings. A conference opens ConferenceDetailTabActivity with the id
                        // as an int, so eventId is unboxed and a null id throws.
                        if (isSubject) {
                            Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                            intent.putExtra("eventId", "" + eventInfo.eventId);
                            intent.putExtra("title", "" + eventInfo.title);
                            intent.putExtra("picurl", "" + eventInfo.picurl);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, ConferenceDetailTabActivity.class);
                            intent.putExtra("id", eventInfo.eventId.intValue());
                            mContext.startActivity(intent);
                        }
                    }
                });

            }else{
                // Assigned in every branch of the switch below, so it is definitely set before
                // use. Because it is not final, the click listener needs the copy in clickedItem.
                LYHDocumentItem document;
                // getItemViewType gives this type to a document only when largePicUrl is
                // non-empty, so the picture loaded below is never an empty largePicUrl from that
                // path.
                switch (((LYHDocumentItem)item).docType){
                    case 6:
                    case 9:
                        document = (LYHDocumentItem)item;
                        switch (document.videoStatus) {
                            case 1:
                                typeTipText.setText("预告");
                                typeTipText.setBackgroundResource(R.drawable.bg_keylist_openclass_foreshow);
                                typeTipText.setVisibility(View.VISIBLE);
                                titleText.setText(buildLeadingMarginText("预告", document.title));
                                break;
                            case 2:
                                typeTipText.setText("直播中");
                                typeTipText.setBackgroundResource(R.drawable.bg_keylist_openclass_live);
                                typeTipText.setVisibility(View.VISIBLE);
                                titleText.setText(buildLeadingMarginText("直播中", document.title));
                                break;
                            case 3:
                                typeTipText.setVisibility(View.GONE);
                                titleText.setText(document.title);
                                break;
                        }
                        videoPlayIcon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        document = (LYHDocumentItem)item;
                        titleText.setText(document.title);
                        break;
                }

                //标记已读
                long docId = document.docId;
                viewedDoc = HDoctorApplication.getUserDaoSession(mContext).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(docId)).unique();
                if(viewedDoc != null && viewedDoc.get_id() == docId){
                    titleText.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
                }else{
                    titleText.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
                }

                tag1Text.setVisibility(document.isTop == 1 ? View.VISIBLE : View.GONE);
                String labelText = ListItemRelateUtil.getKeyFragItemLabel(document);
                if (!TextUtils.isEmpty(labelText)) {
                    tag2Text.setText("" + labelText);
                    tag2Text.setVisibility(View.VISIBLE);
                } else {
                    tag2Text.setVisibility(View.GONE);
                }
                if (document.commentAmount != 0) {
                    commentNumText.setText(document.commentAmount + "评论");
                    commentNumText.setVisibility(View.VISIBLE);
                } else {
                    commentNumText.setVisibility(View.GONE);
                }

                if (document != null) {
                    String time = TimeUtil.translateDate(document.releaseTime * 1000L);
                    timeText.setText(time);
                    timeText.setVisibility(View.VISIBLE);
                } else {
                    timeText.setText("");
                    timeText.setVisibility(View.GONE);
                }
                // Uses largePicUrl at full width and half height, unlike the right-picture row,
                // which uses picUrl at grid size.
                ImageUtils.loadRoundCornerCenterCropPic(mContext, document.largePicUrl, imageRadius, picImage, R.drawable.glide_bg, null);
                picLayout.setLayoutParams(fullWidthParams);

                if (keyFragmentMode && document.docType == 19) {//YJB类型的数据,需要埋点
                    UploadBmsDataRequest uploadbmsReq = new UploadBmsDataRequest();
                    uploadbmsReq.head = FunctionUtil.getHead(mContext);
                    uploadbmsReq.setCategory(2);
                    uploadbmsReq.setDataType(1);
                    uploadbmsReq.setLink(document.linkUrl);
                    uploadbmsReq.setReferenceId(document.docId.intValue());

                    HttpsRequestUtils.postJsonWithBaseUrl(mContext, AppConfig.videoDir,
                            uploadbmsReq,
                            new OnHttpResultListener() {
                                @Override
                                public void onResult(int flag, String json, JSONObject headJson) {
                                    if (flag == 0) {
                                        UploadBmsDataResponse response = JSON.parseObject(json, UploadBmsDataResponse.class);
                                        if (response != null && response.responseStatus.ack == 0) {//success


                                        } else if (response != null && 1 == response.responseStatus.ack) {//error
                                            if (12 == response.responseStatus.errorcode) {


                                            }
                                        }

                                    }
                                }
                            });
                }

                // A final copy of document, because the anonymous listener can only capture final
                // or effectively final locals.
                final LYHDocumentItem clickedItem = document;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDocumentClicked(clickedItem, getRealPosition(ItemBottomBigPicViewHolder.this));
                    }
                });
            }


        }
    }

    //三图
    public class ItemBottomThreePicViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        TextView typeTipText;
        TextView titleText;
        TextView timeText;
        RelativeLayout picLayout1;
        RelativeLayout picLayout2;
        RelativeLayout picLayout3;
        ImageView picImage1;
        ImageView picImage2;
        ImageView picImage3;
        ImageView videoPlayIcon;
        TextView tag1Text;
        TextView tag2Text;

        TextView commentNumText;// 评论数量

        public ItemBottomThreePicViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            typeTipText = (TextView) itemRoot.findViewById(R.id.tv_type_tip);
            titleText = (TextView) itemRoot.findViewById(R.id.item_title);
            timeText = (TextView) itemRoot.findViewById(R.id.collect_time);
            picLayout1 = (RelativeLayout) itemRoot.findViewById(R.id.rl_pic1);
            picLayout2 = (RelativeLayout) itemRoot.findViewById(R.id.rl_pic2);
            picLayout3 = (RelativeLayout) itemRoot.findViewById(R.id.rl_pic3);
            picImage1 = (ImageView) itemRoot.findViewById(R.id.imageview1);
            picImage2 = (ImageView) itemRoot.findViewById(R.id.imageview2);
            picImage3 = (ImageView) itemRoot.findViewById(R.id.imageview3);
            videoPlayIcon = (ImageView) itemRoot.findViewById(R.id.iv_video_play3);

            tag1Text = (TextView) itemView.findViewById(R.id.tv_tag1);
            tag2Text = (TextView) itemView.findViewById(R.id.tv_tag2);
            commentNumText = (TextView) itemRoot.findViewById(R.id.tv_comment_num);
        }

        /**
         * getItemViewType picks this type only when picUrls holds exactly three URLs, which is why
         * get(0) to get(2) are read without a size check.
         */
        public void bindData(final LYHDocumentItem document) {
            typeTipText.setVisibility(View.GONE);
            videoPlayIcon.setVisibility(View.GONE);
            switch (document.docType){
                case 6:
                case 9:
                    switch (document.videoStatus) {
                        case 1:
                            typeTipText.setText("预告");
                            typeTipText.setBackgroundResource(R.drawable.bg_keylist_openclass_foreshow);
                            typeTipText.setVisibility(View.VISIBLE);
                            titleText.setText(buildLeadingMarginText("预告", document.title));
                            break;
                        case 2:
                            typeTipText.setText("直播中");
                            typeTipText.setBackgroundResource(R.drawable.bg_keylist_openclass_live);
                            typeTipText.setVisibility(View.VISIBLE);
                            titleText.setText(buildLeadingMarginText("直播中", document.title));
                            break;
                        case 3:
                            typeTipText.setVisibility(View.GONE);
                            titleText.setText(document.title);
                            break;
                    }
                    videoPlayIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    titleText.setText(document.title);
                    break;
            }

            // The first picture uses the margin-free grid params; the second and third use the
            // params with a 5dp left margin, so the row is three cells and two gaps wide.
            ImageUtils.loadRoundCornerCenterCropPic(mContext, document.picUrls.get(0), imageRadius, picImage1, R.drawable.glide_bg, null);
            picLayout1.setLayoutParams(gridItemParams);
            ImageUtils.loadRoundCornerCenterCropPic(mContext, document.picUrls.get(1), imageRadius, picImage2, R.drawable.glide_bg, null);
            picLayout2.setLayoutParams(gridItemMarginParams);
            ImageUtils.loadRoundCornerCenterCropPic(mContext, document.picUrls.get(2), imageRadius, picImage3, R.drawable.glide_bg, null);
            picLayout3.setLayoutParams(gridItemMarginParams);

            //标记已读
            long docId = document.docId;
            // The same read-state lookup as the other document rows; it queries the local database
            // on each bind.
            viewedDoc = HDoctorApplication.getUserDaoSession(mContext).getDocsDao().queryBuilder().where(DocsDao.Properties._id.eq(docId)).unique();
            if(viewedDoc != null && viewedDoc.get_id() == docId){
                titleText.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            }else{
                titleText.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            }

            tag1Text.setVisibility(document.isTop == 1 ? View.VISIBLE : View.GONE);
            String labelText = ListItemRelateUtil.getKeyFragItemLabel(document);
            if (!TextUtils.isEmpty(labelText)) {
                tag2Text.setText("" + labelText);
                tag2Text.setVisibility(View.VISIBLE);
            } else {
                tag2Text.setVisibility(View.GONE);
            }
            if (document.commentAmount != 0) {
                commentNumText.setText(document.commentAmount + "评论");
                commentNumText.setVisibility(View.VISIBLE);
            } else {
                commentNumText.setVisibility(View.GONE);
            }

            if (document != null) {
                String time = TimeUtil.translateDate(document.releaseTime * 1000L);
                timeText.setText(time);
                timeText.setVisibility(View.VISIBLE);
            } else {
                timeText.setText("");
                timeText.setVisibility(View.GONE);
            }

            // Display tracking for docType 19 in keyFragmentMode, sent again on every bind of this
            // row.
            if (keyFragmentMode && document.docType == 19) {//YJB类型的数据,需要埋点
                UploadBmsDataRequest uploadbmsReq = new UploadBmsDataRequest();
                uploadbmsReq.head = FunctionUtil.getHead(mContext);
                uploadbmsReq.setCategory(2);
                uploadbmsReq.setDataType(1);
                uploadbmsReq.setLink(document.linkUrl);
                uploadbmsReq.setReferenceId(document.docId.intValue());

                HttpsRequestUtils.postJsonWithBaseUrl(mContext, AppConfig.videoDir,
                        uploadbmsReq,
                        new OnHttpResultListener() {
                            @Override
                            public void onResult(int flag, String json, JSONObject headJson) {
                                if (flag == 0) {
                                    UploadBmsDataResponse response = JSON.parseObject(json, UploadBmsDataResponse.class);
                                    if (response != null && response.responseStatus.ack == 0) {//success


                                    } else if (response != null && 1 == response.responseStatus.ack) {//error
                                        if (12 == response.responseStatus.errorcode) {


                                        }
                                    }

                                }
                            }
                        });
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDocumentClicked(document,getRealPosition(ItemBottomThreePicViewHolder.this));
                }
            });
        }
    }

    /**
     * Returns the content with a first-line indent wide enough for the badge. The width is the
     * number of characters times the tip text size in pixels, plus 6dp. For "直播中", with a 36px
     * size and 6dp as 18px: 3 * 36 + 18 = 126px. Following lines get no indent. contentStr must be
     * non-null, because the SpannableString constructor and length() dereference it.
     */
    private SpannableString buildLeadingMarginText(String leadingText, String contentStr) {
        SpannableString spannableString = new SpannableString(contentStr);
        int charWidth = (int) (leadingText.length() * mContext.getResources().getDimension(R.dimen.keyfragment_listitem_tip_size) + DisplayUtils.dpToPx(6));
        LeadingMarginSpan.Standard what = new LeadingMarginSpan.Standard(charWidth, 0);
        // The span covers the whole text, so the indent applies to the first line however the
        // title wraps.
        spannableString.setSpan(what, 0, contentStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        View headerView;

        public HeaderViewHolder(View view) {
            super(view);
            headerView = view;
        }
    }

    public void add(String object) {
        insert(object,list.size());
    }

    public void insert(String object, int index) {
    }

    /**
     * index is a list index. The removal is announced at index + 1 when a header is present, so
     * remove(0) with a header notifies adapter position 1.
     */
    public void remove(int index) {
        list.remove(index);
        notifyItemRemoved(headerView == null ? index : index + 1);
    }

    /**
     * Size is read before clearing, because it is the count of rows to announce. The range starts
     * after the header, which stays in place.
     */
    public void clear() {
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1,size);
    }

    public void addAll(String[] objects) {
    }

    @Override
    public int getItemViewType(int position){
        int type;
        // Position 0 is the header whenever one is set. Any other position is shifted down by one
        // to become a list index.
        if (headerView != null && position == 0) {
            return TYPE_WITH_LIST_HEAD;
        }
        if (headerView != null) {
            --position;
        }
        // Entry class picks the family of view types: an event becomes a big-picture card, a group
        // becomes a section, a document list response becomes the live block, and everything else
        // is treated as a document.
        if (list.get(position) instanceof LYHEventInfo) {
            type = TYPE_BOTTOM_BIG_PIC;//大图
        } else if (list.get(position) instanceof LYHFuncBlockGroup) {
            // Group types 1 to 6 map to class, column, subject, case, question and tool sections.
            // Any other value falls back to the column section.
            switch (((LYHFuncBlockGroup) list.get(position)).type) {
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

        } else if(list.get(position) instanceof LYHGetDocumentListResponse){
            type = TYPE_SECTION_LIVE_BROADCAST;
        } else {
            // Document layout priority: a non-empty largePicUrl wins, then exactly three picUrls,
            // then a single picUrl, and otherwise no picture. A document that has both a
            // largePicUrl and three picUrls gets the big-picture layout; two or four picUrls fall
            // through to the single-picture check.
            LYHDocumentItem item = (LYHDocumentItem) list.get(position);
            if (!TextUtils.isEmpty(item.largePicUrl)) {
                type = TYPE_BOTTOM_BIG_PIC;//大图
            } else if (item.picUrls != null && item.picUrls.size() == 3) {
                type = TYPE_BOTTOM_THREE_PIC;//三图
            } else if (!TextUtils.isEmpty(item.picUrl)) {
                type = TYPE_RIGHT_PIC;//文章
            } else {
                type = TYPE_NO_PIC;//文章
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // One extra row when a header is set.
        return headerView == null ? list.size() : list.size()+1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an item's id changes whenever rows are inserted or
        // removed above it.
        return position;
    }

    /**
     * Converts the holder's layout position to a list index by removing the header offset. A
     * holder with no position gives -1, or -2 when a header is set.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position -1;
    }


    //问答
    protected class QuestionHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private TextView descText;
        private TextView titleText;
        private Button discussButton;
        private TextView numText;

        public QuestionHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView)itemView.findViewById(R.id.tv_more);
            descText = (TextView)itemView.findViewById(R.id.tv_desc);
            titleText = (TextView)itemView.findViewById(R.id.tv_title);
            discussButton = (Button) itemView.findViewById(R.id.btn_discuss);
            numText = (TextView)itemView.findViewById(R.id.tv_num);
        }

        /**
         * Requires bean.todaysDiscuss and its basicInfo to be non-null; the title and count are
         * read without checks. The count shown comes from answerCount.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            nameText.setText("问答");
            moreText.setText("更多回答");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, QuestionAndAnswerActivity.class);
                    mContext.startActivity(intent);
                }
            });

            final LYHQuestionInfo questionInfo = bean.todaysDiscuss;
            titleText.setText(questionInfo.basicInfo.questionTitle);
            numText.setText(questionInfo.answerCount + "人正在讨论");

            discussButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Branch order matters. No user data, or versionCode not 1, goes straight to
                    // the certification hint. With userType 1, a level other than 2 records a
                    // contentType 5 event and shows the hint, while level 2 records the question
                    // id and opens it. Other user types get a toast for level 2 or 4, and
                    // otherwise the event and the hint.
                    LYHGetUserInfoResponse mLYDUserLoginRes = MyPreference.getUserData();

                    if (AppConfig.versionCode != 1 || mLYDUserLoginRes == null) {
                        Intent intent = new Intent(mContext, CertificationHintActivity.class);
                        mContext.startActivity(intent);
                    } else if (mLYDUserLoginRes.userType == 1 && mLYDUserLoginRes.basic.level != 2){
                        // Builds a tracking item for qaBlock with no params and stores it through
                        // FunctionUtil.addItem before the hint screen opens.
                        LYHSetBuriedItem burieds = new LYHSetBuriedItem();
                        burieds.actionType = 3;
                        burieds.currentTime = System.currentTimeMillis();
                        burieds.targetObject = "qaBlock";
                        burieds.params = new ArrayList<>();
                        burieds.contentType = 5;
                        FunctionUtil.addItem(burieds);//数据入库

                        Intent intent = new Intent(mContext, CertificationHintActivity.class);
                        mContext.startActivity(intent);
                    } else if (mLYDUserLoginRes.userType == 1 && mLYDUserLoginRes.basic.level == 2) {
                        // 跳到病例详情或者问题页
                        Intent intent;
                        // isPatientRecord == 1 opens CaseDetailActivity and any other value opens
                        // NewQuestionActivity. Both receive the question id as a string extra
                        // named id.
                        if(questionInfo.basicInfo.isPatientRecord == 1){//是病例则跳到病例详情
                            intent = new Intent(mContext, CaseDetailActivity.class);
                        }else{
                            intent = new Intent(mContext, NewQuestionActivity.class);

                        }

                        // This branch records contentType 1 with the question id as its single
                        // param, unlike the hint branches, which record contentType 5 with an
                        // empty list.
                        LYHSetBuriedItem burieds = new LYHSetBuriedItem();
                        burieds.actionType = 3;
                        burieds.currentTime = System.currentTimeMillis();
                        burieds.targetObject = "qaBlock";//对象
                        burieds.contentType = 1;
                        List<String> params = new ArrayList<>();
                        params.add("" + questionInfo.basicInfo.questionId);
                        burieds.params = params;
                        FunctionUtil.addItem(burieds);//数据入库

                        intent.putExtra("id", "" + questionInfo.basicInfo.questionId);
                        mContext.startActivity(intent);
                    } else if (mLYDUserLoginRes.basic.level == 2) {
                        ToastUtils2.show(mContext.getApplicationContext(), "此功能仅对医生开放");

                    } else if(mLYDUserLoginRes.basic.level == 4){
                        ToastUtils2.show(mContext.getApplicationContext(), "正在审核中");
                    } else {

                        LYHSetBuriedItem burieds = new LYHSetBuriedItem();
                        burieds.actionType = 3;
                        burieds.currentTime = System.currentTimeMillis();
                        burieds.targetObject = "qaBlock";
                        burieds.params = new ArrayList<>();
                        burieds.contentType = 5;
                        FunctionUtil.addItem(burieds);//数据入库

                        Intent intent = new Intent(mContext, CertificationHintActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }


    }

    // 直播
    protected class LiveBroadCastHolder extends RecyclerView.ViewHolder{
        private TextView nameText;
        private TextView moreText;
        private HorizontalRcyView newsList;
        private ImageView cancelIcon;

        /**
         * Holds the inner adapter's data. bindData refills this same list object, because
         * ItemNewLiveAdapter was built with this reference.
         */
        private List<LYHDocumentItem> documents;
        ItemNewLiveAdapter liveAdapter;

        /**
         * dragStep is the width in pixels added or removed per scroll event while stretching.
         * dragDelta counts the steps applied, and dragShape is the placeholder's "more" view that
         * is stretched. scrollState keeps the latest state so onScrolled can pass it on.
         * isLastItemShown records whether the last item was visible at the latest check.
         */
        private int dragStep = NormalConstant.DragShape_StateChange_deltLength;
        private int dragDelta;
        private DragShapeView dragShape;
        private int scrollState;
        private boolean isLastItemShown;


        public LiveBroadCastHolder(View itemView){
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView)itemView.findViewById(R.id.tv_more);
            newsList = (HorizontalRcyView)itemView.findViewById(R.id.rv_news);
            cancelIcon = (ImageView)itemView.findViewById(R.id.im_cancel);
            moreText.setVisibility(View.VISIBLE);
            cancelIcon.setVisibility(View.GONE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsList.setLayoutManager(layoutManager);

            documents = new ArrayList<>();
            liveAdapter = new ItemNewLiveAdapter(mContext, documents);
            newsList.setAdapter(liveAdapter);

            newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // On idle, any stretch is undone at once by subtracting dragStep * dragDelta.
                    // If more than DragShape_StateChange_delt steps were applied, jumpToDestPage
                    // runs after 100ms. dragDelta is reset before the posted changeHalfHeight
                    // runs, so that call receives 0.
                    scrollState = newState;
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (dragDelta > 0 && dragShape != null) {
                            ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                            layParams.width -= dragStep * dragDelta;
                            dragShape.setLayoutParams(layParams);

                            if(dragDelta > NormalConstant.DragShape_StateChange_delt){
                                newsList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        liveAdapter.jumpToDestPage();
                                    }
                                }, 100);
                            }

                            dragDelta = 0;
                            dragShape.post(new Runnable() {
                                @Override
                                public void run() {
                                    dragShape.changeHalfHeight(dragDelta);
                                }
                            });
                        }
                    } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {

                        // A drag that begins with the last item already visible triggers one step
                        // right away: adjustDragShape gets dx 0, which counts as dx >= 0.
                        if (dragDelta == 0 && isLastItemShown) {
                            adjustDragShape(recyclerView, 0, newState);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Runs for both drags and flings, because adjustDragShape acts in any state
                    // other than idle, so a fling that reaches the end also stretches the
                    // placeholder.
                    adjustDragShape(recyclerView, dx, scrollState);
                }


                // Works only when the last item is visible and the list is not idle.
                // findViewByPosition returns the last item's view because it was just found
                // visible. Moving toward the end with no room left adds a step while dragDelta <=
                // DragShape_StateChange_TopDelt, so at most TopDelt + 1 steps. With dragStep 10
                // and TopDelt 8 that is 9 steps, 90px. Moving back removes one step per event,
                // down to 0.
                private void adjustDragShape(RecyclerView recyclerView, int dx, int currentState) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {

                        LinearLayoutManager lLayoutManager = (LinearLayoutManager) layoutManager;
                        int lastVisibleItem = lLayoutManager.findLastVisibleItemPosition();
                        isLastItemShown = documents.size()-1 == lastVisibleItem;
                        if (documents.size() - 1 >= 0 && isLastItemShown && currentState != RecyclerView.SCROLL_STATE_IDLE) {

                            dragShape = (DragShapeView) lLayoutManager.findViewByPosition(documents.size()-1).findViewById(R.id.more);
                            if (dx >= 0) {
                                if (!recyclerView.canScrollHorizontally(1)
                                        && dragDelta <= NormalConstant.DragShape_StateChange_TopDelt) {

                                    ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                                    layParams.width += dragStep;
                                    dragShape.setLayoutParams(layParams);

                                    dragDelta++;
                                    dragShape.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The runnable reads dragDelta when it runs, not when
                                            // it was posted, so a later change before it runs is
                                            // what changeHalfHeight receives.
                                            dragShape.changeHalfHeight(dragDelta);
                                        }
                                    });
                                }

                            } else if (dx < 0) {
                                if (dragDelta <= 0) {
                                    dragDelta = 0;
                                } else {
                                    ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                                    layParams.width -= dragStep;
                                    dragShape.setLayoutParams(layParams);

                                    dragDelta--;
                                    dragShape.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dragShape.changeHalfHeight(dragDelta);
                                        }
                                    });
                                }
                            }
                        }

                    }
                }
            });
        }

        /**
         * Reads documents from docGroups.get(0), so the response needs at least one group. An
         * empty LYHDocumentItem is appended as the last item, which is the item whose "more" view
         * the drag logic stretches.
         */
        public void bindData(final LYHGetDocumentListResponse document){
            nameText.setText("直播.预告" );
            moreText.setText("查看更多");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassAllActivity.class);
                    // The "查看更多" link opens ClassAllActivity with an allLive extra of "1" and the
                    // section title.
                    intent.putExtra("allLive","1");/*全部直播*/
                    intent.putExtra("title","直播.预告");
                    mContext.startActivity(intent);
                }
            });
            cancelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel icon is hidden in the constructor; if made visible, it shows the
                    // close-column dialog layout with no buttons or handlers attached here.
                    new AlertDialog.Builder(mContext).setView(R.layout.dialog_close_column).create().show();
                }
            });

            documents.clear();
            documents.addAll(document.docGroups.get(0).documents);
            documents.add(new LYHDocumentItem());
            liveAdapter.notifyDataSetChanged();
        }
    }


    //课程
    protected class ClassHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private HorizontalRcyView newsList;
        /**
         * Created as an ArrayList, so the cast passed to KeyClassAdapter succeeds, and the adapter
         * reads this same list that bindData refills.
         */
        private List<LYHDocumentItem>documents;
        KeyClassAdapter classAdapter;

        /**
         * Same stretch state as the live block, kept per holder so each section's drag is tracked
         * on its own.
         */
        private int dragStep = NormalConstant.DragShape_StateChange_deltLength;
        private int dragDelta;
        private DragShapeView dragShape;
        private int scrollState;
        private boolean isLastItemShown;

        public ClassHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView)itemView.findViewById(R.id.tv_more);
            newsList = (HorizontalRcyView)itemView.findViewById(R.id.rv_news);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsList.setLayoutManager(layoutManager);

            documents = new ArrayList<>();
            classAdapter = new KeyClassAdapter((ArrayList<LYHDocumentItem>) documents, mContext);
            newsList.setAdapter(classAdapter);

            newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState;
                    // Releases the stretch when scrolling stops. Past DragShape_StateChange_delt
                    // steps it calls classAdapter.jumpToDestPage after 100ms, and in every case it
                    // resets dragDelta to 0 and posts the matching height change.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (dragDelta > 0 && dragShape != null) {
                            ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                            layParams.width -= dragStep * dragDelta;
                            dragShape.setLayoutParams(layParams);

                            if(dragDelta > NormalConstant.DragShape_StateChange_delt){
                                newsList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        classAdapter.jumpToDestPage();
                                    }
                                }, 100);
                            }

                            dragDelta = 0;
                            dragShape.post(new Runnable() {
                                @Override
                                public void run() {
                                    dragShape.changeHalfHeight(dragDelta);
                                }
                            });
                        }
                    } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {

                        if (dragDelta == 0 && isLastItemShown) {
                            adjustDragShape(recyclerView, 0, newState);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    adjustDragShape(recyclerView, dx, scrollState);
                }


                // Widens the placeholder only when the list cannot scroll further toward the end,
                // capped at TopDelt + 1 steps, and narrows it step by step when scrolling back,
                // never taking dragDelta below 0.
                private void adjustDragShape(RecyclerView recyclerView, int dx, int currentState) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {

                        LinearLayoutManager lLayoutManager = (LinearLayoutManager) layoutManager;
                        int lastVisibleItem = lLayoutManager.findLastVisibleItemPosition();
                        isLastItemShown = documents.size()-1 == lastVisibleItem;
                        if (documents.size() - 1 >= 0 && isLastItemShown && currentState != RecyclerView.SCROLL_STATE_IDLE) {

                            dragShape = (DragShapeView) lLayoutManager.findViewByPosition(documents.size()-1).findViewById(R.id.more);
                            if (dx >= 0) {
                                if (!recyclerView.canScrollHorizontally(1)
                                        && dragDelta <= NormalConstant.DragShape_StateChange_TopDelt) {

                                    ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                                    layParams.width += dragStep;
                                    dragShape.setLayoutParams(layParams);

                                    dragDelta++;
                                    dragShape.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dragShape.changeHalfHeight(dragDelta);
                                        }
                                    });
                                }

                            } else if (dx < 0) {
                                if (dragDelta <= 0) {
                                    dragDelta = 0;
                                } else {
                                    ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                                    layParams.width -= dragStep;
                                    dragShape.setLayoutParams(layParams);

                                    dragDelta--;
                                    dragShape.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dragShape.changeHalfHeight(dragDelta);
                                        }
                                    });
                                }
                            }
                        }

                    }
                }
            });
        }

        /**
         * Copies the group's documents and adds an empty placeholder last. bean.documents must be
         * non-null for addAll, and notifyDataSetChanged redraws the inner list once the refill is
         * done.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            documents.clear();
            documents.addAll(bean.documents);
            documents.add(new LYHDocumentItem());
            classAdapter.notifyDataSetChanged();

            nameText.setText("公开课");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClassAllActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    //专题
    protected class SubjectHolder extends RecyclerView.ViewHolder{
        private TextView nameText;
        private TextView moreText;
        private HorizontalRcyView newsList;
        /**
         * A raw list passed as ArrayList<LYHEventInfo>. bindData fills it with events plus an
         * empty LYHEventInfo placeholder as the stretchable last item.
         */
        private List events;
        KeyEventAdapter eventAdapter;

        private int dragStep = NormalConstant.DragShape_StateChange_deltLength;
        private int dragDelta;
        private DragShapeView dragShape;
        private int scrollState;
        private boolean isLastItemShown;

        public SubjectHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView)itemView.findViewById(R.id.tv_more);
            newsList = (HorizontalRcyView)itemView.findViewById(R.id.rv_news);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsList.setLayoutManager(layoutManager);

            events = new ArrayList<>();
            eventAdapter = new KeyEventAdapter((ArrayList<LYHEventInfo>) events, mContext);
            newsList.setAdapter(eventAdapter);

            newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState;
                    // Releases the stretch on idle, as in the other sections, with eventAdapter
                    // performing the jump after 100ms.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (dragDelta > 0 && dragShape != null) {
                            ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                            layParams.width -= dragStep * dragDelta;
                            dragShape.setLayoutParams(layParams);

                            if(dragDelta > NormalConstant.DragShape_StateChange_delt){
                                newsList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        eventAdapter.jumpToDestPage();
                                    }
                                }, 100);
                            }

                            dragDelta = 0;
                            dragShape.post(new Runnable() {
                                @Override
                                public void run() {
                                    dragShape.changeHalfHeight(dragDelta);
                                }
                            });
                        }
                    } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Logs the step count and last-item state on each drag start for this
                        // section.
                        Log.v("fafoijassf","4 , delt:"+dragDelta+" ,isShowLastItem:"+isLastItemShown);
                        if (dragDelta == 0 && isLastItemShown) {
                            adjustDragShape(recyclerView, 0, newState);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    adjustDragShape(recyclerView, dx, scrollState);
                }


                // The same stretch rules as the other sections, but the last index comes from
                // events rather than documents.
                private void adjustDragShape(RecyclerView recyclerView, int dx, int currentState) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {

                        LinearLayoutManager lLayoutManager = (LinearLayoutManager) layoutManager;
                        int lastVisibleItem = lLayoutManager.findLastVisibleItemPosition();
                        isLastItemShown = events.size()-1 == lastVisibleItem;
                        if (events.size() - 1 >= 0 && isLastItemShown && currentState != RecyclerView.SCROLL_STATE_IDLE) {

                            dragShape = (DragShapeView) lLayoutManager.findViewByPosition(events.size()-1).findViewById(R.id.more);
                            if (dx >= 0) {
                                if (!recyclerView.canScrollHorizontally(1)
                                        && dragDelta <= NormalConstant.DragShape_StateChange_TopDelt) {
                                    Log.v("fafoijassf","2 , delt:"+dragDelta+" ,dx:"+dx);
                                    ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                                    layParams.width += dragStep;
                                    dragShape.setLayoutParams(layParams);

                                    dragDelta++;
                                    dragShape.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dragShape.changeHalfHeight(dragDelta);
                                        }
                                    });
                                }

                            } else if (dx < 0) {
                                if (dragDelta <= 0) {
                                    dragDelta = 0;
                                } else {
                                    Log.v("fafoijassf","3 , delt:"+dragDelta+" ,dx:"+dx);
                                    ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                                    layParams.width -= dragStep;
                                    dragShape.setLayoutParams(layParams);

                                    dragDelta--;
                                    dragShape.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dragShape.changeHalfHeight(dragDelta);
                                        }
                                    });
                                }
                            }
                        }

                    }
                }
            });
        }

        public void bindData(LYHFuncBlockGroup bean) {
            nameText.setText("专题");

            // bean.events must be non-null. The appended empty LYHEventInfo is the placeholder the
            // drag stretches.
            events.clear();
            events.addAll(bean.events);
            events.add(new LYHEventInfo());
            eventAdapter.notifyDataSetChanged();

            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳到更多专题网页
                    FunctionUtil.jumpWebDestPage(mContext, 58, null);
                }
            });
        }
    }

    //病例
    protected class CaseHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private HorizontalRcyView newsList;
        private List<LYHDocumentItem>documents;
        KeyCaseClassAdapter caseAdapter;

        /**
         * Stretch state for the case section, reset to 0 each time scrolling goes idle.
         */
        private int dragStep = NormalConstant.DragShape_StateChange_deltLength;
        private int dragDelta;
        private DragShapeView dragShape;
        private int scrollState;
        private boolean isLastItemShown;

        public CaseHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView)itemView.findViewById(R.id.tv_more);
            newsList = (HorizontalRcyView)itemView.findViewById(R.id.rv_news);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsList.setLayoutManager(layoutManager);

            documents = new ArrayList<>();
            caseAdapter = new KeyCaseClassAdapter((ArrayList<LYHDocumentItem>) documents, mContext);
            newsList.setAdapter(caseAdapter);

            newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState;
                    // On idle, restores the placeholder width and, past DragShape_StateChange_delt
                    // steps, lets caseAdapter jump after 100ms.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (dragDelta > 0 && dragShape != null) {
                            ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                            layParams.width -= dragStep * dragDelta;
                            dragShape.setLayoutParams(layParams);

                            if(dragDelta > NormalConstant.DragShape_StateChange_delt){
                                newsList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        caseAdapter.jumpToDestPage();
                                    }
                                }, 100);
                            }

                            dragDelta = 0;
                            dragShape.post(new Runnable() {
                                @Override
                                public void run() {
                                    dragShape.changeHalfHeight(dragDelta);
                                }
                            });
                        }
                    } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {

                        if (dragDelta == 0 && isLastItemShown) {
                            adjustDragShape(recyclerView, 0, newState);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    adjustDragShape(recyclerView, dx, scrollState);
                }


                // Identical stretch handling, with the last index taken from the case documents
                // list.
                private void adjustDragShape(RecyclerView recyclerView, int dx, int currentState) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {

                        LinearLayoutManager lLayoutManager = (LinearLayoutManager) layoutManager;
                        int lastVisibleItem = lLayoutManager.findLastVisibleItemPosition();
                        isLastItemShown = documents.size()-1 == lastVisibleItem;
                        if (documents.size() - 1 >= 0 && isLastItemShown && currentState != RecyclerView.SCROLL_STATE_IDLE) {

                            dragShape = (DragShapeView) lLayoutManager.findViewByPosition(documents.size()-1).findViewById(R.id.more);
                            if (dx >= 0) {
                                if (!recyclerView.canScrollHorizontally(1)
                                        && dragDelta <= NormalConstant.DragShape_StateChange_TopDelt) {

                                    ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                                    layParams.width += dragStep;
                                    dragShape.setLayoutParams(layParams);

                                    dragDelta++;
                                    dragShape.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dragShape.changeHalfHeight(dragDelta);
                                        }
                                    });
                                }

                            } else if (dx < 0) {
                                if (dragDelta <= 0) {
                                    dragDelta = 0;
                                } else {
                                    ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                                    layParams.width -= dragStep;
                                    dragShape.setLayoutParams(layParams);

                                    dragDelta--;
                                    dragShape.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dragShape.changeHalfHeight(dragDelta);
                                        }
                                    });
                                }
                            }
                        }

                    }
                }
            });
        }

        /**
         * Replaces the inner data with the group's documents plus an empty placeholder, then
         * points the more link at AllCaseActivity.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            documents.clear();
            documents.addAll(bean.documents);
            documents.add(new LYHDocumentItem());
            caseAdapter.notifyDataSetChanged();

            nameText.setText("病例");
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AllCaseActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    //专栏
    protected class ColumnHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;
        private HorizontalRcyView newsList;
        private ImageView cancelIcon;

        /**
         * Shared with ItemColumnKeyAdapter by reference; bindData refills it instead of replacing
         * it.
         */
        private List<LYHDocumentItem> documents;
        private ItemColumnKeyAdapter columnAdapter;

        private int dragStep = NormalConstant.DragShape_StateChange_deltLength;
        private int dragDelta;
        private DragShapeView dragShape;
        private int scrollState;
        private boolean isLastItemShown;


        public ColumnHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView)itemView.findViewById(R.id.tv_more);
            newsList = (HorizontalRcyView)itemView.findViewById(R.id.rv_news);
            cancelIcon = (ImageView)itemView.findViewById(R.id.im_cancel);
            moreText.setVisibility(View.VISIBLE);
            cancelIcon.setVisibility(View.GONE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            newsList.setLayoutManager(layoutManager);

            documents = new ArrayList<>();
            columnAdapter = new ItemColumnKeyAdapter(mContext, documents);
            newsList.setAdapter(columnAdapter);

            newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState;
                    // On idle, restores the placeholder width and, past the threshold, lets
                    // columnAdapter jump after 100ms.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (dragDelta > 0 && dragShape != null) {
                            ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                            layParams.width -= dragStep * dragDelta;
                            dragShape.setLayoutParams(layParams);

                            if(dragDelta > NormalConstant.DragShape_StateChange_delt){
                                newsList.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        columnAdapter.jumpToDestPage();
                                    }
                                }, 100);
                            }

                            dragDelta = 0;
                            dragShape.post(new Runnable() {
                                @Override
                                public void run() {
                                    dragShape.changeHalfHeight(dragDelta);
                                }
                            });
                        }
                    } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {

                        if (dragDelta == 0 && isLastItemShown) {
                            adjustDragShape(recyclerView, 0, newState);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    adjustDragShape(recyclerView, dx, scrollState);
                }


                // Same stretch handling as the other sections, keyed on the last index of the
                // column documents.
                private void adjustDragShape(RecyclerView recyclerView, int dx, int currentState) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {

                        LinearLayoutManager lLayoutManager = (LinearLayoutManager) layoutManager;
                        int lastVisibleItem = lLayoutManager.findLastVisibleItemPosition();
                        isLastItemShown = documents.size()-1 == lastVisibleItem;
                        if (documents.size() - 1 >= 0 && isLastItemShown && currentState != RecyclerView.SCROLL_STATE_IDLE) {

                            dragShape = (DragShapeView) lLayoutManager.findViewByPosition(documents.size()-1).findViewById(R.id.more);
                            if (dx >= 0) {
                                if (!recyclerView.canScrollHorizontally(1)
                                        && dragDelta <= NormalConstant.DragShape_StateChange_TopDelt) {

                                    ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                                    layParams.width += dragStep;
                                    dragShape.setLayoutParams(layParams);

                                    dragDelta++;
                                    dragShape.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dragShape.changeHalfHeight(dragDelta);
                                        }
                                    });
                                }

                            } else if (dx < 0) {
                                if (dragDelta <= 0) {
                                    dragDelta = 0;
                                } else {
                                    ViewGroup.LayoutParams layParams = dragShape.getLayoutParams();
                                    layParams.width -= dragStep;
                                    dragShape.setLayoutParams(layParams);

                                    dragDelta--;
                                    dragShape.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dragShape.changeHalfHeight(dragDelta);
                                        }
                                    });
                                }
                            }
                        }

                    }
                }
            });
        }

        /**
         * Sets the header text and links, then refills the inner list with the group's documents
         * plus a placeholder.
         */
        public void bindData(LYHFuncBlockGroup bean) {
            nameText.setText("专栏");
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
                    new AlertDialog.Builder(mContext).setView(R.layout.dialog_close_column).create().show();
                }
            });

            documents.clear();
            documents.addAll(bean.documents);
            documents.add(new LYHDocumentItem());
            columnAdapter.notifyDataSetChanged();
        }


    }

    //实用工具
    protected class ToolHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView moreText;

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

        private String toolTag;
        private List toolItems;

        ItemToolAdapter toolAdapter;


        /**
         * Click listeners are set once in the constructor, because they depend on no bound data.
         */
        public ToolHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            moreText = (TextView)itemView.findViewById(R.id.tv_more);

            chemoLayout = (FrameLayout)itemView.findViewById(R.id.fl_chemo);
            chemoBg = (ImageView)itemView.findViewById(R.id.im_chemo_bg);
            chemoTitle = (TextView)itemView.findViewById(R.id.tv_chemo_title);
            chemoDesc = (TextView)itemView.findViewById(R.id.tv_chemo_desc);

            medLayout = (FrameLayout)itemView.findViewById(R.id.fl_med);
            medBg = (ImageView)itemView.findViewById(R.id.im_med_bg);
            medTitle = (TextView)itemView.findViewById(R.id.tv_med_title);
            medDesc = (TextView)itemView.findViewById(R.id.tv_med_desc);

            tnmLayout = (FrameLayout)itemView.findViewById(R.id.fl_tnm);
            tnmBg = (ImageView)itemView.findViewById(R.id.im_tnm_bg);
            tnmTitle = (TextView)itemView.findViewById(R.id.tv_tnm_title);
            tnmDesc = (TextView)itemView.findViewById(R.id.tv_tnm_desc);

            calculatorLayout = (FrameLayout)itemView.findViewById(R.id.fl_calculator);
            calculatorBg = (ImageView)itemView.findViewById(R.id.im_calculator_bg);
            calculatorTitle = (TextView)itemView.findViewById(R.id.tv_calculator_title);
            calculatorDesc = (TextView)itemView.findViewById(R.id.tv_calculator_desc);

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
                    // Posts a NumberOnlyBean with param 2 on the default EventBus; whatever
                    // subscribes to that event decides what happens.
                    NumberOnlyBean bus = new NumberOnlyBean();
                    bus.param = 2;
                    EventBus.getDefault().post(bus);
                }
            });
            tnmLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fetches the client configuration on each tap, then opens the first item of
                    // type 55 in FindWebActivity with its vstr as the URL. The loop returns at the
                    // first type 55 item even when its URL is empty, so later items are not
                    // checked. A network error does nothing.
                    LYHGetClientConfigRequest request1 = new LYHGetClientConfigRequest();
                    request1.head = FunctionUtil.getHead(mContext);
                    String url = AppConfig.requestUrl + request1.path;
                    String bodyRequest = JSON.toJSONString(request1);

                    OkHttpUtils
                            .postString()
                            .mediaType(MediaType.parse("application/json"))
                            .url(url)
                            .content(bodyRequest)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call request, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String json, int id) {
                            LYHGetClientConfigResponse response1 = JSON.parseObject(json, LYHGetClientConfigResponse.class);
                            // Reads responseStatus and items without null checks once the response
                            // object exists, so both must be present in any parsed reply.
                            if(response1 != null && response1.responseStatus.ack == 0 && response1.items.size() > 0){
                                for (LYHClientConfigItem item : response1.items) {
                                    if(item.type == 55){//TNM分期的地址
                                        String itemUrl = item.vstr;
                                        if(!TextUtils.isEmpty(itemUrl)){
                                            Intent intent = new Intent(mContext, FindWebActivity.class);
                                            intent.putExtra("title", "TNM分期");
                                            intent.putExtra("tool", "");
                                            intent.putExtra("url", ""+itemUrl);
                                            mContext.startActivity(intent);
                                        }

                                        return;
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
                    Intent intent = new Intent(mContext, FindWebActivity.class);
                    intent.putExtra("url", "http://doctor.example/#/clinicalRecruitment");
                    mContext.startActivity(intent);
                }
            });


        }

        /**
         * mContext must be a NaviActivity for the more link, because the click casts it to switch
         * to tab 1.
         */
        public void bindData(final LYHFuncBlockGroup bean) {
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
     * Stores the view that TYPE_SECTION_TOOL rows wrap; call it before such a row is created.
     */
    public void setToolInsertView(View view){
        toolInsertView = view;
    }

    protected class ToolInsertViewHolder extends RecyclerView.ViewHolder {
        View insertedView;

        public ToolInsertViewHolder(View view) {
            super(view);
            insertedView = view;

        }
    }

    /**
     * Single-method callback that receives a position.
     */
    public interface detalMore{
        void dealMore(int position);
    }


    /**
     * Order of steps: ask for a recommended document to be inserted, mark the document read, send
     * click tracking, then navigate. Nothing here sets Has_Insert_RecommendDoc, so the insert
     * request is posted on every click in keyFragmentMode until something else sets it.
     */
    private void onDocumentClicked(LYHDocumentItem document, int position){
        if(keyFragmentMode && !NormalConstant.Has_Insert_RecommendDoc){//列表模式下且尚未插入推荐文章时,通知插入推荐文章
            DocRecommendItemBean insertBean = new DocRecommendItemBean();
            // Turns the list index back into an adapter position: with a header, list index 4
            // becomes pos 5. docId.intValue() keeps only the low 32 bits of the id.
            insertBean.pos = headerView != null ? position +1 : position;
            insertBean.docId = document.docId.intValue();
            EventBus.getDefault().post(insertBean);
        }
        //标记已读
        Doc docJS = new Doc(document.docId);
        EventBus.getDefault().post(docJS);

        // Click tracking uses setDataType(2), where the bind-time display tracking uses
        // setDataType(1), with the same category, link and reference id.
        if (keyFragmentMode && document.docType == 19) {//YJB类型的数据(点击),需要埋点
            UploadBmsDataRequest uploadbmsReq = new UploadBmsDataRequest();
            uploadbmsReq.head = FunctionUtil.getHead(mContext);
            uploadbmsReq.setCategory(2);
            uploadbmsReq.setDataType(2);
            uploadbmsReq.setLink(document.linkUrl);
            uploadbmsReq.setReferenceId(document.docId.intValue());

            HttpsRequestUtils.postJsonWithBaseUrl(mContext, AppConfig.videoDir,
                    uploadbmsReq,
                    new OnHttpResultListener() {
                        @Override
                        public void onResult(int flag, String json, JSONObject headJson) {
                            if (flag == 0) {
                                UploadBmsDataResponse response = JSON.parseObject(json, UploadBmsDataResponse.class);
                                if (response != null && response.responseStatus.ack == 0) {//success


                                } else if (response != null && 1 == response.responseStatus.ack) {//error
                                    if (12 == response.responseStatus.errorcode) {


                                    }
                                }

                            }
                        }
                    });
        }

        // Navigation happens last, after the events and tracking request have been sent, and is
        // passed keyFragmentMode as well.
        FunctionUtil.jump_ItemType_DocumentItem(mContext, document, keyFragmentMode);
    }

    /**
     * The only way to turn keyFragmentMode on or off. Call it before rows are bound, because
     * bind-time tracking reads the flag during bindData.
     */
    public void isSetKeyFragmentAdapter(boolean model){//是否作为KeyFragment的数据适配器
        keyFragmentMode = model;
    }


}
