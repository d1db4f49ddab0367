/*
 * Feeds a RecyclerView in which each row is one group from a list of lists of LYHPPTList. The type
 * of the group's first element picks the row layout: values up to 4 give a grid of up to four
 * document cards with a section title and price labels, 5 gives a grid of up to four channel
 * cards, and any other value gives an empty placeholder row. onCreateViewHolder inflates the
 * layout and stores the parent's Context in a field, which the binding helpers and every click
 * listener later reuse for image loading, colors and starting activities. onBindViewHolder shows
 * or hides card slots according to the group size and hands each filled slot to
 * setType1ItemSection or setType2ItemSection. The inner holders find their views once and attach
 * listeners that look up the group at click time, open a detail, list or channel screen, and
 * report the click to SensorsDataAutoTrackHelper on every exit path.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHDocumentPriceDetail;
import com.zalralio.h_doctor.models.LYHPPTList;
import com.zalralio.h_doctor.ui.PPTAllCasesActivity;
import com.zalralio.h_doctor.ui.PPTCaseChildTabListActivity;
import com.zalralio.h_doctor.ui.PPTItem1ListActivity;
import com.zalralio.h_doctor.ui.PPTSynopsisActivity;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class PPTRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent view each time a holder is created. Image loading, color lookups and
     * all click listeners read it, so it is always set by the time any of them run, because a
     * holder is created before it is bound or clicked.
     */
    private Context context;
    /**
     * Each inner list is one row. Element 0 decides the row kind through its type. For a document
     * row only element 0 is read, and its ppts fill the cards. For a channel row every element, up
     * to four, becomes one channel card.
     */
    private List<List<LYHPPTList>> groups;
    /**
     * Head of the document group currently being bound. It is written and read within a single
     * onBindViewHolder call, so between calls it only reflects the last document row that was
     * bound.
     */
    private LYHPPTList currentList;

    /**
     * The list is stored by reference, and getItemCount, binding and the click handlers all read
     * it directly. The caller must therefore notify the adapter after changing it, or positions
     * and contents will disagree.
     */
    public PPTRcyAdapter(List<List<LYHPPTList>> groups) {
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows, so an adapter constructed with null simply shows
        // nothing.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first element's type is consulted. For example, a group whose head has type 3
        // maps to TYPE1 (ordinal 0), type 5 maps to TYPE2 (ordinal 1), and type 7 falls through to
        // -1. Values of 0 or below also count as TYPE1.
        int type = groups.get(position).get(0).type.intValue();
        if (type <= 4) {
            return Item_Type.RECYCLEVIEW_ITEM_CONTENT_TYPE1.ordinal();
        } else if (type == 5) {
            return Item_Type.RECYCLEVIEW_ITEM_CONTENT_TYPE2.ordinal();
        } else {
            // -1 equals no enum ordinal, so onCreateViewHolder routes such rows to the placeholder
            // layout and onBindViewHolder leaves them untouched.
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on every creation rather than once, so the field always holds a context from a
        // parent that is currently attached.
        context = parent.getContext();
        RecyclerView.ViewHolder holder;
        // Both this method and getItemViewType compare against ordinal(), so the numeric view-type
        // ids stay consistent even if the enum constants are reordered.
        if (viewType == Item_Type.RECYCLEVIEW_ITEM_CONTENT_TYPE1.ordinal()) {
            View type1View = LayoutInflater.from(context).inflate(R.layout.item_ppt_list_type1, parent, false);
            holder = new Type1ViewHolder(type1View);
        } else if (viewType == Item_Type.RECYCLEVIEW_ITEM_CONTENT_TYPE2.ordinal()) {
            View type2View = LayoutInflater.from(context).inflate(R.layout.item_ppt_list_type2, parent, false);
            holder = new Type2ViewHolder(type2View);
        } else {
            //未知类型 兼容
            View unknowView = LayoutInflater.from(context).inflate(R.layout.home_item_type_unknow, parent, false);
            holder = new UnknownViewHolder(unknowView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is done on the holder class, not on the view type, so UnknownViewHolder rows
        // match neither branch and nothing is bound to them.
        if (holder instanceof Type1ViewHolder) {
            // The cards come from the head's ppts. Any further elements of a document group are
            // ignored here and in this row's click handlers.
            currentList = groups.get(position).get(0);
            List<LYHDocumentItem> ppts = currentList.ppts;
            Type1ViewHolder type1ViewHolder = (Type1ViewHolder) holder;
            // Types 1–4 each get a fixed section title. Any other value that reached this branch
            // (0 or less) leaves whatever title the recycled view last showed.
            switch (currentList.type.intValue()) {
                case 1:
                    type1ViewHolder.sectionTip.setText("最近阅读");
                    break;
                case 2:
                    type1ViewHolder.sectionTip.setText("热门推荐");
                    break;
                case 3:
                    type1ViewHolder.sectionTip.setText("免费区域");
                    break;
                case 4:
                    type1ViewHolder.sectionTip.setText("编辑精选");
                    break;
                default:
                    break;
            }

            // Visibility is set explicitly in every size branch because holders are recycled
            // between rows with different card counts. For a single card, the second row is
            // removed and slot 1 is made INVISIBLE rather than GONE, so it keeps its space and the
            // lone card stays in its column. A ppts size outside 1–4 matches no branch and leaves
            // every view as it was last bound.
            if (ppts.size() == 1) {
                type1ViewHolder.section1Layout.setVisibility(View.GONE);
                // For a recently read group, the hidden slot 1 also has its price area set GONE.
                if (currentList.type.intValue() == 1) {
                    type1ViewHolder.item1PriceSection.setVisibility(View.GONE);
                }
                type1ViewHolder.item1Layout.setVisibility(View.INVISIBLE);
                type1ViewHolder.section.setVisibility(View.VISIBLE);
                type1ViewHolder.item0Layout.setVisibility(View.VISIBLE);
                setType1ItemSection(type1ViewHolder.item0Image, type1ViewHolder.item0Content, type1ViewHolder.item0OriginalIntegral,
                        type1ViewHolder.item0CurrentPrice, type1ViewHolder.item0Event, type1ViewHolder.item0PriceSection, ppts.get(0), currentList.type.intValue());
            } else if (ppts.size() == 2) {
                // With two cards the first row is full and the second row is still removed
                // entirely.
                type1ViewHolder.section1Layout.setVisibility(View.GONE);
                type1ViewHolder.section.setVisibility(View.VISIBLE);
                type1ViewHolder.item0Layout.setVisibility(View.VISIBLE);
                type1ViewHolder.item1Layout.setVisibility(View.VISIBLE);
                setType1ItemSection(type1ViewHolder.item0Image, type1ViewHolder.item0Content, type1ViewHolder.item0OriginalIntegral,
                        type1ViewHolder.item0CurrentPrice, type1ViewHolder.item0Event, type1ViewHolder.item0PriceSection, ppts.get(0), currentList.type.intValue());
                setType1ItemSection(type1ViewHolder.item1Image, type1ViewHolder.item1Content, type1ViewHolder.item1OriginalIntegral,
                        type1ViewHolder.item1CurrentPrice, type1ViewHolder.item1Event, type1ViewHolder.item1PriceSection, ppts.get(1), currentList.type.intValue());
            } else if (ppts.size() == 3) {
                // With three cards the second row is shown, but slot 3 stays INVISIBLE so slot 2
                // keeps its left-hand place instead of stretching or shifting.
                type1ViewHolder.item3Layout.setVisibility(View.INVISIBLE);
                type1ViewHolder.section1Layout.setVisibility(View.VISIBLE);
                type1ViewHolder.section.setVisibility(View.VISIBLE);
                type1ViewHolder.item0Layout.setVisibility(View.VISIBLE);
                type1ViewHolder.item1Layout.setVisibility(View.VISIBLE);
                type1ViewHolder.item2Layout.setVisibility(View.VISIBLE);
                setType1ItemSection(type1ViewHolder.item0Image, type1ViewHolder.item0Content, type1ViewHolder.item0OriginalIntegral,
                        type1ViewHolder.item0CurrentPrice, type1ViewHolder.item0Event, type1ViewHolder.item0PriceSection, ppts.get(0), currentList.type.intValue());
                setType1ItemSection(type1ViewHolder.item1Image, type1ViewHolder.item1Content, type1ViewHolder.item1OriginalIntegral,
                        type1ViewHolder.item1CurrentPrice, type1ViewHolder.item1Event, type1ViewHolder.item1PriceSection, ppts.get(1), currentList.type.intValue());
                setType1ItemSection(type1ViewHolder.item2Image, type1ViewHolder.item2Content, type1ViewHolder.item2OriginalIntegral,
                        type1ViewHolder.item2CurrentPrice, type1ViewHolder.item2Event, type1ViewHolder.item2PriceSection, ppts.get(2), currentList.type.intValue());
            } else if (ppts.size() == 4) {
                // All four slots are visible here. This is the only branch that makes slot 3
                // visible again after a recycled three-card row hid it.
                type1ViewHolder.section1Layout.setVisibility(View.VISIBLE);
                type1ViewHolder.section.setVisibility(View.VISIBLE);
                type1ViewHolder.item0Layout.setVisibility(View.VISIBLE);
                type1ViewHolder.item1Layout.setVisibility(View.VISIBLE);
                type1ViewHolder.item2Layout.setVisibility(View.VISIBLE);
                type1ViewHolder.item3Layout.setVisibility(View.VISIBLE);
                setType1ItemSection(type1ViewHolder.item0Image, type1ViewHolder.item0Content, type1ViewHolder.item0OriginalIntegral,
                        type1ViewHolder.item0CurrentPrice, type1ViewHolder.item0Event, type1ViewHolder.item0PriceSection, ppts.get(0), currentList.type.intValue());
                setType1ItemSection(type1ViewHolder.item1Image, type1ViewHolder.item1Content, type1ViewHolder.item1OriginalIntegral,
                        type1ViewHolder.item1CurrentPrice, type1ViewHolder.item1Event, type1ViewHolder.item1PriceSection, ppts.get(1), currentList.type.intValue());
                setType1ItemSection(type1ViewHolder.item2Image, type1ViewHolder.item2Content, type1ViewHolder.item2OriginalIntegral,
                        type1ViewHolder.item2CurrentPrice, type1ViewHolder.item2Event, type1ViewHolder.item2PriceSection, ppts.get(2), currentList.type.intValue());
                setType1ItemSection(type1ViewHolder.item3Image, type1ViewHolder.item3Content, type1ViewHolder.item3OriginalIntegral,
                        type1ViewHolder.item3CurrentPrice, type1ViewHolder.item3Event, type1ViewHolder.item3PriceSection, ppts.get(3), currentList.type.intValue());
            }

        } else if (holder instanceof Type2ViewHolder) {
            Type2ViewHolder type2ViewHolder = (Type2ViewHolder) holder;
            // For a channel row the size is the number of channel groups, not the number of
            // documents. Each group fills one card through setType2ItemSection.
            int size = groups.get(position).size();
            if (size == 1) {
                // One channel: the second row is removed and slot 1 is INVISIBLE, so it keeps its
                // space next to the single card.
                type2ViewHolder.type2Section2.setVisibility(View.GONE);
                type2ViewHolder.item1Layout.setVisibility(View.INVISIBLE);
                setType2ItemSection(type2ViewHolder.item0Layout, type2ViewHolder.item0Child0, type2ViewHolder.item0Child1,
                        type2ViewHolder.item0TypeTip, type2ViewHolder.item0Content1, type2ViewHolder.item0Content2, type2ViewHolder.item0PptCount,
                        groups.get(position).get(0));
            } else if (size == 2) {
                // Two channels fill the first row. The second row stays GONE.
                type2ViewHolder.type2Section2.setVisibility(View.GONE);
                type2ViewHolder.item1Layout.setVisibility(View.VISIBLE);
                setType2ItemSection(type2ViewHolder.item0Layout, type2ViewHolder.item0Child0, type2ViewHolder.item0Child1,
                        type2ViewHolder.item0TypeTip, type2ViewHolder.item0Content1, type2ViewHolder.item0Content2, type2ViewHolder.item0PptCount,
                        groups.get(position).get(0));

                setType2ItemSection(type2ViewHolder.item1Layout, type2ViewHolder.item1Child0, type2ViewHolder.item1Child1,
                        type2ViewHolder.item1TypeTip, type2ViewHolder.item1Content1, type2ViewHolder.item1Content2, type2ViewHolder.item1PptCount,
                        groups.get(position).get(1));
            } else if (size == 3) {
                // Three channels: the second row appears but slot 3 is INVISIBLE, keeping slot 2
                // in place. Slot 2's own visibility is never changed here, so it relies on the
                // layout default.
                type2ViewHolder.item3Layout.setVisibility(View.INVISIBLE);
                type2ViewHolder.type2Section2.setVisibility(View.VISIBLE);
                type2ViewHolder.item1Layout.setVisibility(View.VISIBLE);
                setType2ItemSection(type2ViewHolder.item0Layout, type2ViewHolder.item0Child0, type2ViewHolder.item0Child1,
                        type2ViewHolder.item0TypeTip, type2ViewHolder.item0Content1, type2ViewHolder.item0Content2, type2ViewHolder.item0PptCount,
                        groups.get(position).get(0));

                setType2ItemSection(type2ViewHolder.item1Layout, type2ViewHolder.item1Child0, type2ViewHolder.item1Child1,
                        type2ViewHolder.item1TypeTip, type2ViewHolder.item1Content1, type2ViewHolder.item1Content2, type2ViewHolder.item1PptCount,
                        groups.get(position).get(1));

                setType2ItemSection(type2ViewHolder.item2Layout, type2ViewHolder.item2Child0, type2ViewHolder.item2Child1,
                        type2ViewHolder.item2TypeTip, type2ViewHolder.item2Content1, type2ViewHolder.item2Content2, type2ViewHolder.item2PptCount,
                        groups.get(position).get(2));
            } else if (size == 4) {
                // Four channels: this branch restores slot 3's visibility after a recycled
                // three-channel row hid it. A size outside 1–4 matches no branch and leaves the
                // views unchanged.
                type2ViewHolder.type2Section2.setVisibility(View.VISIBLE);
                type2ViewHolder.item1Layout.setVisibility(View.VISIBLE);
                type2ViewHolder.item3Layout.setVisibility(View.VISIBLE);
                setType2ItemSection(type2ViewHolder.item0Layout, type2ViewHolder.item0Child0, type2ViewHolder.item0Child1,
                        type2ViewHolder.item0TypeTip, type2ViewHolder.item0Content1, type2ViewHolder.item0Content2, type2ViewHolder.item0PptCount,
                        groups.get(position).get(0));

                setType2ItemSection(type2ViewHolder.item1Layout, type2ViewHolder.item1Child0, type2ViewHolder.item1Child1,
                        type2ViewHolder.item1TypeTip, type2ViewHolder.item1Content1, type2ViewHolder.item1Content2, type2ViewHolder.item1PptCount,
                        groups.get(position).get(1));

                setType2ItemSection(type2ViewHolder.item2Layout, type2ViewHolder.item2Child0, type2ViewHolder.item2Child1,
                        type2ViewHolder.item2TypeTip, type2ViewHolder.item2Content1, type2ViewHolder.item2Content2, type2ViewHolder.item2PptCount,
                        groups.get(position).get(2));

                setType2ItemSection(type2ViewHolder.item3Layout, type2ViewHolder.item3Child0, type2ViewHolder.item3Child1,
                        type2ViewHolder.item3TypeTip, type2ViewHolder.item3Content1, type2ViewHolder.item3Content2, type2ViewHolder.item3PptCount,
                        groups.get(position).get(3));
            }
        }
    }

    /**
     * Binds one document card: image, title, then price labels chosen from groupType, the activity
     * flag and the promotional status. It is called once per visible slot from onBindViewHolder,
     * with the shared context field used for image loading and color lookups. Because the
     * TextViews are recycled, every branch sets the flags and visibility it depends on rather than
     * assuming defaults.
     */
    public void setType1ItemSection(ImageView imageView, TextView contentView, TextView originalIntegralTv, TextView saleIntegralTv, TextView eventTv,
                                    RelativeLayout priceSection, LYHDocumentItem documentItem, int groupType) {
        // Image and title are set before the group check, so recently read cards still show both
        // even though their price area is hidden.
        GlideImageUtils.loadPicUrlCenterCrop(context, documentItem.picUrl, imageView);
        contentView.setText(documentItem.title);
        //最近阅读不显示积分信息
        if (groupType == 1) {
            // Returning here skips all price handling, so priceDetail is never read for a recently
            // read group.
            priceSection.setVisibility(View.GONE);
            return;
        } else {
            priceSection.setVisibility(View.VISIBLE);
        }
        LYHDocumentPriceDetail priceDetail = documentItem.priceDetail;
        // Resets the three price labels to a known starting state before the branches adjust them.
        // Without this, a label hidden by an earlier bind of this recycled view would stay hidden.
        originalIntegralTv.setVisibility(View.VISIBLE);
        eventTv.setVisibility(View.GONE);
        saleIntegralTv.setVisibility(View.VISIBLE);
        //活动标识为1
        if (documentItem.isActivity != null && documentItem.isActivity.intValue() == 1) {
            saleIntegralTv.setVisibility(View.GONE);
            eventTv.setVisibility(View.VISIBLE);
            // The price is cast to int before concatenation, so a fractional price such as 12.8
            // would show as 12积分.
            originalIntegralTv.setText((int) priceDetail.originalPrice + "积分");
            // A zero price is shown without strike-through. setFlags replaces the whole flag set,
            // so passing 0 also clears any strike-through left from an earlier bind.
            if (priceDetail.originalPrice != 0) {
                originalIntegralTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                originalIntegralTv.getPaint().setFlags(0);
            }
            originalIntegralTv.setVisibility(View.VISIBLE);
        } else {
            // Status decides both labels. An unmatched status leaves the original-price label with
            // the text and style from its previous bind, and the sale label visible as set just
            // above.
            switch (priceDetail.promotionalStatus.intValue()) {
                case 0://正常
                    // Normal price: a single red, unstruck original price is shown and the sale
                    // label is hidden.
                    originalIntegralTv.setText((int) priceDetail.originalPrice + "积分");
                    originalIntegralTv.setTextColor(context.getResources().getColor(R.color.red));
                    // Clearing the flags is required because a recycled view may still carry the
                    // strike-through set by case 1, case 2 or the activity branch.
                    originalIntegralTv.getPaint().setFlags(0);
                    saleIntegralTv.setVisibility(View.GONE);
                    break;
                case 1://限时免费
                    // Free for a limited time: the original price is shown in gray with
                    // strike-through, next to a green free label.
                    originalIntegralTv.setText((int) priceDetail.originalPrice + "积分");//原价
                    originalIntegralTv.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                    originalIntegralTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    saleIntegralTv.setText("限时免费");
                    saleIntegralTv.setTextColor(context.getResources().getColor(R.color.text_color_green));
                    saleIntegralTv.setVisibility(View.VISIBLE);
                    break;
                case 2://卖价
                    // Sale price: for example, originalPrice 30 and promotionalPrice 18 show a
                    // gray struck 30积分 followed by a red 18积分.
                    originalIntegralTv.setText((int) priceDetail.originalPrice + "积分");//原价
                    originalIntegralTv.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                    originalIntegralTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    saleIntegralTv.setText((int) priceDetail.promotionalPrice + "积分");//卖价
                    saleIntegralTv.setTextColor(context.getResources().getColor(R.color.red));
                    saleIntegralTv.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置Type2ViewHolder中的单个频道区块
     */
    public void setType2ItemSection(LinearLayout layout, LinearLayout child0, LinearLayout child1,
                                    TextView typeView, TextView content1, TextView content2,
                                    TextView pptCountView, LYHPPTList bean) {
        // Binds one channel card: the channel name, up to two document titles and the document
        // count. Only the first two ppts are read.
        List<LYHDocumentItem> pptList = bean.ppts;
        typeView.setText(bean.channel);
        // Zero, one or two documents each set both child rows explicitly. A list with more than
        // two entries matches no branch, so the child rows keep their previous visibility and
        // titles.
        if (pptList.size() == 0) {
            child0.setVisibility(View.INVISIBLE);
            child1.setVisibility(View.INVISIBLE);
        } else if (pptList.size() == 1) {
            child0.setVisibility(View.VISIBLE);
            child1.setVisibility(View.INVISIBLE);
            content1.setText(pptList.get(0).title);
        } else if (pptList.size() == 2) {
            child0.setVisibility(View.VISIBLE);
            child1.setVisibility(View.VISIBLE);
            content1.setText(pptList.get(0).title);
            content2.setText(pptList.get(1).title);
        }
        // The count comes from amount, not from the list size. For example, amount 37 shows 37份PPT
        // even when only two titles are listed.
        pptCountView.setText(bean.amount.intValue() + "份PPT");
    }

    /**
     * Holds the four document slots. Slots 0 and 1 form the first row and slots 2 and 3 the
     * second, which is wrapped by section1Layout. As an inner class it reads the adapter's groups
     * and context directly.
     */
    public class Type1ViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionTip;
        public LinearLayout section;
        public TextView showAllButton;
        public LinearLayout section1Layout;
        public RelativeLayout item0Layout;
        public ImageView item0Image;
        public TextView item0Content;
        public TextView item0OriginalIntegral;
        public TextView item0CurrentPrice;
        public TextView item0Event;
        public RelativeLayout item0PriceSection;
        public RelativeLayout item1Layout;
        public ImageView item1Image;
        public TextView item1Content;
        public TextView item1OriginalIntegral;
        public TextView item1CurrentPrice;
        public TextView item1Event;
        public RelativeLayout item1PriceSection;
        public RelativeLayout item2Layout;
        public ImageView item2Image;
        public TextView item2Content;
        public TextView item2OriginalIntegral;
        public TextView item2CurrentPrice;
        public TextView item2Event;
        public RelativeLayout item2PriceSection;
        public RelativeLayout item3Layout;
        public ImageView item3Image;
        public TextView item3Content;
        public TextView item3OriginalIntegral;
        public TextView item3CurrentPrice;
        public TextView item3Event;
        public RelativeLayout item3PriceSection;

        /**
         * All views are looked up once here. Listeners are attached once per holder, not per bind,
         * so they must resolve their data through the current adapter position when clicked.
         */
        public Type1ViewHolder(View itemView) {
            super(itemView);
            section = (LinearLayout) itemView.findViewById(R.id.ll_ppt_section);
            section1Layout = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item_section1);
            sectionTip = (TextView) itemView.findViewById(R.id.tv_section_tip);
            showAllButton = (TextView) itemView.findViewById(R.id.tv_show_all);
            // Opens the full list for this section, passing the group head's type (1–4) so the
            // next screen knows which section to load.
            showAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // NO_POSITION occurs when the holder has been removed or is waiting for a
                    // layout pass. In that case the click is only tracked and nothing is opened.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The group is read at click time, so a row rebound to a different group opens
                    // that group's list.
                    LYHPPTList item = groups.get(position).get(0);
                    Intent intent = new Intent(context, PPTItem1ListActivity.class);
                    intent.putExtra("type", item.type.intValue());
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            //第一行第一项
            item0Layout = (RelativeLayout) itemView.findViewById(R.id.rl_ppt_item0);
            item0Image = (ImageView) itemView.findViewById(R.id.iv_ppt_item0);
            item0Content = (TextView) itemView.findViewById(R.id.tv_ppt_item0_content);
            item0OriginalIntegral = (TextView) itemView.findViewById(R.id.tv_ppt_item0_original_integral);
            item0CurrentPrice = (TextView) itemView.findViewById(R.id.tv_ppt_item0_current_price);
            item0Event = (TextView) itemView.findViewById(R.id.tv_ppt_item0_event);
            item0PriceSection = (RelativeLayout) itemView.findViewById(R.id.rl_ppt_item0_price_section);

            //第一行第二项
            item1Layout = (RelativeLayout) itemView.findViewById(R.id.rl_ppt_item1);
            item1Image = (ImageView) itemView.findViewById(R.id.iv_ppt_item1);
            item1Content = (TextView) itemView.findViewById(R.id.tv_ppt_item1_content);
            item1OriginalIntegral = (TextView) itemView.findViewById(R.id.tv_ppt_item1_original_integral);
            item1CurrentPrice = (TextView) itemView.findViewById(R.id.tv_ppt_item1_current_price);
            item1Event = (TextView) itemView.findViewById(R.id.tv_ppt_item1_event);
            item1PriceSection = (RelativeLayout) itemView.findViewById(R.id.rl_ppt_item1_price_section);

            //第二行第一项
            item2Layout = (RelativeLayout) itemView.findViewById(R.id.rl_ppt_item2);
            item2Image = (ImageView) itemView.findViewById(R.id.iv_ppt_item2);
            item2Content = (TextView) itemView.findViewById(R.id.tv_ppt_item2_content);
            item2OriginalIntegral = (TextView) itemView.findViewById(R.id.tv_ppt_item2_original_integral);
            item2CurrentPrice = (TextView) itemView.findViewById(R.id.tv_ppt_item2_current_price);
            item2Event = (TextView) itemView.findViewById(R.id.tv_ppt_item2_event);
            item2PriceSection = (RelativeLayout) itemView.findViewById(R.id.rl_ppt_item2_price_section);

            //第二行第二项
            item3Layout = (RelativeLayout) itemView.findViewById(R.id.rl_ppt_item3);
            item3Image = (ImageView) itemView.findViewById(R.id.iv_ppt_item3);
            item3Content = (TextView) itemView.findViewById(R.id.tv_ppt_item3_content);
            item3OriginalIntegral = (TextView) itemView.findViewById(R.id.tv_ppt_item3_original_integral);
            item3CurrentPrice = (TextView) itemView.findViewById(R.id.tv_ppt_item3_current_price);
            item3Event = (TextView) itemView.findViewById(R.id.tv_ppt_item3_event);
            item3PriceSection = (RelativeLayout) itemView.findViewById(R.id.rl_ppt_item3_price_section);

            //监听器
            item0Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Slots with no document are left INVISIBLE by onBindViewHolder. This check
                    // makes a click on such a slot only get tracked, and skips the ppts lookup for
                    // that index.
                    if (v.getVisibility() == View.INVISIBLE) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Each slot opens the document at its own index in the head's ppts (0 here, up
                    // to 3 for the last slot) and passes its detail URL as loadUrl.
                    LYHPPTList bean = groups.get(position).get(0);
                    Intent intent = new Intent(context, PPTSynopsisActivity.class);
                    intent.putExtra("loadUrl", bean.ppts.get(0).documentDetailUrl);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            item1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same filler check as slot 0. A one-card row leaves this slot INVISIBLE.
                    if (v.getVisibility() == View.INVISIBLE) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LYHPPTList bean = groups.get(position).get(0);
                    Intent intent = new Intent(context, PPTSynopsisActivity.class);
                    // Uses the second document of the group head.
                    intent.putExtra("loadUrl", bean.ppts.get(1).documentDetailUrl);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            item2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Slot 2 is never set INVISIBLE by onBindViewHolder, so this check only
                    // matters if the layout itself hides it.
                    if (v.getVisibility() == View.INVISIBLE) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LYHPPTList bean = groups.get(position).get(0);
                    Intent intent = new Intent(context, PPTSynopsisActivity.class);
                    // Uses the third document of the group head.
                    intent.putExtra("loadUrl", bean.ppts.get(2).documentDetailUrl);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            item3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A three-card row leaves this slot INVISIBLE, so the click is tracked without
                    // opening anything.
                    if (v.getVisibility() == View.INVISIBLE) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LYHPPTList bean = groups.get(position).get(0);
                    Intent intent = new Intent(context, PPTSynopsisActivity.class);
                    // Uses the fourth document of the group head.
                    intent.putExtra("loadUrl", bean.ppts.get(3).documentDetailUrl);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Holds the four channel slots. Each slot is bound from a different element of the row's
     * group, in contrast to the document row, which reads only element 0.
     */
    public class Type2ViewHolder extends RecyclerView.ViewHolder {
        private TextView showAllButton;

        private LinearLayout item0Layout;
        private TextView item0TypeTip, item0Content1, item0Content2, item0PptCount;
        private ImageView item0More;
        private LinearLayout item0Child0, item0Child1;

        private LinearLayout item1Layout;
        private TextView item1TypeTip, item1Content1, item1Content2, item1PptCount;
        private ImageView item1More;
        private LinearLayout item1Child0, item1Child1;

        private LinearLayout type2Section2, item2Layout;
        private TextView item2TypeTip, item2Content1, item2Content2, item2PptCount;
        private ImageView item2More;
        private LinearLayout item2Child0, item2Child1;

        private LinearLayout item3Layout;
        private TextView item3TypeTip, item3Content1, item3Content2, item3PptCount;
        private ImageView item3More;
        private LinearLayout item3Child0, item3Child1;

        private TextView unusedTip;//占位
        private LinearLayout unusedSection0, unusedSection1, unusedSection2, unusedSection3;
        private RelativeLayout unusedPriceSection0, unusedPriceSection1,
                unusedPriceSection2, unusedPriceSection3;

        /**
         * As in the document holder, views are found and listeners attached once. Each listener
         * picks its channel from the group at the holder's position when clicked.
         */
        public Type2ViewHolder(View itemView) {
            super(itemView);
            //顶部区域
            showAllButton = (TextView) itemView.findViewById(R.id.tv_show_all);
            showAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Opens the overall case screen with no extras, so it needs neither the
                    // adapter position nor any group data.
                    Intent intent = new Intent(context, PPTAllCasesActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            //第一行第一项
            item0Layout = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item0);
            item0TypeTip = (TextView) itemView.findViewById(R.id.tv_ppt_item0_type_tip);
            item0Content1 = (TextView) itemView.findViewById(R.id.tv_ppt_item0_content1);
            item0Content2 = (TextView) itemView.findViewById(R.id.tv_ppt_item0_content2);
            item0PptCount = (TextView) itemView.findViewById(R.id.tv_ppt_item0_pptcount);
            item0More = (ImageView) itemView.findViewById(R.id.iv_ppt_item0_ppt_more);
            item0Child0 = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item0_childppt0);
            item0Child1 = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item0_childppt1);
            //第一行第二项
            item1Layout = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item1);
            item1TypeTip = (TextView) itemView.findViewById(R.id.tv_ppt_item1_type_tip);
            item1Content1 = (TextView) itemView.findViewById(R.id.tv_ppt_item1_content1);
            item1Content2 = (TextView) itemView.findViewById(R.id.tv_ppt_item1_content2);
            item1PptCount = (TextView) itemView.findViewById(R.id.tv_ppt_item1_pptcount);
            item1More = (ImageView) itemView.findViewById(R.id.iv_ppt_item1_ppt_more);
            item1Child0 = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item1_childppt0);
            item1Child1 = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item1_childppt1);
            //第二行第一项
            type2Section2 = (LinearLayout) itemView.findViewById(R.id.ll_ppt_type2_section2);
            item2Layout = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item2);
            item2TypeTip = (TextView) itemView.findViewById(R.id.tv_ppt_item2_type_tip);
            item2Content1 = (TextView) itemView.findViewById(R.id.tv_ppt_item2_content1);
            item2Content2 = (TextView) itemView.findViewById(R.id.tv_ppt_item2_content2);
            item2PptCount = (TextView) itemView.findViewById(R.id.tv_ppt_item2_pptcount);
            item2More = (ImageView) itemView.findViewById(R.id.iv_ppt_item2_ppt_more);
            item2Child0 = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item2_childppt0);
            item2Child1 = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item2_childppt1);
            //第二行第二项
            item3Layout = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item3);
            item3TypeTip = (TextView) itemView.findViewById(R.id.tv_ppt_item3_type_tip);
            item3Content1 = (TextView) itemView.findViewById(R.id.tv_ppt_item3_content1);
            item3Content2 = (TextView) itemView.findViewById(R.id.tv_ppt_item3_content2);
            item3PptCount = (TextView) itemView.findViewById(R.id.tv_ppt_item3_pptcount);
            item3More = (ImageView) itemView.findViewById(R.id.iv_ppt_item3_ppt_more);
            item3Child0 = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item3_childppt0);
            item3Child1 = (LinearLayout) itemView.findViewById(R.id.ll_ppt_item3_childppt1);

            //侦听器
            item0Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Clicks on a slot hidden as filler are tracked and otherwise ignored.
                    if (v.getVisibility() == View.INVISIBLE) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Slot 0 maps to element 0 of the group. The channel name and its numeric id
                    // are both passed to the channel list screen.
                    LYHPPTList item = groups.get(position).get(0);
                    Intent intent = new Intent(context, PPTCaseChildTabListActivity.class);
                    intent.putExtra("channel", item.channel);
                    intent.putExtra("channelId", item.channelId.intValue());
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            item1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A single-channel row leaves slot 1 INVISIBLE, so this returns early there.
                    if (v.getVisibility() == View.INVISIBLE) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Slot 1 maps to element 1. Reaching this point means the slot was visible,
                    // which onBindViewHolder only allows when the group has at least two elements.
                    LYHPPTList item = groups.get(position).get(1);
                    Intent intent = new Intent(context, PPTCaseChildTabListActivity.class);
                    intent.putExtra("channel", item.channel);
                    intent.putExtra("channelId", item.channelId.intValue());
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            item2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same filler check for slot 2.
                    if (v.getVisibility() == View.INVISIBLE) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Slot 2 maps to element 2 of the group.
                    LYHPPTList item = groups.get(position).get(2);
                    Intent intent = new Intent(context, PPTCaseChildTabListActivity.class);
                    intent.putExtra("channel", item.channel);
                    intent.putExtra("channelId", item.channelId.intValue());
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            item3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A three-channel row leaves slot 3 INVISIBLE, so clicks there stop here.
                    if (v.getVisibility() == View.INVISIBLE) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Slot 3 maps to element 3, which is present only in four-channel rows, the
                    // only rows where this slot is visible.
                    LYHPPTList item = groups.get(position).get(3);
                    Intent intent = new Intent(context, PPTCaseChildTabListActivity.class);
                    intent.putExtra("channel", item.channel);
                    intent.putExtra("channelId", item.channelId.intValue());
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Wraps the placeholder layout for rows whose type is above 5. Nothing is bound to it and it
     * has no listeners.
     */
    public class UnknownViewHolder extends RecyclerView.ViewHolder {
        public UnknownViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Ordinals serve as the RecyclerView view-type ids: TYPE1 is 0 and TYPE2 is 1. getItemViewType
     * returns only those two values or -1.
     */
    public enum Item_Type {
        RECYCLEVIEW_ITEM_CONTENT_TYPE1, RECYCLEVIEW_ITEM_CONTENT_TYPE2,
        RECYCLEVIEW_ITEM_TYPE_NODATA
    }

}
