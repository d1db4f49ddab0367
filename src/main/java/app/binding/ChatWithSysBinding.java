/*
 * Holds typed references to the root LinearLayout of activity_chatwith_sys and its nine required
 * child views, so callers look each one up only once. Either inflate overload builds the view tree
 * and hands it to bind, which searches for every child in a fixed order and calls the private
 * constructor only after all are found. bind can also be called on a tree inflated elsewhere. A
 * child that cannot be found ends binding with an exception naming its resource, so a returned
 * binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import net.milazo.app.R;

public final class ChatWithSysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivLoadMedia;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final ShadowLayout llBottom;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final FrameLayout rcyListSpace;

  @NonNull
  public final TextView tvSend;

  private ChatWithSysBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivLoadMedia, @NonNull LinearLayout llAlbum,
      @NonNull ShadowLayout llBottom, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llMedia, @NonNull RecyclerView rcyList,
      @NonNull FrameLayout rcyListSpace, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivLoadMedia = ivLoadMedia;
    this.llAlbum = llAlbum;
    this.llBottom = llBottom;
    this.llCamera = llCamera;
    this.llMedia = llMedia;
    this.rcyList = rcyList;
    this.rcyListSpace = rcyListSpace;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatWithSysBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatWithSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is done below by
    // addView, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_chatwith_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatWithSysBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // Lookups run in the order shown and stop at the first failure, so only that view is reported.
    // For example, if et_input is found but iv_load_media is not, the message names iv_load_media.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_load_media;
      ImageView ivLoadMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadMedia == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ShadowLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_media;
      LinearLayout llMedia = ViewBindings.findChildViewById(rootView, id);
      if (llMedia == null) {
        break missingId;
      }

      id = R.id.rcy_list;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.rcy_list_space;
      FrameLayout rcyListSpace = ViewBindings.findChildViewById(rootView, id);
      if (rcyListSpace == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ChatWithSysBinding((LinearLayout) rootView, etInput, ivLoadMedia, llAlbum,
          llBottom, llCamera, llMedia, rcyList, rcyListSpace, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
