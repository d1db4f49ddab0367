/*
 * Binds the activity_updatepassword layout, giving typed fields for a check image, a title view, a
 * back image, two password edit fields, a save text and a button. The LinearLayout root is also
 * exposed as containerLayout. inflate creates the tree and passes the root to bind, which finds
 * seven children by id in order and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.view.TitleView;
import com.yalantis.ucrop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView btReset;

  @NonNull
  public final Button btLogin;

  private UpdatePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkedImage,
      @NonNull TitleView titleView, @NonNull ImageView backImage,
      @NonNull LinearLayout containerLayout, @NonNull EditText confirmPasswordEdit,
      @NonNull EditText passwordEdit, @NonNull TextView btReset, @NonNull Button btLogin) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.titleView = titleView;
    this.backImage = backImage;
    this.containerLayout = containerLayout;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.passwordEdit = passwordEdit;
    this.btReset = btReset;
    this.btLogin = btLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written in full as net.milazo.app.R because the unqualified R in this file
    // is the imported ucrop R class. The root is inflated unattached so this call returns it, and
    // addView follows when attachToParent is true.
    View root = inflater.inflate(net.milazo.app.R.layout.activity_updatepassword, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePasswordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This one id is read from the imported ucrop R class, while every later lookup names
      // net.milazo.app.R explicitly. Changing the import changes which checked id is searched.
      id = R.id.checked;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.home_title;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.im_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // containerLayout is the root cast rather than looked up, and the same object is passed as
      // both the root and containerLayout below. A non-LinearLayout root throws ClassCastException
      // here, before the remaining four lookups run.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = net.milazo.app.R.id.newconfirm_password;
      EditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.password;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // btReset takes the tv_save view and btLogin takes the update_password_btn view. Match these
      // fields by id, not by name, when changing the layout.
      id = net.milazo.app.R.id.tv_save;
      TextView btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = net.milazo.app.R.id.update_password_btn;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      return new UpdatePasswordBinding(containerLayout, checkedImage, titleView, backImage,
          containerLayout, confirmPasswordEdit, passwordEdit, btReset, btLogin);
    }
    // Reached only by break. id holds the failed lookup's id, which may come from either R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
