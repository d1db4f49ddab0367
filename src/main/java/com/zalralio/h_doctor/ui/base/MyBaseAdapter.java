/*
 * Abstract BaseAdapter that keeps the context and its LayoutInflater for subclasses and caches
 * child views per row; getItem returns null and getItemId returns 0 unless overridden.
 */
package com.zalralio.h_doctor.ui.base;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

public abstract class MyBaseAdapter extends BaseAdapter {

	protected Context context;
	protected LayoutInflater inflater;

	public MyBaseAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	protected <T extends View> T findViewInView(View v, int vid) {
		return (T) v.findViewById(vid);
	}
	public <T extends View> T getViewFromHolder(View v,int vid){
		// The row view's tag holds a SparseArray mapping view ID to child, so the tag must hold
		// nothing else or this cast fails.
		SparseArray<View> views= (SparseArray<View>) v.getTag();
		if (views==null) {
			views=new SparseArray<View>();
			v.setTag(views);
		}
		View view=views.get(vid);
		if (view==null) {
			// Each ID is looked up once; a null result is stored too, so that ID is searched again
			// on the next call.
			view=v.findViewById(vid);
			views.put(vid, view);
		}
		return (T) view;
	}

	public void startActivity(Intent intent) {
		context.startActivity(intent);
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
}
