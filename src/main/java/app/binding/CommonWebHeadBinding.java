/*
 * Gives typed access to the views of the web-page header layout, whose root is a Toolbar. inflate
 * creates the root detached, optionally adds it to the parent, and passes it to bind. bind
 * resolves six children by id in a fixed order and throws on the first one it cannot find. The
 * root Toolbar is stored twice, as root for getRoot and as the public toolbar field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

/**
 * A view binding for the layout file {@code R.layout.common_web_head2}.
 */
public final class CommonWebHeadBinding implements ViewBinding {
  @NonNull
  private final Toolbar root;

  @NonNull
  public final ImageView ivCloseAllweb;

  @NonNull
  public final LinearLayout llNewCustom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAction;

  /**
   * Title text view.
   */
  @NonNull
  public final MediumTextView tvTitle;

  @NonNull
  public final TextView tvTopbt3;

  @NonNull
  public final TextView tvWholeShare;

  private CommonWebHeadBinding(@NonNull Toolbar root, @NonNull ImageView ivCloseAllweb,
      @NonNull LinearLayout llNewCustom, @NonNull Toolbar toolbar, @NonNull TextView tvAction,
      @NonNull MediumTextView tvTitle, @NonNull TextView tvTopbt3,
      @NonNull TextView tvWholeShare) {
    this.root = root;
    this.ivCloseAllweb = ivCloseAllweb;
    this.llNewCustom = llNewCustom;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.tvTopbt3 = tvTopbt3;
    this.tvWholeShare = tvWholeShare;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static CommonWebHeadBinding bind(@NonNull View view) {
    // Set before each lookup so the exception after the block names the child that caused the
    // break; children already found at that point are simply discarded.
    int id;
    missingId: {
      id = R.id.iv_close_allweb;
      ImageView ivCloseAllweb = ViewBindings.findChildViewById(view, id);
      if (ivCloseAllweb == null) {
        break missingId;
      }

      id = R.id.ll_new_custom;
      LinearLayout llNewCustom = ViewBindings.findChildViewById(view, id);
      if (llNewCustom == null) {
        break missingId;
      }

      // Not a lookup: the root view itself becomes toolbar, so id is left unchanged, and a root
      // that is not a Toolbar throws ClassCastException here.
      Toolbar toolbar = (Toolbar) view;

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(view, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumTextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topbt_3;
      TextView tvTopbt3 = ViewBindings.findChildViewById(view, id);
      if (tvTopbt3 == null) {
        break missingId;
      }

      id = R.id.tv_whole_share;
      TextView tvWholeShare = ViewBindings.findChildViewById(view, id);
      if (tvWholeShare == null) {
        break missingId;
      }

      return new CommonWebHeadBinding((Toolbar) view, ivCloseAllweb, llNewCustom, toolbar, tvAction,
          tvTitle, tvTopbt3, tvWholeShare);
    }
    // Only reached via break missingId; getResourceName turns the numeric id into its resource
    // name for the message, and the exception is thrown instead of returning a partial binding.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonWebHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_web_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
