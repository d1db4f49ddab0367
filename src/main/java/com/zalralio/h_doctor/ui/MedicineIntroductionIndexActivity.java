/*
 * Shows a list of drug categories read from one cached JSON record in the local database, and
 * opens either a second-level list or MedicinalInstructionActivity depending on the shape of the
 * tapped value. initView calls getData before it builds CategoryAdapter over categoryNames, and
 * onItemClick looks values up in dataJson by those names. getData has no try/catch, so a missing
 * record or bad JSON throws out of initView. requestPermission has an empty body, so this screen
 * makes no permission request.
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
import com.zalralio.h_doctor.HDoctorApplication;
import com.zalralio.h_doctor.db.GenericDataDao;
import com.zalralio.h_doctor.db.GenericData;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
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

/**
 * 药品说明书首页
 */
@Deprecated
public class MedicineIntroductionIndexActivity extends SimpleBaseActivity implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
	private static final int REQUEST_PERMISSION_CODE = 1;
	/**
	 * 药物分类列表
	 */
	private ListView categoryList;
	/**
	 * 类别适配器
	 */
	private CategoryAdapter adapter;
	/**
	 * 药物分类数据
	 */
	private Map<String, String> dataMap;
	/**
	 * Category names in display order; each is also the key of its value in dataJson.
	 */
	private ArrayList<String> categoryNames;
	/**
	 * The whole parsed cache record, kept for lookups when a row is tapped.
	 */
	private JSONObject dataJson;
	private TextView promptText;

	/**
	 * Fills categoryNames from the record whose Type is 18: the "orderedKeys" array when it is
	 * there, otherwise every top-level key. For example, {"X":{...},"Y":"12"} gives [X, Y] in the
	 * object's key order. Any exception from the query or the parse goes to the caller.
	 */
	public void getData() {

		// A new list on each call, so loading again does not add the names a second time.
		categoryNames = new ArrayList<>();
		String cachedJson = "";
		GenericData updateInfo = HDoctorApplication.getDaoSession(getApplicationContext()).getGenericDataDao().queryBuilder()
				.where(GenericDataDao.Properties.Type.eq(18)).unique();
		cachedJson = updateInfo.getData();
		dataJson = JSON.parseObject(cachedJson);
		if (dataJson.containsKey("orderedKeys")) {
			JSONArray jsonArray = dataJson.getJSONArray("orderedKeys");
			// Turns the array back into JSON text and parses it as List<String>.
			List<String> temp = JSON.parseArray(jsonArray.toJSONString(), String.class);
			categoryNames.addAll(temp);
		} else {
			// Without orderedKeys, the top-level keys become the list entries, in the object's
			// key iteration order.
			JSONObject jsonObject = JSON.parseObject(cachedJson);
			Set<String> keys = jsonObject.keySet();
			Iterator<String> it = jsonObject.keySet().iterator();
			ArrayList<String> name = new ArrayList<>();
			HashMap<String, String> datamap = new HashMap<>();
			while (it.hasNext()) {
				String key = it.next();
				String value = jsonObject.getString(key);
				name.add(key);
				datamap.put(key, value);
				LogUtils.d("key", key);
			}
			categoryNames.addAll(name);
		}
		// Logs the time when loading ends.
		LogUtils.d("after1", "" + System.currentTimeMillis());
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_chemotherapy);
		categoryList = (ListView) findViewById(R.id.list_category);
		// Must come before the adapter is built, because the adapter keeps a reference to this
		// list and not a copy.
		getData();
		adapter = new CategoryAdapter(categoryNames, this);

		categoryList.setAdapter(adapter);
		categoryList.setOnItemSelectedListener(this);
		categoryList.setOnItemClickListener(this);

		promptText = (TextView) findViewById(R.id.tv_all);
		promptText.setText("请选择药物种类");

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("药品说明书");

		requestPermission();

	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected
	 * (android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	@SensorsDataInstrumented
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android
	 * .widget.AdapterView)
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.
	 * AdapterView, android.view.View, int, long)
	 */
	@Override
	@SensorsDataInstrumented
	public void onItemClick(AdapterView<?> parent, final View view, int position,
			long id) {
		// getString gives nested objects as JSON text, so jString is either object text or a plain
		// value.
		String jString = dataJson.getString(categoryNames.get(position));
		try {
			// The parse only serves as a type test: if it succeeds, the value is a nested object;
			// if it throws, control goes to the catch branch.
			JSON.parseObject(jString);
		} catch (Exception e) {
			// not a JSON object: the value is a document id
			Intent intent = new Intent(this, MedicinalInstructionActivity.class);
			LogUtils.d("docI", Integer.parseInt(jString) + "");
			// The value must parse as an int; "305" passes docId 305.
			intent.putExtra("docId", Integer.parseInt(jString));
			startActivity(intent);
			SensorsDataAutoTrackHelper.trackListView(parent, view, position);
			return;
		}
		// For a nested object, the category name becomes the title and the object text is passed
		// on as "obj".
		Intent intent = new Intent(this, MedicineIntroductionSencondIndexActivity.class);
		intent.putExtra("title", categoryNames.get(position));
		intent.putExtra("obj", jString);
		startActivity(intent);
		LogUtils.d("index", jString);
		String buriedPoint = "化疗手册点击Item" + position;
		// The label includes the row position; a tap on the first row gives "化疗手册点击Item0".
		AppNavigator.setBuriedData(this, 1, 2, buriedPoint, 4, "ChemoBack");
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}

	/**
	 * Adapter that shows one text row per category name; only the two-argument constructor sets
	 * items.
	 */
	public class CategoryAdapter extends BaseAdapter {
		private List<String> items;
		private Context context;
		private LayoutInflater inflater;

		public CategoryAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		public CategoryAdapter(List<String> categoryNames, Context context) {
			this.items = categoryNames;
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		/*
		 * (non-Javadoc)
		 * @see android.widget.Adapter#getCount()
		 */
		@Override
		public int getCount() {
			return items.size();
		}

		/*
		 * (non-Javadoc)
		 * @see android.widget.Adapter#getItem(int)
		 */
		@Override
		public String getItem(int position) {
			return items.get(position);
		}

		/*
		 * (non-Javadoc)
		 * @see android.widget.Adapter#getItemId(int)
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		/*
		 * (non-Javadoc)
		 * @see android.widget.Adapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is offered; recycled rows keep their
			// holder in the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_index, null);
				ItemViewHolder itemViewHolder = new ItemViewHolder();
				itemViewHolder.titleView = (TextView) convertView
						.findViewById(R.id.tv_index);
				convertView.setTag(itemViewHolder);
			}

			ItemViewHolder itemViewHolder = (ItemViewHolder) convertView
					.getTag();
			itemViewHolder.bindData(getItem(position));
			return convertView;
		}
	}

	/**
	 * Caches a row's title view so that recycled rows skip findViewById.
	 */
	protected class ItemViewHolder {
		private TextView titleView;

		public void bindData(String title) {
			titleView.setText(title);
		}
	}

	@Override
	@SensorsDataInstrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up arrow starts NaviActivity, closes this screen and fades; the item still goes on
		// to super and to tracking.
		if (item.getItemId() == android.R.id.home) {
			Intent intent = new Intent(this, NaviActivity.class);
			startActivity(intent);
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
		boolean returnValue = super.onOptionsItemSelected(item);
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return returnValue;
	}


	@Override
	public void onResume() {
		super.onResume();
		// Starts the analytics page timer; onPause ends it under the same name.
		MobclickAgent.onPageStart("MedicineIntroductionIndexActivity");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MedicineIntroductionIndexActivity");
	}

	/**
	 * Called from onCreate; the body is empty.
	 */
	public void requestPermission() {
	}
}
