/*
 * Backs a picture grid where the first cell is always an add-picture tile and each later cell
 * shows one path from the shared pics list, shifted by one position. Each cell sizes its image as
 * a square from the parent grid's width, spacing, padding and column count, falling back to fixed
 * values if reading them throws. Tapping the add tile opens the multi-image selector for the slots
 * left under a three-picture cap, and tapping a picture opens a full view. The delete button hands
 * the cell position to the DeletePic listener, which must be set before any delete tap.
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
import com.zalralio.h_doctor.multiSelector.MultiImageSelectorActivity;
import com.zalralio.h_doctor.ui.PictureActivity;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.WrapHeightGridView;

import java.util.List;

public class GridPicsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list by reference, so pictures the caller adds or removes show up once
     * the caller refreshes the adapter.
     */
    public List<String> pics;
    private DeletePic deletePicListener;

    public GridPicsAdapter(Context context, List<String> datas) {
        this.context = context;
        pics = datas;
    }

    public void setDeletePic(DeletePic deletePic) {
        this.deletePicListener = deletePic;
    }

    @Override
    public int getCount() {
        // The extra cell is the add tile, so an empty list still yields one cell.
        return pics.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns a drawable resource id rather than a path; position n maps to pics[n
        // - 1].
        if (position==0) {
            return R.drawable.ic_choice_picture;
        }
        return pics.get(position-1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class PicViewHolder {
        public View itemView;
        public ImageView image;
        public ImageView deleteButton;

        public PicViewHolder(View itemView) {
            this.itemView = itemView;
            this.image = (ImageView) itemView.findViewById(R.id.iv_image);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete_image);
        }

    }

    @SuppressLint("NewApi")
    @Override
    public View getView(@SuppressLint("RecyclerView") final int position, View convertView, ViewGroup parent) {
        PicViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_grid_image, null);
            holder = new PicViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PicViewHolder) convertView.getTag();
        }
        // Defaults used if the grid getters below throw.
        int columnSpac = 0;
        int numColumns = 3;
        WrapHeightGridView mGridView =(WrapHeightGridView) parent;
        try {
            columnSpac = mGridView.getHorizontalSpacing();//获取横向间隔
        } catch (Exception e) {
            columnSpac = DisplayUtils.dpToPx(4);
            e.printStackTrace();
        }
        try {
            numColumns= mGridView.getNumColumns();//获取列数
        } catch (Exception e) {
            numColumns= 3;
            e.printStackTrace();
        }
        int width = 0;
        try {
            // Space left for images after gaps and padding, e.g. width 600, spacing 10, 3 columns,
            // no padding gives 600 - 20 = 580, so each image is 580 / 3 = 193 pixels square.
            width = (mGridView.getWidth() - columnSpac * (numColumns - 1)
                    - mGridView.getPaddingLeft()-mGridView.getPaddingRight());
        } catch (Exception e) {
            // Fallback assumes a 272dp wide grid with 2dp padding on each side.
            width = (DisplayUtils.dpToPx(272) - columnSpac * (numColumns - 1)
                    - DisplayUtils.dpToPx(2)-DisplayUtils.dpToPx(2));
            e.printStackTrace();
        }
        // Width and height are equal, so every image cell is square.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                width / numColumns, width / numColumns);
        holder.image.setLayoutParams(lp);// 设置对应的Item布局中的ImageView的大小

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter position, not the list index: pics[0] sits at position 1, so
                // the listener must subtract one before removing from pics.
                deletePicListener.delete(position);
            }
        });


        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position==0) {
                    // Three pictures is the cap, so the add tile only shows a limit-reached toast
                    // once three are held.
                    if (pics.size()>=3) {
                        ToastUtils2.show(context,  "图片数量已达到上限");
                    } else {
                        // Asks only for the remaining slots, e.g. one picture held gives 3 - 1 =
                        // 2; context must be an Activity, since the result with request code 11
                        // comes back to its onActivityResult.
                        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                        // whether show camera
                        intent.putExtra("show_camera", true);
                        // max select image amount
                        intent.putExtra("max_select_count",3-pics.size());
                        // select mode
                        intent.putExtra("select_count_mode", 1);
                        ((Activity)context).startActivityForResult(intent, 11);
                    }
                } else {
                    Intent intent = new Intent(context, PictureActivity.class);
                    // The same path is sent as both the thumbnail and the url extra.
                    intent.putExtra("thumbnail", pics.get(position-1));
                    intent.putExtra("url", "" + pics.get(position-1));
                    context.startActivity(intent);
                }
            }
        });

        // Rows are recycled, so both branches set delete visibility to clear whatever a reused
        // view showed before.
        if (position==0) {
            holder.deleteButton.setVisibility(View.GONE);
            Glide.with(context.getApplicationContext()).load(R.drawable.ic_choice_picture)
                    .fitCenter()
                    .override(DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(90))
                    .into(holder.image);
        } else {
            Glide.with(context.getApplicationContext()).load(pics.get(position-1)).into(holder.image);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Receives the adapter position of the tapped delete button, offset by one from the pics
     * index.
     */
    public interface DeletePic {
        public void delete(int p);
    }
}
