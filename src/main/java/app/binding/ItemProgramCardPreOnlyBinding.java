/*
 * Binds a program card made of a radio group, a suffix image, a marquee view and a preview radio
 * button under a LinearLayout root. inflate builds the view tree and passes the root to bind. bind
 * resolves the four children one by one and constructs the binding only after every one was found.
 * When a child is missing it throws a NullPointerException naming that id, so callers either get a
 * fully populated binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.android.ui.widget.textview.marqueen.MarqueeView;
import net.milazo.app.R;

public final class ItemProgramCardPreOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageView suffixImage;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RadioButton previewButton;

  private ItemProgramCardPreOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull ImageView suffixImage,
      @NonNull MarqueeView marqueeView, @NonNull RadioButton previewButton) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.suffixImage = suffixImage;
    this.marqueeView = marqueeView;
    this.previewButton = previewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramCardPreOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramCardPreOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_card_pre_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramCardPreOnlyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The radio group is resolved first. A layout missing several of these views reports the
      // group before the others.
      id = R.id.group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.iv_suffix;
      ImageView suffixImage = ViewBindings.findChildViewById(rootView, id);
      if (suffixImage == null) {
        break missingId;
      }

      id = R.id.mv_program;
      // The lookup is generic, so the result is cast to the declared type on assignment. A view
      // under this id of another class fails with a ClassCastException rather than a null.
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rb_preview;
      // The preview button is found separately from the group, so it is reachable here whether or
      // not it sits inside that group.
      RadioButton previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      // All four children are non-null at this point, and the root is cast to LinearLayout as the
      // constructor requires.
      return new ItemProgramCardPreOnlyBinding((LinearLayout) rootView, radioGroup, suffixImage,
          marqueeView, previewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
