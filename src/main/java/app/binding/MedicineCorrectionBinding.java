/*
 * Holds typed references to the eleven required views of the activity_medicine_correction form:
 * five EditText inputs, a back image, a submit row and four TextView labels. bind looks up each
 * child by ID in declaration order and creates the holder only if every lookup succeeds, so all
 * fields are non-null afterwards. inflate creates the form layout and passes it through bind,
 * optionally adding it to a parent first.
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

public final class MedicineCorrectionBinding implements ViewBinding {
      @NonNull
      private final LinearLayout root;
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
      /**
       * submit is a LinearLayout rather than a Button, so click handling and styling apply to a
       * container view.
       */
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

      private MedicineCorrectionBinding(@NonNull LinearLayout root, @NonNull EditText etEmail,
          @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etTitle,
          @NonNull EditText etYouOpinion, @NonNull ImageView imBack, @NonNull LinearLayout submit,
          @NonNull TextView tvGetFeed, @NonNull TextView tvRemainNum, @NonNull TextView tvSend,
          @NonNull TextView tvWantFeed) {
        this.root = root;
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

      @NonNull
      @Override
      public LinearLayout getRoot() {
        return this.root;
      }

      @NonNull
      public static MedicineCorrectionBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value survives a break and can
        // be named in the exception.
        int id;
        // Each lookup sets id first and breaks out of missingId on null, so the checks stop at the
        // first missing view. Example: if et_email, et_name and et_phone are found but et_title is
        // not, the break happens with id equal to R.id.et_title, and et_you_opinion onward are
        // never searched.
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

          // All eleven lookups passed; the cast of the root to LinearLayout is the last point that
          // can fail.
          return new MedicineCorrectionBinding((LinearLayout) rootView, etEmail, etName, etPhone,
              etTitle, etYouOpinion, imBack, submit, tvGetFeed, tvRemainNum, tvSend, tvWantFeed);
        }
        // getResourceName converts the integer ID to its full resource name, so the message
        // identifies the view that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      @NonNull
      public static MedicineCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes have no parent to build params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
      }

      @NonNull
      public static MedicineCorrectionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root layout params of the
        // parent's type while returning the root itself, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_medicine_correction, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }
    }
