/*
 * Dialog offering two choices: a tap on either passes a fixed string to the listener and closes
 * the dialog. Views are found and wired in onCreate after the layout is inflated. The listener is
 * set through setPickerSelectListener, and without one a tap neither reports nor dismisses.
 */
package com.zalralio.h_doctor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

public class SexDialog extends Dialog implements View.OnClickListener {


  public SexDialog(Context context) {
    super(context);
  }

  private OnSexSelectListener selectListener;
  private TextView manButton;
  private TextView womenButton;


  private void initExtras() {


  }

  private void bindClickListeners() {
    manButton.setOnClickListener(this);
    womenButton.setOnClickListener(this);
  }

  private void findViews() {
    manButton = findViewById(R.id.tv_man);
    womenButton = findViewById(R.id.tv_women);
  }



  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Both the callback and dismiss sit behind the null check, so with no listener the dialog
    // stays open.
    switch (v.getId()) {
      case R.id.tv_man:
        if(selectListener!=null){
          selectListener.handleSelect("男");
          dismiss();
        }
        break;
      case R.id.tv_women:
        if(selectListener!=null){
          selectListener.handleSelect("女");
          dismiss();
        }
        break;
      default:break;
    }
    // Analytics click tracking runs after every click, whichever view it came from.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before findViews, or findViewById would find neither view.
    setContentView(R.layout.sex_dialog);
    findViews();
    bindClickListeners();
    initExtras();
  }

  public interface OnSexSelectListener{
    void handleSelect(String sex);
  }

  public void setPickerSelectListener(OnSexSelectListener selectListener) {
    this.selectListener = selectListener;
  }
}
