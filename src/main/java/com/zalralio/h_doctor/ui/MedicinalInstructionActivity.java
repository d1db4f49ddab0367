/*
 * Shows a list of drug categories read from one cached JSON record in the local database, and
 * opens either a second-level list or a detail page depending on the shape of the tapped
 * category's value. initView calls getData before it builds CategoryAdapter over categoryNames,
 * and onItemClick looks values up in dataJson by those same names, so both fields must be filled
 * before any tap. If loading throws, the exception is swallowed and the list stays empty. onCreate
 * also asks for storage permissions on Android 6.0 and later, and onResume and onPause pair the
 * analytics page start and end under one page name.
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
public class MedicinalInstructionActivity extends SimpleBaseActivity implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
	/**
	 * Tags the storage permission request made in requestPermission.
	 */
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
	 * Category names in display order; each one is also a key into dataJson, so row i shows
	 * categoryNames.get(i) and a tap on it reads dataJson's value under that name.
	 */
	private ArrayList<String> categoryNames;
	/**
	 * The whole parsed cache record: it holds the optional "orderedKeys" array and the value for
	 * each category that onItemClick reads.
	 */
	private JSONObject dataJson;
	private TextView promptText;

	/**
	 * Rebuilds categoryNames from the cached record whose Type is 18. When the record has an
	 * "orderedKeys" array, that array alone gives the names and their order; for example
	 * {"orderedKeys":["A","B"],"A":{...},"B":"7"} gives [A, B]. Any exception while reading or
	 * parsing is swallowed, so the list is left empty.
	 */
	public void getData() {

		// A new list on each call, so loading again does not add the names a second time.
		categoryNames = new ArrayList<>();
		String cachedJson = "";
		try {
			GenericData updateInfo = HDoctorApplication.getDaoSession(getApplicationContext()).getGenericDataDao().queryBuilder()
					.where(GenericDataDao.Properties.Type.eq(18)).unique();
			cachedJson = updateInfo.getData();
			dataJson = JSON.parseObject(cachedJson);

			if (dataJson.containsKey("orderedKeys")) {
				JSONArray jsonArray = dataJson.getJSONArray("orderedKeys");
				// Turns the array back into JSON text and parses it as List<String>, which gives
				// typed strings for addAll.
				List<String> temp = JSON.parseArray(jsonArray.toJSONString(), String.class);
				categoryNames.addAll(temp);
			} else {
				// Without orderedKeys, every top-level key becomes a list entry, in the object's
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
		} catch (Exception e) {
			// no usable cached data: the category list stays empty
		}
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_chemotherapy);
		categoryList = (ListView) findViewById(R.id.list_category);
		// Must run before the adapter is built, because the adapter keeps a reference to
		// categoryNames itself and not a copy of it.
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

		// 针对API >= 23 的动态权限请求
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
		// fastjson's getString returns a nested object as its JSON text, so jString holds either
		// object text or a plain value.
		String jString = dataJson.getString(categoryNames.get(position));
		try {
			// The parse only serves as a type test. If it succeeds, the value is a nested object
			// of subcategories; if it throws, control goes to the catch branch.
			JSON.parseObject(jString);
		} catch (Exception e) {
			// not a JSON object: the value is a document id
			Intent intent = new Intent(this, MedicineDetailActivity.class);
			LogUtils.d("docI", Integer.parseInt(jString) + "");
			// The value must parse as an int here; for example, "1024" opens the detail page with
			// docId 1024.
			intent.putExtra("docId", Integer.parseInt(jString));
			startActivity(intent);
			SensorsDataAutoTrackHelper.trackListView(parent, view, position);
			return;
		}
		// For a nested object, the category name becomes the next screen's title and the object
		// text is passed on as "obj".
		Intent intent = new Intent(this, MedicineIntroductionSencondIndexActivity.class);
		intent.putExtra("title", categoryNames.get(position));
		intent.putExtra("obj", jString);
		startActivity(intent);
		LogUtils.d("index", jString);
		String buriedPoint = "化疗手册点击Item" + position;
		// The label includes the row position; a tap on the third row gives "化疗手册点击Item2".
		AppNavigator.setBuriedData(this, 1, 2, buriedPoint, 4, "ChemoBack");
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}

	/**
	 * Adapter that shows one text row per category name. Only the two-argument constructor sets
	 * items, which getCount and getItem read.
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
			// The row id is just its position in the list.
			return position;
		}

		/*
		 * (non-Javadoc)
		 * @see android.widget.Adapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A view and its holder are inflated only when the ListView offers no recycled row; a
			// recycled row already carries its holder in its tag.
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
	 * Caches a row's title view so that a recycled row is rebound without calling findViewById
	 * again.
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
		// The Up arrow starts NaviActivity and closes this screen with a fade. In every case the
		// item still goes on to super and to menu tracking.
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
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the analytics page timer; onPause ends it under the same name.
		MobclickAgent.onPageStart("MedicinalInstructionActivity");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MedicinalInstructionActivity");
	}

	/**
	 * 请求读取ＳＤ卡权限
	 */
	public void requestPermission() {
		//判断是否6.0以上的系统
		if (PermissionUtils2.isMNC()) {
			// Asks only when read permission is missing, but the request covers both read and
			// write storage.
			if (!PermissionUtils2.hasSelfPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {

				// The toast shows only when the system says a rationale should be given; the
				// request is made after it either way.
				if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
					Toast.makeText(this, "读取药品说明书需要您开启文件读取权限", Toast.LENGTH_SHORT).show();
				}
				//申请权限
				requestPermissions(
						new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
						REQUEST_PERMISSION_CODE);
			}
		}
	}
}
