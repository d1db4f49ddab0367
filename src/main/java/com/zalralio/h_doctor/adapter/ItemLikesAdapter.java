/*
 * Shows one row per liked comment. Each row renders the comment, plus an optional parent comment,
 * as coloured HTML, along with the liker's name and the like count. Tapping the count opens
 * LikesDetailActivity for that comment.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.ui.mine.LikesDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ItemLikesAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * The initial empty list is replaced by the constructor argument, which is held by reference.
     */
    private List<LYHCommentInfo> likes = new ArrayList<>();
    private Context context;

    public ItemLikesAdapter(Context context, List<LYHCommentInfo> likes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.likes = likes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_like, parent, false);
        return new LikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LikeViewHolder) holder).bind(likes.get(position));
    }

    @Override
    public int getItemCount() {
        return likes.size();
    }

    class LikeViewHolder extends RecyclerView.ViewHolder {
        private TextView likesView;
        private TextView likeNumView;
        private TextView contentView;

        public LikeViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            likesView = (TextView) itemView.findViewById(R.id.tv_likes);
            likeNumView = (TextView) itemView.findViewById(R.id.tv_like_num);
        }

        private void bind(final LYHCommentInfo commentInfo) {
            String upComment=null;
            // As in the other like adapter, items must have at least two entries. The second
            // supplies the parent comment only when it and its content are non-null.
            if (commentInfo.items.get(1)!=null&&commentInfo.items.get(1).content!=null){
                 upComment = commentInfo.items.get(1).content;
            }
            if (upComment==null){
                // Html.fromHtml applies the font colours. With no parent comment, the lighter
                // second span is left empty.
                contentView.setText(Html.fromHtml("<html><head></head><body><span><font color=\"#333333\">评论:" + commentInfo.items.get(0).content + "<span><font color=\"#999999\">" + "</span></span></body></html>"));

            }else {
                // The parent comment follows "//" in the lighter #999999 colour. For example,
                // contents "A" and "B" render as "评论:A//B".
                contentView.setText(Html.fromHtml("<html><head></head><body><span><font color=\"#333333\">评论:" + commentInfo.items.get(0).content + "<span><font color=\"#999999\">//" + upComment+"</span></span></body></html>"));

            }
            likesView.setText("" + commentInfo.items.get(0).upName);
            // upCount is unboxed with intValue, so a null upCount throws here.
            likeNumView.setText("共" + commentInfo.items.get(0).upCount.intValue() + "个赞");
            likeNumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LikesDetailActivity.class);
                    intent.putExtra("commentId", commentInfo.items.get(0).commentId.intValue());
                    context.startActivity(intent);
                }
            });
            if (commentInfo.items.get(0).upCount > 20) {

            }

        }
    }
}
