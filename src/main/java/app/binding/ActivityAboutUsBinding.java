/*
 * Holds the root FrameLayout of the activity_about_us layout and twelve of its child views as
 * final public fields, so callers look each view up once instead of by id on every use. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind finds the
 * children in a fixed order and calls the private constructor only if all of them are present. If
 * any id is absent, binding fails with an exception naming the first missing id, so a layout edit
 * that drops or renames an id shows up at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, as ViewBinding requires; its static type is fixed
   * by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUrlParse;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as MediumTextView, so whatever view carries tv_app_name must be of that class or bind
   * throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final MediumTextView tvAppName;

  @NonNull
  public final TextView tvDeviceIdNew;

  @NonNull
  public final TextView tvDeviceIdOld;

  @NonNull
  public final TextView tvDeviceIdSensor;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvJushRegid;

  @NonNull
  public final TextView tvPrivacyNotify;

  @NonNull
  public final TextView tvProductFlavors;

  @NonNull
  public final TextView tvServiceNotify;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Reached only from bind after every lookup returned non-null, which is what lets each field be
   * declared NonNull.
   */
  private ActivityAboutUsBinding(@NonNull FrameLayout rootView, @NonNull Button btnUrlParse,
      @NonNull ImageView ivLogo, @NonNull MediumTextView tvAppName,
      @NonNull TextView tvDeviceIdNew, @NonNull TextView tvDeviceIdOld,
      @NonNull TextView tvDeviceIdSensor, @NonNull TextView tvIcp, @NonNull TextView tvJushRegid,
      @NonNull TextView tvPrivacyNotify, @NonNull TextView tvProductFlavors,
      @NonNull TextView tvServiceNotify, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnUrlParse = btnUrlParse;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvDeviceIdNew = tvDeviceIdNew;
    this.tvDeviceIdOld = tvDeviceIdOld;
    this.tvDeviceIdSensor = tvDeviceIdSensor;
    this.tvIcp = tvIcp;
    this.tvJushRegid = tvJushRegid;
    this.tvPrivacyNotify = tvPrivacyNotify;
    this.tvProductFlavors = tvProductFlavors;
    this.tvServiceNotify = tvServiceNotify;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent still supplies layout params for
    // the root. When attachToParent is true, addView runs on parent, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, including one from another inflate path, but rootView must
   * be this layout's FrameLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: a null lookup breaks past the return, and id
    // is left holding the id that was not found. Example: if tv_icp is absent, the first six
    // lookups succeed, id ends as the tv_icp id, and the last five lookups never run.
    missingId: {
      id = R.id.btn_url_parse;
      Button btnUrlParse = ViewBindings.findChildViewById(rootView, id);
      if (btnUrlParse == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      MediumTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_device_id_new;
      TextView tvDeviceIdNew = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdNew == null) {
        break missingId;
      }

      id = R.id.tv_device_id_old;
      TextView tvDeviceIdOld = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdOld == null) {
        break missingId;
      }

      id = R.id.tv_device_id_sensor;
      TextView tvDeviceIdSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdSensor == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_jush_regid;
      TextView tvJushRegid = ViewBindings.findChildViewById(rootView, id);
      if (tvJushRegid == null) {
        break missingId;
      }

      id = R.id.tv_privacy_notify;
      TextView tvPrivacyNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyNotify == null) {
        break missingId;
      }

      id = R.id.tv_product_flavors;
      TextView tvProductFlavors = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFlavors == null) {
        break missingId;
      }

      id = R.id.tv_service_notify;
      TextView tvServiceNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNotify == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Constructor arguments follow field order, not lookup order; both happen to match here.
      return new ActivityAboutUsBinding((FrameLayout) rootView, btnUrlParse, ivLogo, tvAppName,
          tvDeviceIdNew, tvDeviceIdOld, tvDeviceIdSensor, tvIcp, tvJushRegid, tvPrivacyNotify,
          tvProductFlavors, tvServiceNotify, tvVersionName);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch other exception types during setup
    // will not stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
