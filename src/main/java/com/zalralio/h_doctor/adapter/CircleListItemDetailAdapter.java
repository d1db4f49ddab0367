/*
 * Backs a post detail screen. The list holds the post itself at position 0, String section titles,
 * and comment objects that carry their own nested reply lists, and each row type has its own
 * holder. Holders render their model and send HTTP requests for follow, like, delete, comment,
 * reply paging, best-comment selection and share. On success they change the model in place and
 * call the adapter's notify methods. Two kinds of state are shared. The reward and author fields
 * are written when the detail row binds and read when comment rows bind. The per-position lists
 * expandStates and pageIndexes must be kept the same length as the items list through
 * upDateListItemExpandState and updateListItemState.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.CircleItemDeleteBean;
import com.zalralio.h_doctor.bean.CircleItemFocusBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.dialog.CommentDialog;
import com.zalralio.h_doctor.models.LYHCommonFilter;
import com.zalralio.h_doctor.models.LYHEditSocialextRequest;
import com.zalralio.h_doctor.models.LYHEditSocialextResponse;
import com.zalralio.h_doctor.models.LYHFollowDoctorRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.models.LYHGetCommentListRequest;
import com.zalralio.h_doctor.models.LYHGetCommentListResponse;
import com.zalralio.h_doctor.models.LYHSetSocialShareRequest;
import com.zalralio.h_doctor.models.LYHSetSocialShareResponse;
import com.zalralio.h_doctor.models.LYHSocialCanCommentRequest;
import com.zalralio.h_doctor.models.LYHSocialCanCommentResponse;
import com.zalralio.h_doctor.models.LYHSocialextCommentInfo;
import com.zalralio.h_doctor.models.LYHSocialextCommentRequest;
import com.zalralio.h_doctor.models.LYHSocialextCommentResponse;
import com.zalralio.h_doctor.models.LYHSocialextInfo;
import com.zalralio.h_doctor.models.LYHSocialextPraiseRequest;
import com.zalralio.h_doctor.models.LYHSocialextPraiseResponse;
import com.zalralio.h_doctor.models.LYHStatisticItem;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.models.LYHUserInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.player.CustomVideoActivity;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.CircleItemDetailActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.ui.PictureActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.CircleImageIconView;
import com.zalralio.h_doctor.view.circle.CircleItemDetailCommentListView;
import com.zalralio.h_doctor.view.circle.MultiImageView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class CircleListItemDetailAdapter extends RecyclerView.Adapter {
    private static final int TYPE_LOAD_MORE = 0;
    /**
     * getItemViewType chooses among these constants. Position 0 is always TYPE_DETAIL, a String
     * item is TYPE_SECTION_HEADER, and any other item is TYPE_COMMENT.
     */
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_SECTION_HEADER = 2;
    private static final int TYPE_COMMENT = 3;

    /**
     * The list mixes types: an LYHSocialextInfo at index 0, Strings as section titles, and
     * LYHSocialextCommentInfo comments. onBindViewHolder casts by holder type, so an object of any
     * other class at a comment position fails its cast there.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * This field is overwritten on every onCreateViewHolder call and only ever holds the last
     * inflated row. Holders keep and use their own itemView instead.
     */
    private View inflatedView;
    Context context;

    /**
     * Called after the server accepts a best-comment choice. When it is null the choice still
     * succeeds, but the caller is not notified.
     */
    OnBestCommentSelectedListener bestCommentListener;

    public interface OnBestCommentSelectedListener {
        void onSelected();
    }

    /**
     * Read only when a LoadMoreViewHolder binds. It changes only through updateList.
     */
    public boolean hasMore = true;
    /**
     * These labels also act as state. The tvLoadMore click handler compares the text on screen
     * with loadMoreText to decide whether to fetch more replies or to collapse.
     */
    private String loadMoreText = "加载更多";
    private String collapseText = "收起";

    /**
     * Loaded lazily from PreferenceStore the first time a comment row checks for best-comment
     * rights. Once it is non-null it is never reloaded.
     */
    private User currentUser;

    private PopupWindow popupWindow;

    /**
     * A buffer shared by all image taps and rebuilt from the post's pictures on each tap. It is
     * created as an ArrayList, which is what lets the image click handler cast it when it puts it
     * into the Intent.
     */
    List<String> picUrls = new ArrayList<>();

    /**
     * When this is above 0, checkCommentPermission asks the server before opening the comment
     * dialog. A value of 0 or below opens the dialog directly.
     */
    private int socialGroupId;

    private int halfScreenWidth;
    private int thirdScreenWidth;
    private LinearLayout.LayoutParams portraitParams;
    private LinearLayout.LayoutParams landscapeParams;
    private LinearLayout.LayoutParams squareParams;

    /**
     * These identify the post inside the list page that opened this screen. They are copied into
     * the follow and delete events, and a value of -1 (or any negative index, for delete) stops
     * those events from being posted.
     */
    private int tabIndex;
    private int index;

    /**
     * Set by DetailHolder.bindData and read by NormalHolder.bindData. Until the detail row has
     * bound they stay 0, so comment rows bound before it show no reward tip and no best-comment
     * button.
     */
    private int rewardState;
    private int rewardScore;

    private int auditStatus;
    private int authorUserId;

    public CircleListItemDetailAdapter(ArrayList items, Context context, int tabIndex, int index) {
        // The adapter keeps the caller's list itself, not a copy. Removals in deleteComment
        // therefore also change the caller's list, and the caller's own changes need a notify
        // call.
        this.items = items;
        this.context = context;

        this.tabIndex = tabIndex;
        this.index = index;

        inflater = LayoutInflater.from(context);

        // These sizes are computed once and shared by every video preview. For a 1080 px wide
        // screen: half = 540 and third = 360. Portrait becomes 360×540, landscape becomes 540×360
        // and square becomes 540×540, each with a 14 dp top margin.
        halfScreenWidth = DisplayUtils.getScreenWidth(context) / 2;
        thirdScreenWidth = DisplayUtils.getScreenWidth(context) / 3;
        portraitParams = new LinearLayout.LayoutParams(thirdScreenWidth, thirdScreenWidth * 3 / 2);
        portraitParams.topMargin = DisplayUtils.dpToPx(14);
        landscapeParams = new LinearLayout.LayoutParams(halfScreenWidth, halfScreenWidth * 2 / 3);
        landscapeParams.topMargin = DisplayUtils.dpToPx(14);
        squareParams = new LinearLayout.LayoutParams(halfScreenWidth, halfScreenWidth);
        squareParams.topMargin = DisplayUtils.dpToPx(14);
    }

    private View headerView;

    //all expand state of items expand or not
    private List<Boolean> expandStates = new ArrayList<>();
    /**
     * Together with expandStates, this is indexed by adapter position, in parallel with items.
     * Each entry holds the next reply page to request and starts at 1. Reads happen by index
     * during binding, so both lists must cover every comment position, or get throws
     * IndexOutOfBoundsException.
     */
    private List<Integer> pageIndexes = new ArrayList<>();

    /**
     * Opens the comment input dialog. context must be an AppCompatActivity for the fragment
     * manager cast. CommentDialogLoadListener wires the send button: empty text leaves the dialog
     * open, and the anonymous (nick) check state is read at submit time.
     */
    private void showCommentDialog(int actionType, LYHSocialextCommentInfo commentInfo, int position) {
        CommentDialog commentDialog = new CommentDialog();
        commentDialog.setOnViewLoadListener(new CommentDialogLoadListener(this, commentDialog, commentInfo, position, actionType));
        commentDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "tag");
    }

    //actionType 1:update comment 2:reply the commentInfo
    private void checkCommentPermission(int actionType, LYHSocialextCommentInfo commentInfo, int position) {
        if (socialGroupId > 0) {
            LYHSocialCanCommentRequest svRequest = new LYHSocialCanCommentRequest();
            svRequest.head = AppNavigator.getHead();
            svRequest.socialGroupId = socialGroupId;//这里传入话题id,表示检测的是某个话题下的权限

            HttpsRequestUtils.postJson(svRequest, new OnHttpResultListener() {
                @Override
                public void onResult(int errcode, String payload, JSONObject response) {
                    if (errcode == 0) {
                        LYHSocialCanCommentResponse searchResponse = JSON.parseObject(payload, LYHSocialCanCommentResponse.class);
                        if (searchResponse != null && searchResponse.responseStatus.ack == 0) {
                            // A resultCode of 0 grants permission. Any other code, or a null code,
                            // shows the server's typeDesc, or a generic no-permission toast when
                            // typeDesc is empty.
                            if (searchResponse.resultCode != null && searchResponse.resultCode == 0) {
                                showCommentDialog(actionType, commentInfo, position);
                            } else {
                                if (!StringUtils.isEmpty(searchResponse.typeDesc)) {
                                    ToastUtils2.show(context, searchResponse.typeDesc);
                                } else {
                                    ToastUtils2.show(context, "您暂无权限");
                                }
                            }
                        } else if (1 == searchResponse.responseStatus.ack && 12 == searchResponse.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            });
        } else {
            showCommentDialog(actionType, commentInfo, position);
        }
    }

    /**
     * Posts a new reply to commentInfo and, on success, inserts a local copy into the list so the
     * reply appears without reloading. The actionType parameter only decides where that local copy
     * is attached.
     */
    final void sendComment(int actionType, String content, LYHSocialextCommentInfo commentInfo, int position, Boolean isAnonymous) {
        final LYHSocialextCommentInfo curComment = new LYHSocialextCommentInfo();
        curComment.socialextId = commentInfo.socialextId;
        curComment.content = content;
        curComment.commentedId = commentInfo.id;
        // The outgoing comment carries only the post id, the text, the id of the comment being
        // replied to as commentedId, and the anonymous flag as 1 or 0.
        curComment.isAnonymous = isAnonymous ? 1 : 0;//这里为添加评论

        LYHSocialextCommentRequest svRequest = new LYHSocialextCommentRequest();
        svRequest.head = AppNavigator.getHead();
        // The request always uses actionType 1, whatever this method's actionType argument is.
        svRequest.actionType = 1;
        svRequest.commentInfo = curComment;
        HttpsRequestUtils.postJson(svRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int errcode, String payload, JSONObject response) {
                if (errcode == 0) {
                    LYHSocialextCommentResponse searchResponse = JSON.parseObject(payload, LYHSocialextCommentResponse.class);
                    if (searchResponse != null && searchResponse.responseStatus.ack == 0) {
                        ToastUtils2.show(context, "评论成功");
                        // If no user is stored, the success toast still appears, but the list is
                        // not updated until it reloads.
                        User curUser = PreferenceStore.getUserData();
                        if (curUser == null) {
                            return;
                        }

                        // The local copy is built from stored user data with isSelf true and zero
                        // likes, so its row shows the delete button and the placeholder like
                        // label. Its time is in seconds, to match the server's commentTime.
                        LYHUserInfo curUserInfo = new LYHUserInfo();
                        curUserInfo.userBasicInfo = curUser.convertUserBasicInfo();
                        curUserInfo.professionInfo = curUser.convertUserProInfo();
                        curUserInfo.platformType = 1;
                        LYHStatisticItem statisticItem = new LYHStatisticItem();
                        statisticItem.isSelf = true;
                        statisticItem.isPraise = false;
                        statisticItem.isFollow = false;
                        statisticItem.praiseAmount = 0;

                        LYHSocialextCommentInfo responseComment = new LYHSocialextCommentInfo();
                        responseComment.id = searchResponse.id;//We should set 'id' for the comment added by user
                        responseComment.socialextId = commentInfo.socialextId;
                        responseComment.userInfo = curUserInfo;
                        responseComment.statisticItem = statisticItem;
                        responseComment.commentTime = System.currentTimeMillis() / 1000;
                        responseComment.content = content;
                        responseComment.isAnonymous = isAnonymous ? 1 : 0;

                        // Both branches append to a top-level comment's replies. For actionType 2,
                        // commentInfo is a child reply, so the copy goes to the row's own comment
                        // at items[position] and records the child's author as repliedUserInfo.
                        // For actionType 1, commentInfo is the row's comment itself.
                        if (actionType == 2) {//回复评论
                            responseComment.parentCommentAnonymous = commentInfo.isAnonymous;
                            responseComment.repliedUserInfo = commentInfo.userInfo;

                            LYHSocialextCommentInfo comment = (LYHSocialextCommentInfo) CircleListItemDetailAdapter.this.items.get(position);
                            if (comment.replies != null) {
                                comment.replies.add(responseComment);
                            } else {
                                List<LYHSocialextCommentInfo> newReplies = new ArrayList<>();
                                newReplies.add(responseComment);
                                comment.replies = newReplies;
                            }
                        } else {//回答问题
                            if (commentInfo.replies != null) {
                                commentInfo.replies.add(responseComment);
                            } else {
                                List<LYHSocialextCommentInfo> newReplies = new ArrayList<>();
                                newReplies.add(responseComment);
                                commentInfo.replies = newReplies;
                            }
                        }

                        // Position 0 is the detail row, and NO_POSITION is -1. Neither can be used
                        // with notifyItemChanged on a comment, so both fall back to a full
                        // refresh.
                        if (position > 0) {// 避免头部updatePosition = 0
                            notifyItemChanged(position);
                        } else {
                            notifyDataSetChanged();
                        }
                    } else if (1 == searchResponse.responseStatus.ack && 12 == searchResponse.responseStatus.errorcode) {
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * A footer holder whose text depends on hasMore and on whether items is empty.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;//加载更多

        public LoadMoreViewHolder(View view) {
            super(view);
            tipsView = (TextView) view.findViewById(R.id.tips);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_DETAIL;
        } else {
            if (items.get(position) instanceof String) {//区分规则在于是否是string类型
                return TYPE_SECTION_HEADER;
            } else {
                return TYPE_COMMENT;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type and casts the item to match. The
        // holder class comes from onCreateViewHolder for this position's type, so the cast agrees
        // with getItemViewType.
        if (holder instanceof DetailHolder) {
            ((DetailHolder) holder).bindData((LYHSocialextInfo) items.get(position));
        } else if (holder instanceof SectionHeaderHolder) {
            ((SectionHeaderHolder) holder).bindData((String) items.get(position));
        } else if (holder instanceof NormalHolder) {
            ((NormalHolder) holder).bindData((LYHSocialextCommentInfo) items.get(position));
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            loadMoreHolder.tipsView.setVisibility(View.VISIBLE);
            // When hasMore is true and items is empty, the text is not set and keeps whatever the
            // layout or an earlier binding left.
            if (hasMore) {
                if (items.size() > 0) {
                    loadMoreHolder.tipsView.setText("正在加载更多...");
                }
            } else {
                if (items.size() > 0) {
                    loadMoreHolder.tipsView.setText("无更多内容");
                } else {
                    loadMoreHolder.tipsView.setText("暂无相关内容");
                }
            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unrecognised view type falls through to the comment layout and holder.
        if (viewType == TYPE_DETAIL) {
            inflatedView = inflater.inflate(R.layout.circle_listitem_detailpage_detail, parent, false);
            return new DetailHolder(inflatedView);
        } else if (viewType == TYPE_SECTION_HEADER) {
            inflatedView = inflater.inflate(R.layout.circle_listitem_detailpage_sechead, parent, false);
            return new SectionHeaderHolder(inflatedView);
        } else if (viewType == TYPE_COMMENT) {
            inflatedView = inflater.inflate(R.layout.circle_listitem_detailpage, parent, false);//创建该item的View
            return new NormalHolder(inflatedView);
        } else if (viewType == TYPE_LOAD_MORE) {
            View view = inflater.inflate(R.layout.loadmore_footview, parent, false);
            return new LoadMoreViewHolder(view);
        } else {
            inflatedView = inflater.inflate(R.layout.circle_listitem_detailpage, parent, false);//创建该item的View
            return new NormalHolder(inflatedView);
        }
    }

    /**
     * Shows a section title such as the best-comment header. The divider is forced visible on
     * every bind.
     */
    public class SectionHeaderHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private View dividerView;
        private TextView titleView;

        public SectionHeaderHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            dividerView = itemView.findViewById(R.id.view_divide);
            titleView = itemView.findViewById(R.id.tv_sec_title);
        }

        public void bindData(String title) {
            dividerView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Binds one top-level comment, including its nested reply list and the expand/collapse
     * control, and owns that comment's delete, like, best-comment and reply-paging requests.
     */
    public class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_portrait)
        CircleImageIconView ivPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_support)
        RelativeLayout rlSupport;
        @BindView(R.id.iv_support_ornot)
        ImageView ivSupportOrnot;
        @BindView(R.id.tv_support_desc)
        TextView tvSupportDesc;
        @BindView(R.id.view_child_commentlist)
        CircleItemDetailCommentListView viewChildCommentlist;
        @BindView(R.id.tv_loadmore)
        TextView tvLoadMore;
        @BindView(R.id.tv_set_bestcomment)
        TextView tvSetBestcomment;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_reward_winner_tip)
        TextView tvRewardWinnerTip;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;//科室信息

        /**
         * Set in bindData and read by the portrait and name click handler to find which user to
         * open.
         */
        private LYHSocialextCommentInfo comment;

        private View itemView;

        public NormalHolder(View itemView) {//（创建该item的view）
            super(itemView);
            this.itemView = itemView;//在holder里直接用itemView，不要用InflatedView
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sends a delete request (request actionType 2) for the whole comment object. On success
         * it drops the row locally.
         */
        final void deleteComment(LYHSocialextCommentInfo commentInfo, int position) {
            LYHSocialextCommentRequest svRequest = new LYHSocialextCommentRequest();
            svRequest.head = AppNavigator.getHead();
            svRequest.actionType = 2;//当前为删除一条评论
            svRequest.commentInfo = commentInfo;
            HttpsRequestUtils.postJson(svRequest, new OnHttpResultListener() {
                @Override
                public void onResult(int errcode, String payload, JSONObject response) {
                    if (errcode == 0) {
                        LYHSocialextCommentResponse searchResponse = JSON.parseObject(payload, LYHSocialextCommentResponse.class);
                        if (searchResponse != null && searchResponse.responseStatus.ack == 0) {
                            ToastUtils2.show(context, "删除成功");
                            // The toast is shown even when the holder no longer has a position.
                            // The per-position state must be removed before items.remove so that
                            // the parallel lists stay aligned with items.
                            if (position < 0) return;
                            updateListItemState(position, true);
                            items.remove(position);
                            notifyItemRemoved(position);
                        } else if (1 == searchResponse.responseStatus.ack && 12 == searchResponse.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            });
        }

        /**
         * A scratch copy of this row's entry in pageIndexes. The stored list, not this field, is
         * the value that persists across rebinds.
         */
        private int pageIndex;

        /**
         * Fetches the next page of 10 replies for the comment at adapterPosition and appends it.
         * The page number is read from pageIndexes and is advanced only after the server answers
         * successfully.
         */
        private void loadMoreReplies(int adapterPosition, LYHSocialextCommentInfo commentInfo, TextView tvLoadMore) {
            if (adapterPosition < 0) {
                return;
            }

            pageIndex = pageIndexes.get(adapterPosition);
            LYHCommonFilter filter = new LYHCommonFilter();
            filter.pageIdx = pageIndex;
            filter.pageSize = 10;

            LYHGetCommentListRequest svRequest = new LYHGetCommentListRequest();
            svRequest.head = AppNavigator.getHead(context);
            svRequest.socialextId = commentInfo.socialextId;
            svRequest.commentedId = commentInfo.id;
            svRequest.filter = filter;
            HttpsRequestUtils.postJson(svRequest, new OnHttpResultListener() {
                @Override
                public void onResult(int errcode, String payload, JSONObject response) {//回调，处理数据
                    if (errcode == 0) {//请求成功
                        LYHGetCommentListResponse searchResponse = JSON.parseObject(payload, LYHGetCommentListResponse.class);
                        if (searchResponse != null && searchResponse.responseStatus.ack == 0) {
                            pageIndex++;
                            pageIndexes.set(adapterPosition, pageIndex);

                            // replies is not null here, because the load-more control is shown
                            // only for comments that already have replies.
                            commentInfo.replies.addAll(searchResponse.comments);//更新模型数据

                            // Example: there are 10 replies, totalCount is 15, and 5 arrive. Now
                            // 15 >= 15, so the row is marked expanded and the label switches to
                            // the collapse text. If only 3 had arrived (13 < 15), the label would
                            // stay on load more.
                            if (commentInfo.replies.size() >= searchResponse.totalCount) {
                                expandStates.set(adapterPosition, true);
                                tvLoadMore.setText(collapseText);
                            } else {
                                tvLoadMore.setText(loadMoreText);
                            }

                            notifyItemChanged(adapterPosition);
                        } else if (1 == searchResponse.responseStatus.ack && 12 == searchResponse.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            });
        }

        /**
         * Flips this user's like on a comment. The current state is captured before the request,
         * so the server call and the local update agree even if the model changes meanwhile.
         */
        private void togglePraise(LYHSocialextCommentInfo commentInfo) {
            final boolean isFocused = commentInfo.statisticItem.isPraise;
            LYHSocialextPraiseRequest searchRequest = new LYHSocialextPraiseRequest();
            searchRequest.head = AppNavigator.getHead();
            searchRequest.type = 2;//2:comment
            searchRequest.targetId = commentInfo.id;
            // The server gets 2 to remove an existing like and 1 to add one.
            searchRequest.actionType = isFocused ? 2 : 1;//1:赞  2:取消
            HttpsRequestUtils.postJson(searchRequest, new OnHttpResultListener() {
                @Override
                public void onResult(int errcode, String payload, JSONObject response) {
                    if (errcode == 0) {
                        LYHSocialextPraiseResponse searchResponse = JSON.parseObject(payload, LYHSocialextPraiseResponse.class);
                        if (searchResponse != null && searchResponse.responseStatus.ack == 0) {
                            if (isFocused) {
                                commentInfo.statisticItem.isPraise = false;
                                // Example: with 3 likes and not yet liked, a success makes
                                // isPraise true and the count 4, and the label shows "4". Unliking
                                // from 1 gives 0, and the label shows the placeholder text.
                                commentInfo.statisticItem.praiseAmount = commentInfo.statisticItem.praiseAmount - 1;

                                ToastUtils2.show(context, "已取消点赞");
                            } else {
                                commentInfo.statisticItem.isPraise = true;
                                commentInfo.statisticItem.praiseAmount = commentInfo.statisticItem.praiseAmount + 1;
                                ToastUtils2.show(context, "点赞成功");
                            }
                            refreshPraiseView(commentInfo);
                        } else if (1 == searchResponse.responseStatus.ack && 12 == searchResponse.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            });
        }

        /**
         * Sends only the comment id with request actionType 4. Success shows a toast and calls
         * bestCommentListener, but changes nothing in this adapter's list.
         */
        final void setBestComment(LYHSocialextCommentInfo commentInfo) {
            LYHSocialextCommentInfo bestComment = new LYHSocialextCommentInfo();
            bestComment.id = commentInfo.id;

            LYHSocialextCommentRequest svRequest = new LYHSocialextCommentRequest();
            svRequest.head = AppNavigator.getHead();
            svRequest.actionType = 4;
            svRequest.commentInfo = bestComment;

            HttpsRequestUtils.postJson(svRequest, new OnHttpResultListener() {
                @Override
                public void onResult(int errcode, String payload, JSONObject response) {
                    if (errcode == 0) {
                        LYHSocialextCommentResponse searchResponse = JSON.parseObject(payload, LYHSocialextCommentResponse.class);
                        if (searchResponse != null && searchResponse.responseStatus.ack == 0) {
                            ToastUtils2.show(context, "设置成功");
                            if (bestCommentListener != null) {
                                bestCommentListener.onSelected();
                            }
                        }
                    }
                }
            });
        }

        /**
         * Draws the like icon and count from statisticItem. A count of 0 shows the placeholder
         * label instead of the number.
         */
        private void refreshPraiseView(LYHSocialextCommentInfo commentInfo) {
            //更新点赞状态
            if (commentInfo.statisticItem.isPraise) {
                ivSupportOrnot.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_findtab_circle_supported));
                tvSupportDesc.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                ivSupportOrnot.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_findtab_circle_unsupported));
                tvSupportDesc.setTextColor(context.getResources().getColor(R.color.color_999999));
            }

            if (commentInfo.statisticItem.praiseAmount == 0) {
                tvSupportDesc.setText("赞");
            } else {
                tvSupportDesc.setText(commentInfo.statisticItem.praiseAmount + "");
            }
        }

        /**
         * Refills every view of a recycled row from commentInfo and sets fresh click listeners
         * that capture this comment. Each listener reads getAdapterPosition when it fires, not at
         * bind time.
         */
        public void bindData(LYHSocialextCommentInfo commentInfo) {
            this.comment = commentInfo;

            // A null isAnonymous counts as not anonymous here. The later hospital check instead
            // treats null like anonymous and hides the line.
            if (commentInfo.isAnonymous != null && commentInfo.isAnonymous == 1) {
                GlideImageUtils.loadPicResNormal(context, R.drawable.iv_portrait_nickname, ivPortrait, 0);
                tvName.setText("匿名用户");

            } else {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, commentInfo.userInfo.userBasicInfo.headPortraitUrl, this.ivPortrait, R.drawable.iv_expert_defalut);
                if (!StringUtils.isEmpty(commentInfo.userInfo.userBasicInfo.realName)) {
                    this.tvName.setText(commentInfo.userInfo.userBasicInfo.realName);
                } else {
                    if (!StringUtils.isEmpty(commentInfo.userInfo.userBasicInfo.name)) {
                        this.tvName.setText(commentInfo.userInfo.userBasicInfo.name);
                    } else {
                        this.tvName.setText("");
                    }
                }
            }

            // The winner tip appears only for a rewarded post with a nonzero score, on the row at
            // adapter position 2, and only when position 1 holds exactly the section title "最佳评论".
            // That layout puts the first comment under that header.
            if (rewardState == 1 && rewardScore != 0 && getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() == 2
                    && (items.get(1) instanceof String && TextUtils.equals((String) items.get(1), "最佳评论"))) {
                tvRewardWinnerTip.setVisibility(View.VISIBLE);
                tvRewardWinnerTip.setText("赢得" + rewardScore + "积分奖励");
            } else {
                tvRewardWinnerTip.setVisibility(View.GONE);
            }

            // Types 1, 2 and 6 show the first company name, and type 5 shows the first university.
            // Any other type leaves tvHospital as it was, so it keeps the state from this view's
            // previous binding.
            switch (commentInfo.userInfo.userBasicInfo.type) {
                case 1:
                case 2:
                case 6:
                    if (commentInfo.isAnonymous == null || commentInfo.isAnonymous == 1 || commentInfo.userInfo.professionInfo == null
                            || commentInfo.userInfo.professionInfo.companies == null
                            || commentInfo.userInfo.professionInfo.companies.size() <= 0 || StringUtils.isEmpty(commentInfo.userInfo.professionInfo.companies.get(0).companyName)) {
                        this.tvHospital.setVisibility(View.GONE);
                    } else {
                        this.tvHospital.setText(commentInfo.userInfo.professionInfo.companies.get(0).companyName);
                        this.tvHospital.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5:
                    if (commentInfo.isAnonymous == null || commentInfo.isAnonymous == 1 || commentInfo.userInfo.professionInfo == null
                            || commentInfo.userInfo.professionInfo.educations == null
                            || commentInfo.userInfo.professionInfo.educations.size() <= 0 || StringUtils.isEmpty(commentInfo.userInfo.professionInfo.educations.get(0).universityName)) {
                        this.tvHospital.setVisibility(View.GONE);
                    } else {
                        this.tvHospital.setText(commentInfo.userInfo.professionInfo.educations.get(0).universityName);
                        this.tvHospital.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }

            refreshPraiseView(commentInfo);

            rlSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When AppConfig.versionCode is not 1, the tap opens login instead of the action.
                    // The bundle string names the source for the login page. The same check guards
                    // the other taps in this class.
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_comment_like"));
                    } else {
                        togglePraise(commentInfo);
                    }
                }
            });

            if (StringUtils.isEmpty(commentInfo.content)) {
                this.tvTitle.setVisibility(View.GONE);
            } else {
                this.tvTitle.setText(commentInfo.content);
                this.tvTitle.setVisibility(View.VISIBLE);
            }
            // commentTime is in seconds, so it is converted to milliseconds before formatting.
            this.tvTime.setText(DateUtil.translateDateType3(commentInfo.commentTime * 1000L));

            // Your own comments show delete and never the best-comment button. Other users'
            // comments hide delete.
            if (commentInfo.statisticItem.isSelf) {
                this.tvSetBestcomment.setVisibility(View.GONE);
                this.tvDelete.setVisibility(View.VISIBLE);
                this.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteComment(commentInfo, getAdapterPosition());
                    }
                });
            } else {
                this.tvDelete.setVisibility(View.GONE);

                if (AppConfig.versionCode == 1) {
                    if (rewardState == 1 && auditStatus == 0) {//悬赏状态正确 （当前登录用户是不是悬赏作者  资格：1.是作者 2.悬赏者处于待选择获胜者或部分未选择获胜者
                        // Loaded here and not in the constructor, so a user who signs in after the
                        // adapter is created is still found.
                        if (currentUser == null) {
                            currentUser = PreferenceStore.getUserData();
                        }

                        if (currentUser == null) {
                            this.tvSetBestcomment.setVisibility(View.GONE);
                        } else if (authorUserId == currentUser.getUserId()) {//当前用户是作者
                            this.tvSetBestcomment.setVisibility(View.VISIBLE);
                            tvSetBestcomment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    setBestComment(commentInfo);
                                }
                            });
                        } else {
                            tvSetBestcomment.setVisibility(View.GONE);
                        }
                    } else {
                        this.tvSetBestcomment.setVisibility(View.GONE);
                    }
                } else {
                    this.tvSetBestcomment.setVisibility(View.GONE);
                }
            }

            if (commentInfo.replies != null && commentInfo.replies.size() > 0) {
                // Tapping a child reply starts a reply to that child (actionType 2). The parent
                // row's position is passed so that sendComment attaches the new reply to this
                // top-level comment.
                viewChildCommentlist.setOnItemClickListener(new CircleItemDetailCommentListView.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {//针对子list的item点击监听
                        if (AppConfig.versionCode != 1) {
                            AppNavigator.goLogin(context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_comment_reply_child"));
                        } else {
                            checkCommentPermission(2, commentInfo.replies.get(position), getAdapterPosition());//actionType 1:update comment 2:reply
                        }
                    }
                });
                viewChildCommentlist.setDatas(commentInfo.replies);
                viewChildCommentlist.setVisibility(View.VISIBLE);

                // Shorter reply lists cannot have more pages, so they hide the expand/collapse
                // control.
                if (commentInfo.replies.size() >= AppConstants.DEFAULT_PAGE_SIZE) {
                    // When the holder has no position, for example during a layout change, the
                    // label keeps its previous text rather than reading expandStates with -1.
                    if (getAdapterPosition() >= 0) {
                        boolean isExpanded = expandStates.get(getAdapterPosition());
                        if (isExpanded) {
                            tvLoadMore.setText(collapseText);
                        } else {
                            tvLoadMore.setText(loadMoreText);
                        }
                    }
                    tvLoadMore.setVisibility(View.VISIBLE);

                    tvLoadMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The label decides the action: the load-more text fetches the next
                            // page, and any other text collapses the list.
                            if (TextUtils.equals(tvLoadMore.getText(), loadMoreText)) {
                                loadMoreReplies(getAdapterPosition(), commentInfo, tvLoadMore);
                            } else {
                                int adapterPosition = getAdapterPosition();
                                if (adapterPosition > RecyclerView.NO_POSITION) {
                                    tvLoadMore.setText(outerAdapter().collapseText);
                                    expandStates.set(adapterPosition, false);
                                    // Collapsing resets this row to its first state: not expanded,
                                    // and the next fetch starts again from page 1.
                                    pageIndexes.set(adapterPosition, 1);

                                    // Keeps the first 10 replies as a view over the existing list.
                                    commentInfo.replies = commentInfo.replies.subList(0, 10);
                                    notifyItemChanged(adapterPosition);
                                }
                            }
                        }
                    });
                } else {
                    tvLoadMore.setVisibility(View.GONE);
                }
            } else {
                viewChildCommentlist.setVisibility(View.GONE);
                tvLoadMore.setVisibility(View.GONE);
            }

            // Tapping the comment body starts a reply to this comment (actionType 1), after the
            // same login and permission checks.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_comment_reply"));
                    } else {
                        outerAdapter().checkCommentPermission(1, commentInfo, getAdapterPosition());//actionType 1:update comment 2:reply

                    }
                }
            });
        }

        /**
         * Opens the author's profile, except for anonymous comments, where the tap is ignored.
         */
        @OnClick({R.id.iv_portrait, R.id.tv_name})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_portrait:
                case R.id.tv_name:
                    if (comment != null && comment.isAnonymous != null && comment.isAnonymous == 1) {
                        return;
                    }
                    Intent intent = new Intent(context, PersonalInfoActivity.class);
                    intent.putExtra("doctorId", comment.userInfo.userBasicInfo.userId);
                    context.startActivity(intent);
                    break;
            }
        }

        /**
         * Returns the enclosing adapter, so code in a listener can reach its fields and methods.
         */
        final CircleListItemDetailAdapter outerAdapter() {
            return CircleListItemDetailAdapter.this;
        }
    }

    /**
     * Binds the post itself at position 0. It also publishes the reward, audit and author values
     * that comment rows read.
     */
    public class DetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_portrait)
        CircleImageIconView ivPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_famous)
        ImageView ivFamous;
        @BindView(R.id.iv_level)
        ImageView ivLevel;//判断用户头衔

        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_focus)
        TextView tvFocus;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.ll_circle_column)
        LinearLayout llCircleColumn;//圈子专栏
        @BindView(R.id.tv_column_name)
        TextView tvColumnName;//专栏名

        @BindView(R.id.tv_reward_value)
        TextView tvRewardValue;//积分悬赏值
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_relate_link)
        LinearLayout llRelateLink;
        @BindView(R.id.iv_relate_link)
        ImageView ivRelateLink;
        @BindView(R.id.tv_relate_link)
        TextView tvRelateLink;

        @BindView(R.id.view_multi_img)
        MultiImageView viewMultiImg;
        @BindView(R.id.rl_video_preimg)
        RelativeLayout rlVideoPreimg;
        @BindView(R.id.iv_video_preimg)
        ImageView ivVideoPreimg;

        @BindView(R.id.rcy_at_users)
        RecyclerView rcyAtUsers;

        @BindView(R.id.tv_taggroup)
        TextView tvTaggroup;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;//评论数
        @BindView(R.id.rl_title_sec)
        RelativeLayout rlTitleSec;

        @BindView(R.id.rl_share)
        RelativeLayout rlShare;
        @BindView(R.id.tv_share_desc)
        TextView tvShareDesc;
        @BindView(R.id.rl_support)
        RelativeLayout rlSupport;
        @BindView(R.id.iv_support_ornot)
        ImageView ivSupportOrnot;
        @BindView(R.id.tv_support_desc)
        TextView tvSupportDesc;

        private LYHSocialextInfo info;

        private View itemView;

        public DetailHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The flag is per holder. It makes sure the blank entry is added to atUsers only on this
         * holder's first bind with users. videoType keeps the last preview's orientation and is
         * passed to the player.
         */
        private boolean hasAddedPlaceholder;
        private int videoType;//1:竖屏  2：横屏  3：正方形

        /**
         * A follow state of 0 sends actionType 5 and becomes 1. A state of 1 sends 6 and becomes
         * 0. Any other value sends nothing. isFocused records the target state, so the success
         * branch knows which label and toast to apply.
         */
        private void toggleFollow(LYHSocialextInfo info, TextView tvFocus) {
            LYHFollowDoctorRequest request = new LYHFollowDoctorRequest();
            request.head = AppNavigator.getRequestHead(context);
            request.doctorID = info.userInfo.userBasicInfo.userId;

            final boolean isFocused;
            if (info.userInfo.isFollow == 0) {
                request.actionType = 5;
                isFocused = true;
            } else if (info.userInfo.isFollow == 1) {
                request.actionType = 6;
                isFocused = false;
            } else {
                return;
            }

            HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                @Override
                public void onResult(int errcode, String payload, JSONObject response) {
                    if (errcode == 0) {
                        LYHFollowDoctorResponse followDoctorResponse = JSON.parseObject(payload, LYHFollowDoctorResponse.class);
                        if (followDoctorResponse != null && followDoctorResponse.responseStatus.ack == 0) {
                            if (isFocused) {
                                info.userInfo.isFollow = 1;
                                tvFocus.setText("已关注");
                                ToastUtils2.show(context, "关注成功");
                            } else {
                                info.userInfo.isFollow = 0;//修改数据源
                                tvFocus.setText("+关注");
                                ToastUtils2.show(context, "已取消成功");
                            }

                            // Lets the list page that opened this detail update the same post's
                            // follow state. The event is skipped when either index is -1.
                            if (tabIndex != -1 && index != -1) {
                                //after follow,notify the circle page
                                CircleItemFocusBean focusBean = new CircleItemFocusBean();
                                focusBean.tabIndex = tabIndex;
                                focusBean.index = index;
                                focusBean.focusState = info.userInfo.isFollow;

                                EventBus.getDefault().post(focusBean);
                            }
                        } else if (1 == followDoctorResponse.responseStatus.ack && 12 == followDoctorResponse.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            });
        }

        /**
         * Profile taps are ignored for anonymous posts. The link tap prefers targetUrl. Otherwise
         * it needs a nonzero id and a type from 1 to 4, and for that type it fetches a base URL
         * and appends the id. Other types do nothing.
         */
        @OnClick({R.id.iv_portrait, R.id.tv_name, R.id.iv_level, R.id.ll_relate_link})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_portrait:
                case R.id.tv_name:
                case R.id.iv_level:
                    if (info.isAnonymous != null && info.isAnonymous == 1) {
                        return;
                    }
                    Intent intent = new Intent(context, PersonalInfoActivity.class);
                    intent.putExtra("doctorId", info.userInfo.userBasicInfo.userId);
                    context.startActivity(intent);
                    break;
                case R.id.ll_relate_link:
                    if (!StringUtils.isEmpty(info.shareItem.targetUrl)) {
                        AppNavigator.handleUrl(info.shareItem.targetUrl, context);
                    } else if (info.shareItem.id != null && info.shareItem.id != 0 && info.shareItem.type != null) {
                        if (info.shareItem.type == 1) {
                            AppNavigator.jumpWebDestPage(context, 25, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String url) {
                                    AppNavigator.handleUrl(url + info.shareItem.id, context);
                                }
                            });
                        } else if (info.shareItem.type == 2) {
                            AppNavigator.jumpWebDestPage(context, 30, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String url) {
                                    AppNavigator.handleUrl(url + info.shareItem.id, context);
                                }
                            });
                        } else if (info.shareItem.type == 3) {
                            AppNavigator.jumpWebDestPage(context, 27, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String url) {
                                    AppNavigator.handleUrl(url + info.shareItem.id, context);
                                }
                            });
                        } else if (info.shareItem.type == 4) {
                            AppNavigator.jumpWebDestPage(context, 26, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String url) {
                                    AppNavigator.handleUrl(url + info.shareItem.id, context);
                                }
                            });
                        }
                    }
                    break;
            }
        }

        /**
         * Deletes the post with request actionType 2. On success it tells the list page and closes
         * the screen, so context must be a CircleItemDetailActivity.
         */
        final void deletePost(LYHSocialextInfo curInfo) {
            LYHEditSocialextRequest svRequest = new LYHEditSocialextRequest();
            svRequest.head = AppNavigator.getHead();
            svRequest.actionType = 2;
            svRequest.socialextInfo = curInfo;
            HttpsRequestUtils.postJson(svRequest, new OnHttpResultListener() {
                @Override
                public void onResult(int errcode, String payload, JSONObject response) {
                    if (errcode == 0) {
                        LYHEditSocialextResponse searchResponse = JSON.parseObject(payload, LYHEditSocialextResponse.class);
                        if (searchResponse != null && searchResponse.responseStatus.ack == 0) {
                            ToastUtils2.show(context, "删除成功");

                            // A delete event is posted only when the post has a valid index in the
                            // list page. Its tabIndex is always 1, whatever this adapter's
                            // tabIndex is. The activity is closed either way.
                            if (index >= 0) {
                                CircleItemDeleteBean deleteBean = new CircleItemDeleteBean();
                                deleteBean.tabIndex = 1;
                                deleteBean.index = index;
                                EventBus.getDefault().post(deleteBean);
                            }

                            ((CircleItemDetailActivity) context).finish();
                        } else if (1 == searchResponse.responseStatus.ack && 12 == searchResponse.responseStatus.errorcode) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                }
            });
        }

        /**
         * Indents the first line of the title by the measured width of the reward text plus 30 dp,
         * so the title starts after the reward badge drawn over it. Later lines start at 0. The
         * width comes from titleView's paint, which must match the badge's text style.
         */
        private SpannableString buildRewardTitle(String rewardDesc, String source, TextView titleView) {
            Rect localRect = new Rect();
            titleView.getPaint().getTextBounds(rewardDesc, 0, rewardDesc.length(), localRect);
            SpannableString spannableString = new SpannableString(source);
            LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(localRect.width() + DisplayUtils.dpToPx(30), 0);
            spannableString.setSpan(span, 0, source.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        /**
         * Fills the forwarded-post card. When both the title and the picture are empty, it shows a
         * placeholder and a deleted-original message. When only the title is empty, the text view
         * keeps its previous content.
         */
        private void bindRelateLink(LYHSocialextInfo info) {
            llRelateLink.setVisibility(View.VISIBLE);

            if (StringUtils.isEmpty(info.shareItem.title) && StringUtils.isEmpty(info.shareItem.pic)) {
                GlideImageUtils.loadPicResCenterCrop(context, R.drawable.ic_placeholder, ivRelateLink);
                tvRelateLink.setText("转发的原文被删除，无法查看");
            } else {
                if (!StringUtils.isEmpty(info.shareItem.title)) {
                    tvRelateLink.setText(info.shareItem.title);
                }
                if (!StringUtils.isEmpty(info.shareItem.pic)) {
                    // pic may hold several URLs joined by ">><<", and only the first is used. For
                    // example, "a.jpg>><<b.jpg" loads "a.jpg".
                    GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, info.shareItem.pic.split(">><<")[0], ivRelateLink, R.drawable.ic_placeholder);
                } else {
                    GlideImageUtils.loadPicResCenterCrop(context, R.drawable.ic_placeholder, ivRelateLink);
                }
            }
        }

        /**
         * Refills the detail row from info. It also copies reward, status and author id into
         * adapter fields that comment rows read, so the detail row must bind before those values
         * are right for comments.
         */
        public void bindData(LYHSocialextInfo info) {
            this.info = info;

            // Null values leave the adapter fields as they were, not reset to 0.
            if (info.isReward != null) {
                rewardState = info.isReward;
            }

            if (info.score != null) {
                rewardScore = info.score;
            }

            if (info.status != null) {
                auditStatus = info.status;
            }

            // Without user info, the rest of the row, including content, pictures and buttons, is
            // left unbound.
            if (info.userInfo == null || info.userInfo.userBasicInfo == null) {
                return;
            }
            authorUserId = info.userInfo.userBasicInfo.userId != null ? info.userInfo.userBasicInfo.userId : 0;

            if (info.isAnonymous != null && info.isAnonymous == 1) {
                GlideImageUtils.loadPicResNormal(context, R.drawable.iv_portrait_nickname, ivPortrait, 0);
                tvName.setText("匿名用户");

            } else {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, info.userInfo.userBasicInfo.headPortraitUrl, this.ivPortrait, R.drawable.iv_expert_defalut);
                if (!StringUtils.isEmpty(info.userInfo.userBasicInfo.realName)) {
                    this.tvName.setText(info.userInfo.userBasicInfo.realName);
                } else {
                    if (!StringUtils.isEmpty(info.userInfo.userBasicInfo.name)) {
                        this.tvName.setText(info.userInfo.userBasicInfo.name);
                    } else {
                        this.tvName.setText("");
                    }
                }
            }

            // Both badges are hidden first and then shown per group entry. An entry with groupId
            // 50 sets the famous badge. Otherwise, an icon URL containing "identityicon/my_v" sets
            // the level badge. A later matching entry reloads the same view.
            if (info.userInfo.userGroupInfo != null) {
                this.ivFamous.setVisibility(View.GONE);
                this.ivLevel.setVisibility(View.GONE);
                if (info.isAnonymous == null || info.isAnonymous != 1) {
                    for (int i = 0; i < info.userInfo.userGroupInfo.size(); i++) {
                        if (info.userInfo.userGroupInfo.get(i) != null && info.userInfo.userGroupInfo.get(i).groupId != null
                                && info.userInfo.userGroupInfo.get(i).groupId == 50) {
                            this.ivFamous.setVisibility(View.VISIBLE);
                            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, info.userInfo.userGroupInfo.get(i).groupPicUrl, ivFamous, R.drawable.glide_drawable);
                        } else if (info.userInfo.userGroupInfo.get(i) != null && !StringUtils.isEmpty(info.userInfo.userGroupInfo.get(i).groupPicUrl) && info.userInfo.userGroupInfo.get(i).groupPicUrl.contains("identityicon/my_v")) {
                            this.ivLevel.setVisibility(View.VISIBLE);
                            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, info.userInfo.userGroupInfo.get(i).groupPicUrl, ivLevel, R.drawable.glide_drawable);
                        }
                    }
                }
            }

            // Your own post shows delete and hides follow. Other posts hide delete.
            if (info.statisticItem.isSelf == true) {
                this.tvFocus.setVisibility(View.GONE);
                this.tvDelete.setVisibility(View.VISIBLE);
                this.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deletePost(info);
                    }
                });
            } else {
                this.tvDelete.setVisibility(View.GONE);

                if (info.isAnonymous != null && info.isAnonymous == 1) {
                    this.tvFocus.setVisibility(View.GONE);
                } else {
                    // Only 0 and 1 set the follow label. Other values keep the text from the
                    // previous binding.
                    if (info.userInfo.isFollow == 1) {
                        this.tvFocus.setText("已关注");
                    } else if (info.userInfo.isFollow == 0) {
                        this.tvFocus.setText("+关注");
                    }
                    this.tvFocus.setVisibility(View.VISIBLE);
                }

                // The listener is set even when the button is hidden for anonymous posts.
                this.tvFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppConfig.versionCode != 1) {
                            AppNavigator.goLogin(context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_top_subscribe"));
                        } else {
                            toggleFollow(info, tvFocus);
                        }
                    }
                });
            }

            // Chooses the author line as the comment rows do. Types 3 and 4 always hide it, and
            // unknown types leave it unchanged.
            switch (info.userInfo.userBasicInfo.type) {
                case 1:
                case 2:
                case 6:
                    if (info.isAnonymous == null || info.isAnonymous == 1 || info.userInfo.professionInfo == null
                            || info.userInfo.professionInfo.companies == null
                            || info.userInfo.professionInfo.companies.size() <= 0 || StringUtils.isEmpty(info.userInfo.professionInfo.companies.get(0).companyName)) {
                        this.tvHospital.setVisibility(View.GONE);
                    } else {
                        this.tvHospital.setText(info.userInfo.professionInfo.companies.get(0).companyName);
                        this.tvHospital.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                case 4:
                    this.tvHospital.setVisibility(View.GONE);
                    break;
                case 5:
                    if (info.isAnonymous == null || info.isAnonymous == 1 || info.userInfo.professionInfo == null
                            || info.userInfo.professionInfo.educations == null
                            || info.userInfo.professionInfo.educations.size() <= 0 || StringUtils.isEmpty(info.userInfo.professionInfo.educations.get(0).universityName)) {
                        this.tvHospital.setVisibility(View.GONE);
                    } else {
                        this.tvHospital.setText(info.userInfo.professionInfo.educations.get(0).universityName);
                        this.tvHospital.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }

            tvRewardValue.setVisibility(View.GONE);

            if (!StringUtils.isEmpty(info.content)) {
                this.tvTitle.setVisibility(View.VISIBLE);
                // The reward badge needs isReward 1, a nonzero score and status 0 or 1. With a
                // score of 20 the badge reads "悬赏20积分", and the title is indented by that text's
                // width.
                if (info.isReward != null && info.isReward == 1 && info.score != null && info.score != 0) {//是否是悬赏
                    if (info.status != null && (info.status == 0 || info.status == 1)) {
                        tvRewardValue.setText("悬赏" + info.score + "积分");
                        tvRewardValue.setVisibility(View.VISIBLE);
                        tvTitle.setText(buildRewardTitle("悬赏" + info.score + "积分", info.content, tvRewardValue));
                    } else {
                        tvRewardValue.setVisibility(View.GONE);
                        tvTitle.setText(info.content);
                    }
                } else {
                    tvRewardValue.setVisibility(View.GONE);
                    tvTitle.setText(info.content);
                }
            } else {
                this.tvTitle.setVisibility(View.GONE);
                if (info.isReward != null && info.isReward == 1 && info.score != null && info.score != 0) {//是否是悬赏
                    if (info.status != null && (info.status == 0 || info.status == 1)) {
                        tvRewardValue.setText("悬赏" + info.score + "积分");
                        tvRewardValue.setVisibility(View.VISIBLE);
                    } else {
                        tvRewardValue.setVisibility(View.GONE);
                    }
                } else {
                    tvRewardValue.setVisibility(View.GONE);
                }
            }

            // The link card appears under the same condition the click handler uses: a targetUrl,
            // or a nonzero id together with a non-null type.
            if (info.shareItem != null) {
                //转发社区
                if (!StringUtils.isEmpty(info.shareItem.targetUrl)) {
                    bindRelateLink(info);
                } else {
                    if (info.shareItem.id == null || info.shareItem.id == 0 || info.shareItem.type == null) {
                        this.llRelateLink.setVisibility(View.GONE);
                    } else {
                        bindRelateLink(info);
                    }
                }
            } else {
                this.llRelateLink.setVisibility(View.GONE);
            }

            // Each tap rebuilds the shared picUrls from the post and opens the picture viewer at
            // the tapped index.
            if (info.pics != null && info.pics.size() > 0) {
                viewMultiImg.setVisibility(View.VISIBLE);
                viewMultiImg.setList(info.pics);
                viewMultiImg.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {//点击某一张图片
                        picUrls.clear();
                        for (int i = 0; i < info.pics.size(); i++) {
                            picUrls.add(info.pics.get(i).url);
                        }
                        Intent intent = new Intent(context, PictureActivity.class);
                        intent.putStringArrayListExtra("urlList", (ArrayList<String>) picUrls);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                });
            } else {
                this.viewMultiImg.setVisibility(View.GONE);
            }

            // With no thumbnail, the preview keeps its previous layout params and videoType, but
            // is still shown and clickable.
            if (!StringUtils.isEmpty(info.videoUrl)) {
                if (info.videoThumbnail != null) {
                    GlideImageUtils.loadPicUrlCenterCrop(context, info.videoThumbnail.url, ivVideoPreimg);
                    // Orientation is taken from the thumbnail. For example, 720 wide by 1280 high
                    // gives portrait (type 1) with a 360×540 box on a 1080 px screen, and 1280×720
                    // gives landscape (type 2).
                    if (info.videoThumbnail.height > info.videoThumbnail.width) {
                        videoType = 1;//竖屏
                        rlVideoPreimg.setLayoutParams(portraitParams);
                    } else if (info.videoThumbnail.height < info.videoThumbnail.width) {
                        videoType = 2;//横屏
                        rlVideoPreimg.setLayoutParams(landscapeParams);
                    } else {
                        videoType = 3;//正方形
                        rlVideoPreimg.setLayoutParams(squareParams);
                    }
                }

                rlVideoPreimg.setVisibility(View.VISIBLE);
                rlVideoPreimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The player opens only while context is an Activity that
                        // AppNavigator.isActivityExist still reports as present.
                        if (context instanceof Activity && AppNavigator.isActivityExist((Activity) context)) {
                            Intent intent = new Intent(context, CustomVideoActivity.class);
                            intent.putExtra("videoUrl", info.videoUrl);
                            intent.putExtra("videoType", videoType);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                this.rlVideoPreimg.setVisibility(View.GONE);
            }

            // An empty LYHUserBasicInfo is inserted at the front of the post's own atUsers list,
            // which changes the model. A new flexbox layout manager and UserAtAdapter are created
            // on every bind.
            if (info.atUsers != null && info.atUsers.size() > 0) {
                if (!hasAddedPlaceholder) {
                    hasAddedPlaceholder = true;
                    info.atUsers.add(0, new LYHUserBasicInfo());
                }

                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                rcyAtUsers.setLayoutManager(flexboxLayoutManager);
                UserAtAdapter userAtAdapter = new UserAtAdapter(context, info.atUsers);
                rcyAtUsers.setAdapter(userAtAdapter);
                rcyAtUsers.setVisibility(View.VISIBLE);
            } else {
                this.rcyAtUsers.setVisibility(View.GONE);
            }

            // Hidden when the columnist id is 0 or the name is empty. The click listener is still
            // attached.
            if (info.columnistId == 0 || StringUtils.isEmpty(info.columnistName)) {
                this.llCircleColumn.setVisibility(View.GONE);
            } else {
                tvColumnName.setText(info.columnistName);
                llCircleColumn.setVisibility(View.VISIBLE);
            }

            llCircleColumn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logs the column id and post id joined by "_", then opens the column page at
                    // the fetched base URL plus columnistId.
                    BuryUtils.aliBury(AnalyticsEvents.discoverDynamicDetailCommunityClick + info.columnistId + "_" + info.id);

                    AppNavigator.jumpWebDestPage(context, 88, new AppNavigator.UrlCallback() {
                        @Override
                        public void getUrl(String baseUrl) {
                            Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                            intent.putExtra("url", baseUrl + info.columnistId);
                            context.startActivity(intent);
                        }
                    });
                }
            });

            // Joins the group names with "、". For example, three groups A, B and C give "A、B、C".
            if (info.groups != null && info.groups.size() > 0) {
                String relatedTags = "";
                for (int i = 0; i < info.groups.size(); i++) {
                    if (i == 0) {
                        relatedTags = relatedTags + info.groups.get(i).vstr;
                    } else {
                        relatedTags = relatedTags + "、" + info.groups.get(i).vstr;
                    }
                }
                this.tvTaggroup.setText(relatedTags);
                this.tvTaggroup.setVisibility(View.VISIBLE);
            } else {
                this.tvTaggroup.setVisibility(View.GONE);
            }

            // publishTime is in seconds and is converted to milliseconds.
            this.tvTime.setText(DateUtil.translateDateType3(info.publishTime * 1000L));

            if (info.statisticItem != null && info.statisticItem.commentAmount != null && info.statisticItem.commentAmount != 0) {
                this.tvCommentCount.setText(info.statisticItem.commentAmount + "评论");
                this.tvCommentCount.setVisibility(View.VISIBLE);
            } else {
                tvCommentCount.setVisibility(View.GONE);
            }

            // A count of 0 or null shows the share label instead of a number.
            if (info.forwardAmount != null && info.forwardAmount != 0) {
                tvShareDesc.setText(info.forwardAmount + "");
            } else {
                tvShareDesc.setText("转发");
            }

            // After the login check, fetches the share base URL. An empty URL ends the flow.
            // Otherwise it builds the share card, opens the activity's share dialog, and reports
            // the share to the server.
            rlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_share"));
                    } else {
                        if (info != null && info.userInfo != null) {
                            AppNavigator.jumpWebDestPage(context, 75, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String baseUrl) {
                                    if (!StringUtils.isEmpty(baseUrl)) {
                                        // The share image defaults to the author's portrait and is
                                        // replaced by the first picture when one has a URL.
                                        // Anonymous posts replace both the title and the image.
                                        String img = info.userInfo.userBasicInfo.headPortraitUrl;
                                        if (info.pics != null && info.pics.size() > 0 && !StringUtils.isEmpty(info.pics.get(0).url)) {
                                            img = info.pics.get(0).url;
                                        }
                                        String title;
                                        String des = "与全世界的肿瘤医生一起工作、学习、交流。";

                                        if (info.isAnonymous != null && info.isAnonymous == 1) {
                                            title = "匿名用户发布了一条动态";
                                            img = "http://cdn.example/Icon-40@3x.png";
                                        } else {
                                            if (!StringUtils.isEmpty(info.userInfo.userBasicInfo.realName)) {
                                                title = info.userInfo.userBasicInfo.realName + "发布了一条动态";
                                            } else if (!StringUtils.isEmpty(info.userInfo.userBasicInfo.name)) {
                                                title = info.userInfo.userBasicInfo.name + "发布了一条动态";
                                            } else {
                                                title = "动态详情";
                                            }
                                        }

                                        if (!StringUtils.isEmpty(info.content)) {
                                            des = info.content;
                                        }

                                        ShareModel shareBean = new ShareModel();
                                        shareBean.setTitle(title);
                                        int shareId = 0;
                                        // The share URL and the analytics id are set only when the
                                        // post id exists. Otherwise the id logged is 0.
                                        if (info != null && info.id != null) {
                                            shareBean.setUrl(baseUrl + info.id);
                                            shareId = info.id;
                                        }
                                        shareBean.setImageUrl(img);
                                        shareBean.setText(des);

                                        // context must be a CircleItemDetailActivity. When doShare
                                        // returns null, no platform analytics are logged, but the
                                        // share count request is still sent.
                                        ShareDialog shareDialog = ((CircleItemDetailActivity) context).doShare(shareBean);

                                        if (shareDialog != null) {
                                            int finalShareId = shareId;
                                            shareDialog.setClickPlatform(new ShareDialog.ShareClickListener() {
                                                @Override
                                                public void clickWhat(String clickState) {
                                                    switch (clickState) {
                                                        case "sharedialog_click_sharewechat":
                                                            BuryUtils.aliBury(AnalyticsEvents.forwardPost + "微信_" + finalShareId);
                                                            break;
                                                        case "sharedialog_click_sharewechatmoment":
                                                            BuryUtils.aliBury(AnalyticsEvents.forwardPost + "朋友圈_" + finalShareId);
                                                            break;
                                                    }
                                                }
                                            });
                                        }

                                        // Sent as soon as the dialog is opened, whether or not a
                                        // platform is picked. On success the label shows the
                                        // server's new forward count.
                                        LYHSetSocialShareRequest svRequest = new LYHSetSocialShareRequest();
                                        svRequest.head = AppNavigator.getHead();
                                        svRequest.socialextId = info.id;
                                        HttpsRequestUtils.postJson(svRequest, new OnHttpResultListener() {
                                            @Override
                                            public void onResult(int errcode, String payload, JSONObject response) {
                                                if (errcode == 0) {
                                                    LYHSetSocialShareResponse searchResponse = JSON.parseObject(payload, LYHSetSocialShareResponse.class);
                                                    if (searchResponse != null && searchResponse.responseStatus.ack == 0) {
                                                        tvShareDesc.setText(searchResponse.forwardAmount + "");
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                }
            });

            // Mirrors the comment rows' like rendering, but for the post's statisticItem.
            if (info.statisticItem.isPraise) {
                ivSupportOrnot.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_findtab_circle_supported));
                tvSupportDesc.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                ivSupportOrnot.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_findtab_circle_unsupported));
                tvSupportDesc.setTextColor(context.getResources().getColor(R.color.color_999999));
            }

            if (info.statisticItem.praiseAmount == 0) {
                tvSupportDesc.setText("赞");
            } else {
                tvSupportDesc.setText(info.statisticItem.praiseAmount + "");
            }

            rlSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Post likes are handled by the hosting activity's doSupport, so this holder
                    // changes neither the model nor the label here.
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_detail_like"));
                    } else {
                        ((CircleItemDetailActivity) context).doSupport();
                    }
                }
            });
        }

        /**
         * Returns the enclosing adapter.
         */
        final CircleListItemDetailAdapter outerAdapter() {
            return CircleListItemDetailAdapter.this;
        }
    }

    /**
     * Stores the topic id that checkCommentPermission checks. It must be set before comments are
     * opened, or the check is skipped.
     */
    public void setCircleSocialId(int socialId) {
        this.socialGroupId = socialId;
    }

    /**
     * Replaces any earlier listener, and null clears it.
     */
    public void setOnBestCommentSelected(OnBestCommentSelectedListener bestCommentListener) {
        this.bestCommentListener = bestCommentListener;
    }

    /**
     * Appends one collapsed state and a page index of 1 for each new item. On the first page the
     * lists are cleared first, so that they match a freshly reloaded items list. Call it with the
     * same items that are added to the adapter's list.
     */
    public void upDateListItemExpandState(ArrayList items, boolean isFirstPage) {
        if (isFirstPage) {
            this.expandStates.clear();
            this.pageIndexes.clear();
        }
        for (int i = 0; i < items.size(); i++) {
            this.expandStates.add(false);
            this.pageIndexes.add(1);
        }
    }

    /**
     * Refreshes every row, including the footer text that reads hasMore.
     */
    public void updateList(boolean hasMore) {
        this.hasMore = hasMore;
        notifyDataSetChanged();//这里直接由上方调用，进行更新
    }


    /**
     * Keeps the per-position lists aligned with items. Deleting removes the entry at position, and
     * inserting adds a collapsed, page-1 entry at position. A negative position does nothing.
     */
    public void updateListItemState(int position, boolean isDelete) {
        if (position < 0) return;

        if (isDelete) {
            this.expandStates.remove(position);
            this.pageIndexes.remove(position);
        } else {
            this.expandStates.add(position, false);
            this.pageIndexes.add(position, 1);
        }
    }
}
