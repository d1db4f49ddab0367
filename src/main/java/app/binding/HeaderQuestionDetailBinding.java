/*
 * Binds the header_question_detail layout, a LinearLayout root holding fifteen required child
 * views of card, image, frame, segment tab and text types. inflate produces the tree and bind
 * resolves the fifteen ids one after another beneath the root, keeping each found view in a local
 * until the last succeeds, then passes all of them with the root to the private constructor. The
 * first id that cannot be found stops binding with a NullPointerException whose message names it,
 * so no instance is created with a missing view.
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
import androidx.cardview.widget.CardView;

import com.flyco.tablayout.SegmentTabLayout;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardUserInfo;

  @NonNull
  public final ImageView imPortrait;

  @NonNull
  public final ImageView imStatus;

  /**
   * Declared as FrameLayout, so a view of another class under the rl_special id would fail the
   * cast on assignment in bind.
   */
  @NonNull
  public final FrameLayout rlSpecial;

  /**
   * SegmentTabLayout comes from the com.flyco.tablayout library; bind only locates it.
   */
  @NonNull
  public final SegmentTabLayout tlSort;

  @NonNull
  public final TextView tvAnswerNum;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvColumnName;

  @NonNull
  public final TextView tvColumnSummary;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private HeaderQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardUserInfo, @NonNull ImageView imPortrait, @NonNull ImageView imStatus,
      @NonNull FrameLayout rlSpecial, @NonNull SegmentTabLayout tlSort,
      @NonNull TextView tvAnswerNum, @NonNull TextView tvApprove, @NonNull TextView tvColumnName,
      @NonNull TextView tvColumnSummary, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTag3,
      @NonNull TextView tvTime, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.cardUserInfo = cardUserInfo;
    this.imPortrait = imPortrait;
    this.imStatus = imStatus;
    this.rlSpecial = rlSpecial;
    this.tlSort = tlSort;
    this.tvAnswerNum = tvAnswerNum;
    this.tvApprove = tvApprove;
    this.tvColumnName = tvColumnName;
    this.tvColumnSummary = tvColumnSummary;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTime = tvTime;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested; the attaching is done by
    // addView below, so a null parent with attachToParent true throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.header_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderQuestionDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure path: each null check breaks to the code after it
    // with id still set to the id just tried.
    missingId: {
      id = R.id.card_user_info;
      CardView cardUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardUserInfo == null) {
        break missingId;
      }

      id = R.id.im_portrait;
      ImageView imPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imPortrait == null) {
        break missingId;
      }

      id = R.id.im_status;
      ImageView imStatus = ViewBindings.findChildViewById(rootView, id);
      if (imStatus == null) {
        break missingId;
      }

      id = R.id.rl_special;
      FrameLayout rlSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecial == null) {
        break missingId;
      }

      // If tl_sort is absent, the lookups from tv_answer_num onward never run and the exception
      // names tl_sort.
      id = R.id.tl_sort;
      SegmentTabLayout tlSort = ViewBindings.findChildViewById(rootView, id);
      if (tlSort == null) {
        break missingId;
      }

      id = R.id.tv_answer_num;
      TextView tvAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_approve;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_column_name;
      TextView tvColumnName = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnName == null) {
        break missingId;
      }

      id = R.id.tv_column_summary;
      TextView tvColumnSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnSummary == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The three tag views are separate required ids; any one missing fails the whole bind.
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

      id = R.id.tv_tag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the root must be a LinearLayout
      // or this cast throws ClassCastException.
      return new HeaderQuestionDetailBinding((LinearLayout) rootView, cardUserInfo, imPortrait,
          imStatus, rlSpecial, tlSort, tvAnswerNum, tvApprove, tvColumnName, tvColumnSummary,
          tvQuestionTitle, tvTag1, tvTag2, tvTag3, tvTime, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, such as one ending in
    // id/web_container when that is the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
