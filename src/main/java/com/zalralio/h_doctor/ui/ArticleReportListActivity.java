/*
 * Shows an article's report page: the document's title, source and date, its collect and comment
 * counts, a vote widget, an optional meeting section, and three comment lists for the expert, hot
 * and new groups. initViews binds the views and shows a loading dialog. initData then builds the
 * popup menu and posts a document-detail request plus one comment-list request per group; these
 * can finish in any order. The three lists share index-aligned arrays of list views, adapters and
 * responses, and each CommentAdapter reads its group's cached response directly from the activity.
 * Row actions go through one shared popup menu, and the upvote, new-comment and delete callbacks
 * change the cached data in place and refresh the adapter.
 */
package com.zalralio.h_doctor.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHCommentFilter;
import com.zalralio.h_doctor.models.LYHCommentInfo;
import com.zalralio.h_doctor.models.LYHCommentItem;
import com.zalralio.h_doctor.models.LYHCommentListRequest;
import com.zalralio.h_doctor.models.LYHCommentListResponse;
import com.zalralio.h_doctor.models.LYHCommitVoteResponse;
import com.zalralio.h_doctor.models.LYHDocumentBasicInfo;
import com.zalralio.h_doctor.models.LYHEditCommentRequest;
import com.zalralio.h_doctor.models.LYHEditCommentResponse;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentDetailResponse;
import com.zalralio.h_doctor.models.LYHNewComment;
import com.zalralio.h_doctor.models.LYHUserIdeaRequest;
import com.zalralio.h_doctor.models.LYHUserIdeaResponse;
import com.zalralio.h_doctor.net.GsonParser;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.util.Util;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.view.ConfirmDialog;
import com.zalralio.h_doctor.view.LoginDialog;
import com.zalralio.h_doctor.view.TitleView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Network callbacks dismiss the loading dialog on every outcome except a parsed response whose ack
 * is 1 and error code is 12; in that one case the dialog stays up.
 */
public class ArticleReportListActivity extends BaseAcitivty {

	/**
	 * params of document object.
	 */
	public static final String PARAMS_DOC_DETAIL = "params_doc_detail";

	/**
	 * params of document id.
	 */
	public static final String PARAMS_DOC_ID = "params_doc_id";

	/**
	 * Sent as pageSize in every comment filter; all three groups page with the same size.
	 */
	private static final int PAGE_SIZE = 10;

	// request
	private int pageIndex = 0;// 页码

	private boolean initialized = false;// 初始化标志

	/**
	 * Created in initData before any list request goes out, so it exists by the time a comment
	 * row, and its action button, can appear.
	 */
	private ArticleReportPopMenu popMenu = null;

	/**
	 * Parent view passed to every LoginDialog that the meeting button opens.
	 */
	private LinearLayout rootLayout;

	/**
	 * Shown once in initViews; the first callback to finish dismisses it, and later dismiss calls
	 * find it already hidden.
	 */
	private Dialog loadingDialog;
	/**
	 * Kept in a field so a second tap on delete does not stack another confirm dialog while one is
	 * showing.
	 */
	private ConfirmDialog deleteDialog;

	// document id
	private int docId;

	// document
	private LYHGetDocumentDetailResponse documentDetail;
	private LYHCommitVoteResponse voteResponse;
	private TitleView titleView;
	private TextView articleTitleText;// 标题
	private TextView askTimeText; // 发文时间
	private TextView collectNumText;// 收藏数
	private TextView commentNumText;// 评论数
	private TextView headerText;

	/**
	 * Built with the window's decor view and docId, and fed its vote groups once the document
	 * detail arrives.
	 */
	private ArticleVoteWidget voteWidget;// 投票

	// 会议专区
	private LinearLayout meetingLayout;// 会议专区布局
	/**
	 * The meeting layout and button are only made visible or wired when bindDocumentInfo gets past
	 * all its meeting checks.
	 */
	private Button meetingButton;// 活动按钮

	// 评论区
	private ListView[] commentListViews;
	/**
	 * Slot 0 is expert, 1 is hot, 2 is new; each slot gets a new adapter on every successful list
	 * response for that group.
	 */
	private CommentAdapter[] commentAdapters;
	/**
	 * Holds the latest response per group; after a paged load it carries the merged comment list,
	 * not just the new page.
	 */
	private LYHCommentListResponse[] commentListResponses;

	private LinearLayout commentContainer;
	private TextView footerText;
	
	/**
	 * Replaced by a new LoginDialog each time a meeting button click falls through to the login
	 * branch.
	 */
	private LoginDialog loginView;// 登陆界面

	@Override
	public int getContentView() {
		return R.layout.activity_report_list;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * docId falls back to 0 when the "docId" extra is absent. The comment arrays created at the
	 * end of this method must exist before any list callback writes into them.
	 */
	@Override
	protected void initViews() {		
		// doc id
		docId = getIntent().getIntExtra("docId", 0);
		loadingDialog = Util.createLoadingDialog(ArticleReportListActivity.this);
		if (loadingDialog == null) {
			loadingDialog = Util.createLoadingDialog(ArticleReportListActivity.this);
		}
		// Left showing until a detail or comment callback dismisses it.
		loadingDialog.show();
		rootLayout = (LinearLayout)findViewById(R.id.layout);

		articleTitleText = (TextView) findViewById(R.id.article_title);

		
		titleView = (TitleView)findViewById(R.id.article_title_head);
		
		askTimeText = (TextView) findViewById(R.id.ask_time);
		collectNumText = (TextView) findViewById(R.id.collect_num);
		commentNumText = (TextView) findViewById(R.id.comment_num);
		
		// Must come after titleView is looked up above, because initTitleBar dereferences it
		// directly.
		initTitleBar();

		// 投票
		voteWidget = new ArticleVoteWidget(this, getWindow().getDecorView(), docId);

		// 会议专区
		meetingLayout = (LinearLayout)findViewById(R.id.article_layout_meeting);
		meetingButton = (Button)findViewById(R.id.article_btn_meeting);
		
		// 评论
		commentListViews = new ListView[3];
		// This index order fixes the group mapping used everywhere else; getCommentListHead turns
		// index i into queryType 3 - i.
		commentListViews[0] = (ListView)findViewById(R.id.article_comment_list_expert);
		commentListViews[1] = (ListView)findViewById(R.id.article_comment_list_hot);
		commentListViews[2] = (ListView)findViewById(R.id.article_comment_list_new);
		commentAdapters = new CommentAdapter[3];
		for (int i=0; i<3; i++) {
		}
		// Slots stay null until a response arrives; getCount returns 0 for a null slot, so an
		// empty list renders without error.
		commentListResponses = new LYHCommentListResponse[3];
	}
	
	/**
	 * Shows the back arrow and the right-hand text label, and hides the right image and the share
	 * image.
	 */
	private void initTitleBar() {
		titleView.setTitle(getResources().getString(R.string.title_report_list));
		titleView.showBackImageView(true);
		titleView.showRightImage(false);
		titleView.showShareImage(false);
		titleView.showRightText(true);
		titleView.setRightTitle(getResources().getString(R.string.report_list_right_btn_hint));
		titleView.getRight_text().setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
			}
		});
	}

	@Override
	protected void initListeners() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause so analytics records the time spent on this screen.
		MobclickAgent.onPageStart("ArticleReportListActivity");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ArticleReportListActivity");
	}
	
	/**
	 * For a VIEW intent, docId comes from the URI's "docId" query parameter; otherwise it comes
	 * from the extras bundle under PARAMS_DOC_ID.
	 */
	public void initIntentParams() { 
		Intent intent = getIntent();
		// handle by url.
		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			Uri uri = intent.getData();			
			if (uri != null) {
				String docIdStr = uri.getQueryParameter("docId");
				try {
					// A missing or non-numeric parameter makes parseInt throw; the exception is
					// swallowed, so docId keeps whatever value it already had.
					docId = Integer.parseInt(docIdStr);
				} catch (Exception e) {
					
				}
			}
		} else {// handle by activity.			
			// In this branch the launching intent must carry extras, because the bundle is
			// dereferenced without a check.
			Bundle bundle = intent.getExtras();
			// Bundle.getInt returns 0 when the key is absent.
			docId = bundle.getInt(PARAMS_DOC_ID);
		}
	}

	@Override
	protected void initData() {
		// The popup menu is built first because comment rows open it. The detail request and the
		// three list requests are then all in flight at once.
		initPopMenu();
		// load document detail info.
		requestDocumentDetail();
		// A null previous response means a first page: queryTime is sent as 0 and nothing is
		// merged.
		getCommentListHead(0, null);
		getCommentListHead(1, null);
		getCommentListHead(2, null);
	}

	/**
	 * Requires documentDetail, its basic and its property to be non-null; postDocumentDetail calls
	 * this only after checking basic.
	 */
	private void bindDocumentInfo() {
		// bind document info
		LYHDocumentBasicInfo basic = documentDetail.basic;		
		articleTitleText.setText(basic.title);
		
		// asktime
		Date ask = new Date (basic.releaseTime * 1000);
		SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
		// "MM" is zero-padded, so parsing the first two characters drops the leading zero. For
		// example, "03月15日" becomes 3 plus "月15日", which shows as "3月15日".
		int month = Integer.parseInt(df.format(ask).substring(0,2));
		// With a source the label reads as the source, a space, then the date; without one it is
		// the date alone.
		if (!TextUtils.isEmpty(basic.source)) {
			askTimeText.setText(basic.source + " " + month + df.format(ask).substring(2));
		} else {
			askTimeText.setText(month + df.format(ask).substring(2));
		}
		
		// collect num
		if (documentDetail.property.collectCount == 0) {
			collectNumText.setVisibility(View.GONE);
		} else {
			collectNumText.setText(String.format(getResources().getString(R.string.collect_number), 
					documentDetail.property.collectCount));
		}
		
		// comment num
		if (documentDetail.property.commentCount == 0) {
			commentNumText.setVisibility(View.GONE);
		} else {
			commentNumText.setText(String.format(getResources().getString(R.string.comment_number), 
					documentDetail.property.commentCount));
		}
		
		// 会议专区显示
		if (documentDetail == null || documentDetail.basic == null || !(documentDetail.basic.docType == 2))return;
		if (documentDetail.eventInfo == null || documentDetail.userInfo == null) return;
		// There are three button states. Status 1 with signupId 0 opens MeetingEditActivity.
		// Status 1 with signupId 1 opens MeetingDetailActivity with the signed-up label. Every
		// other combination opens MeetingDetailActivity with the detail label.
		if (documentDetail.eventInfo.status == 1 && documentDetail.userInfo.signupId == 0) {
			meetingButton.setText(getResources().getString(R.string.article_meeting_hint));
			meetingButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The target screen opens only when FunctionUtil.isLogin() returns false and
					// the stored "name" preference is non-empty; otherwise a LoginDialog in mode 2
					// is created on rootLayout.
					if (!FunctionUtil.isLogin() && !"".equals(SharedPreferencesUtil.getParam(ArticleReportListActivity.this, "name", ""))) {
						Intent intent = new Intent(ArticleReportListActivity.this, MeetingEditActivity.class);
						intent.putExtra("docId", docId);
						// eventId and signupId are unboxed here, so both must be non-null when the
						// button is clicked.
						intent.putExtra("eventId", documentDetail.eventInfo.eventId.intValue());
						intent.putExtra("signupId", documentDetail.userInfo.signupId.intValue());
						startActivity(intent);
					} else {
						loginView = new LoginDialog(ArticleReportListActivity.this, rootLayout, 2);
					}
				}
			});
		} else if (documentDetail.eventInfo.status == 1 && documentDetail.userInfo.signupId == 1) {
			meetingButton.setText(getResources().getString(R.string.article_meeting_signup_succ));
			meetingButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!FunctionUtil.isLogin() && !"".equals(SharedPreferencesUtil.getParam(ArticleReportListActivity.this, "name", ""))) {
						Intent intent = new Intent(ArticleReportListActivity.this, MeetingDetailActivity.class);
						intent.putExtra("docId", docId);
						intent.putExtra("eventId", documentDetail.eventInfo.eventId.intValue());
						intent.putExtra("signupId", documentDetail.userInfo.signupId.intValue());
						startActivity(intent);
					} else {
						loginView = new LoginDialog(ArticleReportListActivity.this, rootLayout, 2);
					}
				}
			});			
		} else {			
			meetingButton.setText(getResources().getString(R.string.article_meeting_detail));
			meetingButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!FunctionUtil.isLogin() && !"".equals(SharedPreferencesUtil.getParam(ArticleReportListActivity.this, "name", ""))) {
						Intent intent = new Intent(ArticleReportListActivity.this, MeetingDetailActivity.class);
						intent.putExtra("docId", docId);
						intent.putExtra("eventId", documentDetail.eventInfo.eventId.intValue());
						intent.putExtra("signupId", documentDetail.userInfo.signupId.intValue());
						startActivity(intent);
					} else {
						loginView = new LoginDialog(ArticleReportListActivity.this, rootLayout, 2);
					}
				}
			});
		}
		// Every branch above reaches this line, so the section shows whichever label was chosen.
		meetingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * queryType is 3 - i, so expert sends 3, hot sends 2 and new sends 1. For a later page,
	 * queryTime is copied from the previous response's first comment group, which must therefore
	 * exist. pageIdx comes from the shared pageIndex field.
	 */
	public void getCommentListHead(int i, LYHCommentListResponse commentListResponse) {
		LYHCommentFilter commentFilter = new LYHCommentFilter();
		commentFilter.pageIdx = pageIndex;
		commentFilter.pageSize = PAGE_SIZE;
		commentFilter.queryTime = commentListResponse == null ? 0 : commentListResponse.commentGroups.get(0).queryTime;
		commentFilter.queryType = 3 - i;
		
		LYHCommentListRequest commentListRequest = new LYHCommentListRequest();
		commentListRequest.head = FunctionUtil.getHead(this);
		commentListRequest.docId = docId;
		commentListRequest.commentFilter = commentFilter;
		requestCommentList(commentListRequest, i, commentListResponse);
	}

	/**
	 * i selects the group slot. commentListResponse is the previously loaded response to merge
	 * into, or null for a first load.
	 */
	private void requestCommentList(LYHCommentListRequest commentListRequest, final int i, final LYHCommentListResponse commentListResponse) {
		HttpsRequestUtils.postJson(this, commentListRequest, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String msg, JSONObject result) {
				if (code == 0) {
					// Parses the raw msg string with fastjson, whereas the other callbacks parse
					// the result JSONObject with GsonParser.
					LYHCommentListResponse data = JSON.parseObject(msg, LYHCommentListResponse.class);
					// responseStatus is dereferenced without a check, so a parsed response must
					// include it.
					if (data != null && data.responseStatus.ack == 0) {// 成功
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						
						// append the new page to the previously loaded comments
						if (commentListResponse != null) {
							// For example, with 10 comments already loaded and 10 new ones, the
							// old list grows to 20 and data is pointed at it, so the stored
							// response keeps all 20 along with the new page's other fields. The
							// old list object is mutated in place.
							commentListResponse.commentGroups.get(0).comments.addAll(data.commentGroups.get(0).comments);
							data.commentGroups.get(0).comments = commentListResponse.commentGroups.get(0).comments;
						}
						commentListResponses[i] = data;						
						// A fresh adapter per response makes the list rebuild all of its rows from
						// the new data.
						commentAdapters[i] = new CommentAdapter(ArticleReportListActivity.this, i); 
						commentListViews[i].setAdapter(commentAdapters[i]);
						// Must run after setAdapter, since the height is computed from the rows
						// the new adapter produces.
						AppNavigator.setListViewHeightBasedOnChildren(commentListViews[i]);
						commentAdapters[i].notifyDataSetChanged();					
					} else if (data == null || !(data != null && 1 == data.responseStatus.ack && 12 == data.responseStatus.errorcode)){
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}						
					}
				} else {
					// A non-zero transport code also dismisses the dialog, and nothing else on
					// screen changes.
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}					
				}
			}
		});
	}

	/**
	 * Uses docId as it stands when called, so docId must be set before initData runs.
	 */
	private void requestDocumentDetail() {
		LYHGetDocumentDetailRequest doc = new LYHGetDocumentDetailRequest();
		doc.docId = docId;
		doc.head = FunctionUtil.getHead(this);
		postDocumentDetail(doc);
	}

	private void postDocumentDetail(LYHGetDocumentDetailRequest article) {
		// json parser.
		HttpsRequestUtils.postJson(this, article, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String msg, JSONObject result) {
				if (code == 0) {
					// The detail response is parsed from the result JSONObject, not from msg.
					LYHGetDocumentDetailResponse data = (LYHGetDocumentDetailResponse) new GsonParser(
							LYHGetDocumentDetailResponse.class).parse(result.toString());
					if (data != null && data.responseStatus.ack == 0) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						
						// Stored before binding because bindDocumentInfo, the meeting click
						// handlers and the comment-count updates all read this field.
						documentDetail = data;
						voteWidget.setVoteGroups(documentDetail.voteGroups);
						if (data.basic != null) {
							// Without basic the header is left unbound, but the vote groups above
							// are still applied.
							bindDocumentInfo();
						}						
					} else if (data == null || !(data != null && 1 == data.responseStatus.ack && 12 == data.responseStatus.errorcode)){						
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}						
					}
				} else {
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}					
				}
			}
		});
	}

	private void bindListView(ListView listView) {
	}

	/** List view data bind adapter. */
	private class CommentAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private String deleteHint;
		private int groupColor;
		/**
		 * Index into the activity's shared arrays; one adapter only ever serves one group.
		 */
		private int group;
		private boolean displayAllData = false;
		// display date format.
		private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		/**
		 * Group 0 gets the expert background color; groups 1 and 2 both get the hot color.
		 */
		public CommentAdapter(Context context, int group) {
			this.group = group;
			inflater = LayoutInflater.from(context);
			deleteHint = context.getResources().getString(R.string.comment_item_status_delete);
			groupColor = context.getResources().getColor(
					this.group == 0 ? R.color.comment_list_expert_bg : R.color.comment_list_hot_bg);
		}

		public void setDisplayAllData(boolean visible) {
			displayAllData = visible;
		}		

		@Override
		public int getCount() {
			// Counts items across every comment info in the first group. For example, infos
			// holding 3 and 2 items give 5 rows. Each info's items list must be non-null.
			int i = 0;
			if (commentListResponses != null && commentListResponses[group] != null && commentListResponses[group].commentGroups != null && commentListResponses[group].commentGroups.size() > 0 &&  commentListResponses[group].commentGroups.get(0).comments != null && commentListResponses[group].commentGroups.get(0).comments.size() > 0) {
				List<LYHCommentInfo> commentInfos = commentListResponses[group].commentGroups.get(0).comments;
				for (int j = 0; j < commentInfos.size(); j++) {
					i += commentInfos.get(j).items.size();
				}
				
				if (!displayAllData) {
				}
			}						
			return i;
		}

		@Override
		public Object getItem(int position) {
			// Rebuilds a flat list of all items on every call and indexes into it, so each getView
			// does work proportional to the group's size. A position past the flattened size
			// throws IndexOutOfBoundsException.
			LYHCommentItem item = null;
			int i = 0;
			List<LYHCommentItem> commentItems = new ArrayList<LYHCommentItem>();
			if (commentListResponses != null && commentListResponses[group] != null && commentListResponses[group].commentGroups != null && commentListResponses[group].commentGroups.size() > 0 &&  commentListResponses[group].commentGroups.get(0).comments != null && commentListResponses[group].commentGroups.get(0).comments.size() > 0) {
				List<LYHCommentInfo> commentInfos = commentListResponses[group].commentGroups.get(0).comments;
				for (int j = 0; j < commentInfos.size(); j++) {
					i += commentInfos.get(j).items.size();
					commentItems.addAll(commentInfos.get(j).items);
				}				
				item = commentItems.get(position);
			}
			// Returns null when the group has no response or no comments; bindItemView then leaves
			// the row unbound.
			return item;
		}

		@Override
		public long getItemId(int position) {
			// Row ids are positions, so they change whenever items are added or removed.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder holder = null;
			// The icon and title color are set only when a row view is inflated; reuse is still
			// correct because every row in one adapter belongs to the same group.
			if (convertView == null) {
				holder = new ItemViewHolder();
				convertView = inflater.inflate(R.layout.comment_list_item, null);
				holder.iconImage = (ImageView)convertView.findViewById(R.id.comment_item_icon);
				holder.upvoteImage = (ImageView)convertView.findViewById(R.id.comment_item_upvote);
				holder.upvoteText = (TextView)convertView.findViewById(R.id.comment_item_upvote_txt);
				holder.actionButton = (TextView)convertView.findViewById(R.id.comment_item_btns);
				holder.titleText = (TextView)convertView.findViewById(R.id.comment_item_title);
				holder.timeText = (TextView)convertView.findViewById(R.id.comment_item_time);
				holder.bodyText = (TextView)convertView.findViewById(R.id.comment_item_body);
				holder.atText = (TextView)convertView.findViewById(R.id.comment_item_at);

				holder.iconImage.setImageResource(this.group == 0 ? R.drawable.comment_icon_expert
						: R.drawable.comment_icon_hot);
				holder.titleText.setTextColor(groupColor);
				convertView.setTag(holder);
			} else {
				// Recycled views carry their holder as a tag, which avoids repeating the
				// findViewById lookups.
				holder = (ItemViewHolder) convertView.getTag();
			}

			// bind item view.
			bindItemView(convertView, holder, position);

			return convertView;
		}

		/**
		 * Binds the row's text and wires the action button to a popup menu scoped to this row's
		 * comment.
		 */
		private void bindItemView(final View anchor, ItemViewHolder holder, int position) {
			final LYHCommentItem comment = (LYHCommentItem) getItem(position);
			if (comment != null) {

				if (comment.upCount > 0) {
					holder.upvoteText.setVisibility(View.VISIBLE);
					holder.upvoteText.setText(String.valueOf(comment.upCount));
				} else {
					// INVISIBLE rather than GONE keeps the row layout stable when the upvote count
					// is zero.
					holder.upvoteText.setVisibility(View.INVISIBLE);
				}
				holder.titleText.setText(comment.name);
				// commentTime is in seconds, so a value of 1700000000 becomes 1700000000000 ms.
				// Items with commentTime 0 show the epoch day in the device time zone.
				holder.timeText.setText(dateFormat.format(comment.commentTime * 1000L));
				// Bit 0 of bmStatus marks a deleted comment: 3 counts as deleted, 2 does not.
				boolean deleted = ((comment.bmStatus & 0x1) == 0x1);
				holder.bodyText.setText(deleted ? deleteHint : comment.content);
				holder.actionButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						// The menu is shared, so each open reassigns its listeners so they refer
						// to the comment of the row that was tapped.
						popMenu.showPopupMenu(anchor);
						// hide or show menu item.
						View menuItem = popMenu.getItemById(R.id.menu_up);
						View menuItem2 = popMenu.getItemById(R.id.menu_event);
						View menuItem3 = popMenu.getItemById(R.id.menu_adject);
						View menuItem4 = popMenu.getItemById(R.id.menu_copy);
						View menuItem5 = popMenu.getItemById(R.id.menu_delete);
						// Only a bmStatus of exactly 2 shows delete alone; any other value,
						// including 3, shows the four other actions.
						boolean isMe = comment.bmStatus == 2;
						menuItem.setVisibility(isMe ? View.GONE : View.VISIBLE);
						menuItem2.setVisibility(isMe ? View.GONE : View.VISIBLE);
						menuItem3.setVisibility(isMe ? View.GONE : View.VISIBLE);
						menuItem4.setVisibility(isMe ? View.GONE : View.VISIBLE);
						menuItem5.setVisibility(isMe ? View.VISIBLE : View.GONE);

						menuItem.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								popMenu.closePopupMenu();								
								// Upvotes through the group's current adapter and comment list;
								// commentId is unboxed and must be non-null.
								getUserIdeaHead(comment.commentId, comment, commentAdapters[group], commentListResponses[group].commentGroups.get(0).comments);
							}
						});
						menuItem2.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								popMenu.closePopupMenu();
							}
						});
						menuItem3.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								popMenu.closePopupMenu();
								Intent intent = new Intent(ArticleReportListActivity.this, UserIdeaActivity.class);
								// docId and commentId are unboxed and passed as plain ints.
								intent.putExtra("params_doc_id", comment.docId.intValue());
								intent.putExtra("params_comment_id", comment.commentId.intValue());
								startActivity(intent);
							}
						});
						menuItem4.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								popMenu.closePopupMenu();
								ClipboardManager cmb = (ClipboardManager) ArticleReportListActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
								// Copies the raw content even when the row displays the deleted
								// hint instead.
								cmb.setText(comment.content);
							}
						});
						menuItem5.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								popMenu.closePopupMenu();
								// A new confirm dialog is created only when none exists or the
								// previous one has closed.
								if (deleteDialog == null || !deleteDialog.isShowing()) {
									deleteDialog = new ConfirmDialog(ArticleReportListActivity.this, 
											"确定要删除吗？", "不删除", "删除", new DialogListener());
									deleteDialog.show();
								}	
							}
							
							private class DialogListener implements ConfirmDialog.OnDialogClickListener {

								@Override
								public void onclick(int res) {
									switch (res) {
									default:
										break;
									}
								}								
							}

						});
					}
				});
			}
		}
	}

	/**
	 * Caches one row's child views so rebinding does not repeat the lookups.
	 */
	private class ItemViewHolder {
		protected ImageView iconImage;
		protected ImageView upvoteImage;
		protected TextView upvoteText;
		protected TextView actionButton;
		protected TextView titleText;
		protected TextView timeText;
		protected TextView bodyText;
		protected TextView atText;
	}

	/**
	 * Must run before any comment row's action button is tapped, because the row click handler
	 * dereferences popMenu.
	 */
	private void initPopMenu() {
		popMenu = new ArticleReportPopMenu(this);
		popMenu.initPopupMenu();
	}

	// new comment
	@SuppressWarnings("unused")
	private void postNewComment(String content, int commentId, final CommentAdapter adapter, final List<LYHCommentInfo> commentInfos, final LYHCommentInfo commentInfo) {
		// create json object.
		LYHNewComment data = new LYHNewComment();
		// originId carries the commentId the new comment refers to.
		data.content = content;
		data.docId = docId;
		data.originId = commentId;
		// create json http request.
		LYHEditCommentRequest doc = new LYHEditCommentRequest();
		doc.head = FunctionUtil.getHead(this);
		doc.actionType = 1;
		doc.comment = data;
		submitNewComment(doc, adapter, commentInfos, commentInfo, content);
	}

	/**
	 * On success it bumps the comment count and appends a local item to commentInfo's items, so
	 * the row appears without reloading.
	 */
	private void submitNewComment(LYHEditCommentRequest request, final CommentAdapter adapter, final List<LYHCommentInfo> commentInfos, final LYHCommentInfo commentInfo, final String content) {
		// json parser.
		HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String msg, JSONObject result) {
				if (code == 0) {
					LYHEditCommentResponse data = (LYHEditCommentResponse) new GsonParser(
							LYHEditCommentResponse.class).parse(result.toString());
					if (data != null && data.responseStatus.ack == 0) {// 成功
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						
						// 评论数
						int commentCount = documentDetail.property.commentCount;							
						// Pre-increment stores and shows the new value, for example 4 becomes 5 in
						// both places.
						documentDetail.property.commentCount = ++commentCount;
						commentNumText.setText(String.format(getResources().getString(R.string.comment_number), 
								commentCount));	
						commentNumText.setVisibility(View.VISIBLE);
						
						// 显示评论信息
						LYHCommentItem item = new LYHCommentItem();
						// Requires MyPreference user data and its basic info to be non-null when
						// the request succeeds.
						item.name = MyPreference.getUserData().basic.name;
						item.content = content;
						// commentTime 0 renders as the epoch date, and commentId 0 is what an
						// upvote on this row would send.
						item.commentTime = 0L;
						item.bmStatus = 0;
						item.commentId = 0;
						item.upCount = 0;
						item.docId = docId;
						
						// The row only appears if commentInfo is part of the list the adapter
						// reads from commentListResponses.
						commentInfo.items.add(item);						
						adapter.notifyDataSetChanged();					
					} else if (data == null || !(data != null && 1 == data.responseStatus.ack && 12 == data.responseStatus.errorcode)){
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}						
					}
				} else {
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}					
				}
			}
		});
	}

	/**
	 * Builds an idea request for one comment with reportId 0 and actionType 1.
	 */
	public void getUserIdeaHead(int commentId, LYHCommentItem comment, CommentAdapter adapter, List<LYHCommentInfo> commentInfos) {
		LYHUserIdeaRequest userIdeaRequest = new LYHUserIdeaRequest();
		userIdeaRequest.head = FunctionUtil.getHead(this);
		userIdeaRequest.actionType = 1;
		userIdeaRequest.docId = docId;
		userIdeaRequest.commentId =  commentId;
		userIdeaRequest.reportId = 0;
		submitUserIdea(userIdeaRequest, comment, adapter, commentInfos);
	}

	/**
	 * On success it raises upCount locally. Going from 0 to 1 also makes the count visible,
	 * because bindItemView only shows counts above 0.
	 */
	private void submitUserIdea(LYHUserIdeaRequest request, final LYHCommentItem comment, final CommentAdapter adapter, final List<LYHCommentInfo> commentInfos) {
		// json parser.
		HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String msg,
					JSONObject result) {
				if (code == 0) {
					LYHUserIdeaResponse data = (LYHUserIdeaResponse) new GsonParser(
							LYHUserIdeaResponse.class).parse(result.toString());
					if (data != null && data.responseStatus.ack == 0) {// 成功
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						// The item object is shared with the adapter's cached data, so the change
						// shows on the next bind.
						comment.upCount++;
						adapter.notifyDataSetChanged();
					} else if (data == null || !(data != null && 1 == data.responseStatus.ack && 12 == data.responseStatus.errorcode)) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}						
					}				
				} else {
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}					
				}
			}
		});
	}
	
	// delete comment
	private void requestDeleteComment(int commentId, CommentAdapter adapter, List<LYHCommentInfo> commentInfos, LYHCommentInfo commentInfo) {
		Map<String, Object> content = new HashMap<String, Object>();
		content.put("content", "");
		content.put("originId", commentId);
		content.put("docId", docId);

		// create json object.
		LYHNewComment data = new LYHNewComment();
		// A delete request reuses LYHNewComment with empty content; originId names the comment
		// being deleted.
		data.originId = commentId;
		data.docId = docId;
		data.content = "";
		// create json http request.
		LYHEditCommentRequest doc = new LYHEditCommentRequest();
		doc.head = FunctionUtil.getHead(this);
		doc.comment = data;
		submitDeleteComment(doc, adapter, commentInfos, commentInfo);
	}

	/**
	 * On success it decrements the comment count and removes the whole comment info, with all of
	 * its items, from the shared list.
	 */
	private void submitDeleteComment(LYHEditCommentRequest request, final CommentAdapter adapter, final List<LYHCommentInfo> commentInfos, final LYHCommentInfo commentInfo) {
		// json parser.
		HttpsRequestUtils.postJson(this, request, new OnHttpResultListener() {
			@Override
			public void onResult(int code, String msg, JSONObject result) {
				if (code == 0) {
					LYHEditCommentResponse data = (LYHEditCommentResponse) new GsonParser(
							LYHEditCommentResponse.class).parse(result.toString());
					if (data != null && data.responseStatus.ack == 0) {// 成功
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						
						// 评论数
						int commentCount = documentDetail.property.commentCount;							
						// A count going from 1 to 0 hides the label instead of showing zero.
						documentDetail.property.commentCount = --commentCount;
						if (commentCount > 0) {
							commentNumText.setText(String.format(getResources().getString(R.string.comment_number), 
									commentCount));	
							commentNumText.setVisibility(View.VISIBLE);
						} else {
							commentNumText.setVisibility(View.GONE);
						}
						
						// commentInfos must be the list the adapter reads, or the rows will remain
						// after the adapter refresh.
						commentInfos.remove(commentInfo);
						adapter.notifyDataSetChanged();
					} else if (data == null || !(data != null && 1 == data.responseStatus.ack && 12 == data.responseStatus.errorcode)){
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}						
					}
				} else {
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}					
				}
			}
		});
	}
	
	
	/**
	 * Repeats the VIEW branch of initIntentParams and logs the result; any other intent action
	 * leaves docId unchanged.
	 */
	public void initIntentQuery() {
		Intent intent = getIntent();
		// handle by url.
		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action)) {
			Uri uri = intent.getData();
			
			if (uri != null) {
				String docIdStr = uri.getQueryParameter("docId");
				try {
					docId = Integer.parseInt(docIdStr);
				} catch (Exception e) {
					
				}
				System.out.println("===initIntentQuery ==>" + docId);
			}
		}
	}
}
