/*
 * Binds the activity_free_medicatiom layout, a LinearLayout root with one FrameLayout child,
 * web_container. inflate builds the view and delegates to bind, which fails with the missing ID's
 * name when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

public final class FreeMedicationBinding implements ViewBinding {
      @NonNull
      private final LinearLayout root;
      @NonNull
      public final FrameLayout webContainer;

      private FreeMedicationBinding(@NonNull LinearLayout root, @NonNull FrameLayout webContainer) {
        this.root = root;
        this.webContainer = webContainer;
      }

      @NonNull
      @Override
      public LinearLayout getRoot() {
        return this.root;
      }

      @NonNull
      public static FreeMedicationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return with break, leaving id set
        // for the error below. A successful lookup returns from inside the block.
        missingId: {
          id = R.id.web_container;
          FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
          if (webContainer == null) {
            break missingId;
          }

          // Casting the root to LinearLayout throws ClassCastException if the layout root is some
          // other ViewGroup.
          return new FreeMedicationBinding((LinearLayout) rootView, webContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      @NonNull
      public static FreeMedicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

      @NonNull
      public static FreeMedicationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_free_medicatiom, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }
    }
