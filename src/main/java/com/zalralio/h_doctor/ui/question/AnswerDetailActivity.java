/*
 * Shows one answer's detail page in a web view and adds a native bottom bar for voting on the
 * answer, reporting it and commenting on it. onCreate reads the answer from the launching Intent,
 * either as a serialized answer or as an "id" or "answerId" string. getUrl then fetches the client
 * config, and the page is loaded from the type-32 entry with the answer id appended. The page
 * calls back through bridge handlers: one replaces answerInfo and the counters, and others open
 * the comment popup, report a comment or delete one. Vote taps change upCount, downCount and
 * isUpAction on screen without waiting for the server, while comment posts and deletions reload
 * the page only after a successful reply.
 */
package com.zalralio.h_doctor.ui.question;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.bean.AnswerCommentEvent;
import com.zalralio.h_doctor.bean.Param;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHEditAnswerCommentRequest;
import com.zalralio.h_doctor.models.LYHEditAnswerCommentResponse;
import com.zalralio.h_doctor.models.LYHFollowQuestionResponse;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse;
import com.zalralio.h_doctor.models.LYHQaItem;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHUpAnswerRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.ReportActivity;
import com.zalralio.h_doctor.ui.base.SwipeWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import org.json.JSONObject;

@Deprecated
public class AnswerDetailActivity extends SwipeWebActivity {
	/**
	 * Reassigned each time showPop inflates a new popup, so this field and publishButton always
	 * point at the most recently opened popup.
	 */
	private EditText commentInput;
	private Button publishButton;
	/**
	 * Holds the trimmed input text; the publish handler reads it again from commentInput before
	 * validating.
	 */
	private String commentText;
	/**
	 * The latest popup; the publish handler dismisses it only after a valid comment has been sent.
	 */
	private PopupWindow commentPopup;

	// 底层工具条
	private FrameLayout actionBarLayout;
	private FrameLayout answerLayout; // 添加评论
	private TextView answerText;
	private FrameLayout inviteLayout;
	private ImageView inviteIcon;
	private FrameLayout likeLayout; // 有用按钮
	private ImageView likeIcon;
	private TextView likeCount;

	private FrameLayout dislikeLayout; // 没用按钮
	private ImageView dislikeIcon;
	private TextView dislikeCount;
	/**
	 * Its icon opens ReportActivity for the whole answer (see the im_watch case in onClick).
	 */
	private FrameLayout watchLayout; // 举报按钮
	private ImageView watchIcon;
	private TextView watchCount;

	/**
	 * Base address taken from the config item of type 32; answerId is appended to it as plain
	 * text, with no separator added.
	 */
	private String answerUrl ;
	private FrameLayout webContainer2;

	/**
	 * Must run after setContentView (see initView), because every lookup here reads from
	 * activity_answer_detail. Each vote and report icon routes its taps to this activity's
	 * onClick. answerText gets its listener later, in onCreate.
	 */
	private void bindViews() {
		answerLayout = (FrameLayout) findViewById(R.id.fl_answer);
		answerText = (TextView) findViewById(R.id.tv_answer);
		likeLayout = (FrameLayout) findViewById(R.id.fl_like);
		likeIcon = (ImageView) findViewById(R.id.im_like);
		likeCount = (TextView) findViewById(R.id.tv_like_num);

		dislikeLayout = (FrameLayout) findViewById(R.id.fl_dislike);
		dislikeIcon = (ImageView) findViewById(R.id.im_dislike);
		dislikeCount = (TextView) findViewById(R.id.tv_dislike_num);

		watchLayout = (FrameLayout) findViewById(R.id.fl_watch);
		watchIcon = (ImageView) findViewById(R.id.im_watch);
		watchCount = (TextView) findViewById(R.id.tv_watch_num);

		inviteLayout = (FrameLayout) findViewById(R.id.fl_invite);
		inviteIcon = (ImageView) findViewById(R.id.im_invite);
		webContainer2 = (FrameLayout) findViewById(R.id.web_container);
		// Assigns the progressBar field inherited from SwipeWebActivity rather than a field of
		// this class.
		progressBar = (NumberProgressBar) findViewById(R.id.progressbar);
		likeIcon.setOnClickListener(this);
		dislikeIcon.setOnClickListener(this);
		watchIcon.setOnClickListener(this);
		likeLayout.setOnClickListener(this);
	}

	/**
	 * Stays null when the activity starts with only an id, until the page calls getQuestionInfo.
	 * While it is null, the vote taps and comment requests do nothing.
	 */
	private LYHAnswerInfo answerInfo;

	/**
	 * Sends actionType 2 with only the comment id filled in; answerId is 0 and comment is empty.
	 * No request is sent while answerInfo or its basic info is missing.
	 */
	private void deleteComment(int commentId) {
		if (answerInfo != null && answerInfo.answerBasicInfo != null) {
			LYHEditAnswerCommentRequest request = new LYHEditAnswerCommentRequest();
			request.head = AppNavigator.getRequestHead(this);
			request.commentId = commentId;
			request.comment = "";
			request.answerId = 0;
			request.actionType = 2;
			AnswerDetailActivity that = this;
			HttpsRequestUtils.postJson(request,
					(errCode, json, extra) -> that.onDeleteCommentResult(errCode, json, extra));
		}

	}

	/**
	 * Only errCode 0 together with ack 0 shows a toast and reloads the page so the deleted comment
	 * disappears. Any other outcome is silently ignored.
	 */
	private void onDeleteCommentResult(int errCode, String json, JSONObject extra) {
		if (errCode == 0) {
			LYHEditAnswerCommentResponse response = JSON.parseObject(json, LYHEditAnswerCommentResponse.class);
			if (response.responseStatus.ack == 0) {
				ToastUtils2.show(this.getApplicationContext(), "删除成功");
				webView.reload();
			}
		}

	}

	/**
	 * Uses the same origin "0" that a tap on tv_answer passes to showPop.
	 */
	private void postAnswerComment(String comment) {
		postCommentWithOrigin(comment, "0");
	}

	/**
	 * actionType 1 marks a new comment. originId comes from showPop or straight from the page's
	 * bridge parameter, and a non-numeric string makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private void postCommentWithOrigin(String comment, String originId) {
		if (answerInfo != null && answerInfo.answerBasicInfo != null) {
			LYHEditAnswerCommentRequest request = new LYHEditAnswerCommentRequest();
			request.head = AppNavigator.getRequestHead(this);
			request.answerId = answerInfo.answerBasicInfo.answerId;
			request.comment = comment;
			request.originId = Integer.parseInt(originId);
			request.actionType = 1;
			AnswerDetailActivity that = this;
			HttpsRequestUtils.postJson(request,
					(errCode, json, extra) -> that.onPostCommentResult(errCode, json, extra));
		}

	}

	/**
	 * On ack 0 the page is reloaded, so the new comment appears from server-rendered content
	 * rather than being inserted locally.
	 */
	private void onPostCommentResult(int errCode, String json, JSONObject extra) {

		if (errCode == 0) {
			LYHEditAnswerCommentResponse response = JSON.parseObject(json, LYHEditAnswerCommentResponse.class);
			if (response.responseStatus.ack == 0) {
				ToastUtils2.show(this.getApplicationContext(), "评论成功");
				webView.reload();
			}
		}

	}

	/**
	 * Local counters seeded from answerInfo and changed by vote taps; only the text views show
	 * them, and they are never written back to answerInfo.
	 */
	int upCount, downCount;

	/**
	 * Colours the counts for isUpAction 1 (liked), 2 (disliked) or 0 (neither); other values or
	 * null skip the styling. It dereferences answerBasicInfo, so that must be non-null whenever
	 * answerInfo is set.
	 */
	private void refreshActionState() {
		if (answerInfo != null && answerInfo.answerBasicInfo.isUpAction != null) {
			switch (answerInfo.answerBasicInfo.isUpAction) {
			case 1:

				likeCount.setTextColor(Color.parseColor("#cd0070"));
				dislikeCount.setTextColor(Color.parseColor("#454556"));
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_like).error(R.drawable.ic_bottom_like)
						.into(likeIcon);
				break;
			case 2:
				likeCount.setTextColor(Color.parseColor("#454556"));
				dislikeCount.setTextColor(Color.parseColor("#cd0070"));
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_dislike).error(R.drawable.ic_bottom_dislike)
						.into(dislikeIcon);
				break;
			case 0:
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_unlike).error(R.drawable.ic_bottom_unlike)
						.into(likeIcon);
				likeCount.setTextColor(Color.parseColor("#454556"));
				dislikeCount.setTextColor(Color.parseColor("#454556"));
				break;
			default:
				break;
			}
		}

		// A zero count shows the label instead of a number. For example, upCount 0 shows "赞" and
		// upCount 5 shows "5".
		if (upCount == 0) {
			likeCount.setText("赞");
		} else {
			likeCount.setText(upCount + "");
		}
		if (downCount == 0) {
			dislikeCount.setText("踩");
		} else {
			dislikeCount.setText(downCount + "");
		}
	}

	/**
	 * Only parses and logs the vote response. The bar was already updated in onClick, so a failed
	 * vote is not reflected on screen.
	 */
	private static void onUpActionResult(int errCode, String json, JSONObject extra) {

		if (errCode == 0) {
			LYHFollowQuestionResponse response = JSON.parseObject(json, LYHFollowQuestionResponse.class);
			LogUtils.d("editAnswer", JSON.toJSONString(response));
			response.responseStatus.ack.intValue();
		}

	}

	/**
	 * Fades the bar and its buttons to 15% opacity by setting each view's alpha.
	 */
	private void dimActionButtons() {
		actionBarLayout.setAlpha(0.15f);
		likeLayout.setAlpha(0.15f);
		dislikeLayout.setAlpha(0.15f);
		watchLayout.setAlpha(0.15f);
		inviteLayout.setAlpha(0.15f);
	}

	/**
	 * Filled from the Intent extras or from the serialized answer. It builds the page address and
	 * is the id sent to the report screen.
	 */
	int answerId;

	/**
	 * onClick passes actionType 1 for a like and 3 for a dislike. Before calling,
	 * answerInfo.answerBasicInfo must be non-null.
	 */
	private void postUpAction(int actionType) {
		lastUpAction = actionType;
		LYHUpAnswerRequest request = new LYHUpAnswerRequest();
		request.answerId = answerInfo.answerBasicInfo.answerId;
		request.actionType = actionType;
		request.head = AppNavigator.getRequestHead(this);
		HttpsRequestUtils.postJson(request, (errCode, json, extra) -> {
			onUpActionResult(errCode, json, extra);
		});
	}

	/**
	 * Stays -1 until the first vote request, then holds the last actionType sent.
	 */
	int lastUpAction = -1;

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Calls super first so the base activity can handle taps on its own views before the cases
		// below.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.im_like:
			if (answerInfo == null) {
				break;
			}
			// Unboxes isUpAction, so a null value throws here instead of falling through to a
			// case.
			switch (answerInfo.answerBasicInfo.isUpAction) {

			// Already liked: only redraws the icons and shows a toast; no request is sent and the
			// counts stay the same.
			case 1: //已赞过
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_like).error(R.drawable.ic_bottom_like)
						.into(likeIcon);
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_undislike).error(R.drawable.ic_bottom_undislike)
						.into(dislikeIcon);
				ToastUtils2.show(getApplicationContext(), "您已经点过赞了");
				break;
			case 2: //已踩过
				// Switches a dislike to a like. Example: up 4 and down 2 become up 5 and down 1,
				// and one like request (actionType 1) is sent.
				downCount--;
				postUpAction(1);
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_like).error(R.drawable.ic_bottom_like)
						.into(likeIcon);
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_undislike).error(R.drawable.ic_bottom_undislike)
						.into(dislikeIcon);
				upCount++;
				if (downCount == 0) {
					dislikeCount.setText("踩");
				} else {
					dislikeCount.setText(downCount + "");
				}
				likeCount.setText(upCount + "");
				dislikeCount.setTextColor(Color.parseColor("#454556"));
				likeCount.setTextColor(Color.parseColor("#cd0070"));
				break;

			case 0: //什么都没有做
				upCount++;
				if (downCount == 0) {
					dislikeCount.setText("踩");
				} else {
					dislikeCount.setText(downCount + "");
				}
				postUpAction(1);
				likeCount.setText(upCount + "");
				dislikeCount.setTextColor(Color.parseColor("#454556"));
				likeCount.setTextColor(Color.parseColor("#cd0070"));
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_like).error(R.drawable.ic_bottom_like)
						.into(likeIcon);
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_undislike).error(R.drawable.ic_bottom_undislike)
						.into(dislikeIcon);
			}
			// Every branch ends in the liked state, so a second tap takes the "already liked"
			// path.
			answerInfo.answerBasicInfo.isUpAction = 1;

			break;
		case R.id.im_watch:
			Intent intent2Report = new Intent(this, ReportActivity.class);
			intent2Report.putExtra("type", "qaAnswer");
			// The report screen takes the id as a string, so answerId is converted to text and
			// labelled type "qaAnswer".
			intent2Report.putExtra("id", answerId + "");
			startActivity(intent2Report);
			break;
		case R.id.tv_answer:
			// Tapping the answer text comments on the answer itself, using origin "0".
			showPop("0");
			break;
		case R.id.im_dislike:
			if (answerInfo == null) {
				break;
			}
			// Mirrors the like switch. Example: a liked answer with up 5 and down 1 becomes up 4
			// and down 2, and actionType 3 is sent.
			switch (answerInfo.answerBasicInfo.isUpAction) {
			case 2:
				ToastUtils2.show(getApplicationContext(), "您已经踩过该问题了");
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_unlike).error(R.drawable.ic_bottom_unlike)
						.into(likeIcon);
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_dislike).error(R.drawable.ic_bottom_dislike)
						.into(dislikeIcon);
				break;

			case 1: //已赞过
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_unlike).error(R.drawable.ic_bottom_unlike)
						.into(likeIcon);
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_dislike).error(R.drawable.ic_bottom_dislike)
						.into(dislikeIcon);
				upCount--;
				postUpAction(3);
				downCount++;
				if (upCount == 0) {
					likeCount.setText("赞");
				} else {
					likeCount.setText(upCount + "");
				}
				dislikeCount.setText(downCount + "");
				likeCount.setTextColor(Color.parseColor("#454556"));
				dislikeCount.setTextColor(Color.parseColor("#cd0070"));
				break;

			case 0: //什么都没有做
				postUpAction(3);
				downCount++;
				if (upCount == 0) {
					likeCount.setText("赞");
				} else {
					likeCount.setText(upCount + "");
				}
				dislikeCount.setText(downCount + "");
				likeCount.setTextColor(Color.parseColor("#454556"));
				dislikeCount.setTextColor(Color.parseColor("#cd0070"));
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_unlike).error(R.drawable.ic_bottom_unlike)
						.into(likeIcon);
				Glide.with(getApplicationContext()).load(R.drawable.ic_bottom_dislike).error(R.drawable.ic_bottom_dislike)
						.into(dislikeIcon);
				break;
			default:
				break;
			}
			// Every branch ends in the disliked state, so a repeat tap shows the "already" toast.
			answerInfo.answerBasicInfo.isUpAction = 2;

			break;
		default:
			break;
		}
		// Still runs after an early break from the cases above, so every tap is tracked.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Uses AppNavigator.getHead, not getRequestHead, for this request. The reply goes to
	 * onClientConfigResult, which loads the page.
	 */
	public void getUrl() {
		LYHRequest request = new LYHGetClientConfigRequest();
		request.head = AppNavigator.getHead(this);
		AnswerDetailActivity that = this;
		HttpsRequestUtils.postJson(request, (errCode, json, extra) -> {
			that.onClientConfigResult(errCode, json, extra);
		});
	}

	/**
	 * Loads the page for every item of type 32, so when several match, each one loads in turn and
	 * the last one stays on screen. Example: answerId 123 appends "123" to vstr.
	 */
	private void onClientConfigResult(int errCode, String json, JSONObject extra) {
		// 获取client config
		if (errCode == 0) {
			LYHGetClientConfigResponse configRequest = JSON.parseObject(json, LYHGetClientConfigResponse.class);
			LogUtils.d("11111", JSON.toJSONString(configRequest));
			// A nonzero ack or an empty item list leaves the web view without a page.
			if (configRequest.responseStatus.ack == 0 && configRequest.items.size() > 0) {
				for (LYHClientConfigItem item : configRequest.items) {
					if (item.type == 32) {
						answerUrl = item.vstr;
						AppNavigator.doWebLoadUrl(webView, answerUrl + answerId);
					}
				}
			}
		}
	}

	/**
	 * setContentView has to come before bindViews, or every findViewById there returns null.
	 */
	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_answer_detail);
		bindViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("回答详情");
		actionView.setText("分享");
		actionView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				AnswerDetailActivity.this.hShare();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
		// Extras are checked in order: "answer", then "id", then "answerId". Only the serialized
		// answer fills the counters before the page loads; the string ids go through parseInt and
		// throw if they are not numeric. With none of these extras, no page is loaded.
		if (getIntent().hasExtra("answer")) {
			answerInfo = (LYHAnswerInfo) getIntent().getSerializableExtra("answer");
			upCount = answerInfo.upCount.intValue();
			downCount = answerInfo.downCount.intValue();
			refreshActionState();
			answerId = answerInfo.answerBasicInfo.answerId;
			getUrl();
		} else if (getIntent().hasExtra("id")) {
			answerId = Integer.parseInt(getIntent().getStringExtra("id"));
			getUrl();
		} else if (getIntent().hasExtra("answerId")) {
			answerId = Integer.parseInt(getIntent().getStringExtra("answerId"));
			getUrl();
		}

		// The inherited share and back buttons are hidden; sharing goes through actionView
		// instead.
		shareButton.setVisibility(View.GONE);
		goBackButton.setVisibility(View.GONE);
		// The payload is JSON whose param field is itself JSON for an LYHQaItem, and the first
		// answer in it becomes answerInfo. A parse error or an empty answer list is caught and
		// logged, and the previous state is kept.
		webView.registerHandler("getQuestionInfo", new BridgeHandler() {

			@Override
			public void handler(String originId, CallBackFunction callback) {
				Param param = JSON.parseObject(originId, Param.class);
				String id = param.param;
				LogUtils.d("data", id);

				try {
					qaItem = JSON.parseObject(id, LYHQaItem.class);
					LogUtils.d("data", JSON.toJSONString(qaItem));
					answerInfo = qaItem.answerInfo.get(0);
					LogUtils.d("answer", JSON.toJSONString(answerInfo));
					upCount = answerInfo.upCount.intValue();
					downCount = answerInfo.downCount.intValue();
					refreshActionState();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		// The bridge parameter is the origin id that showPop hands on to postCommentWithOrigin.
		webView.registerHandler("commentAnswer", new BridgeHandler() {

			@Override
			public void handler(String originId, CallBackFunction callback) {
				Param param = JSON.parseObject(originId, Param.class);
				String data = param.param;
				LogUtils.d("commentAnswerid", data);
				showPop(data);

			}
		});

		// Sends the comment id from the page to the report screen as type "qaComment".
		webView.registerHandler("reportComment", new BridgeHandler() {

			@Override
			public void handler(String originId, CallBackFunction callback) {
				Param param = JSON.parseObject(originId, Param.class);
				String data = param.param;
				LogUtils.d("commentAnswerid", data);
				Intent intent2Report = new Intent(AnswerDetailActivity.this, ReportActivity.class);
				intent2Report.putExtra("type", "qaComment");
				intent2Report.putExtra("id", data);
				startActivity(intent2Report);

			}
		});

		// Asks for confirmation first. Only the positive button parses the id and deletes the
		// comment; the negative button only records the click.
		webView.registerHandler("deleteComment", new BridgeHandler() {

			@Override
			public void handler(String originId, CallBackFunction callback) {
				Param param = JSON.parseObject(originId, Param.class);
				String data = param.param;
				new AlertDialog.Builder(AnswerDetailActivity.this).setTitle("确定要删除?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialogInterface,int i) {
						AnswerDetailActivity.this.deleteComment(Integer.parseInt(data));
						SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
					}
				}).setNegativeButton("再想想", new DialogInterface.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialogInterface, int i) {
						SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
					}
				}).show();

			}
		});
		// Registered here rather than in bindViews; it routes taps on the answer text to the
		// tv_answer case in onClick.
		answerText.setOnClickListener(this);
	}

	/**
	 * The item last parsed by the getQuestionInfo handler.
	 */
	LYHQaItem qaItem;

	/**
	 * Calls the page's getAnswers handler with an empty argument and ignores its reply; the event
	 * argument is not read.
	 */
	public void onEventMainThread(LYHQuestionInfo qaItem) {
		webView.callHandler("getAnswers", "", new CallBackFunction() {

			@Override
			public void onCallBack(String data) {


			}
		});
	}

	@Override
	@SensorsDataInstrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		// Keeps the base class's result so that menu handling is unchanged; tracking is added
		// afterwards.
		boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return onOptionsItemSelected;
	}

	/**
	 * When AppNavigator.doVerify returns true, no popup is shown and nothing is recorded. originId
	 * is passed unchanged to postCommentWithOrigin.
	 */
	public void showPop(final String originId) {
		if (AppNavigator.doVerify(this)) {
			return;
		}
		// Records the analytics event before any view is inflated, so it is logged even if the
		// popup is then closed without posting.
		AppNavigator.setBuriedData(this, 1, 1, "问答详情弹出评论框", 8, "AnswerDetailActivity");
		View contentView = getLayoutInflater().inflate(R.layout.pop_reply_topic, null);

		commentInput = (EditText) contentView.findViewById(R.id.et_comment);
		publishButton = (Button) contentView.findViewById(R.id.btn_publish);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Spans the full width at 65dp tall and is anchored to the bottom of R.id.container.
		commentPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));
		// 设置点击窗口外边窗口消失
		commentPopup.setOutsideTouchable(true);
		commentPopup.setFocusable(true);
		// Giving the popup a background lets touches outside it close it, as setOutsideTouchable
		// asks.
		commentPopup.setBackgroundDrawable(new BitmapDrawable());
		// 软键盘弹出时调整窗体大小
		commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 在底部显示
		commentPopup.showAtLocation((View) findViewById(R.id.container), Gravity.BOTTOM, 0, 0);
		commentText = commentInput.getText().toString().trim();

		publishButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				AppNavigator.setBuriedData(AnswerDetailActivity.this, 1, 1, "问答详情评论", 10, "AnswerDetailActivity");
				commentText = commentInput.getText().toString().trim();
				// Empty input shakes the button and returns without posting, and the popup stays
				// open.
				if (StringUtils.isEmpty(commentText)) {
					YoYo.with(Techniques.Shake).duration(700).playOn(publishButton);
				}
				if (StringUtils.isEmpty(commentText)) {
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
					return;
				}

				// The limit is 300 characters after trimming; a 301-character comment shows a
				// toast and keeps the popup open.
				if (commentText.length() > 300) {
					Toast.makeText(getApplicationContext(), "评论字数超出上限", Toast.LENGTH_SHORT).show();
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
					return;
				}
				// The popup is dismissed as soon as the request is sent; the page reloads later
				// only if the server accepts the comment.
				postCommentWithOrigin(commentText, originId);
				commentPopup.dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}

		});

	}

	/**
	 * Reloads the page so it shows comment changes reported through AnswerCommentEvent.
	 */
	public void onEventMainThread(AnswerCommentEvent event) {
		webView.reload();
	}


}
