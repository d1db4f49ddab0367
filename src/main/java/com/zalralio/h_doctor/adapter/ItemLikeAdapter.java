/*
 * Lists comments that received likes, with each row showing the comment text and an optional
 * quoted reply, the likers' names, and a like count. Tapping the count opens the likes detail
 * screen for that comment. Row views are reused through a ViewHolder stored in each view's tag.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.ui.mine.LikesDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ItemLikeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty so the one-argument constructor gives a count of zero; the two-argument
     * constructor replaces it with the caller's list object.
     */
    private List<LYHCommentInfo> likes = new ArrayList<>();

    public ItemLikeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public ItemLikeAdapter(Context context, List<LYHCommentInfo> likes) {
        this.context = context;
        this.likes = likes;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return likes.size();
    }

    @Override
    public LYHCommentInfo getItem(int position) {
        return likes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and wires up a holder only for new rows; recycled rows already carry their
        // holder in the tag, which is read back below in both cases.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_like, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.likesView = (TextView) convertView.findViewById(R.id.tv_likes);
            viewHolder.likeCountView = (TextView) convertView.findViewById(R.id.tv_like_num);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.bind(getItem(position));
        return convertView;
    }

    protected class ViewHolder {
        private TextView contentView, likesView, likeCountView;

        /**
         * items index 0 is the comment itself and index 1 is an optional reply. Because get(1) is
         * read unconditionally, every entry needs at least two items, with a null second item
         * meaning "no reply".
         */
        private void bind(final LYHCommentInfo info) {
            String reply = null;
            if(info.items.get(1)!=null) {
                if (info.items.get(1).content!=null) {
                    reply = info.items.get(1).content;
                }
            }
            // Both branches build the same HTML and differ only in appending "//" and the reply.
            // The content is inserted unescaped, so any markup in it is interpreted by
            // Html.fromHtml.
            if(reply==null){
                contentView.setText(Html.fromHtml("<html><head></head><body><span><font color=\"#333333\">评论:"+info.items.get(0).content+
                        "<span><font color=\"#999999\"></span></span></body></html>"));
            }else {
                contentView.setText(Html.fromHtml("<html><head></head><body><span><font color=\"#333333\">评论:"+info.items.get(0).content+
                        "<span><font color=\"#999999\">//"+reply+"</span></span></body></html>"));
            }
            // Concatenating with "" turns a null upName into the text "null" instead of passing
            // null to setText.
            likesView.setText("" + info.items.get(0).upName);
            likeCountView.setText("共" + info.items.get(0).upCount.intValue() + "个赞");
            // The listener is set again on every bind so a recycled row opens the comment it
            // currently shows.
            likeCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LikesDetailActivity.class);
                    // The detail screen receives the first item's comment id as an int extra under
                    // the key "commentId".
                    intent.putExtra("commentId", info.items.get(0).commentId.intValue());
                    context.startActivity(intent);
                }
            });
            if(info.items.get(0).upCount > 20){
            }
        }
    }

}
