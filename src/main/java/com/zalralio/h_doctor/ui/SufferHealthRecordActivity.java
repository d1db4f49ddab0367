/*
 * Shows one patient's progress notes as a paged list and lets the doctor copy a note into a new
 * case record. initView reads the patient from the launching intent, binds a list adapter that
 * shares noteList with the activity, and requests the first page; the load-more handler requests
 * later pages through the same method, which advances pageIndex after each response with ack 0.
 * Tapping a row opens the detail screen for that note, tapping its copy label sends an edit
 * request whose success opens the case editor, and tapping an image opens the picture viewer. Both
 * network calls post JSON built with fastjson through OkHttpUtils and parse the reply string back
 * with fastjson.
 */
package com.zalralio.h_doctor.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.ProgressNoteEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHEditProgressNoteRequest;
import com.zalralio.h_doctor.models.LYHEditProgressNoteResponse;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListFilter;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListRequest;
import com.zalralio.h_doctor.models.LYHGetProgressNoteListResponse;
import com.zalralio.h_doctor.models.LYHGetRongYunPatientInfoResponse;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.models.LYHProgressNoteItem;
import com.zalralio.h_doctor.models.LYHProgressNotePicItem;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.NineGridImageView;
import com.zalralio.h_doctor.view.NineGridImageViewAdapter;
import com.zalralio.h_doctor.view.WrapHeightGridView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/***
 * 患者健康档案
 */
public class SufferHealthRecordActivity extends SimpleBaseActivity {

    /**
     * Holds the launching intent after initView, but editProgressNoteRequest reassigns it to the
     * intent that opens the case editor.
     */
    private Intent intent;
    private ListView listView;
    private LoadMoreListViewContainer loadMoreContainer;
    /**
     * The adapter is built with this same instance, so clearing or appending here and then calling
     * notifyDataSetChanged is how the list view updates.
     */
    private List<LYHProgressNoteItem> noteList;
    private ItemSufferHealthRecordAdapter adapter;
    /**
     * Zero-based page number sent with the next list request; reset to 0 in initView and
     * incremented only after a response with ack 0, so a failed request leaves it pointing at the
     * same page.
     */
    private int pageIndex;
    /**
     * Copied from patient in initView and reused by every load-more request.
     */
    int patientId;
    private LinearLayout emptyLayout;
    private TextView emptyHintView;
    private ImageView emptyImage;
    /**
     * Assigned only from the "sufferInfo" extra; read for the action bar title and for the "name"
     * extra sent when a row is clicked.
     */
    private LYHPatientBasicInfo patient;
    private LYHGetRongYunPatientInfoResponse rongYunPatientInfo;

    /**
     * Looks up the empty-state views; of these, only emptyLayout's visibility is changed, when a
     * first-page reply arrives.
     */
    private void initEmptyViews() {
        emptyLayout = (LinearLayout) findViewById(R.id.normal_empty);
        emptyImage = (ImageView) findViewById(R.id.im_pic);
        emptyHintView = (TextView) findViewById(R.id.tv_hint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only if patient is already non-null when super.onCreate returns; in
        // this class patient is assigned only in initView.
        if (patient != null) {
            getSupportActionBar().setTitle(patient.name + "的健康档案");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The layout has to be in place before the findViewById calls that follow.
        setContentView(R.layout.activity_suffer_health_record);
        initEmptyViews();
        listView = (ListView) findViewById(R.id.list_health_record);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        // With automatic loading off, further pages are requested only through the handler set
        // below.
        loadMoreContainer.setAutoLoadMore(false);
        pageIndex = 0;
        noteList = new ArrayList<>();
        adapter = new ItemSufferHealthRecordAdapter(this, noteList);
        listView.setAdapter(adapter);
        intent = getIntent();
        // Without this extra no request is made and the list stays empty.
        if (intent.hasExtra("sufferInfo")) {
            patient = (LYHPatientBasicInfo) intent.getSerializableExtra("sufferInfo");
            patientId = patient.patientId;
            // Action 2 is the first-page mode: the reply replaces the list contents and decides
            // whether the empty view shows.
            getProgressNoteListRequest(patientId, 2);
        }

        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Action 1 appends; pageIndex already points at the next page after the last
                // successful reply.
                getProgressNoteListRequest(patientId, 1);
            }
        });
        // Rows map one-to-one onto noteList, so position indexes it directly.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SufferHealthRecordActivity.this, HealthRecordDetailActivity.class);
                intent.putExtra("progressNote", (Serializable) noteList.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Loads one page of 30 notes for patientID, starting at the current pageIndex. Action 2
     * replaces the list and sets the empty view; any other action appends. A network error ends
     * the loading state and shows a toast, and pageIndex advances only on a successful response.
     */
    public void getProgressNoteListRequest(final int patientID, final int action) {
        LYHGetProgressNoteListRequest request = new LYHGetProgressNoteListRequest();
        request.patientID = patientID;
        LYHGetProgressNoteListFilter filter = new LYHGetProgressNoteListFilter();
        // pageIndex is read when the request is built, not when the reply arrives, so two requests
        // sent before either reply both ask for the same page.
        filter.pageIdx = pageIndex;
        filter.pageSize = 30;
        request.filter = filter;
        // actionType 1 is sent for both modes; the action argument only changes how the reply is
        // applied locally.
        request.actionType = 1;
        request.head = FunctionUtil.getRequestHead(this);
        LogUtils.d("getProgressNoteList", JSON.toJSONString(request));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Ends the loading state with the same arguments as a full page; pageIndex
                        // is left unchanged so the next attempt asks for the same page again.
                        loadMoreContainer.loadMoreFinish(false, true);
                        ToastUtils2.show(SufferHealthRecordActivity.this, "加载失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHGetProgressNoteListResponse getProgressNoteListResponse = JSON.parseObject(response, LYHGetProgressNoteListResponse.class);
                        // Any nonzero ack falls through with no change to the list, pageIndex or
                        // the loading state.
                        if (getProgressNoteListResponse.responseStatus.ack == 0) {
                            if (action == 2) {
                                // Clearing inside the reply rather than before the request keeps
                                // the old rows visible until replacements arrive.
                                noteList.clear();
                                if (getProgressNoteListResponse.progressNotes != null && getProgressNoteListResponse.progressNotes.size() > 0) {
                                    emptyLayout.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            if (getProgressNoteListResponse.progressNotes != null) {
                                noteList.addAll(getProgressNoteListResponse.progressNotes);
                            }
                            adapter.notifyDataSetChanged();
                            // Advances even when the page came back short or empty.
                            pageIndex++;

                            // Only a page of exactly 30 is taken as a sign that more may follow:
                            // 30 notes give loadMoreFinish(false, true), 12 give (false, false);
                            // with exactly 60 notes in total, the third request returns none and
                            // then reports no more.
                            if (getProgressNoteListResponse.progressNotes != null && getProgressNoteListResponse.progressNotes.size() == 30) {
                                loadMoreContainer.loadMoreFinish(false, true);
                            } else {
                                loadMoreContainer.loadMoreFinish(false, false);
                            }
                            // When nothing at all has loaded, a second call follows the one above
                            // with true as its first argument.
                            if (noteList.size() == 0) {
                                loadMoreContainer.loadMoreFinish(true, false);
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics page span
        // matches the time the screen is in the foreground.
        MobclickAgent.onPageStart("SufferHealthRecordActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SufferHealthRecordActivity");
    }

    /**
     * Copies a note by sending it with referenceProgressNoteId set to its own ID. On ack 0 it
     * posts ProgressNoteEvent, then opens ModifyCaseReportActivity for the returned ID with action
     * 3 and modify "y". Ack 1 with errorcode 12 posts SilenceLoginEvent, and other failures and
     * network errors show a toast.
     */
    public void editProgressNoteRequest(final LYHProgressNoteItem progressNote) {
        LYHEditProgressNoteRequest request = new LYHEditProgressNoteRequest();
        // The note object itself is sent, with referenceProgressNoteId pointing at its own ID.
        request.actionType = 1;
        request.progressNote = progressNote;
        request.referenceProgressNoteId = progressNote.ID;
        request.head = FunctionUtil.getRequestHead(this);
        LogUtils.d("editProgressNoteRequest", JSON.toJSONString(request));
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json")).url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(SufferHealthRecordActivity.this, "拷贝诊疗记录失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHEditProgressNoteResponse editProgressNoteResponse = JSON.parseObject(response, LYHEditProgressNoteResponse.class);
                        if (editProgressNoteResponse.responseStatus.ack == 0) {
                            EventBus.getDefault().post(new ProgressNoteEvent());
                            ToastUtils2.show(SufferHealthRecordActivity.this, "拷贝诊疗记录成功!");
                            intent = new Intent(SufferHealthRecordActivity.this, ModifyCaseReportActivity.class);
                            // progressNoteID is unboxed with longValue(), so the extra is stored
                            // as a primitive long.
                            intent.putExtra("progressNoteID", editProgressNoteResponse.progressNoteID.longValue());
                            // Action 3 together with modify "y" is the mode this screen uses to
                            // open the editor on the copied note.
                            intent.putExtra("action", 3);
                            intent.putExtra("modify", "y");
                            startActivity(intent);
                        } else if (editProgressNoteResponse.responseStatus.ack == 1 && editProgressNoteResponse.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        } else {
                            ToastUtils2.show(SufferHealthRecordActivity.this, "拷贝诊疗记录失败!");
                        }
                    }
                });
    }

    /**
     * Binds each progress note to a row with its date, text, image grid and a copy label that
     * triggers editProgressNoteRequest.
     */
    public class ItemSufferHealthRecordAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<LYHProgressNoteItem> items;

        /**
         * Creates its own empty list, so an adapter built this way would not see changes to
         * noteList; the activity uses the two-argument constructor.
         */
        public ItemSufferHealthRecordAdapter(Context context) {
            this.items = new ArrayList<LYHProgressNoteItem>();
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Keeps the caller's list by reference, which is what lets the activity's changes to
         * noteList show after notifyDataSetChanged.
         */
        public ItemSufferHealthRecordAdapter(Context context, List<LYHProgressNoteItem> items) {
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public LYHProgressNoteItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the ID; no note ID is exposed here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A holder is created only for newly inflated rows; recycled rows reuse the one stored
            // in their tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_suffer_health_record, null);
                ViewHolder holder = new ViewHolder();
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                holder.copyView = (TextView) convertView.findViewById(R.id.tv_copy);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_note);
                holder.imageGrid = (NineGridImageView) convertView.findViewById(R.id.ngl_image);
                convertView.setTag(holder);
            }
            ((ViewHolder) convertView.getTag()).imageGrid.setGap(DisplayUtils.dpToPx(5));
            ((ViewHolder) convertView.getTag()).imageGrid.setShowStyle(0);
            ((ViewHolder) convertView.getTag()).bindItem(getItem(position));

            // The listener is replaced on every bind so it captures the current position; it reads
            // the outer noteList, which is the same list as items when built with the two-argument
            // constructor.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SufferHealthRecordActivity.this, HealthRecordDetailActivity.class);
                    intent.putExtra("progressNote", (Serializable) noteList.get(position));
                    // patient.name is dereferenced here, so patient must have been set before a
                    // row can be clicked.
                    intent.putExtra("name", patient.name);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        protected class ViewHolder {
            private TextView timeView;
            private TextView copyView;
            private TextView contentView;
            private NineGridImageView imageGrid;
            /**
             * One image adapter per holder, reused for whichever note the row currently shows.
             */
            private NineGridImageViewAdapter<LYHProgressNotePicItem> imageAdapter = new NineGridImageViewAdapter<LYHProgressNotePicItem>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, LYHProgressNotePicItem s) {
                    loadImage(context, imageView, s);
                }

                @Override
                protected ImageView generateImageView(Context context) {
                    return super.generateImageView(context);
                }

                @Override
                protected void onItemImageClick(Context context, int index, List<LYHProgressNotePicItem> list) {
                    Intent intent = new Intent(context, PictureActivity.class);
                    intent.putExtra("thumbnail", list.get(index).preUrl);
                    // Concatenating with "" turns url into a String for the extra.
                    intent.putExtra("url", list.get(index).url + "");
                    context.startActivity(intent);
                }

                protected void loadImage(Context context, ImageView imageView, LYHProgressNotePicItem s) {
                    // A preview URL that is null or shorter than 10 characters counts as missing
                    // and shows default_error directly; otherwise default_error serves as the
                    // placeholder while the preview loads.
                    if (s.preUrl != null && s.preUrl.length() >= 10) {
                        Glide.with(context).load(s.preUrl).placeholder(R.drawable.default_error).into(imageView);
                    } else {
                        Glide.with(context).load(R.drawable.default_error).into(imageView);
                    }
                }
            };

            private void bindItem(final LYHProgressNoteItem item) {
                // Reattached on every bind, as the grid belongs to a row view that may have been
                // recycled.
                imageGrid.setAdapter(imageAdapter);
                // setPaintFlags replaces the view's paint flags with the underline flag alone, so
                // the copy label is drawn underlined.
                copyView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The analytics event is recorded before the copy request is sent.
                        FunctionUtil.setBuriedData(
                                context,
                                1,
                                2,
                                "健康档案点击复制到诊疗记录",
                                1,
                                "SufferHealthRecordActivity");
                        editProgressNoteRequest(item);
                    }
                });
                // pics is dereferenced without a null check; an empty list hides the grid so a
                // recycled row does not keep the previous note's images.
                if (item.pics.size() > 0) {
                    imageGrid.setImagesData(item.pics);
                    imageGrid.setVisibility(View.VISIBLE);
                } else {
                    imageGrid.setVisibility(View.GONE);
                }
                // releaseTime is treated as seconds and scaled to milliseconds, with 1000L keeping
                // the product in long arithmetic; for example 1,000,000 becomes 1,000,000,000.
                timeView.setText(DateUtils.getTime(item.releaseTime * 1000L, DateUtils.DATE_FORMAT));
                // Null or empty content hides the text view; otherwise it is shown with a leading
                // space.
                if (!StringUtils.isEmpty(item.content)) {
                    contentView.setText(" " + item.content);
                    contentView.setVisibility(View.VISIBLE);
                } else {
                    contentView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 判断患者是否是他人的患者
         */
        public boolean isOhterSuffers(int suffersId) {
            if (NaviActivity.otherSuffers != null) {
                for (int i = 0; i < NaviActivity.otherSuffers.size(); i++) {
                    if (NaviActivity.otherSuffers.get(i).patientId == suffersId) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Shows a note's pictures in square cells sized from the parent grid's width, and opens the
     * picture viewer when a cell is tapped.
     */
    public class GridImgsAdapter extends BaseAdapter {
        private Context context;
        private List<LYHProgressNotePicItem> imageList;
        private List<String> imageUrls;

        public GridImgsAdapter(Context context, List<LYHProgressNotePicItem> datas) {
            this.context = context;
            this.imageList = datas;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridImageHolder holder;
            if (convertView == null) {
                // Standard holder pattern: views are looked up once per inflated cell and reused
                // from the tag afterwards.
                convertView = View.inflate(context, R.layout.item_grid_image, null);
                holder = new GridImageHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GridImageHolder) convertView.getTag();
            }

            // The cast assumes this adapter is attached to a WrapHeightGridView; any other parent
            // throws here, outside the try blocks below.
            WrapHeightGridView wrapHeightGridView = (WrapHeightGridView) parent;
            //拿到GridView的间距
            int horizontalSpacing;
            // Each grid metric is read inside its own try, so a failure falls back to a fixed
            // value for that metric only.
            try {
                horizontalSpacing = wrapHeightGridView.getHorizontalSpacing();
            } catch (Exception e) {
                horizontalSpacing = DisplayUtils.dpToPx(4);
                e.printStackTrace();
            }
            //拿到GridView的列数
            int numColumns;
            try {
                numColumns = wrapHeightGridView.getNumColumns();
            } catch (Exception e) {
                numColumns = 3;
                e.printStackTrace();
            }
            //计算item的宽高
            int itemSize;
            try {
                // Example: grid width 900 px, spacing 12 px, 3 columns, no padding gives (900 − 24
                // − 0 − 0) / 3 = 292 px per cell; integer division drops any remainder.
                itemSize = (wrapHeightGridView.getWidth() - horizontalSpacing * (numColumns - 1) - wrapHeightGridView.getPaddingLeft() - wrapHeightGridView.getPaddingRight()) / numColumns;
            } catch (Exception e) {
                // The fallback assumes a grid 272dp wide with 2dp of padding on each side.
                int dpToPx = DisplayUtils.dpToPx(272);
                itemSize = (dpToPx - horizontalSpacing * (numColumns - 1) - DisplayUtils.dpToPx(2) - DisplayUtils.dpToPx(2)) / numColumns;
                e.printStackTrace();
            }
            //设置GridView的layoutParams
            wrapHeightGridView.setLayoutParams(new LinearLayout.LayoutParams(wrapHeightGridView.getWidth(), itemSize * 3));
            // Width and height are both itemSize, so every cell is square.
            RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
            holder.imageView.setLayoutParams(itemParams);

            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                //查看大图
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PictureActivity.class);
                    intent.putExtra("thumbnail", imageList.get(position).preUrl);
                    intent.putExtra("url", imageList.get(position).url + "");
                    context.startActivity(intent);
                }
            });
            //加载图片
            Glide.with(context.getApplicationContext()).load(imageList.get(position).preUrl)
                    .into(holder.imageView);
            //隐藏删除按钮
            holder.deleteView.setVisibility(View.GONE);
            return convertView;
        }

        /**
         * Caches the cell's image and delete views, found once when the cell is inflated.
         */
        class GridImageHolder {
            public ImageView imageView;
            public View itemView;
            public ImageView deleteView;

            public GridImageHolder(View itemView) {
                this.itemView = itemView;
                this.imageView = (ImageView) itemView.findViewById(R.id.iv_image);
                this.deleteView = (ImageView) itemView.findViewById(R.id.iv_delete_image);
            }
        }
    }
}
