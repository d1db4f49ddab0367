/*
 * Shows the signed-in user's real-name verification status and submitted details, first from
 * locally stored user data and then from the server. initView shows a loading dialog and starts
 * two requests. One downloads the uploaded ID images into thumbnails. The other fetches user info,
 * stores it and calls refreshVerifyState, which chooses layouts, texts and button labels from the
 * verification level and the user type. The level it sets also decides what the commit and start
 * buttons do in onClick. Every exit path posts a VerifyEvent before finishing, and the
 * onEventMainThread handlers update the shared ID-card list, hospital name or lifetime.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import com.zalralio.h_doctor.data.user.User;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.VerifyEvent;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.db.Hospital;
import com.zalralio.h_doctor.models.LYHCompanyInfo;
import com.zalralio.h_doctor.models.LYHDownloadIDCardsRequest;
import com.zalralio.h_doctor.models.LYHDownloadIDCardsResponse;
import com.zalralio.h_doctor.models.LYHGetConfigDataRequest;
import com.zalralio.h_doctor.models.LYHGetConfigDataResponse;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;
import com.zalralio.h_doctor.models.LYHIdCardItem;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyVerifyActivity extends SimpleBaseActivity {
	
	/**
	 * Replaced wholesale by a successful ID-card download; the LYHIdCardItem event handler empties
	 * it and keeps only the posted item.
	 */
	public List<LYHIdCardItem> idCards = new ArrayList<LYHIdCardItem>();
	public int count;
	public String spareText;
	/**
	 * realName, companyName, deptName and deptTitle are written as side effects while
	 * refreshVerifyState renders, and companyName also by the Hospital event, so they hold
	 * whatever was last displayed.
	 */
	public String realName;
	public String companyName;
	public String deptName;
	public String deptTitle;

	/**
	 * Verification level, 1 when basic info or its level is absent; it stays 0 until a user-info
	 * response is handled, and onClick routes the commit and start buttons on it.
	 */
	private int level;
	
	private TextView hintOneText;
	private TextView hintTwoText;
	private ImageView idImageView;
	private ImageView bigImageView;
	private ImageView addVerificationImage;
	private ImageView workProveImage;
	private TextView nameText;
	private TextView idLabelText;
	private TextView contactUsText;
	private TextView verifyText;
	private TextView typeText;
	private TextView companyTitleText;
	private TextView hospitalText;
	private TextView deptTitleText;
	private TextView deptText;
	private TextView titleText;
	private Button backButton;
	private Button firstButton;
	private Button firstBackButton;
	private Button commitButton;
	
	private Intent settingsIntent;
	private FrameLayout doctorVerifyLayout;
	private FrameLayout nameLayout;
	private FrameLayout hospitalLayout;
	private FrameLayout deptLayout;
	private FrameLayout titleLayout;
	/**
	 * Preview overlay: thumbnail taps make it visible and load the large image, and tapping the
	 * overlay itself hides it again.
	 */
	private FrameLayout floatView;
	private FrameLayout floatViewLayout;
	private FrameLayout workProveLayout;
	private FrameLayout spareLayout;
	private LinearLayout bottomLayout;
	private LinearLayout noLayout;
	private LinearLayout yesLayout;
	private LinearLayout firstLayout;
	
	/**
	 * Seeded from PreferenceStore in initView and replaced by every parsed user-info response,
	 * including ones whose ack is not 0.
	 */
	private LYHGetUserInfoResponse userInfo;
	private static final String PACKAGE_SCHEME = "package";
	/**
	 * Passed to requestPermissions when asking for CALL_PHONE, and the only code
	 * onRequestPermissionsResult handles itself.
	 */
	private static final int PERMISSION_REQUEST_CODE = 1;
	
	/**
	 * Shown in initView and dismissed by either branch of the user-info callback, or in onDestroy
	 * if still showing.
	 */
	private LoadingDialog loadingDialog;

	/**
	 * Must run after setContentView, since every lookup reads the inflated layout; it also makes
	 * this activity the click listener that onClick dispatches on by view id.
	 */
	private void bindViews(){
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		noLayout = (LinearLayout) findViewById(R.id.ll_no);
		yesLayout = (LinearLayout) findViewById(R.id.ll_yes);
		
		hintOneText = (TextView) findViewById(R.id.tv_hint_one);
		hintTwoText = (TextView) findViewById(R.id.tv_hint_two);
		
		contactUsText = (TextView) findViewById(R.id.tv_contact_us);
		
		doctorVerifyLayout = (FrameLayout) findViewById(R.id.fl_doctor_verify);
		
		verifyText = (TextView) findViewById(R.id.tv_verify);
		
		nameLayout = (FrameLayout) findViewById(R.id.fl_name);
		nameText = (TextView) findViewById(R.id.tv_name);
		hospitalLayout = (FrameLayout) findViewById(R.id.fl_hospital);
		companyTitleText = (TextView) findViewById(R.id.tv_company_title);
		hospitalText = (TextView) findViewById(R.id.tv_hospital);
		deptLayout = (FrameLayout) findViewById(R.id.fl_dept);
		deptTitleText = (TextView) findViewById(R.id.tv_dept_title);
		deptText = (TextView) findViewById(R.id.tv_dept);
		titleLayout = (FrameLayout) findViewById(R.id.fl_title);
		titleText = (TextView) findViewById(R.id.tv_tilte);
		addVerificationImage = (ImageView) findViewById(R.id.im_add_verification);
		
		commitButton = (Button) findViewById(R.id.btn_commit);
		commitButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		contactUsText.setOnClickListener(this);
		
		firstLayout = (LinearLayout) findViewById(R.id.ll_first);
		firstButton = (Button) findViewById(R.id.btn_first);
		firstButton.setOnClickListener(this);
		// If the layout has no btn_first_back, findViewById yields null and the setOnClickListener
		// call throws; the catch prints it and leaves that button unwired instead of aborting the
		// bind.
		try {
			firstBackButton = (Button) findViewById(R.id.btn_first_back);
			firstBackButton.setOnClickListener(this);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		
		floatViewLayout = (FrameLayout) findViewById(R.id.fl_float_view);
		floatView = (FrameLayout) findViewById(R.id.fl_float_view);
		floatView.setOnClickListener(this);
		idImageView = (ImageView) findViewById(R.id.im_id);
		bigImageView = (ImageView) findViewById(R.id.im_id);
		
		typeText = (TextView) findViewById(R.id.tv_type);
		
		nameLayout = (FrameLayout) findViewById(R.id.fl_name);
		// Its text is set in refreshVerifyState by user type.
		idLabelText = (TextView) findViewById(R.id.textView18);
		
		workProveLayout = (FrameLayout) findViewById(R.id.fl_work_prove);
		workProveImage = (ImageView) findViewById(R.id.iv_work_prove);

	}

	/**
	 * Resolves deptTitle from the numeric deptTitleId by choosing a JSON title list by
	 * userInfo.typeChild: 1 doctor titles, 2 or 3 nurse titles, 4 pharmacist titles, anything else
	 * the level list. A null companyInfo returns at once and leaves deptTitle unchanged.
	 */
	private void loadDeptTitle(LYHCompanyInfo companyInfo){
		if (companyInfo == null)
			return;
		JSONArray ja;
		int typeChild = userInfo.typeChild;
		if (typeChild == 1){
			ja = JSON.parseArray(AppConstants.DOCTOR_TITLE_LIST_JSON);
		}else if ( typeChild == 2 ||
				typeChild == 3){
			ja = JSON.parseArray(AppConstants.NURSE_TITLE_LIST_JSON);
		}else if ( typeChild == 4 ){
			ja = JSON.parseArray(AppConstants.PHARMACIST_TITLE_LIST_JSON);
		}else {
			ja = JSON.parseArray(AppConstants.LEVEL_LIST_JSON);
		}
		
		// The id is 1-based: with deptTitleId 3 and a 5-entry list, the name at index 2 is used;
		// 0, negatives or 6 and above give an empty string, which the caller shows as "未填写".
		if (companyInfo.deptTitleId.intValue() > 0 && companyInfo.deptTitleId.intValue() <= ja.size()){
			deptTitle = ja.getJSONObject(companyInfo.deptTitleId.intValue() - 1)
					.getString("name");
		}else{
			deptTitle = "";
		}
	}

	/**
	 * A statusCode of 0 means the HTTP call succeeded, and the dialog is dismissed in both
	 * branches. On ack 0 the response is saved as User data before the screen is redrawn. On ack 1
	 * with errorcode 12 a SilenceLoginEvent is posted and an error toast shown. Any other ack only
	 * dismisses the dialog.
	 */
	private void fetchUserInfo(LYHGetUserInfoRequest request){
		HttpsRequestUtils.postJson(this, request,
				new OnHttpResultListener() {
					@Override
					public void onResult(int statusCode, String response, JSONObject json) {
						if (statusCode == 0){
							if(loadingDialog!=null&&loadingDialog.isShowing()){
								loadingDialog.dismiss();
							}
							LYHGetUserInfoResponse data = JSON.parseObject(response,
									LYHGetUserInfoResponse.class);
							userInfo = data;
							if (userInfo != null && userInfo.responseStatus.ack.intValue() == 0){
								PreferenceStore.storeUserData(User.fromUserInfo(userInfo));
								refreshVerifyState();
							}else if (userInfo!= null && 1 == userInfo.responseStatus.ack.intValue()
									&& 12 == userInfo.responseStatus.errorcode.intValue()){
								EventBus.getDefault().post(new SilenceLoginEvent());
								ToastUtils2.show(MyVerifyActivity.this, "请求错误");
							}
						}else{
							if(loadingDialog!=null&&loadingDialog.isShowing()){
								loadingDialog.dismiss();
							}
							ToastUtils2.show(MyVerifyActivity.this, "请求错误");
							level = (userInfo.basic == null || userInfo.basic.level==null)? 1 : userInfo.basic.level.intValue();
							
							// Net effect of these visibility calls: bottomLayout ends hidden and
							// firstLayout ends visible, with the welcome texts below.
							bottomLayout.setVisibility(View.VISIBLE);
							firstLayout.setVisibility(View.GONE);
							bottomLayout.setVisibility(View.GONE);
							commitButton.setText("开始认证");
							noLayout.setVisibility(View.VISIBLE);
							yesLayout.setVisibility(View.GONE);
							contactUsText.setVisibility(View.GONE);
							backButton.setVisibility(View.VISIBLE);
							firstLayout.setVisibility(View.VISIBLE);
							hintOneText.setText("欢迎来到实名认证，通过认证的用户可以拥有更高的权限");
							hintTwoText.setText("欢迎来到实名认证，通过认证的用户可以拥有更高的权限，"
								+ "观看高级精华内容，使用更多功能。\n\n目前提供认证的用户身份有:"
									+ "医务工作者，医学上，科研教育人员和企业人员。");
						}
					}
				});
	}

	/**
	 * Builds its head with AppNavigator.getHead, while the ID-card and config requests use
	 * getRequestHead.
	 */
	private void requestUserInfo(){
		LYHGetUserInfoRequest request = new LYHGetUserInfoRequest();
		request.head = AppNavigator.getHead(this);
		fetchUserInfo(request);
	}
	
	/**
	 * Returns without touching the views when userType is missing. Otherwise the first switch
	 * picks layouts and texts by level, starting from bottomLayout shown and firstLayout hidden.
	 * The second switch fills in type-specific labels and values by userType.
	 */
	private void refreshVerifyState(){
		if (userInfo.userType == null){
			return;
		}
		level = (userInfo.basic == null || userInfo.basic.level==null)? 1 : userInfo.basic.level.intValue();
		bottomLayout.setVisibility(View.VISIBLE);
		firstLayout.setVisibility(View.GONE);
		switch(level){
		// Level 1 sets no hint texts, so any text from the hint1 extra set in initView stays on
		// screen; only the default case writes the welcome texts.
		case 1:
			bottomLayout.setVisibility(View.GONE);
			commitButton.setText("开始认证");
			noLayout.setVisibility(View.VISIBLE);
			yesLayout.setVisibility(View.GONE);
			contactUsText.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
			firstLayout.setVisibility(View.VISIBLE);
			break;
		case 2:
			commitButton.setText("重新认证");
			noLayout.setVisibility(View.GONE);
			yesLayout.setVisibility(View.VISIBLE);
			hintOneText.setText("您已通过认证，拥有相应权限");
			hintTwoText.setText("恭喜您通过我们的认证，感谢您的配合。如果认证信息需要修改，请重新认证。");
			break;
		// Rejected: reading basic.rejectDesc here depends on level 3 only arising when basic is
		// non-null, since a null basic makes level 1. A non-empty reason is shown in colour before
		// the resubmit advice via Html.fromHtml.
		case 3:
			commitButton.setText("重新认证");
			noLayout.setVisibility(View.GONE);
			yesLayout.setVisibility(View.VISIBLE);
			hintOneText.setText("您的认证申请被拒，请修改资料后重新提交认证");
			String hintStr = StringUtils.isEmpty(userInfo.basic.rejectDesc) ? 
					"您可点击下方“重新认证”重新提交认证申请，感谢您的配合！" : 
						("<font color='#cd0070'>" + userInfo.basic.rejectDesc 
							+ "</font>  您可点击下方“重新认证”重新提交认证申请，感谢您的配合！");
			hintTwoText.setText(Html.fromHtml(hintStr));
			backButton.setVisibility(View.VISIBLE);
			break;
		// Under review: the commit button is hidden, so its finish action in onClick is not
		// reachable from it while this state is shown.
		case 4:
			commitButton.setText("返回");
			commitButton.setVisibility(View.GONE);
			noLayout.setVisibility(View.GONE);
			yesLayout.setVisibility(View.VISIBLE);
			hintOneText.setText("资料提交成功，正在审核中");
			hintTwoText.setText("您的认证资料已提交成功，我们会在24小时内完成审核，"
					+ "请留意您的站内信和手机短信通知。");
			break;
		default:
			bottomLayout.setVisibility(View.GONE);
			commitButton.setText("开始认证");
			noLayout.setVisibility(View.VISIBLE);
			yesLayout.setVisibility(View.GONE);
			contactUsText.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
			firstLayout.setVisibility(View.VISIBLE);
			hintOneText.setText("欢迎来到实名认证，通过认证的用户可以拥有更高的权限");
			hintTwoText.setText("欢迎来到实名认证，通过认证的用户可以拥有更高的权限，"
					+ "观看高级精华内容，使用更多功能。\n\n目前提供认证的用户身份有:"
					+ "医务工作者，医学上，科研教育人员和企业人员。");
			break;
		}
		// Only user type 1 gets the certificate label "证件1:" and the work-proof image; every other
		// type hides the work-proof row.
		idLabelText.setText(userInfo.userType.intValue() == 1 ? "证件1:" : "证书:");
		workProveLayout.setVisibility(userInfo.userType.intValue() == 1 ? View.VISIBLE : View.GONE);
		// Only the first entry of companies or educations is displayed. Types 3 and 4 set just the
		// type label, and empty values show as "未填写".
		switch(userInfo.userType.intValue()){
		case 1://工作者
			typeText.setText("医务工作者");
			companyTitleText.setText("所在医院：");
			deptTitleText.setText("所在科室：");
			// For medical workers the name is shown only when at least one company exists, unlike
			// types 2, 5 and 6, which show it on its own.
			if (userInfo.userType.intValue() == 1 &&(userInfo.professional != null && userInfo.professional.companies != null
					&& userInfo.professional.companies.size() > 0)){
				if (userInfo.basic != null && !StringUtils.isEmpty(realName = userInfo.basic.realName)){
					nameText.setText(realName);
				}
				if (userInfo.professional != null &&
						(userInfo.professional.companies != null && userInfo.professional.companies.size() > 0)){
					if(userInfo.professional.companies.get(0) != null) {
						companyName = userInfo.professional.companies.get(0).companyName;
						hospitalText.setText(StringUtils.isEmpty(userInfo.professional.companies.get(0).companyName) ?
								"未填写" : userInfo.professional.companies.get(0).companyName);
						deptText.setText(StringUtils.isEmpty(userInfo.professional.companies.get(0).deptName) ?
								"未填写" : userInfo.professional.companies.get(0).deptName);
						// Medical workers store a numeric title id, resolved through
						// loadDeptTitle; types 2 and 6 use the deptTitle text field as is.
						loadDeptTitle(userInfo.professional.companies.get(0));
						titleText.setText(!StringUtils.isEmpty(deptTitle) ?
								deptTitle : "未填写");
					}
				}
			}
			break;
		case 2://企业人士
			typeText.setText("企业人士");
			companyTitleText.setText("所在单位：");
			deptTitleText.setText("所在部门：");
			if (userInfo.basic != null && !StringUtils.isEmpty(realName = userInfo.basic.realName)){
				nameText.setText(realName);
			}
			if (userInfo.professional != null &&
					(userInfo.professional.companies != null && userInfo.professional.companies.size() > 0)){
				if(userInfo.professional.companies.get(0) != null) {
					LYHCompanyInfo data = userInfo.professional.companies.get(0);
					hospitalText.setText(StringUtils.isEmpty(data.companyName) ?
							"未填写" : data.companyName);
					deptName = data.deptName;
					deptText.setText(StringUtils.isEmpty(deptName) ?
							"未填写" : deptName);
					deptTitle = data.deptTitle;
					titleText.setText(!StringUtils.isEmpty(deptTitle) ?
							deptTitle : "未填写");
				}
			}
			break;
		case 3://患者及家属
			typeText.setText("患者及家属");
			break;
		case 4://其他
			typeText.setText("其他");
			break;
		case 5://在校学生
			typeText.setText("在校学生");
			companyTitleText.setText("所在学校：");
			deptTitleText.setText("所学专业：");
			// Students have no title row; no branch here shows titleLayout again.
			titleLayout.setVisibility(View.GONE);
			if (userInfo.basic != null && !StringUtils.isEmpty(realName = userInfo.basic.realName)){
				nameText.setText(realName);
			}
			if (userInfo.professional != null &&
					(userInfo.professional.educations != null && userInfo.professional.educations.size() > 0)){
				if(userInfo.professional.educations.get(0) != null) {
					companyName = userInfo.professional.educations.get(0).universityName;
					deptName = userInfo.professional.educations.get(0).majorName;
					hospitalText.setText(StringUtils.isEmpty(companyName) ? "未填写" : companyName);
					deptText.setText(!StringUtils.isEmpty(deptName)? deptName : "未填写");
				}
			}
			break;
		case 6://科研教育
			typeText.setText("科研教育");
			companyTitleText.setText("所在单位：");
			deptTitleText.setText("所在部门：");
			if (userInfo.basic != null && !StringUtils.isEmpty(realName = userInfo.basic.realName)){
				nameText.setText(realName);
			}
			if (userInfo.professional != null &&
					(userInfo.professional.companies != null && userInfo.professional.companies.size() > 0)){
				if(userInfo.professional.companies.get(0) != null) {
					LYHCompanyInfo data = userInfo.professional.companies.get(0);
					companyName = data.companyName;
					deptName = data.deptName;
					hospitalText.setText(StringUtils.isEmpty(companyName) ?
							"未填写" : companyName);
					deptText.setText(StringUtils.isEmpty(deptName) ?
							"未填写" : deptName);
					deptTitle = userInfo.professional.companies.get(0).deptTitle;
					titleText.setText(!StringUtils.isEmpty(deptTitle) ?
							deptTitle : "未填写");
				}
			}
			break;
		}
	}
	
	/**
	 * The order matters: the layout is inflated before bindViews, and cached user data is loaded
	 * before the requests so userInfo holds a value before any callback runs.
	 */
	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_my_verify);
		bindViews();
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();

		userInfo = User.toUserInfo(PreferenceStore.getUserData());
		
		Intent intent = getIntent();
		// The hint1 extra changes the first hint and the commit label, but refreshVerifyState may
		// overwrite them later. For level 1, the hint stays and the label becomes "开始认证"; for
		// levels 2 to 4, both are replaced.
		if (intent.hasExtra("hint1")){
			String hint1 = intent.getStringExtra("hint1");
			hintOneText.setText("" + hint1);
			commitButton.setText("认证");
		}
		
		// Both requests run without waiting for each other; the ID-card callback does not read
		// userInfo.
		downloadIDCardsRequest();
		requestUserInfo();
		
	}
	
	/**
	 * Requests config actionType 1 and treats its first value as the support phone number. A
	 * non-zero status, a non-zero ack or an empty list does nothing, and a blank number returns
	 * silently.
	 */
	private void callCustomerService(){
		LYHGetConfigDataRequest request = new LYHGetConfigDataRequest();
		request.head = AppNavigator.getRequestHead(MyVerifyActivity.this);
		request.actionType = 1;
		
		HttpsRequestUtils.postJson(this, request,
				new OnHttpResultListener() {
					@Override
					public void onResult(int statusCode, String response, JSONObject json) {
						if (statusCode == 0){
							LYHGetConfigDataResponse data = JSON.parseObject(response,
									LYHGetConfigDataResponse.class);
							if (data.responseStatus.ack.intValue() == 0 && data.value != null
									&& data.value.size() > 0){
								String phone = data.value.get(0);
								//如果电话号码长度为0，直接返回
								if(phone.trim().length() == 0) {
									return;
								}
								// Where PermissionUtils2.isMNC() is true, the call permission is
								// requested at runtime with PERMISSION_REQUEST_CODE. Otherwise the
								// user is sent to the settings page.
								if(PermissionUtils2.isMNC()){
									// With the permission held, it dials at once. Otherwise it
									// requests CALL_PHONE and returns; onRequestPermissionsResult
									// does not dial on a grant, so the user must tap contact-us
									// again.
									if(PermissionUtils2.hasSelfPermission(MyVerifyActivity.this, new String[]{Manifest.permission.CALL_PHONE})){
										Intent intent = new Intent(Intent.ACTION_CALL);
										intent.setData(Uri.parse("tel:"+phone));
										if(ContextCompat.checkSelfPermission(MyVerifyActivity.this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
											return;
										}
										startActivity(intent);
									}else {
										shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
										requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
									}

								}else {
									// Here a missing CALL_PHONE grant shows a toast and opens the
									// app settings through AppNavigator.goToSetting. Any exception
									// from that is printed, and no call is placed.
									Intent intent = new Intent(Intent.ACTION_CALL);
									intent.setData(Uri.parse("tel:"+phone));
									if(ContextCompat.checkSelfPermission(MyVerifyActivity.this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
										Toast.makeText(MyVerifyActivity.this,
												"请打开通话权限,然后联系客服",Toast.LENGTH_SHORT).show();
										try {
											AppNavigator.goToSetting(MyVerifyActivity.this);
										}catch (Exception e){
											e.printStackTrace();
										}
										return;
									}
									startActivity(intent);
								}
							}
						}
					}
				});
	}
	
	/**
	 * Routed through exitPage so the system back key also posts a VerifyEvent.
	 */
	@Override
	public void onBackPressed() {
		exitPage();
	}
	
	/**
	 * The tracking call after the switch runs for every click, whichever view it came from.
	 */
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit:
			// Levels 1 to 3 open VerifyFirstStepActivity with from=user, and level 4 closes the
			// page. There is no default, so level 0 before any user info, or a level above 4,
			// makes the button do nothing.
			switch(level){
			case 1:
				Intent intent2 = new Intent(MyVerifyActivity.this, VerifyFirstStepActivity.class);
				intent2.putExtra("from", "user");
				startActivity(intent2);
				break;
			case 2:
				Intent intent3 = new Intent(MyVerifyActivity.this, VerifyFirstStepActivity.class);
				intent3.putExtra("from", "user");
				startActivity(intent3);
				break;
			case 3:
				Intent intent = new Intent(MyVerifyActivity.this, VerifyFirstStepActivity.class);
				intent.putExtra("from", "user");
				startActivity(intent);
				break;
			case 4:
				finish();
				break;
			}
			break;
		case R.id.btn_first:
			// Unlike the commit button, the default case here also opens step one, so level 0 or
			// an unknown level still starts verification.
			switch(level){
			case 1:
				Intent intent2 = new Intent(MyVerifyActivity.this, VerifyFirstStepActivity.class);
				intent2.putExtra("from", "user");
				startActivity(intent2);
				break;
			case 2:
				Intent intent3 = new Intent(MyVerifyActivity.this, VerifyFirstStepActivity.class);
				intent3.putExtra("from", "user");
				startActivity(intent3);
				break;
			case 3:
				Intent intent = new Intent(MyVerifyActivity.this, VerifyFirstStepActivity.class);
				intent.putExtra("from", "user");
				startActivity(intent);
				break;
			case 4:
				finish();
				break;
				default:
				Intent intent4 = new Intent(MyVerifyActivity.this, VerifyFirstStepActivity.class);
				intent4.putExtra("from", "user");
				startActivity(intent4);
				break;
			}
			break;
		case R.id.btn_back:
			exitPage();
			break;
		case R.id.btn_first_back:
			exitPage();
			break;
		case R.id.tv_contact_us:
			callCustomerService();
			break;
		case R.id.fl_float_view:
			floatView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);//添加 SensorsData 方法
	}
	
	/**
	 * Posts VerifyEvent before finish so event subscribers are told the verification page closed.
	 */
	private void exitPage(){
		EventBus.getDefault().post(new VerifyEvent());
		finish();
	}

	/**
	 * The title bar views come from the base activity. The action button asks AppNavigator for the
	 * URL of page 65 and opens it in NoBottomBarWebActivity once the callback delivers it, and the
	 * back and share icons are hidden.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		titleView.setText("我的认证");
		actionView.setText("认证特权");
		actionView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppNavigator.jumpWebDestPage(MyVerifyActivity.this,
                        65, new AppNavigator.UrlCallback() {
                            @Override
                            public void getUrl(String url) {
                                Intent intent = new Intent(MyVerifyActivity.this,
                                        NoBottomBarWebActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("noBottomBarRightTopTip", "分享");
                                startActivity(intent);
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);//添加 SensorsData 方法
            }
        });

		findViewById(R.id.im_go_back).setVisibility(View.GONE);
		findViewById(R.id.im_share).setVisibility(View.GONE);
	}
	
	/**
	 * Dismissing here keeps a still-showing dialog from outliving the activity when it is
	 * destroyed before the user-info response arrives.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * On ack 0 with a non-empty list, the list replaces idCards and each item with a url and
	 * picType gets a thumbnail. picType 5 goes to the work-proof image, every other type to
	 * addVerificationImage, so the last item of each kind wins the image and click listener.
	 */
	public void downloadIDCardsRequest(){
		LYHRequest request = new LYHDownloadIDCardsRequest();
		request.head = AppNavigator.getRequestHead(MyVerifyActivity.this);
		
		HttpsRequestUtils.postJson(this, request,
				new OnHttpResultListener() {
					@Override
					public void onResult(int statusCode, String response, JSONObject json) {
						if (statusCode == 0){
							LYHDownloadIDCardsResponse data = JSON.parseObject(response,
									LYHDownloadIDCardsResponse.class);
							if (data.responseStatus.ack.intValue() == 0){
								if (data.idCards != null && data.idCards.size() > 0){
									idCards = data.idCards;
									for(int i=0; idCards!=null && i<idCards.size(); ++i){
										// The item is final so each click listener keeps its own
										// item and loads that preUrl into the preview.
										final LYHIdCardItem item = idCards.get(i);
										if (item!=null && !StringUtils.isEmpty(item.url)
												&& item.picType!= null){
											if (idCards.get(i).picType.intValue() == 5){
												GlideImageUtils.loadPicUrlCenterCrop(MyVerifyActivity.this, item.preUrl, workProveImage);
												workProveImage.setOnClickListener(new View.OnClickListener() {
											            @Override
											            @SensorsDataInstrumented
											            public void onClick(View v) {
        													floatView.setVisibility(View.VISIBLE);
											                GlideImageUtils.loadPicUrlCenterCrop(MyVerifyActivity.this, item.preUrl, bigImageView);
											                SensorsDataAutoTrackHelper.trackViewOnClick(v);
											            }
											     });
											}else{
												GlideImageUtils.loadPicUrlCenterCrop(MyVerifyActivity.this, item.preUrl, addVerificationImage);
												addVerificationImage.setOnClickListener(new View.OnClickListener() {

											            @Override
											            @SensorsDataInstrumented
											            public void onClick(View v) {
											                floatView.setVisibility(View.VISIBLE);
											                GlideImageUtils.loadPicUrlCenterCrop(MyVerifyActivity.this, item.preUrl, bigImageView);
											                SensorsDataAutoTrackHelper.trackViewOnClick(v);
											            }
											     });
											}
										}
									}
								}
							}else if(data.responseStatus.ack.intValue() == 1 && data.responseStatus.errorcode.intValue() == 12){
								EventBus.getDefault().post(new SilenceLoginEvent());
							}
						}
					}
				});
	}
	/**
	 * Replaces the list with the single posted item; the thumbnails are not reloaded.
	 */
	public void onEventMainThread(LYHIdCardItem event) {
		idCards.clear();
		idCards.add(event);
	}
	
	public void onEventMainThread(VerifyEvent event) {
		finish();
	}

	/**
	 * Keeps the displayed hospital and companyName in step with a hospital chosen elsewhere.
	 */
	public void onEventMainThread(Hospital event) {
		hospitalText.setText(event.getName());
		companyName = event.getName();
	}

	/**
	 * Always returns true, so every menu item counts as handled; only the home item leaves the
	 * page.
	 */
	@Override
	@SensorsDataInstrumented
	public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	        case android.R.id.home:
				exitPage();
	                break;
	        }
		SensorsDataAutoTrackHelper.trackMenuItem(this,item);
	        return true;
	}
	
	/**
	 * Only results for PERMISSION_REQUEST_CODE with at least one result are handled here; others
	 * go to the superclass. A denied camera permission leads to goToSetting, denied storage opens
	 * the app details settings, and denied phone state only shows a toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
											   @NonNull int[] grantResults) {
		if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length>0) {
			for(int i=0; i<grantResults.length; ++i) {
				if(permissions[i].equals (Manifest.permission.CAMERA) && grantResults[i] != PackageManager.PERMISSION_GRANTED){
					Toast.makeText(MyVerifyActivity.this, "授权失败,拍照功能可能会受到影响", Toast.LENGTH_SHORT).show();
					goToSetting ();
				}
				if(permissions[i].equals (Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[i] != PackageManager.PERMISSION_GRANTED){
					Toast.makeText(MyVerifyActivity.this, "授权失败,读取缓存文件可能受到影响", Toast.LENGTH_SHORT).show();
					settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts(PACKAGE_SCHEME, "com.example.app", null);
					settingsIntent.setData(uri);
					startActivity (settingsIntent);
				}
				if(permissions[i].equals (Manifest.permission.READ_PHONE_STATE) && grantResults[i] != PackageManager.PERMISSION_GRANTED){
					Toast.makeText(MyVerifyActivity.this, "授权失败,缓存服务可能受到影响", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		}
	}
	@Override
	public void onPause(){
		super.onPause();
		// Umeng page end and start in onPause and onResume must use the same page name so visits
		// pair up.
		MobclickAgent.onPageEnd( "MyVerifyActivity" );
	}
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onPageStart( "MyVerifyActivity" );
	}
}
