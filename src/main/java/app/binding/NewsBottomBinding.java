/*
 * Binds the news_bottom layout, a FrameLayout holding containers for comments, favorite, like and
 * share, four icons, three TextSwitchers and several TextViews. inflate builds the tree and passes
 * the root to bind. bind resolves sixteen children in alphabetical id order and stops at the first
 * missing one with a NullPointerException. On success they go into an eighteen-argument
 * constructor whose order follows the fields, not the lookups. getRoot and the public root field
 * return the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import net.milazo.app.R;

public final class NewsBottomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * This is the same FrameLayout as rootLayout, because bind passes rootView for both
     * parameters. The public field exposes the root under a second name.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout commentNumLayout;

    /**
     * comments and share are typed as the badge library's BGABadgeFrameLayout. favorite, like and
     * commentNumLayout are plain FrameLayouts.
     */
    @NonNull
    public final BGABadgeFrameLayout comments;

    @NonNull
    public final ImageView commentIcon;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextSwitcher commentNumSwitcher;

    @NonNull
    public final FrameLayout favorite;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final TextSwitcher favoriteNumSwitcher;

    @NonNull
    public final FrameLayout like;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final TextSwitcher likeNumSwitcher;

    @NonNull
    public final ImageView numBackground;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final BGABadgeFrameLayout share;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView leftText;

    /**
     * The parameters include five FrameLayouts, five ImageViews, three TextViews and three
     * TextSwitchers, and they are listed in field order. A swapped argument of the same type
     * compiles and binds the wrong view, so match each call against the field list.
     */
    private NewsBottomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
                              @NonNull FrameLayout commentNumLayout, @NonNull BGABadgeFrameLayout comments, @NonNull ImageView commentIcon,
                              @NonNull TextView commentText, @NonNull TextSwitcher commentNumSwitcher, @NonNull FrameLayout favorite,
                              @NonNull ImageView favoriteIcon, @NonNull TextSwitcher favoriteNumSwitcher, @NonNull FrameLayout like,
                              @NonNull ImageView likeIcon, @NonNull TextSwitcher likeNumSwitcher, @NonNull ImageView numBackground,
                              @NonNull TextView rightText, @NonNull BGABadgeFrameLayout share, @NonNull ImageView shareIcon,
                              @NonNull TextView leftText) {
        this.rootLayout = rootView;
        this.root = root;
        this.commentNumLayout = commentNumLayout;
        this.comments = comments;
        this.commentIcon = commentIcon;
        this.commentText = commentText;
        this.commentNumSwitcher = commentNumSwitcher;
        this.favorite = favorite;
        this.favoriteIcon = favoriteIcon;
        this.favoriteNumSwitcher = favoriteNumSwitcher;
        this.like = like;
        this.likeIcon = likeIcon;
        this.likeNumSwitcher = likeNumSwitcher;
        this.numBackground = numBackground;
        this.rightText = rightText;
        this.share = share;
        this.shareIcon = shareIcon;
        this.leftText = leftText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewsBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation. When attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.news_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsBottomBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        FrameLayout root = (FrameLayout) rootView;

        // The cast above runs before any lookup, so a root of the wrong type throws
        // ClassCastException even if every child exists.
        int id;
        missingId:
        {
            // The lookups run in id-name order, which decides which id is reported. For example,
            // if both fl_like and im_like are absent, the message names fl_like.
            id = R.id.fl_comment_num;
            FrameLayout commentNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentNumLayout == null) {
                break missingId;
            }

            id = R.id.fl_comments;
            BGABadgeFrameLayout comments = ViewBindings.findChildViewById(rootView, id);
            if (comments == null) {
                break missingId;
            }

            id = R.id.fl_favorite;
            FrameLayout favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.fl_like;
            FrameLayout like = ViewBindings.findChildViewById(rootView, id);
            if (like == null) {
                break missingId;
            }

            id = R.id.fl_share;
            BGABadgeFrameLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.im_comment;
            ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentIcon == null) {
                break missingId;
            }

            id = R.id.im_favorite;
            ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.im_like;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.im_news_share;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.im_num_bg;
            ImageView numBackground = ViewBindings.findChildViewById(rootView, id);
            if (numBackground == null) {
                break missingId;
            }

            // R.id.textView4 is stored as leftText and R.id.textView5 as rightText. Only the field
            // names say left and right; the ids themselves do not.
            id = R.id.textView4;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.tw_comment_num;
            TextSwitcher commentNumSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (commentNumSwitcher == null) {
                break missingId;
            }

            id = R.id.tw_favorite_num;
            TextSwitcher favoriteNumSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (favoriteNumSwitcher == null) {
                break missingId;
            }

            id = R.id.tw_like_num;
            TextSwitcher likeNumSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (likeNumSwitcher == null) {
                break missingId;
            }

            // root is passed twice: once as the value behind getRoot and once as the public root
            // field. The arguments follow field order, so rightText comes before share and
            // leftText comes last.
            return new NewsBottomBinding(root, root, commentNumLayout, comments,
                    commentIcon, commentText, commentNumSwitcher, favorite, favoriteIcon,
                    favoriteNumSwitcher, like, likeIcon, likeNumSwitcher, numBackground, rightText,
                    share, shareIcon, leftText);
        }
        // id holds the constant of the lookup that broke out. getResourceName therefore returns
        // the full package:id/entry name of the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
