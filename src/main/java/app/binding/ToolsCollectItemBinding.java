/*
 * Gives typed access to the views of the rcyitem_tools_collect layout: a grade text, three icons,
 * an end layout and a title text. inflate builds the tree and calls bind. bind checks the six
 * children in a fixed order and returns them with the LinearLayout root. If any child is absent,
 * bind throws the missing-view exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ToolsCollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final RelativeLayout endLayout;

  @NonNull
  public final TextView titleText;

  private ToolsCollectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView gradeText,
      @NonNull ImageView collectIcon, @NonNull ImageView selectIcon, @NonNull ImageView startIcon,
      @NonNull RelativeLayout endLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gradeText = gradeText;
    this.collectIcon = collectIcon;
    this.selectIcon = selectIcon;
    this.startIcon = startIcon;
    this.endLayout = endLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. The view is attached by hand afterwards when asked, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.rcyitem_tools_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsCollectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: grade, collect, select, start icon, end layout, title. The
      // first one found absent is the one named in the exception.
      id = R.id.gradesec;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.iv_start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      // This id comes from the ButterKnife library's R class, not the app's. The layout must
      // therefore give the title view that library's title id, or this lookup returns null and
      // bind throws.
      id = butterknife.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException instead
      // of the missing-view exception.
      return new ToolsCollectItemBinding((LinearLayout) rootView, gradeText, collectIcon,
          selectIcon, startIcon, endLayout, titleText);
    }
    // The id left at the break is turned into its resource name, and the exception message is
    // built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
