/*
 * Binds the activity_my_collections layout, giving callers the OldSlidingTabLayout with id tl_docs
 * and the ViewPager with id vp_container under a LinearLayout root. inflate creates the view tree
 * and passes it to bind. bind requires both ids, then builds an object whose references never
 * change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.OldSlidingTabLayout;

import net.milazo.app.R;

/**
 * View binding for the layout activity_my_collections.xml.
 */
public final class MyCollectionsBinding implements ViewBinding {

    // 根布局：LinearLayout
    @NonNull
    private final LinearLayout root;

    // 页签控件：OldSlidingTabLayout (tl_docs)
    @NonNull
    public final OldSlidingTabLayout docsTabLayout;

    // 分页容器：ViewPager (vp_container)
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private so instances come only from bind, after both child lookups have been checked for
     * null.
     */
    private MyCollectionsBinding(@NonNull LinearLayout root,
                                @NonNull OldSlidingTabLayout docsTabLayout,
                                @NonNull ViewPager viewPager) {
        this.root = root;
        this.docsTabLayout = docsTabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with no attach, so the caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated detached. When attachToParent is true the parent must be non-null, because
        // addView is then called on it directly.
        View root = inflater.inflate(R.layout.activity_my_collections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCollectionsBinding bind(@NonNull View view) {
        // The tab layout is resolved before the pager, so if both are missing the exception
        // reports tl_docs.
        OldSlidingTabLayout docsTabLayout = ViewBindings.findChildViewById(view, R.id.tl_docs);
        if (docsTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tl_docs));
        }

        ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.vp_container);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.vp_container));
        }

        // Casting last means missing children are reported before a wrong root type would be.
        return new MyCollectionsBinding((LinearLayout) view, docsTabLayout, viewPager);
    }
}
