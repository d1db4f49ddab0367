/*
 * Gives typed access to the views of the pop_patient_info layout: three FrameLayout containers,
 * three text views and two plain View children. Both inflate methods build the tree and pass it to
 * bind. bind looks up all eight children by id and calls the private constructor only when none is
 * missing. The object keeps fixed references and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * 患者信息弹窗布局的绑定类，包含添加、会话、取消标星等操作项。
 */
public final class PopPatientInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addConsultLayout;

  @NonNull
  public final FrameLayout talkLayout;

  @NonNull
  public final FrameLayout unStarLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView action2Text;

  @NonNull
  public final TextView action3Text;

  @NonNull
  public final View divide1View;

  @NonNull
  public final View divide2View;

  private PopPatientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addConsultLayout, @NonNull FrameLayout talkLayout,
      @NonNull FrameLayout unStarLayout, @NonNull TextView actionText,
      @NonNull TextView action2Text, @NonNull TextView action3Text,
      @NonNull View divide1View, @NonNull View divide2View) {
    this.rootView = rootView;
    this.addConsultLayout = addConsultLayout;
    this.talkLayout = talkLayout;
    this.unStarLayout = unStarLayout;
    this.actionText = actionText;
    this.action2Text = action2Text;
    this.action3Text = action3Text;
    this.divide1View = divide1View;
    this.divide2View = divide2View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. addView then attaches
    // it only on request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.pop_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPatientInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged on a break, so after the labeled block it names
    // the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If fl_add_consult and fl_talk
      // are found but fl_unStar is not, id stays at R.id.fl_unStar and the later five are never
      // searched.
      id = R.id.fl_add_consult;
      FrameLayout addConsultLayout = ViewBindings.findChildViewById(rootView, id);
      if (addConsultLayout == null) {
        break missingId;
      }

      id = R.id.fl_talk;
      FrameLayout talkLayout = ViewBindings.findChildViewById(rootView, id);
      if (talkLayout == null) {
        break missingId;
      }

      id = R.id.fl_unStar;
      FrameLayout unStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (unStarLayout == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView action2Text = ViewBindings.findChildViewById(rootView, id);
      if (action2Text == null) {
        break missingId;
      }

      id = R.id.tv_action3;
      TextView action3Text = ViewBindings.findChildViewById(rootView, id);
      if (action3Text == null) {
        break missingId;
      }

      id = R.id.view_divide1;
      View divide1View = ViewBindings.findChildViewById(rootView, id);
      if (divide1View == null) {
        break missingId;
      }

      id = R.id.view_divide2;
      View divide2View = ViewBindings.findChildViewById(rootView, id);
      if (divide2View == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the tree's root is not a LinearLayout.
      return new PopPatientInfoBinding((LinearLayout) rootView, addConsultLayout, talkLayout,
          unStarLayout, actionText, action2Text, action3Text, divide1View, divide2View);
    }
    // getResourceName maps the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
