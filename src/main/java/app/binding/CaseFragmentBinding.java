/*
 * Binds the fragment_case layout, rooted in a FrameLayout, to final fields for an image, a label,
 * a SuperRecyclerView list and a spinner. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing view to bind. Both paths end in bind, which resolves the
 * four children in field order and throws on the first that is absent, so a returned instance
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

public final class CaseFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imType;

    @NonNull
    public final SuperRecyclerView rvArtivles;

    @NonNull
    public final AppCompatSpinner spOpenCourse;

    @NonNull
    public final TextView tvType;

    private CaseFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView imType,
            @NonNull SuperRecyclerView rvArtivles, @NonNull AppCompatSpinner spOpenCourse,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.imType = imType;
        this.rvArtivles = rvArtivles;
        this.spOpenCourse = spOpenCourse;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own. The root is added to parent below only when asked,
        // and bind then runs on the same root either way.
        View root = inflater.inflate(R.layout.fragment_case, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Worked case: if im_type and rv_artivles resolve but sp_open_course does not, the break
        // leaves id equal to R.id.sp_open_course. The lookup for tv_type is never made, and the
        // exception text carries sp_open_course's resource name.
        missingId: {
            id = R.id.im_type;
            ImageView imType = ViewBindings.findChildViewById(rootView, id);
            if (imType == null) {
                break missingId;
            }

            id = R.id.rv_artivles;
            SuperRecyclerView rvArtivles = ViewBindings.findChildViewById(rootView, id);
            if (rvArtivles == null) {
                break missingId;
            }

            id = R.id.sp_open_course;
            AppCompatSpinner spOpenCourse = ViewBindings.findChildViewById(rootView, id);
            if (spOpenCourse == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. A root that is not a FrameLayout throws
            // ClassCastException here, after the children were already found.
            return new CaseFragmentBinding((FrameLayout) rootView, imType, rvArtivles,
                    spOpenCourse, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
