/*
 * Wraps the inflated fragment_conferencelist_tab1 layout and exposes its root LinearLayout, three
 * RecyclerViews, a RelativeLayout and a TextView as final fields. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child by id and creates the instance through the
 * private constructor, so a binding either holds all five views or is never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConferenceListTab1Binding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root view to that class, and getRoot returns it
     * with that narrower type.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView rcyMonth;

    @NonNull
    public final RecyclerView rcyResult;

    @NonNull
    public final RecyclerView rcyYear;

    @NonNull
    public final RelativeLayout rlMyconfer;

    @NonNull
    public final TextView tvNoresultTip;

    private ConferenceListTab1Binding(@NonNull LinearLayout root, @NonNull RecyclerView rcyMonth,
                                      @NonNull RecyclerView rcyResult, @NonNull RecyclerView rcyYear,
                                      @NonNull RelativeLayout rlMyconfer,
                                      @NonNull TextView tvNoresultTip) {
        this.root = root;
        this.rcyMonth = rcyMonth;
        this.rcyResult = rcyResult;
        this.rcyYear = rcyYear;
        this.rlMyconfer = rlMyconfer;
        this.tvNoresultTip = tvNoresultTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ConferenceListTab1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConferenceListTab1Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. Any parent only supplies layout params, and
        // attachment happens through addView below, so attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_conferencelist_tab1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConferenceListTab1Binding bind(@NonNull View rootView) {
        // Always holds the last id looked up, so an early exit from the block leaves it naming the
        // view that was not found.
        int id;
        // Lookups run in a fixed order, and the first null breaks out of the labelled block. For
        // example, if rcy_month is found but rcy_result is not, id stays R.id.rcy_result and the
        // exception names that id.
        missingId: {
            id = R.id.rcy_month;
            RecyclerView rcyMonth = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcyMonth == null) {
                break missingId;
            }

            id = R.id.rcy_result;
            RecyclerView rcyResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcyResult == null) {
                break missingId;
            }

            id = R.id.rcy_year;
            RecyclerView rcyYear = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcyYear == null) {
                break missingId;
            }

            id = R.id.rl_myconfer;
            RelativeLayout rlMyconfer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMyconfer == null) {
                break missingId;
            }

            id = R.id.tv_noresult_tip;
            TextView tvNoresultTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoresultTip == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast requires the bound root to be
            // a LinearLayout.
            return new ConferenceListTab1Binding((LinearLayout) rootView, rcyMonth, rcyResult, rcyYear,
                    rlMyconfer, tvNoresultTip);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
