/*
 * Binds LYHDocumentItem entries into item_column_key rows, each holding two layouts: normal for a
 * column entry and more for an entry whose docId is null. Binding position 0 posts a measurement
 * of the normal layout's height into the shared moreHeight field and then refreshes the last item,
 * so the more entry is resized to match a normal row; until then it uses 112 dp. Tapping a normal
 * row records a columnistBlock tracking event and opens ColumnDetailActivity for the first
 * columnist. Tapping the more entry, or calling jumpToDestPage, opens AllColumnsActivity.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.Constant.NormalConstant;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.newui.AllColumnsActivity;
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.ImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.TimeUtil;
import com.zalralio.h_doctor.view.CircleImageIconView;

import java.util.ArrayList;
import java.util.List;

public class ItemColumnKeyAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    private List<LYHDocumentItem> items;
    /**
     * Corner radius for the column image; only the top corners are rounded, as passed at the image
     * load below.
     */
    private int imageRadius = NormalConstant.KeyFragmentList_ItemImgRadius;
    private boolean expanded;
    /**
     * Fallback height for the more layout, converted from dp so it scales with screen density;
     * overwritten once the first normal row is measured.
     */
    private int moreHeight = DisplayUtils.dpToPx(112);

    public ItemColumnKeyAdapter(Context context, List<LYHDocumentItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_key, parent, false);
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
        private CircleImageIconView headIcon;
        private ImageView columnImage;
        private TextView authorView;
        private TextView headCountView;
        private TextView titleView;
        private TextView timeView;
        private View itemRoot;
        private View moreLayout;
        private View normalLayout;

        public Holder(View view) {
            super(view);
            this.itemRoot = view;
            headIcon = (CircleImageIconView) view.findViewById(R.id.iv_head);
            columnImage = (ImageView) view.findViewById(R.id.iv_column);
            authorView = (TextView) view.findViewById(R.id.tv_author);
            headCountView = (TextView) view.findViewById(R.id.tv_head_count);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            normalLayout = view.findViewById(R.id.normal);
            moreLayout = view.findViewById(R.id.more);
        }

        private void bind(final LYHDocumentItem documentItem, int position) {
            if (position == 0) {
                // Posting defers the read until after layout, since getHeight returns 0 before the
                // first layout pass.
                normalLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        moreHeight = normalLayout.getHeight();
                        // With a single item the last position is position 0 itself, and
                        // refreshing it would rebind position 0 and post another measurement on
                        // every rebind.
                        if (items.size() > 1) {
                            notifyItemChanged(items.size() - 1);  // the last item takes the measured height of a normal item
                        }
                    }
                });
            }
            if (documentItem.docId == null) { //底部专区
                // With two or fewer items, for example one column plus this entry, both layouts
                // are hidden and the row shows nothing.
                if (items.size() <= 2) {
                    moreLayout.setVisibility(View.GONE);
                    normalLayout.setVisibility(View.GONE);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);
                    normalLayout.setVisibility(View.GONE);
                    // The cast relies on more sitting directly inside a FrameLayout in
                    // item_column_key.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moreLayout.getLayoutParams();
                    params.height = moreHeight;
                    moreLayout.setLayoutParams(params);
                    moreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, AllColumnsActivity.class);
                            context.startActivity(intent);
                        }
                    });
                }
            } else {
                // Both visibilities are set explicitly because a recycled holder may last have
                // shown a more entry.
                moreLayout.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);
                // Each check guards one step: a null list, an empty list, a null first columnist
                // and a null picurl; in those cases an empty string is loaded so the error
                // background replaces any recycled image.
                if (documentItem.columnists != null && documentItem.columnists.size() > 0 && documentItem.columnists.get(0) != null && documentItem.columnists.get(0).picurl != null) {
                    ImageUtils.loadPicUrlNormalWithErrorBg(context, documentItem.columnists.get(0).picurl, headIcon, R.drawable.glide_bg);
                } else {
                    ImageUtils.loadPicUrlNormalWithErrorBg(context, "", headIcon, R.drawable.glide_bg);
                }

                // A count of 0 is treated like a missing one, so 0 shows the no-follow text while
                // 25 shows 25 followed by the fixed suffix.
                if (documentItem.columnists != null && documentItem.columnists.size() > 0 && documentItem.columnists.get(0) != null && documentItem.columnists.get(0).followCount != null && documentItem.columnists.get(0).followCount != 0) {
                    headCountView.setText(documentItem.columnists.get(0).followCount + "关注");
                } else {
                    headCountView.setText("暂无关注");
                }
                titleView.setText(documentItem.title);
                // The author is the first columnist's name, else the first master's name, else
                // empty text.
                if (documentItem.columnists != null && documentItem.columnists.size() > 0 && documentItem.columnists.get(0) != null && documentItem.columnists.get(0).name != null) {
                    authorView.setText(documentItem.columnists.get(0).name);
                } else if (documentItem.masters.size() > 0 && documentItem.masters.get(0) != null && documentItem.masters.get(0).name != null) {
                    authorView.setText(documentItem.masters.get(0).name);
                } else {
                    authorView.setText("");
                }
                ImageUtils.loadRoundCornerCenterCropPic(context, documentItem.picUrl, imageRadius, columnImage, R.drawable.glide_bg, "top");
                // releaseTime is scaled from seconds to milliseconds in long arithmetic before
                // formatting.
                String itemDate = TimeUtil.translateDate(Long.valueOf(documentItem.releaseTime * 1000L));
                timeView.setText("" + itemDate);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LYHSetBuriedItem lyhSetBuriedItem = new LYHSetBuriedItem();
                        lyhSetBuriedItem.actionType = 3;
                        lyhSetBuriedItem.currentTime = System.currentTimeMillis();
                        lyhSetBuriedItem.targetObject = "columnistBlock";
                        List<String> params = new ArrayList<>();
                        // Without a first columnist the event is still recorded, with an empty
                        // params list.
                        if (documentItem.columnists != null && documentItem.columnists.size() > 0 && documentItem.columnists.get(0) != null) {
                            params.add(documentItem.columnists.get(0).ID.intValue() + "");
                        }
                        lyhSetBuriedItem.params = params;
                        FunctionUtil.addItem(lyhSetBuriedItem);

                        // Without a first columnist a tap only records the event and opens no
                        // screen.
                        if (documentItem.columnists != null && documentItem.columnists.size() > 0 && documentItem.columnists.get(0) != null) {
                            Intent intent = new Intent(context, ColumnDetailActivity.class);
                            intent.putExtra("columnistId", "" + documentItem.columnists.get(0).ID);
                            context.startActivity(intent);
                        }

                    }
                });
            }

        }
    }

    /**
     * Opens the same screen as tapping the more entry, for callers outside the list.
     */
    public void jumpToDestPage() {
        Intent intent = new Intent(context, AllColumnsActivity.class);
        context.startActivity(intent);

    }
}
