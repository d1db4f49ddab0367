/*
 * Lists live and on-demand documents, where an item whose docId is null stands for a "more" tile
 * that leads to the full live list. For a real item, bindItem sets a status badge, a cover image,
 * a label, a comment count and the start time, and opens a live screen on tap. For a placeholder
 * it hides the normal layout and shows the more layout, sized to headerHeight. headerHeight is
 * shared by all holders: it starts at 243 dp and is replaced by row 0's measured height after
 * layout, after which the last position is rebound so its tile gets the new size.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.Constant.NormalConstant;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.ImageUtils;
import com.zalralio.h_doctor.util.ListItemRelateUtil;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.TimeUtil;

import java.util.List;

//新版直播点播
public class ItemNewLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<LYHDocumentItem> items;
    /**
     * Corner radius applied to every cover image this adapter loads.
     */
    private int cornerRadius = NormalConstant.KeyFragmentList_ItemImgRadius;
    /**
     * Height of the "more" tile in pixels. It holds the 243 dp default until row 0 has been laid
     * out and measured.
     */
    private int headerHeight = DisplayUtils.dpToPx(243);
    private boolean flag;

    public ItemNewLiveAdapter(Context context, List<LYHDocumentItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used for inflation here, not the stored context.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_live, parent, false);
        return new Holder(root);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder newliveholder = (Holder) holder;
        newliveholder.bindItem(items.get(position), position);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class Holder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private TextView statusText, titleText, tagText, timeText, commentText;
        private FrameLayout subscriptionLayout;
        private View normalLayout,moreLayout;
                public Holder(View rootView) {
                    super(rootView);
                    coverImage = (ImageView) rootView.findViewById(R.id.iv_column);
                    statusText = (TextView) rootView.findViewById(R.id.tv_author);
                    titleText = (TextView) rootView.findViewById(R.id.tv_title);
                    subscriptionLayout = (FrameLayout) rootView.findViewById(R.id.fl_subscription);
                    tagText = (TextView) rootView.findViewById(R.id.tv_tag);
                    timeText = (TextView) rootView.findViewById(R.id.tv_time);
                    normalLayout=rootView.findViewById(R.id.normal);
                    moreLayout =rootView.findViewById(R.id.more);
                    commentText=(TextView) rootView.findViewById(R.id.tv_comment);
                }

                private void bindItem(final LYHDocumentItem item, int i) {
                    // Row 0's height is only known after layout, so it is read in a posted
                    // Runnable. The last position, when it is not row 0 itself, is then rebound
                    // so a placeholder bound there picks up that height.
                    if (i==0) {
                        normalLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                headerHeight = normalLayout.getHeight();
                                if (items.size() > 1) {
                                    notifyItemChanged(items.size()-1);
                                }
                            }
                        });
                    }
                    if (item.docId==null){
                        // With two or fewer items the placeholder row is left empty. For example,
                        // [real, placeholder] hides both layouts, while three items show the tile.
                        if (items.size()<=2) {
                            moreLayout.setVisibility(View.GONE);
                            normalLayout.setVisibility(View.GONE);
                        } else {
                            moreLayout.setVisibility(View.VISIBLE);
                            normalLayout.setVisibility(View.GONE);
                            // The cast requires moreLayout's parent to be a FrameLayout. Setting
                            // the height to headerHeight makes the tile match a normal row once
                            // row 0 has been measured.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moreLayout.getLayoutParams();
                            params.height=headerHeight;
                            moreLayout.setLayoutParams(params);
                            moreLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    jumpToDestPage();
                                }
                            });
                        }

                    }else {
                        // Visibility is reset for real items because a recycled holder may last
                        // have shown a placeholder.
                        moreLayout.setVisibility(View.GONE);
                        normalLayout.setVisibility(View.VISIBLE);
                        // Status 1 shows the preview badge, 2 the live badge and 3 hides it. Any
                        // other value leaves the badge as the recycled view last set it.
                        switch (item.videoStatus){
                            case 1:
                                statusText.setText("预告");
                                statusText.setBackgroundResource(R.drawable.bg_keylist_openclass_foreshow);
                                statusText.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                statusText.setText("直播中");
                                statusText.setBackgroundResource(R.drawable.bg_keylist_openclass_live);
                                statusText.setBackgroundResource(R.drawable.bg_keylist_openclass_live);

                                statusText.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                statusText.setVisibility(View.GONE);
                                break;
                        }
                        titleText.setText(item.title);
                        // The first columnist's picture is preferred as the cover, with the item's
                        // own picUrl as the fallback. The columnists list must be non-null for the
                        // size check.
                        if (item.columnists.size()>0 && item.columnists.get(0)!=null && item.columnists.get(0).picurl!=null) {
                            ImageUtils.loadRoundCornerCenterCropPic(context,item.columnists.get(0).picurl,cornerRadius,coverImage,R.drawable.glide_bg,"top");
                        }else {
                            ImageUtils.loadRoundCornerCenterCropPic(context,item.picUrl,cornerRadius,coverImage,R.drawable.glide_bg,"top");
                        }
                        String itemLabel = ListItemRelateUtil.getKeyFragItemLabel(item);
                        if (!TextUtils.isEmpty(itemLabel)){
                            tagText.setText(itemLabel);
                            tagText.setVisibility(View.VISIBLE);
                        }else {
                            tagText.setVisibility(View.GONE);
                        }

                        // A comment count of zero hides the label instead of showing "0评论".
                        if (item.commentAmount!=0){
                            commentText.setText(""+item.commentAmount+"评论");
                            commentText.setVisibility(View.VISIBLE);
                        }else {
                            commentText.setVisibility(View.GONE);
                        }

                        // startTime is in seconds and converted to milliseconds. The long literal
                        // keeps the product from overflowing int; for example, 1,600,000,000 ×
                        // 1000 is far past the int range.
                        String timeStr = TimeUtil.translateDateType1(item.startTime * 1000L);
                        timeText.setText(""+timeStr);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent;
                                // With no detail URL the plain live screen opens. Otherwise the
                                // detail screen gets the URL and title as well.
                                if (StringUtils.isEmpty(item.documentDetailUrl)){
                                    intent=new Intent(context,LiveActivity.class);
                                }else {
                                    intent=new Intent(context, LiveDetailActivity.class);
                                    intent.putExtra("documentDetailUrl",""+item.documentDetailUrl);
                                    intent.putExtra("title",""+item.title);
                                }
                                intent.putExtra("docId",""+item.docId);
                                intent.putExtra("status",""+item.videoStatus);
                                // The read count passed on includes this view, so a readAmount of
                                // 41 is sent as "42".
                                intent.putExtra("readCount",""+(item.readAmount+1));
                                context.startActivity(intent);
                            }
                        });

                    }
                    }
    }

    /**
     * Opens the full class list filtered to live items via the "allLive" flag, with a fixed title.
     */
    public void jumpToDestPage() {
        Intent intent = new Intent(context, ClassAllActivity.class);
        intent.putExtra("allLive", "1");
        intent.putExtra("title","直播.预告");
        context.startActivity(intent);
    }
}
