/*
 * Feeds a RecyclerView from a mixed list, in which String entries become section headers and
 * LYHDocumentItem entries become course rows, plus one footer row that has no entry in the list.
 * getItemViewType picks the footer by position and otherwise picks the row kind from the entry's
 * runtime type. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * entry to the type its holder expects. The public hasMore flag, set through updateList, decides
 * the footer text. Course rows read their neighbour in the shared list to decide on a divider, and
 * open LiveDetailActivity when tapped.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import net.milazo.app.R;

public class OpenClassListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, held by reference. Each entry must be a String header key or a
     * LYHDocumentItem, because binding casts every entry to one of the two.
     */
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Read only when the footer is bound, so a change takes effect on the next bind, for example
     * through updateList.
     */
    public boolean hasMore = true;

    private final static int TYPE_HEAD = 1;//正在直播、近期预告、全部课程
    private final static int TYPE_NORMAL = 2;//课程内容
    private final static int TYPE_FOOTER = 3;//全部课程底部“正在加载更多...”


    public OpenClassListAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one footer row.
        return items.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // The footer is tested first because its position equals items.size(), where items.get
        // would throw. For example, with 5 entries the count is 6 and position 5 is the footer.
        if(position == getItemCount() - 1){
            return TYPE_FOOTER;
        } else{
            Object item = items.get(position);
            if (item instanceof String) {
                return TYPE_HEAD;
            }
            return TYPE_NORMAL;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, and each branch casts the entry. A header key at a course
        // position, or the reverse, would throw ClassCastException.
        if(holder instanceof HeadViewHolder){
            HeadViewHolder headViewHolder  = (HeadViewHolder) holder;
            headViewHolder.bindData((String)items.get(position));
        }else if(holder instanceof  DocumentViewHolder){
            DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
            LYHDocumentItem item = (LYHDocumentItem) items.get(position);
            documentViewHolder.bindData(item);
        }else if(holder instanceof  LoadMoreViewHolder){
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // With more pages and some entries, the footer reads "loading more". Once hasMore is
            // false it reads "no more content" if entries exist and "no related content" if the
            // list is empty. With hasMore true and an empty list, no text is set here, so the view
            // keeps whatever it already held.
            loadMoreViewHolder.tipsText.setVisibility(View.VISIBLE);
            if(hasMore){
                if(items.size() > 0){
                    loadMoreViewHolder.tipsText.setText("正在加载更多...");
                }
            }else {
                if(items.size() > 0){
                    loadMoreViewHolder.tipsText.setText("无更多内容");
                }else {
                    loadMoreViewHolder.tipsText.setText("暂无相关内容");
                }
            }
        }
    }


    private View lastInflatedView;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        if (viewType ==  TYPE_HEAD) {
            lastInflatedView = inflater.inflate(R.layout.item_openclasslist_head, parent, false);
            return new HeadViewHolder(lastInflatedView);
        }else if(viewType == TYPE_NORMAL){
            lastInflatedView = inflater.inflate(R.layout.item_openclasslist_normal, parent, false);
            return new DocumentViewHolder(lastInflatedView);
        }else if(viewType == TYPE_FOOTER){
            View view = inflater.inflate(R.layout.loadmore_footview, parent, false);
            return new LoadMoreViewHolder(view);
        } else {
            lastInflatedView = inflater.inflate(R.layout.item_openclasslist_normal, parent, false);
            return new DocumentViewHolder(lastInflatedView);
        }
    }



    /**
     * Call this after changing the shared list. notifyDataSetChanged rebinds every row, so the
     * footer picks up the new flag together with any new entries.
     */
    public void updateList(boolean hasMore){
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }



    public class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        View gapView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            gapView = itemView.findViewById(R.id.view_head_gap);
            titleText = itemView.findViewById(R.id.tv_title);
        }


        /**
         * Maps a header key to its title. The gap above the header is always hidden for the live
         * section. For the other two sections it is hidden only at adapter position 0, so a
         * section that comes first has no gap above it. A key that matches none of the three
         * leaves the title and gap as a recycled holder last set them.
         */
        public void bindData(String text){

            if(TextUtils.equals(text, AppConstants.LIVE_LIST)){
                titleText.setText("正在直播");
                gapView.setVisibility(View.GONE);
            } else if(TextUtils.equals(text, AppConstants.PREVIEW_LIST)){
                titleText.setText("近期预告");
                if(getAdapterPosition() == 0){
                    gapView.setVisibility(View.GONE);
                }else {
                    gapView.setVisibility(View.VISIBLE);
                }
            } else if(TextUtils.equals(text, AppConstants.COMMON_LIST)){
                titleText.setText("全部课程");
                if(getAdapterPosition() == 0){
                    gapView.setVisibility(View.GONE);
                }else {
                    gapView.setVisibility(View.VISIBLE);
                }
            }

        }
    }


    public class DocumentViewHolder  extends RecyclerView.ViewHolder {


        private ImageView portrait;
        private TextView title;
        private TextView desc;
        private TextView tipText1;
        private TextView tipText2;
        private TextView rankText;
        private TextView priceText;
        private View divider;

        private View gapTop;
        private View gapBottom;


        private SpannableString spannedTitle;
        private String masterNames = "";



        public DocumentViewHolder(View itemView) {
            super(itemView);

            portrait = itemView.findViewById(R.id.iv_portrait);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
            tipText1 = itemView.findViewById(R.id.tv_bottom_tip1);
            tipText2 = itemView.findViewById(R.id.tv_bottom_tip2);
            rankText =  itemView.findViewById(R.id.tv_bottom_tip3);
            priceText = itemView.findViewById(R.id.tv_bottom_tip4);


            divider = itemView.findViewById(R.id.divide);

            gapTop =  itemView.findViewById(R.id.gapview_top);
            gapBottom = itemView.findViewById(R.id.gapview_bottom);
        }

        public void bindData(final LYHDocumentItem item){


            // The last-entry test comes first so that items.get(position + 1) is never called for
            // the footer slot, which is out of range. The divider therefore shows only between two
            // adjacent courses. For example, in [header, course, course, header, course], position
            // 1 gets a divider but positions 2 and 4 do not.
            if (getAdapterPosition() == items.size() - 1 ) {
                divider.setVisibility(View.GONE);
            } else {
                if (items.get(getAdapterPosition() + 1) instanceof String) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            }


            // Items with at least one master show the first master's portrait, or a default image
            // if its URL is empty, and hide both spacer gaps. Items without masters show the
            // default image, an empty description and both gaps.
            if(item.masters != null && item.masters.size() > 0){

                gapTop.setVisibility(View.GONE);
                gapBottom.setVisibility(View.GONE);

                String portraitUri = item.masters.get(0).portraitUrl;
                if (StringUtils.isEmpty(portraitUri)) {
                    GlideImageUtils.loadPicResCenterCrop(context, R.drawable.iv_default_openclass, portrait);
                } else {
                    GlideImageUtils.loadPicUrlCenterCrop(context, portraitUri, portrait);
                }
                // This reset is needed because masterNames is a field on a recycled holder. With
                // several masters, the non-empty names are joined with "、", so names A, empty, B
                // give "A、B" and hospitals are left out. With one master the result is the name,
                // two spaces, then the hospital, or only the hospital when the name is empty.
                masterNames = "";
                if (item.masters.size() > 1) {
                    for (int i = 0; i < item.masters.size(); i++) {
                        if (!StringUtils.isEmpty(item.masters.get(i).name)) {
                            if (masterNames.length() > 0) {
                                masterNames = masterNames + "、" + item.masters.get(i).name;
                            } else {
                                masterNames = masterNames + item.masters.get(i).name;
                            }
                        }
                    }
                } else {
                    if(!StringUtils.isEmpty(item.masters.get(0).name)){
                        masterNames = item.masters.get(0).name + "  ";
                    }
                    if(!StringUtils.isEmpty(item.masters.get(0).hospital)){
                        masterNames = masterNames + item.masters.get(0).hospital;
                    }
                }
                desc.setText(masterNames);

            }else {
                gapTop.setVisibility(View.VISIBLE);
                gapBottom.setVisibility(View.VISIBLE);

                GlideImageUtils.loadPicResCenterCrop(context, R.drawable.iv_default_openclass,portrait);
                desc.setText("");
            }



            title.setText(item.title);
            // All three tips are hidden first so a recycled holder does not keep the previous
            // item's visibility. The switch and the rank check below then show only what applies
            // to this item.
            tipText1.setVisibility(View.GONE);
            tipText2.setVisibility(View.GONE);
            rankText.setVisibility(View.GONE);


            // startTime and releaseTime are seconds, multiplied by 1000L into long milliseconds.
            // Status 1 shows a green start date and status 2 shows the first tip. Status 3 shows a
            // gray date taken from startTime, or from releaseTime when startTime is not positive.
            // Any other status shows no tip. A null videoStatus throws when unboxed.
            switch (item.videoStatus.intValue()) {
                case 1:
                    tipText2.setText("直播日期  " + DateUtil.translateDateType1(item.startTime * 1000L));
                    tipText2.setTextColor(context.getResources().getColor(R.color.text_color_green));
                    tipText2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tipText1.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tipText2.setText(""+ DateUtil.translateDateType2(item.startTime > 0 ? item.startTime * 1000L : item.releaseTime * 1000L));
                    tipText2.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                    tipText2.setVisibility(View.VISIBLE);
                    break;
            }



            // A present, non-zero rank shows as "第N讲", for example "第3讲" for 3. Its colour follows
            // the status: green for 1 and gray for 2 or 3. Any other status keeps the text colour
            // the view already has.
            if (item.openClassRank != null && item.openClassRank.intValue()  !=  0) {
                rankText.setText("第" + item.openClassRank + "讲");
                if(item.videoStatus.intValue() == 1){
                    rankText.setTextColor(context.getResources().getColor(R.color.text_color_green));
                }else if(item.videoStatus.intValue() == 2 || item.videoStatus.intValue() == 3){
                    rankText.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                }
                rankText.setVisibility(View.VISIBLE);
            }


            AppNavigator.setOpenclassPrice(context, priceText, item.purchasePrice, item.purchaseScore, 10, 12, R.color.color_373747);


            // The listener is replaced on every bind, so it captures this holder's current item.
            // The detail URL and the title are passed only when the URL is non-empty, while docId
            // and status are always passed. readCount is readAmount plus one, so 40 becomes "41".
            // Every extra is sent as a String.
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (StringUtils.isEmpty(item.documentDetailUrl)) {
                        intent = new Intent(context, LiveDetailActivity.class);
                    } else {
                        intent = new Intent(context, LiveDetailActivity.class);
                        intent.putExtra("documentDetailUrl", item.documentDetailUrl + "");
                        intent.putExtra("title", item.title + "");
                    }
                    intent.putExtra("docId", item.docId.intValue() + "");
                    intent.putExtra("status", item.videoStatus.intValue() + "");
                    intent.putExtra("readCount", (item.readAmount.intValue() + 1) + "");
                    context.startActivity(intent);
                    // The analytics click is recorded after the activity start has been requested.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


        }
    }


    class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        private TextView tipsText;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tips);
        }
    }

}
