/*
 * Edits an existing question as an ordered list of text, article and image items and sends the
 * whole list back to the server. The list starts from the question passed in the intent. It grows
 * from typed text (Enter or the publish button), from article events delivered by EventBus, and
 * from picked images. A picked image is downscaled and saved as a temporary PNG off the main
 * thread, uploaded to Qiniu with a server-issued token and key, and then resolved to a display URL
 * before an image item is added. contentItems is shared with the adapter, so drag and swipe edits
 * change what gets submitted.
 */
package com.zalralio.h_doctor.ui.question;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.zalralio.h_doctor.adapter.ItemInsertNewsAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.VideoBean;
import com.zalralio.h_doctor.models.LYHEditQaRequest;
import com.zalralio.h_doctor.models.LYHFollowQuestionResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuPicUrlRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuPicUrlResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.models.LYHQuestionBasicInfo;
import com.zalralio.h_doctor.models.LYHQuestionContent;
import com.zalralio.h_doctor.models.LYHQuestionContentItem;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.newui.InserNewsActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class QuestionModifyActivity extends SimpleBaseActivity {

    private RecyclerView contentView;
    private EditText inputEdit;
    private FrameLayout addNewsLayout;
    private FrameLayout addPicsLayout;
    private ItemInsertNewsAdapter contentAdapter;
    /**
     * Raw list that is also the adapter's data, holding LYHQuestionContentItem objects. Every
     * content source in this class adds here and then calls notifyDataSetChanged, which is how new
     * items reach the screen.
     */
    private ArrayList contentItems;
    /**
     * Written on the io thread with the latest decoded pick. Each new pick replaces it.
     */
    private Bitmap previewBitmap;
    /**
     * Paths returned by the picker for request code 11. Only the first entry is ever processed.
     */
    private ArrayList<String> selectedPaths;
    private ItemTouchHelper dragTouchHelper;
    private ItemDragAndSwipeCallback dragSwipeCallback;
    /**
     * One subscription is added per picked image, and none are removed. onDestroy disposes every
     * entry.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private LYHQuestionInfo questionInfo;
    /**
     * Taken from the intent's question and edited in place by submitQuestion.
     */
    private LYHQuestionBasicInfo basicInfo;
    private Intent editIntent;
    /**
     * 0 lets submitQuestion send a request. 1 means a request is pending or has succeeded.
     */
    private int submitCount;
    private String requestId;
    private LoadingDialog loadingDialog;

    /**
     * Binds the views and builds contentItems, the adapter and the touch helper. Anything that
     * reads contentItems depends on this having run first.
     */
    private void initContentViews() {
        contentView = (RecyclerView) findViewById(net.milazo.app.R.id.rv_content);
        inputEdit = (EditText) findViewById(net.milazo.app.R.id.et_input);
        addNewsLayout = (FrameLayout) findViewById(net.milazo.app.R.id.fl_add_news);
        addPicsLayout = (FrameLayout) findViewById(net.milazo.app.R.id.fl_add_pics);

        // Created before the adapter and handed to it, so the screen and this class share one list
        // instance.
        contentItems = new ArrayList();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contentView.setLayoutManager(layoutManager);

        contentAdapter = new ItemInsertNewsAdapter(contentItems);
        // These callbacks do no work of their own. Moving rows is left to the adapter once
        // dragging is enabled below.
        OnItemDragListener dragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }
        };

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(20);
        mPaint.setColor(Color.BLACK);

        OnItemSwipeListener swipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int i) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int i) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {
                // Fills the area behind a row with gray while that row is being swiped.
                canvas.drawColor(ContextCompat.getColor(QuestionModifyActivity.this, net.milazo.app.R.color.gray));
            }
        };

        // The callback and the helper wrap the same adapter. The same helper instance is later
        // passed to enableDragItem, so drag and swipe share one touch handler.
        dragSwipeCallback = new ItemDragAndSwipeCallback(contentAdapter);
        dragTouchHelper = new ItemTouchHelper(dragSwipeCallback);
        dragTouchHelper.attachToRecyclerView(contentView);

// 开启滑动
        dragSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        // START | END lets a row be swiped out in either horizontal direction. The adapter drops
        // the swiped row from its list, which is contentItems.
        contentAdapter.enableSwipeItem();
        contentAdapter.setOnItemSwipeListener(swipeListener);

// 开启拖拽
        contentAdapter.enableDragItem(dragTouchHelper);
        contentAdapter.setOnItemDragListener(dragListener);

        contentView.setAdapter(contentAdapter);

        addNewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newsIntent = new Intent(QuestionModifyActivity.this, InserNewsActivity.class);
                // onActivityResult only acts on request code 11, so a result from this launch is
                // not read there.
                startActivityForResult(newsIntent, 12);
            }
        });

        addPicsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });

        inputEdit.setOnKeyListener(keyListener);
    }

    /**
     * Turns keys in the input line into list edits. Enter on key-down moves the typed text into a
     * new text item and clears the field. There is no empty check, so Enter on an empty field adds
     * a text item with empty content.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                LYHQuestionContentItem textItem = new LYHQuestionContentItem();
                textItem.type = "text";
                textItem.content = inputEdit.getText().toString();
                inputEdit.setText("");

                contentItems.add(textItem);
                contentAdapter.notifyDataSetChanged();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DEL
                    && StringUtils.isEmpty(inputEdit.getText().toString().trim())
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Because of trim, a field holding only spaces counts as blank. Delete then
                // removes the last item and is consumed, so the spaces stay. With an empty list
                // the key is still consumed and nothing changes.
                if (contentItems.size() > 0) {
                    contentItems.remove(contentItems.size() - 1);
                    contentAdapter.notifyDataSetChanged();
                }
                return true;
            }
            // Other keys, and the key-up half of Enter and Delete, go on to the EditText's normal
            // handling.
            return false;
        }
    };

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before initContentViews, because it looks up views by id.
        setContentView(net.milazo.app.R.layout.activity_question_create_two);
        initContentViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // contentItems is used right after super.onCreate returns, so initView, and with it
        // initContentViews, must have run by this point.
        super.onCreate(bundle);
        titleView.setText("修改问题");
        actionView.setText("发布");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setText("正在添加中");
        // The caller must pass a LYHQuestionInfo under "questionInfo" whose basicInfo and
        // contentAfter310 are set. Each of these is dereferenced on the next lines.
        questionInfo = (LYHQuestionInfo) getIntent().getSerializableExtra("questionInfo");
        basicInfo = questionInfo.basicInfo;
        // addAll copies references, so contentItems is a separate list holding the same item
        // objects as contentAfter310.items.
        contentItems.addAll(basicInfo.contentAfter310.items);
        contentAdapter.notifyDataSetChanged();
        actionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Text still in the field is committed as a last text item before submitting, so
                // it is not lost when publish is tapped without pressing Enter. The check does not
                // trim, so a field with only spaces also becomes an item.
                if (StringUtils.isEmpty(inputEdit.getText().toString())) {
                    submitQuestion();
                } else {

                    LYHQuestionContentItem textItem = new LYHQuestionContentItem();
                    textItem.type = "text";
                    textItem.content = inputEdit.getText().toString();

                    inputEdit.setText("");
                    contentItems.add(textItem);
                    contentAdapter.notifyDataSetChanged();
                    submitQuestion();
                }
            }
        });
        requestId = UUID.randomUUID().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 11 is handled. From a multi-selection, only the
        // first path is processed.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                selectedPaths = new ArrayList<>();
                selectedPaths.clear();
                selectedPaths = data.getStringArrayListExtra("select_result");
                // Decoding and saving run on the io scheduler, and the observer runs on the main
                // thread. The value given to just and selectedPaths.get(0) are the same path.
                Observable.just(selectedPaths.get(0))
                        .subscribeOn(Schedulers.io())
                        .map(new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(String s) {
                                previewBitmap = decodeScaledBitmap(selectedPaths.get(0));
                                return previewBitmap;
                            }
                        })
                        .map(new Function<Bitmap, String>() {
                            @Override
                            public String apply(Bitmap bitmap) {
                                try {
                                    return saveBitmap(bitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // A null from map is not a valid RxJava 2 item, so this path ends
                                // in onError, which shows a failure toast. The dialog is not shown and no
                                // upload is started.
                                return null;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(String s) {
                                // The dialog is shown only for a non-empty saved path while the
                                // activity still exists. An empty path still goes to
                                // getQiNiuUpLoadTokenRequest, which shows an empty-image toast and
                                // returns without the dialog.
                                if (loadingDialog != null && !StringUtils.isEmpty(s) && AppNavigator.isActivityExist(QuestionModifyActivity.this)) {
                                    loadingDialog.show();
                                }
                                getQiNiuUpLoadTokenRequest(s);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Reached when decoding or saving throws, including when the save
                                // step returns null.
                                ToastUtils2.show(QuestionModifyActivity.this, "上传失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    /**
     * Two-pass decode. The first pass reads only the dimensions; the second decodes with a sample
     * size so the pixels are not loaded at full resolution. Example: 2000x1500 is wider than 480,
     * so scale = (int)(2000/480) = 4, which gives about 500x375. Portrait 1200x3000 gives
     * (int)(3000/500) = 6. A square image uses the landscape branch.
     */
    private Bitmap decodeScaledBitmap(String photo) {
        final float MAX_WIDTH = 480f;
        final float MAX_HEIGHT = 500f;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo, bmOptions);
        // Don't load the bitmap in memory yet, just find its width and height
        bmOptions.inJustDecodeBounds = false;

        // Calculate the ratio of width and height of the image to the
        // corresponding requested values and set the scaled value
        int scale = 1;
        int outWidth = bmOptions.outWidth;
        int outHeight = bmOptions.outHeight;
        // Only the longer side is tested. Landscape and square compare against 480 and portrait against 500.
        // Truncating the division means the result can stay above the limit, for example 900/480
        // gives 1.
        if ((outWidth >= outHeight) && (outWidth > MAX_WIDTH)) {
            int scaleX = (int) (outWidth / MAX_WIDTH);
            scale = scaleX;
        } else if ((outWidth < outHeight) && (outHeight > MAX_HEIGHT)) {
            int scaleY = (int) (outHeight / MAX_HEIGHT);
            scale = scaleY;
        }
        bmOptions.inSampleSize = (scale > 0) ? scale : 1;

        // Scale bitmap by sampling
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bmOptions.inPurgeable = true;
        bmOptions.inInputShareable = true;

        // Decode bitmap with scaling
        return BitmapFactory.decodeFile(photo, bmOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending decode and save work and keeps onNext from starting an upload
        // after the activity is gone. HTTP calls and Qiniu uploads are not tracked in this list.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    /**
     * greenrobot EventBus delivers posted LYHSearchItem objects to this method on the main thread
     * while the activity is registered. Each event becomes an article item.
     */
    public void onEventMainThread(LYHSearchItem item) {
        if (StringUtils.isEmpty(inputEdit.getText().toString())) {
            try {
                LYHQuestionContentItem questionContentItem = new LYHQuestionContentItem();
                questionContentItem.type = "article";
                questionContentItem.url = item.detailUrl;
                questionContentItem.title = AppNavigator.getTagContent(item.title);
                questionContentItem.picurl = item.pirUrl;
                questionContentItem.docType = item.resultType;
                questionContentItem.timestamp = item.releaseTime;
                contentItems.add(questionContentItem);
                contentAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {

            // Text typed but not yet committed is added first, so it stays ahead of the article in
            // list order.
            LYHQuestionContentItem textItem = new LYHQuestionContentItem();
            textItem.type = "text";
            textItem.content = inputEdit.getText().toString();
            inputEdit.setText("");
            LYHQuestionContentItem questionContentItem = new LYHQuestionContentItem();
            questionContentItem.type = "article";
            questionContentItem.url = item.detailUrl;
            questionContentItem.title = AppNavigator.getTagContent(item.title);
            questionContentItem.picurl = item.pirUrl;
            questionContentItem.docType = item.resultType;
            questionContentItem.timestamp = item.releaseTime;
            contentItems.add(textItem);
            contentItems.add(questionContentItem);
            contentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws the source onto a same-size ARGB_8888 canvas that was first filled white, so
     * transparent pixels come out white. A null source gives null.
     */
    private Bitmap withWhiteBackground(Bitmap srcBitmap) {
        if (srcBitmap == null) {
            return null;
        }

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        Bitmap whiteBgBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whiteBgBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(srcBitmap, 0, 0, null);
        canvas.save();
        canvas.restore();
        return whiteBgBitmap;
    }

    public void requestPermission() {
    }

    /**
     * Returns the temp file path, or an empty string when writing fails. The empty string is what
     * onNext and getQiNiuUpLoadTokenRequest test for.
     */
    public String saveBitmap(Bitmap bm) throws IOException {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 90 has no effect on the output.
            withWhiteBackground(bm).compress(Bitmap.CompressFormat.PNG, 90, stream);
            return Writetemp(stream.toByteArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    //获取七牛上传凭证
    public void getQiNiuUpLoadTokenRequest(final String picpath) {
        // An empty path means the save step failed. The dialog was not shown in that case, so a
        // toast is the only feedback.
        if (StringUtils.isEmpty(picpath)) {
            ToastUtils2.show(getApplicationContext(), "图片为空!");
            return;
        }

        final LYHGetQiNiuUpLoadTokenRequest request = new LYHGetQiNiuUpLoadTokenRequest();
        request.no = 0L;
        request.picType = 4;
        request.topic = "question";
        request.head = AppNavigator.getRequestHead(QuestionModifyActivity.this);
        // The path is not sent to the server. It is captured by the lambda and passed on to
        // onUploadTokenResult.
        HttpsRequestUtils.postJson(request, (errCode, result, jsonObject) -> onUploadTokenResult(picpath, errCode, result, jsonObject));
    }

    /**
     * The local file path is carried through so the upload can start once the token arrives. ack 1
     * with errorcode 12 posts SilenceLoginEvent. Every non-zero ack closes the dialog and shows the
     * server's error message. A transport error only closes the dialog.
     */
    private void onUploadTokenResult(String picpath, int errCode, String result, JSONObject jsonObject) {
        if (errCode == 0) {
            LYHGetQiNiuUpLoadTokenResponse response = JSON.parseObject(result, LYHGetQiNiuUpLoadTokenResponse.class);
            // On success the server supplies both the token and the storage key used for the
            // upload.
            if (response.responseStatus.ack == 0) {
                String token = response.token;
                String key = response.qiniuKey;
                uploadToQiniu(picpath, token, key, 0);
            } else {
                if (response.responseStatus.ack == 1 && response.responseStatus.errorcode == 12) {
                    EventBus.getDefault().post(new SilenceLoginEvent());
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils2.show(getApplicationContext(), "" + response.responseStatus.errormessage);
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    //上传到七牛
    int uploadCount = 0;

    /**
     * Uploads the local file under the server-given key with the token. On success the key is read
     * back from the JSON body under qiniuKey and used to request a display URL. On failure the
     * dialog closes and a failure toast is shown.
     */
    private void uploadToQiniu(final String filePath, final String token, final String key, int type) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(filePath, key, token, new UpCompletionHandler() {

            @Override
            public void complete(String uploadKey, ResponseInfo info,
                                 JSONObject res) {
                LogUtils.d("qiniu", uploadKey + ",\r\n " + info + ",\r\n " + res);
                if (info.isOK()) {
                    String qiniuKey = res.optString("qiniuKey");
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        // The dialog closes before the URL lookup starts, so the image item
                        // appears after it is gone. onPicUrlResult shows no message if that lookup
                        // fails.
                        loadingDialog.dismiss();
                    }
                    getQiniu(qiniuKey);
                } else {
                    uploadCount = 0;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils2.show(QuestionModifyActivity.this, "上传失败");
                }
            }

        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        LogUtils.d("qiniu", key + ": " + percent);
                    }
                }, new UpCancellationSignal() {

            @Override
            public boolean isCancelled() {
                // Never reports cancellation, so a started upload runs until it completes or
                // fails, even after the activity finishes.
                return false;
            }
        }));
    }

    /**
     * Asks the server for a 400 by 400 URL of the uploaded picture. onPicUrlResult turns the
     * answer into an image item.
     */
    public void getQiniu(final String qiniuKey) {
        LYHGetQiNiuPicUrlRequest request = new LYHGetQiNiuPicUrlRequest();
        request.picKey = qiniuKey;
        request.picWidth = 400;
        request.picHeight = 400;
        request.head = AppNavigator.getRequestHead(QuestionModifyActivity.this);
        HttpsRequestUtils.postJson(request, (errCode, result, jsonObject) -> onPicUrlResult(errCode, result, jsonObject));
    }

    private void onPicUrlResult(int errCode, String result, JSONObject jsonObject) {
        if (errCode == 0) {
            LYHGetQiNiuPicUrlResponse response = JSON.parseObject(result, LYHGetQiNiuPicUrlResponse.class);
            if (response.responseStatus.ack == 0) {
                String qiniuUrl = response.picUrl;
                // The field is read when this reply arrives, not when the picture was picked. Text
                // typed during the upload is committed first and lands ahead of the image.
                if (StringUtils.isEmpty(inputEdit.getText().toString())) {
                    LYHQuestionContentItem qiniuItem = new LYHQuestionContentItem();
                    qiniuItem.type = "image";
                    qiniuItem.picurl = qiniuUrl;
                    contentItems.add(qiniuItem);
                    contentAdapter.notifyDataSetChanged();

                } else {
                    LYHQuestionContentItem textItem = new LYHQuestionContentItem();
                    textItem.type = "text";
                    textItem.content = inputEdit.getText().toString();
                    inputEdit.setText("");

                    LYHQuestionContentItem qiniuItem = new LYHQuestionContentItem();
                    qiniuItem.type = "image";
                    qiniuItem.picurl = qiniuUrl;

                    contentItems.add(textItem);
                    contentItems.add(qiniuItem);
                    contentAdapter.notifyDataSetChanged();
                }

            } else {
                // A rejected lookup only posts SilenceLoginEvent when ack is 1 and errorcode is
                // 12. No toast is shown, and a transport error is ignored.
                if (response.responseStatus.ack == 1 && response.responseStatus.errorcode == 12) {
                    EventBus.getDefault().post(new SilenceLoginEvent());
                }
            }
        }
    }


    /**
     * Points at the last file written. Every save reuses the same name in the same folder, so a
     * new pick overwrites the previous file.
     */
    File tempPhotoFile = null;

    /**
     * Writes the bytes to the app's external files folder and returns the path. It returns an
     * empty string if external storage is not mounted or the write fails.
     */
    public String Writetemp(byte[] data) throws IOException {
        // 检查扩展储存
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            new Date(System.currentTimeMillis());
            File path = new File(getExternalFilesDir("肿瘤医生/temp").getPath());
            if (!path.exists()) {
                path.mkdirs();
            }
            tempPhotoFile = new File(path, "tempphoto.png");
        } else {
            return "";
        }

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(
                    new FileOutputStream(tempPhotoFile));
            bos.write(data, 0, data.length);
            // Closing before returning flushes the buffer, so the file is complete when its path
            // is handed to the upload. The finally block also closes the stream when the write
            // throws.
            bos.close();
            return tempPhotoFile.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after an IOException other than FileNotFoundException.
        return "";
    }

    /**
     * submitCount is reset only when a post fails. While a post is pending or after success, later
     * taps build the request but send nothing. items is the adapter's live list, so it reflects drag
     * order and swipe removals.
     */
    private void submitQuestion() {
        // A fresh LYHQuestionInfo wraps the intent's basicInfo, which is updated with both the
        // item list and its JSON string. Both forms therefore match at send time.
        LYHEditQaRequest request = new LYHEditQaRequest();
        request.head = AppNavigator.getRequestHead(this);
        LYHQuestionInfo questionInfo = new LYHQuestionInfo();
        LYHQuestionContent questionContent = new LYHQuestionContent();
        questionContent.items = contentAdapter.getData();
        // With the guard at 1, a second tap builds objects but changes nothing on basicInfo and
        // sends nothing.
        if (submitCount == 0) {
            submitCount++;
            basicInfo.contentAfter310 = questionContent;
            basicInfo.questionContent = JSON.toJSONString(questionContent);
            questionInfo.basicInfo = basicInfo;
            request.questionInfo = questionInfo;
            request.actionType = 3;
            HttpsRequestUtils.postJson(request, (errCode, result, jsonObject) -> onEditQaResult(errCode, result, jsonObject));
        }
    }

    /**
     * On success it shows a toast, posts VideoBean on EventBus and finishes the activity.
     * submitCount stays 1, so no second request can go out before the screen closes.
     */
    private void onEditQaResult(int errCode, String result, JSONObject jsonObject) {
        if (errCode == 0) {
            LYHFollowQuestionResponse response = JSON.parseObject(result, LYHFollowQuestionResponse.class);
            if (response.responseStatus.ack == 0) {
                ToastUtils2.show(getApplicationContext(), "添加成功!");
                // finish() runs right away, while the dialog is dismissed by this Handler 100 ms
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }, 100);
                EventBus.getDefault().post(new VideoBean());//发送消息
                finish();
            } else {
                // On a failed ack the server's error message is shown. submitCount is reset to 0, so
                // the page can submit again.
                submitCount = 0;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils2.show(getApplicationContext(), "" + response.responseStatus.errormessage);
            }
        } else {
            // A transport error only reopens submitting. No toast is shown and the dialog is left
            // as it is.
            submitCount = 0;
        }

    }

    /**
     * These lifecycle overrides only call through to the base class.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Clicks are passed to the base class. The publish button and the two add areas use their own
     * listeners, set in onCreate and initContentViews.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
