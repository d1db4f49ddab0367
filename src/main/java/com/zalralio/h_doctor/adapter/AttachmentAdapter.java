/*
 * Supplies rows for an adapter-backed list from a list of LYHAttachmentItem. Each new row is
 * inflated once and its child views are kept in a holder stored as the row's tag, so a recycled
 * row is rebound without repeating the view lookups. The list passed to the constructor is read
 * directly on every call, so changes to it show once the list widget is told to refresh.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHAttachmentItem;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class AttachmentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHAttachmentItem> attachments = new ArrayList<LYHAttachmentItem>();

    private static final int ITEM_KIND_1 = 1;
    private static final int ITEM_KIND_2 = 2;
    private static final int ITEM_KIND_3 = 3;
    private static final int ITEM_KIND_4 = 4;

    /**
     * Keeps the caller's list reference in place of the empty list the field starts with, and
     * creates the inflater once for all rows.
     */
    public AttachmentAdapter(List<LYHAttachmentItem> attachments, Context context) {
        this.attachments = attachments;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public LYHAttachmentItem getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttachmentViewHolder attachmentViewHolder = null;
        // Only a brand-new row is inflated and given a holder; a recycled row already carries its
        // holder as its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_special_topic, null);
            attachmentViewHolder = new AttachmentViewHolder(convertView);
            convertView.setTag(attachmentViewHolder);
        }
        // Reading the tag on both paths lets one bind call serve fresh and recycled rows alike.
        attachmentViewHolder = (AttachmentViewHolder) convertView.getTag();
        bindView(getItem(position), attachmentViewHolder);
        return convertView;
    }

    private void bindView(LYHAttachmentItem attachmentItem, AttachmentViewHolder holder) {
    }

    protected class AttachmentViewHolder {
        private ImageView picView;
        private TextView titleView;
        private TextView timeView;
        private TextView readCountView;
        private TextView commentCountView;

        public AttachmentViewHolder(View itemView) {
            picView = (ImageView) itemView.findViewById(R.id.im_pic);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            readCountView = (TextView) itemView.findViewById(R.id.tv_read_num);
            commentCountView = (TextView) itemView.findViewById(R.id.tv_comment_num);
        }

        public void bindData(LYHAttachmentItem attachmentItem) {
            attachmentItem.attachmentType.intValue();
        }
    }

}
