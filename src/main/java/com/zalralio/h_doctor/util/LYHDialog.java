/*
 * Builds modal dialogs and a custom toast from fixed layouts, sizing their views as fractions of
 * the screen width. Each dialog method creates and shows an AlertDialog, swaps in its own layout,
 * fills in text and click listeners, and returns the dialog so the caller can dismiss it later.
 * One static toast is shared by showBottomToast and showProgressDialog, so a new message or a
 * progress dialog cancels any toast still on screen. Empty messages are replaced with default
 * text.
 */
package com.zalralio.h_doctor.util;

import app.util.DisplayUtils;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;

public  class LYHDialog {

    /**
     * Holds the most recent toast so the next call can cancel it; it stays null until the first
     * toast.
     */
    private static Toast toast;

    /**
     * 提示框
     */ 
    public static AlertDialog showInformDialog( Context context, String msg )
	{
		// A null or empty message falls back to a generic network-error text.
		if( TextUtils.isEmpty(msg))
        {
            msg = "网络出错，请稍后再试";
        }
		final AlertDialog dialog = new AlertDialog.Builder( context ).create();
		// show() comes before setContentView, so the custom layout replaces the content the dialog
		// set up on show, and the findViewById calls below find its views.
		dialog.show();
    	Window window = dialog.getWindow(); 
    	window.setContentView(R.layout.dialog_alert);
    	int rootWidth = DisplayUtils.getScreenWidth(context);
    	TextView btnRight = (TextView)window.findViewById(R.id.btnRight);
    	TextView contentView = (TextView)window.findViewById(R.id.contentView);
    	LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams)contentView.getLayoutParams();
		// Sizes scale with screen width. On a 1080 px screen the text area is 297 px high and at
		// most 864 px wide, and the button is 108 by 864 px; the casts truncate any fraction.
		Params.height = (int)(rootWidth * 0.275);
    	contentView.setLayoutParams(Params);
    	contentView.setMaxWidth((int)(rootWidth * 0.8));
    	LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams)btnRight.getLayoutParams();
		contentParams.height = (int)(rootWidth * 0.1);
		contentParams.width = (int)(rootWidth * 0.8);
		btnRight.setLayoutParams(contentParams);
    	
    	contentView.setText(msg);
    	btnRight.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The button only closes the dialog; no caller callback runs.
				dialog.cancel();				
			}
		} );
		return dialog;
	}
    
    /**
     * 提示框
     */ 
    public static void showBottomToast(String msg)
	{
		if( TextUtils.isEmpty(msg))
        {
            msg = "网络出错，请稍后再试";
        }
		// Cancelling the previous toast stops messages from queuing behind one another.
		if(toast != null)
        {
            toast.cancel();
        }
        //设置埋点
        FunctionUtil.setBuriedData(HDoctorApplication.getInstance(),
                1,
                1,
                "Toast",
                1,
                "PickerToast");
		// The application context is used throughout, so this method needs no Activity.
		toast = new Toast( HDoctorApplication.getInstance() );
		View layout = LayoutInflater.from( HDoctorApplication.getInstance()).inflate(R.layout.toast, null);
		TextView valueTV = (TextView)layout.findViewById(R.id.message);
		// Text wraps at 70% of the screen width, for example 756 px on a 1080 px screen.
		valueTV.setMaxWidth((int)(DisplayUtils.getScreenWidth(HDoctorApplication.getInstance()) * 0.7));
		valueTV.setText(msg);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
     
   /**
     * 确认框
     */    
    public static AlertDialog showCustomConfirmDialog( Context context, final View.OnClickListener clickOK,final View.OnClickListener clickCancel,String msg,
    		String contentRight ,String contentLeft,boolean bCancelable, int gravity)
	{
		if( TextUtils.isEmpty(msg) )
		{
			msg = "网络出错，请稍后再试";
		}
		AlertDialog dialog = new AlertDialog.Builder( context ).create();
		// bCancelable controls whether the back key or a touch outside closes the dialog.
		dialog.setCancelable( bCancelable);
		dialog.show();
    	Window window = dialog.getWindow();
    	window.setContentView( R.layout.dialog_confirm );
    	int rootWidth = DisplayUtils.getScreenWidth( context );
    	LinearLayout btnView = (LinearLayout) window.findViewById( R.id.btnView);
    	TextView contentView = (TextView) window.findViewById( R.id.contentView );
    	LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams)contentView.getLayoutParams();
		Params.height = (int)(rootWidth * 0.275);
		contentView.setLayoutParams(Params);
		contentView.setMaxWidth((int)(rootWidth * 0.8));

    	LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams)btnView.getLayoutParams();
		contentParams.height = (int)(rootWidth * 0.1);
		contentParams.width = (int)(rootWidth * 0.8);
		btnView.setLayoutParams(contentParams);

    	contentView.setText(msg);
		// A negative gravity keeps the layout's own gravity for the message.
		if(gravity >= 0){
			contentView.setGravity(gravity);
		}
    	TextView btnTrue = (TextView)window.findViewById( R.id.btn_right );
    	TextView btnFalse = (TextView)window.findViewById( R.id.btn_left );
		// Labels and listeners cross sides: btn_left shows contentRight and runs clickOK, while
		// btn_right shows contentLeft and runs clickCancel. Neither listener closes the dialog by
		// itself, so callers must dismiss the returned dialog.
		btnFalse.setText(contentRight);
		btnTrue.setText(contentLeft);
		btnTrue.setOnClickListener( clickCancel );
		btnFalse.setOnClickListener( clickOK );
		return dialog;
	}
    
    
    /**
     * 确认框
     */    
    public static AlertDialog showAlertDialog( Context context, final View.OnClickListener ok,String msg ,int gravity )
	{
		if( StringUtils.isEmpty(msg) )
		{
			msg = "网络出错，请稍后再试";
		}
		
		AlertDialog dialog = new AlertDialog.Builder( context ).create();
		// The dialog cannot be cancelled, so only the ok listener can close it, by calling dismiss
		// on the returned dialog.
		dialog.setCancelable( false );
		dialog.show();
    	Window window = dialog.getWindow(); 
    	window.setContentView(R.layout.dialog_alert);
    	int rootWidth = DisplayUtils.getScreenWidth(context);
    	TextView btnRight = (TextView)window.findViewById(R.id.btnRight);
    	TextView contentView = (TextView)window.findViewById(R.id.contentView);
    	LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams)contentView.getLayoutParams();
		Params.height = (int)(rootWidth * 0.275);
    	contentView.setLayoutParams(Params);
		contentView.setMaxWidth((int)(rootWidth * 0.8));
		if(gravity >= 0){
			contentView.setGravity(gravity);
		}
    	LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams)btnRight.getLayoutParams();
		contentParams.height = (int)(rootWidth * 0.1);
		contentParams.width = (int)(rootWidth * 0.8);
		btnRight.setLayoutParams(contentParams);
    	
    	contentView.setText(msg);
    	btnRight.setOnClickListener( ok );
		return dialog;
	}
	
    
    /**
     * 等待框
     */
    public static AlertDialog showProgressDialog( Context context, String msg ,boolean bCancelable)
	{
		if(StringUtils.isEmpty(msg))
        {
            msg = "正在加载...";
        }
        // Any visible toast is cancelled so it does not sit over the progress dialog.
        if(toast != null)
        {
            toast.cancel();
        }
        //设置埋点
        FunctionUtil.setBuriedData(context,
                1,
                1,
                "等待dialog",
                5,
                "PickerProgress");
        // Uses the integration_dialog style. Unlike the other methods, the content is set on the
        // dialog rather than its window, and views are looked up through the dialog.
        AlertDialog dialog = new AlertDialog.Builder( context,  R.style.integration_dialog).create();
		dialog.setCancelable(bCancelable);
		dialog.show();
    	dialog.setContentView( R.layout.dialog_progress );
    	DisplayUtils.getScreenWidth( context );
    	TextView contentView = (TextView)dialog.findViewById( R.id.contentView );
		LinearLayout bg_view = (LinearLayout) dialog.findViewById(R.id.dialog_view);
    	FrameLayout.LayoutParams Params = (FrameLayout.LayoutParams)bg_view.getLayoutParams();
    	contentView.setText(msg);
		return dialog;
	}
}
