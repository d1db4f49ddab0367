/*
 * Holds typed references to the 31 child views of one list item whose root is a LinearLayout,
 * typed as ImageView, LinearLayout, RelativeLayout, RecyclerView, TextView and two custom view
 * classes. bind resolves every child by id in a fixed order, throws on the first one that is
 * absent, and passes them positionally to the private constructor. Both inflate overloads build
 * R.layout.circle_listitem_detailpage_detail and route it through bind, so every public path
 * yields an instance with all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;
import com.zalralio.h_doctor.view.circle.MultiImageView;

import net.milazo.app.R;

/**
 * Every child field is final and set once in the constructor, and the binding keeps no other
 * state, so one instance stays tied to the view tree it was bound from.
 */
public final class CircleDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Declared as a plain View from id divide, so bind casts nothing for it and any view class in
     * the layout fits.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView famousIcon;
    @NonNull
    public final ImageView levelIcon;
    /**
     * A CircleImageIconView from iv_portrait, so callers reach its own methods without casting.
     */
    @NonNull
    public final CircleImageIconView portraitView;
    @NonNull
    public final ImageView relateLinkIcon;
    @NonNull
    public final ImageView shareIcon;
    /**
     * Bound from id iv_support_ornot; field names here do not always echo their ids, so check bind
     * before renaming either side.
     */
    @NonNull
    public final ImageView supportIcon;
    /**
     * From iv_video_preimg; previewLayout below shares the video_preimg suffix but comes from
     * rl_video_preimg.
     */
    @NonNull
    public final ImageView previewImage;
    /**
     * From ll_circle_column; together with relateLinkLayout and rightSection these are the three
     * LinearLayout children.
     */
    @NonNull
    public final LinearLayout columnLayout;
    @NonNull
    public final LinearLayout relateLinkLayout;
    @NonNull
    public final LinearLayout rightSection;
    /**
     * bind only locates this RecyclerView and sets no adapter or layout manager, so the caller
     * must supply both before it can show items.
     */
    @NonNull
    public final RecyclerView atUsersList;
    @NonNull
    public final RelativeLayout shareLayout;
    @NonNull
    public final RelativeLayout supportLayout;
    @NonNull
    public final RelativeLayout titleSection;
    /**
     * From rl_topinfo; it is one of five RelativeLayout children, each found by its own lookup in
     * bind.
     */
    @NonNull
    public final RelativeLayout topInfoLayout;
    @NonNull
    public final RelativeLayout previewLayout;
    @NonNull
    public final TextView columnName;
    /**
     * From tv_comment_count; as with every TextView here, bind sets no text on it.
     */
    @NonNull
    public final TextView commentCount;
    /**
     * A TextView from tv_delete, not a Button; any click listener is attached by the caller.
     */
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView focusButton;
    @NonNull
    public final TextView hospitalName;
    /**
     * Comes from tv_name, while hospitalName above comes from tv_hospital.
     */
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView relateLinkText;
    @NonNull
    public final TextView rewardValue;
    @NonNull
    public final TextView shareDesc;
    @NonNull
    public final TextView supportDesc;
    /**
     * A single TextView from tv_taggroup, not a container of tag views.
     */
    @NonNull
    public final TextView tagGroup;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    /**
     * A MultiImageView from view_multi_img, the last child that bind resolves.
     */
    @NonNull
    public final MultiImageView multiImageView;

    /**
     * Arguments are positional and many share a declared type: four LinearLayout counting root,
     * six ImageView, five RelativeLayout and thirteen TextView. Swapping two arguments of one type
     * in the call at the end of bind still compiles but wires fields to the wrong views, so the
     * parameter order here and the argument order there must change together.
     */
    private CircleDetailItemBinding(@NonNull LinearLayout root, @NonNull View divider, @NonNull ImageView famousIcon, @NonNull ImageView levelIcon, @NonNull CircleImageIconView portraitView, @NonNull ImageView relateLinkIcon, @NonNull ImageView shareIcon, @NonNull ImageView supportIcon, @NonNull ImageView previewImage, @NonNull LinearLayout columnLayout, @NonNull LinearLayout relateLinkLayout, @NonNull LinearLayout rightSection, @NonNull RecyclerView atUsersList, @NonNull RelativeLayout shareLayout, @NonNull RelativeLayout supportLayout, @NonNull RelativeLayout titleSection, @NonNull RelativeLayout topInfoLayout, @NonNull RelativeLayout previewLayout, @NonNull TextView columnName, @NonNull TextView commentCount, @NonNull TextView deleteButton, @NonNull TextView focusButton, @NonNull TextView hospitalName, @NonNull TextView userName, @NonNull TextView relateLinkText, @NonNull TextView rewardValue, @NonNull TextView shareDesc, @NonNull TextView supportDesc, @NonNull TextView tagGroup, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull MultiImageView multiImageView) {
        this.root = root;
        this.divider = divider;
        this.famousIcon = famousIcon;
        this.levelIcon = levelIcon;
        this.portraitView = portraitView;
        this.relateLinkIcon = relateLinkIcon;
        this.shareIcon = shareIcon;
        this.supportIcon = supportIcon;
        this.previewImage = previewImage;
        this.columnLayout = columnLayout;
        this.relateLinkLayout = relateLinkLayout;
        this.rightSection = rightSection;
        this.atUsersList = atUsersList;
        this.shareLayout = shareLayout;
        this.supportLayout = supportLayout;
        this.titleSection = titleSection;
        this.topInfoLayout = topInfoLayout;
        this.previewLayout = previewLayout;
        this.columnName = columnName;
        this.commentCount = commentCount;
        this.deleteButton = deleteButton;
        this.focusButton = focusButton;
        this.hospitalName = hospitalName;
        this.userName = userName;
        this.relateLinkText = relateLinkText;
        this.rewardValue = rewardValue;
        this.shareDesc = shareDesc;
        this.supportDesc = supportDesc;
        this.tagGroup = tagGroup;
        this.timeText = timeText;
        this.titleText = titleText;
        this.multiImageView = multiImageView;
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById, which searches the children of
     * rootView, and checks it before the next lookup. No field is optional, so a layout missing
     * even one of the 31 ids cannot be bound here.
     */
    @NonNull
    public static CircleDetailItemBinding bind(@NonNull View rootView) {
        // The order of these checks decides the error: if both divide and tv_time are absent, the
        // message names only divide, because the first throw ends the method.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divide);
        if (divider == null) {
            // getResourceName turns the int id into its package:type/entry name, so the message
            // shows the id as written in the layout rather than a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divide));
        }
        ImageView famousIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_famous);
        if (famousIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_famous));
        }
        ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level);
        if (levelIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_level));
        }
        // A view found under iv_portrait that is not a CircleImageIconView fails this cast with
        // ClassCastException rather than the missing-view message; each typed lookup below behaves
        // the same way.
        CircleImageIconView portraitView = (CircleImageIconView) ViewBindings.findChildViewById(rootView, R.id.iv_portrait);
        if (portraitView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_portrait));
        }
        ImageView relateLinkIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_relate_link);
        if (relateLinkIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_relate_link));
        }
        ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_share);
        if (shareIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_share));
        }
        ImageView supportIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_support_ornot);
        if (supportIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_support_ornot));
        }
        ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_video_preimg);
        if (previewImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_video_preimg));
        }
        LinearLayout columnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_circle_column);
        if (columnLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_circle_column));
        }
        LinearLayout relateLinkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_relate_link);
        if (relateLinkLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_relate_link));
        }
        LinearLayout rightSection = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_right_sec);
        if (rightSection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_right_sec));
        }
        // Typed as the AndroidX RecyclerView, so a different list class under rcy_at_users would
        // fail here with ClassCastException.
        RecyclerView atUsersList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcy_at_users);
        if (atUsersList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcy_at_users));
        }
        RelativeLayout shareLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_share);
        if (shareLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_share));
        }
        RelativeLayout supportLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_support);
        if (supportLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_support));
        }
        RelativeLayout titleSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_title_sec);
        if (titleSection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_title_sec));
        }
        RelativeLayout topInfoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_topinfo);
        if (topInfoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_topinfo));
        }
        RelativeLayout previewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_video_preimg);
        if (previewLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_video_preimg));
        }
        TextView columnName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_column_name);
        if (columnName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_column_name));
        }
        TextView commentCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment_count);
        if (commentCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_comment_count));
        }
        // Cast to TextView, so a Button under tv_delete would also pass, since Button extends
        // TextView.
        TextView deleteButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
        if (deleteButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_delete));
        }
        TextView focusButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_focus);
        if (focusButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_focus));
        }
        TextView hospitalName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hospital);
        if (hospitalName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_hospital));
        }
        TextView userName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (userName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
        }
        TextView relateLinkText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_relate_link);
        if (relateLinkText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_relate_link));
        }
        TextView rewardValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_reward_value);
        if (rewardValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_reward_value));
        }
        TextView shareDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share_desc);
        if (shareDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_share_desc));
        }
        TextView supportDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_support_desc);
        if (supportDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_support_desc));
        }
        TextView tagGroup = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_taggroup);
        if (tagGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_taggroup));
        }
        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_time));
        }
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        // Reaching the return below means all 31 children were found with compatible types.
        MultiImageView multiImageView = (MultiImageView) ViewBindings.findChildViewById(rootView, R.id.view_multi_img);
        if (multiImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_multi_img));
        }
        // rootView is cast to LinearLayout only here, after every lookup, so a missing child is
        // reported before a wrong root type; AllCaseBinding.bind casts its root first and so
        // reports in the opposite order.
        return new CircleDetailItemBinding((LinearLayout) rootView, divider, famousIcon, levelIcon, portraitView, relateLinkIcon, shareIcon, supportIcon, previewImage, columnLayout, relateLinkLayout, rightSection, atUsersList, shareLayout, supportLayout, titleSection, topInfoLayout, previewLayout, columnName, commentCount, deleteButton, focusButton, hospitalName, userName, relateLinkText, rewardValue, shareDesc, supportDesc, tagGroup, timeText, titleText, multiImageView);
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is attached to
     * nothing.
     */
    @NonNull
    public static CircleDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent, when given, only supplies layout
        // params, and attaching happens just below so the same bind path serves both cases.
        View root = inflater.inflate(R.layout.circle_listitem_detailpage_detail, parent, false);
        // attachToParent set to true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
