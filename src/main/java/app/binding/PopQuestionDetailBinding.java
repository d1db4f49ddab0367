/*
 * Binds the pop_question_detail layout, whose LinearLayout root holds seven looked-up children:
 * four FrameLayouts, a nested LinearLayout and two TextViews. inflate builds the tree and passes
 * it to bind. bind finds each child by id in field order and either returns a binding with all
 * seven set or throws NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * A view binding for layout/pop_question_detail.xml.
 *
 * Bound Variables:
 * {@link PopQuestionDetailBinding#flAnswer} id:@id/fl_answer
 * {@link PopQuestionDetailBinding#flDelete} id:@id/fl_delete
 * {@link PopQuestionDetailBinding#flShare} id:@id/fl_share
 * {@link PopQuestionDetailBinding#flStar} id:@id/fl_star
 * {@link PopQuestionDetailBinding#llDelete} id:@id/ll_delete
 * {@link PopQuestionDetailBinding#tvShare} id:@id/tv_share
 * {@link PopQuestionDetailBinding#tvStar} id:@id/tv_star
 */
public final class PopQuestionDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flAnswer;

    @NonNull
    public final FrameLayout flDelete;

    @NonNull
    public final FrameLayout flShare;

    @NonNull
    public final FrameLayout flStar;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvStar;

    /**
     * Only bind calls this. The four FrameLayout parameters are adjacent, so swapping two in the
     * call would compile and bind the wrong views.
     */
    private PopQuestionDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flAnswer, @NonNull FrameLayout flDelete,
            @NonNull FrameLayout flShare, @NonNull FrameLayout flStar,
            @NonNull LinearLayout llDelete, @NonNull TextView tvShare,
            @NonNull TextView tvStar) {
        this.rootView = rootView;
        this.flAnswer = flAnswer;
        this.flDelete = flDelete;
        this.flShare = flShare;
        this.flStar = flStar;
        this.llDelete = llDelete;
        this.tvShare = tvShare;
        this.tvStar = tvStar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; this is the form to use when the caller
        // adds the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_question_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopQuestionDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. For example, with fl_answer and fl_delete present
        // but fl_share absent, the break leaves id at fl_share and the message names it. Lookups
        // after the first failure never run.
        missingId: {
            id = R.id.fl_answer;
            FrameLayout flAnswer = ViewBindings.findChildViewById(rootView, R.id.fl_answer);
            if (flAnswer == null) {
                break missingId;
            }

            id = R.id.fl_delete;
            FrameLayout flDelete = ViewBindings.findChildViewById(rootView, R.id.fl_delete);
            if (flDelete == null) {
                break missingId;
            }

            id = R.id.fl_share;
            FrameLayout flShare = ViewBindings.findChildViewById(rootView, R.id.fl_share);
            if (flShare == null) {
                break missingId;
            }

            id = R.id.fl_star;
            FrameLayout flStar = ViewBindings.findChildViewById(rootView, R.id.fl_star);
            if (flStar == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, R.id.ll_delete);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, R.id.tv_share);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_star;
            TextView tvStar = ViewBindings.findChildViewById(rootView, R.id.tv_star);
            if (tvStar == null) {
                break missingId;
            }

            // The root is cast only once all seven lookups succeed. A root that is not a
            // LinearLayout passes every check and then throws ClassCastException here.
            return new PopQuestionDetailBinding((LinearLayout) rootView, flAnswer, flDelete,
                    flShare, flStar, llDelete, tvShare, tvStar);
        }
        // Reached only through a break. getResourceName gives the full resource name, or throws
        // Resources.NotFoundException for an id these resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
