/*
 * Binds a layout with a nested header, a container under the stamp layout id, three pen-size
 * choices, and clean and save controls. Each pen size and control is exposed as an icon plus its
 * enclosing layout. bind first finds the header container and builds a StampHeaderBinding from it,
 * then looks up the remaining twelve ids in order. The first id that fails causes a
 * NullPointerException naming that resource. inflate only builds the tree and defers to bind, so
 * both routes apply the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import certmodule.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StampBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A StampHeaderBinding rather than a raw view. It is built in bind from the view with the
     * header container id, which CertDownBinding uses as well.
     */
    @NonNull
    public final StampHeaderBinding header;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Each pen size, and the clean and save actions, has both an ImageView field and an enclosing
     * LinearLayout field. Either the icon or its wider container can take handlers.
     */
    @NonNull
    public final ImageView cleanIcon;

    @NonNull
    public final ImageView penLargeIcon;

    @NonNull
    public final ImageView penNormalIcon;

    @NonNull
    public final ImageView penSmallIcon;

    @NonNull
    public final LinearLayout stampLayout;

    @NonNull
    public final LinearLayout cleanLayout;

    @NonNull
    public final LinearLayout penLargeLayout;

    @NonNull
    public final LinearLayout penNormalLayout;

    @NonNull
    public final LinearLayout penSmallLayout;

    @NonNull
    public final LinearLayout saveLayout;

    @NonNull
    public final ImageView saveIcon;

    /**
     * Private and called only from bind, in the same argument order as bind's return. All thirteen
     * arguments besides the root arrive already null-checked.
     */
    private StampBinding(@NonNull LinearLayout rootView, @NonNull StampHeaderBinding header,
            @NonNull LinearLayout headerLayout, @NonNull ImageView cleanIcon,
            @NonNull ImageView penLargeIcon, @NonNull ImageView penNormalIcon,
            @NonNull ImageView penSmallIcon, @NonNull LinearLayout stampLayout,
            @NonNull LinearLayout cleanLayout, @NonNull LinearLayout penLargeLayout,
            @NonNull LinearLayout penNormalLayout, @NonNull LinearLayout penSmallLayout,
            @NonNull LinearLayout saveLayout, @NonNull ImageView saveIcon) {
        this.rootView = rootView;
        this.header = header;
        this.headerLayout = headerLayout;
        this.cleanIcon = cleanIcon;
        this.penLargeIcon = penLargeIcon;
        this.penNormalIcon = penNormalIcon;
        this.penSmallIcon = penSmallIcon;
        this.stampLayout = stampLayout;
        this.cleanLayout = cleanLayout;
        this.penLargeLayout = penLargeLayout;
        this.penNormalLayout = penNormalLayout;
        this.penSmallLayout = penSmallLayout;
        this.saveLayout = saveLayout;
        this.saveIcon = saveIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StampBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added by addView
     * after inflation rather than by the inflater.
     */
    @NonNull
    public static StampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mo_ywx_module_activity_stamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StampBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // A missing header does not break out. The if is skipped, the labeled block ends, and
            // the throw reports the header container id.
            id = R.id.mo_ywx_module_id_header_contain;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                // The header binding is created before the other ids are checked. If a later id is
                // missing, it is dropped together with the other partial results when the
                // exception is thrown.
                StampHeaderBinding binding_header = StampHeaderBinding.bind(header);
                id = R.id.mo_ywx_module_id_header_contain_layout;
                LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                if (headerLayout == null) {
                    break missingId;
                }

                id = R.id.ywx_id_stamp_clean;
                ImageView cleanIcon = ViewBindings.findChildViewById(rootView, id);
                if (cleanIcon == null) {
                    break missingId;
                }

                id = R.id.ywx_id_stamp_iv_pen_large;
                ImageView penLargeIcon = ViewBindings.findChildViewById(rootView, id);
                if (penLargeIcon == null) {
                    break missingId;
                }

                id = R.id.ywx_id_stamp_iv_pen_normal;
                ImageView penNormalIcon = ViewBindings.findChildViewById(rootView, id);
                if (penNormalIcon == null) {
                    break missingId;
                }

                id = R.id.ywx_id_stamp_iv_pen_small;
                ImageView penSmallIcon = ViewBindings.findChildViewById(rootView, id);
                if (penSmallIcon == null) {
                    break missingId;
                }

                id = R.id.ywx_id_stamp_layout;
                LinearLayout stampLayout = ViewBindings.findChildViewById(rootView, id);
                if (stampLayout == null) {
                    break missingId;
                }

                id = R.id.ywx_id_stamp_ll_clean;
                LinearLayout cleanLayout = ViewBindings.findChildViewById(rootView, id);
                if (cleanLayout == null) {
                    break missingId;
                }

                id = R.id.ywx_id_stamp_ll_pen_large;
                LinearLayout penLargeLayout = ViewBindings.findChildViewById(rootView, id);
                if (penLargeLayout == null) {
                    break missingId;
                }

                id = R.id.ywx_id_stamp_ll_pen_normal;
                LinearLayout penNormalLayout = ViewBindings.findChildViewById(rootView, id);
                if (penNormalLayout == null) {
                    break missingId;
                }

                id = R.id.ywx_id_stamp_ll_pen_small;
                LinearLayout penSmallLayout = ViewBindings.findChildViewById(rootView, id);
                if (penSmallLayout == null) {
                    break missingId;
                }

                id = R.id.ywx_id_stamp_ll_save;
                LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
                if (saveLayout == null) {
                    break missingId;
                }

                // Checked last, after saveLayout. So a layout lacking both the save layout and its
                // icon reports ywx_id_stamp_ll_save.
                id = R.id.ywx_id_stamp_save;
                ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
                if (saveIcon == null) {
                    break missingId;
                }

                // Runs only once all thirteen lookups have found a view. The root must be a
                // LinearLayout or the cast throws ClassCastException.
                return new StampBinding((LinearLayout) rootView, binding_header, headerLayout,
                        cleanIcon, penLargeIcon, penNormalIcon, penSmallIcon, stampLayout,
                        cleanLayout, penLargeLayout, penNormalLayout, penSmallLayout, saveLayout,
                        saveIcon);
            }
        }
        // getResourceName on the root's Resources gives the full name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
