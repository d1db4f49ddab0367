/*
 * Binds a view tree inflated from activity_medicine_detail, which has a FrameLayout root, to
 * twenty-six typed public fields. bind looks up twenty-five of them by id in a fixed order and
 * takes the remaining one, rootFrame, as the root itself. Both inflate overloads build the tree
 * with LayoutInflater and hand it to bind, so every path goes through the same checks. The first
 * id that cannot be found stops bind with a NullPointerException naming it, so any instance has
 * all looked-up views set. The fields are final, so the bound views do not change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.TitleView;
import com.zalralio.h_doctor.view.VoteResultview;

import net.milazo.app.R;

/**
 * A view binding for layout/activity_medicine_detail.xml.
 *
 * Bound Variables:
 * {@link ConferenceViewHolder#articleLine} id:@id/article_line
 * {@link ConferenceViewHolder#articleTitle} id:@id/article_title
 * {@link ConferenceViewHolder#articleTitleHead} id:@id/article_title_head
 * {@link ConferenceViewHolder#askCollectRel} id:@id/ask_collect_rel
 * {@link ConferenceViewHolder#askTime} id:@id/ask_time
 * {@link ConferenceViewHolder#collectNum} id:@id/collect_num
 * {@link ConferenceViewHolder#commentNum} id:@id/comment_num
 * {@link ConferenceViewHolder#flSinaWeibo} id:@id/fl_sina_weibo
 * {@link ConferenceViewHolder#flSms} id:@id/fl_sms
 * {@link ConferenceViewHolder#flWechatFriend} id:@id/fl_wechat_friend
 * {@link ConferenceViewHolder#flWechatMoment} id:@id/fl_wechat_moment
 * {@link ConferenceViewHolder#hundredWordDigest} id:@id/hundred_word_digest
 * {@link ConferenceViewHolder#hundredWordDigestTv} id:@id/hundred_word_digest_TV
 * {@link ConferenceViewHolder#rootFrame} the root view itself
 * {@link ConferenceViewHolder#listCaseSupply} id:@id/list_case_supply
 * {@link ConferenceViewHolder#listRelativeNews} id:@id/list_relative_news
 * {@link ConferenceViewHolder#llCaseSupply} id:@id/ll_case_supply
 * {@link ConferenceViewHolder#llNormalHeader} id:@id/ll_normal_header
 * {@link ConferenceViewHolder#llShare} id:@id/ll_share
 * {@link ConferenceViewHolder#tvCaseTitle} id:@id/tv_case_title
 * {@link ConferenceViewHolder#tvComeFrom} id:@id/tv_come_from
 * {@link ConferenceViewHolder#tvTag1} id:@id/tv_tag1
 * {@link ConferenceViewHolder#tvTag2} id:@id/tv_tag2
 * {@link ConferenceViewHolder#viewEnd} id:@id/view_end
 * {@link ConferenceViewHolder#voteResult} id:@id/vote_result
 * {@link ConferenceViewHolder#webContainer} id:@id/web_container
 */
public final class ConferenceViewHolder implements ViewBinding {
    /**
     * Private root returned by getRoot; it is the same object that rootFrame holds.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed only as View, so a view of any class under article_line passes the cast in bind, and
     * callers need their own cast for widget-specific methods.
     */
    @NonNull
    public final View articleLine;

    @NonNull
    public final TextView articleTitle;

    @NonNull
    public final TitleView articleTitleHead;

    @NonNull
    public final LinearLayout askCollectRel;

    @NonNull
    public final TextView askTime;

    @NonNull
    public final TextView collectNum;

    @NonNull
    public final TextView commentNum;

    @NonNull
    public final FrameLayout flSinaWeibo;

    @NonNull
    public final FrameLayout flSms;

    @NonNull
    public final FrameLayout flWechatFriend;

    @NonNull
    public final FrameLayout flWechatMoment;

    @NonNull
    public final LinearLayout hundredWordDigest;

    @NonNull
    public final TextView hundredWordDigestTv;

    /**
     * Refers to the root itself, not a child, so it is the same FrameLayout that getRoot returns
     * and changes through either reference affect one view.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ListView listCaseSupply;

    @NonNull
    public final ListView listRelativeNews;

    @NonNull
    public final LinearLayout llCaseSupply;

    @NonNull
    public final LinearLayout llNormalHeader;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final TextView tvCaseTitle;

    @NonNull
    public final TextView tvComeFrom;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    /**
     * Declared as ImageView, so the lookup in bind accepts only an ImageView or a subclass under
     * view_end.
     */
    @NonNull
    public final ImageView viewEnd;

    @NonNull
    public final VoteResultview voteResult;

    @NonNull
    public final FrameLayout webContainer;

    /**
     * Takes the root and the twenty-six views in field order and only stores them. Many parameters
     * share a type, such as the TextViews and FrameLayouts, so swapping two in the call would
     * still compile and bind the wrong views.
     */
    private ConferenceViewHolder(@NonNull FrameLayout rootView, @NonNull View articleLine,
            @NonNull TextView articleTitle, @NonNull TitleView articleTitleHead,
            @NonNull LinearLayout askCollectRel, @NonNull TextView askTime,
            @NonNull TextView collectNum, @NonNull TextView commentNum,
            @NonNull FrameLayout flSinaWeibo, @NonNull FrameLayout flSms,
            @NonNull FrameLayout flWechatFriend, @NonNull FrameLayout flWechatMoment,
            @NonNull LinearLayout hundredWordDigest, @NonNull TextView hundredWordDigestTv,
            @NonNull FrameLayout rootFrame, @NonNull ListView listCaseSupply,
            @NonNull ListView listRelativeNews, @NonNull LinearLayout llCaseSupply,
            @NonNull LinearLayout llNormalHeader, @NonNull LinearLayout llShare,
            @NonNull TextView tvCaseTitle, @NonNull TextView tvComeFrom, @NonNull TextView tvTag1,
            @NonNull TextView tvTag2, @NonNull ImageView viewEnd,
            @NonNull VoteResultview voteResult, @NonNull FrameLayout webContainer) {
        this.rootView = rootView;
        this.articleLine = articleLine;
        this.articleTitle = articleTitle;
        this.articleTitleHead = articleTitleHead;
        this.askCollectRel = askCollectRel;
        this.askTime = askTime;
        this.collectNum = collectNum;
        this.commentNum = commentNum;
        this.flSinaWeibo = flSinaWeibo;
        this.flSms = flSms;
        this.flWechatFriend = flWechatFriend;
        this.flWechatMoment = flWechatMoment;
        this.hundredWordDigest = hundredWordDigest;
        this.hundredWordDigestTv = hundredWordDigestTv;
        this.rootFrame = rootFrame;
        this.listCaseSupply = listCaseSupply;
        this.listRelativeNews = listRelativeNews;
        this.llCaseSupply = llCaseSupply;
        this.llNormalHeader = llNormalHeader;
        this.llShare = llShare;
        this.tvCaseTitle = tvCaseTitle;
        this.tvComeFrom = tvComeFrom;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.viewEnd = viewEnd;
        this.voteResult = voteResult;
        this.webContainer = webContainer;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers get frame methods without a
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent and no attaching, for callers that add the root to a container
     * themselves.
     */
    @NonNull
    public static ConferenceViewHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConferenceViewHolder inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The parent, when given, only supplies layout parameters,
        // and addView below does the attaching, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_medicine_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ConferenceViewHolder bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. The label and the local String missingId below
        // live in separate name spaces, so reusing the name is legal Java.
        int id;
        // Each lookup sets id first and breaks out of this block on null, skipping the constructor
        // call. The block only ends through a break or the return at its end.
        missingId: {
            id = R.id.article_line;
            // findChildViewById searches the views below the root. Its generic result is cast to
            // the declared local type on assignment, so a view of another class under the id
            // throws ClassCastException instead of taking the missing-id path.
            View articleLine = ViewBindings.findChildViewById(rootView, R.id.article_line);
            if (articleLine == null) {
                break missingId;
            }

            id = R.id.article_title;
            TextView articleTitle = ViewBindings.findChildViewById(rootView, R.id.article_title);
            if (articleTitle == null) {
                break missingId;
            }

            id = R.id.article_title_head;
            // The same assignment cast applies to TitleView: the view found under
            // article_title_head must be a TitleView or a subclass.
            TitleView articleTitleHead = ViewBindings.findChildViewById(rootView, R.id.article_title_head);
            if (articleTitleHead == null) {
                break missingId;
            }

            id = R.id.ask_collect_rel;
            LinearLayout askCollectRel = ViewBindings.findChildViewById(rootView, R.id.ask_collect_rel);
            if (askCollectRel == null) {
                break missingId;
            }

            id = R.id.ask_time;
            TextView askTime = ViewBindings.findChildViewById(rootView, R.id.ask_time);
            if (askTime == null) {
                break missingId;
            }

            id = R.id.collect_num;
            TextView collectNum = ViewBindings.findChildViewById(rootView, R.id.collect_num);
            if (collectNum == null) {
                break missingId;
            }

            id = R.id.comment_num;
            TextView commentNum = ViewBindings.findChildViewById(rootView, R.id.comment_num);
            if (commentNum == null) {
                break missingId;
            }

            id = R.id.fl_sina_weibo;
            FrameLayout flSinaWeibo = ViewBindings.findChildViewById(rootView, R.id.fl_sina_weibo);
            if (flSinaWeibo == null) {
                break missingId;
            }

            id = R.id.fl_sms;
            FrameLayout flSms = ViewBindings.findChildViewById(rootView, R.id.fl_sms);
            if (flSms == null) {
                break missingId;
            }

            id = R.id.fl_wechat_friend;
            FrameLayout flWechatFriend = ViewBindings.findChildViewById(rootView, R.id.fl_wechat_friend);
            if (flWechatFriend == null) {
                break missingId;
            }

            id = R.id.fl_wechat_moment;
            FrameLayout flWechatMoment = ViewBindings.findChildViewById(rootView, R.id.fl_wechat_moment);
            if (flWechatMoment == null) {
                break missingId;
            }

            id = R.id.hundred_word_digest;
            LinearLayout hundredWordDigest = ViewBindings.findChildViewById(rootView, R.id.hundred_word_digest);
            if (hundredWordDigest == null) {
                break missingId;
            }

            id = R.id.hundred_word_digest_TV;
            TextView hundredWordDigestTv = ViewBindings.findChildViewById(rootView, R.id.hundred_word_digest_TV);
            if (hundredWordDigestTv == null) {
                break missingId;
            }

            // Taking the root as rootFrame is a cast, not a lookup, so it never breaks out. A root
            // that is not a FrameLayout throws ClassCastException here, after the first thirteen
            // lookups succeed and before list_case_supply is tried.
            FrameLayout rootFrame = (FrameLayout) rootView;

            // The remaining twelve lookups follow the same pattern. For example, if only
            // vote_result is absent, id holds it when the break runs and the web_container lookup
            // is skipped.
            id = R.id.list_case_supply;
            ListView listCaseSupply = ViewBindings.findChildViewById(rootView, R.id.list_case_supply);
            if (listCaseSupply == null) {
                break missingId;
            }

            id = R.id.list_relative_news;
            ListView listRelativeNews = ViewBindings.findChildViewById(rootView, R.id.list_relative_news);
            if (listRelativeNews == null) {
                break missingId;
            }

            id = R.id.ll_case_supply;
            LinearLayout llCaseSupply = ViewBindings.findChildViewById(rootView, R.id.ll_case_supply);
            if (llCaseSupply == null) {
                break missingId;
            }

            id = R.id.ll_normal_header;
            LinearLayout llNormalHeader = ViewBindings.findChildViewById(rootView, R.id.ll_normal_header);
            if (llNormalHeader == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, R.id.ll_share);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.tv_case_title;
            TextView tvCaseTitle = ViewBindings.findChildViewById(rootView, R.id.tv_case_title);
            if (tvCaseTitle == null) {
                break missingId;
            }

            id = R.id.tv_come_from;
            TextView tvComeFrom = ViewBindings.findChildViewById(rootView, R.id.tv_come_from);
            if (tvComeFrom == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            TextView tvTag1 = ViewBindings.findChildViewById(rootView, R.id.tv_tag1);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag2;
            TextView tvTag2 = ViewBindings.findChildViewById(rootView, R.id.tv_tag2);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.view_end;
            ImageView viewEnd = ViewBindings.findChildViewById(rootView, R.id.view_end);
            if (viewEnd == null) {
                break missingId;
            }

            id = R.id.vote_result;
            // The view under vote_result must be a VoteResultview or a subclass, or the assignment
            // cast throws ClassCastException.
            VoteResultview voteResult = ViewBindings.findChildViewById(rootView, R.id.vote_result);
            if (voteResult == null) {
                break missingId;
            }

            id = R.id.web_container;
            FrameLayout webContainer = ViewBindings.findChildViewById(rootView, R.id.web_container);
            if (webContainer == null) {
                break missingId;
            }

            // Arguments line up one for one with the constructor parameters. The first argument
            // and rootFrame are the same FrameLayout.
            return new ConferenceViewHolder((FrameLayout) rootView, articleLine, articleTitle,
                    articleTitleHead, askCollectRel, askTime, collectNum, commentNum, flSinaWeibo,
                    flSms, flWechatFriend, flWechatMoment, hundredWordDigest, hundredWordDigestTv,
                    rootFrame, listCaseSupply, listRelativeNews, llCaseSupply, llNormalHeader,
                    llShare, tvCaseTitle, tvComeFrom, tvTag1, tvTag2, viewEnd, voteResult,
                    webContainer);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is not caught here, so callers of inflate see it as well, with the
        // resource name appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
