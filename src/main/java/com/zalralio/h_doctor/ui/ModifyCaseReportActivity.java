/*
 * Screen for editing an existing progress note or saving a new one: it fills a content box and a
 * note-type spinner, then posts the note with an action code taken from the launching Intent.
 * initView binds views, reads the extras and may request the note's detail through
 * ProgressNoteDetailCallback. Pictures picked on another screen come back through
 * onActivityResult; they are added to selectedPaths, newPics and the adapter-backed picItems. On
 * save, onClick either fetches an upload token first (UploadTokenCallback) when there are new
 * pictures, or calls editProgressNoteRequest directly. editProgressNoteRequest builds the note
 * from the content, the spinner, existingPics and picUrls.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemIndexAdapter;
import com.zalralio.h_doctor.adapter.PictureGridAdapter;
import com.zalralio.h_doctor.models.LYHEditProgressNoteRequest;
import com.zalralio.h_doctor.models.LYHGetProgressNoteDetailRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHProgressNoteItem;
import com.zalralio.h_doctor.models.LYHProgressNotePicItem;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.WrapHeightGridView;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ModifyCaseReportActivity extends SimpleBaseActivity implements View.OnClickListener, PictureGridAdapter.DeleteListener {
    /**
     * Parsed from a string extra and used only when action 1 builds a brand-new note.
     */
    private int patientId;

    private FrameLayout typeLayout;
    private WrapHeightGridView picGrid;
    private EditText titleEdit;
    EditText contentEdit;

    LoadingDialog loadingDialog;

    TextView descTypeView;

    private FrameLayout timeLayout;

    TextView reportTimeView;

    /**
     * Zero means no report time was chosen; editProgressNoteRequest only overwrites the note's
     * reportTime when this is non-zero.
     */
    long reportTime;

    PictureGridAdapter picAdapter;

    private static final int permissionRequestCode = 1;

    private TextView titleView;

    TextView actionView;

    /**
     * Remote URLs that editProgressNoteRequest turns into picture entries with actionType 1 for
     * actions 1 and 3.
     */
    ArrayList<String> picUrls;
    /**
     * Local paths already added to the grid; isInPics checks it for duplicates and uploadPic reads
     * it by index.
     */
    public ArrayList<String> selectedPaths;
    private ArrayList<String> pickedPaths;
    private String title;

    private Intent intent;

    private long progressNoteId;

    private Button deleteButton;

    private ArrayList<String> docTypeNames;

    ArrayList<LYHStaticDataItem> docTypes;
    private boolean fromPatient;
    private ItemIndexAdapter noteTypeAdapter;

    Spinner noteTypeSpinner;

    private Spinner timeSpinner;

    /**
     * Pictures already on the note; an action 3 save keeps them and places them ahead of the new
     * URL entries.
     */
    public List<LYHProgressNotePicItem> existingPics;
    public List<LYHProgressNotePicItem> newPics;

    LYHProgressNoteItem progressNote;

    String content;


    /**
     * The same list instance is handed to picAdapter in bindViews, so additions here show up after
     * notifyDataSetChanged.
     */
    public List<LYHProgressNotePicItem> picItems;

    int uploadCount = 0;

    /**
     * Code sent as the request's actionType: 1 builds a new note for patientId, 3 updates the
     * loaded note, and 0 means no action extra was given.
     */
    int action;


    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_modify_case_report);

        bindViews();
        // bindViews must run first because it creates picItems and docTypes, which the code below
        // relies on.
        pickedPaths = new ArrayList<>();
        picUrls = new ArrayList<>();
        selectedPaths = new ArrayList<>();
        existingPics = new ArrayList<>();
        newPics = new ArrayList<>();
        uploadCount = 0;

        intent = getIntent();
        titleView.setText("修改诊疗记录");


        if (intent.hasExtra("from")) {
            if (intent.getStringExtra("from").equals("patient")) {
                fromPatient = true;
            }
        }
        // The patient id comes as a string extra, as PatientDetailV4Activity passes it to
        // CreateCaseReportActivity.
        if (intent.hasExtra("patientId")) {
            // Integer.parseInt throws NumberFormatException if the extra is not a decimal integer.
            patientId = Integer.parseInt(intent.getStringExtra("patientId"));
        }


        // Without an "action" extra, action stays 0 and no note is loaded, so onClick's default
        // branch saves nothing.
        if (intent.hasExtra("action")) {
            action = intent.getIntExtra("action", 3);

            deleteButton.setVisibility(View.VISIBLE);

            if (intent.hasExtra("noteItem")) {
                // A passed note fills the content box and the note id at once, before any network
                // reply.
                progressNote = (LYHProgressNoteItem) intent.getSerializableExtra("noteItem");
                contentEdit.setText(progressNote.content + "");
                progressNoteId = progressNote.ID;
                int noteTypeID = progressNote.noteTypeID;
            }
            if (intent.hasExtra("progressNoteID")) {
                // When present this id replaces the one from noteItem, and the detail is fetched
                // right away.
                progressNoteId = intent.getLongExtra("progressNoteID", 0);
                getProgressNoteDetailRequest(progressNoteId);
            }
            for (int i = 0; i < docTypeNames.size(); i++) {
                // Returning here also skips the detail request after the loop, so without a
                // noteItem only the progressNoteID request above is sent, provided docTypeNames is
                // non-empty.
                if (docTypes == null || progressNote == null) {
                    return;
                }
                // Selects the spinner row whose vint equals the note's type id; for vints [1, 2,
                // 5] and noteTypeID 5, row 2 is selected. If several rows match, the last one
                // wins.
                if (docTypes.get(i).vint.intValue() == progressNote.noteTypeID.intValue()) {
                    noteTypeSpinner.setSelection(i);
                }
            }
            getProgressNoteDetailRequest(progressNoteId);
        }
    }


    /**
     * Linear scan with string equality, so each picked path costs one pass over selectedPaths.
     */
    public boolean isInPics(String path) {
        for (int i = 0; i < selectedPaths.size(); i++) {
            if (selectedPaths.get(i).equals(path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the picture picker; its paths arrive under "select_result".
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            pickedPaths.clear();
            pickedPaths = data
                    .getStringArrayListExtra("select_result");

            for (int i = 0; i < pickedPaths.size(); i++) {
                if (!isInPics(pickedPaths.get(i))) {
                    selectedPaths.add(pickedPaths.get(i));
                    // New pictures get actionType 1 and use the local path as both url and preview
                    // until they are uploaded.
                    LYHProgressNotePicItem item = new LYHProgressNotePicItem();
                    item.actionType = 1;
                    item.url = pickedPaths.get(i);
                    item.preUrl = pickedPaths.get(i);
                    item.name = "test";
                    newPics.add(item);
                    picItems.add(item);
                }
            }
            content = contentEdit.getText().toString();
            // The save button is disabled only when the text is empty and the note has no
            // pictures, and enabled only when there is text; empty text with existing pictures
            // leaves it as it was.
            if (StringUtils.isEmpty(content) && (progressNote == null || progressNote.pics == null || progressNote.pics.size() < 1)) {
                actionView.setClickable(false);
            } else if (!StringUtils.isEmpty(content)) {
                actionView.setClickable(true);
                actionView.setOnClickListener(this);
            }
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_delete) {
            // The note is deleted only after the user confirms; DeleteNoteListener handles the
            // positive button.
            new AlertDialog.Builder(ModifyCaseReportActivity.this).setMessage("确定要删除吗?")
                    .setPositiveButton("确定", new DeleteNoteListener(this)).setNegativeButton("再想想", null).show();
        } else if (id == R.id.fl_type) {
            // Tapping the surrounding frame opens the spinner's dropdown.
            noteTypeSpinner.performClick();
        } else if (id == R.id.tv_action) {
            // Action 2 sends an actionType 2 request and then saves as type 3, uploading first if
            // there are new pictures. Actions 1 and 3 upload first only when newPics is non-empty,
            // otherwise they save directly.
            switch (action) {
                case 1:
                    if (newPics.size() > 0) {
                        getQiNiuUpLoadTokenRequest(3, 0, "");
                    } else {
                        editProgressNoteRequest(1);
                    }
                    break;
                case 2:
                    editProgressNoteRequest(2);
                    if (newPics.size() > 0) {
                        getQiNiuUpLoadTokenRequest(3, 0, "");
                    } else {
                        editProgressNoteRequest(3);
                    }
                    break;
                case 3:
                    if (newPics.size() > 0) {
                        getQiNiuUpLoadTokenRequest(3, 0, "");
                    } else {
                        editProgressNoteRequest(3);
                    }
                    break;
                default:
                    if (progressNote != null) {
                        editProgressNoteRequest(3);
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the single picture at index num with the given key and token; the completion handler
     * gets num so it can tell which picture finished.
     */
    final void uploadPic(String token, String key, final int num) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(selectedPaths.get(num), key, token, new PicUploadCompleteHandler(this, num), new UploadOptions(null, null, false, new PicUploadProgressListener(this), new PicUploadCancelChecker(this)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("病程记录");
        // Camera and storage permissions are requested as soon as the screen is created.
        requestPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModifyCaseReportActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModifyCaseReportActivity");
    }

    public void requestPermission() {
        // The request is made if any of the three permissions is missing, but the explanation
        // toast depends only on the camera rationale.
        if (PermissionUtils2.isMNC() && !PermissionUtils2.hasSelfPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                Toast.makeText(this, "添加病程记录需要拍照,相册权限", Toast.LENGTH_SHORT).show();
            }
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
        }
    }

    public void editProgressNoteRequest(int action) {
        // The text is trimmed, so whitespace-only content counts as empty and stops the save with
        // a toast before any request is built.
        content = contentEdit.getText().toString().trim();
        List<LYHProgressNotePicItem> allPics = new ArrayList<>();
        List<LYHProgressNotePicItem> allUrls = new ArrayList<>();
        if (StringUtils.isEmpty(content)) {
            ToastUtils2.show(getApplicationContext(), "请填写内容");
            return;
        }
        // Action 3 changes the loaded note in place, so progressNote must already be set; the type
        // id is looked up from the selected spinner name.
        if (action == 3) {
            progressNote.content = content;
            progressNote.noteType = noteTypeSpinner.getSelectedItem().toString();
            progressNote.noteTypeID = AppNavigator.getDoctype(noteTypeSpinner.getSelectedItem().toString());
            for (int i = 0; i < picUrls.size(); i++) {
                LYHProgressNotePicItem picItem = new LYHProgressNotePicItem();
                picItem.actionType = 1;
                picItem.url = picUrls.get(i);
                picItem.name = "test";
                allUrls.add(picItem);
            }
            // Existing pictures come first, then the uploaded URLs; two existing pictures and one
            // URL give a list of three.
            allPics.addAll(existingPics);
            allPics.addAll(allUrls);
            progressNote.pics = allPics;
        } else if (action == 1) {
            // Action 1 starts from a blank note; it sets the type name but not noteTypeID, and it
            // takes the patient from patientId. Any other action sends progressNote without
            // changing its fields here.
            progressNote = new LYHProgressNoteItem();
            progressNote.content = content;
            progressNote.noteType = noteTypeSpinner.getSelectedItem().toString();
            progressNote.patientID = patientId;
            for (int i = 0; i < picUrls.size(); i++) {
                LYHProgressNotePicItem addItem = new LYHProgressNotePicItem();
                addItem.actionType = 1;
                addItem.url = picUrls.get(i);
                addItem.name = "test";
                allPics.add(addItem);
            }
            progressNote.pics = allPics;
        }
        LYHEditProgressNoteRequest request = new LYHEditProgressNoteRequest();
        request.actionType = action;
        if (reportTime != 0) {
            progressNote.reportTime = reportTime;
        }
        // Release time is in seconds: 1700000000123 ms becomes 1700000000.
        progressNote.releaseTime = System.currentTimeMillis() / 1000;
        request.progressNote = progressNote;
        if (fromPatient) {
            // When opened from a patient, the request also carries this note's own id as the
            // reference id.
            request.referenceProgressNoteId = progressNote.ID;
        }
        request.head = AppNavigator.getRequestHead(this);
        // EditNoteCallback receives the action so the reply can be handled for the code that was
        // sent.
        HttpsRequestUtils.postJson(this, request, new EditNoteCallback(this, action));
    }

    public void getProgressNoteDetailRequest(long progressNoteId) {
        LYHGetProgressNoteDetailRequest request = new LYHGetProgressNoteDetailRequest();
        request.progressNoteId = progressNoteId;
        request.head = AppNavigator.getRequestHead(this);

        HttpsRequestUtils.postJson(this, request, new ProgressNoteDetailCallback(this));
    }

    /**
     * Only picType goes into the request; num is passed to UploadTokenCallback.
     */
    public void getQiNiuUpLoadTokenRequest(int picType, int num, String key) {
        LYHGetQiNiuUpLoadTokenRequest request = new LYHGetQiNiuUpLoadTokenRequest();
        request.picType = picType;
        request.head = AppNavigator.getRequestHead(this);

        HttpsRequestUtils.postJson(this, request, new UploadTokenCallback(this, num));
    }


    /**
     * Builds an upload manager whose file recorder stores upload progress under a fixed directory,
     * with keys from UploadKeyGenerator.
     */
    public void uploadPics(ArrayList<String> paths, String token) {
        FileRecorder fileRecorder = null;
        try {
            fileRecorder = new FileRecorder("/data/data/com.example.app/");
        } catch (IOException e) {
            // On IOException the stack trace is printed and a null recorder goes into the
            // configuration.
            e.printStackTrace();
        }
        UploadKeyGenerator keyGen = new UploadKeyGenerator(this);
        Configuration config = new Configuration.Builder().recorder(fileRecorder, keyGen).build();
        UploadManager uploadManager = new UploadManager(config);

        loadingDialog.show();

        // All uploads start at once without waiting for each other. Every upload shares one
        // completion handler that holds the whole path list. Keys come from the current
        // milliseconds and the picture's index, e.g. "lyh_1700000000123_0".
        for (int i = 0; i < paths.size(); i++) {
            uploadManager.put(paths.get(i), "lyh_" + System.currentTimeMillis() + "_" + i, token, new UploadCompleteHandler(this, paths), new UploadOptions(null, null, false, new UploadProgressHandler(this), new UploadCancelChecker(this)));
        }

    }

    /**
     * Finds every view, wires the click and text listeners, and fills the note-type spinner from
     * stored preferences.
     */
    private void bindViews() {
        contentEdit = (EditText) findViewById(R.id.et_doc_words);
        titleEdit = (EditText) findViewById(R.id.et_title);
        typeLayout = (FrameLayout) findViewById(R.id.fl_type);
        picGrid = (WrapHeightGridView) findViewById(R.id.wg_pics);

        titleView = (TextView) findViewById(R.id.tv_title);
        actionView = (TextView) findViewById(R.id.tv_action);
        descTypeView = (TextView) findViewById(R.id.tv_desc_tpe);

        descTypeView = (TextView) findViewById(R.id.tv_desc_tpe);

        noteTypeSpinner = (Spinner) findViewById(R.id.sp_desc);


        timeLayout = (FrameLayout) findViewById(R.id.fl_time);
        reportTimeView = (TextView) findViewById(R.id.tv_report_time);
        timeSpinner = (Spinner) findViewById(R.id.sp_time);
        contentEdit = (EditText) findViewById(R.id.et_doc_words);
        deleteButton = (Button) findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);

        typeLayout.setOnClickListener(this);
        noteTypeSpinner = (Spinner) findViewById(R.id.sp_desc);
        // Saving starts disabled; onActivityResult enables it once there is text.
        actionView.setClickable(false);
        actionView.setText("保存");
        loadingDialog = new LoadingDialog(this);

        picItems = new ArrayList<>();
        picAdapter = new PictureGridAdapter(this, picItems);
        picGrid.setAdapter(picAdapter);
        timeLayout.setOnClickListener(new TimeClickListener(ModifyCaseReportActivity.this));
        contentEdit.addTextChangedListener(new ContentTextWatcher(ModifyCaseReportActivity.this));

        docTypeNames = new ArrayList<>();
        // docTypeNames is built in the same order as docTypes, so a spinner row index is also an
        // index into docTypes, which the selection loop in initView relies on.
        docTypes = MyPreference.getDocTypes();
        for (int i = 0; i < docTypes.size(); i++) {
            docTypeNames.add(docTypes.get(i).vstr);
        }
        noteTypeAdapter = new ItemIndexAdapter(docTypeNames, this);
        noteTypeSpinner.setAdapter(noteTypeAdapter);
        noteTypeSpinner.setOnItemSelectedListener(new TypeSelectedListener(ModifyCaseReportActivity.this));
    }

    /**
     * Asks for confirmation before DeleteImageListener removes the picture at this grid position.
     */
    @Override
    public void delete(int position) {
        new AlertDialog.Builder(ModifyCaseReportActivity.this).setTitle("删除该图片?").setPositiveButton("确定", new DeleteImageListener(this, position)).setNegativeButton("再想想", null).show();
    }
}
