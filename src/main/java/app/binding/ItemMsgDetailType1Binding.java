/*
 * Holds typed references to the item_msg_detail_type1 layout: a LinearLayout root with a
 * CircleImageIconView, an ImageView and four TextViews. bind finds six views by ID in field order
 * and returns a binding only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first ID with no match. inflate builds the tree and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

public final class ItemMsgDetailType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under R.id.civ, so the field name and the ID name differ; look for civ in the layout
   * when changing this view.
   */
  @NonNull
  public final CircleImageIconView circleImage;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgDetailType1Binding(@NonNull LinearLayout root,
      @NonNull CircleImageIconView circleImage, @NonNull ImageView ivCircle,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.circleImage = circleImage;
    this.ivCircle = ivCircle;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMsgDetailType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDetailType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_detail_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDetailType1Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so the path below can name exactly the one that
    // failed. A later view's absence is reported only once every earlier view is present.
    missingId: {
      id = R.id.civ;
      CircleImageIconView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMsgDetailType1Binding((LinearLayout) rootView, circleImage, ivCircle, tvDate,
          tvDesc, tvTip, tvTitle);
    }
    // Yields the resource name of the failed ID, for example the entry for tv_date if that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
