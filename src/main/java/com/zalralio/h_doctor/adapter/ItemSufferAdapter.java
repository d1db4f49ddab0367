/*
 * Feeds LYHCommentInfo items into rows inflated from item_suffer. Each new row gets a holder,
 * tagged on the row, that caches the avatar, name, info, note and add views so recycled rows skip
 * the lookups. Each getView call then hands the item at that position to the holder's bind.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHCommentInfo;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ItemSufferAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Empty by default. The two-argument constructor uses the caller's list by reference.
	 */
	private List<LYHCommentInfo> items = new ArrayList<LYHCommentInfo>();

	/**
	 * Leaves items empty, so getCount reports zero.
	 */
	public ItemSufferAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public ItemSufferAdapter(Context context, List<LYHCommentInfo> items) {
		super();
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public LYHCommentInfo getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		final LYHCommentInfo item = getItem(position);
		SufferViewHolder holder = null;
		// All five views are looked up once, when the row is first inflated; later calls reuse
		// them through the tag.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.item_suffer, null);
			holder = new SufferViewHolder();
			holder.avatarView = (ImageView) contentView.findViewById(R.id.im_suffer);
			holder.nameView = (TextView) contentView.findViewById(R.id.tv_name);
			holder.infoView = (TextView) contentView.findViewById(R.id.tv_info);
			holder.noteView = (TextView) contentView.findViewById(R.id.tv_note);
			holder.addView = (TextView) contentView.findViewById(R.id.tv_add);
			contentView.setTag(holder);
		} else {
			holder = (SufferViewHolder) contentView.getTag();
		}

		holder.bind(item);
		return contentView;
	}

	protected class SufferViewHolder {
		private ImageView avatarView;
		private TextView nameView;
		private TextView infoView;
		private TextView noteView;
		private TextView addView;
		private void bind(LYHCommentInfo item) {

		}
	}
}
