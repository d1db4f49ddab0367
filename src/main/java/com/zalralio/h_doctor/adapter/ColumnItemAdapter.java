/*
 * Binds a list of document items to RecyclerView rows. Each row shows the item's title, read count
 * and release time, plus an optional picture and a video marker. Tapping a row opens
 * NewsDetailActivity with the item's docId. ViewHolder looks up its views once, and bindData
 * refills every view and replaces the click listener for each bound item, so a recycled row does
 * not keep the previous item's content or target.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.NewsDetailActivity;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import java.util.List;

public class ColumnItemAdapter extends RecyclerView.Adapter<ColumnItemAdapter.ViewHolder>{
    private List<LYHDocumentItem> documents;
    private Context context;

    public ColumnItemAdapter(List<LYHDocumentItem> list, Context context) {
        documents = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_* attributes on the XML root are not applied when the row
        // is inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.specail_column_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes straight into the list passed to the constructor, which is held by
        // reference and not copied.
        holder.bindData(documents.get(position));
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        View itemView;
        ImageView explainImage;	//说明图片
        ImageView videoIcon;
        TextView timeText, countText, titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            explainImage = (ImageView)itemView.findViewById(R.id.iv_explain);
            videoIcon = (ImageView)itemView.findViewById(R.id.iv_video);
            timeText = (TextView)itemView.findViewById(R.id.tv_time);
            countText = (TextView)itemView.findViewById(R.id.tv_count);
            titleText = (TextView)itemView.findViewById(R.id.tv_title);
        }

        public void bindData(final LYHDocumentItem bean){
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    // The docId is converted with intValue and passed as an int extra named
                    // "docId".
                    intent.putExtra("docId", bean.docId.intValue());
                    context.startActivity(intent);
                }
            });
            // INVISIBLE keeps the picture's space in the layout, so the row keeps the same shape
            // whether or not it has a picture.
            if(StringUtils.isEmpty(bean.picUrl)){
                explainImage.setVisibility(View.INVISIBLE);
            }else{
                explainImage.setVisibility(View.VISIBLE);
                // Glide centre-crops the picture and decodes it at 100dp by 80dp, which fills the
                // slot instead of loading the full-size image.
                Glide.with(context)
                        .load(bean.picUrl)
                        .centerCrop()
                        .override(DisplayUtils.dpToPx(100), DisplayUtils.dpToPx(80))
                        .into(explainImage);
            }
            titleText.setText(bean.title);
            countText.setText("阅读 " + bean.readAmount);
            // releaseTime is in seconds and is multiplied to milliseconds for DateUtils; for
            // example, 60 becomes 60000.
            timeText.setText(DateUtils.getTime(bean.releaseTime*1000l, DateUtils.DATE_FORMAT));
            // Only the value 1 shows the video icon; any other value hides it with GONE.
            if(1 == bean.isVedio){
                videoIcon.setVisibility(View.VISIBLE);
            }else{
                videoIcon.setVisibility(View.GONE);
            }
        }
    }
}
