/*
 * Shows a grid of picked image URIs followed by an add tile while uploadVisible is true. Tapping
 * the add tile asks the hosting CirclePublishActivity to open its media picker, unless maxCount
 * images are already picked. Tapping a picture opens PictureActivity with that URI, and the delete
 * icon passes the row position to the registered DeleteListener. The caller owns picUris and must
 * update it and notify the adapter itself.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.ui.CirclePublishActivity;
import com.zalralio.h_doctor.ui.PictureActivity;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class CirclePicGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Uri> picUris;
    private DeleteListener deleteListener;
    /**
     * The add tile refuses once picUris holds this many entries, for example a ninth pick is
     * allowed at 8 and refused at 9.
     */
    private int maxCount = 9;
    /**
     * When true, an extra slot after the last picture becomes the add tile.
     */
    private boolean uploadVisible = true;

    /**
     * Called with the adapter position of the tapped delete icon. The adapter neither removes the
     * item from picUris nor notifies itself.
     */
    public interface DeleteListener {

        void delete(int position);
    }

    public CirclePicGridAdapter(Context context, List<Uri> picUris) {
        this.context = context;
        this.picUris = picUris;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Every slot, add tile included, uses the same layout and holder.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * With 3 URIs and the tile visible this returns 4; index 3 is then the add tile.
     */
    @Override
    public int getItemCount() {
        if (uploadVisible) {
            return picUris.size() + 1;
        }
        return picUris.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CirclePicViewHolder viewHolder = (CirclePicViewHolder) holder;

        // Only the last slot is the tile, and only while uploadVisible is true. Each branch sets
        // the delete icon's visibility explicitly, so recycled holders do not keep the other
        // kind's state.
        if (uploadVisible && position == getItemCount() - 1) {
            //加号
            viewHolder.deleteView.setVisibility(View.GONE);
            GlideImageUtils.loadPicResFitCenter(context, R.drawable.iv_findtab_circle_uploadimg, viewHolder.picView);
        } else {
            //图片
            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, picUris.get(position).toString(), viewHolder.picView,
                    R.drawable.glide_drawable);
            viewHolder.deleteView.setVisibility(View.VISIBLE);
        }
    }

    public void setDeletePic(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_circle_grid_image, parent, false);
        return new CirclePicViewHolder(view);
    }

    /**
     * Changes the row count without notifying the adapter, so the caller has to refresh the list
     * after calling it.
     */
    public void showUploadBt(boolean isShow) {
        uploadVisible = isShow;
    }

    public class CirclePicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView picView;

        public ImageView deleteView;

        public CirclePicViewHolder(View itemView) {
            super(itemView);
            // The whole-item listener only reports to analytics. Taps on the picture and the
            // delete icon are handled by their own listeners.
            itemView.setOnClickListener(this);
            picView = itemView.findViewById(R.id.iv_image);
            deleteView = itemView.findViewById(R.id.iv_delete_image);

            picView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (uploadVisible) {
                        // The tile check compares against the current item count. The cast below
                        // throws ClassCastException if the adapter was built with any context
                        // other than CirclePublishActivity.
                        if (getAdapterPosition() == getItemCount() - 1) {
                            //加号
                            if (picUris.size() >= maxCount) {
                                ToastUtils2.show(context, "数量已达到上限");
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            ((CirclePublishActivity) context).popMediaPrev();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                    }

                    // getAdapterPosition returns -1 while the holder is detached or an update is
                    // pending, so the tap is ignored rather than reading picUris at -1.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition < 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    Intent intent = new Intent(context, PictureActivity.class);
                    // The URI goes in as a Parcelable thumbnail and again as its string form under
                    // url.
                    intent.putExtra("thumbnail", picUris.get(adapterPosition));
                    intent.putExtra("url", "" + picUris.get(adapterPosition));
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // No action without a listener or a valid position, so a tap during a pending
                    // update cannot pass -1 to delete.
                    if (deleteListener == null || getAdapterPosition() <= -1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    deleteListener.delete(getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
