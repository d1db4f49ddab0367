/*
 * Binds the dialog_multivideo_imchat layout, exposing an input field, a close image, the messages
 * RecyclerView, send and title texts and the ConstraintLayout root. bind resolves the five
 * children in field order and stops at the first one missing. contentLayout is not searched for:
 * it is the root view cast again, so it and getRoot() are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class MultiVideoImChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView title;

  /**
   * This is the same instance as root, so a layout change made through contentLayout is a change
   * to the root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private MultiVideoImChatBinding(@NonNull ConstraintLayout root, @NonNull EditText input,
      @NonNull ImageView close, @NonNull RecyclerView messages, @NonNull TextView send,
      @NonNull TextView title, @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.input = input;
    this.close = close;
    this.messages = messages;
    this.send = send;
    this.title = title;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiVideoImChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiVideoImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; with attachToRoot false it returns the
    // layout root, which bind needs. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_multivideo_imchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiVideoImChatBinding bind(@NonNull View rootView) {
    int id;
    // id records the child being searched for; a break leaves the block with that value, so the
    // error always names the first missing child, e.g. rv_msg if et_input and iv_close were found.
    missingId: {
      id = R.id.et_input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView messages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView send = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup and no null check are needed because the root was passed in non-null; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new MultiVideoImChatBinding((ConstraintLayout) rootView, input, close, messages, send,
          title, contentLayout);
    }
    // The int id is turned into its resource name for the NullPointerException message, so a
    // layout missing one of the five ids fails with that id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
