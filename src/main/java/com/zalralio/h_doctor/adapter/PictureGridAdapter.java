/*
 * Backs a grid for attaching up to six pictures: cell 0 is always an add button, and cells 1 to n
 * show the pictures in the caller's list. The add button opens the Matisse picker through the
 * hosting Activity, and the picked images come back under request code 17. A picture cell opens
 * PictureActivity, and the delete badge passes the cell position to the host. The context must be
 * an Activity that implements DeleteListener, and the grid parent must be a WrapHeightGridView,
 * since both are cast directly.
 */
package com.zalralio.h_doctor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalralio.h_doctor.matisse.GifSizeFilter;
import com.zalralio.h_doctor.matisse.Matisse;
import com.zalralio.h_doctor.matisse.MimeType;
import com.zalralio.h_doctor.matisse.engine.impl.GlideImageEngine;
import com.zalralio.h_doctor.models.LYHProgressNotePicItem;
import com.zalralio.h_doctor.ui.PictureActivity;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.WrapHeightGridView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class PictureGridAdapter extends BaseAdapter {

    /**
     * Request code passed to Matisse.forResult; the hosting Activity must check for 17 when
     * reading the picked images.
     */
    private static final int REQUEST_CODE = 17;
    /**
     * Held by reference; the host changes this list, for example after picking or deleting, and
     * then refreshes the adapter.
     */
    public List<LYHProgressNotePicItem> pictures;
    private Context context;
    private DeleteListener deleteCallback;

    public interface DeleteListener {
        /**
         * Receives the grid position, which is one more than the picture's index in the list
         * because cell 0 is the add button.
         */
        void delete(int position);

    }

    public PictureGridAdapter(Context context, List<LYHProgressNotePicItem> mPictures) {
        this.context = context;
        pictures = mPictures;
        // Throws ClassCastException at construction if the context does not implement
        // DeleteListener.
        deleteCallback = (DeleteListener) context;
    }

    @Override
    public int getCount() {
        // The extra cell is the add button, so an empty list still shows one cell.
        return pictures.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 maps to the add-button drawable resource; later positions shift down by one
        // into the picture list.
        if (position == 0) {
            return R.drawable.ic_choice_picture;
        }
        return pictures.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PictureItemHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_grid_image, null);
            holder = new PictureItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PictureItemHolder) convertView.getTag();
        }
        // The parent's spacing, column count and width feed the square cell size below, and each
        // read has its own fallback if it throws.
        final WrapHeightGridView gridView = (WrapHeightGridView) parent;

        int horizontalSpacing;
        try {
            horizontalSpacing = gridView.getHorizontalSpacing();
        } catch (Exception e) {
            horizontalSpacing = DisplayUtils.dpToPx(4);
            e.printStackTrace();
        }

        int columns;
        try {
            columns = gridView.getNumColumns();
        } catch (Exception e) {
            columns = 3;
            e.printStackTrace();
        }
        int itemWidth;
        try {
            // Cell side = (grid width − gaps between columns − left and right padding) / columns.
            // For a 900 px grid with 3 columns, 12 px spacing and 6 px padding on each side: (900
            // − 24 − 12) / 3 = 288 px.
            itemWidth = (gridView.getWidth() - (columns - 1) * horizontalSpacing
                    - gridView.getPaddingLeft() - gridView.getPaddingRight()) / columns;
        } catch (Exception e) {
            // The fallback assumes a 272 dp wide grid with 2 dp of padding on each side.
            itemWidth = (DisplayUtils.dpToPx(272) - (columns - 1) * horizontalSpacing
                    - DisplayUtils.dpToPx(2) - DisplayUtils.dpToPx(2)) / columns;
            e.printStackTrace();
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemWidth);//控制ImageView的宽高
        holder.imageView.setLayoutParams(params);

        // Listeners are attached again on every getView because recycled views are rebound to new
        // positions; each listener captures the position of this call.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                deleteCallback.delete(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (position == 0) {
                    // Six is the cap, and the picker is limited to the remaining slots, so with 4
                    // pictures at most 2 more can be chosen.
                    if (pictures.size() >= 6) {
                        ToastUtils2.show(context, "图片数量已达到上限");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Matisse.from((Activity) context)
                            .choose(MimeType.ofImage(), false)
                            .theme(R.style.Matisse_Zhihu)
                            .countable(true)
                            .capture(false)
                            .addFilter(new GifSizeFilter(320, 320, 5242880))
                            .maxSelectable(6 - pictures.size())
                            .originalEnable(false)
                            .maxOriginalSize(10)
                            .imageEngine(new GlideImageEngine())
                            .showSingleMediaType(true)
                            .forResult(REQUEST_CODE);
                } else {
                    Intent intent = new Intent(context, PictureActivity.class);
                    // Picture cells are offset by one, so position - 1 indexes the list. The url
                    // extra is joined with "" so a null url is sent as the text "null".
                    intent.putExtra("thumbnail", pictures.get(position - 1).preUrl);
                    intent.putExtra("url", pictures.get(position - 1).url + "");
                    context.startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The add button never shows a delete badge. Visibility is set in both branches because
        // views are recycled.
        if (position == 0) {
            holder.deleteView.setVisibility(View.GONE);
            GlideImageUtils.loadPicResFitCenter(context, R.drawable.ic_choice_picture, holder.imageView);
        } else {
            GlideImageUtils.loadPicUrlCenterCrop(context, pictures.get(position - 1).preUrl, holder.imageView);
            holder.deleteView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class PictureItemHolder {
        public View itemView;

        public ImageView imageView;
        public ImageView deleteView;

        public PictureItemHolder(View itemView) {
            this.itemView = itemView;

            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete_image);
        }
    }

}
