/*
 * Binds the item_chatpatient_audio_mine layout, a ConstraintLayout root with a CardView, two
 * ImageViews, a LinearLayout and a TextView. inflate builds the tree; bind finds the five children
 * in declaration order and builds an instance only when all are present, otherwise throwing a
 * NullPointerException that names the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatpatientAudioMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardPortrait and ivPortrait are looked up independently; bind does not check whether one sits
   * inside the other.
   */
  @NonNull
  public final CardView cardPortrait;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llAudioContent;

  @NonNull
  public final TextView tvContent;

  private ItemChatpatientAudioMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPortrait, @NonNull ImageView ivAudio, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout llAudioContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cardPortrait = cardPortrait;
    this.ivAudio = ivAudio;
    this.ivPortrait = ivPortrait;
    this.llAudioContent = llAudioContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatpatientAudioMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatpatientAudioMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root; attaching happens only through
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_chatpatient_audio_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatpatientAudioMineBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block with id left on the failed lookup; a missing
    // iv_portrait means ll_audio_content and tv_content are never searched and iv_portrait is
    // reported.
    missingId: {
      id = R.id.card_portrait;
      CardView cardPortrait = ViewBindings.findChildViewById(rootView, id);
      if (cardPortrait == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_audio_content;
      LinearLayout llAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (llAudioContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemChatpatientAudioMineBinding((ConstraintLayout) rootView, cardPortrait, ivAudio,
          ivPortrait, llAudioContent, tvContent);
    }
    // Converts the id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
