/*
 * Holds typed references to the four child views of the layout_discview layout, whose root must be
 * a DiscView. Callers either inflate the layout through one of the two inflate overloads, which
 * end in bind, or call bind on a view tree they already have. bind looks up each child id in a
 * fixed order and builds the instance only when all four are found. Otherwise it throws, naming
 * the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalralio.h_doctor.view.DiscView;

import net.milazo.app.R;

public final class DiscViewBinding implements ViewBinding {
  @NonNull
  private final DiscView rootView;

  @NonNull
  public final ImageView ivDiscBackground;

  @NonNull
  public final ImageView ivNeedle;

  @NonNull
  public final ImageView ivNeedleRotate;

  @NonNull
  public final ViewPager vpDiscContain;

  private DiscViewBinding(@NonNull DiscView rootView, @NonNull ImageView ivDiscBackground,
      @NonNull ImageView ivNeedle, @NonNull ImageView ivNeedleRotate,
      @NonNull ViewPager vpDiscContain) {
    this.rootView = rootView;
    this.ivDiscBackground = ivDiscBackground;
    this.ivNeedle = ivNeedle;
    this.ivNeedleRotate = ivNeedleRotate;
    this.vpDiscContain = vpDiscContain;
  }

  @Override
  @NonNull
  public DiscView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies layout
    // parameters. The view is attached below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_discview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.ivDiscBlackgound;
      ImageView ivDiscBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscBackground == null) {
        break missingId;
      }

      id = R.id.ivNeedle;
      ImageView ivNeedle = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedle == null) {
        break missingId;
      }

      id = R.id.ivNeedle_rotate;
      ImageView ivNeedleRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedleRotate == null) {
        break missingId;
      }

      id = R.id.vpDiscContain;
      ViewPager vpDiscContain = ViewBindings.findChildViewById(rootView, id);
      if (vpDiscContain == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given tree's root is not a DiscView.
      return new DiscViewBinding((DiscView) rootView, ivDiscBackground, ivNeedle, ivNeedleRotate,
          vpDiscContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
