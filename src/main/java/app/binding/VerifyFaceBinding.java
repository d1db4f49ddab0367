/*
 * Inflates the activity_verify_face layout and holds its ConstraintLayout root together with a
 * CaptureFrontFaceView and a GLSurfaceView. The inflate overloads delegate to bind. bind looks up
 * both children by ID and returns a holder only when both are present; otherwise it throws with
 * the missing ID's resource name.
 */
package app.binding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CaptureFrontFaceView;

import net.milazo.app.R;

public final class VerifyFaceBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other layouts, and getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptureFrontFaceView captureFrontface;

  @NonNull
  public final GLSurfaceView surfaceview;

  private VerifyFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureFrontFaceView captureFrontface, @NonNull GLSurfaceView surfaceview) {
    this.rootView = rootView;
    this.captureFrontface = captureFrontface;
    this.surfaceview = surfaceview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyFaceBinding bind(@NonNull View rootView) {
    int id;
    // capture_frontface is checked first and surfaceview second. id keeps the value of the lookup
    // that failed, so only the first missing view is reported.
    missingId: {
      id = R.id.capture_frontface;
      CaptureFrontFaceView captureFrontface = ViewBindings.findChildViewById(rootView, id);
      if (captureFrontface == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      GLSurfaceView surfaceview = ViewBindings.findChildViewById(rootView, id);
      if (surfaceview == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout. Both child fields are non-null here because each
      // null check above would have broken out first.
      return new VerifyFaceBinding((ConstraintLayout) rootView, captureFrontface, surfaceview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
