/*
 * Shows live-broadcast messages in a RecyclerView, one row per LYHLiveMessageItem. Each row shows
 * the sender's name and portrait from the item's doctorInfo, the release time as hours and
 * minutes, and text, an image or both depending on which content the item carries. Images are
 * loaded with Glide through the application context.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHLiveMessageItem;
import com.zalralio.h_doctor.models.LYHMasterInfo;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import net.milazo.app.R;

public class LiveMessageAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;

    private List<LYHLiveMessageItem> messages;

    public LiveMessageAdapter(Context context, List<LYHLiveMessageItem> messages) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_host_msg, parent, false);
        return new LiveMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveMessageViewHolder vh = (LiveMessageViewHolder) holder;
        vh.bind(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    protected class LiveMessageViewHolder extends RecyclerView.ViewHolder {
        private ImageView portraitView;
        private TextView nameText;
        private TextView timeText;
        private TextView contentText;
        private ImageView contentImage;


        public LiveMessageViewHolder(View view) {
            super(view);
            portraitView = (ImageView) view.findViewById(R.id.im_portrait);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            contentText = (TextView) view.findViewById(R.id.tv_desc);
            contentImage=(ImageView)view.findViewById(R.id.im_desc);

        }

        private void bind(LYHLiveMessageItem item) {
            // A contentUrl longer than 10 characters is loaded as an image; 10 or fewer hides the
            // image view, so a recycled row does not keep showing the previous picture.
            if (item.contentUrl.length()>10) {
                contentImage.setVisibility(View.VISIBLE);
                Glide.with(context.getApplicationContext())
                        .load(item.contentUrl)
                        .into(contentImage);
            }
            else {
                contentImage.setVisibility(View.GONE);
            }
            LYHMasterInfo master=item.doctorInfo;
            // Visibility is set in both directions because rows are recycled: empty text hides the
            // view and any other text shows it.
            if (StringUtils.isEmpty(item.contentText)) {
               contentText.setVisibility(View.GONE);
            }
            else {
                contentText.setVisibility(View.VISIBLE);
            }

            // A null doctor name falls back to a fixed assistant name.
            nameText.setText("" + (master.name==null?"示例医疗官方助手": master.name));
            contentText.setText("" + item.contentText);
            long timestamp = item.releaseTime;
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            // releaseTime is in seconds and is scaled to milliseconds before formatting, e.g. 3600
            // becomes 3,600,000; the pattern keeps only the hour and minute.
            timeText.setText("" + DateUtils.getTime(timestamp * 1000, formatter));


            Glide.with(context.getApplicationContext())
                    .load(master.portraitUrl)
                    .into(portraitView);
        }
    }

}
