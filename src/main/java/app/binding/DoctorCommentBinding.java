/*
 * Gives typed access to the views of the item_doctor_comment layout, a LinearLayout root with ten
 * required children, one of them a CircleImageView. inflate only creates the tree and defers to
 * bind, so a view obtained elsewhere, such as a recycled row, can be bound without inflating
 * again. bind checks every child before calling the private constructor, so an instance never
 * holds a null field. getRoot hands back the LinearLayout for adding to a container or returning
 * from an adapter.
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

import com.zalralio.h_doctor.view.CircleImageView;

import net.milazo.app.R;

public final class DoctorCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flArticle;

  @NonNull
  public final ImageView imNews;

  /**
   * Declared as CircleImageView, so the view with id im_portrait must be that class or a subclass,
   * or assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imPortrait;

  @NonNull
  public final ImageView imStar;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHosipital;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private DoctorCommentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flArticle,
      @NonNull ImageView imNews, @NonNull CircleImageView imPortrait, @NonNull ImageView imStar,
      @NonNull TextView tvApprove, @NonNull TextView tvContent, @NonNull TextView tvHosipital,
      @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flArticle = flArticle;
    this.imNews = imNews;
    this.imPortrait = imPortrait;
    this.imStar = imStar;
    this.tvApprove = tvApprove;
    this.tvContent = tvContent;
    this.tvHosipital = tvHosipital;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent, when present, only supplies layout params, and the
    // addView below performs attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_doctor_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorCommentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Each of the ten lookups breaks to the throw on a miss, so with several absent views only the
    // earliest in this order is named.
    missingId: {
      id = R.id.fl_article;
      FrameLayout flArticle = ViewBindings.findChildViewById(rootView, id);
      if (flArticle == null) {
        break missingId;
      }

      id = R.id.im_news;
      ImageView imNews = ViewBindings.findChildViewById(rootView, id);
      if (imNews == null) {
        break missingId;
      }

      id = R.id.im_portrait;
      // The generic lookup returns whatever type the target asks for; a view of another class
      // under im_portrait fails here with ClassCastException, not a missing-view error.
      CircleImageView imPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imPortrait == null) {
        break missingId;
      }

      id = R.id.im_star;
      ImageView imStar = ViewBindings.findChildViewById(rootView, id);
      if (imStar == null) {
        break missingId;
      }

      id = R.id.tv_approve;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hosipital;
      TextView tvHosipital = ViewBindings.findChildViewById(rootView, id);
      if (tvHosipital == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed, so a wrong root type
      // surfaces here rather than as a missing-view error.
      return new DoctorCommentBinding((LinearLayout) rootView, flArticle, imNews, imPortrait, imStar,
          tvApprove, tvContent, tvHosipital, tvLikeNum, tvName, tvTitle);
    }
    // The id still holds the value set just before the failed lookup, which getResourceName turns
    // into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
