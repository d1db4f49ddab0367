/*
 * Wraps the item_key_event layout, whose root is a FrameLayout holding an image, a DragShapeView,
 * a LinearLayout and four text views. The inflate overloads create the tree and call bind. bind
 * resolves the seven children in a fixed order and throws a NullPointerException naming the first
 * ID that is absent. Field names do not all match their IDs: dragShape is looked up as more, and
 * normalLayout as normal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.view.DragShapeView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyEventItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imDesc;

  @NonNull
  public final DragShapeView dragShape;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private KeyEventItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imDesc,
      @NonNull DragShapeView dragShape, @NonNull LinearLayout normalLayout,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imDesc = imDesc;
    this.dragShape = dragShape;
    this.normalLayout = normalLayout;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the generated layout parameters here. Calling with attachToParent true
    // and a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_key_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_desc;
      ImageView imDesc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imDesc == null) {
        break missingId;
      }

      // The ID name differs from the field name, so renaming the view in the layout means updating
      // this constant, not the field.
      id = R.id.more;
      DragShapeView dragShape = (DragShapeView) ViewBindings.findChildViewById(rootView, id);
      if (dragShape == null) {
        break missingId;
      }

      // This ID comes from a library's R class rather than the app's. The lookup only compares int
      // values, so the layout's view must carry the ID this constant resolves to.
      id = butterknife.R.id.normal;
      LinearLayout normalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast assumes the layout's top
      // element is a FrameLayout.
      return new KeyEventItemBinding((FrameLayout) rootView, imDesc, dragShape, normalLayout,
          tvPrice, tvStatus, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
