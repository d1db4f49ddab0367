/*
 * Inflates or wraps the activity_live_preview layout. Its LinearLayout root must contain a
 * SuperRecyclerView with id rv_live_preview. bind is the single place that checks the hierarchy;
 * both inflate overloads reach it after inflating.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class ActivityLivePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRecyclerView rvLivePreview;

  private ActivityLivePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRecyclerView rvLivePreview) {
    this.rootView = rootView;
    this.rvLivePreview = rvLivePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout root even when the caller asks to attach.
    View root = inflater.inflate(R.layout.activity_live_preview, parent, false);
    // attachToParent set to true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // With one required view, the only break out of this block happens when rv_live_preview is
    // missing.
    missingId: {
      id = R.id.rv_live_preview;
      SuperRecyclerView rvLivePreview = ViewBindings.findChildViewById(rootView, id);
      if (rvLivePreview == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of the wrong type surfaces as
      // ClassCastException, not as a missing view.
      return new ActivityLivePreviewBinding((LinearLayout) rootView, rvLivePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
