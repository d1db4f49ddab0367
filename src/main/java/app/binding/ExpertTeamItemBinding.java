/*
 * Binds the item_search_huizhen_expertteam layout, a RelativeLayout holding a card, four image
 * views and three text views. inflate turns the resource into a view tree and passes its root to
 * bind, which resolves the eight children by ID. The holder exists only when every child is found,
 * so code that fills the layout can read each public field without null checks. getRoot returns
 * the RelativeLayout to hand to whatever container shows it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ExpertTeamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPicSec;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final ImageView ivTop3;

  @NonNull
  public final ImageView ivTop4;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTeamleader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all eight lookups succeed, so every field is non-null for the
   * holder's whole life.
   */
  private ExpertTeamItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardPicSec,
      @NonNull ImageView ivTop1, @NonNull ImageView ivTop2, @NonNull ImageView ivTop3,
      @NonNull ImageView ivTop4, @NonNull TextView tvDesc, @NonNull TextView tvTeamleader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardPicSec = cardPicSec;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.ivTop4 = ivTop4;
    this.tvDesc = tvDesc;
    this.tvTeamleader = tvTeamleader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root's layout params are not built from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root itself. A true attachToParent
    // then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_search_huizhen_expertteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertTeamItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order: the card, then iv_top1 through iv_top4, then the three text
      // views. id holds whichever one is being tried.
      id = R.id.card_pic_sec;
      CardView cardPicSec = ViewBindings.findChildViewById(rootView, id);
      if (cardPicSec == null) {
        break missingId;
      }

      id = R.id.iv_top1;
      ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.iv_top2;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.iv_top3;
      ImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.iv_top4;
      ImageView ivTop4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop4 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_teamleader;
      TextView tvTeamleader = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamleader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null. The cast then requires the inflated
      // root to be a RelativeLayout, otherwise a ClassCastException is thrown rather than the
      // missing-view error.
      return new ExpertTeamItemBinding((RelativeLayout) rootView, cardPicSec, ivTop1, ivTop2,
          ivTop3, ivTop4, tvDesc, tvTeamleader, tvTitle);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
