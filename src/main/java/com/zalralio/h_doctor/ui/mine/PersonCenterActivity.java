/*
 * Personal center screen that switches between a logged-out and a logged-in layout, depending on
 * the name and mobile stored in MyPreference. It also routes row taps to sub-screens or to login.
 * Login state is read from AppConfig.versionCode. silentLogin runs on every resume and sets it to
 * 1 on success or to 0 on failure. While it is 0, onClick sends the user to LoginActivity or a
 * LoginDialog instead. initViews finds the views, registers with EventBus and fires the invite
 * request, whose reply is kept for the integral screen and the share dialog. Layout refreshes come
 * from LoginEvent, myHandler messages and onResume.
 */
package com.zalralio.h_doctor.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.LoginEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHGetUserInfoRequest;
import com.zalralio.h_doctor.models.LYHInvitePeopleRequest;
import com.zalralio.h_doctor.models.LYHInvitePeopleResponse;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.CollectionActivity;
import com.zalralio.h_doctor.ui.CollectionsActivity;
import com.zalralio.h_doctor.ui.IntegralActivity;
import com.zalralio.h_doctor.ui.LoginActivity;
import com.zalralio.h_doctor.ui.MyMeetingActivity;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.ui.set.SettingActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.Util;
import com.zalralio.h_doctor.view.LoginDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * 个人中心
 */
public class PersonCenterActivity extends BaseAcitivty {
	private ImageView backImage;
	private RelativeLayout personInfoLayout, settingLayout;
	/**
	 * Handler for message 100 (rerun initData) and message 101 (show the no-login text, then rerun
	 * initData); it is built in getContentView.
	 */
	public Handler myHandler;

	private RelativeLayout loginLayout;
	private TextView phoneText, nameText;
	private View line, line1, line3;
	private View rootView;
	private LoginDialog loginView;
	private RelativeLayout collectionLayout;
	private RelativeLayout integrationLayout;
	Dialog loadingDialog;
	/**
	 * Holds the parsed reply of the invite request. It is set from any reply body received and is
	 * handed to IntegralActivity and shareInvite.
	 */
	private LYHInvitePeopleResponse invitePeopleResponse;
	private String inviteUrl;
	private RelativeLayout meetingLayout;
	private RelativeLayout messageLayout;
	TextView inviteText;
	FrameLayout inviteLayout;
	ImageView shareInviteImage;

	@Override
	public int getContentView() {
		// Pan mode keeps the window from resizing when the keyboard opens; initViews sets it
		// again.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		initHandler();
		return R.layout.person_conter_activity;
	}

	private void initHandler() {
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Message 101 must hide the name and set the no-login text itself, because
				// initData only writes those two views when a name is stored.
				if (msg.what == 100) {
					PersonCenterActivity.this.initData();
				}
				if (msg.what == 101) {
					// 退出登录
					PersonCenterActivity.this.nameText.setVisibility(View.GONE);
					PersonCenterActivity.this.phoneText.setText(R.string.no_login);
					PersonCenterActivity.this.initData();
				}
				super.handleMessage(msg);
			}
		};

	}

	// 用户登录,注册 修改用户信息后的登录缓存更新
	public void onEventMainThread(LoginEvent event) {
		// 退出
		if (event.action == 2) {
			// Action 2 resets the name and mobile texts before refreshing. Any other action only
			// reruns initData, which fills them again when a name is stored.
			nameText.setVisibility(View.GONE);
			phoneText.setText(R.string.no_login);
			initData();
		} else {
			initData();
		}
	}

	@Override
	protected void initViews() {
		// Registered here and unregistered in onDestroy, so LoginEvent posts reach this screen for
		// its whole lifetime.
		EventBus.getDefault().register(this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		personInfoLayout = (RelativeLayout) findView(R.id.rl_person_information);
		rootView = findView(R.id.layout);
		loginLayout = (RelativeLayout) findView(R.id.rl_login);
		phoneText = (TextView) findView(R.id.tv_phone);
		nameText = (TextView) findView(R.id.tv_name);
		line = findView(R.id.view_line);
		line1 = findView(R.id.view_line1);
		line3 = findView(R.id.view_line3);
		collectionLayout = (RelativeLayout) findView(R.id.rl_collection);
		inviteText = ((TextView) this.findViewById(R.id.tv_invite));
		shareInviteImage = ((ImageView) this.findViewById(R.id.im_share_for_invite));
		integrationLayout = (RelativeLayout) findView(R.id.rl_integration);
		meetingLayout = (RelativeLayout) findView(R.id.rl_meeting);
		messageLayout = (RelativeLayout) findView(R.id.rl_message);
		inviteLayout = (FrameLayout) findView(R.id.fl_invite);
		shareInviteImage.setOnClickListener(this);
		settingLayout = (RelativeLayout) findView(R.id.rl_set);
		backImage = (ImageView) findView(R.id.im_back);
		// Runs once per creation; the invite banner stays hidden unless a reply carries a
		// non-empty URL.
		getLYHInvitePeopleRequest();
	}

	@Override
	protected void initListeners() {
		// These views, plus the share image wired in initViews, all route to onClick; any other id
		// falls to default.
		loginLayout.setOnClickListener(this);
		personInfoLayout.setOnClickListener(this);
		collectionLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		integrationLayout.setOnClickListener(this);
		backImage.setOnClickListener(this);
		meetingLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PersonCenterActivity");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.im_back:
			onBackPressed();
			break;
		case R.id.rl_person_information:
			// 个人信息
			if (AppConfig.versionCode == 0) {
				loginView = new LoginDialog(this, rootView, 1);
			} else {
				Intent intent = new Intent(this, UserSpaceActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.rl_set:
			// 设置
			Intent intent = new Intent(this, SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_login:
			loginView = new LoginDialog(this, rootView, 1);
			break;
		case R.id.rl_collection:
			if (AppConfig.versionCode == 0) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				startActivity(new Intent(this, CollectionActivity.class));
			}
			break;
		case R.id.rl_integration:
			if (AppConfig.versionCode == 0) {
				startActivity(new Intent(this, LoginActivity.class));

			} else {
				Intent integrationIntent = new Intent(this, IntegralActivity.class);
				// Hands the cached invite response on to the integral screen under the key
				// LYHInvitePeopleResponse.
				integrationIntent.putExtra("LYHInvitePeopleResponse", invitePeopleResponse);
				startActivity(integrationIntent);
			}
			break;
		case R.id.rl_meeting:
			if (AppConfig.versionCode == 0) {
				startActivity(new Intent(this, LoginActivity.class));

			} else {
				startActivity(new Intent(this, MyMeetingActivity.class));
			}
			break;
		case R.id.rl_message:
			if (AppConfig.versionCode == 0) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				startActivity(new Intent(this, CollectionsActivity.class));
			}
			break;
		case R.id.im_share_for_invite:
			shareInvite(this.invitePeopleResponse);
			break;

		default:
			break;
		}

	}

	@Override
	protected void initData() {
		// Starts from the logged-out layout (login row, line and line3 shown; line1 hidden). It
		// flips to the logged-in layout only when a non-empty name is stored.
		loginLayout.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		line1.setVisibility(View.GONE);
		line3.setVisibility(View.VISIBLE);
		if (!StringUtils.isEmpty(MyPreference.getString("name"))) {
			loginLayout.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);
			line1.setVisibility(View.VISIBLE);
			LYHGetUserInfoRequest userRequest = new LYHGetUserInfoRequest();
			userRequest.head = FunctionUtil.getHead(this);
			if (!StringUtils.isEmpty(MyPreference.getString("mobile"))) {
				// phoneText receives the stored name and nameText the mobile, and only when a
				// mobile is stored too; otherwise the earlier texts stay.
				phoneText.setText(MyPreference.getString("name"));
				nameText.setVisibility(View.VISIBLE);
				nameText.setText(MyPreference.getString("mobile"));
			}
		}

	}

	// 请求用户信息
	private void fetchUserInfo(LYHGetUserInfoRequest getUserInfoRequest) {
		// Shows a loading dialog for the POST and dismisses it whatever status comes back.
		loadingDialog = Util.createLoadingDialog(this);
		if (loadingDialog == null) {
			loadingDialog = Util.createLoadingDialog(this);
		}
		loadingDialog.show();
		HttpsRequestUtils.postJson(this, getUserInfoRequest, new OnHttpResultListener() {

			@Override
			public void onResult(int status, String resp, JSONObject responseData) {
				dismissLoadingDialog();
			}
		});
	}

	private void dismissLoadingDialog() {
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Repeats initData's layout switch, so values stored while another screen was open show on
		// return.
		loginLayout.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		line1.setVisibility(View.GONE);
		line3.setVisibility(View.VISIBLE);
		if (!StringUtils.isEmpty(MyPreference.getString("name"))) {
			loginLayout.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);
			line1.setVisibility(View.VISIBLE);
			LYHGetUserInfoRequest userRequest = new LYHGetUserInfoRequest();
			if (!StringUtils.isEmpty(MyPreference.getString("mobile"))) {
				phoneText.setText(MyPreference.getString("name"));
				nameText.setVisibility(View.VISIBLE);
				nameText.setText(MyPreference.getString("mobile"));
			}
		}
		// Runs on every resume; its result updates AppConfig and stored auth, not this screen's
		// views.
		silentLogin();
		// Paired with onPageEnd in onPause under the same page name.
		MobclickAgent.onPageStart("PersonCenterActivity");
	}

	/**
	 * 邀请人请求
	 */
	public void getLYHInvitePeopleRequest() {
		// The body is the head from getRequestHead plus actionType 1, serialised with fastjson and
		// posted as JSON to requestUrl plus the model's path.
		LYHInvitePeopleRequest invitePeopleRequest = new LYHInvitePeopleRequest();
		invitePeopleRequest.head = FunctionUtil.getRequestHead(this);
		invitePeopleRequest.actionType = 1;
		JSON.toJSONString(invitePeopleRequest);

		LogUtils.d("LYHInvitePeopleRequest", JSON.toJSONString(invitePeopleRequest));

		OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + invitePeopleRequest.path).content(JSON.toJSONString(invitePeopleRequest)).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int i) {
				// A network failure only shows a toast; the cached response and the banner stay as
				// they were.
				Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(String response, int i) {
				invitePeopleResponse = JSON.parseObject(response, LYHInvitePeopleResponse.class);
				// ack 0 with a non-empty url shows the banner, keeps the URL and sets the label
				// text. ack 1 with errorcode 12 posts a SilenceLoginEvent on EventBus. Any other
				// reply changes no view.
				if (invitePeopleResponse.responseStatus.ack == 0) {
					if (!StringUtils.isEmpty(invitePeopleResponse.url)) {
						inviteLayout.setVisibility(View.VISIBLE);
						inviteUrl = invitePeopleResponse.url;
						inviteText.setText("" + invitePeopleResponse.labelText);
					}
				} else if (invitePeopleResponse.responseStatus.ack == 1 && invitePeopleResponse.responseStatus.errorcode == 12) {
					EventBus.getDefault().post(new SilenceLoginEvent());
				}
			}

		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Maps by prefix: lyhs:x becomes https:x and lyh:x becomes http:x. Other strings are parsed as
	 * they are, and null or empty input gives null. lyhs is tested first because it also starts
	 * with lyh.
	 */
	public Uri getUri(String url) {
		Uri uri = null;
		if (StringUtils.isEmpty(url)) {
			return null;
		}
		if (url.startsWith("lyhs")) {
			uri = Uri.parse("https" + url.substring(4));
		} else if (url.startsWith("lyh")) {
			uri = Uri.parse("http" + url.substring(3));
		} else {
			uri = Uri.parse(url);
		}

		return uri;
	}

	/**
	 * 分享
	 */
	private void shareInvite(LYHInvitePeopleResponse invitePeopleResponse) {

		// Completion and cancel show a toast; errors show nothing.
		ShareDialog dialog = new ShareDialog(PersonCenterActivity.this);
		dialog.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
			}

			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				FunctionUtil.showToast(PersonCenterActivity.this, "完成");
			}

			@Override
			public void onCancel(Platform arg0, int arg1) { // 取消分享
				FunctionUtil.showToast(PersonCenterActivity.this, "分享取消");
			}

		});
		ShareModel model = new ShareModel();
		// Button text becomes the share text, label text the title and the invite URL the link,
		// with a fixed image URL.
		model.setText(invitePeopleResponse.buttonText + "");
		model.setTitle(invitePeopleResponse.labelText + "");
		model.setUrl(invitePeopleResponse.url + "");
		model.setImageUrl("http://images.example/xiazai.png");
		dialog.initShareParams(model);
		dialog.show();
	}

	private void silentLogin() {
		// The request carries only the head from getHead.
		LYHSilenceLoginRequest request = new LYHSilenceLoginRequest();
		request.head = FunctionUtil.getHead(this);
		requestSilentLogin(request);
		LogUtils.d("getSilenceLogin", JSON.toJSONString(request));
	}

	/**
	 * 静默登录
	 * 
	 * @param request
	 */
	private void requestSilentLogin(LYHSilenceLoginRequest request) {
		HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {

			@Override
			public void onResult(int statusCode, String resp, JSONObject response) {
				// The body is parsed only for statusCode 0. Any other status resets AppConfig auth
				// and versionCode to the logged-out values but keeps the auth stored in
				// MyPreference.
				if (statusCode == 0) {
					LYHSilenceLoginResponse loginResponse = new GsonParser<>(LYHSilenceLoginResponse.class).parse(response.toString());
					if (statusCode == 0 && loginResponse.responseStatus.ack == 0) {
						// On ack 0 the new tokens go to FunctionUtil.setAuth and AppConfig, and
						// versionCode becomes 1, which onClick treats as logged in.
						FunctionUtil.setAuth(PersonCenterActivity.this, loginResponse.auth, loginResponse.auth2);
						AppConfig.auth = loginResponse.auth;
						AppConfig.auth2 = loginResponse.auth2;
						AppConfig.versionCode = 1;
						if (AppConfig.versionCode == 1) {
							// Each token is written to MyPreference only when it differs from the
							// stored one.
							if (!AppConfig.auth.equals(MyPreference.getString("auth"))) {
								MyPreference.setString("auth", AppConfig.auth);
							}

							if (!AppConfig.auth2.equals(MyPreference.getString("auth2"))) {
								MyPreference.setString("auth2", AppConfig.auth2);
							}
						}
						// A non-empty name is saved under the key name through
						// SharedPreferencesUtil.
						if (!TextUtils.isEmpty(loginResponse.name)) {
							SharedPreferencesUtil.setParam(PersonCenterActivity.this, "name", loginResponse.name);
						}

					} else {
						// A parsed reply with a nonzero ack also clears the stored auth via
						// MyPreference.clearAuth, unlike the status failure branch below.
						AppConfig.auth = "";
						AppConfig.auth2 = "";
						AppConfig.versionCode = 0;
						MyPreference.clearAuth();
					}
				} else {
					AppConfig.auth = "";
					AppConfig.auth2 = "";
					AppConfig.versionCode = 0;
				}
			}
		});
	}
}
