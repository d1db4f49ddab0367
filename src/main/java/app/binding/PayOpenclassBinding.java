/*
 * Binds the activity_pay_openclass layout, exposing eighteen child views under a RelativeLayout
 * root: one EditText, six TextViews, three ImageViews, two RadioButtons, two RelativeLayouts, two
 * LinearLayouts, a ProgressBar and a plain View. Both inflate overloads build the view tree and
 * end in bind. bind resolves every id, throws a NullPointerException naming the first id not
 * found, then casts the root and passes everything to the private constructor. The binding holds
 * only final references set once, so callers read its fields directly and never see a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milazo.app.R;

/**
 * ViewBinding 包装类：activity_pay_openclass.xml
 */
public final class PayOpenclassBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind and exposed only through getRoot, unlike the public child
     * fields.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Fields are declared in constructor order, which differs from the order bind looks views up.
     * Only the argument list in bind ties each lookup to its field.
     */
    @NonNull
    public final ImageView classIcon;
    @NonNull
    public final TextView itemTitleText;
    @NonNull
    public final TextView priceMoneyText;

    @NonNull
    public final TextView payclassCodeText;
    @NonNull
    public final EditText payclassCodeInput;

    @NonNull
    public final View paywayDivider;
    /**
     * creditRadio and wechatRadio come from separate ids, and nothing in this class makes checking
     * one clear the other.
     */
    @NonNull
    public final RadioButton creditRadio;
    @NonNull
    public final TextView creditLeftText;
    @NonNull
    public final RadioButton wechatRadio;
    @NonNull
    public final LinearLayout codeSection;
    @NonNull
    public final RelativeLayout creditLayout;
    @NonNull
    public final RelativeLayout wechatLayout;
    @NonNull
    public final ImageView creditPlaceholderIcon;
    @NonNull
    public final ImageView wechatPlaceholderIcon;

    @NonNull
    public final TextView confirmText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout topTipLayout;
    @NonNull
    public final TextView bottomTipText;

    /**
     * Several parameters share a type (six TextViews, three ImageViews, two RelativeLayouts, two
     * LinearLayouts). Swapping two of them in the call inside bind would still compile but bind
     * the wrong views to fields.
     */
    private PayOpenclassBinding(@NonNull RelativeLayout root,
                               @NonNull ImageView classIcon,
                               @NonNull TextView itemTitleText,
                               @NonNull TextView priceMoneyText,
                               @NonNull TextView payclassCodeText,
                               @NonNull EditText payclassCodeInput,
                               @NonNull View paywayDivider,
                               @NonNull RadioButton creditRadio,
                               @NonNull TextView creditLeftText,
                               @NonNull RadioButton wechatRadio,
                               @NonNull LinearLayout codeSection,
                               @NonNull RelativeLayout creditLayout,
                               @NonNull RelativeLayout wechatLayout,
                               @NonNull ImageView creditPlaceholderIcon,
                               @NonNull ImageView wechatPlaceholderIcon,
                               @NonNull TextView confirmText,
                               @NonNull ProgressBar progressBar,
                               @NonNull LinearLayout topTipLayout,
                               @NonNull TextView bottomTipText) {
        this.root = root;
        this.classIcon = classIcon;
        this.itemTitleText = itemTitleText;
        this.priceMoneyText = priceMoneyText;
        this.payclassCodeText = payclassCodeText;
        this.payclassCodeInput = payclassCodeInput;
        this.paywayDivider = paywayDivider;
        this.creditRadio = creditRadio;
        this.creditLeftText = creditLeftText;
        this.wechatRadio = wechatRadio;
        this.codeSection = codeSection;
        this.creditLayout = creditLayout;
        this.wechatLayout = wechatLayout;
        this.creditPlaceholderIcon = creditPlaceholderIcon;
        this.wechatPlaceholderIcon = wechatPlaceholderIcon;
        this.confirmText = confirmText;
        this.progressBar = progressBar;
        this.topTipLayout = topTipLayout;
        this.bottomTipText = bottomTipText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayOpenclassBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as a null parent and false, so the root is returned unattached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayOpenclassBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToRoot) {
        // attachToRoot is not handed to the inflater. Inflation is always detached, and the flag
        // only decides whether addView runs below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pay_openclass, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayOpenclassBinding bind(@NonNull View view) {
        // Lookups go in alphabetical order of id names, not field order, and the first missing id
        // wins. If both et_payclass_code and tv_comfirm are absent, the message names
        // et_payclass_code. A view that exists with the wrong type fails the implicit cast on
        // assignment with ClassCastException instead of reaching the null branch.
        EditText payclassCodeInput = ViewBindings.findChildViewById(view, R.id.et_payclass_code);
        if (payclassCodeInput == null) {
            // getResourceName turns the numeric id into its package:type/name form for a readable
            // message. It runs only on the failure path.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.et_payclass_code));
        }

        ImageView classIcon = ViewBindings.findChildViewById(view, R.id.iv_class);
        if (classIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_class));
        }

        ImageView creditPlaceholderIcon = ViewBindings.findChildViewById(view, R.id.iv_placeholder_credit);
        if (creditPlaceholderIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_placeholder_credit));
        }

        ImageView wechatPlaceholderIcon = ViewBindings.findChildViewById(view, R.id.iv_placeholder_wechat);
        if (wechatPlaceholderIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_placeholder_wechat));
        }

        LinearLayout codeSection = ViewBindings.findChildViewById(view, R.id.ll_code_sec);
        if (codeSection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_code_sec));
        }

        LinearLayout topTipLayout = ViewBindings.findChildViewById(view, R.id.ll_top_tip);
        if (topTipLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_top_tip));
        }

        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressbar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.progressbar));
        }

        RadioButton creditRadio = ViewBindings.findChildViewById(view, R.id.rb_credit);
        if (creditRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rb_credit));
        }

        RadioButton wechatRadio = ViewBindings.findChildViewById(view, R.id.rb_wechat);
        if (wechatRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rb_wechat));
        }

        RelativeLayout creditLayout = ViewBindings.findChildViewById(view, R.id.rl_credit);
        if (creditLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rl_credit));
        }

        RelativeLayout wechatLayout = ViewBindings.findChildViewById(view, R.id.rl_wechat);
        if (wechatLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rl_wechat));
        }

        // Views are found by these exact id spellings, tv_bottom_tip2 and later tv_comfirm.
        // Renaming the Java fields does not change which views are found.
        TextView bottomTipText = ViewBindings.findChildViewById(view, R.id.tv_bottom_tip2);
        if (bottomTipText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_bottom_tip2));
        }

        TextView confirmText = ViewBindings.findChildViewById(view, R.id.tv_comfirm);
        if (confirmText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_comfirm));
        }

        TextView creditLeftText = ViewBindings.findChildViewById(view, R.id.tv_credit_left);
        if (creditLeftText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_credit_left));
        }

        TextView itemTitleText = ViewBindings.findChildViewById(view, R.id.tv_item_title);
        if (itemTitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_item_title));
        }

        TextView payclassCodeText = ViewBindings.findChildViewById(view, R.id.tv_payclass_code);
        if (payclassCodeText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_payclass_code));
        }

        TextView priceMoneyText = ViewBindings.findChildViewById(view, R.id.tv_price_money);
        if (priceMoneyText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_price_money));
        }

        // Assigned to plain View, so any widget type with this id passes. It is the one lookup
        // here that cannot fail on a type mismatch.
        View paywayDivider = ViewBindings.findChildViewById(view, R.id.view_payway_divide);
        if (paywayDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.view_payway_divide));
        }

        // The root cast happens only after all eighteen lookups succeed. Arguments must stay in
        // constructor order, since same-typed views would otherwise be silently swapped.
        return new PayOpenclassBinding(
                (RelativeLayout) view,
                classIcon,
                itemTitleText,
                priceMoneyText,
                payclassCodeText,
                payclassCodeInput,
                paywayDivider,
                creditRadio,
                creditLeftText,
                wechatRadio,
                codeSection,
                creditLayout,
                wechatLayout,
                creditPlaceholderIcon,
                wechatPlaceholderIcon,
                confirmText,
                progressBar,
                topTipLayout,
                bottomTipText
        );
    }
}
