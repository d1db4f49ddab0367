/*
 * Binds the doc_list_peer_recycle_item layout: a ConstraintLayout root that also serves as
 * contentLayout, a MediumTextView and a nested RecyclerView. bind checks the two children in
 * order. When both exist, it stores the root twice, once as the private root and once as the
 * public contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalralio.h_doctor.view.MediumTextView;

import net.milazo.app.R;

public final class DocListPeerRecycleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MediumTextView itvLiveSection;

    @NonNull
    public final RecyclerView rvLiveList;

    private DocListPeerRecycleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull MediumTextView itvLiveSection,
            @NonNull RecyclerView rvLiveList) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.itvLiveSection = itvLiveSection;
        this.rvLiveList = rvLiveList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocListPeerRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocListPeerRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.doc_list_peer_recycle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DocListPeerRecycleItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type fails at once with
            // ClassCastException instead of the named missing-view error. The throw below is
            // reachable only through a break, after id is set.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.itv_live_section;
            MediumTextView itvLiveSection = ViewBindings.findChildViewById(rootView, id);
            if (itvLiveSection == null) {
                break missingId;
            }

            id = R.id.rv_live_list;
            RecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, id);
            // If rv_live_list is absent while itv_live_section is present, id now holds
            // R.id.rv_live_list and the message names that entry.
            if (rvLiveList == null) {
                break missingId;
            }

            // contentLayout and the first argument are the same object, so getRoot() and
            // contentLayout return the same view.
            return new DocListPeerRecycleItemBinding((ConstraintLayout) rootView, contentLayout,
                    itvLiveSection, rvLiveList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
