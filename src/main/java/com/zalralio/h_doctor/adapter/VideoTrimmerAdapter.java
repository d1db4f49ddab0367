/*
 * Holds the thumbnails for a row of video frames. addBitmaps appends one bitmap at a time and
 * refreshes the list, and each cell is sized to a tenth of the screen width.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class VideoTrimmerAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<Bitmap> bitmaps = new ArrayList<>();
        private LayoutInflater inflater;

        public VideoTrimmerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Each call reports a full data set change rather than a single inserted item, so every
         * visible cell is rebound for each added frame.
         */
        public void addBitmaps(Bitmap bitmap) {
            bitmaps.add(bitmap);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return bitmaps.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ThumbViewHolder)holder).thumb.setImageBitmap(bitmaps.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.video_thumb_item_layout, parent  ,false);
            return new ThumbViewHolder(view);
        }

        private final class ThumbViewHolder extends RecyclerView.ViewHolder {

            ImageView thumb;

            ThumbViewHolder(View itemView) {
                super(itemView);
                thumb = (ImageView) itemView.findViewById(R.id.thumb);
                // The cast requires the thumb's parent in video_thumb_item_layout to be a
                // LinearLayout; any other parent type throws ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thumb.getLayoutParams();
                // This is integer division: 1080 px gives 108 px cells, and 1085 px also gives
                // 108.
                layoutParams.width = DisplayUtils.getScreenWidth(context) / 10; //means you want 10 thumbs in a line
                thumb.setLayoutParams(layoutParams);
            }
        }
    }
