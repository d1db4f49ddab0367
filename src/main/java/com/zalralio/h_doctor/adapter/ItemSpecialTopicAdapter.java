/*
 * Backs a list of attachment items (LYHAttachmentItem) with BaseAdapter rows inflated from
 * item_special_topic. getView inflates a row only once and stores in its tag a ViewHolder holding
 * the picture, title, time, read-count and comment-count views. On every call it passes the item
 * and that holder to bind. The holder's bindData switches on attachmentType over the four TYPE
 * constants.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHAttachmentItem;

import java.util.ArrayList;
import java.util.List;

public class ItemSpecialTopicAdapter extends BaseAdapter {
    /**
     * attachmentType values matched by ViewHolder.bindData; any other value matches no case.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;
    private static final int TYPE_FOUR = 4;

    /**
     * The initial empty list is replaced by the constructor's argument, which the adapter then
     * uses by reference.
     */
    private List<LYHAttachmentItem> items = new ArrayList<LYHAttachmentItem>();
    private LayoutInflater inflater;
    private Context context;

    public ItemSpecialTopicAdapter(List<LYHAttachmentItem> objects, Context ctx) {
        items = objects;
        context = ctx;
        inflater = LayoutInflater.from(ctx);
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
        // Recycled rows skip inflation and reuse the holder from their tag, so the view lookups in
        // ViewHolder run once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_special_topic, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        bind(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    protected class ViewHolder {
        private ImageView picture;//头图
        private TextView title;
        private TextView time;
        private TextView readNum;//阅读数
        private TextView commentNum;//评论数

        public ViewHolder(View view) {
            picture = (ImageView) view.findViewById(R.id.im_pic);
            title = (TextView) view.findViewById(R.id.tv_title);
            time = (TextView) view.findViewById(R.id.tv_time);
            readNum = (TextView) view.findViewById(R.id.tv_read_num);
            commentNum = (TextView) view.findViewById(R.id.tv_comment_num);
        }

        public void bindData(LYHAttachmentItem bean) {
            switch (bean.attachmentType) {
                case TYPE_ONE:

                    break;

                case TYPE_TWO:
                    break;

                case TYPE_THREE:

                    break;

                case TYPE_FOUR:

                    break;
            }
        }
    }

    private void bind(LYHAttachmentItem attachItem, ViewHolder holder) {
    }
}
