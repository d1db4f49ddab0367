/*
 * Exposes the views of the pop_circlecomment layout: a RelativeLayout root holding two TextViews,
 * an EditText, an ImageView and a LinearLayout. inflate builds the tree from the layout and passes
 * it to bind, which finds each view by id in a fixed order and stops at the first one missing.
 * Fields are final and set once in the constructor, so a binding keeps pointing at the views of
 * the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class PopCirclecommentBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot; every other field is a view found inside it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivNickCheck;

  @NonNull
  public final LinearLayout llNicksec;

  @NonNull
  public final TextView tvNicknameTip;

  private PopCirclecommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPublish,
      @NonNull EditText etComment, @NonNull ImageView ivNickCheck,
      @NonNull LinearLayout llNicksec, @NonNull TextView tvNicknameTip) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.etComment = etComment;
    this.ivNickCheck = ivNickCheck;
    this.llNicksec = llNicksec;
    this.tvNicknameTip = tvNicknameTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCirclecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCirclecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only provides layout parameters. The tree is added to it
    // below when attachToParent is true, and in that case a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_circlecomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCirclecommentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Lookups run btn_publish, et_comment, iv_nick_check, ll_nicksec, tv_nickname_tip. A tree
      // missing both et_comment and tv_nickname_tip reports only et_comment.
      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_nick_check;
      ImageView ivNickCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNickCheck == null) {
        break missingId;
      }

      id = R.id.ll_nicksec;
      LinearLayout llNicksec = ViewBindings.findChildViewById(rootView, id);
      if (llNicksec == null) {
        break missingId;
      }

      id = R.id.tv_nickname_tip;
      TextView tvNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; if it is not, the cast throws ClassCastException after
      // all five children were found.
      return new PopCirclecommentBinding((RelativeLayout) rootView, btnPublish, etComment,
          ivNickCheck, llNicksec, tvNicknameTip);
    }
    // Only a break reaches here, so id is the first missing view's id. getResourceName gives the
    // package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
