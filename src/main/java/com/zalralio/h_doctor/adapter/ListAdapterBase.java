package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Adapter contract over an untyped items list. Subclasses map positions to items, URLs and views.
 * getView takes no parent view.
 */
public abstract class ListAdapterBase {
	protected Context context;
	protected List items;

	public ListAdapterBase(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Returns the number of data items.
	 */
	public abstract int getCount();
	/**
	 * Gets the url for the current item.
	 */
	public abstract String getUrl(int position);
	/**
	 * Gets the view for the current item.
	 */
	public abstract View getView(int position, View convertView);
	/**
	 * Gets the data item associated with the specified position in the data set.
	 */
	public abstract Object getItem(int position);
	/**
	 * Gets the row id associated with the specified position in the list.
	 */
	public abstract long getItemId(int position);
}
