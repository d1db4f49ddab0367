/*
 * Binds layout_notify_dialog, a RelativeLayout root with four required TextViews: tv_desc, tv_no,
 * tv_not_pop and tv_yes. inflate builds the tree and passes it to bind. bind either returns a
 * binding whose four fields are all non-null or throws a NullPointerException naming the first
 * absent id. The binding adds no listeners or text; callers set those on the fields after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * {@link ViewBinding} for {@code layout_notify_dialog.xml}
 */
public final class NotifyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDesc;

  /**
   * Plain TextView; any click behaviour for tvNo, and likewise tvNotPop and tvYes, must be
   * attached by the caller.
   */
  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNotPop;

  @NonNull
  public final TextView tvYes;

  private NotifyDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvNo, @NonNull TextView tvNotPop, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvNo = tvNo;
    this.tvNotPop = tvNotPop;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, so
    // whoever adds the root later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_desc, tv_no, tv_not_pop, tv_yes. If tv_no and tv_yes were both missing, the
    // exception would name tv_no, because the block is left at the first null.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_not_pop;
      TextView tvNotPop = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPop == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new NotifyDialogBinding((RelativeLayout) rootView, tvDesc, tvNo, tvNotPop, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
