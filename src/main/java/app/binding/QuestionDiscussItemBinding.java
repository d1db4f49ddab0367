/*
 * Inflates or wraps the item_question_discuss layout and holds its root LinearLayout, a button, an
 * image view and five text views as final fields. Inflation goes through the three-argument
 * inflate, which always ends in bind. bind looks up the seven children in turn and either builds
 * the instance with all of them or throws, naming the first one it could not find.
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

/**
 * A view binding class for the layout file R.layout.item_question_discuss
 */
public final class QuestionDiscussItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDiscuss;

  @NonNull
  public final ImageView imChemoBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private QuestionDiscussItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnDiscuss,
      @NonNull ImageView imChemoBg, @NonNull TextView tvDesc, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDiscuss = btnDiscuss;
    this.imChemoBg = imChemoBg;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDiscussItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDiscussItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind expects.
    // Adding to parent is done explicitly when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDiscussItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The order is btn_discuss, im_chemo_bg, tv_desc, tv_more, tv_name, tv_num, tv_title. For
      // example, a layout lacking tv_more and tv_title reports tv_more.
      id = R.id.btn_discuss;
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

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // lookup succeeded.
      return new QuestionDiscussItemBinding((LinearLayout) rootView, btnDiscuss, imChemoBg, tvDesc,
          tvMore, tvName, tvNum, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
