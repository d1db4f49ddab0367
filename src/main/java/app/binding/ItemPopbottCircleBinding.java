/*
 * Binds the item_popbott_circle layout, a LinearLayout root with six children: the llRecord layout
 * and five TextViews. inflate creates the tree and defers to bind. bind looks up the six in order
 * and either returns a complete instance or throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ItemPopbottCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRecordTip1;

  @NonNull
  public final TextView tvRecordTip2;

  @NonNull
  public final TextView tvRecordTip3;

  /**
   * Private and reached only from bind once all six views are found, which keeps every field
   * non-null.
   */
  private ItemPopbottCircleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRecord,
      @NonNull TextView tvAlbum, @NonNull TextView tvCancel, @NonNull TextView tvRecordTip1,
      @NonNull TextView tvRecordTip2, @NonNull TextView tvRecordTip3) {
    this.rootView = rootView;
    this.llRecord = llRecord;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvRecordTip1 = tvRecordTip1;
    this.tvRecordTip2 = tvRecordTip2;
    this.tvRecordTip3 = tvRecordTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopbottCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so it is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopbottCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent. Attaching is the separate addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popbott_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopbottCircleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names the view not
    // found.
    missingId: {
      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The three tip views are bound separately from tv_record_tip1 to tv_record_tip3. If only
      // tip2 is absent, the error names tv_record_tip2 once tip1 has succeeded.
      id = R.id.tv_record_tip1;
      TextView tvRecordTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip1 == null) {
        break missingId;
      }

      id = R.id.tv_record_tip2;
      TextView tvRecordTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip2 == null) {
        break missingId;
      }

      id = R.id.tv_record_tip3;
      TextView tvRecordTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip3 == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view error.
      return new ItemPopbottCircleBinding((LinearLayout) rootView, llRecord, tvAlbum, tvCancel,
          tvRecordTip1, tvRecordTip2, tvRecordTip3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
