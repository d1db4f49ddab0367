/*
 * Wraps the inflated activity_doctor_questions layout so callers get typed, non-null references to
 * its FrameLayout container, SuperRecyclerView and Toolbar. Both inflate overloads end in bind,
 * which resolves the three child ids once and hands them to the private constructor. After that
 * the fields are final and only read. A binding exists only if every lookup succeeds, so holders
 * may use its fields without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import net.milazo.app.R;

/**
 * View binding for the layout activity_doctor_questions.xml.
 */
public final class DoctorQuestionsBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind gets it by casting the view it was given, so a root of any other
     * type fails with ClassCastException once the child lookups have passed.
     */
    @NonNull
    private final FrameLayout root;     // activity_doctor_questions.xml 根布局为 FrameLayout

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final SuperRecyclerView rvQuestions;
    @NonNull
    public final Toolbar toolbar;

    private DoctorQuestionsBinding(@NonNull FrameLayout root,
                                   @NonNull FrameLayout frameContainer,
                                   @NonNull SuperRecyclerView rvQuestions,
                                   @NonNull Toolbar toolbar) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.rvQuestions = rvQuestions;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DoctorQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root gets no layout params from a container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoctorQuestionsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflation is always detached, so a non-null parent only supplies layout params. Adding
        // to the parent is done by hand below, which needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_doctor_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoctorQuestionsBinding bind(@NonNull View view) {
        // 根视图为 FrameLayout，包含：
        // FrameLayout frame_container
        // SuperRecyclerView rv_questions
        // Toolbar toolbar
        FrameLayout frameContainer = ViewBindings.findChildViewById(view, R.id.frame_container);
        // Lookups run in field order and stop at the first missing id, so the message names only
        // that resource even if several are absent.
        if (frameContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.frame_container));
        }

        SuperRecyclerView rvQuestions = ViewBindings.findChildViewById(view, R.id.rv_questions);
        if (rvQuestions == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rv_questions));
        }

        Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.toolbar));
        }

        return new DoctorQuestionsBinding((FrameLayout) view, frameContainer, rvQuestions, toolbar);
    }
}
