/*
 * Binds the subscribe_top layout: a root LinearLayout with a TagFlowLayout, a TagGroup and two
 * TextViews, all required. Either inflate overload builds the tree and passes it to bind. bind
 * looks up the four children in order and calls the private constructor only after every one is
 * found. The first missing child ends binding with an exception naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.flowLayout.TagFlowLayout;
import com.zalralio.h_doctor.view.TagGroup;

import net.milazo.app.R;

public final class SubscribeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView tvColumn;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvColumn and tvTitle are both TextViews, so argument order alone decides which field each one
   * fills.
   */
  private SubscribeTopBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout tagFlow,
      @NonNull TagGroup tagGroup, @NonNull TextView tvColumn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tagFlow = tagFlow;
    this.tagGroup = tagGroup;
    this.tvColumn = tvColumn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflation, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.subscribe_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeTopBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.tag_flow;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tag_group;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView tvColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new SubscribeTopBinding((LinearLayout) rootView, tagFlow, tagGroup, tvColumn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
