/*
 * Binds the activity_huizhen_order layout: two plain divider views plus three included
 * sub-layouts, each turned into its own binding object. inflate produces the root view and defers
 * to bind. bind looks up every child id under the root and throws a NullPointerException on the
 * first one missing. It then passes each included view to the bind method of the matching binding
 * class. The nested bindings are built from views already inside this root, and the resulting
 * object keeps a LinearLayout root and final references set once in the constructor.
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

import net.milazo.app.R;

/**
 * 会诊订单布局 activity_huizhen_order.xml 的 View binding。
 *
 * 布局包含：
 * - View view_receive_consult (LayoutMsgReceiveConsultBinding)
 * - View view_request_consult (MsgRequestConsultBinding)
 * - View view_waitapprove_consult (WaitApproveConsultMsgBinding)
 * - View view_divide_long_line / view_divide_small_line
 */
public final class HuizhenOrderBinding implements ViewBinding {

    // 根布局：LinearLayout
    @NonNull
    private final LinearLayout root;

    /**
     * Typed as plain View, so any widget carrying view_divide_long_line is accepted. A typed field
     * would fail with ClassCastException on a type mismatch.
     */
    @NonNull
    public final View viewDivideLongLine;

    @NonNull
    public final View viewDivideSmallLine;

    /**
     * Built by passing the view with id view_receive_consult to
     * LayoutMsgReceiveConsultBinding.bind, so that call happens only after both divider lookups
     * have passed.
     */
    @NonNull
    public final LayoutMsgReceiveConsultBinding receiveConsult;

    @NonNull
    public final MsgRequestConsultBinding requestConsult;

    @NonNull
    public final WaitApproveConsultMsgBinding waitApproveConsult;

    /**
     * Private so instances come only from bind, after all five child lookups have returned
     * non-null.
     */
    private HuizhenOrderBinding(@NonNull LinearLayout root,
                                @NonNull View viewDivideLongLine,
                                @NonNull View viewDivideSmallLine,
                                @NonNull LayoutMsgReceiveConsultBinding receiveConsult,
                                @NonNull MsgRequestConsultBinding requestConsult,
                                @NonNull WaitApproveConsultMsgBinding waitApproveConsult) {
        this.root = root;
        this.viewDivideLongLine = viewDivideLongLine;
        this.viewDivideSmallLine = viewDivideSmallLine;
        this.receiveConsult = receiveConsult;
        this.requestConsult = requestConsult;
        this.waitApproveConsult = waitApproveConsult;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HuizhenOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false leaves the root unattached and without layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HuizhenOrderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToParent is not given to the inflater. The flag only decides whether addView runs
        // below, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_huizhen_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HuizhenOrderBinding bind(@NonNull View view) {
        // Dividers are checked first, so a missing divider throws before any nested binding is
        // created.
        View viewDivideLongLine = ViewBindings.findChildViewById(view, R.id.view_divide_long_line);
        if (viewDivideLongLine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.view_divide_long_line));
        }

        View viewDivideSmallLine = ViewBindings.findChildViewById(view, R.id.view_divide_small_line);
        if (viewDivideSmallLine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.view_divide_small_line));
        }

        // The null check runs before delegating, so a missing include is reported here with this
        // layout's resource name rather than inside the nested bind.
        View receiveView = ViewBindings.findChildViewById(view, R.id.view_receive_consult);
        if (receiveView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.view_receive_consult));
        }
        LayoutMsgReceiveConsultBinding receiveConsult = LayoutMsgReceiveConsultBinding.bind(receiveView);

        View requestView = ViewBindings.findChildViewById(view, R.id.view_request_consult);
        if (requestView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.view_request_consult));
        }
        MsgRequestConsultBinding requestConsult = MsgRequestConsultBinding.bind(requestView);

        View waitApproveView = ViewBindings.findChildViewById(view, R.id.view_waitapprove_consult);
        if (waitApproveView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.view_waitapprove_consult));
        }
        WaitApproveConsultMsgBinding waitApproveConsult = WaitApproveConsultMsgBinding.bind(waitApproveView);

        // The cast assumes the layout root is a LinearLayout. A different root type throws
        // ClassCastException here, after all nested bindings were already built.
        return new HuizhenOrderBinding((LinearLayout) view,
                viewDivideLongLine,
                viewDivideSmallLine,
                receiveConsult,
                requestConsult,
                waitApproveConsult);
    }
}
