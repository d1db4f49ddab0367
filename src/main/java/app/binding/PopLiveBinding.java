package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * Binds the pop_live layout, two frames and two text views under a LinearLayout, to typed fields.
 * inflate builds the tree and passes it to bind. bind looks up the four children in order and
 * returns a holder only if all exist; otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
public final class PopLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCorrection;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStar;

  private PopLiveBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCorrection,
      @NonNull FrameLayout flShare, @NonNull TextView tvShare, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.flCorrection = flCorrection;
    this.flShare = flShare;
    this.tvShare = tvShare;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, so no parent layout params are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so that it returns the pop_live root rather than the
    // parent. addView below does any attaching.
    View root = inflater.inflate(R.layout.pop_live, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly the failing child. If fl_share
    // is missing, tv_share and tv_star are never searched.
    missingId: {
      id = R.id.fl_correction;
      FrameLayout flCorrection = ViewBindings.findChildViewById(rootView, id);
      if (flCorrection == null) {
        break missingId;
      }

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new PopLiveBinding((LinearLayout) rootView, flCorrection, flShare, tvShare, tvStar);
    }
    // Maps the numeric id left at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
