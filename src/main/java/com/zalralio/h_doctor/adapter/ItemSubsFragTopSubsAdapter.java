/*
 * Shows a row of tiles where position 0 is a fixed tile that opens SubscribeActivity and each
 * later position shows one columnist from the list, shifted by one index. getItemViewType chooses
 * the kind of tile, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * in. Each holder sets its click listener once, when it is created, and reads the adapter position
 * only when the tile is clicked. Both kinds of holder use the tile width that the constructor
 * computes.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHColumnistItem;
import com.zalralio.h_doctor.ui.SubscribeActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.ImageUtils;
import app.util.DisplayUtils;
import java.util.List;

public class ItemSubsFragTopSubsAdapter extends RecyclerView.Adapter {

    /**
     * VIEW_TYPE_MORE is 1 and VIEW_TYPE_NORMAL is 2. Only the fact that they differ matters to
     * getItemViewType and onCreateViewHolder.
     */
    private static final int VIEW_TYPE_MORE = 0x1;
    private static final int VIEW_TYPE_NORMAL = VIEW_TYPE_MORE + 1;
    private LayoutInflater inflater;
    private List<LYHColumnistItem> columns;
    private Context context;

    /**
     * Pixel width given to every tile: two ninths of the screen width. For example, a 1080-pixel
     * screen gives 240.
     */
    private int itemWidth;


    public ItemSubsFragTopSubsAdapter(Context context, List<LYHColumnistItem> dataList) {
        inflater = LayoutInflater.from(context);
        this.columns = dataList;
        this.context = context;
        // Multiplying before dividing keeps integer precision: 1080 * 2 / 9 = 240, whereas 2 / 9
        // alone would be 0.
        itemWidth = DisplayUtils.getScreenWidth(context) * 2 / 9;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // Any view type other than VIEW_TYPE_MORE gets the normal columnist layout.
        if (viewType == VIEW_TYPE_MORE) {

            View view = inflater.inflate(R.layout.item_rcy_subsfrag_top_more_column, parent, false);
            viewHolder = new MoreColumnsHolder(view);

        } else {

            View view = inflater.inflate(R.layout.item_rcy_subsfrag_top_column, parent, false);
            viewHolder = new NormalViewHolder(view);

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The branch is chosen by holder class. The fixed tile ignores the data list and always
        // shows the same label in gray.
        if (holder instanceof MoreColumnsHolder) {
            MoreColumnsHolder moreHolder = (MoreColumnsHolder) holder;
            moreHolder.title.setText("添加关注");
            moreHolder.title.setTextColor(context.getResources().getColor(R.color.text_color_gray));
        } else if (holder instanceof NormalViewHolder) {
            final NormalViewHolder normalHolder = (NormalViewHolder) holder;
            // Position 0 is taken by the fixed tile, so the data index is position minus one. For
            // example, position 3 shows columns.get(2).
            LYHColumnistItem columnistItem = columns.get(position-1);
            normalHolder.imageContainer.setBackgroundResource(R.drawable.round_whitebg_stroke59e8e8ea_shape);
            ImageUtils.loadPicUrlNormalWithErrorBg(context, columnistItem.url, normalHolder.image, R.drawable.glide_bg);
            normalHolder.title.setText(columnistItem.name);
            normalHolder.title.setTextColor(context.getResources().getColor(R.color.color_373747));

        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the fixed tile, so an empty list still shows one item.
        return columns.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_MORE : VIEW_TYPE_NORMAL;
    }

    protected class NormalViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title;
        private FrameLayout imageContainer;

        public NormalViewHolder(View itemView) {
            super(itemView);

            // The width is overridden only when the computed width is positive. getLayoutParams is
            // non-null here because onCreateViewHolder inflates with the parent, which gives the
            // root its layout params.
            if (itemWidth > 0) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = itemWidth;
                itemView.setLayoutParams(layoutParams);
            }

            image = (ImageView) itemView.findViewById(R.id.iv);
            title = (TextView) itemView.findViewById(R.id.tv);
            imageContainer = (FrameLayout) itemView.findViewById(R.id.fl_ivcontainer);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time so the index follows inserts or moves
                    // made after binding. Subtracting one skips the fixed tile.
                    LYHColumnistItem item = columns.get(getAdapterPosition()-1);
                    Intent intent = new Intent(context, ColumnDetailActivity.class);
                    // The column ID is passed to ColumnDetailActivity as a decimal string under
                    // the key "columnId".
                    intent.putExtra("columnId", item.ID.intValue()+"");
                    context.startActivity(intent);
                }
            });
        }
    }

    protected class MoreColumnsHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title;


        public MoreColumnsHolder(View itemView) {
            super(itemView);

            // Uses the same width rule as the columnist tile so that both kinds of tile match in
            // width.
            if (itemWidth > 0) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = itemWidth;
                itemView.setLayoutParams(layoutParams);
            }

            image = (ImageView) itemView.findViewById(R.id.iv);
            title = (TextView) itemView.findViewById(R.id.tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This tile starts SubscribeActivity regardless of its position or the data.
                    Intent intent = new Intent(context, SubscribeActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }
}
