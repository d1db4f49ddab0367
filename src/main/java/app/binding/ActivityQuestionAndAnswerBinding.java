/*
 * Exposes the views of the activity_question_and_answer layout as final fields. Two tab frames,
 * two ImageViews, two LinearLayouts, a SuperRecyclerView and three TextViews are found below a
 * LinearLayout root, and the root is also exposed as articlesPagerLlContent. The inflate overloads
 * create the tree and call bind. bind checks ten child ids in a fixed order and constructs the
 * binding only if all are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class ActivityQuestionAndAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up. bind assigns the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout articlesPagerLlContent;

  /**
   * Filled from the view with id fl_time_order, not an id that matches the field name.
   * articlesPagerTabType likewise comes from fl_type_order.
   */
  @NonNull
  public final FrameLayout articlesPagerTabTime;

  @NonNull
  public final FrameLayout articlesPagerTabType;

  @NonNull
  public final ImageView ivTimeOrder;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Filled from the view with id rv_artivles. A layout change must keep that id, or bind throws.
   */
  @NonNull
  public final SuperRecyclerView rvAnswers;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTimeOrder;

  @NonNull
  public final TextView tvType;

  private ActivityQuestionAndAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articlesPagerLlContent, @NonNull FrameLayout articlesPagerTabTime,
      @NonNull FrameLayout articlesPagerTabType, @NonNull ImageView ivTimeOrder,
      @NonNull ImageView ivType, @NonNull LinearLayout llFilter, @NonNull LinearLayout llSearch,
      @NonNull SuperRecyclerView rvAnswers, @NonNull TextView tvPublish,
      @NonNull TextView tvTimeOrder, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.articlesPagerLlContent = articlesPagerLlContent;
    this.articlesPagerTabTime = articlesPagerTabTime;
    this.articlesPagerTabType = articlesPagerTabType;
    this.ivTimeOrder = ivTimeOrder;
    this.ivType = ivType;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.rvAnswers = rvAnswers;
    this.tvPublish = tvPublish;
    this.tvTimeOrder = tvTimeOrder;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent by hand below,
    // which needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_question_and_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionAndAnswerBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root cast comes first, so a root of another type fails with ClassCastException before
      // any child lookup.
      LinearLayout articlesPagerLlContent = (LinearLayout) rootView;

      id = R.id.fl_time_order;
      FrameLayout articlesPagerTabTime = ViewBindings.findChildViewById(rootView, id);
      if (articlesPagerTabTime == null) {
        break missingId;
      }

      id = R.id.fl_type_order;
      FrameLayout articlesPagerTabType = ViewBindings.findChildViewById(rootView, id);
      if (articlesPagerTabType == null) {
        break missingId;
      }

      // im_time_order and im_type feed ivTimeOrder and ivType. The lookup order here decides which
      // missing id the exception reports.
      id = R.id.im_time_order;
      ImageView ivTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeOrder == null) {
        break missingId;
      }

      id = R.id.im_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_artivles;
      SuperRecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_time_order;
      TextView tvTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOrder == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityQuestionAndAnswerBinding((LinearLayout) rootView,
          articlesPagerLlContent, articlesPagerTabTime, articlesPagerTabType, ivTimeOrder, ivType,
          llFilter, llSearch, rvAnswers, tvPublish, tvTimeOrder, tvType);
    }
    // For example, if everything through ll_search is found but rv_artivles is missing, id still
    // holds R.id.rv_artivles and the message ends in id/rv_artivles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
