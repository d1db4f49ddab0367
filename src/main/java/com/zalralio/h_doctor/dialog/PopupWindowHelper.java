/*
 * Creates a PopupWindow from a caller's layout at the fixed width and height given to the
 * constructor and shows it at the bottom of a parent view. menu_press does nothing while the
 * window is visible. Otherwise it either opens a new window or, if the showing flag is still set,
 * only resets it.
 */
package com.zalralio.h_doctor.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowHelper {

    private PopupWindow popupWindow ;
	private boolean showing;
	private Context context;
	private int height;
	private int width;
	public PopupWindowHelper(Context context,int width,int height) {
		this.context = context;
		this.height = height;
		this.width = width;
	}
	/**
	 * Needs a window created by menu_press first, since popupWindow starts as null.
	 */
	public void dismissMewins(Context context){
		popupWindow.dismiss();
	    showing=false;
	}
	public boolean isWindowShow(){
		return popupWindow !=null && popupWindow.isShowing();
	}
	public void menu_press(View parent, View mLayout) {
		if (isWindowShow()) {
			return;
		}
		// Reached only when no window is visible. After a back-key dismissal, showing is still
		// true, so this call only resets it through dismissMewins, and the next call opens a new
		// window.
		if(!showing){
			popupWindow   = new PopupWindow(mLayout, width, height);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(false);
			//点back键使其消失 
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.update();
			popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			showing = true;
		}else{
			dismissMewins(context);
		} 
	} 
}
