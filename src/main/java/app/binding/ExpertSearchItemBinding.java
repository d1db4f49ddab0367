/*
 * Gives typed access to the thirteen child views of the item_search_huizhen_expert layout: a
 * picture card and image, a label section with its label list, seven texts and a divider. inflate
 * builds the tree and hands it to bind. bind checks every view in a fixed order and returns one
 * object with no null field. Callers fill the item through the public fields and attach it by way
 * of getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ExpertSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout labelSection;

  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView onlineConsultText;

  @NonNull
  public final TextView patientCommentText;

  @NonNull
  public final TextView peerCommentText;

  @NonNull
  public final TextView remoteConsultText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView workText;

  @NonNull
  public final View divider;

  /**
   * The constructor is private, so bind is the only way to create an instance. Every field stored
   * here has therefore already passed a null check.
   */
  private ExpertSearchItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull LinearLayout labelSection,
      @NonNull RecyclerView labelList, @NonNull TextView descText, @NonNull TextView nameText,
      @NonNull TextView onlineConsultText, @NonNull TextView patientCommentText,
      @NonNull TextView peerCommentText, @NonNull TextView remoteConsultText,
      @NonNull TextView titleText, @NonNull TextView workText, @NonNull View divider) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.labelSection = labelSection;
    this.labelList = labelList;
    this.descText = descText;
    this.nameText = nameText;
    this.onlineConsultText = onlineConsultText;
    this.patientCommentText = patientCommentText;
    this.peerCommentText = peerCommentText;
    this.remoteConsultText = remoteConsultText;
    this.titleText = titleText;
    this.workText = workText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attach is passed as false. The view is added by
    // hand afterwards, before bind runs, and only when asked, so parent must be non-null in that
    // case. A null parent with attach false gives a detached view.
    View root = inflater.inflate(R.layout.item_search_huizhen_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this labeled block early and skips the constructor. The code
    // after the block runs only on a failure and always throws, so bind never returns a partly
    // filled binding.
    missingId: {
      // The order of checks sets which absence gets reported. For example, if the card and image
      // are found but the label section is not, id still holds ll_name_section at the break, and
      // that name appears in the exception even when later views are also absent.
      id = R.id.card_pic;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv;
      // The search covers only views under this root. A view with the same id in another item or
      // layout is never picked up.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_name_section;
      LinearLayout labelSection = ViewBindings.findChildViewById(rootView, id);
      if (labelSection == null) {
        break missingId;
      }

      id = R.id.rcy_label;
      RecyclerView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_online_consult;
      TextView onlineConsultText = ViewBindings.findChildViewById(rootView, id);
      if (onlineConsultText == null) {
        break missingId;
      }

      id = R.id.tv_patient_comment;
      TextView patientCommentText = ViewBindings.findChildViewById(rootView, id);
      if (patientCommentText == null) {
        break missingId;
      }

      id = R.id.tv_peer_comment;
      TextView peerCommentText = ViewBindings.findChildViewById(rootView, id);
      if (peerCommentText == null) {
        break missingId;
      }

      id = R.id.tv_remote_consult;
      TextView remoteConsultText = ViewBindings.findChildViewById(rootView, id);
      if (remoteConsultText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView workText = ViewBindings.findChildViewById(rootView, id);
      if (workText == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type makes bind
      // throw ClassCastException instead of the missing-view exception.
      return new ExpertSearchItemBinding((RelativeLayout) rootView, card, image, labelSection,
          labelList, descText, nameText, onlineConsultText, patientCommentText, peerCommentText,
          remoteConsultText, titleText, workText, divider);
    }
    // Turns the id that failed into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
