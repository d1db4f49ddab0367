/*
 * Wraps the inflated fragment_search_all layout: a FrameLayout root, a nested SearchStateBinding
 * and a RecyclerView. The inflate overloads create the tree and call bind. bind finds the
 * loadingview child, builds the nested binding from it, and then finds the list. A missing id on
 * either lookup makes it throw with that id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchAllBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * This is a whole child binding, not a single view. It is created by SearchStateBinding.bind
     * on the view found under the loadingview id.
     */
    @NonNull
    public final SearchStateBinding loadingView;

    @NonNull
    public final RecyclerView rcyList;

    private SearchAllBinding(@NonNull FrameLayout root, @NonNull SearchStateBinding loadingView,
                             @NonNull RecyclerView rcyList) {
        this.root = root;
        this.loadingView = loadingView;
        this.rcyList = rcyList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAllBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation. attachToParent set to true needs a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_search_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAllBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If loadingview is missing, id stays R.id.loadingview and rcy_list is never looked
            // up.
            id = R.id.loadingview;
            View loadingview = ViewBindings.findChildViewById(rootView, id);
            if (loadingview == null) {
                break missingId;
            }
            // The nested binding is built before the list lookup, so it runs whenever loadingview
            // exists, even if rcy_list is absent.
            SearchStateBinding binding_loadingview = SearchStateBinding.bind(loadingview);

            id = R.id.rcy_list;
            RecyclerView rcyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcyList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new SearchAllBinding((FrameLayout) rootView, binding_loadingview, rcyList);
        }
        // The message names whichever of loadingview or rcy_list was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
