/*
 * Shows a doctor's remote consultation dashboard: it fetches the service status, then fills in
 * consultation counts, a doctor switch and a patient switch, the price and the working times, and
 * opens detail pages on tap. Each switch change, and each price or time event, edits the cached
 * serviceStatus in place and posts it whole through updateServiceStatus. That call's reply always
 * triggers loadServiceStatus, so the screen is redrawn from the server after every write. Enabling
 * a switch with no positive consultDoctorId goes through the price page first; the outcome returns
 * through onEventMainThread, and pendingSwitch records which switch started it. A one-time
 * instruction dialog appears until the user confirms it.
 */
package com.zalralio.h_doctor.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.ConsultPriceSetEvent;
import com.zalralio.h_doctor.models.LYHGetConDoctorServiceStatusRequest;
import com.zalralio.h_doctor.models.LYHGetConDoctorServiceStatusResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHUpdateConDoctorServiceStatusRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.mine.EditWorkingTimeActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.SpUtil;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.suke.widget.SwitchButton;

import java.util.List;

import com.zalralio.h_doctor.listener.OnHttpResultListener;
import net.milazo.app.R;

import org.json.JSONObject;

public class RemoteConsultDoctorActivity extends SimpleBaseActivity {

	private RelativeLayout expertLayout, receiveLayout, requestLayout, waitLayout;
	private TextView receivedCountText, requestCountText, waitCountText;

	private TextView doctorStateText;
	private SwitchButton doctorSwitch;

	private TextView patientStateText;
	private SwitchButton patientSwitch;

	private RelativeLayout priceLayout, instructionLayout, timeLayout;
	private TextView priceText, timeText, timeTipText;

	/**
	 * Last status parsed from the server, null until the first successful load; the switch
	 * listeners, the time row and updateServiceStatus read or edit its fields directly.
	 */
	private LYHGetConDoctorServiceStatusResponse serviceStatus;

	/**
	 * Price as a float in whole units, derived from servicePrice (stored in hundredths) or taken
	 * from a price event; it is passed to the price page.
	 */
	private float price;

	/**
	 * One-shot flags: set just before the code unchecks a switch itself, so the next listener call
	 * clears the flag and returns without sending an update.
	 */
	private boolean ignoreDoctorSwitch;
	private boolean ignorePatientSwitch;

	private boolean isDoctorOpen;
	private boolean isPatientOpen;

	/**
	 * True when the last load found neither side open; it blocks the price and time pages with a
	 * prompt.
	 */
	private boolean consultNotOpened;
	private boolean isPriceSet;

	/**
	 * Switch whose enable started the first-time price flow; onEventMainThread unchecks it on
	 * cancel events, or uses it on type 6 to choose which open flag to set.
	 */
	private SwitchButton pendingSwitch;

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_remote_consult_doctor);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.rl_expert:
				startActivity(new Intent(this, ConsultDoctorActivity.class));
				break;
			case R.id.rl_receive:
				Intent intent = new Intent(this, NoBottomBarWebActivity.class);
				// Each list passes its own value under the same key; only the second number
				// differs (1 received, 2 requested, 4 waiting).
				intent.putExtra("noBottomBarLoadOwnUrl", "48,1");
				this.startActivity(intent);
				break;
			case R.id.rl_request:
				intent = new Intent(this, NoBottomBarWebActivity.class);
				intent.putExtra("noBottomBarLoadOwnUrl", "48,2");
				this.startActivity(intent);
				break;
			case R.id.rl_wait_consult:
				intent = new Intent(this, NoBottomBarWebActivity.class);
				intent.putExtra("noBottomBarLoadOwnUrl", "48,4");
				this.startActivity(intent);
				break;
			case R.id.rl_consult_price:
				// consultNotOpened is set only after the status has loaded. Until then it is false
				// and the price page can be opened; the time page waits for the status.
				if (consultNotOpened) {
					ToastUtils2.show(this, "请先开通会诊");
					break;
				}
				intent = new Intent(this, ConsultDoctorPriceActivity.class);
				// false marks an edit of an existing price, unlike the first-time flow in
				// showSetPriceDialog, which passes true.
				intent.putExtra("isFirstSetPrice", false);
				intent.putExtra("price", price);
				startActivity(intent);
				break;
			case R.id.rl_consult_time:
				// Working times come from the loaded status, so this row does nothing before the
				// first load finishes.
				if (serviceStatus == null) {
					break;
				}
				if (consultNotOpened) {
					ToastUtils2.show(this, "请先开通会诊");
					break;
				}
				intent = new Intent(this, EditWorkingTimeActivity.class);
				intent.putExtra("item_data", serviceStatus.workingTimes);
				intent.putExtra("from_price", false);
				startActivity(intent);
				break;
			case R.id.rl_instruction:
				openInstructionPage();
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("我的会诊");
		findViewById(R.id.im_go_back).setVisibility(View.GONE);
		findViewById(R.id.im_share).setVisibility(View.GONE);
		// The dialog appears on every visit until its confirm button stores this flag.
		if (!SpUtil.getBoolean("hasEnteredRemoteConsultActivity")) {
			showInstructionDialog();
		}
		// Views and switch listeners are bound before the request, because the load callback
		// writes to these views and sets the switches.
		initViews();
		loadServiceStatus();
	}

	private void initViews() {
		expertLayout = findViewById(R.id.rl_expert);
		expertLayout.setOnClickListener(this);

		receiveLayout = findViewById(R.id.rl_receive);
		receiveLayout.setOnClickListener(this);

		requestLayout = findViewById(R.id.rl_request);
		requestLayout.setOnClickListener(this);

		waitLayout = findViewById(R.id.rl_wait_consult);
		waitLayout.setOnClickListener(this);

		receivedCountText = findViewById(R.id.tv_cousult_count_receive);
		requestCountText = findViewById(R.id.tv_consult_count_request);
		waitCountText = findViewById(R.id.tv_consult_count_wait);

		doctorStateText = findViewById(R.id.tv_open_consult_fordoctor_state);
		doctorSwitch = findViewById(R.id.swbt_open_consult_fordoctor);

		patientStateText = findViewById(R.id.tv_open_consult_forpatient_state);
		patientSwitch = findViewById(R.id.swbt_open_consult_forpatient);

		bindSwitchListeners();

		priceLayout = findViewById(R.id.rl_consult_price);
		priceLayout.setOnClickListener(this);
		priceText = findViewById(R.id.tv_consult_price);

		instructionLayout = findViewById(R.id.rl_instruction);
		instructionLayout.setOnClickListener(this);

		timeLayout = findViewById(R.id.rl_consult_time);
		timeLayout.setOnClickListener(this);
		// Both state labels stay hidden until the loaded status decides whether to show them.
		doctorStateText.setVisibility(View.GONE);
		patientStateText.setVisibility(View.GONE);
		timeText = findViewById(R.id.tv_consult_time);
		timeTipText = findViewById(R.id.tv_consult_time_tip_right);
	}

	private void openInstructionPage() {
		Intent intent = new Intent(this, NoBottomBarWebActivity.class);
		intent.putExtra("url", instructionUrl);
		startActivity(intent);
	}

	private void loadServiceStatus() {
		LYHRequest request = new LYHGetConDoctorServiceStatusRequest();
		request.head = AppNavigator.getHead();
		HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String resultJson, JSONObject resultJO) {
				// The screen changes only when code is 0 and ack is 0; any other result leaves the
				// previous values, or the layout defaults, in place.
				if (code == 0) {
					serviceStatus = JSON.parseObject(resultJson, LYHGetConDoctorServiceStatusResponse.class);
					if (serviceStatus != null && serviceStatus.responseStatus.ack == 0) {
						// Counts get a unit suffix, e.g. 3 is shown as "3例".
						receivedCountText.setText(serviceStatus.receivedConsultationCount.intValue() + "例");
						requestCountText.setText(serviceStatus.appliedConsultationCount.intValue() + "例");
						waitCountText.setText(serviceStatus.approvalConsultationCount.intValue() + "例");
						// A side counts as open only if its flag is positive and isVerified is not
						// 2, so with isVerified 2 both switches show off whatever the server flags
						// say.
						boolean doctorOpened = serviceStatus.isOpenForDoctor > 0 && serviceStatus.isVerified != 2;
						boolean patientOpened = serviceStatus.isOpenForPatient > 0 && serviceStatus.isVerified != 2;
						doctorSwitch.setChecked(doctorOpened);
						patientSwitch.setChecked(patientOpened);
						consultNotOpened = !doctorOpened && !patientOpened;
						// A state label is shown when its side is open or isVerified is 2, and
						// hidden otherwise; e.g. isOpenForDoctor 0 with isVerified 1 hides the
						// doctor label.
						if (doctorOpened) {
							updateDoctorVerifyState(serviceStatus.isVerified);
						} else if (serviceStatus.isVerified == 2) {
							updateDoctorVerifyState(serviceStatus.isVerified);
						} else {
							doctorStateText.setVisibility(View.GONE);
						}
						if (patientOpened) {
							updatePatientVerifyState(serviceStatus.isVerified);
						} else if (serviceStatus.isVerified == 2) {
							updatePatientVerifyState(serviceStatus.isVerified);
						} else {
							patientStateText.setVisibility(View.GONE);
						}
						if (consultNotOpened) {
							priceText.setText("请先开通会诊服务");
							timeText.setVisibility(View.GONE);
							timeTipText.setText("请先开通会诊服务");
							timeTipText.setVisibility(View.VISIBLE);
						} else {
							// servicePrice is in hundredths: 1 gives 0.01, shown as "0.01元"; 5000
							// gives 50.0, shown as "50元"; 1050 gives 10.5, shown as "10元" because
							// the int cast drops the fraction.
							price = (float) (serviceStatus.servicePrice / 100.0);
							if (price == 0.01f) {
								priceText.setText("0.01元");
							} else {
								priceText.setText((int) price + "元");
							}
							showWorkingTimes(serviceStatus.workingTimes != null ? serviceStatus.workingTimes.workingTime : null);
						}
					}
				}
			}
		});
	}

	/**
	 * Joins the times with commas, e.g. ["Mon AM", "Wed PM"] gives "Mon AM,Wed PM"; null or empty
	 * gives an empty text. In every case the tip is hidden and timeText is shown, replacing the
	 * prompt that loadServiceStatus sets for an unopened service.
	 */
	private void showWorkingTimes(@Nullable List<String> times) {
		String text = "";
		if (times == null || times.size() == 0) {
			timeTipText.setVisibility(View.GONE);
			timeText.setVisibility(View.VISIBLE);
			timeText.setText("");
			return;
		}
		if (times != null && times.size() > 0) {
			if (times.size() == 1) {
				text = "" + times.get(0);
			} else {
				int i = 0;
				while (i < times.size() - 1) {
					text += times.get(i) + ",";
					i++;
				}
				text += times.get(times.size() - 1);
			}
		}
		timeText.setText(text);
		timeTipText.setVisibility(View.GONE);
		timeText.setVisibility(View.VISIBLE);
	}

	/**
	 * Both listeners follow the same rules. Turning one side on while the other is on just sets
	 * its flag and posts. If the other is off and consultDoctorId is positive, isVerified 2 asks
	 * for confirmation first; any other value posts at once. With no positive consultDoctorId it
	 * starts the first-time price flow. Turning a side off posts its flag as 0, unless
	 * consultDoctorId is 0, in which case it returns without a request.
	 */
	private void bindSwitchListeners() {
		doctorSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked) {
				// Swallows exactly one callback caused by the code's own setChecked(false).
				if (ignoreDoctorSwitch) {
					ignoreDoctorSwitch = false;
					return;
				}
				// Before the first load there is nothing to edit, so toggles are not sent.
				if (serviceStatus == null) {
					return;
				}
				if (isChecked) {
					if (patientSwitch.isChecked()) {
						serviceStatus.isOpenForDoctor = 1;
						updateServiceStatus();
					} else if (serviceStatus.consultDoctorId > 0) {
						if (serviceStatus.isVerified == 2) {
							new AlertDialog.Builder(RemoteConsultDoctorActivity.this)
									.setMessage("确认提交开通会诊的申请？")
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										@Override
										@SensorsDataInstrumented
										public void onClick(DialogInterface dialog, int which) {
											serviceStatus.isOpenForDoctor = 1;
											updateServiceStatus();
											SensorsDataAutoTrackHelper.trackDialog(dialog, which);
										}
									})
									.setNegativeButton("取消", new DialogInterface.OnClickListener() {
										@Override
										@SensorsDataInstrumented
										public void onClick(DialogInterface dialog, int which) {
											// The flag is set before unchecking so that the
											// listener call this causes is skipped and no close
											// request goes out.
											ignoreDoctorSwitch = true;
											doctorSwitch.setChecked(false);
											SensorsDataAutoTrackHelper.trackDialog(dialog, which);
										}
									})
									.show();
						} else {
							serviceStatus.isOpenForDoctor = 1;
							updateServiceStatus();
						}
					} else {
						showSetPriceDialog(doctorSwitch);
					}
				} else {
					if (serviceStatus.consultDoctorId == 0) {
						return;
					}
					serviceStatus.isOpenForDoctor = 0;
					updateServiceStatus();
				}
			}
		});
		patientSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked) {
				if (ignorePatientSwitch) {
					ignorePatientSwitch = false;
					return;
				}
				// Same guards and branches as the doctor listener, with the two switches and flags
				// swapped.
				if (serviceStatus == null) {
					return;
				}
				if (isChecked) {
					if (doctorSwitch.isChecked()) {
						serviceStatus.isOpenForPatient = 1;
						updateServiceStatus();
					} else if (serviceStatus.consultDoctorId > 0) {
						if (serviceStatus.isVerified == 2) {
							new AlertDialog.Builder(RemoteConsultDoctorActivity.this)
									.setMessage("确认提交开通会诊的申请？")
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										@Override
										@SensorsDataInstrumented
										public void onClick(DialogInterface dialog, int which) {
											serviceStatus.isOpenForPatient = 1;
											updateServiceStatus();
											SensorsDataAutoTrackHelper.trackDialog(dialog, which);
										}
									})
									.setNegativeButton("取消", new DialogInterface.OnClickListener() {
										@Override
										@SensorsDataInstrumented
										public void onClick(DialogInterface dialog, int which) {
											ignorePatientSwitch = true;
											patientSwitch.setChecked(false);
											SensorsDataAutoTrackHelper.trackDialog(dialog, which);
										}
									})
									.show();
						} else {
							serviceStatus.isOpenForPatient = 1;
							updateServiceStatus();
						}
					} else {
						showSetPriceDialog(patientSwitch);
					}
				} else {
					if (serviceStatus.consultDoctorId == 0) {
						return;
					}
					serviceStatus.isOpenForPatient = 0;
					updateServiceStatus();
				}
			}
		});
	}

	/**
	 * Stores the switch in pendingSwitch, then offers to continue to the price page with
	 * isFirstSetPrice true and the current working times; the result comes back as a
	 * ConsultPriceSetEvent. Cancelling unchecks the switch without setting an ignore flag, so if
	 * its listener fires, the off branch runs and sends nothing only when consultDoctorId is 0.
	 */
	private void showSetPriceDialog(SwitchButton button) {
		pendingSwitch = button;
		new AlertDialog.Builder(this).setMessage("确定申请开通会诊，请进入下一步设置价格！(默认价0.01元/次)")
				.setPositiveButton("下一步", new DialogInterface.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(RemoteConsultDoctorActivity.this, ConsultDoctorPriceActivity.class);
						intent.putExtra("isFirstSetPrice", true);
						intent.putExtra("item_data", serviceStatus.workingTimes);
						RemoteConsultDoctorActivity.this.startActivity(intent);
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {
						button.setChecked(false);
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				}).show();
	}

	/**
	 * Copies the four editable fields from serviceStatus into a fresh request, so callers must
	 * change serviceStatus before calling. The reply code is not inspected: loadServiceStatus
	 * always reloads and redraws, so the switches end up showing whatever the server then reports.
	 */
	private void updateServiceStatus() {
		LYHUpdateConDoctorServiceStatusRequest updateRequest = new LYHUpdateConDoctorServiceStatusRequest();
		updateRequest.head = AppNavigator.getHead();
		updateRequest.isOpenForDoctor = serviceStatus.isOpenForDoctor;
		updateRequest.isOpenForPatient = serviceStatus.isOpenForPatient;
		updateRequest.servicePrice = serviceStatus.servicePrice;
		updateRequest.workingTimes = serviceStatus.workingTimes;
		HttpsRequestUtils.postJson(updateRequest, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String resultJson, JSONObject resultJO) {
				loadServiceStatus();
			}
		});
	}

	/**
	 * Maps isVerified to the label beside the doctor switch: 1, 2 and 3 each have their own text
	 * and color, and any other value hides the label.
	 */
	private void updateDoctorVerifyState(int state) {
		switch (state) {
			case 1:
				doctorStateText.setText("(审核中)");
				doctorStateText.setTextColor(getResources().getColor(R.color.red));
				doctorStateText.setVisibility(View.VISIBLE);
				break;
			case 2:
				doctorStateText.setText("(未通过审核)");
				doctorStateText.setTextColor(getResources().getColor(R.color.text_color_gray));
				doctorStateText.setVisibility(View.VISIBLE);
				break;
			case 3:
				doctorStateText.setText("(已开通)");
				doctorStateText.setTextColor(getResources().getColor(R.color.deep_green));
				doctorStateText.setVisibility(View.VISIBLE);
				break;
			default:
				doctorStateText.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Same mapping as updateDoctorVerifyState, applied to the patient label.
	 */
	private void updatePatientVerifyState(int state) {
		switch (state) {
			case 1:
				patientStateText.setText("(审核中)");
				patientStateText.setTextColor(getResources().getColor(R.color.red));
				patientStateText.setVisibility(View.VISIBLE);
				break;
			case 2:
				patientStateText.setText("(未通过审核)");
				patientStateText.setTextColor(getResources().getColor(R.color.text_color_gray));
				patientStateText.setVisibility(View.VISIBLE);
				break;
			case 3:
				patientStateText.setText("(已开通)");
				patientStateText.setTextColor(getResources().getColor(R.color.deep_green));
				patientStateText.setVisibility(View.VISIBLE);
				break;
			default:
				patientStateText.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Handles results from the price and working-time pages by event.type: 1 edits the price, 3
	 * and 5 undo a pending enable, 6 completes the first-time enable, and 8 edits the working
	 * times. Types 1, 6 and 8 write into serviceStatus and post it, so they need a loaded status.
	 */
	public void onEventMainThread(ConsultPriceSetEvent event) {
		switch (event.type) {
			case 1:
				// 修改价格
				price = event.price;
				if (price == 0.01f) {
					priceText.setText("0.01元");
				} else {
					priceText.setText((int) price + "元");
				}
				// Converted back to hundredths for the server, e.g. 50.0 becomes 5000.
				serviceStatus.servicePrice = (int) (price * 100);
				updateServiceStatus();
				break;
			case 3:
				// 取消开通，恢复开关状态
				if (pendingSwitch != null) {
					pendingSwitch.setChecked(false);
				}
				break;
			case 5:
				// 取消开通，恢复开关状态
				if (pendingSwitch != null) {
					pendingSwitch.setChecked(false);
				}
				break;
			case 6:
				// 首次设置价格和时间后提交开通申请
				price = event.price;
				if (price == 0.01f) {
					priceText.setText("0.01元");
				} else {
					priceText.setText((int) price + "元");
				}
				// pendingSwitch picks which side to open; if it matches neither switch, no flag
				// changes, but the price and times are still sent.
				if (pendingSwitch == doctorSwitch) {
					serviceStatus.isOpenForDoctor = 1;
				} else if (pendingSwitch == patientSwitch) {
					serviceStatus.isOpenForPatient = 1;
				}
				serviceStatus.servicePrice = (int) (price * 100);
				serviceStatus.workingTimes = event.workingTimeItem;
				// The new times are shown at once, before the reload that updateServiceStatus
				// triggers.
				showWorkingTimes(event.workingTimeItem != null ? event.workingTimeItem.workingTime : null);
				updateServiceStatus();
				ToastUtils2.show(this, "我们会尽快审核，必要时会电话联系您，请耐心等待！");
				break;
			case 8:
				// 修改工作时间
				serviceStatus.workingTimes = event.workingTimeItem;
				showWorkingTimes(event.workingTimeItem != null ? event.workingTimeItem.workingTime : null);
				updateServiceStatus();
				break;
		}
	}

	/**
	 * Kept as a field so the dismiss listener can destroy it; setting it to null there makes that
	 * cleanup run only once.
	 */
	BridgeWebView instructionWebView;

	/**
	 * The same page is loaded in the first-visit dialog and opened by the instruction row.
	 */
	private String instructionUrl = "https://consult.example/hzfwsm.html";

	private void showInstructionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.view_instruct_construct, null, false);
		AlertDialog dialog = builder.setView(view).create();
		dialog.show();
		// The size is applied after show(), starting from the dialog's current attributes, so the
		// window becomes 320 by 520 dp converted to pixels.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = DisplayUtils.dip2px(this, 320f);
		layoutParams.height = DisplayUtils.dip2px(this, 520f);
		dialog.getWindow().setAttributes(layoutParams);
		instructionWebView = view.findViewById(R.id.web_instruct);
		JSHookAop.loadUrl(instructionWebView, instructionUrl);
		instructionWebView.loadUrl(instructionUrl);
		TextView textView = view.findViewById(R.id.tv_instruct_confirm);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				// Only this button stores the flag; if the dialog is dismissed any other way, the
				// flag stays false and the dismiss listener closes the activity.
				SpUtil.putBoolean("hasEnteredRemoteConsultActivity", true);
				dialog.dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// The web view is released on every dismiss; finish() follows only when the user
				// never confirmed, so this screen cannot be used before the instructions are
				// accepted.
				if (instructionWebView != null) {
					instructionWebView.destroy();
					instructionWebView = null;
					if (!SpUtil.getBoolean("hasEnteredRemoteConsultActivity")) {
						finish();
					}
				}
			}
		});
	}
}
