/*
 * Lets a doctor add a progress note for a patient, with a type from a spinner, an optional report
 * date, text and picked images. Picked images live in two parallel lists: picItems feeds the grid
 * and selectedUris is used for uploading. The save action becomes clickable once there is text or
 * at least one image. Saving with images runs a chain: fetch a token, turn the URI into a file,
 * upload it to Qiniu, record the returned key, then repeat for the next index until every image is
 * done, and only then post the note. The note reply shows a toast, posts a ProgressNoteEvent and
 * closes the page, or posts a silent-login event on error code 12.
 */
package com.zalralio.h_doctor.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.ItemIndexAdapter;
import com.zalralio.h_doctor.adapter.PictureGridAdapter;
import com.zalralio.h_doctor.bean.ProgressNoteEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHEditProgressNoteRequest;
import com.zalralio.h_doctor.models.LYHEditProgressNoteResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.models.LYHProgressNoteItem;
import com.zalralio.h_doctor.models.LYHProgressNotePicItem;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.WrapHeightGridView;
import com.google.android.material.textfield.TextInputLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * 此页面已废弃不用
 */
@Deprecated
public class CreateCaseReportActivity extends SimpleBaseActivity implements View.OnClickListener, PictureGridAdapter.DeleteListener
{
    /**
     * The only mode value ever assigned, in initView; onClick branches on it.
     */
    private static final int MODE_ADD = 0x01;
    /**
     * Request code whose result onActivityResult reads as the list of picked images.
     */
    private static final int REQUEST_PICK_IMAGE = 0x11;
    private FrameLayout typeLayout;
    private TextView actionView3;
    private TextView typeDescView;
    private Spinner typeSpinner;
    private ItemIndexAdapter docTypeAdapter;
    private FrameLayout timeLayout;
    private TextView timeView;
    private Spinner timeSpinner;
    private EditText titleEdit;
    private EditText contentEdit;
    //病历图片列表
    private WrapHeightGridView picGrid;
    private Button deleteBtnAlt;
    private TextInputLayout contentInputLayout;
    private Intent intent;
    private Button deleteBtn;
    private int patientId;
    private int mode;
    private String draftText;
    private PictureGridAdapter picAdapter;
    /**
     * Parallel to selectedUris: index i in each list describes the same picked image, so every
     * addition and removal touches both lists.
     */
    public List<LYHProgressNotePicItem> picItems;
    public ArrayList<Uri> selectedUris;
    /**
     * Date chosen in the date picker; 0 means none was picked, and editProgressNoteRequest then
     * uses the current time in seconds.
     */
    private long reportTime ;
    private LoadingDialog loadingDialog;
    /**
     * Qiniu keys of the images uploaded during the current save, in upload order; each one becomes
     * a picture entry of the new note.
     */
    private ArrayList<String> uploadedKeys ;
    private int pendingCount ;
    private ArrayList<String> docTypeNames;
    private String content;
    /**
     * Note object that editProgressNoteRequest fills in and sends; initView creates it once.
     */
    private LYHProgressNoteItem progressNote;

    private TextView titleView5;

    /**
     * Number of images finished in the current upload chain. It decides whether another token is
     * fetched and numbers the progress text, and it is reset to 0 when the chain ends or fails.
     */
    int uploadIndex = 0;


    /**
     * Binds views and wires listeners, so it must run after setContentView, as initView does. The
     * save action starts unclickable, and the grid adapter shares the picItems list, so later
     * changes to that list appear after notifyDataSetChanged.
     */
    private void initViewRefs()
    {
        deleteBtn = (Button) findViewById(R.id.btn_delete);
        deleteBtn.setOnClickListener(CreateCaseReportActivity.this);
        titleView5 = findViewById(R.id.tv_title);
        actionView3 = (TextView) findViewById(R.id.tv_action);
        typeLayout = (FrameLayout) findViewById(R.id.fl_type);
        typeDescView = (TextView) findViewById(R.id.tv_desc_tpe);
        typeSpinner = (Spinner) findViewById(R.id.sp_desc);
        timeLayout = (FrameLayout) findViewById(R.id.fl_time);
        timeView = (TextView) findViewById(R.id.tv_report_time);
        timeSpinner = (Spinner) findViewById(R.id.sp_time);
        titleEdit = (EditText) findViewById(R.id.et_title);
        contentEdit = (EditText) findViewById(R.id.et_doc_words);
        //病历图片列表
        picGrid = (WrapHeightGridView) findViewById(R.id.wg_pics);
        deleteBtnAlt = (Button) findViewById(R.id.btn_delete);
        typeLayout.setOnClickListener(CreateCaseReportActivity.this);
        actionView3.setClickable(false);
        actionView3.setText("保存");
        loadingDialog = new LoadingDialog(this);
        picItems = new ArrayList<>();
        selectedUris = new ArrayList<>();
        picAdapter = new PictureGridAdapter(this, picItems);
        picGrid.setAdapter(picAdapter);
        timeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view)
            {
                // The picker opens preset to today's date.
                new DatePickerDialog(CreateCaseReportActivity.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2)
                    {
                        // The picker's month is zero-based, so index 2 is shown as 3. The text is
                        // then parsed back with the yyyy-MM-dd pattern to fill reportTime.
                        timeView.setText(i + "-" + (i1 + 1) + "-" + i2);
                        reportTime = Long.parseLong(StringUtils.date2TimeStamp(timeView.getText().toString().trim(), "yyyy-MM-dd"));
                        LogUtils.d("Time", reportTime + "");

                    }
                }, DateUtil.getYear(new Date()), DateUtil.getMonth(new Date()), DateUtil.getDay(new Date())).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Re-evaluates the save action after each edit: it is unclickable only when the
                // text is empty and no image is picked.
                content = contentEdit.getText().toString();
                if (StringUtils.isEmpty(content) && selectedUris.size() < 1)
                {
                    actionView3.setClickable(false);
                }
                else
                {
                    actionView3.setClickable(true);
                    actionView3.setOnClickListener(CreateCaseReportActivity.this);
                }

            }

        });

        docTypeNames = new ArrayList<>();
        // The spinner shows only the names. The chosen name is mapped back to an ID with
        // AppNavigator.getDoctype when the note is built.
        ArrayList<LYHStaticDataItem> tempDocTypes = PreferenceStore.getDocTypes();
        for (int i = 0; i < tempDocTypes.size(); i++)
        {
            docTypeNames.add(tempDocTypes.get(i).vstr);
        }
        docTypeAdapter = new ItemIndexAdapter(docTypeNames, this);
        typeSpinner.setAdapter(docTypeAdapter);
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                                              {
                                                  @Override
                                                  @SensorsDataInstrumented
                                                  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
                                                  {
                                                      // Copies the chosen type name into the label shown
                                                      // over the spinner.
                                                      typeDescView.setText(typeSpinner.getSelectedItem().toString());

                                                      typeSpinner.getSelectedItem().toString();

                                                      SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                                                  }

                                                  @Override
                                                  public void onNothingSelected(AdapterView<?> adapterView)
                                                  {

                                                  }
                                              }

        );
    }

    /**
     * 病历编辑结果回调
     */

    private void onEditNoteResult(int actionType, int status, String bodyHttpResult, JSONObject extra)
    {
        // A non-zero status shows nothing. On ack 0 a ProgressNoteEvent is posted, and a toast and
        // a tracking call match the action type (1 add, 2 delete, 3 modify). Ack 1 with error code
        // 12 posts a silent login, and any other reply shows the failure toast for that action
        // type.
        if (status == 0)
        {
            LYHEditProgressNoteResponse result = JSON.parseObject(bodyHttpResult, LYHEditProgressNoteResponse.class);
            if (result.responseStatus.ack == 0)
            {
                EventBus.getDefault().post(new ProgressNoteEvent());
                switch (actionType)
                {
                    case 1:
                        ToastUtils2.show(this, "添加病程记录成功!");
                        AppNavigator.setBuriedData(this, 1, 1, "发布病程记录", 1, "PatientCaseOfSick");

                        break;
                    case 2:
                        ToastUtils2.show(this, "删除病程记录成功!");
                        AppNavigator.setBuriedData(this, 1, 2, "删除病程记录", 2, "PatientCaseOfSick");

                        break;
                    case 3:
                        ToastUtils2.show(this, "病程记录修改成功!");
                        AppNavigator.setBuriedData(this, 1, 2, "病程记录修改成功", 3, "PatientCaseOfSick");
                        break;
                }

                // Reached for every successful reply, including action types the switch does not
                // list.
                finish();
            } else if (result.responseStatus.ack == 1 && result.responseStatus.errorcode == 12)
            {
                EventBus.getDefault().post(new SilenceLoginEvent());
            } else
            {
                switch (actionType)
                {
                    case 1:
                        ToastUtils2.show(this, "添加病程记录失败,请检查输入字符");
                        break;
                    case 2:
                        ToastUtils2.show(this, "删除病程记录失败,,请检查输入字符");
                        break;
                    case 3:
                        ToastUtils2.show(this, "病程记录修改失败,,请检查输入字符");
                        break;
                }

            }
        }
    }
    /**
     * Handles the token reply for the image at index. On success it stops if the page is finishing
     * and shows the loading dialog. It then passes the token and the server-issued key to
     * uploadImage. Error code 12 posts a silent-login event.
     */
    private void onUploadTokenResult(final int index,int status, String bodyHttpResult, final JSONObject extra){
        if (status == 0)
        {
            LYHGetQiNiuUpLoadTokenResponse result = JSON.parseObject(bodyHttpResult, LYHGetQiNiuUpLoadTokenResponse.class);
            if (result.responseStatus.ack == 0)
            {
                if (isFinishing())
                {
                    return;
                }
                if (loadingDialog != null && AppNavigator.isActivityExist(this))
                {
                    loadingDialog.show();
                }
                // The URI-to-file conversion is asynchronous, so uploadImage runs in the
                // subscriber once the file is ready.
                GlideImageUtils.transImgUriToObvFile(this, selectedUris.get(index)).subscribe(new io.reactivex.functions.Consumer<File>()
                {
                    @Override
                    public void accept(File file) throws Exception
                    {
                        uploadImage(result.token, result.qiniuKey, index, file);
                    }
                });

            } else if (result.responseStatus.ack == 1 && result.responseStatus.errorcode == 12)
            {
                EventBus.getDefault().post(new SilenceLoginEvent());
            }
        }
    }
    private void uploadImage(String token,String key, final int index, final File imgFile)
    {
        // A fresh UploadManager is created for every image.
        UploadManager uploadManager = new UploadManager();

        uploadManager.put(imgFile, key, token, new UpCompletionHandler()
        {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response)
            {
                LogUtils.d("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                if(info.isOK()){
                    // The stored key is read from the qiniuKey field of the response body, not
                    // from the key argument.
                    uploadedKeys.add(response.optString("qiniuKey"));
                    uploadIndex++;

                    // With three images, the first success makes uploadIndex 1 and fetches the
                    // token for index+1 = 1. After the third success uploadIndex is 3, the counter
                    // resets, the dialog closes and the note is posted with action type 1.
                    if(uploadIndex<selectedUris.size()){
                        //继续上传剩下的
                        getQiNiuUpLoadTokenRequest(3,index+1,"test");
                    }else{
                        //上传完成了
                        uploadIndex = 0;
                        loadingDialog.dismiss();
                        editProgressNoteRequest(1);
                    }

                }else{
                    // One failed image drops every key gathered so far, so a new save starts the
                    // whole batch again from index 0.
                    uploadIndex = 0;
                    uploadedKeys.clear();
                    loadingDialog.dismiss();
                    ToastUtils2.show(CreateCaseReportActivity.this,"上传失败");
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler()
        {
            @Override
            public void progress(String key, double percent)
            {
                LogUtils.d("qiniu", key + ": " + percent);
                // percent is a fraction, so 0.456 shows as 45% because the int cast truncates; the
                // image number shown is uploadIndex+1.
                loadingDialog.setText("正在上传第"+(uploadIndex+1)+"张 " + (int) (percent * 100) + "%");
            }
        }, new UpCancellationSignal()
        {
            @Override
            public boolean isCancelled()
            {
                // Uploads are never cancelled from here.
                return false;
            }
        }));
    }
    @Override
    public void delete(int position)
    {
        // The grid position is one higher than the list index, so position 3 removes index 2 from
        // both lists and keeps them aligned. The save action is then re-evaluated with the same
        // rule as after a text edit.
        picItems.remove(position-1);
        selectedUris.remove(position-1);
        picAdapter.notifyDataSetChanged();
        content = contentEdit.getText().toString();
        if(StringUtils.isEmpty(content)&& selectedUris.size()<1){
            actionView3.setClickable(false);
        }else{
            actionView3.setClickable(true);
            actionView3.setOnClickListener(CreateCaseReportActivity.this);
        }
    }
    public void editProgressNoteRequest(int actionType)
    {
        //包括了修改和新加
        content = contentEdit.getText().toString().trim();
        // If both the text and the image list are empty, a toast is shown and nothing is sent.
        if(StringUtils.isEmpty(content)&& selectedUris.size()<1){
            ToastUtils2.show(getApplicationContext(),"请填写内容或上传图片");
            return;
        }
        // Action type 3 only replaces the text. Type 1 also sets the type name, its ID from
        // AppNavigator.getDoctype, the patient, and one picture entry per uploaded key.
        if (actionType == 3)
        {
            progressNote.content = content;
        } else if (actionType == 1)
        {
            List<LYHProgressNotePicItem> pics = new ArrayList<>();
            progressNote.content = content;
            progressNote.noteType =  typeSpinner.getSelectedItem().toString();
            progressNote.noteTypeID= AppNavigator.getDoctype(typeSpinner.getSelectedItem().toString());
            progressNote.patientID = patientId;
            // Picture URLs sent here are the uploaded Qiniu keys, not the local URIs kept in
            // picItems.
            for(int i = 0;i< uploadedKeys.size();i++){
                LYHProgressNotePicItem pic = new LYHProgressNotePicItem();
                pic.actionType = 1;
                    pic.url = uploadedKeys.get(i);
                    pic.name = "test";
                pics.add(pic);
            }
            progressNote.pics = pics;
             }
        LYHEditProgressNoteRequest request = new LYHEditProgressNoteRequest();
        request.actionType = actionType;

        // Times are sent in seconds. With no picked date the report time is now, and the release
        // time is always now.
        if(reportTime!=0){
            progressNote.reportTime = reportTime;
        }else{
            progressNote.reportTime = System.currentTimeMillis()/1000;
        }

        progressNote.releaseTime = System.currentTimeMillis()/1000;
        request.progressNote = progressNote;
        request.head = AppNavigator.getRequestHead(this);

        // The reply goes to onEditNoteResult with the same action type.
        HttpsRequestUtils.postJson(request, (status, bodyHttpResult, extra) -> {
            onEditNoteResult(actionType, status, bodyHttpResult, extra);
        });

    }
    /**
     * One step of the upload chain: it requests a token for picture type picType and hands the
     * reply, together with index, to onUploadTokenResult.
     */
    public void getQiNiuUpLoadTokenRequest(final int picType,final int index, final String tag)
    {
        LYHGetQiNiuUpLoadTokenRequest request = new LYHGetQiNiuUpLoadTokenRequest();

        request.picType = picType;
        request.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(request, (status, bodyHttpResult, extra) -> {
            onUploadTokenResult(index,status, bodyHttpResult, extra);
        });
    }
    @Override
    public void initView()
    {
        super.initView();
        setContentView(R.layout.activity_modify_case_report);

        // Views are bound first, then per-session state is reset before the intent is read.
        initViewRefs();
        uploadedKeys = new  ArrayList<>();
        uploadIndex = 0;
        mode = MODE_ADD;
        intent = this.getIntent();
        progressNote = new LYHProgressNoteItem();

        //如果为修改process
        if(intent.hasExtra("modify")){
            titleView5.setText("修改诊疗记录");
        }else{
            titleView5.setText("添加诊疗记录");
        }
        if (intent.hasExtra("patientId"))
        {
            try
            {
                // patientId may arrive as a string or as an int extra. A missing or non-numeric
                // string makes parseInt throw NumberFormatException, and the int extra is read
                // instead, defaulting to 0.
                patientId = Integer.parseInt(intent.getStringExtra("patientId"));
            } catch (NumberFormatException e)
            {
                e.printStackTrace();
                patientId = intent.getIntExtra("patientId", 0);
            }

        }
        // The delete button stays hidden on this page.
        deleteBtn.setVisibility(View.GONE);

    }
    /**
     * Compares URIs by their string form, so the same picture picked twice is added only once.
     */
    public boolean isInPics(Uri uri){
        for(int i = 0;i<selectedUris.size();i++){
            if(selectedUris.get(i).toString().equals(uri.toString())){
                return true;
            }
        }
        return false;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_PICK_IMAGE:
                    List<Uri> mSelected = com.zalralio.h_doctor.matisse.MatisseBuilder.obtainResult(data);
                    // Each new URI goes to the end of selectedUris, and a matching grid item that
                    // uses the URI for both url and preUrl goes to the same position in picItems.
                    for(int i = 0;i<mSelected.size();i++){
                        if(isInPics(mSelected.get(i))){
                            continue;
                        }
                        selectedUris.add(mSelected.get(i));
                        LYHProgressNotePicItem picItem = new LYHProgressNotePicItem();
                        picItem.actionType = 1;
                        picItem.url = mSelected.get(i).toString();
                        picItem.preUrl = mSelected.get(i).toString();
                        picItem.name = "create_article";
                        picItems.add(picItem);
                    }
                    picAdapter.notifyDataSetChanged();
                    // Same save-enable rule as the text watcher, because picking images can make
                    // saving possible without text.
                    content = contentEdit.getText().toString();
                    if(StringUtils.isEmpty(content)&& selectedUris.size()<1){
                        actionView3.setClickable(false);
                    }else{
                        actionView3.setClickable(true);
                        actionView3.setOnClickListener(CreateCaseReportActivity.this);
                    }

                    break;

                default:
                    break;
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        switch (view.getId())
        {


            case R.id.fl_type:
                // Tapping the type row opens the spinner's dropdown.
                typeSpinner.performClick();
                break;
            case R.id.tv_action:
                switch (mode){
                    case MODE_ADD:
                        //添加
                        //先检测有没有图片需要上传
                        //创建病历
                        if(selectedUris.size()>0){
                            //启动上传，上传成功后请求创建病历
                            uploadedKeys.clear();
                            getQiNiuUpLoadTokenRequest(3,0,"");
                        }else{
                            editProgressNoteRequest(1);
                        }
                        break;
                    case 2:
                        editProgressNoteRequest(1);
                        editProgressNoteRequest(1);
                        break;
                    default:
                        editProgressNoteRequest(1);
                        break;
                }

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.getSupportActionBar().setTitle("病程记录");
        requestPermission();

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Page start and end are reported under the same name, so the analytics pair matches.
        MobclickAgent.onPageEnd("CrateCaseReportActivity");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("CrateCaseReportActivity");

    }

    public void requestPermission()
    {
        PermissionUtils2.isMNC();
    }

    //上传图片
    public void uploadPics(final ArrayList<String> picPaths,String lyhToken )
    {
        // 设置断点记录文件的保存路径
        FileRecorder fileRecorder = null;
        try
        {
            // Resume records for interrupted uploads go under the app's data directory. If
            // creating the recorder fails, fileRecorder stays null and the configuration is built
            // with it anyway.
            fileRecorder = new FileRecorder("/data/data/net.milazo.app/");
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        KeyGenerator keyGen = new KeyGenerator()
        {
            public String gen(String key, File file)
            {
                // The record name is the key, then _._ and the reversed absolute path: key k with
                // file /a/b gives k_._b/a/.
                String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                return path;
            }
        };

        Configuration cfg = new Configuration.Builder().recorder(fileRecorder, keyGen).build();
        UploadManager uploadManager = new UploadManager(cfg);
        loadingDialog.show();
        loadingDialog.setText("正在上传");

        // Every upload starts at once, each under lyh_ plus the current milliseconds and its
        // index, so keys within one batch differ at least by the index suffix.
        for (int i = 0;i<picPaths.size();i++){

            uploadManager.put(picPaths.get(i), "lyh_"+System.currentTimeMillis()+"_"+i, lyhToken,
                    new UpCompletionHandler()
                    {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res)
                        {
                            LogUtils.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            if (info.isOK())
                            {
                                // Keys are added in completion order, not path order.
                                uploadedKeys.add(key);

                                uploadIndex++;

                                // Once as many successes as paths have been counted, uploadIndex
                                // wraps back to 0.
                                if (uploadIndex >= picPaths.size())
                                {
                                    uploadIndex = 0;
                                }

                            } else
                            {
                                // A single failure clears every key gathered in this batch.
                                uploadIndex = 0;
                                uploadedKeys.clear();
                                ToastUtils2.show(CreateCaseReportActivity.this,"上传失败");
                            }
                        }
                    }, new UploadOptions(null, null, false,
                    new UpProgressHandler()
                    {
                        public void progress(String key, double percent)
                        {
                            LogUtils.i("qiniu", key + ": " + percent);
                            loadingDialog.setText("正在上传第"+(uploadIndex+1)+"张 " + (int) (percent * 100) + "%");
                        }
                    }, new UpCancellationSignal()
                    {
                        public boolean isCancelled()
                        {
                            return false;
                        }
                    }));
        }

    }


}
