/*
 * Feeds a RecyclerView with social feed posts, followed by one footer row that shows a loading or
 * end-of-list message. Each post row is a NormalHolder whose bindData fills in the author, badges,
 * content with expand and collapse, images, video preview, linked item, mentioned users, column,
 * tags, time, counts and comments. It also attaches click handlers that open detail, profile,
 * picture and video screens, or send follow, delete, praise and share requests through
 * HttpsRequestUtils, whose replies update the post model and the row's views in place. The adapter
 * keeps a parallel expandStates list with one Boolean per post position, which the owner grows
 * through upDateListItemExpandState and which deleteSocialext shrinks together with items.
 */
package com.zalralio.h_doctor.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.models.LYHEditSocialextRequest;
import com.zalralio.h_doctor.models.LYHEditSocialextResponse;
import com.zalralio.h_doctor.models.LYHFollowDoctorRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.models.LYHSetSocialShareRequest;
import com.zalralio.h_doctor.models.LYHSetSocialShareResponse;
import com.zalralio.h_doctor.models.LYHSocialextCommentInfo;
import com.zalralio.h_doctor.models.LYHSocialextInfo;
import com.zalralio.h_doctor.models.LYHSocialextPraiseRequest;
import com.zalralio.h_doctor.models.LYHSocialextPraiseResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.player.CustomVideoActivity;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.CircleItemDetailActivity;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.ui.PictureActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.PermissionUtils2;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.CircleImageIconView;
import com.zalralio.h_doctor.view.circle.ExpandTextView;
import com.zalralio.h_doctor.view.circle.FindTabCircleCommentListView;
import com.zalralio.h_doctor.view.circle.MultiImageView4Solid;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Posts sit at positions 0 to size-1 and the footer at position size; because the base adapter is
 * untyped, holders are checked and cast in onBindViewHolder.
 */
public class FindTabCircleListAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Stored by reference, so removals made here by deleteSocialext also change the caller's list.
     */
    private List<LYHSocialextInfo> items;
    /**
     * Read when the footer is bound: true shows the loading text, false shows the end or empty
     * text; updateList sets it and rebinds.
     */
    public boolean isLoading = true;
    Context context;
    private LayoutInflater inflater;
    /**
     * Passed to detail screens as TabIndex, together with the row position as ItemIndex.
     */
    private final int tabIndex;
    /**
     * Half and third of the screen width, computed once in the constructor, so a later width
     * change does not resize the video previews.
     */
    private int halfWidth;
    private int thirdWidth;
    private LinearLayout.LayoutParams portraitParams;
    private LinearLayout.LayoutParams landscapeParams;
    private LinearLayout.LayoutParams squareParams;
    /**
     * Last inflated post row; it is only written in onCreateViewHolder.
     */
    private View currentView;
    /**
     * Created lazily by isTextOverflow and reused across calls.
     */
    private Paint measurePaint;
    //用于保存每一项的展开状态（RecyclerView itemView的缓存问题）
    private List<Boolean> expandStates = new ArrayList<>();

    /**
     * Shared by every holder: an image click clears it and refills it with the tapped post's URLs
     * before handing it to PictureActivity. It is created as an ArrayList, so the cast there
     * succeeds.
     */
    List<String> picUrls = new ArrayList<>();

    /**
     * Precomputes the three video preview sizes from the screen width with integer division. On a
     * 1080 px screen thirdWidth is 360 and halfWidth is 540, which gives portrait 360x540,
     * landscape 540x360 and square 540x540, each with a 14 dp top margin.
     */
    public FindTabCircleListAdapter(List<LYHSocialextInfo> items, Context context, int tabIndex) {
        this.items = items;
        this.context = context;
        this.tabIndex = tabIndex;
        inflater = LayoutInflater.from(context);
        halfWidth = DisplayUtils.getScreenWidth(context) / 2;
        thirdWidth = DisplayUtils.getScreenWidth(context) / 3;
        //portrait，3:2,宽width/3
        portraitParams = new LinearLayout.LayoutParams(thirdWidth, thirdWidth * 3 / 2);
        portraitParams.topMargin = DisplayUtils.dpToPx(14);
        //landscape，3:2,宽width/2
        landscapeParams = new LinearLayout.LayoutParams(halfWidth, halfWidth * 2 / 3);
        landscapeParams.topMargin = DisplayUtils.dpToPx(14);
        //square，1:1,宽ScreenWidth/2
        squareParams = new LinearLayout.LayoutParams(halfWidth, halfWidth);
        squareParams.topMargin = DisplayUtils.dpToPx(14);
    }

    /**
     * Shows the share dialog before attaching the platform listener. The listener logs an
     * analytics event only for the two event names handled, adding a platform label and the post
     * id to the event key, and ignores any other name.
     */
    public void doShare(ShareModel shareModel, final int socialextId) {
        ShareDialog dialog = new ShareDialog(context);
        dialog.initShareParams(shareModel);
        dialog.show();
        dialog.setClickPlatform(new ShareDialog.ShareClickListener() {
            @Override
            public void clickWhat(String eventName) {
                switch (eventName) {
                    case "sharedialog_click_sharewechat":
                        BuryUtils.aliBury(AnalyticsEvents.DISCOVER_MOMENT_SHARE + "微信_" + socialextId);
                        break;
                    case "sharedialog_click_sharewechatmoment":
                        BuryUtils.aliBury(AnalyticsEvents.DISCOVER_MOMENT_SHARE + "朋友圈_" + socialextId);
                        break;
                }
            }
        });
    }

    /**
     * One more than the post count, to make room for the footer; with 3 posts the count is 4.
     */
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    /**
     * The last position is the footer: with 3 posts, position 3 gets TYPE_FOOTER and positions 0
     * to 2 get TYPE_NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Post rows use items.get(position) directly, which lines up because the only extra row is
        // the footer and it comes after every post.
        if (holder instanceof NormalHolder) {
            ((NormalHolder) holder).bindData(items.get(position));
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewholder = (FootViewHolder) holder;
            footViewholder.tipsView.setVisibility(View.VISIBLE);
            // While loading, the loading-more text is set only when posts exist; with no posts the
            // tips text is left as it was.
            if (isLoading) {
                if (items.size() > 0) {
                    footViewholder.tipsView.setText("正在加载更多...");
                }
            } else {
                // When not loading, an empty list gets the no-related-content text and a non-empty
                // list gets the no-more-content text.
                if (items.size() > 0) {
                    footViewholder.tipsView.setText("无更多内容");
                } else {
                    footViewholder.tipsView.setText("暂无相关内容");
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            // Rows are inflated without attaching to the parent, because RecyclerView attaches
            // them itself.
            currentView = inflater.inflate(R.layout.item_findtab_circle_tab1, parent, false);
            return new FindTabCircleListAdapter.NormalHolder(currentView);
        } else if (viewType == TYPE_FOOTER) {
            View v = inflater.inflate(R.layout.loadmore_footview, parent, false);
            return new FootViewHolder(v);
        }
        // Any view type other than the two known codes also gets a post row.
        currentView = inflater.inflate(R.layout.item_findtab_circle_tab1, parent, false);
        return new FindTabCircleListAdapter.NormalHolder(currentView);
    }

    /**
     * One post row. ButterKnife fills the annotated fields in the constructor, and bindData must
     * run before onViewClicked, because the click handler reads the socialInfo that bindData sets.
     */
    public class NormalHolder extends RecyclerView.ViewHolder {
        private View rootView;
        @BindView(R.id.iv_portrait)
        CircleImageIconView ivPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.iv_famous)
        ImageView ivFamous;
        @BindView(R.id.tv_focus)
        TextView tvFocus;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_reward_value)
        TextView tvRewardValue;
        @BindView(R.id.tv_content)
        ExpandTextView tvContent;
        @BindView(R.id.tv_content_state)
        TextView tvContentState;
        @BindView(R.id.view_multi_img)
        MultiImageView4Solid viewMultiImg;
        @BindView(R.id.rl_video_preimg)
        RelativeLayout rlVideoPreimg;
        @BindView(R.id.iv_video_preimg)
        ImageView ivVideoPreimg;
        @BindView(R.id.tv_taggroup)
        TextView tvTagGroup;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.iv_support_ornot)
        ImageView ivSupportOrnot;
        @BindView(R.id.tv_support_desc)
        TextView tvSupportDesc;
        @BindView(R.id.rl_support)
        RelativeLayout rlSupport;
        @BindView(R.id.tv_share_desc)
        TextView tvShareDesc;
        @BindView(R.id.rl_share)
        RelativeLayout rlShare;
        @BindView(R.id.view_child_commentlist)
        FindTabCircleCommentListView childCommentList;
        @BindView(R.id.iv_bestcomment_tip)
        ImageView ivBestcommentTip;
        @BindView(R.id.rl_hotcomment_tip)
        RelativeLayout rlHotcommentTip;
        @BindView(R.id.divide)
        View divide;
        @BindView(R.id.ll_relate_link)
        LinearLayout llRelateLink;
        @BindView(R.id.iv_relate_link)
        ImageView ivRelateLink;
        @BindView(R.id.tv_relate_link)
        TextView tvRelateLink;
        @BindView(R.id.tv_at_users)
        TextView tvAtUsers;
        @BindView(R.id.ll_circle_column)
        LinearLayout llCircleColumn;
        @BindView(R.id.tv_column_name)
        TextView tvColumnName;
        @BindView(R.id.tv_top)
        TextView tvTop;

        private int videoType;//1:竖屏（纵向大于横向）,2:横屏,3:1:1

        /**
         * Single-element list that wraps the best comment; it is rebuilt on each bind that has
         * one.
         */
        private List<LYHSocialextCommentInfo> commentList;

        /**
         * Text given to tvContent: the raw content, or a SpannableString with a first-line indent
         * when a reward label is shown.
         */
        private CharSequence contentText;
        /**
         * Post last bound to this holder; onViewClicked reads it.
         */
        private LYHSocialextInfo socialInfo;

        public NormalHolder(View root) {
            super(root);
            rootView = root;
            ButterKnife.bind(this, root);
        }

        /**
         * Estimates whether content needs more than five lines. The text width at 17sp divided by
         * the usable line width gives the wrapped line count, and each newline adds one more. For
         * example, with a 1000 px line and 3000 px of text, lineSize starts at 3.0, and three
         * newlines push it to 6, so the method returns true.
         */
        private boolean isTextOverflow(String content) {
            if (measurePaint == null) {
                measurePaint = new Paint();
            }
            // The size is set on every call, so the shared paint always measures at 17sp.
            measurePaint.setTextSize((int) context.getResources().getDimension(R.dimen.sp_17));
            // 81 dp is taken off the screen width for the text area; at 3 px per dp on a 1080 px
            // screen that leaves 837 px per line.
            int maxWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(81);

            float allContentWidth = measurePaint.measureText(content);
            float lineSize = allContentWidth / maxWidth;
            if (lineSize > 5)
                return true;
            // Newlines are counted on top of the width estimate, and the loop stops at the first
            // one that passes five.
            if (lineSize <= 5) {
                char[] chars = content.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (TextUtils.equals(chars[i] + "", "\n")) {
                        lineSize++;
                        if (lineSize > 5) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * When isFollow is 0 the request sends actionType 5 and takes the follow path; when it is
         * 1 it sends actionType 6 and takes the unfollow path; any other value returns without
         * sending a request. With ack 0, the model's isFollow and the passed button's text are
         * flipped and a toast is shown. With ack 1 and errorcode 12, a SilenceLoginEvent is posted
         * on EventBus.
         */
        private void followDoctor(LYHSocialextInfo info, TextView tvFocus) {
            boolean doFollow;

            LYHFollowDoctorRequest request = new LYHFollowDoctorRequest();
            request.head = (AppNavigator.getRequestHead(context));
            request.doctorID = info.userInfo.userBasicInfo.userId;

            if (info.userInfo.isFollow.intValue() == 0) {
                request.actionType = (5);
                doFollow = true;
            } else if (info.userInfo.isFollow.intValue() == 1) {
                request.actionType = (6);
                doFollow = false;
            } else
                return;
            HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                @Override
                public void onResult(int errcode, String result, JSONObject errorDetailJson) {
                    // Transport errors end here, with no toast and no state change.
                    if (errcode != 0) {
                        return;
                    }
                    LYHFollowDoctorResponse response = JSON.parseObject(result, LYHFollowDoctorResponse.class);
                    if ((response != null) && (response.responseStatus.ack.intValue() == 0)) {
                        if (doFollow) {
                            info.userInfo.isFollow = 1;
                            tvFocus.setText("已关注");
                            ToastUtils2.show(context, "关注成功");
                        } else {
                            info.userInfo.isFollow = 0;
                            tvFocus.setText("+关注");
                            ToastUtils2.show(context, "已取消成功");
                        }
                    } else {
                        if (response != null && 1 == response.responseStatus.ack.intValue()) {
                            if (12 == response.responseStatus.errorcode.intValue()) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                }
            });
        }

        /**
         * A position of -1, which getAdapterPosition returns when the row has no current position,
         * stops here before any request is sent. On success, the position captured at click time
         * is removed from expandStates and from items together, so the two lists stay aligned, and
         * then the row removal is animated.
         */
        final void deleteSocialext(final LYHSocialextInfo socialextInfo, final int position) {
            if (position < 0) return;
            LYHEditSocialextRequest request = new LYHEditSocialextRequest();
            request.head = (AppNavigator.getHead());
            request.actionType = (2);
            request.socialextInfo = (socialextInfo);
            HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                @Override
                public void onResult(int errcode, String result, JSONObject errorDetailJson) {
                    if (errcode != 0) {
                        return;
                    }
                    LYHEditSocialextResponse response = JSON.parseObject(result, LYHEditSocialextResponse.class);
                    if ((response != null) && (response.responseStatus.ack.intValue() == 0)) {
                        ToastUtils2.show(context, "删除成功");
                        expandStates.remove(position);
                        items.remove(position);
                        notifyItemRemoved(position);
                    } else {
                        if (response != null && 1 == response.responseStatus.ack.intValue()) {
                            if (12 == response.responseStatus.errorcode.intValue()) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                }
            });
        }

        /**
         * The praise state is read before the request is sent, and the reply is applied to that
         * starting state. If the post was praised, actionType 2 is sent and on success the count
         * drops by one, for example from 4 to 3; otherwise actionType 1 is sent and the count
         * rises by one. bindPraiseState then repaints the icon, color and count.
         */
        private void togglePraise(final LYHSocialextInfo info) {
            final boolean isPraise = info.statisticItem.isPraise;
            LYHSocialextPraiseRequest request = new LYHSocialextPraiseRequest();
            request.head = (AppNavigator.getHead());
            request.type = (1);
            request.targetId = (info.id);
            request.actionType = (isPraise ? 2 : 1);
            HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                @Override
                public void onResult(int errcode, String result, JSONObject errorDetailJson) {
                    if (errcode != 0) {
                        return;
                    }
                    LYHSocialextPraiseResponse response = JSON.parseObject(result, LYHSocialextPraiseResponse.class);
                    if ((response != null) && (response.responseStatus.ack.intValue() == 0)) {
                        if (isPraise) {
                            info.statisticItem.isPraise = false;
                            info.statisticItem.praiseAmount = info.statisticItem.praiseAmount.intValue() - 1;
                            ToastUtils2.show(context, "已取消点赞");
                        } else {
                            info.statisticItem.isPraise = true;
                            info.statisticItem.praiseAmount = info.statisticItem.praiseAmount.intValue() + 1;
                            ToastUtils2.show(context, "点赞成功");
                        }
                        bindPraiseState(info);
                    } else {
                        if (response != null && 1 == response.responseStatus.ack.intValue()) {
                            if (12 == response.responseStatus.errorcode.intValue()) {
                                EventBus.getDefault().post(new SilenceLoginEvent());
                            }
                        }
                    }
                }
            });
        }


        // 创建适配悬赏标志的文本 悬赏标志文本
        private SpannableString createRewardText(String reward, String rawText, TextView tvRewardIcon) {
            // Indents only the first line of rawText, by the pixel width of the reward label plus
            // 30 dp, and leaves later lines at 0, so the content starts beside the label shown in
            // tvRewardIcon. With a label 120 px wide and 30 dp equal to 90 px, the first line
            // starts 210 px in.
            int wordWidth = 0;
            Rect bound = new Rect();
            tvRewardIcon.getPaint().getTextBounds(reward, 0, reward.length(), bound);
            wordWidth = bound.width();

            String shareHtml = rawText;
            SpannableString ss = new SpannableString(shareHtml);
            int firstLineMargin = wordWidth + DisplayUtils.dpToPx(30);
            // One span over the whole string applies a single paragraph margin to all of the text.
            ss.setSpan(new LeadingMarginSpan.Standard(firstLineMargin, 0),
                    0, shareHtml.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return ss;
        }

        /**
         * position here is the image's index within info.pics, not the adapter position; the file
         * is fetched only after the user confirms the dialog.
         */
        final void downloadImage(final LYHSocialextInfo info, final int position) {
            new AlertDialog.Builder(context)
                    .setMessage("下载本图片?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils2.show(context, "正在为您下载,请稍等");
                    AppNavigator.downloadWebPic(info.pics.get(position).url, null);

                }
            }).setNegativeButton("取消", null).show();
        }

        /**
         * Callers run this only when the share item has a target URL, or a nonzero id together
         * with a type. When both title and pic are empty, a placeholder image and a message saying
         * the original was deleted are shown.
         */
        private void bindRelateLink(final LYHSocialextInfo info) {
            llRelateLink.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(info.shareItem.title) && StringUtils.isEmpty(info.shareItem.pic)) {
                GlideImageUtils.loadPicResCenterCrop(context, R.drawable.ic_placeholder, ivRelateLink);
                tvRelateLink.setText("转发的原文被删除，无法查看");
                return;
            }
            if (!StringUtils.isEmpty(info.shareItem.title))
                tvRelateLink.setText(info.shareItem.title);

            // pic may hold several URLs joined by ">><<", and only the first is loaded; for
            // example "a.jpg>><<b.jpg" loads a.jpg.
            if (!StringUtils.isEmpty(info.shareItem.pic))
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, info.shareItem.pic.split(">><<")[0], ivRelateLink, R.drawable.glide_bg);
            else
                GlideImageUtils.loadPicResCenterCrop(context, R.drawable.ic_placeholder, ivRelateLink);
        }

        /**
         * Shared by bindData and the praise reply, so both draw the same state; a count of zero
         * shows the word label instead of the number 0.
         */
        private void bindPraiseState(LYHSocialextInfo info) {
            if (info.statisticItem.isPraise) {
                ivSupportOrnot.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_findtab_circle_supported));
                tvSupportDesc.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                ivSupportOrnot.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_findtab_circle_unsupported));
                tvSupportDesc.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
            if (info.statisticItem.praiseAmount.intValue() == 0)
                tvSupportDesc.setText("赞");
            else
                tvSupportDesc.setText(info.statisticItem.praiseAmount.intValue() + "");
        }

        /**
         * Called from onBindViewHolder for each post row. It sets each section's visibility from
         * info, because recycled holders still carry views from an earlier post. It reads
         * expandStates at getAdapterPosition, so an entry must already exist for this position.
         */
        public void bindData(LYHSocialextInfo info) {
            socialInfo = info;
            //标题
            if (info.isAnonymous != null && info.isAnonymous.intValue() == 1) {
                GlideImageUtils.loadPicResNormal(context, R.drawable.iv_portrait_nickname, ivPortrait, 0);
                tvName.setText("匿名用户");
            } else {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, info.userInfo.userBasicInfo.headPortraitUrl, ivPortrait, R.drawable.iv_expert_defalut);
                if (!StringUtils.isEmpty(info.userInfo.userBasicInfo.realName))
                    tvName.setText(info.userInfo.userBasicInfo.realName);
                else if (!StringUtils.isEmpty(info.userInfo.userBasicInfo.name))
                    tvName.setText(info.userInfo.userBasicInfo.name);
                else
                    tvName.setText("");
            }
            // Both badges start hidden, so a recycled row does not keep the previous author's
            // badges; the loop shows them only for posts that are not anonymous.
            ivFamous.setVisibility(View.GONE);
            ivLevel.setVisibility(View.GONE);
            if (info.userInfo.userGroupInfo != null) {
                if (info.isAnonymous == null || info.isAnonymous.intValue() != 1) {
                    for (int m = 0; m < info.userInfo.userGroupInfo.size(); m++) {
                        // A group id of 50 fills ivFamous, and a group whose picture URL contains
                        // the fixed identity path fills ivLevel; a later match of the same kind
                        // overwrites the earlier image.
                        if (info.userInfo.userGroupInfo.get(m) != null && info.userInfo.userGroupInfo.get(m).groupId != null && info.userInfo.userGroupInfo.get(m).groupId.intValue() == 50) {//名医
                            ivFamous.setVisibility(View.VISIBLE);
                            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, info.userInfo.userGroupInfo.get(m).groupPicUrl, ivFamous, R.drawable.glide_drawable);
                        } else if (info.userInfo.userGroupInfo.get(m) != null && !StringUtils.isEmpty(info.userInfo.userGroupInfo.get(m).groupPicUrl) && info.userInfo.userGroupInfo.get(m).groupPicUrl.contains("identityicon/my_v")) {//认证
                            ivLevel.setVisibility(View.VISIBLE);
                            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, info.userInfo.userGroupInfo.get(m).groupPicUrl, ivLevel, R.drawable.glide_drawable);
                        }
                    }
                }
            }
            // The author's own posts get a delete action in place of the follow button.
            if (info.statisticItem.isSelf) {//用户本人
                tvFocus.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When AppConfig.versionCode is 1, a confirm dialog leads to
                        // deleteSocialext; any other value opens the login screen with a source
                        // tag.
                        if (AppConfig.versionCode == 1) {
                            new androidx.appcompat.app.AlertDialog.Builder(context)
                                    .setMessage("要删除这条动态吗？")
                                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // getAdapterPosition is read when the user confirms,
                                            // so it reflects where the row is at that moment.
                                            deleteSocialext(info, getAdapterPosition());
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            AppNavigator.goLogin(context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_delete"));
                        }
                    }
                });
            } else {//其他用户
                tvDelete.setVisibility(View.GONE);

                // Authors already followed get no follow button; authors not followed get the
                // button unless the post is anonymous.
                if (info.userInfo.isFollow.intValue() == 1) {
                    tvFocus.setVisibility(View.GONE);
                } else if (info.userInfo.isFollow.intValue() == 0) {
                    tvFocus.setText("+关注");
                    if (info.isAnonymous != null && info.isAnonymous.intValue() == 1)
                        tvFocus.setVisibility(View.GONE);
                    else
                        tvFocus.setVisibility(View.VISIBLE);
                }
                tvFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppConfig.versionCode == 1) {
                            // The button itself is passed in, so the reply can update its text
                            // directly.
                            followDoctor(info, tvFocus);
                        } else {
                            AppNavigator.goLogin(context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_subscribe"));
                        }
                    }
                });
            }

            //中间内容
            if (!StringUtils.isEmpty(info.content)) {
                tvContent.setVisibility(View.VISIBLE);
                // A reward label appears only when isReward is 1, score is nonzero and status is 0
                // or 1. For example, a score of 20 shows 悬赏20积分, and the same string is measured
                // to size the content indent.
                if (info.isReward != null && info.isReward.intValue() == 1 && info.score != null && info.score.intValue() != 0 && info.status != null && (info.status.intValue() == 0 || info.status.intValue() == 1)) {
                    tvRewardValue.setText("悬赏" + info.score.intValue() + "积分");
                    tvRewardValue.setVisibility(View.VISIBLE);
                    String tagText = "悬赏" + info.score.intValue() + "积分";
                    contentText = createRewardText(tagText, info.content, tvRewardValue);
                } else {
                    tvRewardValue.setVisibility(View.GONE);
                    contentText = info.content;
                }
                // The stored expand flag for this position restores the expanded or collapsed
                // state when the row is rebound. The listener sets the toggle's label, or hides
                // the toggle when tvContent reports onLoss.
                tvContent.setText(contentText, expandStates.get(getAdapterPosition()), new ExpandTextView.ExpandStateListener() {
                    @Override
                    public void onCollapse() {
                        tvContentState.setText("全文");
                        tvContentState.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onExpand() {
                        tvContentState.setText("收起");
                        tvContentState.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoss() {
                        tvContentState.setVisibility(View.GONE);
                    }
                });
                // At first the toggle shows only if the row is stored as expanded; the listener
                // callbacks above may change that afterwards.
                tvContentState.setVisibility(expandStates.get(getAdapterPosition()) ? View.VISIBLE : View.GONE);
                tvContentState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the stored flag at the current position and tells tvContent, so
                        // the user's choice survives recycling.
                        if (expandStates.get(getAdapterPosition())) {
                            expandStates.set(getAdapterPosition(), false);
                            tvContent.setChanged(false);
                            tvContentState.setText("全文");
                        } else {
                            expandStates.set(getAdapterPosition(), true);
                            tvContent.setChanged(true);
                            tvContentState.setText("收起");
                        }
                    }
                });
            } else {
                // With no text, only the reward label can show; the content and the toggle are
                // hidden.
                if (info.isReward != null && info.isReward.intValue() == 1 && info.score != null && info.score.intValue() != 0 && info.status != null && (info.status.intValue() == 0 || info.status.intValue() == 1)) {
                    tvRewardValue.setText("悬赏" + info.score.intValue() + "积分");
                    tvRewardValue.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.GONE);
                    tvContentState.setVisibility(View.GONE);
                } else {
                    tvRewardValue.setVisibility(View.GONE);
                    tvContent.setVisibility(View.GONE);
                    tvContentState.setVisibility(View.GONE);
                }
            }


            // Tapping an image opens the viewer at that index with all of the post's image URLs; a
            // long press asks whether to download that image.
            if (info.pics != null && info.pics.size() > 0) {
                viewMultiImg.setVisibility(View.VISIBLE);
                viewMultiImg.setList(info.pics);
                viewMultiImg.setOnItemClickListener(new MultiImageView4Solid.ImageItemListener() {
                    @Override
                    public void onItemClick(View view, int position1) {
                        // Cleared first, so URLs from a post tapped earlier are not mixed in.
                        picUrls.clear();
                        for (int i = 0; i < info.pics.size(); i++) {
                            picUrls.add(info.pics.get(i).url);
                        }
                        Intent intent = new Intent(context, PictureActivity.class);
                        intent.putStringArrayListExtra("urlList", (ArrayList<String>) picUrls);
                        intent.putExtra("position", position1);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, final int position) {
                        // From Android 10 (Q) onward no storage permission is requested. Earlier
                        // versions request WRITE_EXTERNAL_STORAGE with request code 1 and download
                        // only in success, which requires context to be an Activity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            downloadImage(info, position);
                        } else {
                            PermissionUtils2.checkPermission((Activity) context, null, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1, new PermissionUtils2.PermissionCallback() {
                                @Override
                                public void success() {
                                    downloadImage(info, position);
                                }
                            });
                        }
                    }
                });
            } else {
                viewMultiImg.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(info.videoUrl)) {
                // The thumbnail's shape picks the preview size and videoType: taller than wide
                // gives 1 with portraitParams, wider gives 2 with landscapeParams, and equal sides
                // give 3 with squareParams. A thumbnail 720 wide and 1280 high gives 1 and a
                // 360x540 box on a 1080 px screen.
                if (info.videoThumbnail != null) {
                    GlideImageUtils.loadPicUrlCenterCrop(context, info.videoThumbnail.url, ivVideoPreimg);
                    if (info.videoThumbnail.height > info.videoThumbnail.width) {
                        videoType = 1;
                        rlVideoPreimg.setLayoutParams(portraitParams);
                    } else if (info.videoThumbnail.height < info.videoThumbnail.width) {
                        videoType = 2;
                        rlVideoPreimg.setLayoutParams(landscapeParams);
                    } else {
                        videoType = 3;
                        rlVideoPreimg.setLayoutParams(squareParams);
                    }
                }
                rlVideoPreimg.setVisibility(View.VISIBLE);

                rlVideoPreimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player opens only from an Activity context that
                        // AppNavigator.isActivityExist accepts.
                        if (context instanceof Activity) {
                            if (AppNavigator.isActivityExist((Activity) context)) {
                                Intent intent5 = new Intent(context, CustomVideoActivity.class);
                                intent5.putExtra("videoUrl", info.videoUrl);
                                intent5.putExtra("videoType", videoType);
                                context.startActivity(intent5);
                            }
                        }
                    }
                });
            } else {
                rlVideoPreimg.setVisibility(View.GONE);
            }

            //关联链接
            if (info.shareItem != null) {
                // These two conditions match the branches that onViewClicked checks when the link
                // row is clicked.
                if (!StringUtils.isEmpty(info.shareItem.targetUrl)) {//分享链接
                    bindRelateLink(info);
                } else if (info.shareItem.id != null && info.shareItem.id.intValue() != 0 && info.shareItem.type != null) {//分享实体
                    bindRelateLink(info);
                } else {
                    llRelateLink.setVisibility(View.GONE);
                }
            } else {
                llRelateLink.setVisibility(View.GONE);
            }
            //提到用户
            if (info.atUsers != null && info.atUsers.size() > 0) {
                // Builds HTML with a header in one color that counts every mentioned user,
                // followed by each user's realName, or else name, in another color. Names are
                // HTML-escaped before Html.fromHtml. Users with neither name add no text but are
                // still counted, so two users give @2位用户.
                String atusertext = "<font color='#454556'>@" + info.atUsers.size() + "位用户&nbsp;&nbsp;</font>";
                for (int y = 0; y < info.atUsers.size(); y++) {
                    if (!StringUtils.isEmpty(info.atUsers.get(y).realName))
                        atusertext += "<font color='#1677ff'>" + TextUtils.htmlEncode(info.atUsers.get(y).realName) + "&nbsp;&nbsp;</font>";
                    else if (!StringUtils.isEmpty(info.atUsers.get(y).name))
                        atusertext += "<font color='#1677ff'>" + TextUtils.htmlEncode(info.atUsers.get(y).name) + "&nbsp;&nbsp;</font>";
                }
                tvAtUsers.setText(Html.fromHtml(atusertext));
                tvAtUsers.setVisibility(View.VISIBLE);
            } else {
                tvAtUsers.setVisibility(View.GONE);
            }

            //所属专栏
            if (info.columnistId != 0 && !StringUtils.isEmpty(info.columnistName)) {
                tvColumnName.setText(info.columnistName);
                llCircleColumn.setVisibility(View.VISIBLE);
            } else {
                llCircleColumn.setVisibility(View.GONE);
            }
            llCircleColumn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //发现tab-专栏
                    BuryUtils.aliBury(AnalyticsEvents.DISCOVER_COLUMN + info.columnistId + "_" + info.id);
                    // Page code 88 yields a base URL; the column id is appended to it and the page
                    // is opened in NoBottomBarWebActivity.
                    AppNavigator.jumpWebDestPage(context, 88, new AppNavigator.UrlCallback() {
                        @Override
                        public void getUrl(String url) {
                            Intent intent1 = new Intent(context, NoBottomBarWebActivity.class);
                            intent1.putExtra("url", url + info.columnistId);
                            context.startActivity(intent1);
                        }
                    });
                }
            });
            //群组标签
            if (info.groups != null && info.groups.size() > 0) {
                // Joins the group names with 、, so groups A and B give A、B.
                String taggroup = "";
                for (int l = 0; l < info.groups.size(); l++) {
                    if (l == 0) {
                        taggroup += info.groups.get(l).vstr;
                    } else {
                        taggroup += "、" + info.groups.get(l).vstr;
                    }
                }
                tvTagGroup.setText(taggroup);
                tvTagGroup.setVisibility(View.VISIBLE);
            } else {
                tvTagGroup.setVisibility(View.GONE);
            }

            //置顶
            tvTop.setVisibility(info.isTop > 0 ? View.VISIBLE : View.GONE);

            // publishTime is in seconds, held as a long, so the multiply runs in long: any value
            // above 2147483 would overflow int when converted to milliseconds.
            tvTime.setText(DateUtil.translateDateType3(info.publishTime * 1000));

            // Shows the count followed by 评论 when the count is nonzero, and the bare label
            // otherwise; tapping opens the detail screen with goToCommentSec true.
            if (info.statisticItem != null && info.statisticItem.commentAmount != null && info.statisticItem.commentAmount.intValue() != 0)
                tvCommentCount.setText(info.statisticItem.commentAmount.intValue() + "评论");
            else
                tvCommentCount.setText("评论");
            tvCommentCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent4 = new Intent(context, CircleItemDetailActivity.class);
                    intent4.putExtra("docid", info.id);
                    intent4.putExtra("TabIndex", tabIndex);
                    intent4.putExtra("ItemIndex", getAdapterPosition());
                    intent4.putExtra("goToCommentSec", true);
                    context.startActivity(intent4);
                }
            });

            //转发
            if (info.forwardAmount != null && info.forwardAmount.intValue() != 0)
                tvShareDesc.setText("" + info.forwardAmount.intValue());
            else
                tvShareDesc.setText("转发");
            // A versionCode other than 1 sends the user to login instead of sharing.
            rlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConfig.versionCode == 1) {
                        if ((info != null) && (info.userInfo != null))
                            AppNavigator.jumpWebDestPage(context, 75, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String url) {
                                    // Page code 75 supplies the share base URL; an empty URL ends
                                    // the share with no message.
                                    if (!StringUtils.isEmpty(url)) {
                                        // Image choice: the author's portrait by default, the
                                        // first post image when there is one, and a fixed app icon
                                        // for anonymous posts, which is applied last and wins.
                                        String shartImg = info.userInfo.userBasicInfo.headPortraitUrl;
                                        String title = "";
                                        String text = "";
                                        if (info.pics != null && info.pics.size() > 0 && !StringUtils.isEmpty(info.pics.get(0).url))
                                            shartImg = info.pics.get(0).url;
                                        if (info.isAnonymous != null && info.isAnonymous.intValue() == 1) {
                                            title = "匿名用户发布了一条动态";
                                            shartImg = "http://static.example/Icon-40@3x.png";
                                        } else {
                                            if (!StringUtils.isEmpty(info.userInfo.userBasicInfo.realName))
                                                title = info.userInfo.userBasicInfo.realName + "发布了一条动态";
                                            else if (!StringUtils.isEmpty(info.userInfo.userBasicInfo.name))
                                                title = info.userInfo.userBasicInfo.name + "发布了一条动态";
                                            else
                                                title = "动态详情";
                                        }
                                        // The text falls back to a fixed slogan when the post has
                                        // no content.
                                        if (!StringUtils.isEmpty(info.content))
                                            text = info.content;
                                        else
                                            text = "与全世界的肿瘤医生一起工作、学习、交流。";
                                        ShareModel shareModel = new ShareModel();
                                        shareModel.setTitle(title);
                                        if (info != null && info.id != null)
                                            shareModel.setUrl(url + info.id);
                                        shareModel.setImageUrl(shartImg);
                                        shareModel.setText(text);
                                        // The dialog is shown and the forward is reported to the
                                        // server in the same step, before the user picks a
                                        // platform.
                                        doShare(shareModel, info.id.intValue());

                                        LYHSetSocialShareRequest request = new LYHSetSocialShareRequest();
                                        request.head = (AppNavigator.getHead());
                                        request.socialextId = info.id.intValue();
                                        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                                            @Override
                                            public void onResult(int errcode, String result, JSONObject errorDetailJson) {
                                                if (errcode != 0) {
                                                    return;
                                                }
                                                LYHSetSocialShareResponse response = JSON.parseObject(result, LYHSetSocialShareResponse.class);
                                                // Only the label takes the server's forwardAmount;
                                                // the model's forwardAmount is not changed.
                                                if ((response != null) && (response.responseStatus.ack.intValue() == 0)) {
                                                    tvShareDesc.setText("" + response.forwardAmount);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                    } else {
                        AppNavigator.goLogin(context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_share"));
                    }
                }
            });
            //点赞
            bindPraiseState(info);
            rlSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConfig.versionCode == 1) {
                        togglePraise(info);
                    } else {
                        AppNavigator.goLogin(context, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_discover_moments_like"));
                    }
                }
            });

            //下方评论
            if (info.bestComment != null && info.bestComment.id != null && info.bestComment.id.intValue() != 0) {
                // A best comment with a nonzero id takes precedence over hot comments. It is
                // wrapped in a one-item list for the comment view and shows the best-comment tip,
                // while hot comments show the other tip.
                commentList = new ArrayList<>();
                commentList.add(info.bestComment);
                childCommentList.setDatas(commentList);
                childCommentList.setVisibility(View.VISIBLE);
                ivBestcommentTip.setVisibility(View.VISIBLE);
                rlHotcommentTip.setVisibility(View.GONE);
                childCommentList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent6 = new Intent(context, CircleItemDetailActivity.class);
                        intent6.putExtra("docid", info.id);
                        intent6.putExtra("TabIndex", tabIndex);
                        intent6.putExtra("ItemIndex", getAdapterPosition());
                        intent6.putExtra("goToCommentSec", true);
                        context.startActivity(intent6);
                    }
                });
            } else if (info.hotComments != null && info.hotComments.size() > 0) {
                // Hot comments are passed straight from the model.
                childCommentList.setDatas(info.hotComments);
                childCommentList.setVisibility(View.VISIBLE);
                rlHotcommentTip.setVisibility(View.VISIBLE);
                ivBestcommentTip.setVisibility(View.GONE);
                childCommentList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent6 = new Intent(context, CircleItemDetailActivity.class);
                        intent6.putExtra("docid", info.id);
                        intent6.putExtra("TabIndex", tabIndex);
                        intent6.putExtra("ItemIndex", getAdapterPosition());
                        intent6.putExtra("goToCommentSec", true);
                        context.startActivity(intent6);
                    }
                });
            } else {
                // With no comments, the list and both tips are hidden.
                childCommentList.setVisibility(View.GONE);
                rlHotcommentTip.setVisibility(View.GONE);
                ivBestcommentTip.setVisibility(View.GONE);
            }

            //跳转详情
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row click opens the detail screen at the top, unlike the comment clicks,
                    // which pass goToCommentSec true.
                    Intent endIntent = new Intent(context, CircleItemDetailActivity.class);
                    endIntent.putExtra("docid", info.id);
                    endIntent.putExtra("TabIndex", tabIndex);
                    endIntent.putExtra("ItemIndex", getAdapterPosition());
                    context.startActivity(endIntent);
                }
            });
        }

        /**
         * Hooked up by the generated binding with a debounced listener on these four ids, and
         * reads socialInfo from the last bindData. The profile views do nothing for anonymous
         * posts. For the link row, types 1 to 4 each fetch a base URL for page code 25, 30, 27 or
         * 26 and append the share item id; any other type does nothing.
         */
        @OnClick({R.id.iv_portrait, R.id.tv_name, R.id.iv_level, R.id.ll_relate_link})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_portrait:
                case R.id.tv_name:
                case R.id.iv_level:
                    if (socialInfo.isAnonymous != null && socialInfo.isAnonymous.intValue() == 1)
                        break;
                    Intent intent = new Intent(context, PersonalInfoActivity.class);
                    intent.putExtra("doctorId", socialInfo.userInfo.userBasicInfo.userId);
                    context.startActivity(intent);
                    break;
                case R.id.ll_relate_link:
                    // The link row is visible only when bindData found a non-null shareItem that
                    // meets one of these branches, so clicks arrive with shareItem set.
                    if (!StringUtils.isEmpty(socialInfo.shareItem.targetUrl)) {
                        AppNavigator.handleUrl(socialInfo.shareItem.targetUrl, context);
                    } else if (socialInfo.shareItem.id != null && socialInfo.shareItem.id.intValue() != 0 && socialInfo.shareItem.type != null) {
                        if (socialInfo.shareItem.type.intValue() == 1) {
                            AppNavigator.jumpWebDestPage(context, 25, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String url) {
                                    AppNavigator.handleUrl(url + socialInfo.shareItem.id, context);
                                }
                            });
                        } else if (socialInfo.shareItem.type.intValue() == 2) {
                            AppNavigator.jumpWebDestPage(context, 30, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String url) {
                                    AppNavigator.handleUrl(url + socialInfo.shareItem.id, context);
                                }
                            });
                        } else if (socialInfo.shareItem.type.intValue() == 3) {
                            AppNavigator.jumpWebDestPage(context, 27, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String url) {
                                    AppNavigator.handleUrl(url + socialInfo.shareItem.id, context);
                                }
                            });
                        } else if (socialInfo.shareItem.type.intValue() == 4) {
                            AppNavigator.jumpWebDestPage(context, 26, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String url) {
                                    AppNavigator.handleUrl(url + socialInfo.shareItem.id, context);
                                }
                            });
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Footer row that holds only the tips TextView written by onBindViewHolder.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;

        public FootViewHolder(View v) {
            super(v);
            tipsView = v.findViewById(R.id.tips);
        }
    }

    /**
     * Appends one false for each post in the given list, after clearing when isCleared is true.
     * For positions to line up with items, pass the posts just appended, or the whole list with
     * isCleared true; for example, 10 existing entries plus a page of 10 posts gives 20 entries.
     */
    public void upDateListItemExpandState(List<LYHSocialextInfo> items, boolean isCleared) {
        if (isCleared)
            expandStates.clear();
        for (int i = 0; i < items.size(); i++) {
            expandStates.add(false);
        }
    }

    /**
     * Removes one entry when a post is deleted elsewhere, so later positions shift along with
     * items; a negative index is ignored.
     */
    public void updateExpandStateList(int index, boolean isDeleted) {
        if (isDeleted && index >= 0)
            expandStates.remove(index);
    }

    /**
     * Rebinds every row, so the footer shows the text for the new loading state.
     */
    public void updateList(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }
}
