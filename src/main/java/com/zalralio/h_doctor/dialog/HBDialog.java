/*
 * Shows a claimable item as a dialog. initData fills an icon, a name and a description from an
 * LYHHongbaoStatus. A tap on the container either sends a sign request through RetrofitClient or
 * renders an LYHSignHongbaoResponse that was handed in earlier through setResponse. Both paths
 * sort the outcome the same way: error code 0 reveals the formatted amount, code 90 opens
 * HBDetailActivity and closes the dialog, and any other code shows the server's error message.
 * Only the four-argument constructor sets what show() and getHb need, and setResponse must follow
 * onCreate because initData writes to views found there.
 */
package com.zalralio.h_doctor.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.zalralio.h_doctor.models.LYHHongbaoStatus;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHSignHongbaoRequest;
import com.zalralio.h_doctor.models.LYHSignHongbaoResponse;
import com.zalralio.h_doctor.rx.RetrofitClient;
import com.zalralio.h_doctor.ui.newui.wallet.HBDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;

import net.milazo.app.R;

/**
 * Marked deprecated, so the compiler warns at each use of this class from other code.
 */
@Deprecated
public class HBDialog extends AppCompatDialog implements LifecycleObserver {
    /**
     * Only the four-argument constructor sets this. show() dereferences it, so show() requires it
     * to be non-null.
     */
    Lifecycle lifecycle;
    /**
     * This is the constructor's context cast to Activity. getHb later casts it to LifecycleOwner
     * to observe the network reply, so the context must be both an Activity and a LifecycleOwner.
     */
    private Activity hostActivity;

    private ImageView iconView;
    private TextView nameView, descView, actionView,gotoDetailView;
    private LinearLayout containerLayout, signLayout;
    private TextView numView;
    private FrameLayout frameContainer;
    private ImageView cancelButton;
    /**
     * Only setResponse writes this field, and getHb never does. So after a request, a tap still
     * finds it null and sends the request again.
     */
    private LYHSignHongbaoResponse response;
    /**
     * Holds the item whose id and type are sent in requests and passed to the detail screen. While
     * it is null, taps only record tracking.
     */
    private LYHHongbaoStatus hongbaoStatus;

    public HBDialog(Context context) {
        super(context);
    }

    public HBDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HBDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public HBDialog(Context context,int themeResId, Lifecycle lifecycle1){
        super(context, themeResId);
        lifecycle=lifecycle1;
        hostActivity=(Activity)context;

    }



    @Override
    public void show() {
        // Showing is skipped unless the lifecycle is at least STARTED, so a call while the host is
        // paused or stopped does nothing.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED))
            super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view field below stays null until this runs, which happens when the dialog is
        // first shown.
        setContentView(R.layout.dialog_hb);

        containerLayout = findViewById(R.id.ll_container);
        frameContainer = findViewById(R.id.fl_container);
        cancelButton = findViewById(R.id.im_cancel);
        iconView = findViewById(R.id.im_icon);
        nameView = findViewById(R.id.tv_name);
        descView = findViewById(R.id.tv_desc);
        actionView = findViewById(R.id.tv_action);

        signLayout = findViewById(R.id.ll_sign);
        numView = findViewById(R.id.tv_num);
        gotoDetailView = findViewById(R.id.tv_goto_detail);
        gotoDetailView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Without a status there is no id to open, so the click is only tracked.
                if(hongbaoStatus ==null){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                Intent intent=new Intent(getContext(),HBDetailActivity.class);
                // The id is sent as a string through concatenation with an empty string, while
                // type keeps its own type.
                intent.putExtra("id",""+ hongbaoStatus.id);
                intent.putExtra("type", hongbaoStatus.type);
                getContext().startActivity(intent);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Debouncing makes a rapid double tap run the handler once, which limits duplicate sign
        // requests.
        ClickUtils.applySingleDebouncing(containerLayout, v -> onContainerClick(v));
        cancelButton.setOnClickListener(v -> onCancelClick(v));
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Fires on the pause event of whatever lifecycle this dialog is added to as an observer, and
     * only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void log(){
        LogUtils.d("HBDialog","dismiss");
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onContainerClick(View v) {
        if (hongbaoStatus ==null){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no stored response, the server is asked, and the reply updates the views
        // asynchronously in getHb.
        if (response ==null){
            getHb(hongbaoStatus);
        }else {
            // Uses the same three-way split as getHb. This branch also sets 35 dp side margins on
            // descView, even though it then hides the view.
            if (response.responseStatus.errorcode ==0){
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) descView.getLayoutParams();
            layoutParams.leftMargin=DisplayUtils.dpToPx(35);
            layoutParams.rightMargin=DisplayUtils.dpToPx(35);
            descView.setLayoutParams(layoutParams);
                descView.setVisibility(View.GONE);
                signLayout.setVisibility(View.VISIBLE);
                try {
                    // The amount is in hundredths. For example, 1234 formats as "12.34". A zero
                    // amount gives "0.00".
                    String str = new DecimalFormat("0.00").format(response.result.amount.floatValue()/ 100.0F);
                    String s = ".00".equals(str)?"0.00":str;
                    numView.setText(""+s);
                }catch (Exception e){
                    e.printStackTrace();
                }
                nameView.setTextColor(Color.parseColor("#AC5959"));
                actionView.setTextColor(Color.parseColor("#C98585"));
                frameContainer.setBackgroundResource(R.drawable.ic_hb_fold);
            }else if (response.responseStatus.errorcode !=90){
                signLayout.setVisibility(View.GONE);
                descView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) descView.getLayoutParams();
                layoutParams.leftMargin=DisplayUtils.dpToPx(35);
                layoutParams.rightMargin=DisplayUtils.dpToPx(35);
                descView.setLayoutParams(layoutParams);
                frameContainer.setBackgroundResource(R.drawable.ic_hb_fold);
                nameView.setTextColor(Color.parseColor("#AC5959"));
                actionView.setTextColor(Color.parseColor("#C98585"));
                descView.setText(response.responseStatus.errormessage+"");
                descView.setTextColor(Color.parseColor("#FF934446"));
            }else {
                // Code 90 leaves the dialog for the detail screen with the same extras the detail
                // link uses.
                Intent intent=new Intent(getContext(),HBDetailActivity.class);
                intent.putExtra("id",""+ hongbaoStatus.id);
                intent.putExtra("type", hongbaoStatus.type);
                getContext().startActivity(intent);
                dismiss();
            }
            LogUtils.d("getStaticDataRequest1","1"+ JSON.toJSONString(response));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
                /**
                 * Builds a sign request from the given status and observes the reply on the host
                 * activity's lifecycle. The views change only once the reply arrives.
                 */
                public void getHb(LYHHongbaoStatus hongbaoStatus) {
        LYHSignHongbaoRequest request = new LYHSignHongbaoRequest();
        request.hongbaoId = hongbaoStatus.id;
        request.type = hongbaoStatus.type;
        // Each request carries the head object taken from AppNavigator.
        request.head = AppNavigator.getHead();
        RetrofitClient.getApiService().signHongbaoResponse(request).observe((LifecycleOwner) hostActivity, (com.zalralio.h_doctor.rx.netWork.ApiResponse<LYHSignHongbaoResponse> response) -> {
            // A reply without a body leaves the dialog unchanged.
            if (response.body == null) {
                return;
            }
            // Success needs both a successful HTTP result and error code 0. A failed HTTP result
            // whose body code is not 90 falls through to the error branch.
            if (response.isSuccessful() && response.body.responseStatus.errorcode==0) {
                descView.setVisibility(View.GONE);
                signLayout.setVisibility(View.VISIBLE);
                try {
                    // Same formatting as the tap path, but in double. For example, 5 gives "0.05".
                    String str = new DecimalFormat("0.00").format(response.body.result.amount.doubleValue()/ 100.0);
                    String s = ".00".equals(str)?"0.00":str;
                    numView.setText(""+s);
                }catch (Exception e){
                    e.printStackTrace();
                }
                nameView.setTextColor(Color.parseColor("#AC5959"));
                actionView.setTextColor(Color.parseColor("#C98585"));
                frameContainer.setBackgroundResource(R.drawable.ic_hb_fold);
            }
            else if (response.body.responseStatus.errorcode !=90){
                signLayout.setVisibility(View.GONE);
                descView.setVisibility(View.VISIBLE);
                // The background is cleared before the fold image is set again.
                frameContainer.setBackground(null);
                frameContainer.setBackgroundResource(R.drawable.ic_hb_fold);
                nameView.setTextColor(Color.parseColor("#AC5959"));
                actionView.setTextColor(Color.parseColor("#C98585"));
                descView.setText(response.body.responseStatus.errormessage+"");
                descView.setTextColor(Color.parseColor("#FF934446"));
            }else {
                Intent intent=new Intent(getContext(),HBDetailActivity.class);
                // Reads the field, not the parameter. When called from onContainerClick, both
                // refer to the same object.
                intent.putExtra("id",""+ this.hongbaoStatus.id);
                intent.putExtra("type", this.hongbaoStatus.type);
                getContext().startActivity(intent);
                dismiss();
            }

        });
    }

    /**
     * Must be called after onCreate, since initData writes to views that are null before it.
     * Passing a null response makes the next tap send a request.
     */
    public void setResponse(LYHHongbaoStatus hongbaoStatus,LYHSignHongbaoResponse response) {
        this.hongbaoStatus = hongbaoStatus;
        this.response = response;
        initData();
    }
    public void initData() {
        if(hongbaoStatus==null){
            return;
        }
        // An empty or null URL is passed on as null. The corner radius 4 and the ic_logo_app
        // argument are the same in both calls.
        if(!StringUtils.isEmpty(hongbaoStatus.picurl)){
            GlideImageUtils.loadRoundCornerCenterCropPic(getContext(),hongbaoStatus.picurl,4,iconView,R.drawable.ic_logo_app,null);
        }else {
            GlideImageUtils.loadRoundCornerCenterCropPic(getContext(),null,4,iconView,R.drawable.ic_logo_app,null);
        }
        nameView.setText(hongbaoStatus.name);
        descView.setText(hongbaoStatus.desc);
    }
}
