/*
 * Binds item_special_topic, a FrameLayout root with an ImageView (im_pic) and eight TextViews:
 * tv_comment_num, tv_read_num, tv_recommend, tv_tag1, tv_tag2, tv_time, tv_title and tv_type. The
 * inflate overloads produce the root and delegate to bind. bind checks the nine children one by
 * one in a fixed order and only then constructs the binding; the first absent id ends the chain
 * and is named in a NullPointerException. All fields are final and set once in the private
 * constructor, so a binding either has every view or is never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpecialTopicItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imPic;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvReadNum;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so instances come only from bind, which passes only non-null views.
     */
    private SpecialTopicItemBinding(@NonNull FrameLayout rootView,
                                   @NonNull ImageView imPic,
                                   @NonNull TextView tvCommentNum,
                                   @NonNull TextView tvReadNum,
                                   @NonNull TextView tvRecommend,
                                   @NonNull TextView tvTag1,
                                   @NonNull TextView tvTag2,
                                   @NonNull TextView tvTime,
                                   @NonNull TextView tvTitle,
                                   @NonNull TextView tvType) {
        this.rootView = rootView;
        this.imPic = imPic;
        this.tvCommentNum = tvCommentNum;
        this.tvReadNum = tvReadNum;
        this.tvRecommend = tvRecommend;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecialTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching; the root then gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpecialTopicItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The view comes back unattached because attachToRoot is false; the parent, when given,
        // only shapes its layout params.
        View view = inflater.inflate(R.layout.item_special_topic, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SpecialTopicItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before searching, so the shared path after the block knows which view
        // failed, and the nine lookups stop at the first null. For instance, if im_pic through
        // tv_tag1 exist but tv_tag2 does not, id is R.id.tv_tag2 and the last three lookups never
        // run.
        missingId: {
            id = R.id.im_pic;
            ImageView imPic = ViewBindings.findChildViewById(rootView, id);
            if (imPic == null) {
                break missingId;
            }

            id = R.id.tv_comment_num;
            TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_read_num;
            TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReadNum == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag2;
            TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root is cast to FrameLayout here, so bind throws a ClassCastException for a root
            // of any other type, after all nine lookups have already succeeded.
            return new SpecialTopicItemBinding((FrameLayout) rootView, imPic, tvCommentNum,
                    tvReadNum, tvRecommend, tvTag1, tvTag2, tvTime, tvTitle, tvType);
        }
        // Resources resolves the id to its full resource name, which is appended to the fixed
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
