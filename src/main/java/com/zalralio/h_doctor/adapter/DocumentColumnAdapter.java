/*
 * Shows column documents in a RecyclerView, one item_column_new row per LYHDocumentItem.
 * onCreateViewHolder builds a ColumnViewHolder that caches the row's views, and onBindViewHolder
 * hands the item at that position to bindData, which fills the title, author, avatar, tag and time
 * and sets the click handler. The adapter keeps the caller's list itself rather than a copy, so
 * changes to that list show only after the adapter is notified. A click first records a behaviour
 * item through AppNavigator and then opens NewsActivity for the document.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class DocumentColumnAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LYHDocumentItem> items;

    public DocumentColumnAdapter(Context context, List<LYHDocumentItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    //获得数目
    @Override
    public int getItemCount() {
        return items.size();
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only ColumnViewHolder instances,
        // whatever the view type.
        ColumnViewHolder vh = (ColumnViewHolder) holder;
        //自己写的Item的Holder，在其中编写数据加载代码
        vh.bindData(items.get(position),position);
    }

    //加载ViewHolder
    @Override
    public ColumnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_new, parent, false);
        return new ColumnViewHolder(rowView);
    }

    protected class ColumnViewHolder extends RecyclerView.ViewHolder  {
        private CircleImageView avatarImage;
        private TextView authorText;
        private TextView titleText;
        private FrameLayout subscriptionLayout;
        private TextView tagText;
        private  TextView timeText;
        public ColumnViewHolder(View itemView) {
            super(itemView);
            avatarImage = (CircleImageView)itemView.findViewById(R.id.iv_column);
            authorText = (TextView)itemView.findViewById(R.id.tv_author);
            titleText = (TextView)itemView.findViewById(R.id.tv_title);
            subscriptionLayout = (FrameLayout)itemView.findViewById(R.id.fl_subscription);
            tagText = (TextView)itemView.findViewById(R.id.tv_tag);
            timeText = (TextView)itemView.findViewById(R.id.tv_time);
        }
        private void bindData(final LYHDocumentItem document, final int position) {
            titleText.setText(document.title);
            // The author is the first columnist's name, or else the first master's name, or else
            // an empty string. The empty case must still be set because recycled holders would
            // otherwise keep the previous row's author. Both lists must be non-null, and the size
            // checks cover empty lists.
            if(document.columnists.size()>0&&document.columnists.get(0)!=null && document.columnists.get(0).name!=null){
                authorText.setText(document.columnists.get(0).name);
            }else if(document.masters.size()>0&&document.masters.get(0)!=null && document.masters.get(0).name!=null){
                authorText.setText(document.masters.get(0).name);
            }else {
                authorText.setText("");
            }
            // The avatar comes from the first columnist's picurl when there is one, and otherwise
            // from the document's own picUrl.
            if(document.columnists.size()>0 && document.columnists.get(0)!=null && document.columnists.get(0).picurl != null){
                Glide.with(context).load(document.columnists.get(0).picurl).into(avatarImage);
            }else{
                Glide.with(context).load(document.picUrl).into(avatarImage);
            }
            String contentText = null;
            // Only the first label is shown. With no labels, or a first label whose name is null,
            // the tag is set to GONE so the row takes up no space for it.
            if(document.labels.size() > 0){
                contentText = document.labels.get(0).name;
            }
            if(contentText!=null){
                tagText.setText(""+contentText);
                tagText.setVisibility(View.VISIBLE);
            }else{
                tagText.setText("");
                tagText.setVisibility(View.GONE);
            }
            // releaseTime is in seconds and getTime takes milliseconds, so 1,500,000,000 s becomes
            // 1,500,000,000,000 ms.
            long l = document.releaseTime;
            timeText.setText(DateUtils.getTime(l*1000, DateUtils.dateFormat));
            // The listener is replaced on every bind so that it captures the document now shown,
            // not one from an earlier use of the recycled holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LYHSetBuriedItem buriedItem = new LYHSetBuriedItem();//收集行为信息
                    // The record has action type 3, the current time and target "columnList". Its
                    // params hold the first columnist's ID as a decimal string, or stay empty when
                    // there is no columnist.
                    buriedItem.actionType = 3;
                    buriedItem.currentTime = System.currentTimeMillis();
                    buriedItem.targetObject = "columnList";
                    List<String> paramList = new ArrayList<>();
                    if (document.columnists.size() > 0 && document.columnists.get(0) != null) {
                        paramList.add(""+document.columnists.get(0).ID.intValue());
                    }
                    buriedItem.params = paramList;
                    AppNavigator.addItem(buriedItem);
                    // Both extras are passed as strings. Concatenating with "" turns a null detail
                    // URL into the text "null".
                    Intent intent = new Intent(context, NewsActivity.class);
                    intent.putExtra("docId", "" + document.docId.intValue());
                    intent.putExtra("documentDetailUrl", "" + document.documentDetailUrl );
                    context.startActivity(intent);
                }
            });
        }
    }
}
