/*
 * Supplies square picture thumbnails for a grid whose parent must be a WrapHeightGridView. getView
 * sizes each cell from the grid's width, horizontal spacing, column count and side padding, then
 * loads the picture's url with Glide. Tapping a thumbnail opens PictureActivity with the url of
 * every picture in the list. The delete control is hidden in every cell, and its click would be
 * passed to the DeletePic listener set through setDeletePic. The list is held by reference, so
 * changes made by the caller appear on the next redraw.
 */
package com.zalralio.h_doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHCommonPic;
import com.zalralio.h_doctor.ui.PictureActivity;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.WrapHeightGridView;

import java.util.ArrayList;
import java.util.List;

public class CasePicsAdapter extends BaseAdapter {
	/**
	 * Read by getCount, getItem, image loading and the click handler; the handler walks it at tap
	 * time, not at bind time.
	 */
	public List<LYHCommonPic> pics;
	private Context context;
	private DeletePic deletePicListener;

	public CasePicsAdapter(Context context, List<LYHCommonPic> datas) {
		this.context = context;
		this.pics = datas;
	}

	public void setDeletePic(DeletePic delete) {
		// The listener receives the cell position; getView keeps the delete button hidden, so it
		// is only reached if that visibility changes.
		deletePicListener = delete;
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View conventView, ViewGroup parent) {
		PicGridHolder holder;
		if (conventView == null) {
			conventView = View.inflate(context, R.layout.item_grid_image, null);
			holder = new PicGridHolder(conventView);
			conventView.setTag(holder);
		} else {
			holder = (PicGridHolder) conventView.getTag();
		}

		int gridWidth;
		int horizontalSpacing;
		int numColumns;
		// The cast sits outside the try blocks, so a parent of any other type throws
		// ClassCastException here.
		WrapHeightGridView myGrid = (WrapHeightGridView) parent;

		try {
			horizontalSpacing = myGrid.getHorizontalSpacing();
		} catch (Exception e) {
			horizontalSpacing = DisplayUtils.dpToPx(4);
			e.printStackTrace();
		}
		try {
			numColumns = myGrid.getNumColumns();
		} catch (Exception e) {
			numColumns = 3;
			e.printStackTrace();
		}
		try {
			// Example: a 720px grid with 8px spacing, 3 columns and 10px padding on each side
			// gives 720 - 16 - 20 = 684px of usable width.
			gridWidth = myGrid.getWidth() - (numColumns - 1) * horizontalSpacing
					- myGrid.getPaddingLeft() - myGrid.getPaddingRight();
		} catch (Exception e) {
			// The fallback assumes a 272dp wide grid with 2dp of padding on each side.
			gridWidth = DisplayUtils.dpToPx(272)
					- horizontalSpacing * (numColumns - 1)
					- DisplayUtils.dpToPx(2) - DisplayUtils.dpToPx(2);
			e.printStackTrace();
		}
		// Integer division drops the remainder: 684 / 3 = 228px, and 685 / 3 is also 228px.
		int itemWidth = gridWidth / numColumns;

		holder.deleteButton.setVisibility(View.GONE);
		// The same value is used for width and height, so every thumbnail is square.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				itemWidth, itemWidth);
		holder.picImage.setLayoutParams(layoutParams);

		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deletePicListener.delete(position);
			}
		});
		holder.picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is sent, not only the tapped picture, and the tapped position is
                // not passed along.
                ArrayList<String> pictureUrls = new ArrayList<>();
                for (LYHCommonPic pic : pics) {
                	pictureUrls.add(pic.url);
                }
                Intent intent = new Intent(context, PictureActivity.class);
                intent.putExtra("urlList", pictureUrls);
                LogUtils.d("urlList", JSON.toJSONString(pictureUrls));
                context.startActivity(intent);
            }
        });

		// The application context is handed to Glide rather than the adapter's context.
		Glide.with(context.getApplicationContext())
				.load(pics.get(position).url).into(holder.picImage);

		holder.deleteButton.setVisibility(View.GONE);

		return conventView;
	}

	/**
	 * Created once per inflated cell and stored as the view's tag, so recycled cells skip the view
	 * lookups.
	 */
	class PicGridHolder {
		public ImageView picImage;
		public ImageView deleteButton;
		public View rootView;

		public PicGridHolder(View view) {
			this.rootView = view;
			picImage = (ImageView) rootView.findViewById(R.id.iv_image);
			deleteButton = (ImageView) rootView
					.findViewById(R.id.iv_delete_image);
			deleteButton.setVisibility(View.GONE);
		}
	}

	public interface DeletePic {
		public void delete(int position);
	}

}
