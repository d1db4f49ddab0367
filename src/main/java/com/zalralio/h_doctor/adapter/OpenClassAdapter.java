/*
 * Renders open-class cards from items. Entries with a docId are real classes, and entries without
 * one are drawn as a "more" card that opens the full class list. An optional header view shifts
 * every adapter position by one, and getItemCount, getRealPosition, remove and clear all apply
 * that offset. Binding the first item measures its laid-out card height into moreHeight, then
 * rebinds the last item so the "more" card matches that height. Tapping a real card records a
 * tracking item, opens LiveDetailActivity and then calls the optional OnItemClickListener.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.publicclass.PublicClassListActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.ListItemRelateUtil;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.milazo.app.R;

public class OpenClassAdapter extends RecyclerView.Adapter {
    public final static int TYPE_OTHER = 1;
    public final static int TYPE_ITEM = 0;
    /**
     * Raw list; onBindViewHolder casts each entry to LYHDocumentItem, so it must hold only that
     * type.
     */
    public ArrayList items;
    public Context context;
    public List<LYHDocumentItem> documentItems;
    LayoutInflater inflater;
    private boolean hasMore;
    private View headerView;
    /**
     * Corner radius passed to the image loader, which rounds only the top corners.
     */
    private int cornerRadius;
    /**
     * Height given to the "more" card. It starts at 243 dp converted to pixels and is replaced by
     * the measured height of the first card.
     */
    private int moreHeight;

    public OpenClassAdapter(ArrayList items, Context context) {
        this.cornerRadius = AppConstants.ITEM_TYPE_A;
        this.moreHeight = DisplayUtils.dpToPx(243);
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Goes to the same screen as tapping the "more" card.
     */
    public void jumpToDestPage() {
        PublicClassListActivity.newInstance(context);
    }

    /**
     * Called after the detail screen has been started, with the tapped document.
     */
    public static interface OnItemClickListener {
        public void onclick(LYHDocumentItem item);
    }

    OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Every row uses item_key_class, which holds both the normal card and the "more" card;
        // bindData decides which one is visible.
        return new DocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_key_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position0) {
        // Index into items is position0 minus the header row. position0 is also used for the
        // view type, which is always TYPE_ITEM, so every row but the header row (index -1) is
        // bound.
        int position = headerView == null ? position0 : position0 - 1;
        if (position >= 0 && getItemViewType(position0) == TYPE_ITEM) {
            ((DocumentViewHolder) holder).bindData((LYHDocumentItem) items.get(position), position);
        }
    }

    protected class DocumentViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView imageView;
        private TextView tagView;
        private TextView timeView;
        private TextView titleView;
        private TextView signUpView;
        private TextView statusView;
        private TextView commentView;
        private TextView priceView;
        private View normalView;
        private View moreView;

        public DocumentViewHolder(View view) {
            super(view);
            itemView = view;
            imageView = (ImageView) view.findViewById(R.id.im_desc);
            tagView = (TextView) view.findViewById(R.id.tv_tag);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            signUpView = (TextView) view.findViewById(R.id.tv_sign_up_status);
            normalView = view.findViewById(R.id.normal);
            moreView = view.findViewById(R.id.more);
            statusView = (TextView) view.findViewById(R.id.tv_status);
            commentView = (TextView) view.findViewById(R.id.tv_comment);
            priceView = (TextView) view.findViewById(R.id.tv_price);
        }

        private void bindData(final LYHDocumentItem document, int position) {
            // Only the first item triggers the measurement. post queues the check on the view's
            // message queue so it runs after the current layout, when getHeight no longer returns
            // 0.
            if (position == 0) {
                normalView.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = normalView.getHeight();
                        // The rebind is requested only when the height changed, so it can't repeat
                        // forever: a first card measured at 600 px replaces the default once, and
                        // later passes find 600 equal to 600 and stop.
                        if (height != moreHeight) {
                            moreHeight = height;
                            notifyItemChanged(items.size() - 1);
                        }
                    }
                });
            }
            // A non-null docId marks a real class; null marks the "more" placeholder handled in
            // the else branch.
            if (document.docId != null) {
                moreView.setVisibility(View.GONE);
                normalView.setVisibility(View.VISIBLE);
                // The replay label takes priority over videoStatus, and any non-zero flag counts.
                if (document.hasPlayBackUrl != null && document.hasPlayBackUrl.intValue() != 0) {//有回放链接:显示精彩回放
                    statusView.setText("精彩回放");
                    statusView.setBackgroundResource(R.drawable.radius3_bg8383b2_shape);
                    statusView.setVisibility(View.VISIBLE);
                } else {
                    // The label is hidden first, so videoStatus values other than 1 (preview) and
                    // 2 (live) leave it hidden; videoStatus is unboxed and must be non-null.
                    statusView.setVisibility(View.GONE);
                    switch (document.videoStatus.intValue()) {
                        case 1:
                            statusView.setText("预告");
                            statusView.setBackgroundResource(R.drawable.bg_keylist_openclass_foreshow);
                            statusView.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            statusView.setText("直播中");
                            statusView.setBackgroundResource(R.drawable.bg_keylist_openclass_live);
                            statusView.setVisibility(View.VISIBLE);
                            break;
                    }
                }

                titleView.setText(document.title + "");
                // backgroundImg is preferred, and picUrl is used only when backgroundImg is empty.
                if (StringUtils.isEmpty(document.backgroundImg)) {
                    GlideImageUtils.loadRoundCornerCenterCropPic(context, document.picUrl, cornerRadius, imageView, R.drawable.glide_bg, RoundedCornersTransformation.CornerType.TOP);
                } else {
                    GlideImageUtils.loadRoundCornerCenterCropPic(context, document.backgroundImg, cornerRadius, imageView, R.drawable.glide_bg, RoundedCornersTransformation.CornerType.TOP);
                }
                String keyFragItemLabel = ListItemRelateUtil.getKeyFragItemLabel(document);
                if (!TextUtils.isEmpty(keyFragItemLabel)) {
                    tagView.setText(keyFragItemLabel);
                    tagView.setVisibility(View.VISIBLE);
                } else {
                    tagView.setVisibility(View.GONE);
                }
                // commentAmount is unboxed and must be non-null; a value of 5 shows "5评论" and 0
                // hides the view.
                if (document.commentAmount.intValue() != 0) {
                    commentView.setText(document.commentAmount.intValue() + "评论");
                    commentView.setVisibility(View.VISIBLE);
                } else {
                    commentView.setVisibility(View.GONE);
                }

                // The value is scaled by 1000 in long arithmetic, so a value such as 3,000,000
                // gives 3,000,000,000 without overflowing int.
                String dateStr = DateUtil.translateDateType1(document.startTime * 1000L);
                timeView.setText(dateStr + "");
                if (document.isSignUP.intValue() == 1) {
                    signUpView.setVisibility(View.VISIBLE);
                } else {
                    signUpView.setVisibility(View.GONE);
                }
                // The price view shows when either the purchase price or the score cost is
                // non-zero.
                priceView.setVisibility(document.purchasePrice == 0 && document.purchaseScore == 0 ? View.GONE : View.VISIBLE);
                // A new listener is set on every bind, so it captures the document of the current
                // binding and not one left on a recycled row.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        //直播模块
                        LYHSetBuriedItem setBuriedItem = new LYHSetBuriedItem();
                        // Tracking record for the tap, with actionType 3, target "openClassBlock"
                        // and the docId as the only parameter; it is handed to
                        // AppNavigator.addItem before navigation.
                        setBuriedItem.actionType = 3;
                        setBuriedItem.currentTime = System.currentTimeMillis();
                        setBuriedItem.targetObject = "openClassBlock";
                        List<String> params = new ArrayList<>();
                        params.add(document.docId.intValue() + "");
                        setBuriedItem.params = params;
                        AppNavigator.addItem(setBuriedItem);

                        Intent intent;
                        // With no detail URL the activity gets only the docId; with one it also
                        // gets the URL and the title "直播". docId is put again after the branch, so
                        // it is present in both cases.
                        if (StringUtils.isEmpty(document.documentDetailUrl)) {
                            intent = new Intent(context, LiveDetailActivity.class);
                            intent.putExtra("docId", document.docId.intValue() + "");
                        } else {
                            intent = new Intent(context, LiveDetailActivity.class);
                            intent.putExtra("documentDetailUrl", document.documentDetailUrl + "");
                            intent.putExtra("title", "直播");
                        }
                        intent.putExtra("docId", document.docId.intValue() + "");
                        intent.putExtra("status", document.videoStatus.intValue() + "");
                        // The read count is sent one higher than stored, so a readAmount of 41
                        // sends "42".
                        intent.putExtra("readCount", (document.readAmount.intValue() + 1) + "");
                        context.startActivity(intent);

                        // The listener runs only after startActivity has been called.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onclick(document);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                //更多
                if (items.size() <= 2) {
                    // With two or fewer items both views are hidden, so the placeholder row shows
                    // no card.
                    moreView.setVisibility(View.GONE);
                    normalView.setVisibility(View.GONE);
                } else {
                    normalView.setVisibility(View.GONE);
                    moreView.setVisibility(View.VISIBLE);
                    // The cast requires moreView's parent in the layout to be a FrameLayout. The
                    // height is set again on every bind so that a newly measured moreHeight takes
                    // effect.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) moreView.getLayoutParams();
                    layoutParams.height = moreHeight;
                    moreView.setLayoutParams(layoutParams);
                    moreView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            PublicClassListActivity.newInstance(context);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The header takes adapter position 0, so three items plus a header give a count of 4.
        return headerView == null ? items.size() : items.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The position itself is used as the id.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Reports an insertion at position 0, matching the extra row that getItemCount adds for a
     * non-null header.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    /**
     * Converts the holder's layout position to an index into items: with a header, layout position
     * 3 maps to item 2.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    public void add(String text) {
        insert(text, items.size());
    }

    public void insert(String text, int position) {
    }

    public void addAll() {
    }

    /**
     * With a header, item index position sits at adapter position position + 1, so the
     * notification is shifted to match.
     */
    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(headerView == null ? position : position + 1);
    }

    /**
     * The size is read before clearing so the removed range covers every former item; with a
     * header the range starts at 1, after the header.
     */
    public void clear() {
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }
}
