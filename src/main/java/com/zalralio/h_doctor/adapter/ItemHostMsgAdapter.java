/*
 * Shows messages posted to a live session in a RecyclerView. Each row shows the author's portrait
 * and name from doctorInfo, the release time as hours and minutes, and optional text and image.
 * Glide loads both images through the application context. Each bind sets the visibility of both
 * the text and image views, so a reused row never keeps the layout of its previous message.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHLiveMessageItem;
import com.zalralio.h_doctor.models.LYHMasterInfo;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class ItemHostMsgAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHLiveMessageItem> messages;

    public ItemHostMsgAdapter(Context context, List<LYHLiveMessageItem> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        messages = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_host_msg, parent, false);
        Holder h = new Holder(view);
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bindData(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    protected class Holder extends RecyclerView.ViewHolder {
        private ImageView portraitView;
        private TextView nameView;
        private TextView timeView;
        private TextView descView;
        private ImageView descImageView;

        public Holder(View view) {
            super(view);
            portraitView = (ImageView) view.findViewById(R.id.im_portrait);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            descView = (TextView) view.findViewById(R.id.tv_desc);
            descImageView = (ImageView) view.findViewById(R.id.im_desc);
        }

        private void bindData(final LYHLiveMessageItem msg) {
            // A contentUrl longer than 10 characters is treated as an image to load; a shorter
            // one, such as an empty string, hides the image view. contentUrl must be non-null.
            if (msg.contentUrl.length() > 10) {
                descImageView.setVisibility(View.VISIBLE);
                Glide.with(context.getApplicationContext()).load(msg.contentUrl).into(descImageView);
            }else {
                descImageView.setVisibility(View.GONE);
            }
            LYHMasterInfo masterInfo = msg.doctorInfo;
            // Text is hidden when StringUtils.isEmpty reports it empty, but it is still set below,
            // so the view never keeps older text.
            if (StringUtils.isEmpty(msg.contentText)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
            }
            // doctorInfo must be non-null; a null author name falls back to a fixed label.
            nameView.setText("" + (masterInfo.name == null ? "星桥官方助手" : masterInfo.name));
            descView.setText("" + msg.contentText);
            // releaseTime is in seconds, and 1000l makes the product a long in milliseconds. The
            // HH:mm pattern keeps only the time of day in the default time zone, so the date is
            // not shown.
            timeView.setText("" + DateUtils.getTime(msg.releaseTime * 1000l, new SimpleDateFormat("HH:mm")));
            Glide.with(context.getApplicationContext()).load(masterInfo.portraitUrl).into(portraitView);
        }

    }

}
