/*
 * Shows one nested level of the chemotherapy manual: it gets a title and a JSON object as text
 * from the launching Intent and lists that object's entries. Keys come from an "orderedKeys" array
 * when there is one, and otherwise from the object's own keys. A row whose value is not a JSON
 * object is a leaf document id; for such rows the adapter looks up three scores (validity, safety,
 * affordability) in the stored type-19 record and shows them with icons. Tapping a nested entry
 * opens another instance of this same activity one level deeper, and tapping a leaf opens the
 * introduction screen. The title text view and the Up button both leave the screen.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.db.GenericData;
import com.zalralio.h_doctor.db.GenericDataDao;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChemotherapySencondIndexActivity extends SimpleBaseActivity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener{
    /**
     * Parsed "obj" extra; both onItemClick and ViewHolder.bindData look up row values in it by
     * key.
     */
    private JSONObject indexJson;
    private JSONObject scoreJson;
    private ListView listView;
    /**
     * Raw list of row keys, cast to String where it is used; the adapter shares the same list.
     */
    private ArrayList keys;
    private ItemIndexAdapter indexAdapter;
    private Map<String, String> keyValueMap;
    private String title;
    private TextView allTextView;
    private String pushTo;
    private JSONObject categoryJson;
    /**
     * The list itself is built in initView, not here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("化疗手册");
    }
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_chemotherapy_sencond_index);
        listView = (ListView) findViewById(R.id.list_category);
        allTextView = (TextView) findViewById(R.id.tv_all);
        // Clicks on the title view are handled by onClick below, which finishes the screen.
        allTextView.setOnClickListener(this);
        // Must run before the adapter is built, since it creates and fills keys.
        getData();
        indexAdapter = new ItemIndexAdapter(keys, this);
        listView.setAdapter(indexAdapter);
        listView.setOnItemSelectedListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * Reads the Intent extras and fills keys in the same two ways as the top-level screen.
     */
    public void getData(){
        // Looks the title view up again so this method does not depend on the field having been
        // set earlier.
        allTextView = (TextView) findViewById(R.id.tv_all);
        keys = new ArrayList();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        if(!StringUtils.isEmpty(title)){
            allTextView.setText(title);
        }
        String indexStr = null;
        // Both extras are required; if either is missing, indexStr stays null and there is no
        // object to list.
        if(intent.hasExtra("title")&&intent.hasExtra("obj")){
            indexStr = intent.getStringExtra("obj");
        }
        indexJson = JSON.parseObject(indexStr);


        // Example: {"orderedKeys":["X","Y"],"X":"12","Y":{...}} lists X then Y, with X as a leaf
        // and Y as a sub-index.
        if (indexJson.containsKey("orderedKeys")) {
            JSONArray docIdArray = indexJson.getJSONArray("orderedKeys");
            List<String> docIds = JSON.parseArray(docIdArray.toJSONString(), String.class);
            keys.addAll(docIds);
        }else{
            JSONObject obj = JSON.parseObject(indexStr);

            // Without "orderedKeys", every key of the object becomes a row, in key-set order.
            Set<String> keys2 = obj.keySet();
            Iterator it = keys2.iterator();
            ArrayList<String> data = new ArrayList<String>();
            Map<String, String> keyValueMap =  new HashMap<String, String>();
            while (it.hasNext()) {
                String key  = (String) it.next();
                String value = obj.getString(key);
                data.add(key);
                keyValueMap.put(key, value);
                LogUtils.d("key", key);
            }
            keys.addAll(data);
        }
        LogUtils.d("after1",""+System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         *友盟分析
         */
        MobclickAgent.onPageStart("ChemotherapySecondIndexActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChemotherapySecondIndexActivity");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same branching as the top-level screen: a value that parses as a JSON object is a
        // sub-index, and anything else must be an integer string.
        String u1 = indexJson.getString((String)keys.get(position));
        try{
            JSON.parseObject(u1);
        }catch (Exception e){
            Intent intent = new Intent(this, ChemoIntroductionActivity.class);
            // Here the document id goes into the Intent as a String extra, for example "12", built
            // from the parsed int.
            intent.putExtra("docId", ""+Integer.parseInt(u1));
            LogUtils.d("docId", ""+Integer.parseInt(u1));
            startActivity(intent);
            return;
        }
        // Opening this same class again gives one more level of depth, and each level stays on the
        // back stack.
        Intent intent = new Intent(this, ChemotherapySencondIndexActivity.class);
        intent.putExtra("title", (String)keys.get(position));
        intent.putExtra("obj", u1);
        startActivity(intent);
        LogUtils.d("index", u1);
    }
    /**
     * Holds the views of one score row; it is an inner class because bindData reads the activity's
     * indexJson.
     */
    protected class ViewHolder {
        private View itemView;
        private TextView titleView;
        private FrameLayout validityContainer;
        private ImageView validityIcon;
        private TextView validityText;
        private ImageView securityIcon;
        private TextView securityText;
        private ImageView economicalIcon;
        private TextView economicalText;


        /**
         * Looks up every child view once, so binding a recycled row does not search the view tree
         * again.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
            validityContainer = (FrameLayout) itemView.findViewById(R.id.fl_score);
            titleView = (TextView) itemView.findViewById(R.id.tv_index);
            validityIcon = (ImageView) itemView.findViewById(R.id.im_validity_score);
            validityText = (TextView) itemView.findViewById(R.id.tv_validity_score);
            securityIcon = (ImageView) itemView.findViewById(R.id.im_security_score);
            securityText = (TextView) itemView.findViewById(R.id.tv_security_score);
            economicalIcon = (ImageView) itemView.findViewById(R.id.im_economical_score);
            economicalText = (TextView) itemView.findViewById(R.id.tv_economical_score);
        }

        /**
         * Leaves every view field null; bindData needs the other constructor.
         */
        public ViewHolder() {
        }

        /**
         * Sets the title, then shows scores only for leaf rows whose id has a score array in the
         * type-19 record.
         */
        public void bindData(String title) {
            titleView.setText(title);
            // Hidden first, so a recycled row that showed scores before stays hidden unless scores
            // are found for this row.
            validityContainer.setVisibility(View.GONE);
            boolean isHasScore = false;
            String data  =indexJson.getString(title) ;
            try{
                JSON.parseObject(data);
            }catch (Exception e){
                // A parse failure marks a leaf, because a document id such as "12" is not a JSON
                // object.
                isHasScore = true;
            }
            if(isHasScore==true){
                // The type-19 record is read again from the database each time a leaf row is
                // bound.
                GenericData indexData = HDoctorApplication.getDaoSession(getApplicationContext()).getGenericDataDao()
                        .queryBuilder().where(GenericDataDao.Properties.Type.eq(19)).unique();
                String data2  = indexData.getData() ;
                LogUtils.d("isHasScore","yes");
                JSONObject scoreJson = JSON.parseObject(data2);
                // The leaf's document id string is the key into the score record, for example "12"
                // -> ["4","2","5"].
                JSONArray scoreArray = scoreJson.getJSONArray(data);
                // With no scores, the method returns with the container hidden and without touching
                // the score views.
                if(scoreArray==null||scoreArray.size()<=0){
                    return;
                }
                // A non-empty array must hold at least three entries, which are read at indexes 0,
                // 1 and 2.
                validityContainer.setVisibility(View.VISIBLE);
                int validityScore = Integer.parseInt(scoreArray.get(0).toString());
                validityText.setText("有效性  "+validityScore+"分");
                // Scores 1 to 5 pick the matching icon; any other value leaves the icon unchanged.
                // For example, 4 gives "有效性  4分" and ic_chemo_four.
                switch(validityScore){
                    case 1:
                        Glide.with(getApplicationContext()).load(R.drawable.ic_chemo_one).into(validityIcon);
                        break;
                    case 2:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_two).into(validityIcon);
                        break;
                    case 3:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_three).into(validityIcon);
                        break;
                    case 4:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_four).into(validityIcon);
                        break;
                    case 5:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_five).into(validityIcon);
                        break;
                }
                // The second entry is the safety score, mapped to icons in the same way.
                int securityScore = Integer.parseInt(scoreArray.get(1).toString());
                securityText.setText("安全性  "+securityScore+"分");
                switch(securityScore){
                    case 1:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_one).into(securityIcon);
                        break;
                    case 2:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_two).into(securityIcon);
                        break;
                    case 3:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_three).into(securityIcon);
                        break;
                    case 4:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_four).into(securityIcon);
                        break;
                    case 5:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_five).into(securityIcon);
                        break;
                }
                // The third entry is the affordability score; for example, 5 gives ic_chemo_five.
                int economicalScore = Integer.parseInt(scoreArray.get(2).toString());
                economicalText.setText("经济易承受性  "+economicalScore+"分");
                switch(economicalScore){
                    case 1:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_one).into(economicalIcon);
                        break;
                    case 2:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_two).into(economicalIcon);
                        break;
                    case 3:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_three).into(economicalIcon);
                        break;
                    case 4:
                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_four).into(economicalIcon);
                        break;
                    case 5:

                        Glide.with(ChemotherapySencondIndexActivity.this).load(R.drawable.ic_chemo_five).into(economicalIcon);
                        break;
                }
            }

        }

    }
    /**
     * Adapter over the row keys; the holder it creates does the score lookup for each row.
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
        public String getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            if (view == null) {
                // A new row gets a fully initialised holder; recycled rows reuse the holder stored
                // in their tag.
                view = inflater.inflate(R.layout.item_chemo_index, null);
                view.setTag(new ViewHolder(view));
            }
            ChemotherapySencondIndexActivity.ViewHolder holder = (ChemotherapySencondIndexActivity.ViewHolder) view.getTag();
            holder.bindData(getItem(i));
            return view;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up starts the top-level manual screen, closes this one with a fade, and still calls
            // the superclass handler.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                startActivity(new Intent(this,ChemotherapyManualActivity.class));
                this.finish();
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Tapping the title text just finishes this screen, returning to whichever screen is
            // beneath it on the back stack.
            case R.id.tv_all:
                this.finish();
                break;
        }
    }
}
