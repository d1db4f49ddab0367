/*
 * Lets a doctor set a consultation price, either by tapping one of five preset amounts or by
 * typing one into a bottom dialog, and then reports it. The intent's price, isFirstSetPrice flag
 * and item_data set the starting state. The chosen amount is kept as text in priceText with a
 * leading ￥, while selectedPrice remembers which option is red so the next tap can turn it grey
 * again. Saving parses that text back to a float. Outside first pricing, saving or cancelling
 * posts a ConsultPriceSetEvent on the EventBus and closes; during first pricing, saving hands the
 * price and item to EditWorkingTimeActivity and cancelling asks for confirmation first.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zalralio.h_doctor.bean.ConsultPriceSetEvent;
import com.zalralio.h_doctor.models.LYHUserAdditionalHospitalWorkingTimeItem;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.mine.EditWorkingTimeActivity;
import com.hz.android.keyboardlayout.KeyboardLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;
import net.milazo.app.R;

public class ConsultDoctorPriceActivity extends SimpleBaseActivity {

    private TextView priceText;
    private TextView price800View;
    private TextView price1000View;
    private TextView price2000View;
    private TextView price3000View;
    private TextView price5000View;
    private TextView priceOtherView;
    private Button saveButton;
    /**
     * Bottom dialog for a typed price; showChangePriceDialog sets it, and the keyboard listener
     * nulls it after dismissing it.
     */
    private AlertDialog changePriceDialog;
    private LinearLayout rootLayout;
    private View contentView;
    private int priceMode;
    private int priceStep;
    private KeyboardLayout keyboardLayout;
    /**
     * Read from the intent. When true, save and cancel go through dialogs instead of posting
     * events right away, and the starting price is forced to 0.01.
     */
    private boolean isFirstSetPrice;
    /**
     * Passed on unchanged to EditWorkingTimeActivity, but only on the first-pricing save path.
     */
    private LYHUserAdditionalHospitalWorkingTimeItem workingTimeItem;

    private void bindViews() {
        priceText = (TextView) findViewById(R.id.tv_price);
        price800View = (TextView) findViewById(R.id.tv_price_800);
        price1000View = (TextView) findViewById(R.id.tv_price_1000);
        price2000View = (TextView) findViewById(R.id.tv_price_2000);
        price3000View = (TextView) findViewById(R.id.tv_price_3000);
        price5000View = (TextView) findViewById(R.id.tv_price_5000);
        priceOtherView = (TextView) findViewById(R.id.tv_price_other);
        saveButton = (Button) findViewById(R.id.bt_save);
        rootLayout = (LinearLayout) findViewById(R.id.ll_all);
        keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboard_layout);

        // All preset options and the save button use the activity itself as their listener, so
        // every such tap arrives in onClick.
        price800View.setOnClickListener(this);
        price1000View.setOnClickListener(this);
        price2000View.setOnClickListener(this);
        price3000View.setOnClickListener(this);
        price5000View.setOnClickListener(this);
        priceOtherView.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // Hiding the soft keyboard also closes the custom-price dialog, so that dialog does not
        // stay open without its keyboard. The field is then nulled, so the next check sees no open
        // dialog.
        keyboardLayout.setKeyboardLayoutListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if(!isActive){
                    if(changePriceDialog != null && changePriceDialog.isShowing()){
                        changePriceDialog.dismiss();
                        changePriceDialog = null;
                    }
                }
            }
        });
    }

    /**
     * Does not call super, so Back never closes the screen by itself; handleCancel decides whether
     * to finish.
     */
    @Override
    public void onBackPressed() {
        handleCancel();
    }

    /**
     * Outside first pricing, cancel posts type 2 and closes at once. During first pricing, only
     * the positive button of the confirmation posts type 3 and finishes; 再想想 just closes the
     * dialog and leaves the screen as it was.
     */
    private void handleCancel() {
        if(!isFirstSetPrice) {
            ConsultPriceSetEvent event = new ConsultPriceSetEvent();
            event.type = 2;
            EventBus.getDefault().post(event);
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("取消后您将放弃此次申请。确定取消定价?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConsultPriceSetEvent event = new ConsultPriceSetEvent();
                        event.type = 3;
                        EventBus.getDefault().post(event);
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton("再想想", null).show();
    }

    private void setupDefaults() {

    }


    /**
     * Turns the option matching str red and records it, without greying any other; it is only
     * called from onCreate, before any option is red. A string that matches no case, such as
     * "1500", changes nothing and leaves selectedPrice empty.
     */
    private void selectPriceOption(String str) {
        switch (str) {
            case "800":
                price800View.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "800";
                break;
            case "1000":
                price1000View.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "1000";
                break;
            case "2000":
                price2000View.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "2000";
                break;
            case "3000":
                price3000View.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "3000";
                break;
            case "5000":
                price5000View.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "5000";
                break;
            case "其他":
                priceOtherView.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "其他";
                break;
            default:
                break;
        }
    }

    /**
     * Key of the option now shown in red: a preset amount, 其他, or empty when none is;
     * resetPriceColors reads it to grey exactly that one view.
     */
    private String selectedPrice = "";

    @Override
    public void initView() {
        super.initView();
        // The findViewById calls in bindViews rely on this layout being set.
        setContentView(R.layout.activity_consult_doctor_price);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("会诊定价");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        Intent intent = getIntent();
        // A missing price extra reads as 0.0.
        float price = intent.getFloatExtra("price", 0.0F);
        isFirstSetPrice = intent.getBooleanExtra("isFirstSetPrice", false);
        workingTimeItem = (LYHUserAdditionalHospitalWorkingTimeItem) intent.getSerializableExtra("item_data");
        // First pricing ignores any passed price and starts at 0.01, which the branch below treats
        // as the custom case.
        if(isFirstSetPrice){
            price = 0.01F;
        }
        // Views must be bound before selectPriceOption colours them.
        bindViews();
        // Exact float comparison with 0.01F, with the display truncated to an int. Example: 1000.0
        // shows ￥1000 and turns the 1000 option red; 1500.7 shows ￥1500 with no option red; 0.01,
        // whether forced or passed in, shows ￥0.01 and turns 其他 red.
        if(price != 0.01F){
            priceText.setText("￥" + (int)price);
            selectPriceOption((int)price + "");
        }else{
            priceText.setText("￥" + price);
            selectPriceOption("其他");
        }
        setupDefaults();
    }

    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true, but only the home button does
        // anything.
        if (item.getItemId() == android.R.id.home) {
            handleCancel();
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
    }

    /**
     * 重置价格颜色
     */
    private void resetPriceColors() {
        // Greys the previous selection, so callers must run it before overwriting selectedPrice;
        // when selectedPrice is empty nothing changes.
        switch (selectedPrice) {
            case "800":
                price800View.setTextColor(getResources().getColor(R.color.text_color_gray));
                break;
            case "1000":
                price1000View.setTextColor(getResources().getColor(R.color.text_color_gray));
                break;
            case "2000":
                price2000View.setTextColor(getResources().getColor(R.color.text_color_gray));
                break;
            case "3000":
                price3000View.setTextColor(getResources().getColor(R.color.text_color_gray));
                break;
            case "5000":
                price5000View.setTextColor(getResources().getColor(R.color.text_color_gray));
                break;
            case "其他":
                priceOtherView.setTextColor(getResources().getColor(R.color.text_color_gray));
                break;
            default:
                break;
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each preset greys the old choice, turns its own view red and writes ￥ plus the amount to
        // priceText; for example, tapping 2000 after 800 turns 800 grey and shows ￥2000.
        switch (v.getId()) {
            case R.id.tv_price_800:
                resetPriceColors();
                price800View.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "800";
                priceText.setText("￥" + selectedPrice);
                break;
            case R.id.tv_price_1000:
                resetPriceColors();
                price1000View.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "1000";
                priceText.setText("￥" + selectedPrice);
                break;
            case R.id.tv_price_2000:
                resetPriceColors();
                price2000View.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "2000";
                priceText.setText("￥" + selectedPrice);
                break;
            case R.id.tv_price_3000:
                resetPriceColors();
                price3000View.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "3000";
                priceText.setText("￥" + selectedPrice);
                break;
            case R.id.tv_price_5000:
                resetPriceColors();
                price5000View.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "5000";
                priceText.setText("￥" + selectedPrice);
                break;
            // 其他 leaves priceText as it was; only the dialog's confirm button replaces it.
            case R.id.tv_price_other:
                resetPriceColors();
                priceOtherView.setTextColor(getResources().getColor(R.color.red));
                selectedPrice = "其他";
                showChangePriceDialog();
                break;
            case R.id.bt_save:
                confirmPrice();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Reads the price back from priceText by trimming it and dropping the ￥ sign; for example,
     * "￥2000" gives 2000.0f and "￥0.01" gives 0.01f.
     */
    private void confirmPrice(){
        // Outside first pricing, a type 1 event carries the parsed price to subscribers and the
        // screen closes.
        if(!isFirstSetPrice) {
            ConsultPriceSetEvent event = new ConsultPriceSetEvent();
            event.type = 1;
            event.price = Float.parseFloat(priceText.getText().toString().trim().replace("￥",""));
            EventBus.getDefault().post(event);
            finish();
            return;
        }
        // First pricing shows a dialog with only a 下一步 button. That button opens
        // EditWorkingTimeActivity with the item, a from_price flag of true and the parsed price,
        // then finishes this screen.
        new AlertDialog.Builder(this)
                .setMessage("会诊定价设置成功！请进入下一步设置会诊排期！")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(ConsultDoctorPriceActivity.this, EditWorkingTimeActivity.class);
                        intent.putExtra("item_data", workingTimeItem);
                        intent.putExtra("from_price", true);
                        intent.putExtra("price", Float.parseFloat(priceText.getText().toString().trim().replace("￥","")));
                        startActivity(intent);
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();

    }

    /**
     * Builds a full-width dialog pinned to the bottom with a price field and confirm and cancel
     * controls, and brings up the keyboard for it.
     */
    private void showChangePriceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.view_change_price, null, false);
        changePriceDialog = builder.setView(view).create();
        changePriceDialog.show();
        changePriceDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许对话框获取焦点和输入法
        changePriceDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//显示软键盘
        // The attributes are copied from the dialog window after show(), so only width, height and
        // gravity change and the rest of its settings carry over.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(changePriceDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        changePriceDialog.getWindow().setAttributes(lp);

        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        final EditText priceInput = (EditText) view.findViewById(R.id.et_price);
        final Button confirmButton = (Button) view.findViewById(R.id.bt_confirm);
        // Focus and the keyboard toggle run 300 ms later, posted through titleView, so they act on
        // the dialog after it has been shown.
        titleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                priceInput.setFocusable(true);
                priceInput.setFocusableInTouchMode(true);
                priceInput.requestFocus();
                InputMethodManager inputManager = (InputMethodManager)priceInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact "0" disables confirm; empty text or "00" still leave it enabled.
                if(TextUtils.equals(priceInput.getText().toString(),"0")){
                    confirmButton.setEnabled(false);
                }else{
                    confirmButton.setEnabled(true);
                }
            }
        });
        // Cancel dismisses the dialog but leaves changePriceDialog set and priceText unchanged.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                changePriceDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Non-empty input is written as typed, after trimming; selectedPrice stays "其他".
                String price = priceInput.getText().toString().trim();
                // Empty input leaves the shown price as it was, and the dialog still closes.
                if (!TextUtils.isEmpty(price)) {
                    priceText.setText("￥" + price);
                }
                changePriceDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
