/*
 * Shows the chemotherapy handbook index. It reads one JSON record of type 17 from the local
 * database and lists its keys. Tapping a key opens an article when its value is not a JSON object,
 * or a second-level index when it is. On Android M and above it asks for storage permission on
 * create. getData must fill indexKeys and dataJson before the adapter is built and before any tap
 * is handled.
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

public class ChemotherapyIndexActivity extends SimpleBaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener{
    private ListView categoryList;
    /**
     * Keys in display order; a list position is an index into this list.
     */
    private ArrayList<String> indexKeys;
    private ItemIndexAdapter indexAdapter;
    private Map<String, String> indexMap;
    /**
     * The parsed record; onItemClick looks up each tapped key's value here.
     */
    private JSONObject dataJson;
    private static final int REQUEST_STORAGE = 1;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("化疗手册");
        // Runs after super.onCreate and the title are set.
        requestPermission();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_chemotherapy);
        categoryList = (ListView) findViewById(R.id.list_category);
        getData();
        indexAdapter = new ItemIndexAdapter(indexKeys, this);
        categoryList.setAdapter(indexAdapter);
        categoryList.setOnItemSelectedListener(this);
        categoryList.setOnItemClickListener(this);

    }

    /**
     * Acts only on M and above when read permission is missing. It shows a toast when a rationale
     * is due, then asks for both read and write with request code REQUEST_STORAGE.
     */
    public void requestPermission(){
        if (PermissionUtils2.isMNC() && !PermissionUtils2.hasSelfPermission(this,new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE})) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "读取化疗手册需要您开启文件读取权限", Toast.LENGTH_SHORT).show();
            }
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);

        }
    }

    /**
     * Expects exactly one stored record of type 17: genericData and its parsed object are
     * dereferenced without null checks. When the orderedKeys array is present, it fixes the
     * display order of the keys.
     */
    public void getData(){
        indexKeys = new ArrayList<String>();
        GenericData genericData = HDoctorApplication.getDaoSession(getApplicationContext()).getGenericDataDao().queryBuilder().where(GenericDataDao.Properties.Type.eq(17)).unique();
        String storedJson = genericData.getData();
        JSONObject object = JSON.parseObject(storedJson);
        dataJson = object;
        if(object.containsKey("orderedKeys")){
            JSONArray jsonArray = object.getJSONArray("orderedKeys");
            indexKeys.addAll(JSON.parseArray(jsonArray.toJSONString(), String.class));
        }else{
            // Without orderedKeys, the list is filled from the object's keys, in keySet order.
            object = JSON.parseObject(storedJson);
            object.keySet();
            Iterator<String> iterator = object.keySet().iterator();
            ArrayList<String> list = new ArrayList<>();
            Map map = new HashMap();
            while(iterator.hasNext()){
                String data = iterator.next();
                String value = object.getString(data);
                list.add(data);
                map.put(data,value);
                LogUtils.d("key",data);
            }
            indexKeys.addAll(list);
        }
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
        MobclickAgent.onPageStart("ChemotherapyIndexActivity"); //统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChemotherapyIndexActivity");
    }

    /**
     * The value for the tapped key decides the screen. If JSON.parseObject throws on it, the value
     * is treated as an article id and must parse as an int. Otherwise the raw object string and
     * the key as title go to the second-level index.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String entryValue = dataJson.getString(indexKeys.get(position));
        // 不是JSON对象时，值为文章id
        try{
            JSON.parseObject(entryValue);
        }catch (Exception e){
            Intent intent = new Intent(this,NewsDetailActivity.class);
            LogUtils.d("docI",""+Integer.parseInt(entryValue));
            intent.putExtra("docId",Integer.parseInt(entryValue));
            startActivity(intent);
            return;
        }

        Intent intent = new Intent(this,ChemotherapySencondIndexActivity.class);

        intent.putExtra("title",indexKeys.get(position));
        intent.putExtra("obj",entryValue);
        startActivity(intent);
        LogUtils.d("index",entryValue);
        // This tap event is recorded only on the second-level path, because the article path
        // returns earlier.
        FunctionUtil.setBuriedData(this,1,2,"化疗手册点击Item"+position,4,"ChemoBack");
    }

    /**
     * Home starts NaviActivity explicitly and finishes with a fade, then still passes the item to
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                Intent upIntent = new Intent(this,NaviActivity.class);
                startActivity(upIntent);
                finish();
                this.overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists the index keys as single text rows. getCount reads items.size(), so items must be set,
     * as the two-argument constructor does.
     */
    public class ItemIndexAdapter extends BaseAdapter {
        private List<String> items;
        private Context context;
        private LayoutInflater inflater;
        public ItemIndexAdapter(Context context){
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public ItemIndexAdapter(List<String> items, Context context){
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

        /**
         * The holder is always read back from the tag, which is set when the row view is first
         * inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_index, null);
                holder = new ViewHolder();
                holder.textView = (TextView)convertView.findViewById(R.id.tv_index);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();

            holder.bindData(getItem(position));

            return convertView;
        }


    }

    /**
     * Holds the single TextView of an index row.
     */
    protected class ViewHolder {
        private TextView textView;

        public void bindData(String str) {
            textView.setText(str);
        }
    }


}
