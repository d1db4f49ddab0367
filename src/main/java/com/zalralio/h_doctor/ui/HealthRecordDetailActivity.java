/*
 * Shows one progress note passed in by the launching intent, with its release time, its text and a
 * grid of picture previews, and lets the user copy the note through a server call. initView reads
 * the intent extras, fills the views and hands the note's pictures to GridImgsAdapter. The copy
 * button runs editProgressNoteRequest. It posts the note as JSON with every picture rewritten as a
 * copy entry. On success it broadcasts a ProgressNoteEvent and opens ModifyCaseReportActivity for
 * the new note ID. The activity's progressNote is shared by the display code and the request
 * builder, which swaps its picture list only while the request body is built.
 */
package com.zalralio.h_doctor.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.ProgressNoteEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHEditProgressNoteRequest;
import com.zalralio.h_doctor.models.LYHEditProgressNoteResponse;
import com.zalralio.h_doctor.models.LYHProgressNoteItem;
import com.zalralio.h_doctor.models.LYHProgressNotePicItem;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.DateUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.WrapHeightGridView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 档案详情（档案拷贝）
 */
@SuppressWarnings("rawtypes")
public class HealthRecordDetailActivity extends SimpleBaseActivity {

    private List<LYHProgressNoteItem> progressNotes;
    /**
     * The note being shown and copied. It is read from the "progressNote" serializable extra in
     * initView, so that extra must be present or the first field access fails.
     */
    private LYHProgressNoteItem progressNote;
    /**
     * Starts as the launching intent. A successful copy overwrites it with the intent that opens
     * the editor.
     */
    private Intent intent;

    private ScrollView scrollView;
    private TextView timeView;
    private TextView contentView;
    private Button copyButton;
    private WrapHeightGridView picsGrid;
    private GridImgsAdapter imgsAdapter;
    private ArrayList pictureList;
    private String patientName;

    private void findViews() {
        scrollView = (ScrollView) findViewById(R.id.load_more_list_view_container);
        timeView = (TextView) findViewById(R.id.tv_time);
        contentView = (TextView) findViewById(R.id.tv_note);
        picsGrid = (WrapHeightGridView) findViewById(R.id.gv_pics);
        copyButton = (Button) findViewById(R.id.btn_copy);
        copyButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is built from patientName, which is only assigned in initView. It shows the
        // intended name only if initView has already run by this point.
        getSupportActionBar().setTitle(patientName + "的档案详情");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_health_record_detail);
        pictureList = new ArrayList<>();

        findViews();
        intent = getIntent();
        progressNote = (LYHProgressNoteItem) intent
                .getSerializableExtra("progressNote");
        patientName = intent.getStringExtra("name");
        // Multiplying by 1000L does the product in long arithmetic, so a releaseTime such as
        // 1500000000 becomes 1500000000000 without int overflow.
        timeView.setText(DateUtils.getTime(progressNote.releaseTime * 1000L,
                DateUtils.DEFAULT_DATE_FORMAT));
        // Empty content still sets the text but hides the view, so no blank text row takes up
        // space.
        if (StringUtils.isEmpty(progressNote.content)) {
            contentView.setText(progressNote.content);
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(progressNote.content);
        }
        // A null picture list is replaced with an empty one, so getCount returns 0 instead of
        // failing on null.
        imgsAdapter = new GridImgsAdapter(this, progressNote.pics != null ? progressNote.pics
                : new ArrayList<LYHProgressNotePicItem>());
        picsGrid.setAdapter(imgsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HealthRecordDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HealthRecordDetailActivity");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_copy:
                // Action 1 is the only action this screen sends.
                editProgressNoteRequest(1);
                break;
        }
    }

    /**
     * Builds an edit request that references the shown note by its ID and carries its pictures as
     * copy entries. It sends the request asynchronously. Callbacks show a toast on failure,
     * trigger a silent login on error code 12, or open the editor on success.
     */
    public void editProgressNoteRequest(int action) {
        List<LYHProgressNotePicItem> pics = progressNote.pics;
        List<LYHProgressNotePicItem> list = new ArrayList<LYHProgressNotePicItem>();
        if (pics != null) {
            for (int i = 0; i < pics.size(); i++) {
                LYHProgressNotePicItem item = new LYHProgressNotePicItem();
                // Each copy entry takes the original picKey as its url, so the server gets keys
                // rather than preview links.
                item.actionType = 1;
                item.url = pics.get(i).picKey;
                item.name = "copyProgress";
                list.add(item);
            }
            // This replaces the list on the note itself until the request body is built. The
            // adapter still holds the original list, so the grid keeps showing the original previews.
            progressNote.pics = list;
        }
        LYHEditProgressNoteRequest request = new LYHEditProgressNoteRequest();
        request.actionType = action;
        request.progressNote = progressNote;
        request.referenceProgressNoteId = progressNote.ID;
        request.head = FunctionUtil.getRequestHead(this);
        // JSON.toJSONString runs here and again inside content(...), and both happen before
        // execute returns. The body therefore already holds the swapped list when the original is
        // restored below.
        LogUtils.d("editProgressNoteRequest",
                JSON.toJSONString(request));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(HealthRecordDetailActivity.this,
                                "拷贝病程记录失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHEditProgressNoteResponse response1 = JSON.parseObject(response, LYHEditProgressNoteResponse.class);
                        // Three outcomes: ack 0 is success, ack 1 with errorcode 12 asks for a
                        // silent re-login, and any other pair counts as a failure.
                        if (response1.responseStatus.ack == 0) {
                            EventBus.getDefault().post(new ProgressNoteEvent());
                            ToastUtils2.show(HealthRecordDetailActivity.this,
                                    "拷贝病程记录成功!");
                            intent = new Intent(HealthRecordDetailActivity.this,
                                    ModifyCaseReportActivity.class);
                            // The new note's ID comes from the response, not from the note shown
                            // here, so the editor opens the copy.
                            intent.putExtra("progressNoteID", response1.progressNoteID.longValue());
                            intent.putExtra("action", 3);
                            intent.putExtra("modify", "y");
                            startActivity(intent);
                        } else if (response1.responseStatus.ack == 1
                                && response1.responseStatus.errorcode == 12) {
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        } else {
                            ToastUtils2.show(HealthRecordDetailActivity.this,
                                    "拷贝病程记录失败!");
                        }
                    }
                });
        // Puts the note's own list back, or null if it had none, so a second tap rebuilds copy
        // entries from the original pictures.
        progressNote.pics = pics;
    }

    /**
     * Renders each picture item as a square tile that opens a full-size view when tapped. It keeps
     * a reference to the list it was given, not a copy.
     */
    public class GridImgsAdapter extends BaseAdapter {

        private Context context;
        List<LYHProgressNotePicItem> items;
        private List<String> urls;

        public GridImgsAdapter(Context context, List<LYHProgressNotePicItem> datas) {
            this.context = context;
            this.items = datas;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * GridView.getHorizontalSpacing and getNumColumns are API 16 methods, which the annotation
         * acknowledges.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_grid_image,
                        null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            int horizontalSpacing = 0;
            int numColumns;
            int itemWidth;
            // The cast assumes the adapter is only attached to a WrapHeightGridView.
            WrapHeightGridView gridView = (WrapHeightGridView) parent;
            try {
                horizontalSpacing = gridView.getHorizontalSpacing();
            } catch (Exception e) {
                horizontalSpacing = DisplayUtils.dpToPx(4);
                e.printStackTrace();
            }
            try {
                numColumns = gridView.getNumColumns();
            } catch (Exception e) {
                numColumns = 3;
                e.printStackTrace();
            }
            try {
                // The width left after spacing and padding is split evenly. For example, width 900
                // with 3 columns, spacing 12 and padding 6+6 gives (900 - 24 - 12) / 3 = 288 px
                // per tile.
                itemWidth = (gridView.getWidth() - (numColumns - 1) * horizontalSpacing - gridView.getPaddingLeft() - gridView.getPaddingRight()) / numColumns;
            } catch (Exception e) {
                // The fallback assumes a 272dp wide grid with 2dp padding on each side, using
                // whatever column count and spacing were found above.
                itemWidth = (DisplayUtils.dpToPx(272) - (numColumns - 1) * horizontalSpacing - DisplayUtils.dpToPx(2) - DisplayUtils.dpToPx(2)) / numColumns;
                e.printStackTrace();
            }
            // Equal width and height make every tile a square of the computed size.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
            holder.imageView.setLayoutParams(params);

            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The listener is set on every bind, so a recycled view opens the picture at its
            // current position.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,
                            PictureActivity.class);
                    intent.putExtra("thumbnail", items.get(position).preUrl);
                    // Concatenating with "" sends the string "null" when the item's url is null.
                    intent.putExtra("url", items.get(position).url + "");
                    context.startActivity(intent);
                }
            });
            // Loading uses the application context, so requests are not tied to this activity's
            // lifecycle. Both listener methods return false, which lets Glide handle the
            // placeholder and result itself.
            Glide.with(context.getApplicationContext()).load(items.get(position).preUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.imageView);
            // The item layout's delete icon is hidden on every bind, so tiles only show previews.
            holder.deleteView.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * Holds the looked-up child views and is stored as the row's tag, so recycled rows skip
         * findViewById.
         */
        class ViewHolder {
            public View itemView;
            public ImageView imageView;
            public ImageView deleteView;

            public ViewHolder(View itemView) {
                this.itemView = itemView;
                imageView = (ImageView) itemView.findViewById(R.id.iv_image);
                deleteView = (ImageView) itemView.findViewById(R.id.iv_delete_image);
            }
        }
    }
}
