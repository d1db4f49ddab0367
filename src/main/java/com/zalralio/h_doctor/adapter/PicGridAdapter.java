/*
 * Supplies images for a grid of progress-note pictures, one per LYHProgressNotePicItem, loading
 * each item's preUrl with Glide. A null item list counts as zero entries and makes getItem, and
 * through it getUrl, return null.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHProgressNotePicItem;

import java.util.List;

class PicGridAdapter extends ListAdapterBase {

    public PicGridAdapter(Context context, List<LYHProgressNotePicItem> items) {
        super(context, items);
    }

    @Override
    public int getCount() {
        // Reads the inherited items field into a local before the null check.
        List<LYHProgressNotePicItem> items = this.items;
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public LYHProgressNotePicItem getItem(int position) {
        List<LYHProgressNotePicItem> items = this.items;
        return (items == null ? null : items.get(position));
    }

    //    获取每一项的图片URL
    @Override
    public String getUrl(int position) {
        // A null item yields a null url, which is then handed to Glide as is.
        return getItem(position) == null ? null : getItem(position).preUrl;
    }

    public class ImageHolder {

        private ImageView imageView;
    }

    @Override
    public View getView(int position, View convertView) {
//        初始化并设置ImageView
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(getUrl(position)).into(imageView);
//返回控件
        return imageView;
    }


}
