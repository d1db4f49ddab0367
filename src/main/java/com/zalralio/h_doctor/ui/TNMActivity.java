/*
 * Lists TNM staging categories read from a cached JSON document and opens the next screen for the
 * tapped entry. initView requests storage permission and inflates the list, then getData loads the
 * GenericData row of type 15, parses it into dataJson and fills keys from its orderedKeys array
 * or, without one, from the object's own keys. CategoryAdapter displays keys, and onItemClick
 * looks the tapped key up in dataJson: a value that parses as a JSON object opens
 * SecondIndexActivity, and any other value opens TNMDetailActivity.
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

@Deprecated
public class TNMActivity extends SimpleBaseActivity implements AdapterView.OnItemSelectedListener,
        AdapterView.OnItemClickListener {
    private ListView listView;
    private CategoryAdapter adapter;
    private ArrayList<String> keys;
    private Map<String,String> keyMap;
    /**
     * Set by getData; onItemClick reads each entry's value from it by key.
     */
    JSONObject dataJson;
    private static final int REQUEST_PERMISSION_CODE=1;
    public void getData(){
        keys = new ArrayList<String>();
        GenericDataDao dao = HDoctorApplication.getDaoSession(getApplicationContext()).getGenericDataDao();
        // Expects exactly one cached row of type 15; with none, unique() returns null and the next
        // line dereferences it.
        GenericData userCache = dao.queryBuilder().where(GenericDataDao.Properties.Type.eq(15)).unique();
        String raw=userCache.getData();
        dataJson = JSON.parseObject(raw);
        // When orderedKeys is present, it alone decides which keys are listed and in what order.
        if(dataJson.containsKey("orderedKeys")){
            JSONArray ordered = dataJson.getJSONArray("orderedKeys");
            // Converts the array to a String list by serialising it and parsing it back.
            keys.addAll(JSON.parseArray(ordered.toJSONString(), String.class));
        }else{
            // Without that array, each entry's key goes into keys, in the parsed object's
            // iteration order.
            JSONObject jsonObject = JSON.parseObject(raw);
            jsonObject.keySet();
            Iterator<String> it = jsonObject.keySet().iterator();
            List<String> valueList = new ArrayList<String>();
            Map<String ,String> correctMap = new HashMap<>();
            while(it.hasNext()) {
                String key = it.next();
                String value = jsonObject.getString(key);
                valueList.add(key);
                correctMap.put(key , value);
                LogUtils.d("key",key);
            }
            keys.addAll(valueList);
        }
        new StringBuilder().append("").append(System.currentTimeMillis());
    }

    /**
     * Asks only on runtime-permission platforms and only when read access is missing; the toast
     * appears when the system reports that a rationale should be shown, and read and write access
     * are requested together.
     */
    public void requestPermission() {
        if (PermissionUtils2.isMNC()) {
            if (!PermissionUtils2.hasSelfPermission(TNMActivity
                .this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "读取TNM文件需要您开启文件读取权限", Toast.LENGTH_SHORT).show();
                }
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, REQUEST_PERMISSION_CODE);
            }
        }
    }

    @Override
    public void initView(){
        super.initView();
        //检测权限
        requestPermission();
        setContentView(R.layout.activity_tnmindex);
        listView = (ListView) findViewById(R.id.list_category);
        getData();
        adapter = new CategoryAdapter(keys,this);
        listView.setAdapter(adapter);
        listView.setOnItemSelectedListener(this);
        listView.setOnItemClickListener(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("TNM分期");
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item){
        // The home button opens NaviActivity and finishes this screen with a fade, and the item
        // still goes to the base class and to tracking.
        if(item.getItemId() == android.R.id.home){
            Intent intent = new Intent(this,NaviActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }
    @Override
    @SensorsDataInstrumented
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The value for the tapped key is read as a string; a nested object comes back as its JSON
        // text.
        String id = dataJson.getString(keys.get(i));
        // entries that are not JSON objects open the detail page directly
        try{
            // Parsing is used only as a type test and its result is discarded: object text such as
            // "{...}" continues to SecondIndexActivity, while plain text or an array throws and is
            // sent to TNMDetailActivity.
            JSON.parseObject(id);
        }catch(Exception ex){
            Intent intent = new Intent(TNMActivity.this,TNMDetailActivity.class);
            intent.putExtra("title", keys.get(i));
            intent.putExtra("id", id);
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            return;
        }
        // Only the nested-object path records this event; the detail path returns before reaching
        // it.
        AppNavigator.setBuriedData(this, 1, 5, "TNM页面点击条目" + i,3, "ToolsActivity");
        Intent intent = new Intent(TNMActivity.this,SecondIndexActivity.class);
        intent.putExtra("title", keys.get(i));
        intent.putExtra("obj", id);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }

    /**
     * Stored on each inflated row with setTag, so the TextView is looked up once per row view and
     * reused when the row is recycled.
     */
    protected class ItemViewHolder{
        private TextView textView;
        public void bindData(String key){
            textView.setText(key);
        }
    }
    public class CategoryAdapter extends BaseAdapter{
        private List<String> items;
        private Context context;
        private LayoutInflater inflater;
        public CategoryAdapter(Context context){
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }
        /**
         * Keeps a reference to the given list rather than a copy, so here it reads the keys list
         * that getData filled.
         */
        public CategoryAdapter(List<String> items,Context context){
            this.items=items;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row already carries its holder in its tag, so only a fresh row is
            // inflated and given a new holder.
            if(view==null){
                view = this.inflater.inflate(R.layout.item_index,null);
                ItemViewHolder viewHolder = new ItemViewHolder();
                viewHolder.textView=(TextView)view.findViewById(R.id.tv_index);
                view.setTag(viewHolder);
            }
            ItemViewHolder itemViewHolder=(ItemViewHolder)view.getTag();
            itemViewHolder.bindData(this.getItem(i));
            return view;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking uses the same name here and in onResume so each start is paired with
        // an end.
        MobclickAgent.onPageEnd("TNMActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TNMActivity");
    }
}
