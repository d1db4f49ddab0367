/*
 * Binds the item_popbott_circle_android14 layout: a LinearLayout root holding a record container
 * and six text views. inflate builds the layout, optionally adds it to a parent, then delegates to
 * bind. bind looks up all seven children by id in declaration order. The binding is created only
 * if every child is found, and after that it just hands out the same view references.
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

public final class PopBottomCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvAlbumPic;

  @NonNull
  public final TextView tvAlbumVideo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRecordTip1;

  @NonNull
  public final TextView tvRecordTip2;

  @NonNull
  public final TextView tvRecordTip3;

  private PopBottomCircleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRecord,
      @NonNull TextView tvAlbumPic, @NonNull TextView tvAlbumVideo, @NonNull TextView tvCancel,
      @NonNull TextView tvRecordTip1, @NonNull TextView tvRecordTip2,
      @NonNull TextView tvRecordTip3) {
    this.rootView = rootView;
    this.llRecord = llRecord;
    this.tvAlbumPic = tvAlbumPic;
    this.tvAlbumVideo = tvAlbumVideo;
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
  public static PopBottomCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not the parent; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.item_popbott_circle_android14, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomCircleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the exception message.
    int id;
    missingId: {
      id = R.id.ll_record;
      // Lookups run in this order, so when several views are missing the error names the earliest
      // one, starting with ll_record.
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_album_pic;
      TextView tvAlbumPic = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumPic == null) {
        break missingId;
      }

      id = R.id.tv_album_video;
      TextView tvAlbumVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumVideo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root and runs only after all seven children were found.
      return new PopBottomCircleBinding((LinearLayout) rootView, llRecord, tvAlbumPic, tvAlbumVideo,
          tvCancel, tvRecordTip1, tvRecordTip2, tvRecordTip3);
    }
    // id holds the failed lookup; with the first three views present and tv_cancel absent, the
    // message names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
