/*
 * Shows a lookup screen for one entry of the stored record of type 16. It picks the entry whose
 * key is the id extra and fills up to four spinners with "code: description" rows for the T, M, N
 * and optional E axes. Each spinner selection maps its row back to a code through that axis's code
 * map and joins the current codes into periodKey. It then shows the text found under that key in
 * the entry's Table object. initView has to bind the views and create the item lists before
 * getData runs, and getData has to run before the adapters are built.
 */
package com.zalralio.h_doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.db.GenericDataDao;
import com.zalralio.h_doctor.db.GenericData;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@Deprecated
public class TNMDetailActivity extends SimpleBaseActivity {
    private AppCompatSpinner spinnerE;
    private AppCompatSpinner spinnerM;
    private AppCompatSpinner spinnerN;
    private AppCompatSpinner spinnerT;

    private TextView resultView;
    /**
     * Row lists for each axis. getData appends to them, and each DetailAdapter keeps a reference
     * to the same list, so the rows added there are what the spinners show.
     */
    private ArrayList<String> tItems;
    /**
     * Code maps are keyed by the whole spinner row with the code as value, because spinner rows
     * are decoded back from their text.
     */
    HashMap eCodes;
    private DetailAdapter tAdapter;
    private ArrayList<String> mItems;
    HashMap mCodes;
    private DetailAdapter mAdapter;
    private ArrayList<String> nItems;
    HashMap nCodes;
    private DetailAdapter nAdapter;
    private ArrayList<String> eItems;
    private DetailAdapter eAdapter;
    private ArrayAdapter<String> listAdapter;
    /**
     * The entry's Table object, which maps a joined key such as T1_N0_M0 to the result text. It
     * stays null when the entry has no Table key.
     */
    JSONObject table;
    HashMap tCodes;
    /**
     * Code last chosen on each axis. Each one is null until its spinner reports a selection, and a
     * null code is written into periodKey as the text null.
     */
    private String selectedT;
    private String selectedM;
    private String selectedN;
    private String selectedE;
    /**
     * Last key built by any listener, shared by all four so each rebuild uses the latest codes
     * from the other axes.
     */
    private String periodKey;
    private String title;
    /**
     * Shown only when the entry has E rows; any other visibility comes from the layout.
     */
    private FrameLayout specialtyLayout;
    private static final int REQUEST_CODE = 1;

    private void bindViews() {
        spinnerT = (AppCompatSpinner) findViewById(R.id.sp_t);
        spinnerM = (AppCompatSpinner) findViewById(R.id.sp_m);
        spinnerN =
                (AppCompatSpinner) findViewById(R.id.sp_n);
        spinnerE = (AppCompatSpinner) findViewById(R.id.sp_e);
        specialtyLayout = (FrameLayout) findViewById(R.id.fl_spe);
        resultView = (TextView) findViewById(R.id.tv_result);
    }

    /**
     * Loads the type 16 record from the database and fills the row lists and code maps from one
     * entry of its JSON. uniqueOrThrow throws when no such record exists. This must run after
     * bindViews, since it may change specialtyLayout, and after the four lists exist, since it
     * only appends to them.
     */
    public void getData() {
        Intent intent = getIntent();

        String stringExtra = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        GenericData info =
                HDoctorApplication.getDaoMaster(TNMDetailActivity.this).newSession().getGenericDataDao().queryBuilder()
                        .where(GenericDataDao.Properties.Type.eq(Integer.valueOf(16))).uniqueOrThrow();
        String data = info.getData();
        JSONObject jsonObject = JSON.parseObject(data);

        // The entry is found by the id extra used as a string key, so a missing extra looks up the
        // key null. Each axis object and Table are read only when the entry holds that key; any
        // absent one stays null.
        JSONObject data1 = jsonObject.getJSONObject("" + stringExtra);
        JSONObject t = null;
        if (data1 != null && data1.containsKey("T")) {
            t = data1.getJSONObject("T");
        }
        JSONObject m = null;
        if (data1 != null && data1.containsKey("M")) {
            m = data1.getJSONObject("M");
        }
        JSONObject n = null;
        if (data1 != null && data1.containsKey("N")) {
            n = data1.getJSONObject("N");
        }
        JSONObject e = null;
        if (data1 != null && data1.containsKey("E")) {
            e = data1.getJSONObject("E");
        }
        if (data1 != null && data1.containsKey("Table")) {
            table = data1.getJSONObject("Table");
        }
        // With orderedKeys, spinner rows follow the listed order. Each listed axis needs the
        // matching T, M, N or E object, whose value for each code is the row description. For
        // example, code T1 with description d gives the row "T1: d" and a tCodes entry from
        // "T1: d" to T1.
        if (data1 != null && data1.containsKey("orderedKeys")) {
            JSONObject orderedKeys = data1.getJSONObject("orderedKeys");
            if (orderedKeys != null && orderedKeys.containsKey("T")) {
                JSONArray T = orderedKeys.getJSONArray("T");
                String s = T.toJSONString();
                // The ordered array is read back as plain strings, so codes keep their listed
                // positions in the rows.
                ArrayList<String> list = (ArrayList<String>) JSON.parseArray(s, String.class);
                tCodes = new HashMap();
                for (int i = 0; i < list.size(); i++) {
                    String keyT = list.get(i);
                    tItems.add(keyT + ": " + t.getString(list.get(i)));
                    tCodes.put(keyT + ": " + t.getString(list.get(i)), keyT);
                }
            }
            if (orderedKeys != null && orderedKeys.containsKey("M")) {
                JSONArray M = orderedKeys.getJSONArray("M");
                String s = M.toJSONString();
                ArrayList<String> list = (ArrayList<String>) JSON.parseArray(s, String.class);
                mCodes = new HashMap();
                for (int i = 0; i < list.size(); i++) {
                    String keyM = list.get(i);
                    mItems.add(keyM + ": " + m.getString(list.get(i)));
                    mCodes.put(keyM + ": " + m.getString(list.get(i)), keyM);
                }
            }
            if (orderedKeys != null && orderedKeys.containsKey("N")) {
                JSONArray N = orderedKeys.getJSONArray("N");
                String s = N.toJSONString();
                ArrayList<String> list = (ArrayList<String>) JSON.parseArray(s, String.class);
                nCodes = new HashMap();
                for (int i = 0; i < list.size(); i++) {
                    String keyN = list.get(i);
                    nItems.add(keyN + ": " + n.getString(list.get(i)));
                    nCodes.put(keyN + ": " + n.getString(list.get(i)), keyN);
                }
            }
            if (orderedKeys != null && orderedKeys.containsKey("E")) {
                // Listing E codes both reveals the E spinner and makes eItems non-empty. Every
                // listener uses a non-empty eItems to add the fourth part to the key.
                specialtyLayout.setVisibility(View.VISIBLE);
                JSONArray E = orderedKeys.getJSONArray("E");
                String s = E.toJSONString();
                ArrayList<String> list = (ArrayList<String>) JSON.parseArray(s, String.class);
                eCodes = new HashMap();
                for (int i = 0; i < list.size(); i++) {
                    String keyE = list.get(i);
                    eItems.add(keyE + ": " + e.getString(list.get(i)));
                    eCodes.put(keyE + ": " + e.getString(list.get(i)), keyE);
                }
            }
        } else {


            // Without orderedKeys, rows follow each object's key set order. The T, N and M objects
            // are required here because each one's keySet is read directly.
            Set<String> tKey = t.keySet();
            Iterator<String> iterator = tKey.iterator();
            tCodes = new HashMap();
            while (iterator.hasNext()) {
                String keyT = iterator.next();
                String value = t.getString(keyT);
                tItems.add(keyT + ": " + value);
                tCodes.put(keyT + ": " + value, keyT);
            }

            Set<String> nKey = n.keySet();
            Iterator<String> iterator1 = nKey.iterator();
            nCodes = new HashMap();
            while (iterator1.hasNext()) {
                String keyN = iterator1.next();
                String value = n.getString(keyN);
                nItems.add(keyN + ": " + value);
                nCodes.put(keyN + ": " + value, keyN);
            }

            Set<String> mKey = m.keySet();
            Iterator<String> iterator2 = mKey.iterator();
            mCodes = new HashMap();
            while (iterator2.hasNext()) {
                String keyM = iterator2.next();
                String value = m.getString(keyM);
                mItems.add(keyM + ": " + value);
                mCodes.put(keyM + ": " + value, keyM);
            }

            // In this branch E is optional and is checked on the entry itself, while T, N and M
            // are not.
            if (data1 != null && data1.containsKey("E")) {
                specialtyLayout.setVisibility(View.VISIBLE);
                Set<String> eKey = e.keySet();
                Iterator<String> iterator3 = eKey.iterator();
                eCodes = new HashMap();
                while (iterator3.hasNext()) {
                    String keyE = iterator3.next();
                    String value = e.getString(keyE);
                    eItems.add(keyE + ": " + value);
                    eCodes.put(keyE + ": " + value, keyE);
                }
            }

        }
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_tnm_details);
        bindViews();
        tItems = new ArrayList();
        mItems = new ArrayList();
        nItems = new ArrayList();
        eItems = new ArrayList();
        getData();
        tAdapter = new DetailAdapter(tItems,TNMDetailActivity.this);
        spinnerT.setAdapter(tAdapter);
        spinnerT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // items are shown as "code: description"; the whole row maps back to the code
                String str = spinnerT.getSelectedItem().toString();
                selectedT = (String) tCodes.get(str);
                // eItems decides the key's shape. For example, T1, N0, M0 and E code x give
                // T1_N0_M0_x when E rows exist; without E rows they give T1_N0_M0.
                if (eItems.size() > 0) {
                    periodKey = selectedT + "_" + selectedN + "_" + selectedM + "_" + selectedE;
                } else {
                    periodKey = selectedT + "_" + selectedN + "_" + selectedM;
                }
                // A result that StringUtils.isEmpty judges empty shows a fixed message; any other
                // text is shown as is.
                String nn = table.getString(periodKey);
                if (StringUtils.isEmpty(nn)) {
                    resultView.setText("ACJJ无此分期");
                } else {
                    resultView.setText("" + nn);
                }

                LogUtils.d("keyT", selectedT);
                SensorsDataAutoTrackHelper.trackListView(parent,  view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {


            }
        });

        mAdapter = new DetailAdapter(mItems,TNMDetailActivity.this);
        spinnerM.setAdapter(mAdapter);
        spinnerM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = spinnerM.getSelectedItem().toString();

                // Same key building and lookup as the T listener, with M's code updated first.
                selectedM = (String) mCodes.get(str);
                if (eItems.size() > 0) {
                    periodKey = selectedT + "_" + selectedN + "_" + selectedM + "_" + selectedE;
                } else {
                    periodKey = selectedT + "_" + selectedN + "_" + selectedM;
                }
                // This listener casts table.get to String, where the T listener calls getString,
                // so a non-string value at this key fails here instead of being converted.
                String nn = (String) table.get(periodKey);
                if (StringUtils.isEmpty(nn)) {
                    resultView.setText("ACJJ无此分期");
                } else {
                    resultView.setText("" + nn);
                }

                LogUtils.d("keyM", selectedM);
                SensorsDataAutoTrackHelper.trackListView(parent,  view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {


            }
        });
        nAdapter = new DetailAdapter(nItems,TNMDetailActivity.this);
        spinnerN.setAdapter(nAdapter);
        spinnerN.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = spinnerN.getSelectedItem().toString();
                // Same steps as the T listener, with N's code updated first.
                selectedN = (String) nCodes.get(str);
                if (eItems.size() > 0) {
                    periodKey = selectedT + "_" + selectedN + "_" + selectedM + "_" + selectedE;
                } else {
                    periodKey = selectedT + "_" + selectedN + "_" + selectedM;
                }
                String nn = (String) table.get(periodKey);
                if (StringUtils.isEmpty(nn)) {
                    resultView.setText("ACJJ无此分期");
                } else {
                    resultView.setText("" + nn);
                }

                LogUtils.d("keyN", selectedN);
                SensorsDataAutoTrackHelper.trackListView(parent,  view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {


            }
        });
        eAdapter = new DetailAdapter(eItems,TNMDetailActivity.this);
        spinnerE.setAdapter(eAdapter);
        spinnerE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String str = spinnerE.getSelectedItem().toString();
                // Same steps as the T listener, with E's code updated first. This listener only
                // fires when eItems has rows.
                selectedE = (String) eCodes.get(str);
                if (eItems.size() > 0) {
                    periodKey = selectedT + "_" + selectedN + "_" + selectedM + "_" + selectedE;
                } else {
                    periodKey = selectedT + "_" + selectedN + "_" + selectedM;
                }
                String nn = (String) table.get(periodKey);
                if (StringUtils.isEmpty(nn)) {
                    resultView.setText("ACJJ无此分期");
                } else {
                    resultView.setText("" + nn);
                }

                LogUtils.d("keyE", selectedE);
                SensorsDataAutoTrackHelper.trackListView(parent,  view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {


            }
        });
    }

    /**
     * Serves a list of row strings to a spinner. Each row is inflated from item_index, and its
     * TextView is stored in a DetailViewHolder set as the view's tag.
     */
    public class DetailAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<String> items;

        /**
         * Leaves items unset, so getCount and getItem need a list before this adapter is shown.
         * Only the two-argument constructor is called in this file.
         */
        public DetailAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public DetailAdapter(List<String> items, Context context) {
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
            // Row ids are just positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view already carries its holder in its tag, so only new views are
            // inflated and tagged. The tag lookup below then works for both kinds of view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_index, null);
                DetailViewHolder holder = new DetailViewHolder();
                holder.textView = (TextView) convertView
                        .findViewById(R.id.tv_index);
                convertView.setTag(holder);
            }

            DetailViewHolder holder = (DetailViewHolder) convertView.getTag();
            holder.bindData(getItem(position));
            return convertView;
        }


    }

    /**
     * Holds a row's TextView so a recycled row can be rebound without another findViewById call.
     */
    protected class DetailViewHolder {
        private TextView textView;

        public void bindData(String data) {

            textView.setText(data);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title is set by getData. A missing title extra shows as the text null, because the value
        // is joined into a string.
        getSupportActionBar().setTitle("" + title);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd pairs with onPageStart in onResume under the same page name, so the two names
        // must stay equal.
        MobclickAgent.onPageEnd("TNMDetailActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TNMDetailActivity");
    }

}
