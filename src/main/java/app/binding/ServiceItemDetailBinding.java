/*
 * Binds the activity_msg_serviceitem_detail layout, a RelativeLayout root with an included loading
 * view, a RecyclerView and a submit text view. Unlike the other fields, loadingview holds a nested
 * LoadingViewBinding built from the found child, so views inside it are reached through that
 * object. inflate delegates to bind, which throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceItemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding object rather than a View, built in bind from the child with the loadingview id.
   */
  @NonNull
  public final LoadingViewBinding loadingview;

  @NonNull
  public final RecyclerView rcyMsgDetail;

  @NonNull
  public final TextView tvSubmitAdvice;

  private ServiceItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewBinding loadingview, @NonNull RecyclerView rcyMsgDetail,
      @NonNull TextView tvSubmitAdvice) {
    this.rootView = rootView;
    this.loadingview = loadingview;
    this.rcyMsgDetail = rcyMsgDetail;
    this.tvSubmitAdvice = tvSubmitAdvice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView attaches when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_serviceitem_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loadingview;
      // Looked up as a plain View because it is passed to LoadingViewBinding.bind rather than
      // stored directly.
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      // Runs before rcy_msg_detail is checked, so anything this call throws surfaces before a
      // missing recycler view would be reported.
      LoadingViewBinding binding_loadingview = LoadingViewBinding.bind(loadingview);

      id = R.id.rcy_msg_detail;
      RecyclerView rcyMsgDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcyMsgDetail == null) {
        break missingId;
      }

      id = R.id.tv_submit_advice;
      TextView tvSubmitAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAdvice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ServiceItemDetailBinding((RelativeLayout) rootView, binding_loadingview,
          rcyMsgDetail, tvSubmitAdvice);
    }
    // For a missing tv_submit_advice the message ends in id/tv_submit_advice, the entry part of
    // the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
