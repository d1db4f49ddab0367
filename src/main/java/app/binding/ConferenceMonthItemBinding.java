/*
 * Binds the rcyitem_conference_monthlist layout, whose RelativeLayout root is exposed both through
 * getRoot and as layout, along with a tv_month TextView. inflate builds the tree and passes it to
 * bind, which checks for the single child and throws if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * {@link ViewBinding} for {@code rcyitem_conference_monthlist.xml}
 */
public final class ConferenceMonthItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvMonth;

  private ConferenceMonthItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConferenceMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConferenceMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view as the layout root
    // rather than parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rcyitem_conference_monthlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConferenceMonthItemBinding bind(@NonNull View rootView) {
    // Only tv_month is looked up, so it is the only id the exception can name. If the root is not
    // a RelativeLayout, the root cast throws ClassCastException instead of the missing-view error.
    int id;
    missingId: {
      // The root layout itself is exposed as a field
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ConferenceMonthItemBinding((RelativeLayout) rootView, layout, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
