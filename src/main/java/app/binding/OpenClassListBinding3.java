/*
 * Binds the activity_openclass_list_old layout: a LinearLayout root holding a NoScrollViewPager.
 * The inflate overloads create the tree and pass it to bind. bind resolves the pager, or throws
 * with the name vp_container if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.view.NoScrollViewPager;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 课程列表
 */
public final class OpenClassListBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NoScrollViewPager vpContainer;

  private OpenClassListBinding3(@NonNull LinearLayout root,
      @NonNull NoScrollViewPager vpContainer) {
    this.root = root;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses the parent only for layout params. The later addView
    // is the only attach step, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_openclass_list_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassListBinding3 bind(@NonNull View rootView) {
    // The single required child is looked up; if it is missing, it is reported by name.
    missingId: {
      // With only one child there is no id variable. The error message below uses
      // R.id.vp_container directly, so changing the looked-up id means changing both places.
      NoScrollViewPager vpContainer =
          (NoScrollViewPager) ViewBindings.findChildViewById(rootView, R.id.vp_container);
      if (vpContainer == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after the pager is found.
      return new OpenClassListBinding3((LinearLayout) rootView, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(R.id.vp_container);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
