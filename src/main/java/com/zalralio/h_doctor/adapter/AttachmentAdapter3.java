/*
 * Feeds a list of attachment records into a ListView-style widget, inflating one row per record
 * and reusing recycled rows through a view holder stored as the row's tag. For each row the holder
 * picks a file-type icon, styles a save button by whether the record is already collected, and
 * shows its name. Tapping the button either routes to login or hands the record to the listener
 * registered through setListner, so that listener must be set before rows are tapped. Tapping
 * anywhere else on the row opens the record's URL with whatever app handles it.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.models.LYHAttachmentItem;
import com.zalralio.h_doctor.util.AppNavigator;
import java.util.List;

import net.milazo.app.R;

public class AttachmentAdapter3  extends BaseAdapter {
    private List<LYHAttachmentItem> items;
    private Context context;
    private LayoutInflater inflater;
    private OnConfirmClickListener listener;

    /**
     * Codes matched against attachmentType in bindData to choose the icon; any other value skips
     * the load and leaves whatever the ImageView already shows.
     */
    private static final int TYPE_PPT =1;
    private static final int TYPE_EXCEL =2;
    private static final int TYPE_WORD =3;
    private static final int TYPE_PDF =4;

    /**
     * The caller's list is kept by reference, so changes made to it later appear once the widget
     * is told the data changed.
     */
    public AttachmentAdapter3(Context context, List argumentList) {
        this.context = context;
        items = argumentList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LYHAttachmentItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttachmentViewHolder holder = null;
        // Inflating and looking up child views only when no recycled row is offered, then reading
        // the holder back from the tag, keeps findViewById calls to one set per physical row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_news_file, null);
            holder = new AttachmentViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (AttachmentViewHolder) convertView.getTag();
        }

        LYHAttachmentItem item = items.get(position);
        holder.bindData(item);
        return convertView;

    }
    public void setListner(OnConfirmClickListener listener){
        this.listener=listener;
    }
    public interface OnConfirmClickListener {
        public void onConfirmClick(LYHAttachmentItem item);
    }

    protected class AttachmentViewHolder {
        private View itemView;
        private ImageView icon;
        private TextView descText;
        private TextView saveButton;

        public AttachmentViewHolder(View itemView) {
            this.itemView = itemView;
            icon = (ImageView) itemView.findViewById(R.id.im_type);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            saveButton = (TextView) itemView.findViewById(R.id.tv_save_file);
        }

        public void bindData(final LYHAttachmentItem item) {
            switch (item.attachmentType){
                case TYPE_PPT:
                    Glide.with(context).load(R.drawable.ic_ppt).into(icon);
                    break;
                case TYPE_EXCEL:
                    Glide.with(context).load(R.drawable.ic_excel).into(icon);
                    break;
                case TYPE_WORD:
                    Glide.with(context).load(R.drawable.ic_word).into(icon);
                    break;
                case TYPE_PDF:
                    Glide.with(context).load(R.drawable.ic_pdf).into(icon);
                    break;
            }

            // Only a hasCollection of exactly 1 gets the picked background, label and darker text;
            // every other value, including 0, gets the unpicked styling.
            if (1 == item.hasCollection) {
                saveButton.setBackgroundResource(R.drawable.bg_file_picked);
                saveButton.setText("已收藏");
                saveButton.setTextColor(Color.parseColor("#7d4648"));
            } else {
                saveButton.setBackgroundResource(R.drawable.bg_file_unpicked);
                saveButton.setText("+收藏");
                saveButton.setTextColor(Color.parseColor("#e5232d"));

            }
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            descText.setText("" + item.name);

            // Both listeners are set again on every bind so that a recycled row acts on its
            // current item and not on the one it showed before.
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only when AppConfig.versionCode equals 1 does the tap reach the listener;
                    // any other value opens the login screen instead.
                    if (AppConfig.versionCode != 1) {
                        AppNavigator.goLogin(context, 0, null);
                    } else {
                        listener.onConfirmClick(item);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(item.url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context
                    // is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

}
