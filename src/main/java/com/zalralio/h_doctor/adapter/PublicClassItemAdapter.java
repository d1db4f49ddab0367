/*
 * Feeds a list widget with LYHDocumentItem rows. getView inflates public_class_item only for a
 * fresh row and stores its child views in a ViewHolder kept as the row's tag, so recycled rows
 * skip the findViewById lookups. It then fetches the item for the position and hands it and the
 * holder to bindData, which fills the text views and starts a Glide image load. The data is either
 * an empty ArrayList or the list the caller passed in.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;

import java.util.ArrayList;
import java.util.List;

public class PublicClassItemAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 with the one-argument constructor; the two-argument
     * constructor keeps a reference to the caller's list, so edits to that list show once the list
     * widget rebinds its rows.
     */
    private List<LYHDocumentItem> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public PublicClassItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public PublicClassItemAdapter(List<LYHDocumentItem> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public LYHDocumentItem getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids move when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a fresh row is inflated and searched. A recycled convertView already carries the
        // ViewHolder tag set in this branch, and the cast below depends on that tag.
        if (convertView == null) {
            // Inflating with a null root means the layout_* attributes on the row layout's root
            // element have no parent to apply to.
            convertView = inflater.inflate(R.layout.public_class_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            viewHolder.itemTitle = (TextView) convertView.findViewById(R.id.item_title);
            viewHolder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.bottom);
            viewHolder.collectFrom = (TextView) convertView.findViewById(R.id.collect_from);
            viewHolder.hospital = (TextView) convertView.findViewById(R.id.tv_hosipital);
            viewHolder.timeLayout = (LinearLayout) convertView.findViewById(R.id.ll_time);
            viewHolder.date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.kind = (TextView) convertView.findViewById(R.id.tv_kind);
            viewHolder.applyButton = (Button) convertView.findViewById(R.id.btn_apply);
            viewHolder.shareImage=(ImageView) convertView.findViewById(R.id.im_share);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        LYHDocumentItem item = getItem(position);
        bindData(item, viewHolder);
        return convertView;
    }

    private void bindData(LYHDocumentItem item, ViewHolder viewHolder) {
        // Each text is built as "" + value, so a null value shows as the text "null" instead of
        // throwing.
        viewHolder.itemTitle.setText("" + item.title);
        viewHolder.collectFrom.setText("" + item.title);
        viewHolder.hospital.setText("" + item.title);
        viewHolder.date.setText("" + item.title);
        viewHolder.time.setText("" + item.title);
        viewHolder.kind.setText("" + item.title);
        viewHolder.applyButton.setText("" + item.title);
        // Glide ties the load to the context and, on a reused row, replaces the earlier request on
        // the same ImageView so a stale picture is not shown.
        Glide.with(context).load("" + item.picUrl).into(viewHolder.imageView);
    }


    /**
     * Caches one inflated row's child views so binding does not search the view tree again.
     */
    protected class ViewHolder {
        private ImageView imageView;
        private TextView itemTitle;
        private RelativeLayout bottomLayout;
        private TextView collectFrom;
        private TextView hospital;
        private LinearLayout timeLayout;
        private TextView date;
        private TextView time;
        private TextView kind;
        private Button applyButton;
        private ImageView shareImage;
    }
}
