/*
 * Shows one level of a nested medicine-instructions index, passed in as a JSON string extra, and
 * lets the user drill down through it. getData parses the "obj" extra into dataJson and fills
 * categories with key names, taken from its "orderedKeys" array when present and otherwise from
 * every key of the object. initView inflates the layout, runs getData, and binds categories to the
 * list through IndexAdapter. A tapped row whose value parses as a JSON object reopens this
 * activity one level deeper with that object; any other value is read as an integer document id
 * and opens MedicineDetailActivity.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.milazo.app.R;

@Deprecated
public class MedicineIntroductionSencondIndexActivity extends SimpleBaseActivity implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    private ListView categoryListView;
    /**
     * Row labels in display order; IndexAdapter is built on this same list.
     */
    private ArrayList<String> categories;
    private TextView allTextView;
    private IndexAdapter adapter;
    private String title;
    private JSONObject subJson;
    /**
     * Parsed "obj" extra; onItemClick looks each row's value up here by its label, so it must be
     * the object categories were built from.
     */
    private JSONObject dataJson;
    private String objString;
    private JSONObject cachedJson;
    private Map<String, String> dataMap;

    /**
     * Looks up tv_all, so it must run after setContentView; initView calls it before building the
     * adapter that reads categories.
     */
    public void getData() {
        allTextView = (TextView) findViewById(R.id.tv_all);
        categories = new ArrayList<>();
        Intent mIntent = getIntent();
        title = mIntent.getStringExtra("title");
        if (!StringUtils.isEmpty(title)) {
            allTextView.setText(title);
        }
        // The object is read only when both extras are present; otherwise objString is null when
        // it reaches the parser.
        if (mIntent.hasExtra("title") && mIntent.hasExtra("obj"))
            objString = mIntent.getStringExtra("obj");
        else
            objString = null;
        dataJson = JSON.parseObject(objString);
        // With an order array, e.g. {"orderedKeys":["B","A"],"A":"12","B":{...}}, rows show B then
        // A, and the "orderedKeys" entry itself gets no row.
        if (dataJson.containsKey("orderedKeys")) {
            JSONArray dataArray = dataJson.getJSONArray("orderedKeys");
            categories.addAll(JSON.parseArray(dataArray.toJSONString(), String.class));
        } else {
            // Without an order array every key becomes a row, in the order the parsed object's key
            // set yields them, and each key is logged.
            JSONObject chemotherapyJson = JSON.parseObject(objString);
            Set<String> keys = chemotherapyJson.keySet();
            Iterator<String> keyIterator = keys.iterator();
            List<String> index = new ArrayList<String>();
            Map<String, String> dataMap = new HashMap<String, String>();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                String value = chemotherapyJson.getString(key);
                index.add(key);
                dataMap.put(key, value);
                LogUtils.d("key", key);
            }
            categories.addAll(index);
        }
        LogUtils.d("after1", System.currentTimeMillis() + "");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_chemotherapy_sencond_index);
        categoryListView = (ListView) findViewById(R.id.list_category);
        allTextView = (TextView) findViewById(R.id.tv_all);
        allTextView.setOnClickListener(this);
        getData();
        adapter = new IndexAdapter(categories, this);
        categoryListView.setAdapter(adapter);
        categoryListView.setOnItemSelectedListener(this);
        categoryListView.setOnItemClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // The header showing the current level's title doubles as a back control.
        if (v.getId() == R.id.tv_all) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar title is the same at every level; the per-level title goes into tv_all.
        getSupportActionBar().setTitle("药品说明书");
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        Intent intent;
        // Row positions index categories, whose names are keys of dataJson, so this is the entry's
        // raw JSON text or scalar string.
        String entryValue = dataJson.getString(categories.get(arg2));
        // Whether the value parses as a JSON object decides the row type: on failure it is a leaf,
        // e.g. "12" opens MedicineDetailActivity with docId 12; on success control falls through
        // to the drill-down below.
        try {
            JSON.parseObject(entryValue);
        } catch (Exception e) {
            // Not a nested index: the value is a document id
            intent = new Intent(this, MedicineDetailActivity.class);
            intent.putExtra("docId", Integer.parseInt(entryValue));
            LogUtils.d("docId", "" + Integer.parseInt(entryValue));
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackListView(arg0, arg1, arg2);
            return;
        }
        // Nested level: the row label becomes the next page's title and the entry's JSON text its
        // "obj", so both extras getData checks are set.
        intent = new Intent(this, MedicineIntroductionSencondIndexActivity.class);
        intent.putExtra("title", categories.get(arg2));
        intent.putExtra("obj", entryValue);
        startActivity(intent);
        LogUtils.d("index", entryValue);
        SensorsDataAutoTrackHelper.trackListView(arg0, arg1, arg2);
    }

    /**
     * Holds the row's TextView so the lookup happens once per inflated view.
     */
    protected class IndexViewHolder {
        private TextView titleText;

        public void bindData(String indexTitle) {
            titleText.setText(indexTitle);
        }
    }

    /**
     * Only the two-argument constructor sets items, which getCount and getItem read.
     */
    public class IndexAdapter extends BaseAdapter {
        private List<String> items;
        private Context context;
        private LayoutInflater inflater;

        public IndexAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public IndexAdapter(List<String> items, Context context) {
            this.items = items;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            IndexViewHolder viewHolder;
            String indexTitle = getItem(position);
            // Recycled views already carry their holder in the tag, so inflation and lookup happen
            // only for new rows.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_index, null);
                viewHolder = new IndexViewHolder();
                viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_index);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (IndexViewHolder) convertView.getTag();
            }
            viewHolder.bindData(indexTitle);

            return convertView;
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                               long arg3) {
        SensorsDataAutoTrackHelper.trackListView(arg0, arg1, arg2);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button leaves for MedicinalInstructionActivity with a fade instead of stepping
        // back one drill-down level; super still runs afterwards and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, MedicinalInstructionActivity.class));
            this.finish();
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so analytics page time covers only the span this
        // screen is in front.
        MobclickAgent.onPageEnd("MedicineIntroductionSencondIndexActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MedicineIntroductionSencondIndexActivity");
    }

}
