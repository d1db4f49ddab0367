/*
 * Inflates the activity_home_page layout, or wraps an existing view, and exposes thirty-five typed
 * fields for its content. The fields cover FrameLayouts, LinearLayouts, two RecyclerViews, a
 * CircleImageView, an ImageView and many TextViews. The inflate overloads funnel into bind. bind
 * resolves thirty-four of the fields by ID lookup in a fixed order and takes llRoot from the root
 * view itself. An instance is created only when all lookups succeed, so no field is ever null. The
 * first failed lookup stops the scan and raises an exception that names that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageView;

import net.milazo.app.R;

public final class HomePageBinding implements ViewBinding {
  /**
   * Same object as llRoot; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind fills it with the root view passed in, so it always refers to the same
   * view as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout flArticle;

  @NonNull
  public final FrameLayout flColumn;

  @NonNull
  public final FrameLayout flConsultTime;

  @NonNull
  public final FrameLayout flSkill;

  @NonNull
  public final FrameLayout flTrend;

  /**
   * Typed as CircleImageView rather than a platform ImageView, so the view with ID im_portrait in
   * the layout must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView imPortrait;

  @NonNull
  public final ImageView imType;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llColumnSection;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llInterested;

  /**
   * Both RecyclerViews come back bare; the caller supplies their adapters and layout managers.
   */
  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvTrends;

  @NonNull
  public final TextView tvColumnNum;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvConcernOther;

  @NonNull
  public final TextView tvConsultingEdit;

  @NonNull
  public final TextView tvConsultingTime;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmptyColumn;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFollowerNum;

  @NonNull
  public final TextView tvGotoColumn;

  /**
   * Bound to the resource ID tv_hosipital, spelled as it stands in the layout; renaming either the
   * field or the ID alone does not keep them linked.
   */
  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvInfoEmpty;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherConcern;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTrend;

  @NonNull
  public final TextView tvTrendEmpty;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The parameter order must match the argument list in bind's return statement exactly,
   * because many parameters share a type and a swap would still compile.
   */
  private HomePageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull FrameLayout flArticle, @NonNull FrameLayout flColumn,
      @NonNull FrameLayout flConsultTime, @NonNull FrameLayout flSkill,
      @NonNull FrameLayout flTrend, @NonNull CircleImageView imPortrait,
      @NonNull ImageView imType, @NonNull LinearLayout llArticle,
      @NonNull LinearLayout llColumnSection, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llInterested, @NonNull RecyclerView rvNews,
      @NonNull RecyclerView rvTrends, @NonNull TextView tvColumnNum, @NonNull TextView tvComment,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvConcernOther, @NonNull TextView tvConsultingEdit,
      @NonNull TextView tvConsultingTime, @NonNull TextView tvEdit,
      @NonNull TextView tvEmptyColumn, @NonNull TextView tvFollowNum,
      @NonNull TextView tvFollowerNum, @NonNull TextView tvGotoColumn, @NonNull TextView tvHospital,
      @NonNull TextView tvInfoEmpty, @NonNull TextView tvMajor, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvOtherConcern, @NonNull TextView tvPosition,
      @NonNull TextView tvTrend, @NonNull TextView tvTrendEmpty) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.flArticle = flArticle;
    this.flColumn = flColumn;
    this.flConsultTime = flConsultTime;
    this.flSkill = flSkill;
    this.flTrend = flTrend;
    this.imPortrait = imPortrait;
    this.imType = imType;
    this.llArticle = llArticle;
    this.llColumnSection = llColumnSection;
    this.llFollow = llFollow;
    this.llInterested = llInterested;
    this.rvNews = rvNews;
    this.rvTrends = rvTrends;
    this.tvColumnNum = tvColumnNum;
    this.tvComment = tvComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTitle = tvCommentTitle;
    this.tvConcernOther = tvConcernOther;
    this.tvConsultingEdit = tvConsultingEdit;
    this.tvConsultingTime = tvConsultingTime;
    this.tvEdit = tvEdit;
    this.tvEmptyColumn = tvEmptyColumn;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowerNum = tvFollowerNum;
    this.tvGotoColumn = tvGotoColumn;
    this.tvHospital = tvHospital;
    this.tvInfoEmpty = tvInfoEmpty;
    this.tvMajor = tvMajor;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvOtherConcern = tvOtherConcern;
    this.tvPosition = tvPosition;
    this.tvTrend = tvTrend;
    this.tvTrendEmpty = tvTrendEmpty;
  }

  /**
   * Returns the layout root that bind received; callers use it as the view to display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root's own layout parameters from the XML are then not resolved
   * against any container.
   */
  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing attachToParent true must pass a non-null parent, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a false attach flag yields the layout root itself rather than the parent.
    // That keeps the view passed to bind the right one even when a parent is given.
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry the expected IDs, so it can also bind a layout already
   * inflated elsewhere, for example through an include.
   */
  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is read after the labeled block to report which
    // view was absent.
    int id;
    // Breaking out of this labeled block is the only path to the exception. Falling through to the
    // return means all thirty-four lookups succeeded.
    missingId: {
      // The root is cast directly rather than found by ID, because ViewBindings.findChildViewById
      // searches only below the view it is given and would never match the root itself.
      LinearLayout llRoot = (LinearLayout) rootView;
      // The lookups run in this fixed order. When several views are missing, only the first in
      // this sequence appears in the error, and a maintainer may need several runs to find them
      // all.
      id = R.id.fl_article;
      FrameLayout flArticle = ViewBindings.findChildViewById(rootView, id);
      if (flArticle == null) {
        break missingId;
      }

      id = R.id.fl_column;
      FrameLayout flColumn = ViewBindings.findChildViewById(rootView, id);
      if (flColumn == null) {
        break missingId;
      }

      id = R.id.fl_consult_time;
      FrameLayout flConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (flConsultTime == null) {
        break missingId;
      }

      id = R.id.fl_skill;
      FrameLayout flSkill = ViewBindings.findChildViewById(rootView, id);
      if (flSkill == null) {
        break missingId;
      }

      id = R.id.fl_trend;
      FrameLayout flTrend = ViewBindings.findChildViewById(rootView, id);
      if (flTrend == null) {
        break missingId;
      }

      id = R.id.im_portrait;
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment. A
      // view with this ID but a different class fails with ClassCastException rather than taking
      // the missing-view path.
      CircleImageView imPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imPortrait == null) {
        break missingId;
      }

      id = R.id.im_type;
      ImageView imType = ViewBindings.findChildViewById(rootView, id);
      if (imType == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_column_section;
      LinearLayout llColumnSection = ViewBindings.findChildViewById(rootView, id);
      if (llColumnSection == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_interested;
      LinearLayout llInterested = ViewBindings.findChildViewById(rootView, id);
      if (llInterested == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rv_trends;
      RecyclerView rvTrends = ViewBindings.findChildViewById(rootView, id);
      if (rvTrends == null) {
        break missingId;
      }

      id = R.id.tv_column_num;
      TextView tvColumnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnNum == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_concern_other;
      TextView tvConcernOther = ViewBindings.findChildViewById(rootView, id);
      if (tvConcernOther == null) {
        break missingId;
      }

      id = R.id.tv_consulting_edit;
      TextView tvConsultingEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultingEdit == null) {
        break missingId;
      }

      id = R.id.tv_consulting_time;
      TextView tvConsultingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultingTime == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_empty_column;
      TextView tvEmptyColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyColumn == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_follower_num;
      TextView tvFollowerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerNum == null) {
        break missingId;
      }

      id = R.id.tv_goto_column;
      TextView tvGotoColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoColumn == null) {
        break missingId;
      }

      // Looks up tv_hosipital for the tvHospital field. A layout that spells the ID tv_hospital
      // would not match and would break out here.
      id = R.id.tv_hosipital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_info_empty;
      TextView tvInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoEmpty == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other_concern;
      TextView tvOtherConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherConcern == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_trend;
      TextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      id = R.id.tv_trend_empty;
      TextView tvTrendEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendEmpty == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups found a view. The root is cast again for the
      // rootView field, so rootView and llRoot end up as the same object.
      return new HomePageBinding((LinearLayout) rootView, llRoot, flArticle, flColumn, flConsultTime,
          flSkill, flTrend, imPortrait, imType, llArticle, llColumnSection, llFollow, llInterested,
          rvNews, rvTrends, tvColumnNum, tvComment, tvCommentContent, tvCommentTitle, tvConcernOther,
          tvConsultingEdit, tvConsultingTime, tvEdit, tvEmptyColumn, tvFollowNum, tvFollowerNum,
          tvGotoColumn, tvHospital, tvInfoEmpty, tvMajor, tvMore, tvName, tvOtherConcern,
          tvPosition, tvTrend, tvTrendEmpty);
    }
    // Converts the stored numeric ID into its resource name so the message is readable. For
    // example, a missing tv_trend_empty is reported as "<package>:id/tv_trend_empty".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced; the message
    // names the ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
