/*
 * Gives typed access to the item_question_today layout: a button, an image and three text views
 * under a LinearLayout root. The inflate overloads build the layout and pass its root to bind.
 * bind finds each child by id in order and creates the binding only when all five exist, otherwise
 * it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class QuestionTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDiscuss;

  @NonNull
  public final ImageView imChemoBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private QuestionTodayBinding(@NonNull LinearLayout rootView, @NonNull Button btnDiscuss,
      @NonNull ImageView imChemoBg, @NonNull TextView tvDesc, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDiscuss = btnDiscuss;
    this.imChemoBg = imChemoBg;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a given parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_question_today, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTodayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id goes into the exception message.
    int id;
    missingId: {
      id = R.id.btn_discuss;
      // The lookup is typed by this assignment; a view with this id that is not a Button throws
      // ClassCastException instead of giving null.
      Button btnDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscuss == null) {
        break missingId;
      }

      id = R.id.im_chemo_bg;
      ImageView imChemoBg = ViewBindings.findChildViewById(rootView, id);
      if (imChemoBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and is reached only after all five lookups succeed.
      return new QuestionTodayBinding((LinearLayout) rootView, btnDiscuss, imChemoBg, tvDesc, tvNum,
          tvTitle);
    }
    // id holds the first failed lookup; with btn_discuss and im_chemo_bg present but tv_desc
    // absent, the message names tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
