/*
 * Lists related-reading entries with a picture, a title and a release time in
 * item_medicine_relative_news rows. Tapping a row records an LYHSetBuriedItem through
 * AppNavigator.addItem, then opens NewsActivity for the tapped entry's ID. The recorded item
 * carries the docId given to setDocId, and a targetObject that depends on whether the hosting
 * context is a MedicineDetailActivity. setDocId must be called before rows are tapped, or the
 * recorded id is 0.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHRelatedReadingItem;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.MedicineDetailActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class ItemMedicineDetailRelativeNewsAdapter extends BaseAdapter {

    protected class RelativeNewsViewHolder {

        private View itemView;
        private ImageView picView;
        private TextView titleView;

        private TextView timeView;

        /**
         * Keeps the row root for the click listener and looks up the child views once per inflated
         * row.
         */
        public RelativeNewsViewHolder(View itemv) {
            this.itemView = itemv;
            picView = (ImageView) itemv.findViewById(R.id.im_pic);
            titleView = (TextView) itemv.findViewById(R.id.tv_title);

            timeView = (TextView) itemv.findViewById(R.id.tv_time);

        }

        public void bindView(final LYHRelatedReadingItem item) {

            // With no context, the views are left unbound.
            if (null == context){
                return;
            }

            GlideImageUtils.loadPicUrlNoScale(context, item.picUrl, picView);
            titleView.setText("" + item.title);
            // releaseTime is in seconds. Multiplying by 1000L gives milliseconds as a long; for
            // example, 1500000000 becomes 1500000000000.
            timeView.setText("" + DateUtils.getTime(item.releaseTime*1000L, DateUtils.DATE_FORMAT));
        }
    }

    /**
     * The id of the document these entries relate to, recorded as the single param of each click
     * event. It stays 0 until setDocId is called.
     */
    private int docId;
    /**
     * Starts empty, so the context-only constructor yields zero rows.
     */
    private List<LYHRelatedReadingItem> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public ItemMedicineDetailRelativeNewsAdapter(List<LYHRelatedReadingItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ItemMedicineDetailRelativeNewsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_medicine_relative_news, null);
            convertView.setTag(new RelativeNewsViewHolder(convertView));
        }
        ((RelativeNewsViewHolder) convertView.getTag()).bindView(items.get(position));
        ((RelativeNewsViewHolder) convertView.getTag()).itemView.setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on every bind and captures this call's position, so a
            // recycled row opens the entry it now shows.
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                // The targetObject value tells the two host screens apart: "referenceDocDrugInstr"
                // inside MedicineDetailActivity and "referenceDoc" anywhere else.
                if (context instanceof MedicineDetailActivity) item.targetObject = "referenceDocDrugInstr";
                else  item.targetObject = "referenceDoc";
                List<String> list = new ArrayList<String>();
                // The document id is sent as a one-element string list; for example, docId 15
                // gives ["15"].
                list.add(docId + "");
                item.params = list;
                AppNavigator.addItem(item);

                Intent intent = new Intent(context, NewsActivity.class);
                // The docId extra is the tapped entry's ID as a string; for example, ID 42 becomes
                // "42".
                intent.putExtra("docId", "" + items.get(position).ID.intValue());
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }

    @Override
    public LYHRelatedReadingItem getItem(int position) {
        return items.get(position);
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }
}
