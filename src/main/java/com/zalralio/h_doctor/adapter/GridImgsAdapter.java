/*
 * Feeds a grid of picture thumbnails in which cell 0 is a fixed add-picture tile and cells 1
 * onward show pics, so every lookup into pics subtracts one. getView makes each cell square, sized
 * from the grid's width, spacing and column count. The add tile opens a multi-image picker limited
 * to six pictures in total, and a thumbnail opens a full-size viewer. Deletion is handed to the
 * host through DeletePic. The picker's result returns to that same activity under request code 11.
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

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHProgressNotePicItem;
import com.zalralio.h_doctor.multiSelector.MultiImageSelectorActivity;
import com.zalralio.h_doctor.ui.PictureActivity;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.WrapHeightGridView;

import java.util.List;

public class GridImgsAdapter extends BaseAdapter {

    private Context context;
    public List<LYHProgressNotePicItem> pics;
    private DeletePic deleteListener;

    /**
     * context is cast to DeletePic here and to Activity on the add tile, so it has to be an
     * Activity that implements DeletePic.
     */
    public GridImgsAdapter(Context context, List<LYHProgressNotePicItem> datas) {
        this.context = context;
        this.pics = datas;
        deleteListener = (DeletePic) context;
    }

    /**
     * Receives the grid position of the tapped delete button, which is one more than that
     * picture's index in pics.
     */
    public interface DeletePic {
        void delete(int index);
    }

    @Override
    public int getCount() {
        // One extra cell for the add tile, so an empty pics list still shows one cell.
        return pics.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns the drawable resource id rather than a picture item.
        return position == 0 ? R.drawable.ic_choice_picture : pics.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridItemHolder holder = null;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_grid_image, null);
            holder = new GridItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }

        int verticalSpace;
        int num_columns;
        int columnWidth;
        WrapHeightGridView gridView = (WrapHeightGridView) parent;
        // Each value falls back to a fixed default if reading it throws: 4dp spacing, 3 columns,
        // and a width based on 272dp less 2dp on each side.
        try {
            verticalSpace = gridView.getHorizontalSpacing();
        } catch (Exception e) {
            verticalSpace = DisplayUtils.dpToPx(4);
            e.printStackTrace();
        }

        try {
            num_columns = gridView.getNumColumns();
        } catch (Exception e) {
            num_columns = 3;
            e.printStackTrace();
        }
        try {
            // For an 816px-wide grid with 12px spacing, 3 columns and 6px padding on each side:
            // (816 - 24 - 12) / 3 = 260px per square cell.
            columnWidth = (gridView.getWidth() - verticalSpace * (num_columns - 1) - gridView.getPaddingLeft() - gridView.getPaddingRight()) / num_columns;
        } catch (Exception e) {
            columnWidth = (DisplayUtils.dpToPx(272) - verticalSpace * (num_columns - 1)
                    - DisplayUtils.dpToPx(2)
                    - DisplayUtils.dpToPx(2)) / num_columns;
            e.printStackTrace();
        }


        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(columnWidth, columnWidth);

        holder.image.setLayoutParams(param);

        // Listeners are set again on every call because a recycled view would otherwise keep the
        // position of its previous cell.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.delete(position);
            }
        });

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    // At most six pictures in total: with four already chosen, the picker may add
                    // two; at six or more, the toast shows instead.
                    int canAdd = 6 - pics.size();
                    if (canAdd <= 0) {
                        ToastUtils2.show(context, "图片数量已达到上限");
                    } else {
                        Intent intent = new Intent(GridImgsAdapter.this.context, MultiImageSelectorActivity.class);
                        // 是否显示调用相机拍照
                        intent.putExtra("show_camera", true);
                        // 最大图片选择数量
                        intent.putExtra("max_select_count", canAdd);
                        // 设置选择模式
                        intent.putExtra("select_count_mode", 1);
                        ((Activity) GridImgsAdapter.this.context).startActivityForResult(intent, 11);
                    }
                } else {
                    Intent intent = new Intent(GridImgsAdapter.this.context, PictureActivity.class);
                    // position - 1 skips the add tile; the thumbnail uses preUrl and the viewer
                    // also gets the full url.
                    intent.putExtra("thumbnail", pics.get(position - 1).preUrl);
                    intent.putExtra("url", "" + pics.get(position - 1).url);
                    GridImgsAdapter.this.context.startActivity(intent);
                }
            }
        });

        // The add tile hides the delete button and loads its icon at a fixed 90dp. Thumbnails make
        // the button visible again, which a recycled cell needs because its button may have been
        // hidden.
        if (position == 0) {
            holder.deleteButton.setVisibility(View.GONE);

            Glide.with(context.getApplicationContext())
                    .load(R.drawable.ic_choice_picture)
                    .error(R.drawable.ic_choice_picture)
                    .fitCenter()
                    .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(90))
                    .into(holder.image);

        } else {

            Glide.with(context.getApplicationContext())
                    .load(pics.get(position - 1).preUrl)
                    .into(holder.image);

            holder.deleteButton.setVisibility(View.VISIBLE);

        }

        return convertView;
    }

    class GridItemHolder {
        public View root;
        public ImageView image;
        public ImageView deleteButton;

        public GridItemHolder(View convertView) {
            root = convertView;
            image = (ImageView) convertView.findViewById(R.id.iv_image);
            deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete_image);
        }
    }
}
