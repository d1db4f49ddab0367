/*
 * Wraps the QR code screen layout in typed references to two images, a Toolbar and five text
 * views. inflate loads the layout and passes the root to bind, which finds the eight children by
 * id in a fixed order and builds the holder only when all are present; the first absent id ends
 * the search and is named in the thrown exception. The root LinearLayout is not looked up, only
 * cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class QrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final ImageView imQr;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDep;

  /**
   * Bound from the id tv_hosipital, so the field name and the id differ; search the layout under
   * the id's spelling.
   */
  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSecretDesc;

  private QrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imIcon,
      @NonNull ImageView imQr, @NonNull Toolbar toolbar, @NonNull TextView tvDep,
      @NonNull TextView tvHospital, @NonNull TextView tvNameTitle, @NonNull TextView tvRefresh,
      @NonNull TextView tvSecretDesc) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.imQr = imQr;
    this.toolbar = toolbar;
    this.tvDep = tvDep;
    this.tvHospital = tvHospital;
    this.tvNameTitle = tvNameTitle;
    this.tvRefresh = tvRefresh;
    this.tvSecretDesc = tvSecretDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false so its layout params apply; attachToParent true
   * needs a non-null parent for addView.
   */
  @NonNull
  public static QrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order is im_icon, im_qr, toolbar, tv_dep, tv_hosipital, tv_name_title, tv_refresh,
    // tv_secret_desc; only the first missing one is reported.
    missingId: {
      id = R.id.im_icon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.im_qr;
      ImageView imQr = ViewBindings.findChildViewById(rootView, id);
      if (imQr == null) {
        break missingId;
      }

      // Expects the androidx Toolbar; a view of another class at this id fails the assignment with
      // ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dep;
      TextView tvDep = ViewBindings.findChildViewById(rootView, id);
      if (tvDep == null) {
        break missingId;
      }

      id = R.id.tv_hosipital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_secret_desc;
      TextView tvSecretDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new QrCodeBinding((LinearLayout) rootView, imIcon, imQr, toolbar, tvDep, tvHospital,
          tvNameTitle, tvRefresh, tvSecretDesc);
    }
    // Example: with tv_refresh absent, id holds R.id.tv_refresh and the message reads Missing
    // required view with ID: package:id/tv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
