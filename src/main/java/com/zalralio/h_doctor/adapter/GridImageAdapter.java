/*
 * Backs a grid of up to three picked images with a fixed add tile at position 0, so getCount is
 * the picture count plus one and grid position p shows pictures[p - 1]. getView sizes every tile
 * as a square filling one column, wires the add tile to a permission check and the image picker,
 * and wires the other tiles to open PictureActivity and to report deletes through the
 * OnDeleteListener. The pictures list is public and read on every call, so whoever changes it must
 * refresh the grid themselves.
 */
package com.zalralio.h_doctor.adapter;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalralio.h_doctor.matisse.GifSizeFilter;
import com.zalralio.h_doctor.matisse.Matisse;
import com.zalralio.h_doctor.matisse.MimeType;
import com.zalralio.h_doctor.ui.PictureActivity;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.WrapHeightGridView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import com.zalralio.h_doctor.matisse.engine.impl.GlideImageEngine;
import net.milazo.app.R;

public class GridImageAdapter extends BaseAdapter {

    private Context context;
    public List<Uri> pictures;
    /**
     * Request code the picker is started with in chooseImage.
     */
    private static final int REQUEST_CODE_CHOOSE = 17;
    private GridImageAdapter.OnDeleteListener deleteListener;

    /**
     * Called with the grid position of the tapped delete icon, which is one more than the
     * picture's index in pictures.
     */
    public interface OnDeleteListener{
        void delete(int position);
    }

    public GridImageAdapter(Context context, List<Uri> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // The extra slot is the add tile; e.g. two pictures give a count of 3.
        return pictures.size()+1;
    }

    @Override
    public Object getItem(int position) {
        if (position == 0){
            // Position 0 returns the drawable resource id of the add tile, not a Uri, so callers
            // must check the position before casting.
            return R.drawable.ic_choice_picture;
        }
        return pictures.get(position-1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_grid_image, null);
            holder = new ImageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        // Tile size is derived from the grid's own measurements, with fixed values used only if
        // reading them throws.
        WrapHeightGridView gridView = (WrapHeightGridView) parent;
        int horizontalSpacing;
        try {
            horizontalSpacing = gridView.getHorizontalSpacing();
        }catch (Exception e){
            horizontalSpacing = DisplayUtils.dpToPx(4);
            e.printStackTrace();
        }
        int columnNums;
        try {
            columnNums = gridView.getNumColumns();
        }catch (Exception e){
            columnNums = 3;
            e.printStackTrace();
        }
        int imageSize;
        try {
            // Width left after inter-column spacing and horizontal padding, split across columns:
            // width 300, 3 columns, spacing 6, padding 3 and 3 gives (300 - 12 - 6) / 3 = 94.
            imageSize = (gridView.getWidth() - (columnNums-1)*horizontalSpacing - gridView.getPaddingLeft() - gridView.getPaddingRight())/columnNums;
        }catch (Exception e){
            // Fallback assumes a 272dp wide grid with 2dp padding on each side.
            imageSize = (DisplayUtils.dpToPx(272)-(columnNums-1)*horizontalSpacing
                    -DisplayUtils.dpToPx(2)-DisplayUtils.dpToPx(2))/columnNums;
            e.printStackTrace();
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize,imageSize);
        holder.imageView.setLayoutParams(layoutParams);
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                deleteListener.delete(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(position == 0){
                    // At most three pictures are allowed; once there are three, the add tile only
                    // shows a toast.
                    if (pictures.size() >= 3) {
                        ToastUtils2.show(context, "图片数量已达到上限");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    PermissionUtils2.checkPermission((Activity) context, null, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 0, ()->
                        // 动态申请SDCard权限,选择照片
                        chooseImage()
                    );
                }else {
                    // A picture tile opens PictureActivity with the Uri as "thumbnail" and its
                    // string form as "url".
                    Intent intent = new Intent(context, PictureActivity.class);
                    intent.putExtra("thumbnail",pictures.get(position - 1));
                    intent.putExtra("url",""+String .valueOf(pictures.get(position - 1)));
                    context.startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
            // Lets the user pick only as many images as are left: with one picture already chosen,
            // maxSelectable is 3 - 1 = 2.
            private void chooseImage(){
                Matisse.from((Activity) context)
                        .choose(MimeType.ofImage(), false) // 选择mime的类型
                        .theme(R.style.Matisse_Zhihu)
                        .countable(true)
                        .capture(false)
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        .maxSelectable(3 - pictures.size())
                        .originalEnable(false)
                        .maxOriginalSize(10)
                        .imageEngine(new GlideImageEngine())
                        .showSingleMediaType(true)
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        });

        // Visibility and image are set on every call because convertView may be a recycled tile
        // from another position.
        if (position == 0){
            holder.deleteView.setVisibility(View.GONE);
            GlideImageUtils.loadPicResFitCenter(context, R.drawable.ic_choice_picture,holder.imageView);
        }else {
            GlideImageUtils.loadPicUrlCenterCrop(context, ""+String.valueOf(pictures.get(position - 1)), holder.imageView);
            holder.deleteView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
    public void setDeletePic(GridImageAdapter.OnDeleteListener listener) {
        this.deleteListener = listener;
    }
    /**
     * Caches the two image views of a tile so recycled views skip findViewById.
     */
    class ImageHolder {
        public View itemView;
        public ImageView imageView;
        public ImageView deleteView;

        public ImageHolder(View itemView) {
            this.itemView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete_image);
        }
    }
}
