/*
 * Lets the user pick up to three tags for a question being published and, for the "case" type,
 * uploads the question's record pictures before submitting it. onCreate reads the question and
 * type from the intent, gathers every record picture into commonPics, and loads the label list
 * from the server into both tag views. A throttled publish click maps the selected tag names back
 * to label objects, then either submits at once or starts a chain: processNextPic scales and
 * re-encodes the picture at currentPicIndex off the main thread, getQiNiuUpLoadTokenRequest
 * fetches an upload token, and uploadToQiniu uploads the picture and moves on to the next one.
 * saveUploadedPicUrl attaches each uploaded picture back to its record, and submitQuestion sends
 * the question after the last upload. Pictures are handled strictly one at a time, because they
 * share currentPicIndex, uploadedCount and a single temp file.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.VideoBean;
import com.zalralio.h_doctor.flowLayout.FlowLayout;
import com.zalralio.h_doctor.flowLayout.TagAdapter;
import com.zalralio.h_doctor.flowLayout.TagFlowLayout;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHCommonPic;
import com.zalralio.h_doctor.models.LYHEditQaRequest;
import com.zalralio.h_doctor.models.LYHFollowQuestionResponse;
import com.zalralio.h_doctor.models.LYHGetLableInfoListRequest;
import com.zalralio.h_doctor.models.LYHGetLableInfoListResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.models.LYHLabelInfo;
import com.zalralio.h_doctor.models.LYHPatientRecordSubItem;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.TagGroup;
import com.jakewharton.rxbinding3.view.RxView;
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
import java.util.concurrent.TimeUnit;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 使用TagGroup
 */

public class AddQuestionTagsActivity extends SimpleBaseActivity {
    private TagFlowLayout tagFlow;
    /**
     * The selection is read from this group, not from tagFlow. Its selected tag names are matched
     * back to labelList entries on publish.
     */
    private TagGroup tagGroup;
    private Intent intent;
    /**
     * Filled only by requestLabelList. Selected names are matched against it by name, so two
     * labels with the same name would both be selected.
     */
    public List<LYHLabelInfo> labelList;
    /**
     * Set only when the intent carries questionInfo. The publish and upload paths dereference it
     * and its basicInfo without checks.
     */
    private LYHQuestionInfo questionInfo;
    private LoadingDialog loadingDialog;
    private LYHChannelType[] channelTypes;
    /**
     * Collects the qiniuKey from each successful upload response and is emptied when an upload
     * fails.
     */
    private ArrayList qiniuKeys;

    /**
     * Only the value "case" sends pictures through the upload chain. It stays empty when the
     * intent has no type extra.
     */
    private String type = "";
    /**
     * All pictures from all patient records, in record order. It holds the same objects as the
     * records' lists, so a url written here is what the records carry once the picture is attached
     * again.
     */
    private ArrayList<LYHCommonPic> commonPics;
    /**
     * Position in commonPics of the picture being processed. It advances only after a successful
     * upload and is kept after a failure, so the next publish resumes at that picture.
     */
    private int currentPicIndex;
    private ArrayList<LYHLabelInfo> selectedLabels;
    /**
     * Holds the click subscription and the subscription from every processNextPic run, so
     * onDestroy can dispose them all.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private Bitmap bitmap2;
    /**
     * Number of successful uploads in the current chain. It identifies the last picture and
     * numbers the progress text, is reset to 0 after the last upload, and is set to
     * currentPicIndex after a failure.
     */
    private int uploadedCount;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_add_question_tags);
        tagGroup = findViewById(R.id.tag_group);
        // Both tag views cap the selection at three; tagFlow gets the same limit below.
        tagGroup.setLimit(3);
        tagFlow = (TagFlowLayout) findViewById(R.id.tag_flow);
        labelList = new ArrayList<>();
        selectedLabels = new ArrayList<>();
        // The adapter reads labelList directly, so appending to that list and calling
        // notifyDataChanged is enough to show new labels.
        tagFlow.setAdapter(new TagAdapter<LYHLabelInfo>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, LYHLabelInfo t) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv, tagFlow, false);
                tv.setText(t.name);
                return tv;
            }
        });

        tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        tagFlow.setMaxSelectCount(3);
    }


    /**
     * Set by Writetemp and kept between calls. If external storage is not mounted on a later call,
     * the previously chosen file is written again.
     */
    File tempFile = null;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        // Runs the same publish steps as the throttled handler in onCreate, but without throttling
        // and without clearing selectedLabels first. It also clears the record picture lists
        // without checking for null lists or for a chain stopped part way.
        if (view.getId() == R.id.tv_action) {
            AppNavigator.setBuriedData(AddQuestionTagsActivity.this, 1, 1, "添加问题内容点击发布", 1, "AddQuestionTagsActivity");
            tagFlow.getSelectedList();
            List<String> listselectedString = tagGroup.getSelectedTags();
            // Every label whose name equals a selected name is added. For example, selecting "A"
            // and "B" against labels A, B, C adds A then B.
            for (String lableName : listselectedString) {
                for (LYHLabelInfo mlabel : labelList) {
                    if (mlabel.name.equals(lableName)) {
                        selectedLabels.add(mlabel);
                    }
                }
            }
            if (selectedLabels.size() < 1) {
                ToastUtils2.show(getApplicationContext(), "请至少选择一个标签!");
                // Each early return reports the click to tracking itself, so the click is tracked
                // exactly once on every path.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if(questionInfo.basicInfo.patientRecords!=null) {
                for(int i=0;i<questionInfo.basicInfo.patientRecords.size();i++) {
                    questionInfo.basicInfo.patientRecords.get(i).pics.clear();
                }
            }
            if ("case".equals(type)) {
                if (commonPics.size() == 0) {
                    submitQuestion();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // When every picture has already been handled, the index is reset and nothing is
                // uploaded or submitted.
                if (currentPicIndex >= commonPics.size()) {
                    currentPicIndex=0;
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else{
                    processNextPic();
                }
            } else {
                submitQuestion();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // questionInfo and commonPics are created only on this branch. Both stay null for an
        // intent without questionInfo.
        if (intent.hasExtra("questionInfo")) {
            questionInfo = (LYHQuestionInfo) intent.getSerializableExtra("questionInfo");
            commonPics = new ArrayList<>();
            List<LYHPatientRecordSubItem> patientRecords = questionInfo.basicInfo.patientRecords;
            // Null records and records without pictures are skipped. Records holding 2, 0 and 1
            // pictures give a commonPics of 3 entries in that order.
            if (patientRecords != null && patientRecords.size() > 0) {
                for (int i = 0; i < questionInfo.basicInfo.patientRecords.size(); i++) {
                    if (questionInfo.basicInfo.patientRecords.get(i) != null && questionInfo.basicInfo.patientRecords.get(i).pics != null && questionInfo.basicInfo.patientRecords.get(i).pics.size() > 0) {
                        commonPics.addAll(questionInfo.basicInfo.patientRecords.get(i).pics);
                    }
                }
            }
        }
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        currentPicIndex = 0;
        // Loads asynchronously, so there are no tags to select until the server reply arrives.
        requestLabelList();
        actionView.setText("发布");
        titleView.setText("添加标签");

        // Only the first click in each 1.5 second window gets through, so a double tap cannot
        // start two upload chains on the shared index.
        RxView.clicks(actionView)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        AppNavigator.setBuriedData(AddQuestionTagsActivity.this, 1, 1, "添加问题内容点击发布", 1, "AddQuestionTagsActivity");
                        tagFlow.getSelectedList();
                        List<String> listselectedString = tagGroup.getSelectedTags();
                        // Cleared on each publish so a retry does not carry over labels from an
                        // earlier attempt.
                        selectedLabels.clear();
                        for (String lableName : listselectedString) {
                            for (LYHLabelInfo mlabel : labelList) {
                                if (mlabel.name.equals(lableName)) {
                                    selectedLabels.add(mlabel);
                                }
                            }
                        }
                        if (selectedLabels.size() < 1) {
                            ToastUtils2.show(getApplicationContext(), "请至少选择一个标签!");
                            return;
                        }
                        // The record picture lists are emptied here, unless an earlier upload
                        // stopped part way, because saveUploadedPicUrl
                        // adds each uploaded picture back to them. commonPics is a separate list
                        // filled in onCreate, so it still holds the pictures. For any type other
                        // than "case", the records go out with empty picture lists.
                        if(questionInfo.basicInfo.patientRecords!=null && currentPicIndex == 0) {
                            for(int i=0;i<questionInfo.basicInfo.patientRecords.size();i++) {
                                if(questionInfo.basicInfo.patientRecords.get(i).pics!=null) {
                                    questionInfo.basicInfo.patientRecords.get(i).pics.clear();
                                }
                            }
                        }
                        if ("case".equals(type)) {
                            // A case without pictures is submitted straight away.
                            if (commonPics.size() == 0) {
                                submitQuestion();
                                return;
                            }
                            // With every picture already handled, the index is reset and the click
                            // does nothing more.
                            if (currentPicIndex >= commonPics.size()) {
                                currentPicIndex = 0;
                                return;
                            } else {
                                // Starts the chain at currentPicIndex. The chain calls
                                // submitQuestion by itself after the last upload, so nothing is
                                // submitted here.
                                processNextPic();
                            }
                        } else {
                            submitQuestion();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Created after the click subscription, but it is shown only from the token callback, so
        // it is in place before any upload starts.
        loadingDialog = new LoadingDialog(this);
        qiniuKeys = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the click stream and any picture still being decoded or saved. Uploads already
        // handed to the upload manager are not covered by these disposables.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    private void requestLabelList() {
        LYHGetLableInfoListRequest request = new LYHGetLableInfoListRequest();
        // Action type 1 is sent as is. The reply fills both labelList and the tag group with the
        // same names in the same order.
        request.head = AppNavigator.getRequestHead((this));
        request.actionType = 1;
        HttpsRequestUtils.postJson(request, (code, response, data) -> {
            if (code == 0) {
                LYHGetLableInfoListResponse response1 = JSON.parseObject(response,LYHGetLableInfoListResponse.class);
                // Only a transport code of 0 together with ack 0 adds labels. Any other outcome
                // leaves both tag views empty without a message.
                if (response1.responseStatus.ack == 0) {
                    labelList.addAll(response1.labelInfos);
                    tagFlow.getAdapter().notifyDataChanged();
                    ArrayList<String> arr = new ArrayList<>();
                    for(LYHLabelInfo info:response1.labelInfos) {
                        arr.add(info.name);
                    }
                    tagGroup.setTags(arr);
                }

            }
        });
    }

    private void submitQuestion() {
        LYHEditQaRequest request = new LYHEditQaRequest();
        request.head = AppNavigator.getRequestHead((this));
        // The question takes the selectedLabels list object itself, not a copy of its contents.
        questionInfo.basicInfo.labels = selectedLabels;
        request.questionInfo = questionInfo;
        request.actionType = 1;
        HttpsRequestUtils.postJson(request, (code, response, data) -> {
            if (code == 0) {
                LYHFollowQuestionResponse response1 = JSON.parseObject(response, LYHFollowQuestionResponse.class);
                if (response1.responseStatus.ack == 0) {
                    ToastUtils2.show(getApplicationContext(), "添加成功!");
                    // On success the dialog is closed 100 ms later. The event post and the start
                    // of NaviActivity do not wait for that delay.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(loadingDialog!=null&&loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }, 100);
                    EventBus.getDefault().post(new VideoBean());
                    // Inside the lambda, this is the activity, so the field intent is replaced by
                    // the navigation intent.
                    intent = new Intent(this, NaviActivity.class);
                    startActivity(intent);
                } else {
                    if(loadingDialog!=null&&loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils2.show(getApplicationContext(), "" + response1.responseStatus.errormessage);
                }
            } else {
                // A non-zero transport code closes the dialog and shows a generic failure message,
                // and the question stays unsent.
                if(loadingDialog!=null&&loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils2.show(getApplicationContext(), "提交失败");
            }
        });
    }

    final private void uploadToQiniu(String token,String key,int index,String path) {
        // Uploads the file at path under the server-issued key. The completion callback decides
        // whether to continue with the next picture, submit, or stop.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        LogUtils.d("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        LogUtils.d("uploadImages", key + ",\r\n " + info + ",\r\n " + res);
                        // Trace with three pictures: the upload at index 0 gives count 1 and index
                        // 1, and picture 1 starts. Index 1 gives count 2 and index 2. Index 2
                        // gives count 3, which is not below 3, so the count resets, the picture is
                        // saved and the question is submitted.
                        if (info.isOK()) {
                            qiniuKeys.add(res.optString("qiniuKey"));
                            uploadedCount+=1;
                            if (uploadedCount < commonPics.size()) {
                                currentPicIndex = currentPicIndex + 1;
                                LogUtils.d("picture",commonPics.get(index).url);
                                // The url stored for the picture comes from the qiniuKey field of
                                // the response body, not from the key argument.
                                saveUploadedPicUrl(key,res,index);
                                // This return is reached only if uploadedCount and currentPicIndex
                                // have drifted apart, because a normal chain keeps the index below
                                // the size here.
                                if (currentPicIndex >= commonPics.size()) {
                                    currentPicIndex=0;
                                    return;
                                }
                                processNextPic();
                            } else {
                                uploadedCount = 0;
                                LogUtils.d("picture",commonPics.get(index).url);
                                saveUploadedPicUrl(key,res,index);
                                submitQuestion();
                            }
                        } else {
                            // A failed upload ends the chain here. No later picture is processed,
                            // nothing is submitted, and the next publish continues from this picture.
                            uploadedCount = currentPicIndex;
                            qiniuKeys.clear();
                            if(loadingDialog!=null&&loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            ToastUtils2.show(getApplicationContext(), "上传失败");
                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                LogUtils.d("qiniu", key + ": " + percent);
                                // The progress text shows the picture number and the percent
                                // truncated to an int. For example, the second picture at 0.457
                                // shows picture 2 at 45%.
                                loadingDialog.setText("正在上传第" + (uploadedCount + 1) + "张 " + ((int)(percent*100)) + "%");
                            }
                        }, new UpCancellationSignal() {
                    public boolean isCancelled() {
                        return false;
                    }
                }));
    }

    private void processNextPic() {
        // The url is read on the caller's thread. Decoding and saving run on the io scheduler, and
        // the token request runs back on the main thread.
        Observable.just(commonPics.get(currentPicIndex).url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String image_uri) {
                        // Reads currentPicIndex again rather than using image_uri. It is the same
                        // picture, because the index does not move until this picture's upload
                        // completes.
                        bitmap2 = decodeScaledBitmap(commonPics.get(currentPicIndex).url);
                        return bitmap2;
                    }
                })
                .map(new Function<Bitmap, String>() {
                    @Override
                    public String apply(Bitmap bitmap) {
                        // If the decode or the save returns null, RxJava ends the stream through
                        // onError instead of onNext.
                        String path = null;
                        try {
                            path = saveBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return path;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String path) {
                        // The token request gets the current index, so the upload callback knows
                        // which picture to attach.
                        getQiNiuUpLoadTokenRequest(currentPicIndex,path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("dealWithPics", "" + e.getMessage());
                        // Any failure in decoding or saving ends the chain without an upload or a
                        // submit. The index is not advanced, so the next publish retries the same
                        // picture.
                        if(loadingDialog!=null&&loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils2.show(getApplicationContext(), "上传失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void saveUploadedPicUrl(String key,JSONObject res,int index) {
        // The five picture names correspond to record types 1 to 5, in the order checked below.
        // The picture gets its uploaded key as url and is added to every record of the matching
        // type. A picture with any other name gets neither the url nor a record.
        if (commonPics.get(index).name.equals("病史")) {
            commonPics.get(index).url = res.optString("qiniuKey");
            LogUtils.d("picture",commonPics.get(index).url);
            for (int i = 0; i < questionInfo.basicInfo.patientRecords.size(); i++) {
                LogUtils.d("picture",key);
                if (questionInfo.basicInfo.patientRecords.get(i).type == 1) {
                    questionInfo.basicInfo.patientRecords.get(i).pics.add(commonPics.get(index));
                }
            }
        }
        if (commonPics.get(index).name.equals("辅查")) {
            commonPics.get(index).url = res.optString("qiniuKey");
            for (int i = 0; i < questionInfo.basicInfo.patientRecords.size(); i++) {
                if (questionInfo.basicInfo.patientRecords.get(i).type == 2) {
                    questionInfo.basicInfo.patientRecords.get(i).pics.add(commonPics.get(index));
                }
            }
        }
        if (commonPics.get(index).name.equals("治疗")) {
            commonPics.get(index).url = res.optString("qiniuKey");
            for (int i = 0; i < questionInfo.basicInfo.patientRecords.size(); i++) {
                if (questionInfo.basicInfo.patientRecords.get(i).type == 3) {
                    questionInfo.basicInfo.patientRecords.get(i).pics.add(commonPics.get(index));
                }
            }
        }
        if (commonPics.get(index).name.equals("预后")) {
            commonPics.get(index).url = res.optString("qiniuKey");
            for (int i = 0; i < questionInfo.basicInfo.patientRecords.size(); i++) {
                if (questionInfo.basicInfo.patientRecords.get(i).type == 4) {
                    questionInfo.basicInfo.patientRecords.get(i).pics.add(commonPics.get(index));
                }
            }
        }
        if (commonPics.get(index).name.equals("讨论")) {
            commonPics.get(index).url = res.optString("qiniuKey");
            for (int i = 0; i < questionInfo.basicInfo.patientRecords.size(); i++) {
                if (questionInfo.basicInfo.patientRecords.get(i).type == 5) {
                    questionInfo.basicInfo.patientRecords.get(i).pics.add(commonPics.get(index));
                }
            }
        }
    }

    private Bitmap decodeScaledBitmap(String filepath) {
        // The first decode reads only the dimensions. The second decode uses the same options with
        // a sample size taken from those dimensions.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, opts);
        opts.inJustDecodeBounds = false;

        int realWidth = opts.outWidth;
        int realHeight = opts.outHeight;
        int scale = 1;
        // The sample size comes from the longer side, truncated to an int. A 3120x2340 photo gives
        // 3120 / 780 = 4, and a 1080x2400 photo gives 2400 / 800 = 3. A photo 1500 wide gives
        // 1.92, cut to 1, so it is not scaled. Square images scale by width.
        if (realWidth >= realHeight && realWidth > 780) {
            float wRatio = (float) realWidth / (float) 780;
            scale = (int) (wRatio);
        } else if (realWidth < realHeight && realHeight > 800) {
            float hRatio = (float) realHeight / (float) 800;
            scale = (int) (hRatio);
        }
        // If the bounds decode fails, neither branch above applies and scale stays at 1. This
        // guard keeps the sample size at 1 or more in any case.
        if (scale <= 0) {
            scale = 1;
        }
        opts.inSampleSize = scale;
        // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory of the decoded
        // picture.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        return BitmapFactory.decodeFile(filepath, opts);
    }

    //白色背景
    private Bitmap drawOnWhiteBackground(Bitmap bitmap) {
        // A failed decode passes null through and yields null.
        if (bitmap == null) {
            return null;
        }
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();
//创建一个空的画布
        Bitmap mBitmap = Bitmap.createBitmap(mWidth,
                mHeight, Bitmap.Config.ARGB_8888);
        // Creates a same-size ARGB_8888 copy filled with white and draws the source at the origin,
        // so any transparent pixels come out white.
        Canvas mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.WHITE);
//将源图片绘制到这个画布上
        mCanvas.drawBitmap(bitmap, 0, 0, null);
        mCanvas.save();
        mCanvas.restore();
        return mBitmap;
    }

    public String saveBitmap(Bitmap image) throws IOException {
        String path = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            Bitmap bitmap2 = drawOnWhiteBackground(image);
            // PNG is lossless, so the quality value 90 does not change the output.
            bitmap2.compress(Bitmap.CompressFormat.PNG, 90,
                    baos);
            // Returns an empty path when Writetemp cannot write. A null image makes the compress
            // call throw, and saveBitmap does not catch that error.
            path = Writetemp((baos.toByteArray()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    public String Writetemp(byte[] data) throws IOException {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Date date = new Date(System.currentTimeMillis());
            // The directory name is used only for the app's external files folder. The date above
            // is not part of the file name.
            String destpath = "肿瘤医生" + "/" + "temp";
            File dir = new File(getExternalFilesDir(destpath).getPath());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The file name is fixed, so each picture overwrites the previous one. This works only
            // because the next picture is not saved until the current upload has finished.
            String temp_photo_name = "tempphoto."
                    + "png";
            tempFile = new File(dir, temp_photo_name);
        }
        // An empty path is returned when storage was never mounted during any call. The upload
        // then gets that empty path.
        if (tempFile == null) {
            return "";
        }

        // 写字节流
        try (BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(tempFile))) {
            bos.write(data, 0, data.length);
            bos.close();
            return tempFile.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    // 七牛上传token
    public void getQiNiuUpLoadTokenRequest(int index,String path) {
        // The numbers no=0 and picType=3 are sent as is. The reply supplies both the upload token
        // and the object key for this picture.
        LYHGetQiNiuUpLoadTokenRequest request = new LYHGetQiNiuUpLoadTokenRequest();
        request.no = 0l;
        request.picType = 3;
        request.head = AppNavigator.getRequestHead(getApplicationContext());
        HttpsRequestUtils.postJson(request, (code, response, data) -> {
            if (code == 0) {
                LYHGetQiNiuUpLoadTokenResponse response1 = JSON.parseObject(response, LYHGetQiNiuUpLoadTokenResponse.class);
                if (response1.responseStatus.ack == 0) {
                    // Stops the chain quietly if the activity is finishing. The dialog then stays
                    // hidden and nothing is uploaded.
                    if (isFinishing()) {
                        return;
                    }
                    if(AppNavigator.isActivityExist(AddQuestionTagsActivity.this)) {
                        // Shown again for each picture, and closed only on a failure or after the
                        // submit.
                        loadingDialog.show();
                    }
                    LogUtils.d("picture",path);
                    // A non-zero transport code falls through without a message or a dialog, and
                    // the chain stops at this picture.
                    uploadToQiniu(response1.token, response1.qiniuKey,index,path);
                } else if (response1.responseStatus.ack == 1 && response1.responseStatus.errorcode == 12) {
                    //没有登录或者登录过期，则发送重新登录的通知
                    EventBus.getDefault().post(new SilenceLoginEvent());
                } else {
                    ToastUtils2.show(getApplicationContext(), "" + response1.responseStatus.errormessage);
                }
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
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
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class result is returned unchanged. Tracking runs after the base handling for
        // every menu item.
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }
}
