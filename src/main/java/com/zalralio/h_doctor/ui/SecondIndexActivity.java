/*
 * Shows the keys of a JSON object passed in the "obj" extra as a list, and walks into nested
 * objects one screen at a time. getData parses the string into dataObject and fills titles, either
 * from an "orderedKeys" array or from the object's own keys, and initView then hands titles to the
 * adapter. Tapping a row looks up that key's value in dataObject. A value that parses as a JSON
 * object opens another instance of this screen with the key as title; anything else opens
 * TNMDetailActivity with the value as "id". The "title" extra also labels the tv_all view, and a
 * click on that view finishes the screen.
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
import com.alibaba.fastjson.JSONObject;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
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
public class SecondIndexActivity extends SimpleBaseActivity implements AdapterView.OnItemSelectedListener,AdapterView.OnItemClickListener{

	private TextView titleView11;
	private ArrayList<String> titles;
	private IndexAdapter adapter;
	private ListView categoryList;
	private Map<String, String> indexMap;
	private String title;
	private String extraValue;
	JSONObject dataObject;
	JSONObject parsedObject;
	JSONObject tempObject;
	private String objJson;

	public void getData() {
		titleView11 = (TextView) findViewById(R.id.tv_all);
		// Clicks on this view reach onClick below, which finishes the activity.
		titleView11.setOnClickListener(this);
		titles = new ArrayList<String>();
		// Intent
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		if (!StringUtils.isEmpty(title)) {
			titleView11.setText(title);
		}
		// objJson is set only when both extras are present; otherwise it stays null.
		if (intent.hasExtra("title") && intent.hasExtra("obj")) {
			objJson = intent.getStringExtra("obj");
		}

			// 将 json字符串转换成 json对象
			dataObject = JSON.parseObject(objJson);

			// With "orderedKeys" the rows follow that array's order. Otherwise the rows come from
			// the object's keys in keySet order, which need not match the order in the text.
			if (dataObject != null && dataObject.containsKey("orderedKeys")){
				//获取orderedKeys
				JSON orderedKeys = dataObject.getJSONArray("orderedKeys");
				//将orderedKeys添加到标题列表中
				titles.addAll(JSON.parseArray(orderedKeys.toJSONString(), String.class));
			}else if (dataObject != null) {
				// Every top-level key becomes a row. For example, an object with keys T1 and T2
				// gives rows T1 and T2 in keySet order, and each value is looked up again on tap.
				JSONObject parsedObject = JSON.parseObject(objJson);

				parsedObject.keySet();
				Set set = parsedObject.keySet();//获取键
				Iterator it=set.iterator();
				ArrayList<String> tmpValues=new ArrayList();
				Map<String,String> tmpMap = new HashMap<String,String>();
				while (it.hasNext()){
					String key = (String)it.next();
					String value = parsedObject.getString(key);
					tmpValues.add(key);
					//动态添加map元素
					tmpMap.put(key, value);
					LogUtils.d("key", key);

				}
				titles.addAll(tmpValues);

			}

		LogUtils.d("after1", "" + System.currentTimeMillis());
	}


	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_sencond_index);
		categoryList = (ListView) findViewById(R.id.list_category);
		// getData must run before the adapter is built, because it creates and fills the titles
		// list the adapter keeps.
		getData();
		adapter = new IndexAdapter(titles, this);
		categoryList.setAdapter(adapter);
		categoryList.setOnItemSelectedListener(this);
		categoryList.setOnItemClickListener(this);
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_all:
			 finish();
			break;

		default:
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("TNM分期");
	}

	@SensorsDataInstrumented
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// When rows come from "orderedKeys", a listed key that is missing from the object yields a
		// null value here.
		String json = dataObject.getString(titles.get(position));
		try {
			// Only whether the parse throws matters. The parsed object is dropped and the raw
			// string is passed on, so the next screen parses it again. A value holding a nested
			// object opens a deeper list, while a value whose parse throws opens the detail page.
			JSON.parseObject(json);
		} catch (Exception e) {
			// not a nested object: open the detail page
			Intent intent = new Intent(this, TNMDetailActivity.class);
			intent.putExtra("id", json);
			intent.putExtra("title", title);
			startActivity(intent);
			SensorsDataAutoTrackHelper.trackListView(parent, view, position);
			return;
		}
		// The tapped key becomes the child screen's title and its value the child's "obj", so each
		// level repeats getData on one nested object.
		Intent intent = new Intent(this, SecondIndexActivity.class);
		intent.putExtra("title", titles.get(position));
		intent.putExtra("obj", json);
		startActivity(intent);
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}

	@SensorsDataInstrumented
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@SensorsDataInstrumented
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home starts TNMActivity and finishes this level. overridePendingTransition follows
		// startActivity and finish so that the fade applies to that switch.
		if (item.getItemId() == android.R.id.home) {
			Intent intent = new Intent(this, TNMActivity.class);
			startActivity(intent);
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
		// Super and the tracker still run when home is pressed.
		boolean returnValue = super.onOptionsItemSelected(item);
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return returnValue;
	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SecondIndexActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SecondIndexActivity");
	}

	/**
	 * Only the two-argument constructor sets items, which getCount and getItem read. Each row uses
	 * item_index with one text view.
	 */
	public class IndexAdapter extends BaseAdapter{
		private Context context;
		private List<String> items;
		private LayoutInflater inflater;

		public IndexAdapter(List<String> items, Context context) {
			super();
			this.items = items;
			this.context = context;
			this.inflater = LayoutInflater.from(context);
		}

		public IndexAdapter(Context context) {
			super();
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
			IndexViewHolder viewHolder = null;
			// New rows store their holder as the tag and recycled rows fetch it, so the
			// findViewById lookup happens once per inflated row.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_index, null);
				viewHolder = new IndexViewHolder();
				viewHolder.titleView = (TextView) convertView
						.findViewById(R.id.tv_index);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (IndexViewHolder) convertView.getTag();
			}
			viewHolder.bindData(getItem(position));
			return convertView;
		}

		protected class IndexViewHolder {
			private TextView titleView;

			public void bindData(String item) {
				titleView.setText(item);
			}
		}

	}
}
