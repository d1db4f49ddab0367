/*
 * Binds an item layout with a CircleImageIconView and four text views. inflate builds the tree
 * from item_msg_detail_type2 and defers to bind. bind finds each child in order and either returns
 * a holder with all five or throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalralio.h_doctor.view.CircleImageIconView;

import net.milazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MsgDetailType2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageIconView avatar;

    @NonNull
    public final TextView certificateOrConcernText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    private MsgDetailType2Binding(@NonNull LinearLayout rootView,
            @NonNull CircleImageIconView avatar, @NonNull TextView certificateOrConcernText,
            @NonNull TextView dateText, @NonNull TextView descText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.certificateOrConcernText = certificateOrConcernText;
        this.dateText = dateText;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgDetailType2Binding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent, so the root gets no layout params
        // from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgDetailType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_msg_detail_type2, parent, false);
        // Attaching is done here rather than by the inflater; with attachToParent true and a null
        // parent, this call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgDetailType2Binding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups go in the order civ, tv_certificate_or_concern, tv_date, tv_desc, tv_title.
            // If civ is missing, id stays R.id.civ and nothing else is searched.
            id = R.id.civ;
            CircleImageIconView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tv_certificate_or_concern;
            TextView certificateOrConcernText = ViewBindings.findChildViewById(rootView, id);
            if (certificateOrConcernText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The four TextView arguments share a type, so only their position ties each to its
            // field; swapping two of them here would still compile and would bind the wrong views.
            return new MsgDetailType2Binding((LinearLayout) rootView, avatar,
                    certificateOrConcernText, dateText, descText, titleText);
        }
        // Every break leaves id at the failed lookup, so this resolves the name of the first
        // absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
