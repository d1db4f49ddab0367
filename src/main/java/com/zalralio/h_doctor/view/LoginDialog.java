/*
 * Opens the login page when constructed, passing no extra data. The class also holds helpers for a
 * login form in a popup: reading the screen size, checking that account and password are filled
 * in, toggling password visibility and dismissing the popup.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralio.h_doctor.dialog.PopupWindowHelper;
import com.zalralio.h_doctor.util.AppNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yalantis.ucrop.R;

public class LoginDialog implements View.OnClickListener {
    private ImageView logoImage;
    private Context context;
    private String account;
    private String password;
    private TextView titleText;
    private View rootView;

    private LinearLayout contentLayout;

    private EditText accountInput;
    private EditText passwordInput;

    private ImageView checkImage;

    private TextView errorText;
    private TextView forgotText;
    private TextView registerText;
    private Button loginButton;
    private int screenWidth;
    private boolean passwordVisible = false;
    private int screenHeight;

    private int mode;

    private TextView agreementText;
    private PopupWindowHelper dialog;

    // login is delegated to the login page
    public LoginDialog(Context context, View v, int mode) {
        // Passes 0 and null to goLogin; the view and mode arguments are not used.
        AppNavigator.goLogin(context, 0, null);
    }


    /**
     * Stores the display size, in pixels, in screenWidth and screenHeight.
     */
    private void getScreenSize() {
        DisplayMetrics screenMetrics = context.getResources().getDisplayMetrics();
        screenWidth = screenMetrics.widthPixels;
        screenHeight = screenMetrics.heightPixels;
    }

    /**
     * Both fields are trimmed first, so input of only spaces counts as empty; on failure a long
     * toast is shown and false is returned, while account and password still hold the trimmed
     * text.
     */
    private boolean checkLoginInfo() {
        account = accountInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        if ("".equals(account) || "".equals(password)) {
            Toast.makeText(context, "账户或密码不能为空", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Dismisses only when isshow reports the popup window as showing, so a second call, or a call
     * before any popup exists, does nothing.
     */
    public void cancel() {

        if (isshow()) {

            dialog.dismissMewins(context);
        }

    }

    public boolean isshow() {

        if (dialog != null && dialog.isWindowShow()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The checkbox toggles the password between hidden and plain text, showing checkbox_normal
     * when the password is visible and checkbox_pressed when it is hidden. A click on the content
     * view dismisses the popup, and every click is recorded for analytics.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.checked) {
            if (passwordVisible) {
                passwordVisible = false;
                checkImage.setImageResource(net.milazo.app.R.drawable.checkbox_pressed);
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordVisible = true;
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                checkImage.setImageResource(net.milazo.app.R.drawable.checkbox_normal);


            }

        } else if (id == R.id.content) {
            dialog.dismissMewins(context);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
