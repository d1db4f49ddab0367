/*
 * Runs the second step of writing a question: the user builds an ordered list of text, article and
 * image items in a RecyclerView, with drag to reorder and swipe to remove. Enter commits typed
 * text as a text item, and pending text is committed before any article or image is appended, so
 * the list follows the user's order. A picked image is downscaled and saved as a PNG on an IO
 * thread. It then goes through three calls: upload token, Qiniu upload, and display URL, whose
 * answer becomes an image item. Publishing posts the list inside the basicInfo from the launching
 * intent.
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
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MenuItem;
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
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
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

import net.milazo.app.R;

import org.json.JSONObject;

/*
 * 问一问，第二步，内容编写
 * */
public class QuestionCreateTwoActivity extends SimpleBaseActivity {
    private RecyclerView recyclerContent;
    private LYHQuestionBasicInfo basicInfo;
    private EditText inputEditText;
    private FrameLayout addNewsLayout;
    private FrameLayout addPicsLayout;
    private ItemInsertNewsAdapter contentAdapter;
    /**
     * The same list instance is handed to contentAdapter, so every add or remove here must be
     * followed by notifyDataSetChanged for the RecyclerView to show it. Items are
     * LYHQuestionContentItem objects appended in the order the user produces them.
     */
    private ArrayList contentItems;
    /**
     * Starts at 0 and is raised to 1 by the first publish click, so later clicks see 1 and send no
     * second request. Nothing in this class resets it.
     */
    int publishClickCount;

    private ItemDragAndSwipeCallback dragSwipeCallback;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Each image-processing subscription adds its Disposable here in onSubscribe. onDestroy
     * disposes them all, so a decode still running cannot deliver into a destroyed activity.
     */
    private List<Disposable> RXJavadisposables = new ArrayList<>();
    /**
     * Written on the IO thread by the first map step in onActivityResult, so it holds the most
     * recently decoded bitmap.
     */
    private Bitmap sampledBitmap;

    /**
     * Replaced by the picker's "select_result" extra on each result with request code 11. Only the
     * first path is ever processed.
     */
    private ArrayList<String> selectedPaths;
    private LoadingDialog loadingDialog;
    private Intent launchIntent;

    private void initViews() {
        recyclerContent = (RecyclerView) findViewById(R.id.rv_content);
        inputEditText = (EditText) findViewById(R.id.et_input);
        addNewsLayout = (FrameLayout) findViewById(R.id.fl_add_news);
        addPicsLayout = (FrameLayout) findViewById(R.id.fl_add_pics);
        contentItems = new ArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerContent.setLayoutManager(layoutManager);
        contentAdapter = new ItemInsertNewsAdapter(contentItems);

        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }
        };
        Paint paint = new Paint();
        paint.setAntiAlias(true);//去除锯齿
        paint.setTextSize(20);//Harcode text size
        paint.setColor(Color.BLACK);
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {

            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int i) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int i) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float v, float v1, boolean b) {
                // While an item is being swiped, the canvas behind it is filled with the gray
                // color resource, so a gray band shows as the item slides away.
                canvas.drawColor(ContextCompat.getColor(QuestionCreateTwoActivity.this, R.color.gray));
            }
        };

        // The callback forwards drag and swipe gestures to contentAdapter. enableDragItem below
        // receives this same helper, so dragging and swiping both go through one ItemTouchHelper
        // attached to recyclerContent.
        dragSwipeCallback = new ItemDragAndSwipeCallback(contentAdapter);
        itemTouchHelper = new ItemTouchHelper(dragSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerContent);
        dragSwipeCallback.setSwipeMoveFlags(48);
        // 开启滑动删除
        contentAdapter.enableSwipeItem();
        contentAdapter.setOnItemSwipeListener(onItemSwipeListener);
        // 开启拖拽
        contentAdapter.enableDragItem(itemTouchHelper);
        contentAdapter.setOnItemDragListener(listener);
        recyclerContent.setAdapter(contentAdapter);
        addNewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionCreateTwoActivity.this, InserNewsActivity.class);
                // Uses request code 12. onActivityResult acts only on 11, so nothing from this
                // result is read there.
                startActivityForResult(intent, 12);
            }
        });
        addPicsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });

        inputEditText.setOnKeyListener(keyListener);
    }

    /**
     * Turns the input box into an item editor: Enter commits the whole current text as one text
     * item, and Delete on a blank box removes the last item of any type. Both branches act only on
     * ACTION_DOWN and return true to consume the key, so Enter inserts no newline. Other keys
     * return false and reach the EditText normally.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            LogUtils.d("OnKeyListener", (keyCode + ""));
            LogUtils.d("OnKeyListener", (JSON.toJSONString(event) + ""));
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                // Enter with an empty box still appends a text item, with empty content.
                LYHQuestionContentItem item = new LYHQuestionContentItem();
                item.type = "text";
                item.content = inputEditText.getText().toString();
                inputEditText.setText("");
                inputEditText.setHint("");
                contentItems.add(item);
                contentAdapter.notifyDataSetChanged();
                return true;
            } else {
                // The check trims the text, so a box holding only spaces counts as blank: Delete
                // then removes the last list item and the spaces stay. With an empty list the key
                // is still consumed and nothing changes.
                if (keyCode == KeyEvent.KEYCODE_DEL && StringUtils.isEmpty(inputEditText.getText().toString().trim()) && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (contentItems.size() > 0) {
                        contentItems.remove(contentItems.size() - 1);
                        contentAdapter.notifyDataSetChanged();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }

    };

    public void requestPermission() {
    }

    /**
     * Decodes at reduced size to limit memory. A first pass reads only the bounds. The second pass
     * divides by the longer side: 2000x1500 gives (int)(2000/480) = 4, and 900x1200 gives
     * (int)(1200/500) = 2. A square image is divided by its width. One within 480 wide or 500
     * high decodes at size 1.
     */
    private Bitmap decodeSampledBitmap(String pathName) {
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass allocates no pixels and returns null. It only
        // fills outWidth and outHeight for the size choice below.
        bitmap = BitmapFactory.decodeFile(pathName, opts);

        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int size = 0;
        if (w >= h && w > 480f) {//如果宽度大的话根据宽度固定大小缩放
            size = (int) (w / 480f);
        } else if (w < h && h > 500f) {//如果高度高的话根据高度固定大小缩放
            size = (int) (h / 500f);
        } else {
            size = 1;
        }
        if (size <= 0)//防止除0；
            size = 1;
        opts.inSampleSize = size;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        //如果没有特别需求Bitmap.Config设置成RGB_565的，bitmap默认是ARGB_8888的，这会导致这个bitmap占用内存过大，严重的内存浪费，这个时候就会造成OOM
        //RGB_565代表R、G、B各占5bit、6bit、5bit，每个像素占16位，即2B（一个字节=8bit）,所以这样处理后在bitmap内存已经缩小到1/2（默认ARGB_8888每个像素占32位，即4B）
        opts.inPurgeable = true;// 同时设置才会有效
        opts.inInputShareable = true;// 当系统内存不足时可以回收
        // The decoder rounds an inSampleSize that is not a power of two down to one, so a computed
        // size of 3 decodes at half width and height, and 4 at a quarter. Returns null if the file
        // cannot be decoded.
        bitmap = BitmapFactory.decodeFile(pathName, opts);
        return bitmap;
    }

    //把图画到白色背景上
    private Bitmap flattenOnWhite(Bitmap source) {
        // A null source, such as the result of a failed decode, gives null back.
        if (null == source)
            return null;

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        // The copy is ARGB_8888 and the same size as the source. Filling it white before drawing
        // the source at the origin makes any transparent areas come out white.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(source, 0, 0, null);
        canvas.save();
        canvas.restore();

        return result;
    }

    public String saveBitmap(Bitmap b) throws IOException {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 90 has no effect. If b is null, flattenOnWhite
            // returns null and this call throws NullPointerException, which the two catches here
            // do not handle.
            flattenOnWhite(b).compress(Bitmap.CompressFormat.PNG, 90, baos);
            // Writetemp catches its own write errors, so an IOException can only escape it from
            // its closing finally step. The catches below cover only that case.
            return Writetemp(baos.toByteArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when Writetemp throws. The "" then flows to onNext, where
        // getQiNiuUpLoadTokenRequest rejects it with a toast.
        return "";
    }

    /**
     * Only a successful result with request code 11, the image picker, is handled. The first
     * selected path is decoded and saved on an IO thread, and the saved file path is delivered on
     * the main thread to start the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                selectedPaths = new ArrayList<String>();
                selectedPaths.clear();
                // Get the url from data
                selectedPaths = data.getStringArrayListExtra("select_result");
                // Only index 0 is used, so picking several images still inserts one. An empty list
                // makes get(0) throw here, on the calling thread, before the chain starts.
                Observable.just(selectedPaths.get(0))
                        .subscribeOn(Schedulers.io())
                        .map(new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(String s) {
                                // RxJava 2 rejects a null from a map function with a
                                // NullPointerException, so an undecodable file goes straight to
                                // onError and its failure toast.
                                sampledBitmap = decodeSampledBitmap(selectedPaths.get(0));
                                return sampledBitmap;
                            }
                        })
                        .map(new Function<Bitmap, String>() {
                            @Override
                            public String apply(Bitmap bitmap) {
                                try {
                                    // saveBitmap yields "" on a write failure, which passes on to
                                    // onNext. The null below, returned on IOException, instead
                                    // ends in onError.
                                    return saveBitmap(bitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                RXJavadisposables.add(d);
                            }

                            @Override
                            public void onNext(String s) {
                                // Showing a dialog on a finishing or destroyed activity fails, so
                                // the dialog is only shown while the activity exists. An empty
                                // path is rejected with a toast, so it gets no dialog.
                                if (!StringUtils.isEmpty(s) && AppNavigator.isActivityExist(QuestionCreateTwoActivity.this)) {
                                    loadingDialog.show();
                                }
                                // Also called for an empty path. The method itself shows the
                                // empty-image toast and returns without a request.
                                getQiNiuUpLoadTokenRequest(s);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Reached when decoding or saving fails, or when either map step
                                // returns null. The user sees only the generic upload-failure
                                // toast.
                                e.printStackTrace();
                                ToastUtils2.show(getApplicationContext(), "上传失败");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        }
    }

    /**
     * Receives a search result on the main thread, by EventBus's onEventMainThread naming, and
     * appends it as an article item. Any text still in the box is first committed as a text item,
     * so the article lands after it. The hint becomes a single space, replacing whatever hint was
     * showing. Example: with "hello" typed, the list gains a text item "hello" and then the
     * article, and the box is emptied.
     */
    public void onEventMainThread(LYHSearchItem item) {
        SpannableString ss = new SpannableString(" ");
        inputEditText.setHint(ss);
        if (StringUtils.isEmpty(inputEditText.getText().toString())) {
            try {
                LYHQuestionContentItem item1 = new LYHQuestionContentItem();
                item1.type = "article";
                item1.url = item.detailUrl;
                item1.title = AppNavigator.getTagContent(item.title);
                item1.picurl = item.pirUrl;
                item1.docType = item.resultType;
                item1.timestamp = item.releaseTime;
                contentItems.add(item1);
                contentAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LYHQuestionContentItem item1 = new LYHQuestionContentItem();
            item1.type = "text";
            item1.content = inputEditText.getText().toString();
            inputEditText.setText("");
            LYHQuestionContentItem item2 = new LYHQuestionContentItem();
            item2.type = "article";
            item2.url = item.detailUrl;
            item2.title = AppNavigator.getTagContent(item.title);
            item2.picurl = item.pirUrl;
            item2.docType = item.resultType;
            item2.timestamp = item.releaseTime;
            contentItems.add(item1);
            contentItems.add(item2);
            contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending map steps and the main-thread onNext, so no token request starts after
        // destruction. Callbacks from HttpsRequestUtils and the upload manager are not tracked
        // here and are unaffected.
        for (Disposable disposable : RXJavadisposables) {
            disposable.dispose();
        }
    }

    /**
     * Sends the whole content list for publishing. basicInfo, read from the launching intent in
     * onCreate, must be non-null or the assignment below throws. The items are stored in it twice:
     * as the contentAfter310 object and as that object's JSON string in questionContent.
     */
    private void submitQuestion() {
        loadingDialog.show();
        LYHEditQaRequest request = new LYHEditQaRequest();
        request.head = AppNavigator.getRequestHead(QuestionCreateTwoActivity.this);
        LYHQuestionInfo questionInfo = new LYHQuestionInfo();
        LYHQuestionContent contentAfter310 = new LYHQuestionContent();
        contentAfter310.items = contentAdapter.getData();
        basicInfo.contentAfter310 = contentAfter310;
        basicInfo.questionContent = JSON.toJSONString(contentAfter310);
        questionInfo.basicInfo = basicInfo;
        request.questionInfo = questionInfo;
        request.actionType = 1;
        HttpsRequestUtils.postJson(request, (responseCode, json, message) -> {
            onSubmitResponse(responseCode, json, message);
        });

    }

    /**
     * Every outcome dismisses the dialog if it is showing and finishes the activity; the branches
     * differ only in the toast. responseCode 0 with ack 0 shows a success toast. A nonzero ack
     * shows the server's errormessage, printed as "null" when absent. A nonzero responseCode
     * closes the screen with no toast.
     */
    private void onSubmitResponse(int responseCode, String json, JSONObject message) {
        if (responseCode == 0) {
            LYHFollowQuestionResponse responseItem = JSON.parseObject(json, LYHFollowQuestionResponse.class);
            if (responseItem.responseStatus.ack == 0) {
                ToastUtils2.show(getApplicationContext(), "添加成功!");
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                QuestionCreateTwoActivity.this.finish();
            } else {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                QuestionCreateTwoActivity.this.finish();
                ToastUtils2.show(getApplicationContext(), "" + responseItem.responseStatus.errormessage);
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            finish();
        }
    }

    /**
     * With ack 0, the token and key go straight into the upload. Ack 1 with errorcode 12 posts
     * SilenceLoginEvent and leaves the dialog as it is. Any other failure dismisses the dialog.
     */
    private void onUploadTokenResponse(String bitmap, int responseCode, String json, JSONObject message) {
        if (responseCode == 0) {
            LYHGetQiNiuUpLoadTokenResponse responseItem = JSON.parseObject(json, LYHGetQiNiuUpLoadTokenResponse.class);
            if (responseItem.responseStatus.ack == 0) {
                // The path handed back through the request's lambda is uploaded under the key and
                // token issued by the server.
                uploadToQiniu(bitmap, responseItem.token, responseItem.qiniuKey, 0);
            } else if (responseItem.responseStatus.ack == 1 && responseItem.responseStatus.errorcode == 12) {
                EventBus.getDefault().post(new SilenceLoginEvent());
            } else {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils2.show(getApplicationContext(), "" + responseItem.responseStatus.errormessage);
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Final step of the image flow. On success an image item with the returned picUrl is appended,
     * after first committing any typed text as a text item so the image follows it. Ack 1 with
     * errorcode 12 posts SilenceLoginEvent, and other failures show a toast. No dialog is touched
     * here, since uploadToQiniu dismisses it before calling getQiniu.
     */
    private void onPicUrlResponse(int responseCode, String json, JSONObject message) {
        if (responseCode == 0) {
            LYHGetQiNiuPicUrlResponse responseItem = JSON.parseObject(json, LYHGetQiNiuPicUrlResponse.class);
            if (responseItem.responseStatus.ack == 0) {
                SpannableString ss = new SpannableString(" ");
                inputEditText.setHint(ss);
                if (StringUtils.isEmpty(inputEditText.getText().toString())) {
                    LYHQuestionContentItem item1 = new LYHQuestionContentItem();
                    item1.type = "image";
                    item1.picurl = responseItem.picUrl;
                    contentItems.add(item1);
                    contentAdapter.notifyDataSetChanged();
                } else {
                    LYHQuestionContentItem item0 = new LYHQuestionContentItem();
                    item0.type = "text";
                    item0.content = inputEditText.getText().toString();
                    inputEditText.setText("");
                    LYHQuestionContentItem item1 = new LYHQuestionContentItem();
                    item1.type = "image";
                    item1.picurl = responseItem.picUrl;
                    contentItems.add(item0);
                    contentItems.add(item1);
                    contentAdapter.notifyDataSetChanged();
                }
            } else if (responseItem.responseStatus.ack == 1 && responseItem.responseStatus.errorcode == 12) {
                EventBus.getDefault().post(new SilenceLoginEvent());
            } else {
                ToastUtils2.show(getApplicationContext(), "" + responseItem.responseStatus.errormessage);
            }
        } else {
            ToastUtils2.show(getApplicationContext(), "上传失败");
        }
    }


    /**
     * Uploads the file at the given path with the Qiniu UploadManager under qiniuKey and token.
     * The cancellation signal always answers false, so the upload cannot be cancelled from here,
     * and progress is only logged.
     */
    private void uploadToQiniu(String bitmap, String token, String qiniuKey, int uploadCount) {
        UploadManager uploadManager = new UploadManager();

        // 设置上传参数
        UploadOptions opt = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.d("qiniu", key + ": " + percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        });


        // put runs asynchronously and reports through complete. On success the key is read from
        // the "qiniuKey" field of the response body, not from the key argument. optString gives ""
        // when that field is absent, and the value is sent on to getQiniu.
        uploadManager.put(bitmap, qiniuKey, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        LogUtils.d("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        if (info.isOK()) {
                            String qiniuKey = res.optString("qiniuKey");
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            getQiniu(qiniuKey);
                        } else {
                            // On failure the uploadCount field is reset to 0 and a toast is shown;
                            // no retry is attempted.
                            QuestionCreateTwoActivity.this.uploadCount = 0;
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            ToastUtils2.show(QuestionCreateTwoActivity.this, "上传失败");
                        }
                    }
                }, opt);
    }


    /**
     * Every image goes to the same tempphoto.png, so each pick overwrites the previous file.
     * tempPhotoFile is only reassigned when external storage is mounted. On any IOException ""
     * is returned.
     */
    public String Writetemp(byte[] bfile) throws IOException {
        BufferedOutputStream bos = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Date date = new Date(System.currentTimeMillis());

            // getExternalFilesDir with a subpath names an app-specific folder on external storage.
            // mkdirs creates any missing levels before the file is opened.
            File dir = new File(getExternalFilesDir("肿瘤医生/temp").getPath());

            if (!dir.exists()) {
                dir.mkdirs();
            }
            tempPhotoFile = new File(dir, "tempphoto.png");
        }
        try {
            // The whole array is written, and closing flushes the buffer before the path is
            // returned.
            bos = new BufferedOutputStream(new FileOutputStream(tempPhotoFile));
            bos.write(bfile, 0, bfile.length);
            bos.close();
            return tempPhotoFile.getPath();

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return "";
        } catch (IOException e1) {
            e1.printStackTrace();

        } finally {
            if (bos != null) {
                bos.close();
            }
        }
        return "";
    }

    /**
     * Checks the path, then asks the server for an upload token for a question image. The path is
     * captured by the lambda and handed back with the response to onUploadTokenResponse, so each
     * token reply carries the file it was requested for.
     */
    public void getQiNiuUpLoadTokenRequest(String bitmap) {
        if (StringUtils.isEmpty(bitmap)) {
            ToastUtils2.show(getApplicationContext(), "图片为空!");
            return;
        }
        LYHGetQiNiuUpLoadTokenRequest uploadTokenRequest = new LYHGetQiNiuUpLoadTokenRequest();
        uploadTokenRequest.no = 0L;
        uploadTokenRequest.picType = 4;
        uploadTokenRequest.topic = "question";
        uploadTokenRequest.head = AppNavigator.getRequestHead(QuestionCreateTwoActivity.this);
        HttpsRequestUtils.postJson(uploadTokenRequest, (responseCode, json, message) -> {
            onUploadTokenResponse(bitmap, responseCode, json, message);

        });
    }

    /**
     * Asks the server for the display URL of the uploaded key, with picWidth and picHeight both
     * 400. onPicUrlResponse turns the answer into an image item.
     */
    public void getQiniu(String picUrl) {
        LYHGetQiNiuPicUrlRequest picUrlRequest = new LYHGetQiNiuPicUrlRequest();
        picUrlRequest.picKey = picUrl;
        picUrlRequest.picHeight = 400;
        picUrlRequest.picWidth = 400;
        picUrlRequest.head = AppNavigator.getRequestHead(QuestionCreateTwoActivity.this);
        HttpsRequestUtils.postJson(picUrlRequest, (responseCode, json, message) -> {
            onPicUrlResponse(responseCode, json, message);
        });
    }

    /**
     * setContentView must come before initViews, whose findViewById lookups read the inflated
     * layout.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_question_create_two);
        initViews();
    }

    int uploadCount = 0;
    File tempPhotoFile = null;

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("提问");
        actionView.setText("发布");
        loadingDialog = new LoadingDialog(QuestionCreateTwoActivity.this);
        loadingDialog.setText("正在添加中");
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pending text in the box is appended as a last text item before submitting, so
                // the request includes it. On a repeat click the text is still moved into the list
                // and a new dialog is shown, but publishClickCount blocks a second request.
                if (!StringUtils.isEmpty(inputEditText.getText().toString())) {
                    loadingDialog = new LoadingDialog(QuestionCreateTwoActivity.this);
                    loadingDialog.setText("正在发布");
                    loadingDialog.show();
                    LYHQuestionContentItem item1 = new LYHQuestionContentItem();
                    item1.type = "text";
                    item1.content = inputEditText.getText().toString();
                    inputEditText.setText("");
                    contentItems.add(item1);
                    contentAdapter.notifyDataSetChanged();
                    if (publishClickCount == 0) {
                        publishClickCount++;
                        submitQuestion();
                        // VideoBean is posted as soon as the request is sent, before any response
                        // arrives.
                        EventBus.getDefault().post(new VideoBean());
                    }
                } else {
                    // With an empty box, a repeat click does nothing at all.
                    if (publishClickCount == 0) {
                        publishClickCount++;
                        loadingDialog = new LoadingDialog(QuestionCreateTwoActivity.this);
                        loadingDialog.setText("正在发布");
                        loadingDialog.show();
                        submitQuestion();
                        EventBus.getDefault().post(new VideoBean());
                    }
                }
            }
        });
        // Must arrive under the "basicInfo" extra as a serialized LYHQuestionBasicInfo, because
        // submitQuestion writes the content into it.
        basicInfo = (LYHQuestionBasicInfo) getIntent().getSerializableExtra("basicInfo");

    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The result of super is kept so that the menu item can be reported to
     * SensorsDataAutoTrackHelper before the result is returned unchanged.
     */
    @SensorsDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
