/*
 * Wraps a layout whose root is a FrameLayout holding one required image child with id gcv_img. The
 * child is exposed as image. Either inflate method inflates the layout and then hands the view to
 * bind, which looks up the child and builds the binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageLayoutBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    private final FrameLayout rootView;

    private ImageLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatImageView appCompatImageView) {
        this.rootView = frameLayout;
        this.image = appCompatImageView;
    }

    @NonNull
    public static ImageLayoutBinding bind(@NonNull View view) {
        int id = R.id.gcv_img;
        // If the child is absent, bind throws a NullPointerException naming the missing id's
        // resource name rather than returning null.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            return new ImageLayoutBinding((FrameLayout) view, appCompatImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true the view is added to
        // viewGroup afterwards, which therefore must not be null in that case.
        View inflate = layoutInflater.inflate(R.layout.gcv_layout_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
