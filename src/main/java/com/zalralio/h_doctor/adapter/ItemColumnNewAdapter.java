/*
 * Binds LYHDocumentItem entries into item_column_new rows showing a title, author, avatar, first
 * label as a tag, and release date formatted with DateUtils.DATE_FORMAT. Author and avatar prefer
 * the first columnist, falling back to the first master for the name and to the item's own picUrl
 * for the image. A tap queues a columnList tracking event through FunctionUtil.addItem, then opens
 * NewsActivity with docId and documentDetailUrl as strings.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ItemColumnNewAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * bind calls size on each item's columnists, masters and labels lists directly, so every bound
     * item must have all three non-null.
     */
    private List<LYHDocumentItem> items;

    public ItemColumnNewAdapter(Context context, List<LYHDocumentItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_new, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private CircleImageView avatar;
        private TextView authorView;
        private TextView tagView;
        private TextView titleView;
        private TextView timeView;
        private FrameLayout subscriptionLayout;

        public Holder(View view) {
            super(view);
            avatar = (CircleImageView) view.findViewById(R.id.iv_column);
            authorView = (TextView) view.findViewById(R.id.tv_author);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            subscriptionLayout = (FrameLayout) view.findViewById(R.id.fl_subscription);
            tagView = (TextView) view.findViewById(R.id.tv_tag);
            timeView = (TextView) view.findViewById(R.id.tv_time);
        }

        private void bind(final LYHDocumentItem documentItem, int position) {
            titleView.setText(documentItem.title);
            // The author is the first columnist's name, else the first master's name, else empty
            // text, which clears a recycled row.
            if (documentItem.columnists.size() > 0 && documentItem.columnists.get(0) != null && documentItem.columnists.get(0).name != null) {
                authorView.setText(documentItem.columnists.get(0).name);
            } else if (documentItem.masters.size() > 0 && documentItem.masters.get(0) != null && documentItem.masters.get(0).name != null) {
                authorView.setText(documentItem.masters.get(0).name);
            } else {
                authorView.setText("");
            }

            // The fallback to the document's own picUrl means every bind replaces the avatar a
            // recycled holder may still show.
            if (documentItem.columnists.size() > 0 && documentItem.columnists.get(0) != null && documentItem.columnists.get(0).picurl != null) {
                Glide.with(context).load(documentItem.columnists.get(0).picurl).into(avatar);
            } else {
                Glide.with(context).load(documentItem.picUrl).into(avatar);
            }
            // tagName stays null when there are no labels or the first label has no name, and a
            // null tag hides the view.
            String tagName = null;
            if (documentItem.labels.size() > 0) tagName = documentItem.labels.get(0).name;
            if (tagName != null) {
                tagView.setText(tagName == null ? "" : tagName);
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setText(tagName == null ? "" : tagName);
                tagView.setVisibility(View.GONE);
            }

            // releaseTime is scaled from seconds to milliseconds in long arithmetic before
            // formatting.
            timeView.setText(DateUtils.getTime(documentItem.releaseTime * 1000L, DateUtils.DATE_FORMAT));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                    lyhSetBuriedItem.actionType = 3;
                    lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                    lyhSetBuriedItem.targetObject = "columnList";
                    List<String> params = new ArrayList<>();
                    // The columnist ID is added only when a first columnist exists; otherwise
                    // params is empty.
                    if (documentItem.columnists.size() > 0) params.add(documentItem.columnists.get(0).ID.intValue() + "");
                    lyhSetBuriedItem.params = params;
                    FunctionUtil.addItem(lyhSetBuriedItem);

                    Intent intent = new Intent(context, NewsActivity.class);
                    // docId is unboxed here, so a clicked item needs a non-null docId.
                    intent.putExtra("docId", documentItem.docId.intValue() + "");
                    // Concatenation turns a null documentDetailUrl into the text null rather than
                    // passing null.
                    intent.putExtra("documentDetailUrl", documentItem.documentDetailUrl + "");
                    context.startActivity(intent);
                }
            });
        }
    }
}
