/*
 * Shows the doctor's patient list in pages of 40 and lets the doctor filter it by one patient
 * label picked in a bottom-sheet dialog. `onCreate` binds the views and calls `initList`, which
 * sets up load-more and pull-to-refresh and loads the first page only when `AppConfig.versionCode`
 * is 1. `getPatientListRequest` turns the chosen label name into a label id through `labelItems`,
 * which `loadLabels` fills. On success it replaces or extends `patients` and switches between the
 * list and an empty-state message. `pageIndex`, `labelname` and `patientListResponse` are shared
 * by the dialog, the paging callbacks and the EventBus handlers, which all reload through that one
 * request method.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.chipslayoutmanager.ChipsLayoutManager;
import com.zalralio.h_doctor.chipslayoutmanager.gravity.IChildGravityResolver;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.SufferTabPatientListAdapter;
import com.zalralio.h_doctor.adapter.ChannelEditAdapter;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.SufferEvent;
import com.zalralio.h_doctor.bean.SufferListEvent;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHGetPatientLabelsRequest;
import com.zalralio.h_doctor.models.LYHGetPatientLabelsResponse;
import com.zalralio.h_doctor.models.LYHGetPatientListRequest;
import com.zalralio.h_doctor.models.LYHGetPatientListResponse;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.models.LYHPatientLabelItem;
import com.zalralio.h_doctor.models.LYHPatientListFilter;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.malinskiy.superrecyclerview.OnMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

@Deprecated
public class MySuffersListActivity extends SimpleBaseActivity {

	/**
	 * Backing list handed to `patientAdapter`; it is only changed in place, so the adapter keeps
	 * seeing the same instance.
	 */
	private ArrayList<LYHPatientBasicInfo> patients;
	private SufferTabPatientListAdapter patientAdapter;
	private SuperRecyclerView patientList;
	/**
	 * Labels from the last successful label response, used to map a selected label name to its id
	 * in the list request.
	 */
	public List<LYHPatientLabelItem> labelItems;
	/**
	 * Rows shown in the label dialog: "全部" first, then one per server label, with `isSignUp` 1 on
	 * the row matching `labelname`.
	 */
	private ArrayList<LYHChannelType> types;
	/**
	 * `pageIndex` is the zero-based page sent as `filter.pageIdx`; a clearing request resets it
	 * and load-more advances it. `pageSize` is both the request size and the full-page test for
	 * whether more pages exist.
	 */
	private int pageIndex = 0,pageSize = 40;
	private ChannelEditAdapter adapter;
	private TextView selectTag;
	private ImageView cancel;
	private RecyclerView recyclerView;
	/**
	 * Last successful list response; load-more reads its item count to decide whether another page
	 * exists.
	 */
	private LYHGetPatientListResponse patientListResponse;
	/**
	 * `firstTag` flips once, on the first non-empty page, and sets `isTagPatient`. After that an
	 * empty result is reported as no patients for the label rather than no patients at all; the
	 * `BaseItemBean` handler resets both flags.
	 */
	private boolean firstTag = false;
	private boolean isTagPatient = false;
	private SwipeRefreshLayout swipeRefresh;
	private View tagLine;
	private TextView tv_select;
	private TextView newPatientCounts;
	private LinearLayout ll_select;

	/**
	 * Current label filter; null and "全部" both mean no label filter.
	 */
	private String labelname;
	private TextView tv_labelline_count;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.ll_select:
				final Dialog dialog = new BottomSheetDialog(this);
				dialog.getWindow().setGravity(Gravity.BOTTOM);
				dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
				android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();  //获取dialog布局的参数
				lp.width = LayoutParams.MATCH_PARENT;
				lp.height = LayoutParams.MATCH_PARENT;
				dialog.getWindow().setAttributes(lp);
				dialog.setContentView(R.layout.dialog_choose_tag);
				dialog.show();
				// Runs after `setContentView` and `show` because `setChooseDialog` looks up its
				// views inside the dialog.
				setChooseDialog(dialog);
				break;
		}
	}

	/**
	 * Wires the label dialog: chips laid out left-aligned in rows of up to five, an adapter over
	 * the shared `types` list, confirm and cancel buttons, then `loadLabels` to refill `types`
	 * from the server.
	 */
	private void setChooseDialog(final Dialog dialog) {
		selectTag = (TextView) dialog.findViewById(R.id.tv_confirm);
		cancel = (ImageView) dialog.findViewById(R.id.im_cancel);
		recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_types);
		RecyclerView.LayoutManager manager = ChipsLayoutManager.newBuilder(this)
				//set vertical gravity for all items in a row
				.setChildGravity(Gravity.TOP)
				//whether RecyclerView can scroll
				.setScrollingEnabled(false)
				//set maximum views count in a particular row
				.setMaxViewsInRow(5)
				//set gravity resolver where you can determine gravity for item in position.
				.setGravityResolver(new IChildGravityResolver() {
					@Override
					public int getItemGravity(int position) {
						return Gravity.LEFT;
					}
				})
				//change orientation of views
				.setOrientation(ChipsLayoutManager.HORIZONTAL)
				//row strategy for views in completed row
				.setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_SPACE)
				//whether strategy is applied to last row
				.withLastRow(true)
				.build();
		recyclerView.setLayoutManager(manager);


		// The adapter shares `types`, so the clear and add in `loadLabels` show up after its
		// `notifyDataSetChanged`.
		adapter = new ChannelEditAdapter(this, types,false);
		recyclerView.setAdapter(adapter);

		selectTag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String label = null;
				// Confirm takes the first entry of `adapter.getList()` as the choice. A null or
				// empty list gives a null label, which is displayed as "全部" and sends no label
				// filter.
				ArrayList<LYHChannelType> typeslist = (ArrayList<LYHChannelType>) adapter.getList();
				if(typeslist != null && typeslist.size() > 0) {
					label = typeslist.get(0).channelName;
				}
				tv_select.setText(label == null ? "全部":label);
				labelname = label;
				// A new label always reloads from page 0 and replaces the current list.
				getPatientListRequest(5,labelname,true);
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		loadLabels();
	}

	/**
	 * Posts the labels request; on status 0 and ack 0 it replaces `labelItems` and rebuilds
	 * `types`. For example, with `labelname` "A" and labels [A, B], `types` becomes [全部(0), A(1),
	 * B(0)]; with `labelname` null, only "全部" is marked 1.
	 */
	private void loadLabels(){
		/**获取标签*/
		LYHGetPatientLabelsRequest req = new LYHGetPatientLabelsRequest();
		req.head = AppNavigator.getRequestHead(this);
		HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
			@Override
			public void onResult(int statusCode, String res, JSONObject response) {
				if (statusCode == 0) {
					LYHGetPatientLabelsResponse ret = JSON.parseObject(res, LYHGetPatientLabelsResponse.class);
					if (ret.responseStatus.ack == 0) {
						try {
							// Any exception while rebuilding is only printed, so the lists can be
							// left cleared or partly filled.
							labelItems.clear();
							labelItems.addAll(ret.items);

							types.clear();

							LYHChannelType og = new LYHChannelType();
							og.isSignUp = StringUtils.isEmpty(labelname) || TextUtils.equals(labelname,"全部") ? 1:0;
							og.channelName = "全部";
							types.add(og);

							for (LYHPatientLabelItem item : ret.items) {
								LYHChannelType type = new LYHChannelType();
								type.isSignUp = TextUtils.equals(item.label,labelname) ? 1 : 0;
								type.channelName = item.label ;

								types.add(type);
							}
							adapter.notifyDataSetChanged();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("我的患者");

		findViewById(R.id.im_go_back).setVisibility(View.GONE);
		findViewById(R.id.im_share).setVisibility(View.GONE);

		labelItems = new ArrayList<>();
		types = new ArrayList<>();
		patients = new ArrayList<>();

		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		patientList = (SuperRecyclerView) findViewById(R.id.rcy_patientlist);
		tagLine = findViewById(R.id.view_tag_divide);
		tv_select = (TextView) findViewById(R.id.tv_select);
		tv_labelline_count = (TextView) findViewById(R.id.tv_label_count);
		newPatientCounts = (TextView) findViewById(R.id.tv_patientlist_tip);
		ll_select = (LinearLayout) findViewById(R.id.ll_select);
		// Tapping the selector goes to `onClick`, which opens the label dialog.
		ll_select.setOnClickListener(this);

		initList();
	}


	private void initList() {
		patientList.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#44434a"));
		patientList.getSwipeToRefresh().setRefreshing(false);

		patientList.setLayoutManager(new LinearLayoutManager(this));
		patientAdapter = new SufferTabPatientListAdapter(this, patients);
		patientList.setAdapter(patientAdapter);
		patientList.setOnMoreListener(new OnMoreListener() {
			@Override
			public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
				// Waits one second, then checks the last response: fewer than 40 items means the
				// last page was reached and the spinners are hidden. Exactly 40 moves `pageIndex`
				// from 0 to 1 and appends the next page.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// Nothing has loaded yet, so there is nothing to page from.
						if (null == patientListResponse) {
							return;
						}

						if (patientListResponse.items == null) {
							patientList.hideMoreProgress();
							patientList.hideProgress();
							return;
						}

						int size = patientListResponse.items.size();
						if (size < pageSize) {
							patientList.hideMoreProgress();
							patientList.hideProgress();
						} else {
							// Incremented before the call because `getPatientListRequest` reads
							// `pageIndex` into the filter; `clear` false appends instead of
							// replacing.
							pageIndex += 1;
							getPatientListRequest(5,labelname,false);
						}
					}
				}, 1000);
			}
		});
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh reloads page 0 with the current label kept.
				getPatientListRequest(5,labelname,true);
			}
		});
		// Otherwise the first list comes from a `SufferListEvent` or `BaseItemBean` handler.
		if(AppConfig.versionCode == 1) {
			this.getPatientListRequest(5);
		}
	}

	/**
	 * Action 2 empties the list. Any other action reloads page 0 unfiltered and, if the dialog has
	 * been opened at least once (`adapter` set), refreshes the labels too.
	 */
	public void onEventMainThread(SufferListEvent e){
		if(e.action == 2){
			patients.clear();
			patientAdapter.notifyDataSetChanged();
		}
		else {
			getPatientListRequest(5);
			if(adapter != null){
				loadLabels();
			}
		}
	}

	/**
	 * Unfiltered first-page load that replaces the current list.
	 */
	public void getPatientListRequest(final int action) {
		this.getPatientListRequest(action,null,true);
	}

	/**
	 * Builds a paged, optionally label-filtered list request and applies the response to the
	 * shared list and the empty-state views; `clear` chooses between a fresh page 0 and appending
	 * the next page.
	 */
	public void getPatientListRequest(final int action,String labelname,boolean clear) {

		if (clear) {
			pageIndex = 0;
			// Stops the refresh spinner at once, without waiting for the response.
			swipeRefresh.setRefreshing(false);
		}
		LYHGetPatientListRequest req = new LYHGetPatientListRequest();
		req.actionType = action;

		LYHPatientListFilter filter = new LYHPatientListFilter();
		filter.pageIdx = pageIndex;
		filter.pageSize = pageSize;

		// Linear search by label name; if no label matches or labels are not loaded yet, `labelId`
		// stays unset and the request is unfiltered.
		if(labelname != null && !("全部".equals(labelname))) {
			if (labelItems != null && labelItems.size() > 0) {
				for (int i = 0; i < labelItems.size(); i++) {
					if (TextUtils.equals(labelItems.get(i).label, labelname)) {
						filter.labelId = labelItems.get(i).id;
						break;
					}
				}
			}
		}

		req.head = AppNavigator.getRequestHead(this);
		req.filter = filter;
		HttpsRequestUtils.postJson(req, new OnHttpResultListener() {
			@Override
			public void onResult(int i, String s, JSONObject jsonObject) {
				if (i == 0) {
					// Shown on every status-0 response; the empty-state branch below can hide them
					// again.
					tagLine.setVisibility(View.VISIBLE);
					ll_select.setVisibility(View.VISIBLE);

					LYHGetPatientListResponse ret = JSON.parseObject(s, LYHGetPatientListResponse.class);
					if (ret.responseStatus.ack == 0) {
						/**刷新事件*/
						SufferEvent event = new SufferEvent();
						// A `SufferEvent` is posted for every successful page.
						EventBus.getDefault().post(event);

						patientListResponse = ret;
						// `count` is a boxed value; null or 0 hides the count label, otherwise it
						// shows e.g. "(12)".
						if (null != patientListResponse.count && patientListResponse.count != 0) {
							int count = patientListResponse.count;
							tv_labelline_count.setText("(" + count + ")");
							tv_labelline_count.setVisibility(View.VISIBLE);
						} else {
							tv_labelline_count.setVisibility(View.GONE);
						}


						// Copies the items so the removal below leaves `ret.items` untouched; null
						// items become an empty list.
						ArrayList<LYHPatientBasicInfo> list = ret.items == null ? null : new ArrayList<LYHPatientBasicInfo>(ret.items);
						if (list == null) {
							list = new ArrayList<LYHPatientBasicInfo>();
						}

						// Only the first entry named "示例患者" is removed.
						int index = -1;
						for (int j = 0; j < list.size(); j++) {
							LYHPatientBasicInfo p = list.get(j);
							if (!StringUtils.isEmpty(p.name) && p.name.equals("示例患者")) {
								index = j;
								break;
							}
						}
						if (index != -1) {
							list.remove(index);
						}

						if (!firstTag && list.size() > 0) {
							firstTag = true;
							isTagPatient = true;
						}

						// Clearing happens only after a successful response, so a failed refresh
						// keeps the old list.
						if (clear) {
							patients.clear();
						}

						patients.addAll(list);
						// An empty result hides the list and shows a message. Before any non-empty
						// page has arrived, the label selector and divider are hidden too.
						if (patients.size() == 0) {
							patientList.setVisibility(View.GONE);
							if (isTagPatient) {
								newPatientCounts.setText("未设置本标签类型的患者");
							} else {
								newPatientCounts.setText("暂无患者");
								tagLine.setVisibility(View.GONE);
								ll_select.setVisibility(View.GONE);
							}
							newPatientCounts.setVisibility(View.VISIBLE);
						} else {
							patientAdapter.notifyDataSetChanged();
							patientList.setVisibility(View.VISIBLE);
							newPatientCounts.setVisibility(View.GONE);
						}

					} else if (ret.responseStatus.ack != 0 && ret.responseStatus.errorcode == 12) {
						// Error code 12 is handed off as a `SilenceLoginEvent`.
						EventBus.getDefault().post(new SilenceLoginEvent());
					}
				}
			}
		});
	}

	/**
	 * Resets the label to "全部", which is handled like no filter, clears the first-page flags and
	 * reloads page 0.
	 */
	public void onEventMainThread(BaseItemBean bean) {
		firstTag = false;
		isTagPatient = false;
		labelname = "全部";
		tv_select.setText(labelname);
		getPatientListRequest(5);
	}
}
