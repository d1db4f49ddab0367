/*
 * Gives typed access to the six views of the specail_cloum_head layout under a LinearLayout root,
 * including a CircleImageView and a TextSwitcher. The inflate methods build the tree and pass it
 * to bind. bind finds each child by id in a fixed order and calls the private constructor only
 * when all are found. The references never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageView;

import net.milazo.app.R;

/**
 * 专栏头部布局的绑定类。
 */
public final class SpecialColumnHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView summaryText;

  /**
   * Looked up as a TextSwitcher, so the id must belong to a TextSwitcher in the layout or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextSwitcher likeNumSwitcher;

  private SpecialColumnHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headView, @NonNull TextView allText, @NonNull TextView countText,
      @NonNull TextView nameText, @NonNull TextView summaryText,
      @NonNull TextSwitcher likeNumSwitcher) {
    this.rootView = rootView;
    this.headView = headView;
    this.allText = allText;
    this.countText = countText;
    this.nameText = nameText;
    this.summaryText = summaryText;
    this.likeNumSwitcher = likeNumSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialColumnHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialColumnHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by addView only on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.specail_cloum_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialColumnHeadBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the first id not found, in the order
    // below. For example, a missing tv_count with iv_head and tv_all present reports tv_count.
    int id;
    missingId: {
      id = R.id.iv_head;
      CircleImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tw_like_num;
      TextSwitcher likeNumSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (likeNumSwitcher == null) {
        break missingId;
      }

      return new SpecialColumnHeadBinding((LinearLayout) rootView, headView, allText, countText,
          nameText, summaryText, likeNumSwitcher);
    }
    // getResourceName turns the stored id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
