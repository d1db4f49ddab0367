/*
 * Wraps a PopupWindow that shows the article report layout. initPopupMenu must run first: it
 * inflates the content, builds a focusable window that closes on outside touches, and records the
 * screen width. showPopupMenu then places the window centered across the screen below the anchor.
 * getItemById exposes the inflated views so callers can attach listeners, and closePopupMenu does
 * nothing before initialization.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import net.milazo.app.R;

public class ArticleReportPopMenu {
	private Context context;
	private PopupWindow popupWindow;
	private View contentView;
	private DisplayMetrics displayMetrics;
	private int screenWidth;

	public ArticleReportPopMenu(Context context) {
		super();
		this.context = context;
	}

	public void closePopupMenu() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * contentView is null until initPopupMenu has run.
	 */
	public View getItemById(int id) {
		return contentView.findViewById(id);
	}

	@SuppressWarnings("deprecation")
	public void initPopupMenu() {
		contentView=LayoutInflater.from(context).inflate(R.layout.layout_article_report_popmenu, null);
		displayMetrics = new DisplayMetrics();
		popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, true);
		// 0x000000 has alpha 0, so the background is fully transparent.
		ColorDrawable cd = new ColorDrawable(0x000000);
		popupWindow.setBackgroundDrawable(cd);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display defaultDisplay = windowManager.getDefaultDisplay();
		// Screen width in pixels, read once here and reused by showPopupMenu for centering.
		screenWidth = defaultDisplay.getWidth();
	}

	public void showPopupMenu(View parent) {
		DisplayMetrics dm = new DisplayMetrics(); 
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		
		// The x offset is measured from the anchor's left edge. For example, screen 1080,
		// content 400 and anchor x 100 give (1080 - 400) / 2 - 100 = 240 px. The y offset lifts
		// the popup by half the anchor's height.
		contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		popupWindow.showAsDropDown(parent, (screenWidth - contentView.getMeasuredWidth())/2 - location[0], -parent.getHeight() / 2);
	}
}
