/*
 * Wraps the item_mytab_answercenter layout so callers reach its views through typed fields instead
 * of repeated lookups. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by id and throws with the missing id's name, or else stores the views in an
 * immutable holder. rlAnswerQ and getRoot return the same RelativeLayout, because bind assigns the
 * root to both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class AnswerCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHolder;

  @NonNull
  public final RelativeLayout rlAnswerQ;

  @NonNull
  public final TextView tvAnswerqTip;

  @NonNull
  public final TextView tvHolder;

  @NonNull
  public final View viewAnswerqTip;

  private AnswerCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHolder,
      @NonNull RelativeLayout rlAnswerQ, @NonNull TextView tvAnswerqTip, @NonNull TextView tvHolder,
      @NonNull View viewAnswerqTip) {
    this.rootView = rootView;
    this.ivHolder = ivHolder;
    this.rlAnswerQ = rlAnswerQ;
    this.tvAnswerqTip = tvAnswerqTip;
    this.tvHolder = tvHolder;
    this.viewAnswerqTip = viewAnswerqTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply the root's layout params,
    // while the addView below decides attachment; when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_mytab_answercenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerCenterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and each miss breaks out of this labeled block, so when several
    // views are absent only the first one in this order is reported.
    missingId: {
      id = R.id.iv_holder;
      ImageView ivHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivHolder == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout rlAnswerQ = (RelativeLayout) rootView;

      id = R.id.tv_answerq_tip;
      TextView tvAnswerqTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerqTip == null) {
        break missingId;
      }

      id = R.id.tv_holder;
      TextView tvHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvHolder == null) {
        break missingId;
      }

      id = R.id.view_answerq_tip;
      View viewAnswerqTip = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswerqTip == null) {
        break missingId;
      }

      return new AnswerCenterBinding((RelativeLayout) rootView, ivHolder, rlAnswerQ, tvAnswerqTip,
          tvHolder, viewAnswerqTip);
    }
    // Reached only through a break; the last id assigned is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
