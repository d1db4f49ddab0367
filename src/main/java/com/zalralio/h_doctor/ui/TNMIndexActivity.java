/*
 * Lists the entries of the stored record of type 15 and sends a tapped entry either to a further
 * index or to the detail screen. getData parses the record into dataObject and builds items from
 * its orderedKeys array or from its key set, and IndexAdapter shows items in the list. onItemClick
 * reads the tapped label's value from dataObject. Text that parses as a JSON object goes to
 * SecondIndexActivity as obj, and any other value goes to TNMDetailActivity as the id of its
 * entry.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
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
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.db.GenericDataDao;
import com.zalralio.h_doctor.db.GenericData;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TNMIndexActivity extends SimpleBaseActivity implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

    /**
     * Row labels. Each one is also a key into dataObject, since onItemClick looks up values by the
     * label at the tapped position.
     */
    private ArrayList<String> items;
    private ListView listView;
    private IndexAdapter adapter;
    private Map<String, String> codeMap;
    /**
     * Kept after getData so onItemClick can read each label's value.
     */
    JSONObject dataObject;
    private static final int REQUEST_CODE = 1;
    /**
     * Assigns a new items list on each call, so it must run before the adapter takes items. Reads
     * the one record of type 15 through the session's query.
     */
    public void getData() {
        items = new ArrayList<String>();
        GenericData unique = HDoctorApplication.getDaoSession(getApplicationContext()).getGenericDataDao().queryBuilder().where(GenericDataDao.Properties.Type.eq(15)).unique();
        String data = unique.getData();
        dataObject = JSON.parseObject(data);

        if (dataObject.containsKey("orderedKeys")) {
            JSONArray orderedKeys = dataObject.getJSONArray("orderedKeys");
            String s = orderedKeys.toJSONString();
            // The orderedKeys array sets the display order directly. Its entries need to be keys
            // of dataObject for onItemClick to find a value.
            List<String> strings = JSON.parseArray(s, String.class);
            items.addAll(strings);
        } else {

            // Without orderedKeys, items hold each top-level key, in key set order.
            // The map stays local to this method.
            JSONObject jsonObject = JSON.parseObject(data);
            jsonObject.keySet();
            Set<String> keys = jsonObject.keySet();
            Iterator<String> iterator = keys.iterator();
            ArrayList<String> mm = new ArrayList();
            HashMap map = new HashMap();
            while (iterator.hasNext()) {
                String next = iterator.next();
                String string = jsonObject.getString(next);
                mm.add(next);
                map.put(next, string);
                LogUtils.d("key", next);
            }
            items.addAll(mm);
        }
        System.currentTimeMillis();

    }

    @Override
    public void initView() {
        // The permission request is made before the layout is set. getData must finish before
        // IndexAdapter receives items.
        super.initView();
        requestPermission();
        setContentView(R.layout.activity_tnmindex);
        listView = (ListView) findViewById(R.id.list_category);
        getData();


        adapter = new IndexAdapter(items, TNMIndexActivity.this);
        listView.setAdapter(adapter);
        listView.setOnItemSelectedListener(this);
        listView.setOnItemClickListener(this);

    }

    /**
     * Same row binding as the detail screen's adapter: item_index rows with a holder stored in the
     * view tag.
     */
    public class IndexAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<String> items;

        /**
         * Leaves items unset; only the two-argument constructor is used in this file.
         */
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
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_index, null);
                IndexViewHolder holder = new IndexViewHolder();
                holder.textView = (TextView) convertView
                        .findViewById(R.id.tv_index);
                convertView.setTag(holder);
            }

            IndexViewHolder holder = (IndexViewHolder) convertView.getTag();
            holder.bindData(getItem(position));
            return convertView;
        }


    }

    protected class IndexViewHolder {
        private TextView textView;

        public void bindData(String data) {

            textView.setText(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("TNM分期");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TNMIndexActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TNMIndexActivity");
    }

    @Override
    @SensorsDataInstrumented
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent,  view, position);

    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home opens NaviActivity and finishes this screen. The menu item is still passed to super
        // and then tracked.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(TNMIndexActivity.this, NaviActivity.class);
            startActivity(intent);
            finish();
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // string is the tapped entry's value as text. Whether parseObject throws on it is what
        // chooses between the detail screen and the sub-index.
        String string = dataObject.getString(items.get(position));
        // a value that is not a JSON object is the id of a staging table; otherwise it is a sub-index
        try {
            JSON.parseObject(string);
        } catch (Exception e) {
            Intent intent = new Intent(TNMIndexActivity.this, TNMDetailActivity.class);
            intent.putExtra("title", items.get(position));
            // TNMDetailActivity uses this id as the key of its entry in the type 16 record.
            intent.putExtra("id", string);
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackListView(parent,  view, position);
            return;
        }
        // Records a click event whose text carries the tapped position.
        AppNavigator.setBuriedData(TNMIndexActivity.this, 1, 5, "TNM页面点击条目" + position, 3, "ToolsActivity");
        Intent intent = new Intent(TNMIndexActivity.this, SecondIndexActivity.class);

        intent.putExtra("title", items.get(position));
        intent.putExtra("obj", string);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackListView(parent,  view, position);

    }

    /**
     * Acts only when PermissionUtils2.isMNC holds and read storage access is not granted. It shows
     * a toast first when the system suggests a rationale, then requests read and write storage
     * access under REQUEST_CODE.
     */
    public void requestPermission() {
        if (PermissionUtils2.isMNC() && !PermissionUtils2.hasSelfPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(TNMIndexActivity.this, "读取TNM文件需要您开启文件读取权限", Toast.LENGTH_SHORT)
                        .show();
            }
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }
}
