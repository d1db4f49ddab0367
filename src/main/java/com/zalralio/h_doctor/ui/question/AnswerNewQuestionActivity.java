/*
 * Builds an answer to a question as an ordered list of content items (text, image, article), shows
 * them in a list whose rows can be dragged and swiped, then posts that list to the server. Text
 * comes from the input box on Enter. An article arrives as an LYHSearchItem event. A picture from
 * a request-code-11 result goes through a chain: decode and shrink on an io thread, flatten onto
 * white and write a temp PNG, fetch an upload token, upload with the Qiniu SDK, then fetch the
 * picture URL. Each step starts the next from its callback, and only the last one adds an image
 * item. Whenever an image or article is added while the input box holds text, that text is pushed
 * first as its own item so it stays ahead of the new one. Publishing checks a 15-character
 * minimum, flushes pending input, and sends the items both as structured content and as a JSON
 * string.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.ItemInsertNewsAdapter;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHAnswerBasicInfo;
import com.zalralio.h_doctor.models.LYHAnswerInfo;
import com.zalralio.h_doctor.models.LYHEditAnswerRequest;
import com.zalralio.h_doctor.models.LYHFollowQuestionResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuPicUrlRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuPicUrlResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.models.LYHQuestionContent;
import com.zalralio.h_doctor.models.LYHQuestionContentItem;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.models.LYHSearchItem;
import com.zalralio.h_doctor.models.LYHUserInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.newui.InserNewsActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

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

import org.json.JSONObject;

/**
 * Holds the content list and the state of the image chain. questionInfo comes from the launching
 * intent and must be present before publishing, because submitAnswer reads its question id.
 */
public class AnswerNewQuestionActivity extends SimpleBaseActivity {

    private RecyclerView recyclerView;
    private EditText etInput;
    private FrameLayout flAddNews;
    private FrameLayout flAddPics;
    private TextView tvQaTitle;
    private LYHQuestionInfo questionInfo;
    private ItemInsertNewsAdapter itemInsertAdapter;
    /**
     * Raw list of LYHQuestionContentItem, created before the adapter and passed to it; each add or
     * remove in this class goes through this list and is followed by notifyDataSetChanged.
     */
    private ArrayList datas;
    private ItemTouchHelper itemTouchHelper;
    private ItemDragAndSwipeCallback itemDragAndSwipeCallback;
    /**
     * Paths from the picker result; only the first entry is ever processed.
     */
    private ArrayList<String> select_result;
    /**
     * Set on the io thread inside the image pipeline to the bitmap just decoded.
     */
    private Bitmap mResult;
    /**
     * Disposables collected in onSubscribe and disposed in onDestroy, so a picture still in the
     * pipeline is not delivered to a destroyed screen.
     */
    private List<Disposable> subscriptions = new ArrayList<>();

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter on key-down turns the whole input into a text item, even when it is empty, and
            // clears the box; returning true stops the key from also inserting a newline.
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                LYHQuestionContentItem aModel = new LYHQuestionContentItem();
                aModel.type = "text";
                aModel.content = etInput.getText().toString();
                etInput.setText("");
                etInput.setHint("");
                datas.add(aModel);
                itemInsertAdapter.notifyDataSetChanged();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DEL &&
                    StringUtils.isEmpty(etInput.getText().toString().trim())) {
                // Delete with a blank box removes the last item of any type, one item per
                // key-down; the key-up of the same press falls through and returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (datas.size() > 0) {
                        datas.remove(datas.size() - 1);
                        itemInsertAdapter.notifyDataSetChanged();
                    }
                    // The press is consumed even when the list is already empty, so the EditText
                    // does not handle it.
                    return true;
                }
            }

            return false;
        }
    };

    private void initViews() {
        recyclerView = findViewById(net.milazo.app.R.id.rv_content);
        etInput = findViewById(net.milazo.app.R.id.et_input);

        flAddNews = findViewById(net.milazo.app.R.id.fl_add_news);
        flAddPics = findViewById(net.milazo.app.R.id.fl_add_pics);
        tvQaTitle = findViewById(net.milazo.app.R.id.tv_qa_title);
        // Created here before the adapter so that the adapter and the key, event and upload
        // handlers all work on this one list reference.
        datas = new ArrayList();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        itemInsertAdapter = new ItemInsertNewsAdapter(datas);
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }
        };
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setTextSize(20);
        p.setColor(Color.BLACK);
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean b) {
                // Paints the canvas gray while a row is being swiped.
                canvas.drawColor(ContextCompat.getColor(AnswerNewQuestionActivity.this, net.milazo.app.R.color.gray));
            }
        };
        // The touch helper is built from a callback that wraps the adapter, then attached to the
        // list; enableDragItem below receives this same helper.
        itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(itemInsertAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // START | END lets a row be swiped away horizontally toward either side.
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

        // 开启滑动删除
        itemInsertAdapter.enableSwipeItem();
        itemInsertAdapter.setOnItemSwipeListener(onItemSwipeListener);
        itemInsertAdapter.enableDragItem(itemTouchHelper);
        itemInsertAdapter.setOnItemDragListener(onItemDragListener);

        recyclerView.setAdapter(itemInsertAdapter);
        flAddNews.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(AnswerNewQuestionActivity.this, InserNewsActivity.class);
                // Request code 12 opens the article picker. onActivityResult does nothing for code
                // 12; articles are added in onEventMainThread.
                startActivityForResult(intent, 12);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        flAddPics.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                requestPermission();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        etInput.setOnKeyListener(onKeyListener);
    }

    /**
     * Reads only the image bounds first, so the sample size is chosen before any pixels are
     * allocated. Returns whatever the second decodeFile returns, which is null for a path that
     * cannot be decoded.
     */
    private Bitmap decodeSampledBitmap(String imgPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, opts);

        // Calculate inSampleSize
        opts.inJustDecodeBounds = false;
        float prop = 0;
        // A landscape image scales by width against 480 and a portrait image by height against
        // 500. For 1920x1080 that gives 1920/480 = 4.0, so the sample size is 4 and the result is
        // about 480x270. For 1080x1920 it gives 1920/500 = 3.84, which truncates to 3. A square
        // image scales by width.
        if (opts.outWidth >= opts.outHeight && opts.outWidth > 480F) {
            prop = opts.outWidth / 480F;
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > 500F) {
            prop = opts.outHeight / 500F;
        }
        // BitmapFactory rounds a sample size that is not a power of two down to one, so the 3 from
        // a 1080x1920 photo decodes as if it were 2.
        opts.inSampleSize = (int) prop;

        // Small images and ratios below 1 end up at 0 after the int cast. A sample size of 1
        // decodes them at full size.
        if (opts.inSampleSize <= 0)
            opts.inSampleSize = 1;

        // Decode bitmap with inSampleSize set
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        return BitmapFactory.decodeFile(imgPath, opts);
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size, with the source drawn at the origin over
     * white, so transparent pixels come out white in the saved PNG. A null input gives null.
     */
    private Bitmap drawOnWhiteBackground(Bitmap srcBitmap) {
        if (srcBitmap == null) {
            return null;
        }

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        Bitmap newBmp = Bitmap.createBitmap(srcBitmap.getWidth(),
                srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBmp);
        canvas.drawColor(Color.WHITE); // 白色背景
        canvas.drawBitmap(srcBitmap, 0, 0, null);

        canvas.save();
        canvas.restore();

        return newBmp;
    }

    /**
     * Produces the temp-file path that the upload uses: flatten onto white, compress to PNG in
     * memory, then hand the bytes to Writetemp. Returns an empty string when writing fails, and
     * getQiNiuUpLoadTokenRequest turns that into a toast.
     */
    public String saveBitmap(Bitmap bitmap) throws IOException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();// 初始化一个流对象
            Bitmap bitmap2 = drawOnWhiteBackground(bitmap);
            bitmap2.compress(Bitmap.CompressFormat.PNG, 90, bos);
            return Writetemp(bos.toByteArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Checks the answer against the 15-character minimum. The first image or article item in the
     * list passes at once. Otherwise the trimmed input length is added to the content lengths of
     * the text items. Example: input "abcde" (5) plus one text item of 10 characters gives 15 and
     * passes, while 14 fails. A null list always returns false, and so does any exception.
     */
    private boolean isContentSufficient(List<LYHQuestionContentItem> itemList) {
        try {
            int leng = 0;

            int leng2 = 0;

            List<LYHQuestionContentItem> questionContentItems = new ArrayList<>();
            String text;
            // Only the trimmed input counts, so leading and trailing spaces do not help reach the
            // minimum.
            if (!StringUtils.isEmpty((text = etInput.getText().toString().trim()))) {
                leng = text.length();
            }
            if (itemList == null) {
                if (leng < 15) {
                    return false;
                }
            } else {
                // An empty list with a short input fails here. An empty list with 15 or more input
                // characters goes on to the sum below with no items.
                if (itemList.size() == 0 && leng < 15) {
                    return false;
                }

                // Items are checked in list order. Text items seen before the first image or
                // article are collected, but the early return means they are never summed.
                for (LYHQuestionContentItem aModel : itemList) {
                    if (aModel.type.equals("image")) {
                        return true;
                    } else if (aModel.type.equals("article")) {
                        return true;
                    }
                    questionContentItems.add(aModel);
                }
                for (int i = 0; i < questionContentItems.size(); i++) {
                    // A text item whose content is null adds nothing to the total.
                    if (questionContentItems.get(i).content != null) {
                        leng2 += questionContentItems.get(i).content.length();
                    }
                }
                return (leng + leng2) >= 15;

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Builds an edit-answer request with actionType 1 for the question from the intent, the
     * current user from PreferenceStore, and the adapter's items. Only errCode 0 with ack 0 shows
     * the success toast and closes the screen; any other outcome leaves the screen open and shows
     * no message.
     */
    private void submitAnswer() {
        LYHEditAnswerRequest request = new LYHEditAnswerRequest();
        request.head = AppNavigator.getRequestHead(this);
        LYHAnswerInfo answerInfo = new LYHAnswerInfo();
        LYHAnswerBasicInfo answerBasicInfo = new LYHAnswerBasicInfo();
        answerBasicInfo.questionId = questionInfo.basicInfo.questionId;
        // Seconds, not milliseconds: 12,345,678 ms becomes 12,345.
        answerBasicInfo.answerTime = System.currentTimeMillis() / 1000;
        answerBasicInfo.isUpAction = 0;
        User user = PreferenceStore.getUserData();
        LYHUserInfo userInfo = new LYHUserInfo();
        userInfo.userBasicInfo = user.convertUserBasicInfo();
        userInfo.professionInfo = user.convertUserProInfo();
        answerBasicInfo.answerer = userInfo;
        answerInfo.upCount = 0;

        LYHQuestionContent questionContent = new LYHQuestionContent();

        List<LYHQuestionContentItem> list = itemInsertAdapter.getData();
        LogUtils.d("editAnswer", JSON.toJSONString(list));
        // The same items travel twice, once structured in contentAfter310 and again serialized
        // into answerContent below.
        questionContent.items = itemInsertAdapter.getData();
        answerBasicInfo.contentAfter310 = questionContent;
        etInput.setHint("");
        answerBasicInfo.answerContent = JSON.toJSONString(questionContent);
        answerInfo.answerBasicInfo = answerBasicInfo;
        request.answerInfo = answerInfo;
        request.actionType = 1;
        HttpsRequestUtils.postJson(request, (errCode, response, jsonObject) -> {
            if (errCode == 0) {
                LYHFollowQuestionResponse responseResponse = JSON.parseObject(response, LYHFollowQuestionResponse.class);
                LogUtils.d("editAnswer", JSON.toJSONString(responseResponse));
                if (responseResponse.responseStatus.ack == 0) {
                    ToastUtils2.show(getApplicationContext(), "评论成功");
                    AnswerNewQuestionActivity.this.finish();
                }
            }
        });
    }

    /**
     * description : 处理uploadToken的返回结果
     */
    private void onUploadTokenResult(String picLocalFile, int errCode, String response, JSONObject jsonObject) {
        // picLocalFile is captured by the request callback, so the token response is paired with
        // the file it was fetched for. A failed request, or any status other than the two handled
        // here, ends the image chain without feedback.
        if (errCode == 0) {

            LYHGetQiNiuUpLoadTokenResponse tokenResponse = JSON.parseObject(response, LYHGetQiNiuUpLoadTokenResponse.class);
            if (tokenResponse.responseStatus.ack == 0) {
                uploadToQiniu(picLocalFile, tokenResponse.token, tokenResponse.qiniuKey, 0);
            } else if (tokenResponse.responseStatus.ack == 1 && tokenResponse.responseStatus.errorcode == 12) {
                EventBus.getDefault().post(new SilenceLoginEvent());
            }
        }
    }

    /**
     * description :处理getPicUrl的返回结果
     */
    private void onPicUrlResult(int errCode, String response, JSONObject jsonObject) {
        // Last step of the image chain. The hint becomes a single space, so the box no longer
        // shows placeholder text once content exists.
        if (errCode == 0) {
            LYHGetQiNiuPicUrlResponse responseUrl = JSON.parseObject(response, LYHGetQiNiuPicUrlResponse.class);
            if (responseUrl.responseStatus.ack == 0) {
                SpannableString ss = new SpannableString(" ");
                etInput.setHint(ss);
                // Pending input becomes a text item first, so it stays ahead of the image in the
                // list.
                if (StringUtils.isEmpty(etInput.getText().toString())) {
                    LYHQuestionContentItem aModel = new LYHQuestionContentItem();
                    aModel.type = "image";
                    aModel.picurl = responseUrl.picUrl;
                    datas.add(aModel);
                    itemInsertAdapter.notifyDataSetChanged();
                } else {
                    LYHQuestionContentItem aModel1 = new LYHQuestionContentItem();
                    aModel1.type = "text";
                    aModel1.content = etInput.getText().toString();
                    etInput.setText("");
                    LYHQuestionContentItem aModel = new LYHQuestionContentItem();
                    aModel.type = "image";
                    aModel.picurl = responseUrl.picUrl;
                    datas.add(aModel1);
                    datas.add(aModel);
                    itemInsertAdapter.notifyDataSetChanged();
                }
            } else if (responseUrl.responseStatus.ack == 1 && responseUrl.responseStatus.errorcode == 12) {
                EventBus.getDefault().post(new SilenceLoginEvent());
            }
        }
    }


    ///////////////// qiniu
    int uploadStatus = 0;
    /**
     * Shared by every Writetemp call and always pointing at the same tempphoto.png, so each new
     * picture overwrites the previous one. When storage is not mounted, the field keeps whatever
     * value it held before.
     */
    File tempFile = null;

    /**
     * Uploads the temp file with the token and key from the token response, using a new
     * UploadManager for each call. On success the stored key is read from the response body's
     * qiniuKey field, not from the key argument, and passed to getQiniu. optString yields an empty
     * string if that field is absent. The cancellation signal always answers false.
     */
    private void uploadToQiniu(String picLocalFile, String token, String qiniuKey, final int startUploadToken) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(picLocalFile, qiniuKey, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        LogUtils.d("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        if (info.isOK()) {
                            String picKey = res.optString("qiniuKey");
                            getQiniu(picKey);
                        } else {
                            uploadStatus = 0;
                        }
                    }
                }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {
                        // Progress is only logged.
                        LogUtils.d("qiniu", key + ": " + percent);
                    }
                }, new UpCancellationSignal() {
            public boolean isCancelled() {
                return false;
            }
        }));
    }

    /**
     * Writes the bytes to a fixed PNG under the app-specific external files directory and returns
     * its path. Returns an empty string when no file can be chosen or the write fails.
     */
    public String Writetemp(byte[] bytes) throws IOException {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Date date = new Date(System.currentTimeMillis());
            // The nested subfolder is created on first use.
            File dir = new File(getExternalFilesDir("肿瘤医生/temp").getPath());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            tempFile = new File(dir, "tempphoto.png");
        }
        if (tempFile == null) {
            return "";
        }
        // 将图片保存到本地
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile))) {
            bos.write(bytes, 0, bytes.length);
            bos.close();

            return tempFile.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Rejects an empty path from a failed save with a toast, then asks for an upload token with
     * picType 4 and topic "question". The callback carries picName into onUploadTokenResult.
     */
    public void getQiNiuUpLoadTokenRequest(String picName) {
        if (StringUtils.isEmpty(picName)) {
            ToastUtils2.show(getApplicationContext(), "图片为空!");
            return;
        }
        LYHGetQiNiuUpLoadTokenRequest request = new LYHGetQiNiuUpLoadTokenRequest();
        request.no = (long) 0;
        request.picType = 4;
        request.topic = "question";
        request.head = AppNavigator.getRequestHead(this);

        HttpsRequestUtils.postJson(request, (errCode, response, jsonObject) -> onUploadTokenResult(picName, errCode, response, jsonObject));
    }

    /**
     * Requests the display URL for an uploaded key at 400 by 400 and passes the reply to
     * onPicUrlResult.
     */
    public void getQiniu(String picName) {
        LYHGetQiNiuPicUrlRequest getQiNiuPicUrlRequest = new LYHGetQiNiuPicUrlRequest();
        getQiNiuPicUrlRequest.picKey = picName;
        getQiNiuPicUrlRequest.picWidth = getQiNiuPicUrlRequest.picHeight = 400;
        getQiNiuPicUrlRequest.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(getQiNiuPicUrlRequest, (errCode, response, jsonObject) -> {
            onPicUrlResult(errCode, response, jsonObject);
        });
    }

    /**
     * initViews runs after setContentView because it looks up each view by id in this layout.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(net.milazo.app.R.layout.activity_answer_new_question);
        initViews();
    }

    public void requestPermission() {
    }

    /**
     * Handles only RESULT_OK with request code 11. The path list is read from the select_result
     * extra; a null or empty list returns without doing anything.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                select_result = new ArrayList<>();
                select_result.clear();
                select_result = data.getStringArrayListExtra("select_result");
                if (select_result == null) {
                    return;
                }
                if (select_result.size() == 0) {
                    return;
                }

                // Decoding and writing the file run on the io scheduler, and the token request
                // starts on the main thread. RxJava 2 does not accept a null item from map, so a
                // failed decode or a null path ends in onError, which shows the toast. An empty
                // path reaches getQiNiuUpLoadTokenRequest, which shows the same toast.
                Observable.just(select_result.get(0))
                        .subscribeOn(Schedulers.io())
                        .map(new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(String s) {
                                mResult = decodeSampledBitmap(select_result.get(0));
                                return mResult;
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
                                return null;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                subscriptions.add(disposable);
                            }

                            @Override
                            public void onNext(String s) {
                                getQiNiuUpLoadTokenRequest(s);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                                ToastUtils2.show(getApplicationContext(), "图片为空!");
                            }

                            @Override
                            public void onComplete() {
                            }


                        });

            }
        }
    }

    /**
     * Publishing: the minimum check covers the list plus the current input before that input moves
     * into the list. The pending text is then appended as its own item, so submitAnswer sends it.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == net.milazo.app.R.id.tv_action) {
            if (!isContentSufficient(itemInsertAdapter.getData())) {
                ToastUtils2.show(getApplicationContext(), "请输入15字以上的回答");
                // The click is still reported to the tracker before the early return.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (!StringUtils.isEmpty(etInput.getText().toString())) {
                LYHQuestionContentItem aModel1 = new LYHQuestionContentItem();
                aModel1.type = "text";
                aModel1.content = etInput.getText().toString();
                etInput.setText("");
                datas.add(aModel1);
                itemInsertAdapter.notifyDataSetChanged();
            }
            // Posts an empty LYHQuestionInfo on EventBus before the request is sent, whatever the
            // request's outcome.
            EventBus.getDefault().post(new LYHQuestionInfo());
            submitAnswer();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Adds an article item built from an LYHSearchItem event, with the title passed through
     * AppNavigator.getTagContent. As in onPicUrlResult, pending input becomes a text item first,
     * so it sits ahead of the article.
     */
    public void onEventMainThread(LYHSearchItem aModel) {
        SpannableString ss = new SpannableString(" ");
        etInput.setHint(ss);
        if (StringUtils.isEmpty(etInput.getText().toString())) {
            LYHQuestionContentItem aModel1 = new LYHQuestionContentItem();
            aModel1.type = "article";
            aModel1.url = aModel.detailUrl;
            aModel1.title = AppNavigator.getTagContent(aModel.title);
            aModel1.picurl = aModel.pirUrl;
            aModel1.docType = aModel.resultType;
            aModel1.timestamp = aModel.releaseTime;
            datas.add(aModel1);
            itemInsertAdapter.notifyDataSetChanged();
        } else {
            LYHQuestionContentItem aModel2 = new LYHQuestionContentItem();
            aModel2.type = "text";
            aModel2.content = etInput.getText().toString();
            etInput.setText("");
            LYHQuestionContentItem aModel1 = new LYHQuestionContentItem();
            aModel1.type = "article";
            aModel1.url = aModel.detailUrl;
            aModel1.title = AppNavigator.getTagContent(aModel.title);
            aModel1.picurl = aModel.pirUrl;
            aModel1.docType = aModel.resultType;
            aModel1.timestamp = aModel.releaseTime;
            datas.add(aModel2);
            datas.add(aModel1);
            itemInsertAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the title and publish button and makes this activity their click listener. tvQaTitle
     * must already be bound by initViews here. Without the questionInfo extra the field stays
     * null, and submitAnswer reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("添加回答");
        actionView.setText("发布");
        actionView.setOnClickListener(this);
        if (getIntent().hasExtra("questionInfo")) {
            questionInfo = (LYHQuestionInfo) getIntent().getSerializableExtra("questionInfo");
            tvQaTitle.setText(questionInfo.basicInfo.questionTitle);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every pipeline subscription collected during this screen's life.
        for (Disposable d : subscriptions) {
            d.dispose();
        }
    }

    /**
     * Returns the superclass result unchanged after reporting the menu item to the tracker.
     */
    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return b;
    }
}
