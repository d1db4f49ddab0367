/*
 * Binds the custom_intro layout, whose root is a FrameLayout, to typed fields for a banner, a
 * point container, a bottom next area and its text. inflate creates the tree and passes its root
 * to bind, which finds each child by id and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.android.ui.widget.banner.recycler.BannerLayout;
import net.milazo.app.R;

public final class CustomIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerLayout bannerLayout;

  /**
   * Refers to the same FrameLayout object that getRoot returns, not a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout pointContainer;

  @NonNull
  public final RelativeLayout bottomNextLayout;

  @NonNull
  public final TextView nextText;

  private CustomIntroBinding(@NonNull FrameLayout rootView, @NonNull BannerLayout bannerLayout,
      @NonNull FrameLayout container, @NonNull LinearLayout pointContainer,
      @NonNull RelativeLayout bottomNextLayout, @NonNull TextView nextText) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.container = container;
    this.pointContainer = pointContainer;
    this.bottomNextLayout = bottomNextLayout;
    this.nextText = nextText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root even when parent is given, so bind can cast
    // it; parent still supplies layout params.
    View root = inflater.inflate(R.layout.custom_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIntroBinding bind(@NonNull View rootView) {
    int id;
    // A missing id breaks to the throw below with id left at that view; for example, if bl_banner
    // is absent the message names it and no other lookup runs.
    missingId: {
      id = R.id.bl_banner;
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ll_point_container;
      LinearLayout pointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom_next;
      RelativeLayout bottomNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNextLayout == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      return new CustomIntroBinding((FrameLayout) rootView, bannerLayout, container, pointContainer,
          bottomNextLayout, nextText);
    }
    // getResourceName turns the numeric id back into its resource name, so the message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
