/*
 * Wraps the picture pager layout, whose root is itself a HackyViewPager; there are no child
 * lookups, so that one view is exposed both through getRoot and as pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalralio.h_doctor.view.HackyViewPager;

import net.milazo.app.R;

public final class PicturePagerBinding implements ViewBinding {
    @NonNull
    private final HackyViewPager rootView;

    @NonNull
    public final HackyViewPager pager;

    private PicturePagerBinding(@NonNull HackyViewPager rootView, @NonNull HackyViewPager pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public HackyViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static PicturePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicturePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View root = inflater.inflate(R.layout.activity_picture_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicturePagerBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check stops a null root from reaching the
        // constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type fails here with ClassCastException.
        HackyViewPager pager = (HackyViewPager) rootView;

        return new PicturePagerBinding(pager, pager);
    }
}
