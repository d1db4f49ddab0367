/*
 * Static helpers that show Android toasts. Plain-text toasts are made with Toast.makeText on the
 * application context, and the text overloads funnel into show(Context, CharSequence, int), which
 * drops any exception. The custom-layout builders inflate a toast_growth or toast_hb view and
 * return the Toast unshown, while toastGrowth and toastHb build and show in one call.
 * showKuickToast keeps one static Toast and reuses it.
 */
package com.zalralio.h_doctor.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import net.milazo.app.R;

public class ToastUtils2 {

	/**
	 * Throws so the class cannot be instantiated, not even through reflection.
	 */
	private ToastUtils2() {
		throw new AssertionError();
	}

	public static void show(Context context, int resId) {
		show(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
	}

	/**
	 * Returns the toast unshown, so the caller must call show(). The layout and placement match
	 * showAmount and showGrowth, with addedValue placed in tv_count.
	 */
	public static Toast showAddedScore(Context context, CharSequence text, CharSequence addedValue){
		Toast toast = new Toast(context.getApplicationContext());
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so layout_ attributes on the layout's root view are not
		// applied.
		View toastView = inflater.inflate(R.layout.toast_growth, null);
		toast.setView(toastView);
		TextView tv_msg = (TextView) toastView.findViewById(R.id.tv_msg);
		TextView tv_count = (TextView) toastView.findViewById(R.id.tv_count);
		tv_msg.setText(text);
		tv_count.setText(addedValue);
		// With zero offsets the toast is centred on screen.
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		return toast;
	}

	public static Toast showAmount(Context context, CharSequence text, CharSequence amountText){
		Toast toast = new Toast(context.getApplicationContext());
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = inflater.inflate(R.layout.toast_growth, null);
		toast.setView(toastView);
		TextView tv_msg = (TextView) toastView.findViewById(R.id.tv_msg);
		TextView tv_count = (TextView) toastView.findViewById(R.id.tv_count);
		tv_msg.setText(text);
		tv_count.setText(amountText);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		return toast;
	}

	/**
	 * An int third argument picks this overload over the varargs format ones, because Java prefers
	 * a non-varargs match. So show(ctx, id, Toast.LENGTH_LONG) sets the duration.
	 */
	public static void show(Context context, int resId, int duration) {
		show(context, context.getResources().getText(resId), duration);
	}

	public static void show(Context context, CharSequence text) {
        context = context.getApplicationContext();
	    show(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * Created on first use from the application context and then kept, so rapid calls update one
	 * toast instead of queueing several.
	 */
	private static Toast sharedToast;

	public static void showKuickToast(Context context, String text) {
		if (sharedToast == null) {
			context = context.getApplicationContext();
			sharedToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			sharedToast.setText(text);
			// The duration is reset to short on each reuse.
			sharedToast.setDuration(Toast.LENGTH_SHORT);
		}
		sharedToast.show();
	}

	public static void show(Context context, CharSequence text, int duration) {
		// Every exception from making or showing the toast is caught and ignored, so callers never
		// see a failure.
		try {
            Toast.makeText(context.getApplicationContext(), text, duration).show();
        } catch (Exception e) {
            e.toString();
        }
    }

	public static void showGravity(final Context context, final CharSequence text, final int gravity) {
		Context appContext = context.getApplicationContext();
		// Uses LENGTH_LONG, unlike the short default of the plain text overloads.
		show(appContext, text, gravity, Toast.LENGTH_LONG);
	}

	public static void show(Context context, CharSequence text, int gravity, int duration) {
		try {
			Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
			// A gravity of 0 keeps the system's default toast position.
			if (gravity != 0) {
				toast.setGravity(gravity, 0, 0);
			}
			toast.show();
		} catch (Exception e) {
			e.toString();
		}
	}

	public static void show(Context context, int resId, Object... args) {
		// String.format runs before the guarded show call, so a format error such as a missing or
		// mistyped argument is thrown to the caller.
		show(context, String.format(context.getResources().getString(resId), args), Toast.LENGTH_SHORT);
	}

	public static void show(Context context, String format, Object... args) {
		// A single int after a String binds to show(Context, CharSequence, int), not to this
		// overload: show(ctx, "%d left", 5) shows "%d left" with 5 as its duration.
		show(context, String.format(format, args), Toast.LENGTH_SHORT);
	}

	public static void show(Context context, int resId, int duration, Object... args) {
		show(context, String.format(context.getResources().getString(resId), args), duration);
	}

	public static void show(Context context, String format, int duration, Object... args) {
		show(context, String.format(format, args), duration);
	}


	public static Toast showGrowth(Context context, CharSequence text, int amount){
		Toast toast = new Toast(context.getApplicationContext());
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = inflater.inflate(R.layout.toast_growth, null);
		toast.setView(toastView);
		TextView tv_msg = (TextView) toastView.findViewById(R.id.tv_msg);
		TextView tv_count = (TextView) toastView.findViewById(R.id.tv_count);
		tv_msg.setText(text);
		// The count is a fixed prefix followed by the amount, so an amount of 5 ends in "+5".
		tv_count.setText("成长值 +"+amount);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		return toast;
	}

	/**
	 * Builds a toast like showGrowth does, but with toast_hb and imageId set on im_icon, and
	 * returns it unshown.
	 */
	public static  Toast showHb(Context context, CharSequence text, @DrawableRes int imageId){
		Toast toast = new Toast(context.getApplicationContext());
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View toastView = inflater.inflate(R.layout.toast_hb, null);
		toast.setView(toastView);
		ImageView im_icon = (ImageView) toastView.findViewById(R.id.im_icon);
		TextView tv_msg = (TextView) toastView.findViewById(R.id.tv_msg);
		im_icon.setImageResource(imageId);
		tv_msg.setText(text);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		return toast;
	}

	public static void toastGrowth(Context context, CharSequence text, int amount){
		Toast toast = showGrowth(context, text, amount);
		toast.show();
	}

	public static void toastHb(Context context, CharSequence text, @DrawableRes int imageId){
		Toast toast = showHb(context, text, imageId);
		toast.show();
	}


}
