/*
 * Renders a mixed RecyclerView list in which the runtime class of each element picks the row
 * layout and holder. A live-preview response becomes a horizontal strip with a stretchable shape
 * at its end, and an event-list response becomes a horizontal strip of series. A single document
 * becomes either a video preview or an article card, chosen by the expanded flag. The document
 * rows format a start–end time, and a tap posts a tracking record or opens a detail screen. All
 * holders share the adapter's context, so it must be set before any holder is built.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.Constant.NormalConstant;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.db.userDb.Doc;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.models.LYHEventInfo;
import com.zalralio.h_doctor.models.LYHEventListRequest;
import com.zalralio.h_doctor.models.LYHEventListResponse;
import com.zalralio.h_doctor.models.LYHExtensionType;
import com.zalralio.h_doctor.models.LYHGetDocumentListRequest;
import com.zalralio.h_doctor.models.LYHGetDocumentListResponse;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.LiveActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.newui.AllSubjectsActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.view.DragShapeView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Elements are stored as raw objects, so the view type returned by getItemViewType and the cast
 * used in onBindViewHolder must always agree.
 */
public class NewClassAdapter extends RecyclerView.Adapter{



    /**
     * Null when the single-argument constructor is used; onCreateViewHolder fills it from the
     * parent, and each holder's Glide calls and intents depend on it.
     */
    public Context mContext;
    /**
     * Holds LYHGetDocumentListResponse, LYHEventListResponse and LYHDocumentItem objects side by
     * side; the class of each element decides its row type.
     */
    public ArrayList list;
    /**
     * When non-null, the item count and every notified or reported position are shifted by one for
     * a leading header row.
     */
    private View headerView;


  

    /**
     * Created eagerly by the two-argument constructor, or lazily on the first onCreateViewHolder
     * call.
     */
    LayoutInflater inflater;
    private int maxCount;
    private int pendingCount;

    Doc doc;
    /**
     * Read each time a view type is requested. True makes document rows article cards (type 3) and
     * false makes them video previews (type 0), so it affects rows bound after it is set.
     */
    private boolean expanded;

    /**
     * Creates the inflater immediately because the context is known here.
     */
    public NewClassAdapter(ArrayList list, Context context) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    /**
     * Leaves mContext and inflater null; both are resolved from the parent view the first time a
     * holder is created.
     */
    public NewClassAdapter(ArrayList<LYHDocumentItem> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 inflate the same section layout but wrap it in different holders, which is
        // why the same ids are looked up in both.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Holders capture mContext in their constructors, so it has to be resolved before any of
        // them is created.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(mContext);
        }

        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_video_preview, parent, false);
                viewHolder = new VideoHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.key_type_openclasslist, parent, false);
                viewHolder = new ColumnHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.key_type_openclasslist, parent, false);
                viewHolder = new SubjectHolder(view);

                break;
            case 3:
                view = inflater.inflate(R.layout.item_new_class_item, parent, false);
                viewHolder = new ArticleListAdapterViewHolder(view);
                break;
            default:
                break;
        }
        return viewHolder;

    }


    /**
     * The casts below rely on getItemViewType's mapping; for example, a LYHEventListResponse
     * element yields type 2 and is bound as a SubjectHolder. An empty list returns early without
     * touching the holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list.size() < 1) {
            return;
        }
        switch (getItemViewType(position)) {
            case 0:
                VideoHolder holder1 = (VideoHolder) holder;
                holder1.bindData2((LYHDocumentItem) list.get(position));
                break;
            case 1:
                ColumnHolder holder2 = (ColumnHolder) holder;
                holder2.bindData((LYHGetDocumentListResponse)list.get(position));
                break;
            case 2:
                SubjectHolder holder3 = (SubjectHolder) holder;
                holder3.bindData((LYHEventListResponse)list.get(position));
                break;
            case 3:
                ArticleListAdapterViewHolder holder5 = (ArticleListAdapterViewHolder) holder;
                holder5.bindData((LYHDocumentItem) list.get(position));
                break;
            default:
                break;



        }
    }

    /**
     * Returns 1 for a live-preview response and 2 for an event-list response. A document returns 3
     * or 0 depending on expanded. Any element matching no branch keeps the default 0.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if(list.get(position) instanceof LYHGetDocumentListResponse){
            type = 1;
        }
        else if(list.get(position) instanceof LYHEventListResponse){
            type = 2;
        }else if(list.get(position) instanceof LYHDocumentItem) {
            if(expanded){
                type = 3;
            }else {
                type = 0;

            }

        }
        return type;

    }

    @Override
    public int getItemCount() {
        // Adds one row for the header view when one is present.
        return null == headerView ? list.size() : list.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }





    public void add(String object) {
        insert(object, list.size());
    }

    public void insert(String object, int index) {

    }

    /**
     * Removes from the data list by list index but notifies the adapter position, which is one
     * higher when a header is present.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(headerView == null ? position : position + 1);
    }

    public void clear() {
        // The size is captured before clearing because the list reports zero afterwards. For
        // example, with five items and a header, the range removed starts at 1 and has a count of
        // 5.
        final int size = list.size();
        list.clear();
        notifyItemRangeRemoved(headerView == null ? 0 : 1, size);
    }

    public void addAll(String[] tagActivities1) {

    }

    /**
     * Converts a holder's layout position to a list index; with a header, layout position 3 maps
     * to index 2.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return null == headerView ? position : position - 1;
    }


   

   


    private LYHEventListRequest eventRequest;
    private LYHGetDocumentListRequest preLiveRequest;

    public void setEventRequest(LYHEventListRequest request) {
        eventRequest = request;

    }

    public void setPreLive(LYHGetDocumentListRequest request) {
        preLiveRequest = request;
    }

    /**
     * Card layout used for document rows when expanded is true; it shows the title, time range,
     * tags, series name and cover, and routes taps by document type.
     */
    public class ArticleListAdapterViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        ImageView coverImage;
        TextView titleText;
        TextView collectTimeText;
        TextView channelTagText;
        TextView labelTagText;
        TextView commentCountText;
        TextView readCountText;
        TextView recommendText;
        TextView seriesNameText;
        TextView typeText;

        public ArticleListAdapterViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            titleText = (TextView) rootView.findViewById(R.id.item_title);
            collectTimeText = (TextView) rootView.findViewById(R.id.collect_time);
            readCountText = (TextView) rootView.findViewById(R.id.tv_read_num);
            commentCountText = (TextView) rootView.findViewById(R.id.tv_comment_num);
            coverImage = (ImageView) rootView.findViewById(R.id.imageview);
            channelTagText = (TextView) itemView.findViewById(R.id.tv_tag1);
            labelTagText = (TextView) itemView.findViewById(R.id.tv_tag2);


            recommendText = (TextView) rootView.findViewById(R.id.tv_recommend);
            seriesNameText = (TextView) itemView.findViewById(R.id.tv_series_name);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
        }

        /**
         * Timestamps are multiplied by 1000L, so they are treated as seconds and converted to
         * milliseconds in long arithmetic before building Dates.
         */
        public void bindData(final LYHDocumentItem document) {
            titleText.setText(document.title);


            Date start = new Date(document.startTime * 1000L);
            Date end = new Date(document.endTime * 1000L);
            Calendar endCal = Calendar.getInstance();
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(start);
            endCal.setTime(end);

            // True only when start and end fall on the same calendar day in the device's default
            // time zone; this decides whether the end time also repeats its date.
            boolean isColleague = startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR) && startCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH) && startCal.get(Calendar.DAY_OF_MONTH) == endCal.get(Calendar.DAY_OF_MONTH);

            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each number is
            // replaced by its Chinese weekday label.
            String dayOfWeek = String.valueOf(startCal.get(Calendar.DAY_OF_WEEK));
            if ("1".equals(dayOfWeek)) {
                dayOfWeek = "周日";
            } else if ("2".equals(dayOfWeek)) {
                dayOfWeek = "周一";
            } else if ("3".equals(dayOfWeek)) {
                dayOfWeek = "周二";
            } else if ("4".equals(dayOfWeek)) {
                dayOfWeek = "周三";
            } else if ("5".equals(dayOfWeek)) {
                dayOfWeek = "周四";
            } else if ("6".equals(dayOfWeek)) {
                dayOfWeek = "周五";
            } else if ("7".equals(dayOfWeek)) {
                dayOfWeek = "周六";
            }
            String time;
            // Same day: a 14:00 start and a 16:00 end give "MM-dd  weekday  14:00-16:00".
            // Otherwise the end part becomes "MM-dd HH:mm", so the end date appears after the
            // dash.
            if (isColleague) {
                time = DateUtils.getTime(document.startTime * 1000L, new SimpleDateFormat("MM-dd")) + "  "
                        + dayOfWeek + "  "
                        + DateUtils.getTime(document.startTime * 1000L, new SimpleDateFormat("HH:mm")) + "-"
                        + DateUtils.getTime(document.endTime * 1000L, new SimpleDateFormat("HH:mm"));
            } else {
                time = DateUtils.getTime(document.startTime * 1000L, new SimpleDateFormat("MM-dd")) + "  "
                        + dayOfWeek + "  "
                        + DateUtils.getTime(document.startTime * 1000L, new SimpleDateFormat("HH:mm")) + "-"
                        + DateUtils.getTime(document.endTime * 1000L, new SimpleDateFormat("MM-dd HH:mm"));
            }
            collectTimeText.setText(time);

            // Shows only the first channel's name, and treats a null or empty channel list the
            // same way.
            if (document.channels != null && document.channels.size() > 0) {
                channelTagText.setText("" + document.channels.get(0).name);
                channelTagText.setVisibility(View.VISIBLE);
            } else {
                channelTagText.setText("");
                channelTagText.setVisibility(View.GONE);
            }
            channelTagText.setVisibility(View.GONE);
            // labels is dereferenced without a null check, so every bound document must carry a
            // non-null label list.
            if (document.labels.size() > 0) {
                labelTagText.setText("" + document.labels.get(0).name);
                labelTagText.setVisibility(View.VISIBLE);
            } else {
                labelTagText.setText("");
                labelTagText.setVisibility(View.GONE);
            }
            // With no series name, the line is hidden and reset to its bare prefix so a recycled
            // view shows no stale name.
            if (StringUtils.isEmpty(document.eventName)) {
                seriesNameText.setText("所属系列：");
                seriesNameText.setVisibility(View.GONE);

            } else {
                seriesNameText.setVisibility(View.VISIBLE);
                seriesNameText.setText("所属系列：" + document.eventName);
            }
            // readAmount and commentAmount are unboxed with intValue, so neither may be null.
            readCountText.setText("阅" + document.readAmount.intValue());
            readCountText.setVisibility(View.GONE);

            commentCountText.setText("评" + document.commentAmount.intValue());
            readCountText.setVisibility(View.GONE);
            // The placeholder is shown until the cover URL loads, and the image is center-cropped
            // into the view.
            Glide.with(mContext).load(document.picUrl).placeholder(R.drawable.glide_bg).centerCrop().into(coverImage);

            recommendText.setVisibility(View.GONE);


            // Each tap first posts a Doc carrying the document id on the default EventBus and
            // records buried data. It then branches on docType.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Doc docs = new Doc(document.docId.longValue());
                    EventBus.getDefault().post(docs);

                    FunctionUtil.setBuriedData(mContext, 1, 1, "" + document.docId.intValue(), 16, "public");
                    // Type 16 builds a click record for "adDocList" with content type 4, attaches
                    // recommendType as an extension when present, and passes the detail URL to
                    // FunctionUtil.handleUrl instead of starting an activity here.
                    if (document.docType.intValue() == 16) {
                        LYHSetBuriedItem item = new LYHSetBuriedItem();
                        item.actionType = 3;
                        item.contentType = 4;
                        item.currentTime = System.currentTimeMillis();
                        item.targetObject = "adDocList";
                        List<String> params = new ArrayList<>();
                        params.add("" + document.docId.intValue());
                        item.params = params;

                        if (document.recommendType != null) {
                            List<LYHExtensionType> extensionTypeList = new ArrayList<>();
                            LYHExtensionType extension = new LYHExtensionType();
                            extension.name = "recommendType";
                            extension.value = "" + document.recommendType.intValue();
                            extensionTypeList.add(extension);
                            item.extensions = extensionTypeList;
                        }
                        FunctionUtil.addItem(item);
                        FunctionUtil.handleUrl(document.documentDetailUrl, mContext);
                    } else {
                        // For every other type, a click record targeting "list" is queued before
                        // an activity is chosen and started.
                        LYHSetBuriedItem item = new LYHSetBuriedItem();
                        item.actionType = 3;
                        item.currentTime = System.currentTimeMillis();
                        item.targetObject = "list";
                        List<String> params = new ArrayList<>();
                        params.add("" + document.docId.intValue());
                        item.params = params;
                        FunctionUtil.addItem(item);

                        Intent intent;
                        // Types 9 and 6 open LiveActivity when there is no detail URL, and
                        // LiveDetailActivity, which receives the URL and title, otherwise. All
                        // remaining types open NewsActivity.
                        if (document.docType.intValue() == 9 || document.docType.intValue() == 6) {
                            if (StringUtils.isEmpty(document.documentDetailUrl)) {
                                intent = new Intent(mContext, LiveActivity.class);
                                intent.putExtra("docId", "" + document.docId.intValue());
                                // The read count passed on is one more than the document's
                                // readAmount.
                                intent.putExtra("readCount", "" + (document.readAmount.intValue() + 1));
                            } else {
                                intent = new Intent(mContext, LiveDetailActivity.class);
                                intent.putExtra("url", "" + document.documentDetailUrl);
                                intent.putExtra("title", "" + document.title);
                            }
                        } else {
                            intent = new Intent(mContext, NewsActivity.class);
                        }
                        // docId and documentDetailUrl are added for every target. String
                        // concatenation turns a null URL into the text "null", and docId
                        // overwrites the identical value set in the live branch.
                        intent.putExtra("docId", "" + document.docId.intValue());
                        intent.putExtra("documentDetailUrl", "" + document.documentDetailUrl);
                        if (document.recommendType != null) {
                            intent.putExtra("recommendType", "" + document.recommendType.intValue());
                        }
                        mContext.startActivity(intent);
                    }
                    LogUtils.e("gotoNews", "" + document.docId.intValue());
                }
            });
        }

    }


    /**
     * A horizontal strip of live documents whose last cell holds a DragShapeView; pulling past the
     * end widens that shape, and a long enough pull asks the inner adapter to jump to its
     * destination page.
     */
    protected class ColumnHolder extends RecyclerView.ViewHolder{
		
		private View divider1;
		private View divider2;
		private TextView titleText;
		private TextView moreText;
		private RecyclerView liveList;
		private ImageView cancelImage;
		
		private List<LYHDocumentItem> documents;
		ItemNewLiveAdapter liveAdapter;

		public ColumnHolder(View itemView) {
			super(itemView);
			titleText = (TextView) itemView.findViewById(R.id.tv_name);
			moreText = (TextView) itemView.findViewById(R.id.tv_more);

			liveList = (RecyclerView) itemView.findViewById(R.id.rv_news);

			cancelImage = (ImageView) itemView.findViewById(R.id.im_cancel);

			divider1 = itemView.findViewById(R.id.view_divide1);
			divider2 = itemView.findViewById(R.id.view_divide2);
			// Dividers and the cancel icon start hidden and the "more" link starts visible;
			// bindData never changes these visibilities.
			divider1.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);
			moreText.setVisibility(View.VISIBLE);
			cancelImage.setVisibility(View.GONE);
			final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			liveList.setLayoutManager(layoutManager);
			// The inner adapter gets this same list instance, so bindData refreshes the strip by
			// mutating it in place and notifying.
			documents = new ArrayList<>();
			liveAdapter = new ItemNewLiveAdapter(mContext, documents);
			liveList.setAdapter(liveAdapter);
			// Each scroll callback at the end of the strip while not idle changes the shape's
			// width by one stepWidth and counts the steps in dragOffset. Idle restores the width
			// and may trigger the jump.
			liveList.addOnScrollListener(new RecyclerView.OnScrollListener() {


				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
					scrollState = newState;
					// On release, the width is reduced by dragOffset × stepWidth, undoing every
					// step; for example, four steps shrink it by four step widths.
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						if (dragOffset > 0 && dragShape!=null) {
							ViewGroup.LayoutParams param = dragShape.getLayoutParams();
							param.width -= dragOffset * stepWidth;
							dragShape.setLayoutParams(param);
							// The threshold is checked before dragOffset is reset, because the
							// reset would otherwise make the comparison always fail.
							if (dragOffset > NormalConstant.DragShape_StateChange_delt) {
								liveList.postDelayed(new Runnable() {
									@Override
									public void run() {
										liveAdapter.jumpToDestPage();
									}
								}, 100L);
							}
							dragOffset = 0;
							// The posted runnable reads dragOffset when it runs, after the reset,
							// so it passes 0 and restores the shape's height.
							dragShape.post(new Runnable() {
								@Override
								public void run() {
									dragShape.changeHalfHeight(dragOffset);
								}
							});
						}
					} else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
						// A drag that begins while already at the end gets a zero-dx call, which
						// captures dragShape and adds the first step before any onScrolled
						// arrives.
						if (dragOffset == 0) {
							if (atEnd) {
								adjustDragWidth(recyclerView, 0, newState);
							}
						}
					}
				}

				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					adjustDragWidth(recyclerView, dx, scrollState);
				}

				// Recomputes atEnd from the last visible position on every call and acts only
				// while the last item is visible and the strip is not idle.
				private void adjustDragWidth(RecyclerView recyclerView, int dx, int state) {
					RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
					if (layoutManager instanceof LinearLayoutManager) {
						LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
						int position = linearLayoutManager.findLastVisibleItemPosition();
						atEnd = documents.size() - 1 == position;
						if (documents.size() - 1 >= 0) {
							if (atEnd) {
								if (state != RecyclerView.SCROLL_STATE_IDLE) {
									// The last position is the empty placeholder item that
									// bindData appends, and its view is visible here, so the
									// lookup finds the shape inside it.
									dragShape = (DragShapeView) linearLayoutManager.findViewByPosition(documents.size() - 1).findViewById(R.id.more);
									if (dx >= 0) {
										// Growth happens only when the strip cannot scroll further
										// right, and it stops once dragOffset exceeds
										// DragShape_StateChange_TopDelt.
										if (!recyclerView.canScrollHorizontally(1) && dragOffset <= NormalConstant.DragShape_StateChange_TopDelt) {
											ViewGroup.LayoutParams param = dragShape.getLayoutParams();
											param.width += stepWidth;
											dragShape.setLayoutParams(param);
											dragOffset++;
											dragShape.post(new Runnable() {
												@Override
												public void run() {
													dragShape.changeHalfHeight(dragOffset);
												}
											});
										}
									} else {
										// Scrolling back (negative dx) shrinks the shape one step
										// at a time and clamps dragOffset at zero.
										if (dragOffset <= 0) {
											dragOffset = 0;
										} else {
											ViewGroup.LayoutParams param = dragShape.getLayoutParams();
											param.width -= stepWidth;
											dragShape.setLayoutParams(param);
											dragOffset--;
											dragShape.post(new Runnable() {
												@Override
												public void run() {
													dragShape.changeHalfHeight(dragOffset);
												}
											});
										}
									}
								}
							}
						}
					}
				}
			});
		}

		//拖曳的步数
		private int dragOffset;
		//拖曳视图
		private DragShapeView dragShape;
		/**
		 * Latest state from onScrollStateChanged, passed to adjustDragWidth by onScrolled so
		 * growth is skipped while idle.
		 */
		private int scrollState;
		/**
		 * Whether the last item was visible at the last width check; a drag start only adds a step
		 * when this is already true.
		 */
		private boolean atEnd;

		/**
		 * Pixels added to or removed from the shape per step; the idle reset multiplies it by
		 * dragOffset.
		 */
		private int stepWidth = NormalConstant.DragShape_StateChange_deltLength;

		/**
		 * Only the first document group of the response is used, so docGroups must contain at
		 * least one group.
		 */
		public void bindData(LYHGetDocumentListResponse response){
			titleText.setText("直播.预告");
			moreText.setText("查看更多");


			moreText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, ClassAllActivity.class);
					intent.putExtra("allLive", "1");
					intent.putExtra("title", "直播.预告");
					mContext.startActivity(intent);
				}

			});

			// Shows a dialog built only from a layout; no buttons or callbacks are attached here.
			cancelImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(mContext).setView(R.layout.dialog_close_column).create().show();
				}

			});

			// The list is cleared first so that rebinding a recycled holder replaces its documents
			// instead of appending. An empty item is then added last as the cell that holds the
			// drag shape.
			documents.clear();
			documents.addAll(response.docGroups.get(0).documents);
			documents.add(new LYHDocumentItem());
			liveAdapter.notifyDataSetChanged();

		}
	}

	/**
	 * A horizontal strip of series from an event-list response, with a "more" link to the full
	 * subject list.
	 */
	protected class SubjectHolder extends RecyclerView.ViewHolder{

		private View divider1;
		private View divider2;
		private TextView nameText;
		private TextView moreText;
		private RecyclerView newsList;

		/**
		 * A raw list shared by reference with HotEventAdapter; bindData refills it in place.
		 */
		private List events;
		HotEventAdapter eventAdapter;

		public SubjectHolder(View itemView) {
			super(itemView);
			nameText = (TextView) itemView.findViewById(R.id.tv_name);
			moreText = (TextView) itemView.findViewById(R.id.tv_more);

			newsList = (RecyclerView) itemView.findViewById(R.id.rv_news);
			divider1 = itemView.findViewById(R.id.view_divide1);
			divider2 = itemView.findViewById(R.id.view_divide2);

			divider1.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);

			RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
			((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
			newsList.setLayoutManager(mLayoutManager);
			events = new ArrayList<>();
			// The cast holds because events was just created as an ArrayList.
			eventAdapter = new HotEventAdapter((ArrayList)events,mContext);
			newsList.setAdapter(eventAdapter);
		}

		public void bindData(LYHEventListResponse response){
			nameText.setText("热门系列");
			moreText.setText("查看更多");
			// The list is replaced on each bind, and an empty LYHEventInfo is appended as the
			// final cell of the strip.
			events.clear();
			events.addAll(response.events);
			events.add(new LYHEventInfo());
			eventAdapter.notifyDataSetChanged();

			// The listener is reattached on every bind, so a recycled holder always carries the
			// current one.
			moreText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, AllSubjectsActivity.class);

					intent.putExtra("liveEvent", "1");


					mContext.startActivity(intent);
				}

			});
		}
	}


    /**
     * Preview row used for document items when expanded is false; it shows cover, first label,
     * time range and sign-up badge, and opens a live screen on tap.
     */
    protected class VideoHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView coverImage;
        private TextView tagText;
        private TextView timeText;
        private TextView titleText;
        private TextView statusText;
        private TextView signUpStatusText;



        public VideoHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            coverImage = (ImageView) itemView.findViewById(R.id.im_desc);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            signUpStatusText = (TextView) itemView.findViewById(R.id.tv_sign_up_status);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);

        }

        /**
         * The status text is always hidden. backgroundImg is preferred as the cover, and picUrl is
         * used only when it is empty.
         */
        private void bindData2(final LYHDocumentItem document) {
            statusText.setVisibility(View.GONE);
            titleText.setText("" + document.title);
            if (StringUtils.isEmpty(document.backgroundImg)) {
                Glide.with(mContext).load(document.picUrl).placeholder(R.drawable.glide_bg).centerCrop().into(coverImage);
            } else {
                Glide.with(mContext).load(document.backgroundImg).placeholder(R.drawable.glide_bg).centerCrop().into(coverImage);
            }

            // labels must be non-null; label stays null only when the list is empty, which hides
            // the tag.
            String label = null;
            if (document.labels.size() > 0) {
                label = document.labels.get(0).name;
            }
            if (label != null) {
                tagText.setText("" + (label == null ? "" : label));
                tagText.setVisibility(View.VISIBLE);
            } else {
                tagText.setText("" + (label == null ? "" : label));
                tagText.setVisibility(View.GONE);
            }
            tagText.setText("" + (label == null ? "" : label));

            // Uses the same second-based time range and same-day rule as the article card, so both
            // row types show identical time text.
            Date start = new Date(document.startTime * 1000L);
            Date end = new Date(document.endTime * 1000L);
            Calendar endCal = Calendar.getInstance();
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(start);
            endCal.setTime(end);

            boolean isColleague = startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR) && startCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH) && startCal.get(Calendar.DAY_OF_MONTH) == endCal.get(Calendar.DAY_OF_MONTH);

            String dayOfWeek = String.valueOf(startCal.get(Calendar.DAY_OF_WEEK));
            if ("1".equals(dayOfWeek)) {
                dayOfWeek = "周日";
            } else if ("2".equals(dayOfWeek)) {
                dayOfWeek = "周一";
            } else if ("3".equals(dayOfWeek)) {
                dayOfWeek = "周二";
            } else if ("4".equals(dayOfWeek)) {
                dayOfWeek = "周三";
            } else if ("5".equals(dayOfWeek)) {
                dayOfWeek = "周四";
            } else if ("6".equals(dayOfWeek)) {
                dayOfWeek = "周五";
            } else if ("7".equals(dayOfWeek)) {
                dayOfWeek = "周六";
            }
            String time;
            if (isColleague) {
                time = DateUtils.getTime(document.startTime * 1000L, new SimpleDateFormat("MM-dd")) + "  "
                        + dayOfWeek + "  "
                        + DateUtils.getTime(document.startTime * 1000L, new SimpleDateFormat("HH:mm")) + "-"
                        + DateUtils.getTime(document.endTime * 1000L, new SimpleDateFormat("HH:mm"));
            } else {
                time = DateUtils.getTime(document.startTime * 1000L, new SimpleDateFormat("MM-dd")) + "  "
                        + dayOfWeek + "  "
                        + DateUtils.getTime(document.startTime * 1000L, new SimpleDateFormat("HH:mm")) + "-"
                        + DateUtils.getTime(document.endTime * 1000L, new SimpleDateFormat("MM-dd HH:mm"));
            }
            timeText.setText("" + time);

            // isSignUP must be non-null; only the value 1 shows the sign-up badge.
            if (document.isSignUP.intValue() == 1) {
                signUpStatusText.setVisibility(View.VISIBLE);
            } else {
                signUpStatusText.setVisibility(View.GONE);
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;

                    // Without a detail URL, LiveActivity is opened; otherwise LiveDetailActivity
                    // receives the URL under the key "documentDetailUrl", where the article card
                    // uses "url".
                    if (StringUtils.isEmpty(document.documentDetailUrl)) {
                        intent = new Intent(mContext, LiveActivity.class);
                        intent.putExtra("docId", "" + document.docId.intValue());
                        intent.putExtra("readCount", "" + (document.readAmount.intValue() + 1));
                    } else {
                        intent = new Intent(mContext, LiveDetailActivity.class);
                        intent.putExtra("documentDetailUrl", "" + document.documentDetailUrl);
                        intent.putExtra("title", "" + document.title);
                    }
                    // docId, status and readCount are added for both targets, so videoStatus must
                    // be non-null, and the live branch's earlier docId and readCount are
                    // overwritten with the same values.
                    intent.putExtra("docId", "" + document.docId.intValue());
                    intent.putExtra("status", "" + document.videoStatus.intValue());
                    intent.putExtra("readCount", "" + (document.readAmount.intValue() + 1));

                    mContext.startActivity(intent);
                }
            });
        }
    }



}
