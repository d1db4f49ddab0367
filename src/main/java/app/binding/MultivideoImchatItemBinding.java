/*
 * Binds the item_multivideo_imchatlist layout: an ImageView and three TextViews inside a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up each child
 * in turn and builds the binding only once all four are found, otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so a binding stays tied
 * to the views it was created with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class MultivideoImchatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that every instance comes from bind, which guarantees that no argument is null.
   */
  private MultivideoImchatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvator, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultivideoImchatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultivideoImchatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so the layout root comes back for bind; attaching happens by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multivideo_imchatlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultivideoImchatItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it holds the id that failed; the
    // order iv_avator, tv_content, tv_name, tv_time decides which one is reported when several are
    // missing.
    missingId: {
      id = R.id.iv_avator;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails with a ClassCastException, not the missing-view error.
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MultivideoImchatItemBinding((ConstraintLayout) rootView, ivAvator, tvContent,
          tvName, tvTime);
    }
    // Reached only through a break; the int id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
