/*
 * Maps the eleven views of the activity_news_correction layout onto final fields: five EditTexts,
 * a back ImageView, a submit LinearLayout and four TextViews. The static inflate methods create
 * the tree and delegate to bind. bind searches below the root for each id in turn and builds the
 * binding only when none of the eleven is missing, so every field is non-null on any instance that
 * exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class ActivityNewsCorrectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etYouOpinion;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final LinearLayout submit;

  @NonNull
  public final TextView tvGetFeed;

  @NonNull
  public final TextView tvRemainNum;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvWantFeed;

  private ActivityNewsCorrectionBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etTitle,
      @NonNull EditText etYouOpinion, @NonNull ImageView imBack, @NonNull LinearLayout submit,
      @NonNull TextView tvGetFeed, @NonNull TextView tvRemainNum, @NonNull TextView tvSend,
      @NonNull TextView tvWantFeed) {
    // The constructor is private and only bind calls it, after each argument has passed its null
    // check. No other path can produce an instance with an empty field.
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.etYouOpinion = etYouOpinion;
    this.imBack = imBack;
    this.submit = submit;
    this.tvGetFeed = tvGetFeed;
    this.tvRemainNum = tvRemainNum;
    this.tvSend = tvSend;
    this.tvWantFeed = tvWantFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and has no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that layout params can be generated, while attaching stays off.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_news_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsCorrectionBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups go in alphabetical id order, from et_email to tv_want_feed. A layout missing several
    // views reports only the earliest one. For example, if et_phone and tv_send are both absent,
    // the message names et_phone and the loop never reaches tv_send.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_you_opinion;
      EditText etYouOpinion = ViewBindings.findChildViewById(rootView, id);
      if (etYouOpinion == null) {
        break missingId;
      }

      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.submit;
      LinearLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_get_feed;
      TextView tvGetFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvGetFeed == null) {
        break missingId;
      }

      id = R.id.tv_remain_num;
      TextView tvRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainNum == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_want_feed;
      TextView tvWantFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvWantFeed == null) {
        break missingId;
      }

      // The cast happens after all eleven lookups, so a root of another type fails with
      // ClassCastException only once every child has been found.
      return new ActivityNewsCorrectionBinding((LinearLayout) rootView, etEmail, etName, etPhone,
          etTitle, etYouOpinion, imBack, submit, tvGetFeed, tvRemainNum, tvSend, tvWantFeed);
    }
    // getResourceName turns the int id left by the break into its full resource name. For example,
    // a missing tv_remain_num yields a name ending in id/tv_remain_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
