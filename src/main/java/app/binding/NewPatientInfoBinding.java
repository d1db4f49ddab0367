/*
 * Binds the activity_new_patient_info layout to typed fields for its edit boxes, frame rows,
 * images and text labels. inflate builds the tree from that layout, optionally attaches it, and
 * passes the root to bind. bind resolves 25 child views in one fixed order: edit boxes first, then
 * frames, then images, then text labels. The first null lookup ends the sequence and raises
 * NullPointerException naming that view, so a returned binding always has all 26 references, root
 * included, set and non-null. Fields are final and do not change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class NewPatientInfoBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, kept privately and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five EditText fields, etAge through etName, are the first lookups in bind, so a layout
   * missing any of them fails before the frames are checked.
   */
  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etContactmanPhone;

  @NonNull
  public final EditText etIdentifyNum;

  @NonNull
  public final EditText etName;

  /**
   * The three FrameLayout fields are resolved after every EditText and before any ImageView.
   */
  @NonNull
  public final FrameLayout flGender;

  @NonNull
  public final FrameLayout flRelationWithsuffer;

  @NonNull
  public final FrameLayout flTag;

  /**
   * imPortrait and the eight ivRightarr fields are all ImageView lookups, and each has its own id,
   * so every one of the nine must exist in the layout.
   */
  @NonNull
  public final ImageView imPortrait;

  @NonNull
  public final ImageView ivRightarrAge;

  @NonNull
  public final ImageView ivRightarrContactName;

  @NonNull
  public final ImageView ivRightarrContactmanPhone;

  @NonNull
  public final ImageView ivRightarrGender;

  @NonNull
  public final ImageView ivRightarrIdentifyNum;

  @NonNull
  public final ImageView ivRightarrName;

  @NonNull
  public final ImageView ivRightarrRelationWithsuffer;

  @NonNull
  public final ImageView ivRightarrTag;

  /**
   * The eight TextView fields close the lookup order, with tvWechatName checked last; a layout
   * lacking only that view passes 24 checks before failing.
   */
  @NonNull
  public final TextView tvAgeTip;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMsgs;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRelationWithsuffer;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvWechatName;

  /**
   * Parameter order matches the field order and the argument order in bind. Many neighbours share
   * a type, so swapping two arguments of the same type would still compile but store views in the
   * wrong fields.
   */
  private NewPatientInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etAge,
      @NonNull EditText etContactName, @NonNull EditText etContactmanPhone,
      @NonNull EditText etIdentifyNum, @NonNull EditText etName, @NonNull FrameLayout flGender,
      @NonNull FrameLayout flRelationWithsuffer, @NonNull FrameLayout flTag,
      @NonNull ImageView imPortrait, @NonNull ImageView ivRightarrAge,
      @NonNull ImageView ivRightarrContactName, @NonNull ImageView ivRightarrContactmanPhone,
      @NonNull ImageView ivRightarrGender, @NonNull ImageView ivRightarrIdentifyNum,
      @NonNull ImageView ivRightarrName, @NonNull ImageView ivRightarrRelationWithsuffer,
      @NonNull ImageView ivRightarrTag, @NonNull TextView tvAgeTip, @NonNull TextView tvDisease,
      @NonNull TextView tvGender, @NonNull TextView tvMsgs, @NonNull TextView tvPhone,
      @NonNull TextView tvRelationWithsuffer, @NonNull TextView tvTag,
      @NonNull TextView tvWechatName) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etContactName = etContactName;
    this.etContactmanPhone = etContactmanPhone;
    this.etIdentifyNum = etIdentifyNum;
    this.etName = etName;
    this.flGender = flGender;
    this.flRelationWithsuffer = flRelationWithsuffer;
    this.flTag = flTag;
    this.imPortrait = imPortrait;
    this.ivRightarrAge = ivRightarrAge;
    this.ivRightarrContactName = ivRightarrContactName;
    this.ivRightarrContactmanPhone = ivRightarrContactmanPhone;
    this.ivRightarrGender = ivRightarrGender;
    this.ivRightarrIdentifyNum = ivRightarrIdentifyNum;
    this.ivRightarrName = ivRightarrName;
    this.ivRightarrRelationWithsuffer = ivRightarrRelationWithsuffer;
    this.ivRightarrTag = ivRightarrTag;
    this.tvAgeTip = tvAgeTip;
    this.tvDisease = tvDisease;
    this.tvGender = tvGender;
    this.tvMsgs = tvMsgs;
    this.tvPhone = tvPhone;
    this.tvRelationWithsuffer = tvRelationWithsuffer;
    this.tvTag = tvTag;
    this.tvWechatName = tvWechatName;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view to place on screen or attach to
   * a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent; nothing is attached, and the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent;
    // otherwise bind would receive parent and cast it. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_new_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPatientInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each step stores its id before the lookup, then breaks out on null. The order decides
      // which name is reported when several views are absent: with both et_name and tv_tag
      // missing, the message names et_name.
      id = R.id.et_age;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_contactman_phone;
      EditText etContactmanPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactmanPhone == null) {
        break missingId;
      }

      id = R.id.et_identify_num;
      EditText etIdentifyNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdentifyNum == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The frame lookups begin only after all five edit boxes are found.
      id = R.id.fl_gender;
      FrameLayout flGender = ViewBindings.findChildViewById(rootView, id);
      if (flGender == null) {
        break missingId;
      }

      id = R.id.fl_relation_withsuffer;
      FrameLayout flRelationWithsuffer = ViewBindings.findChildViewById(rootView, id);
      if (flRelationWithsuffer == null) {
        break missingId;
      }

      id = R.id.fl_tag;
      FrameLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      // Image lookups follow, with imPortrait first and then the eight ivRightarr views.
      id = R.id.im_portrait;
      ImageView imPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imPortrait == null) {
        break missingId;
      }

      id = R.id.iv_rightarr_age;
      ImageView ivRightarrAge = ViewBindings.findChildViewById(rootView, id);
      if (ivRightarrAge == null) {
        break missingId;
      }

      id = R.id.iv_rightarr_contact_name;
      ImageView ivRightarrContactName = ViewBindings.findChildViewById(rootView, id);
      if (ivRightarrContactName == null) {
        break missingId;
      }

      id = R.id.iv_rightarr_contactman_phone;
      ImageView ivRightarrContactmanPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivRightarrContactmanPhone == null) {
        break missingId;
      }

      id = R.id.iv_rightarr_gender;
      ImageView ivRightarrGender = ViewBindings.findChildViewById(rootView, id);
      if (ivRightarrGender == null) {
        break missingId;
      }

      id = R.id.iv_rightarr_identify_num;
      ImageView ivRightarrIdentifyNum = ViewBindings.findChildViewById(rootView, id);
      if (ivRightarrIdentifyNum == null) {
        break missingId;
      }

      id = R.id.iv_rightarr_name;
      ImageView ivRightarrName = ViewBindings.findChildViewById(rootView, id);
      if (ivRightarrName == null) {
        break missingId;
      }

      id = R.id.iv_rightarr_relation_withsuffer;
      ImageView ivRightarrRelationWithsuffer = ViewBindings.findChildViewById(rootView, id);
      if (ivRightarrRelationWithsuffer == null) {
        break missingId;
      }

      id = R.id.iv_rightarr_tag;
      ImageView ivRightarrTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRightarrTag == null) {
        break missingId;
      }

      // The text-label lookups come last. Reaching them means every edit box, frame and image was
      // present.
      id = R.id.tv_age_tip;
      TextView tvAgeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTip == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_msgs;
      TextView tvMsgs = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgs == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_relation_withsuffer;
      TextView tvRelationWithsuffer = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationWithsuffer == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatName == null) {
        break missingId;
      }

      // Only reached when all 25 lookups succeeded. The root must really be a LinearLayout, or
      // this cast throws ClassCastException instead of the missing-view message.
      return new NewPatientInfoBinding((LinearLayout) rootView, etAge, etContactName,
          etContactmanPhone, etIdentifyNum, etName, flGender, flRelationWithsuffer, flTag,
          imPortrait, ivRightarrAge, ivRightarrContactName, ivRightarrContactmanPhone,
          ivRightarrGender, ivRightarrIdentifyNum, ivRightarrName, ivRightarrRelationWithsuffer,
          ivRightarrTag, tvAgeTip, tvDisease, tvGender, tvMsgs, tvPhone, tvRelationWithsuffer, tvTag,
          tvWechatName);
    }
    // id still holds the lookup that broke the block, so getResourceName yields that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
