/*
 * Offers a change-password screen for the signed-in user, using the same layout, resources,
 * validation and request as UpdatePasswordActivity. The screen behaves the same way, and only the
 * analytics page name and the event labels say UpdatePinActivity. Input flows from the two fields
 * through check() into updatePassword(), and postUpdateRequest() shows the result. The ed flag
 * coordinates onTouch with keyboard hiding, and showPassword controls masking of both fields.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.annotation.SuppressLint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalralio.h_doctor.models.LYHRegisterUserRequest;
import com.zalralio.h_doctor.models.LYHRegisterUserResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.view.TitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

import org.json.JSONObject;

public class UpdatePinActivity extends BaseAcitivty implements View.OnTouchListener {

    private LinearLayout layout;
    private EditText userPassword;
    private EditText newConfirmPassword;
    private Button updatePasswordBtn;
    private TitleView titleView;
    private ImageView backView;
    private ImageView checkPassword;
    /**
     * Set when a password field is pressed and cleared when a touch outside hides the keyboard, so
     * hiding happens once per visit to a field.
     */
    private boolean ed = false;
    /**
     * False keeps both fields masked. Each click on the checked image flips it.
     */
    private boolean showPassword = false;

    @Override
    public int getContentView() {
        // The layout is shared with the password screen, so the view ids looked up in initViews
        // must match that layout.
        return R.layout.activity_updatepassword;
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initViews() {
        layout = (LinearLayout) findViewById(R.id.layout);
        userPassword = (EditText) findViewById(R.id.password);
        newConfirmPassword = (EditText) findViewById(R.id.newconfirm_password);
        updatePasswordBtn = (Button) findViewById(R.id.update_password_btn);
        checkPassword = (ImageView) findViewById(R.id.checked);
        backView = (ImageView) findView(R.id.im_back);
        titleView = (TitleView) findViewById(R.id.home_title);
        titleView.setTitle(getResources().getString(R.string.update_password));
        titleView.showBackImageView(true);
        // This listener only records the click for analytics.
        titleView.getCircleImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        // Routing the layout's touches to onTouch is what lets a tap on empty space dismiss the
        // keyboard.
        this.newConfirmPassword.setOnTouchListener(this);
        this.userPassword.setOnTouchListener(this);
        this.layout.setOnTouchListener(this);
        // Works because the base activity type supplies View.OnClickListener, which this class
        // does not declare itself.
        this.updatePasswordBtn.setOnClickListener(this);
        this.backView.setOnClickListener(this);
        this.checkPassword.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checked:
                // Showing the text switches both fields to HideReturnsTransformationMethod, and
                // hiding it restores PasswordTransformationMethod. Both fields always match, and
                // the image changes with the state.
                if (this.showPassword) {
                    this.checkPassword.setImageResource(R.drawable.checkbox_pressed);
                    this.userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    this.newConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    this.showPassword = false;
                } else {
                    this.showPassword = true;
                    this.userPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    this.newConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    this.checkPassword.setImageResource(R.drawable.checkbox_normal);
                }
                AppNavigator.setBuriedData(this, 1, 6, "修改密码点击显示密码", 1, "UpdatePinActivity");
                break;
            case R.id.im_back:
                onBackPressed();
                AppNavigator.setBuriedData(this, 1, 6, "修改页面点击返回", 1, "UpdatePinActivity");
                break;
            case R.id.update_password_btn:
                // On a failed check the click is reported before returning, because the common
                // report at the end of the method is skipped.
                if (!check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The request runs asynchronously, so the event below is logged whatever the
                // server later answers.
                updatePassword();
                AppNavigator.setBuriedData(this, 1, 6, "修改密码点击确认修改", 2, "UpdatePinActivity");
                break;

            default:
                break;
        }
        // Every path except a failed check ends here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //点击其他文本框 收起键盘
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the view, so the fields still gain focus normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            switch (v.getId()) {
                case R.id.password:
                    this.ed = true;
                    break;
                case R.id.newconfirm_password:
                    this.ed = true;
                    break;
                default:
                    // Example: pressing the second field sets ed, and pressing the layout clears
                    // it and hides the keyboard. Further layout presses change nothing until a
                    // field is pressed again.
                    if (this.ed) {
                        this.ed = false;
                        hideSoftInputMethod();
                    }
                    break;
            }
        return false;
    }


    /**
     * Rejects an empty first field, then an empty second field, then identical values, each with
     * its own toast. The comparisons use trimmed text. The first field is the value sent as
     * passwordOld.
     */
    private boolean check() {
        String newPassword = this.userPassword.getText().toString().trim();
        if ("".equals(newPassword)) {
            Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.old_password_notnull), Toast.LENGTH_SHORT).show();
            return false;
        }
        String oldPassword = this.newConfirmPassword.getText().toString().trim();
        if ("".equals(oldPassword)) {
            Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.new_password_notnull), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (newPassword.equals(oldPassword)) {
            Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.old_password_sameas_new), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void hideSoftInputMethod() {
        // A null focused view makes the call throw, and the catch swallows it, leaving the
        // keyboard as it was.
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Fields are read without trimming, and the mobile number defaults to an empty string when
     * absent from shared preferences. The actionType value is passed as it stands.
     */
    private void updatePassword() {
        LYHRegisterUserRequest request = new LYHRegisterUserRequest();
        request.head = AppNavigator.getHead(this);
        request.mobile = (String) SharedPreferencesUtil.getParam(this, "mobile", "");
        request.passwordNew = this.newConfirmPassword.getText().toString();
        request.passwordOld = this.userPassword.getText().toString();
        request.actionType = 3;
        postUpdateRequest(request);
    }

    private void postUpdateRequest(LYHRegisterUserRequest request) {
        // Success requires code 0 and a parsed response whose ack is 0. That case shows a toast
        // and closes the screen. Every other outcome shows the failure toast.
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String msg, JSONObject object) {
                if (code == 0) {
                    GsonParser<LYHRegisterUserResponse> parser = new GsonParser<LYHRegisterUserResponse>(LYHRegisterUserResponse.class);
                    LYHRegisterUserResponse response = parser.parse(object.toString());
                    if (response != null && response.responseStatus.ack == 0) {
                        Toast.makeText(UpdatePinActivity.this.getApplicationContext(), UpdatePinActivity.this.getResources().getString(R.string.update_password_success), Toast.LENGTH_SHORT).show();
                        UpdatePinActivity.this.onBackPressed();
                        return;
                    } else {
                        Toast.makeText(UpdatePinActivity.this.getApplicationContext(), UpdatePinActivity.this.getResources().getString(R.string.update_password_fail), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached only when code is non-zero.
                Toast.makeText(UpdatePinActivity.this.getApplicationContext(), UpdatePinActivity.this.getResources().getString(R.string.update_password_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page view that onResume started under the same name.
        MobclickAgent.onPageEnd("UpdatePinActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UpdatePinActivity");
    }
}
