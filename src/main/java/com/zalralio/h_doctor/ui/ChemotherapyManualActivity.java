/*
 * Shows the top-level index of the chemotherapy manual as a list of category names and opens the
 * matching screen when one is tapped. getData reads the single stored record of type 17 through
 * the DAO session, parses it with fastjson, and fills categoryKeys, which the adapter then shares
 * as its item list, so getData must run before the adapter is built. A tap looks up the tapped key
 * in the parsed JSON: a nested object goes to the second-level index, and any other value is
 * treated as an integer document id for the introduction screen. On creation it also asks for
 * external storage permission.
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
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.db.GenericData;
import com.zalralio.h_doctor.db.GenericDataDao;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChemotherapyManualActivity extends SimpleBaseActivity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Whole parsed index record; onItemClick reads child values from it by key.
     */
    private JSONObject indexJson;
    private ListView categoryList;
    /**
     * Row labels in display order; the adapter holds this same list, not a copy.
     */
    private ArrayList<String> categoryKeys;
    private ItemIndexAdapter indexAdapter;
    private Map<String, String> keyValueMap;
    /**
     * Request code passed with the storage permission request.
     */
    private static final int storagePermissionRequestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("化疗手册");
        // Runs after super.onCreate, so the permission prompt comes after the base class has done
        // its setup.
        requestPermission();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_chemotherapy);
        categoryList =   (ListView) findViewById(R.id.list_category);
        // Fills categoryKeys, which the adapter created next depends on.
        getData();
        indexAdapter = new ItemIndexAdapter(categoryKeys, this);
        categoryList.setAdapter(indexAdapter);
        categoryList.setOnItemSelectedListener(this);
        categoryList.setOnItemClickListener(this);
    }
    public void requestPermission() {
        // When PermissionUtils2.isMNC() is false, nothing is requested at runtime.
        if (!PermissionUtils2.isMNC()) return;
        String[] requiredPermissions = new String[1];
        requiredPermissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (!PermissionUtils2.hasSelfPermission(ChemotherapyManualActivity.this, requiredPermissions)) {
            // The toast appears only when the platform says a rationale should be shown, which is
            // normally after an earlier refusal; the request itself is made either way.
            if (ChemotherapyManualActivity.this.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "读取化疗手册需要您开启文件读取权限", Toast.LENGTH_SHORT).show();
            }
            ChemotherapyManualActivity.this.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
        }
    }
    /**
     * Builds categoryKeys from the type-17 record; each list entry must also be a key of indexJson
     * for onItemClick to find its value.
     */
    public void getData(){
        categoryKeys = new ArrayList<>();
        String chemotherapyData="";
        GenericData indexData = HDoctorApplication.getDaoSession(getApplicationContext()).getGenericDataDao()
                .queryBuilder().where(GenericDataDao.Properties.Type.eq(17)).unique();
        chemotherapyData = indexData.getData();

        indexJson = JSON.parseObject(chemotherapyData);
        // An explicit "orderedKeys" array fixes the display order; for example ["A","B"] gives
        // rows A then B.
        if (indexJson.containsKey("orderedKeys")) {
            JSONArray docIdArray = indexJson.getJSONArray("orderedKeys");
            List<String> docIds = JSON.parseArray(docIdArray.toJSONString(), String.class);
            categoryKeys.addAll(docIds);
        }else{
            JSONObject obj = JSON.parseObject(chemotherapyData);

            // Without "orderedKeys", every top-level key becomes a row, in whatever order the
            // parsed object's key set yields.
            Set<String> keys = obj.keySet();
            Iterator it = keys.iterator();
            // Here the list gets the object's keys, in key-set iteration order.
            ArrayList<String> data = new ArrayList<String>();
            Map<String, String> keyValueMap =  new HashMap<String, String>();
            while (it.hasNext()) {
                String key  = (String) it.next();
                String value = obj.getString(key);
                data.add(key);
                keyValueMap.put(key, value);
                LogUtils.d("key", key);
            }
            categoryKeys.addAll(data);
        }
        // Logs a timestamp, marking when loading finished.
        LogUtils.d("after1",""+System.currentTimeMillis());
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         *友盟分析
         */
        MobclickAgent.onPageStart("ChemotherapyManualActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChemotherapyManualActivity");
    }

    /**
     *只有单一的文本
     */
    protected class ViewHolder {
        private TextView titleView;

        /**
         * Relies on titleView having been set in getView before the holder is stored as the view's
         * tag.
         */
        public void bindData(String title) {
            titleView.setText(title);
        }
    }
    /**
     * Single-line list adapter over the category names.
     */
    public class ItemIndexAdapter extends BaseAdapter {
        private List<String> items;
        private LayoutInflater inflater;
        private Context context;

        /**
         * Leaves items unset; getCount and getItem need the two-argument constructor.
         */
        public ItemIndexAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }
        public ItemIndexAdapter(List<String> items, Context context) {
            this.items = items;
            this.context = context;
            inflater = LayoutInflater.from(context);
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
            // A row view is inflated only when no recycled view is passed; recycled views keep the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_index, null);
                ViewHolder holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_index);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.bindData(getItem(position));
            return convertView;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String u1 = indexJson.getString(categoryKeys.get(position));
        try{
            JSON.parseObject(u1);
        }catch (Exception e){
            Intent intent = new Intent(this, ChemoIntroductionActivity.class);
            LogUtils.d("docI", ""+Integer.parseInt(u1));
            intent.putExtra("docId", Integer.parseInt(u1));
            startActivity(intent);
            return;
        }
        // A nested object is passed on as its JSON text together with the key as the next screen's
        // title.
        Intent intent = new Intent(this, ChemotherapySencondIndexActivity.class);
        intent.putExtra("title", categoryKeys.get(position));
        intent.putExtra("obj", u1);
        startActivity(intent);
        LogUtils.d("index", u1);
        // Records the tap with its row position; this runs only on the sub-index branch, because
        // the document branch returns earlier.
        FunctionUtil.setBuriedData(this, 1, 2, "化疗手册点击Item"+position, 4, "ChemoBack");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up/Home goes to NaviActivity and closes this screen, but still falls through to the
            // superclass handler.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                startActivity(new Intent(this,NaviActivity.class));
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
