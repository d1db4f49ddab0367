/*
 * Binds the activity_chatwith_net_patient screen layout: the root LinearLayout, an input field, a
 * media RecyclerView and a chat RecyclerView, several action text views, and a nested binding for
 * an included loading view. inflate creates the view tree and delegates to bind. bind resolves
 * every child by ID in declaration order, casts each to its declared widget type, and throws a
 * NullPointerException naming the first ID it cannot find. The resulting instance only holds
 * references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatWithPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivLoadMedia;

  /**
   * Same object as the root returned by getRoot, exposed under its own name.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llOperate;

  /**
   * Nested binding for the view found under R.id.loadingview, built by LoadingViewBinding.bind
   * rather than by a direct cast.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvState;

  private ChatWithPatientBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivLoadMedia, @NonNull LinearLayout llRoot, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llOperate, @NonNull LoadingViewBinding loadingView,
      @NonNull RecyclerView rcyList, @NonNull RecyclerView rvMedia, @NonNull TextView tvAccept,
      @NonNull TextView tvQuit, @NonNull TextView tvSend, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivLoadMedia = ivLoadMedia;
    this.llRoot = llRoot;
    this.llInput = llInput;
    this.llOperate = llOperate;
    this.loadingView = loadingView;
    this.rcyList = rcyList;
    this.rvMedia = rvMedia;
    this.tvAccept = tvAccept;
    this.tvQuit = tvQuit;
    this.tvSend = tvSend;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatWithPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatWithPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters, and attaching is
    // done by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chatwith_net_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatWithPatientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_load_media;
      ImageView ivLoadMedia = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoadMedia == null) {
        break missingId;
      }

      // The root is taken as llRoot without a lookup, because findChildViewById searches the
      // root's children and would not match the root's own ID. A root that is not a LinearLayout
      // fails here with a ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_input;
      LinearLayout llInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.loadingview;
      // Found as a plain View because it is the top of an included layout, whose own children are
      // bound by LoadingViewBinding.bind on the next step.
      View loadingview = ViewBindings.findChildViewById(rootView, id);
      if (loadingview == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingview);

      id = R.id.rcy_list;
      RecyclerView rcyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ChatWithPatientBinding((LinearLayout) rootView, etInput, ivLoadMedia, llRoot,
          llInput, llOperate, binding_loadingView, rcyList, rvMedia, tvAccept, tvQuit, tvSend,
          tvState);
    }
    // getResourceName turns the int ID into a readable name, such as one ending in id/tv_send, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
