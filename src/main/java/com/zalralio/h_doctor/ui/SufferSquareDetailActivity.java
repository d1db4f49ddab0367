/*
 * Displays one document fetched from the server by its id, showing title, date, tags, summary and
 * counters in native views and the body as HTML in a WebView. initView reads the id from the
 * launching Intent and starts the detail request; the response is stored in detailResponse, which
 * later drives showDetail, the share dialog, the forward button and comment-count updates. If the
 * server answers with ack 1 and error code 12, a silent login stores fresh auth values and the
 * detail request is sent again. Sharing opens a dialog and, once a platform reports completion,
 * notifies the server; forwarding posts an edit request and disables the button on success.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemCaseSupplyAdapter;
import com.zalralio.h_doctor.bean.FirstEvent;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHEditDocumentRequest;
import com.zalralio.h_doctor.models.LYHEditDocumentResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHMasterInfo;
import com.zalralio.h_doctor.models.LYHShareDocRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginRequest;
import com.zalralio.h_doctor.models.LYHSilenceLoginResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.share.ShareDialog;
import com.zalralio.h_doctor.share.ShareModel;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class SufferSquareDetailActivity extends SimpleBaseActivity {
	
	/**
	 * Share link prefix; the document id is appended, so docId 42 gives AppConfig.requestUrl +
	 * "/doc/detail?id=42".
	 */
	public static String BASE_SHARE_URL = AppConfig.requestUrl + "/doc/detail?id=";

	/**
	 * Zero means no id was supplied; it is sent as-is in the detail request.
	 */
	private int docId;
	/**
	 * Null until a detail response with ack 0 arrives; onClick checks it before sharing, and
	 * forwardDocument sends a null document when it is still null.
	 */
	private LYHGetDocumentDetailResponse detailResponse;

	private JSONObject responseJson;
	private int loadState = 0;
	private WebView webView;
	private Intent intent;
	private String docType;
	private LoadingDialog loadingDialog;
	
	private TextView titleView;
	private TextView actionView;
	private TextView articleTitleView;
	private TextView digestView;
	private TextView askTimeView;
	private TextView collectNumView;
	private TextView commentNumView;
	private FrameLayout sendToLayout;
	private FrameLayout transmitLayout; 
	private Button transmitButton;
	private LinearLayout headerLayout;
	private LinearLayout digestLayout;
	private LinearLayout unusedLayout;
	private LinearLayout caseSupplyLayout;
	private TextView caseTitleView;
	private ListView caseSupplyList;
	private ItemCaseSupplyAdapter caseSupplyAdapter;
	private TextView tag1View;
	private TextView tag2View;
	
	private String unusedText;
	private TextView commentCountView = null;
	String title;
	InputMethodManager inputMethodManager;
	List<LYHMasterInfo> masterInfos;

	@Override
	public void initView() {
		setContentView(R.layout.activity_suffer_square_detail);

		intent = getIntent();

		// The id may arrive as an int extra or as a numeric string extra; the string is parsed
		// only when the int extra is missing or zero. A non-numeric string makes parseInt throw
		// NumberFormatException.
		docId = intent.getIntExtra("docId", 0);
		if (docId == 0 && !TextUtils.isEmpty(intent.getStringExtra("docId"))) {
			docId = Integer.parseInt(intent.getStringExtra("docId"));
		}
		// The request is sent before the views below are looked up, and its callback writes to
		// transmitButton and the detail views.
		requestDetail();
		titleView = (TextView) findViewById(R.id.tv_title);
		actionView = (TextView) findViewById(R.id.tv_action);
		titleView.setText("患教详情");
		actionView.setText("分享");
		actionView.setOnClickListener(this);
		docType = intent.getStringExtra("docType");

		headerLayout = (LinearLayout) findViewById(R.id.ll_normal_header);
		articleTitleView = (TextView) findViewById(R.id.article_title);

		digestView = (TextView) findViewById(R.id.hundred_word_digest_TV);
		digestLayout = (LinearLayout) findViewById(R.id.hundred_word_digest);
        webView = (WebView) findViewById(R.id.web_view);
		askTimeView = (TextView) findViewById(R.id.ask_time);
		collectNumView = (TextView) findViewById(R.id.collect_num);
		commentNumView = (TextView) findViewById(R.id.comment_num);

		// case supply
		caseSupplyLayout = (LinearLayout) findViewById(R.id.ll_case_supply);
		caseTitleView = (TextView) findViewById(R.id.tv_case_title);
		caseSupplyList = (ListView) findViewById(R.id.list_case_supply);

		tag1View = (TextView) findViewById(R.id.tv_tag1);
		tag2View = (TextView) findViewById(R.id.tv_tag2);
		
		// 选择好友转发
		sendToLayout = (FrameLayout) findViewById(R.id.fl_send_to);
		transmitLayout = (FrameLayout) findViewById(R.id.fl_transmit); 
		transmitButton = (Button) findViewById(R.id.btn_transmit);
		// The dialog is cancelable, so the user can dismiss it; the request callbacks close it
		// only when it is still showing.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCancelable(true);
		loadingDialog.setText("正在加载中。。");
		loadingDialog.show();
        setupWebView();
		
		masterInfos = new ArrayList<LYHMasterInfo>();
		// The forward button becomes visible 500 ms after setup rather than immediately.
		transmitButton.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				transmitButton.setVisibility(View.VISIBLE);
			}
		}, 500);
		transmitButton.setOnClickListener(this);
	}

    private void setupWebView()
    {
        // JavaScript and DOM storage are enabled so the HTML body built in showDetail can run
        // scripts and use web storage; wide viewport with overview mode fits wide content to the
        // screen width.
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSavePassword(true);
        webSetting.setSupportZoom(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setBlockNetworkImage(false);
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                WebView wv = (WebView) v;
                WebView.HitTestResult msg = wv.getHitTestResult();

                // Only the three image hit types open the picture viewer; getExtra then holds the
                // image URL, which is passed to PictureActivity under the "url" key.
                if (msg.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || msg.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE
                        || msg.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String imgUrl = msg.getExtra();
                    Intent intent = new Intent(SufferSquareDetailActivity.this, PictureActivity.class);
                    intent.putExtra("url", imgUrl);
                    startActivity(intent);
                    FunctionUtil.setBuriedData(SufferSquareDetailActivity.this, 1, 18, "资讯详情点击图片", 5, "SufferSquareDetailActivity");
                }
                // Returning true for every long press consumes the event, so the WebView's default
                // long-press handling does not run even on non-image content.
                return true;
            }
        });
        webSetting.setUseWideViewPort(true);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate cannot be verified
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // WebView.pauseTimers and resumeTimers act on every WebView in the process, so they are
        // paired in onPause and onResume to keep the counts balanced.
        webView.onResume();
        webView.resumeTimers();
        MobclickAgent.onPageStart("PatientInfoDetailActivity"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
        MobclickAgent.onPageEnd("PatientInfoDetailActivity");
    }
	
	/**
	 * Called only from onClick after detailResponse and its basic info are known to be non-null,
	 * since the fields below are read without further checks.
	 */
	private void showShareDialog(){
		ShareDialog shareDlg = new ShareDialog(this);
		shareDlg.setPlatformActionListener(new PlatformActionListener() {
			
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				
			}
			
			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				// On completion the server is also told about the share; errors report nothing and
				// cancel only shows a toast.
				shareDocument();
				FunctionUtil.showToast(SufferSquareDetailActivity.this, "完成");
				FunctionUtil.setBuriedData(SufferSquareDetailActivity.this, 1, 1, "资讯详情点击分享", 1, "SufferSquareDetailActivity");
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
				FunctionUtil.showToast(SufferSquareDetailActivity.this, "分享取消");
			}
		});
		ShareModel shareModel = new ShareModel();
		// Summary and image are set only when non-empty, so a document with neither is shared with
		// just title and link.
		if (detailResponse.basic.summary != null
				&& detailResponse.basic.summary.length() != 0) {
			shareModel.setText(detailResponse.basic.summary);
		}
		shareModel.setTitle(detailResponse.basic.title);
		shareModel.setUrl(BASE_SHARE_URL + docId);
		if (!TextUtils.isEmpty(detailResponse.basic.picurl)) {
			shareModel.setImageUrl(detailResponse.basic.picurl);
		}
		shareDlg.initShareParams(shareModel);
		shareDlg.show();
	}
	
	
	private void showDetail() {
		LYHDocumentBasicInfo data = detailResponse.basic;
		articleTitleView.setText(data.title);
		title = data.title + "";
		// releaseTime is in seconds; multiplying by 1000L converts it to milliseconds in long
		// arithmetic.
		Date date = new Date(data.releaseTime * 1000L);
		SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
		// Strips the leading zero from the month only: "03月07日" becomes 3 followed by "月07日",
		// giving "3月07日", while the day keeps its zero.
		int m = Integer.parseInt(format.format(date).substring(0, 2));
		askTimeView.setText(m + format.format(date).substring(2));
		// Two or more labels show the first two; one label shows it and hides the second tag with
		// INVISIBLE, which keeps its space in the layout; no labels hide both.
		if (detailResponse.basic.labels.size() >= 2) {
			tag1View.setText(detailResponse.basic.labels.get(0).name + "");
			tag2View.setText(detailResponse.basic.labels.get(1).name + "");
			tag1View.setVisibility(View.VISIBLE);
			tag2View.setVisibility(View.VISIBLE);
			
		}else if(detailResponse.basic.labels.size() == 1){
			tag1View.setText(detailResponse.basic.labels.get(0).name + "");
			tag2View.setText("");
			tag1View.setVisibility(View.VISIBLE);
			tag2View.setVisibility(View.INVISIBLE);
		}else {
			tag1View.setVisibility(View.INVISIBLE);
			tag2View.setVisibility(View.INVISIBLE);
		}

		
		if (data.summary == null || data.summary.length() == 0) {
			digestView.setVisibility(View.GONE);
			digestLayout.setVisibility(View.GONE);
		} else {
			digestView.setVisibility(View.VISIBLE);
			digestLayout.setVisibility(View.VISIBLE);
			digestView.setText(data.summary);
		}

		// A zero count hides the view with GONE so it takes no space; otherwise the count fills
		// the format resource.
		if (detailResponse.property.collectCount == 0) {
			collectNumView.setVisibility(View.GONE);
		} else {
			collectNumView.setText(String.format(
					getResources().getString(R.string.collect_number),
					detailResponse.property.collectCount));
		}

		if (detailResponse.property.commentCount == 0) {
			commentNumView.setVisibility(View.GONE);
		} else {
			commentNumView.setText(String.format(
					getResources().getString(R.string.comment_number),
					detailResponse.property.commentCount));
		}

		String cssStyle=AppConfig.cssLink;
		// %1$s marks where the document body is inserted by String.format below.
		String header = "<html> \n"
				+ "<head> \n"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> \n"
				+ "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"> \n"
				+ "<meta content=\"always\" name=\"referrer\"> \n"
				+ "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0\"> \n"
				+ "<link href=\""
				+ cssStyle + "</head> \n"
				+ "<body>%1$s</body> \n"
				+ "</html>";

        // Only the first entry of contents is rendered; with a null base URL, relative links in
        // the body have no page address to resolve against.
        if (data.contents != null && data.contents.size() > 0) {
            webView.loadDataWithBaseURL(null, String.format(header, data.contents.get(0)), "text/html", "utf-8", null);
        }

	LogUtils.d("css",""+header);
	}

	private void requestDetail() {
		LYHGetDocumentDetailRequest detailRequest = new LYHGetDocumentDetailRequest();
		// 设置请求头
		detailRequest.head = FunctionUtil.getHead(this);
		detailRequest.docId = docId;
		postDetailRequest(detailRequest);

	}

	private void requestSilentLogin(int nextRequestType, int type, int touristType) {
		LYHSilenceLoginRequest lyhSilenceLoginRequest = new LYHSilenceLoginRequest();
		// 设置请求头
		lyhSilenceLoginRequest.head = FunctionUtil.getHead(this);
		postSilentLogin(lyhSilenceLoginRequest, nextRequestType, type, touristType);
	}

	private void postDetailRequest(LYHGetDocumentDetailRequest request) {
		// Logs the serialized request body before sending it.
		LogUtils.d("json", JSON.toJSONString(request));

		HttpsRequestUtils.postJson(this, request,new OnHttpResultListener() {
    		@Override
    		public void onResult(int httpStatus,String response,JSONObject responseJson) {
    			// httpStatus 0 is treated as a delivered response; every other value only closes
    			// the loading dialog.
    			if(httpStatus == 0) {
					JSON.toJSONString(responseJson);
					LYHGetDocumentDetailResponse lyhGetDocumentDetailResponse =
							JSON.parseObject(response, LYHGetDocumentDetailResponse.class);

					if (lyhGetDocumentDetailResponse != null &&
							lyhGetDocumentDetailResponse.responseStatus.ack == 0) {
						if (loadingDialog != null && loadingDialog.isShowing()) {
						}
						detailResponse = lyhGetDocumentDetailResponse;
						// A vote group whose end time (seconds) is already past and that the user
						// has not voted in (0) is marked 2; for example endTime 1000 is 1,000,000
						// ms, which is below the current time, so an unvoted group becomes 2.
						if (detailResponse.voteGroups != null && detailResponse.voteGroups.size() >= 0) {
							int length = detailResponse.voteGroups.size();
							for (int i = 0; i < length; i++) {
								if (detailResponse.voteGroups.get(i).endTime * 1000L < System.currentTimeMillis() &&
										detailResponse.voteGroups.get(i).hasVoted == 0) {
									detailResponse.voteGroups.get(i).hasVoted = 2;
								}
							}
						}
						// A non-zero referenceDocId means the document was already forwarded, so
						// the button is shown in its disabled, already-forwarded state.
						if (detailResponse.userInfo.referenceDocId == 0) {
							transmitButton.setText("转发给我的患者");
							transmitButton.setEnabled(true);
						} else {
							transmitButton.setText("已转发给我的患者");
							transmitButton.setEnabled(false);
						}


						// The loading dialog stays open after ack 0 when basic is missing; it is
						// dismissed only after showDetail has filled the views.
						if (lyhGetDocumentDetailResponse.basic != null) {
							showDetail();
							if (loadingDialog != null && loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
						}
					} else if (lyhGetDocumentDetailResponse != null &&
							1 == lyhGetDocumentDetailResponse.responseStatus.ack &&
							12 == lyhGetDocumentDetailResponse.responseStatus.errorcode) {
						// Ack 1 with error code 12 triggers a silent login with next request type
						// 1, which reissues the detail request once new auth values are stored.
						requestSilentLogin(1, 0, 0);
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
					} else {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
					}
				} else {
					if (loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
				}
			}
    	});
	}

	private void postSilentLogin(LYHSilenceLoginRequest request, final int nextRequestType, final int type, final int touristType) {
		HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
			@Override
			public void onResult(int httpStatus, String response, JSONObject responseJson) {
				if (httpStatus == 0) {
					GsonParser<LYHSilenceLoginResponse> gsonParser = new GsonParser<>(
							LYHSilenceLoginResponse.class);
					LYHSilenceLoginResponse lyhSilenceLoginResponse = gsonParser
							.parse(responseJson.toString());
					// On success the new auth pair is persisted through FunctionUtil.setAuth and
					// also copied into AppConfig's static fields, so requests built afterwards
					// carry it.
					if (httpStatus == 0
							&& lyhSilenceLoginResponse.responseStatus.ack == 0) {
						FunctionUtil
								.setAuth(SufferSquareDetailActivity.this,
										lyhSilenceLoginResponse.auth,
										lyhSilenceLoginResponse.auth2);
						AppConfig.auth = lyhSilenceLoginResponse.auth;
						AppConfig.auth2 = lyhSilenceLoginResponse.auth2;
						// Next request types 1 and 3 both repeat the detail request; any other
						// value stops after storing the auth values.
						if (1 == nextRequestType) {
							requestDetail();
						} else if (3 == nextRequestType) {
							requestDetail();
						}
					}
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Adds the event's number to the loaded comment count and shows it with the comment label,
	 * e.g. count 5 and event number 1 show "6点评". detailResponse must already be loaded when this
	 * runs.
	 */
	public void onEventMainThread(FirstEvent event) {
		commentNumView.setText(String.format((detailResponse.property.commentCount + event.getNum()) + "点评"));
		if (commentCountView != null) {
			commentCountView.setText(String.valueOf(detailResponse.property.commentCount + event.getNum()));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_transmit:
			// Forwarding runs only when AppConfig.versionCode is 1; any other value opens the
			// login screen instead.
			if (AppConfig.versionCode == 1) {
				forwardDocument();
			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case R.id.tv_action:
			// Sharing needs the loaded document, so a tap before the detail response arrives does
			// nothing.
			if (detailResponse != null && detailResponse.basic != null) {
				showShareDialog();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed after super.onDestroy; it must not be used again afterwards.
		webView.destroy();

	}
	
	
	private void shareDocument() {
		LYHShareDocRequest request = new LYHShareDocRequest();
		request.head = FunctionUtil.getRequestHead(this);

		// The request body is the fastjson form of the request object, posted as JSON to
		// requestUrl plus the request's own path.
		OkHttpUtils
				.postString()
				.mediaType(MediaType.parse("application/json"))
				.url(AppConfig.requestUrl + request.path)
				.content(JSON.toJSONString(request))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Toast.makeText(
								SufferSquareDetailActivity.this
										.getApplicationContext(), "网络错误",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(String response, int id) {
						// Any response body counts as success here; it is not parsed, and only
						// transport failures reach onError.
						ToastUtils2.show(SufferSquareDetailActivity.this, "分享成功");
					}
				});
	}

	private void forwardDocument() {
		LYHEditDocumentRequest request = new LYHEditDocumentRequest();
		request.head = FunctionUtil.getRequestHead(this);
		LYHDocumentBasicInfo basicInfo = detailResponse == null ? null : detailResponse.basic;
		request.documentInfo = basicInfo;
		request.referenceDocId = docId;
		// Action type 2 with referenceDocId set to this document's id is the request sent when the
		// user forwards the document to their patients.
		request.actionType = 2;
		OkHttpUtils
				.postString()
				.mediaType(MediaType.parse("application/json"))
				.url(AppConfig.requestUrl + request.path)
				.content(JSON.toJSONString(request))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Toast.makeText(
								SufferSquareDetailActivity.this
										.getApplicationContext(), "网络错误",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(String response, int id) {
						LYHEditDocumentResponse lyhEditDocumentResponse = JSON
								.parseObject(response,
										LYHEditDocumentResponse.class);
						// On ack 0 the button is put into the same disabled, already-forwarded
						// state the detail response sets when referenceDocId is non-zero.
						if (lyhEditDocumentResponse.responseStatus.ack == 0) {
							ToastUtils2.show(SufferSquareDetailActivity.this, "转发成功");
							transmitButton.setText("已转发给我的患者");
							transmitButton.setEnabled(false);
						}
					}
				});
	}
}
