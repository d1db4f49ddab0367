/*
 * Lets the user photograph or pick an identification image for one of several slots, preview it,
 * save it as a JPEG in app-private storage and upload it to Qiniu. While the screen is being set
 * up it asks the server for the cards already stored and draws them into their slots. It also
 * restores the locally saved picture of the last successful upload from preferences. Clicking a
 * slot image sets picType and opens a camera/album dialog; onActivityResult decodes the result,
 * and showBitmap previews and saves it. The action button then fetches an upload token, and
 * uploadToQiniu sends picturePath. On success it posts newIdCard on EventBus, records lastAction
 * and lastPicPath, and finishes. picType is the shared state that ties the chosen slot to the
 * preview, the posted card and the saved preference.
 */
package com.zalralio.h_doctor.ui.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHDownloadIDCardsRequest;
import com.zalralio.h_doctor.models.LYHDownloadIDCardsResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.models.LYHIdCardItem;
import com.zalralio.h_doctor.models.LYHUploadIDCardsRequest;
import com.zalralio.h_doctor.models.LYHUploadIDCardsResponse;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class UploadIdentficationActivity extends SimpleBaseActivity {

    private TextView tvAddVerification;
    private ImageView imAddVerification;
    private TextView tvAddDocLicence;
    private ImageView imAddDocLicence;
    private TextView tvDocQualification;
    private ImageView imDocQualification;
    private TextView tvStudentId;
    private ImageView imStudentId;
    private TextView tvTitle;
    private TextView tvAction;
    /**
     * Slot chosen by the last image click: 1 verification, 2 doctor licence, 3 qualification, 4
     * student id. showBitmap uses it to pick the view, and uploadToQiniu copies it into
     * newIdCard.picType and lastAction.
     */
    private int picType;
    private FrameLayout flFloatView;
    private ImageView imId;
    private LoadingDialog loadingDialog;
    private Intent intent;
    /**
     * Request handed in through the "data" extra; it stays null when the extra is absent, and
     * uploadIDCardsRequest needs it to be set.
     */
    private LYHUploadIDCardsRequest uploadRequest;
    /**
     * Path of the last JPEG written by saveBitmap. This is the file uploadToQiniu sends and the
     * value stored as lastPicPath. It is null until a bitmap has been saved, and after a failed save.
     */
    private String picturePath;
    /**
     * Same external path that Writetemp writes its bytes to.
     */
    File idPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/lyh/id1.jpg");
    /**
     * Gates the action button. showBitmap sets it true for a non-null bitmap and then to whether
     * saving produced a path; the album branch sets it from the decode result.
     */
    private boolean hasPicture = false;
    /**
     * Card sent to subscribers after a successful upload; initView names it "identifyPic", and
     * uploadToQiniu fills url and picType.
     */
    LYHIdCardItem newIdCard;

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CODE_3 = 3;
    /**
     * The camera writes its full-size photo here through EXTRA_OUTPUT, and the REQUEST_CAMERA
     * result is decoded from this file rather than from the result intent.
     */
    File tempFile = new File(Environment.getExternalStorageDirectory().getPath() + "/temp.jpg");
    /**
     * Set only by Writetemp, and only when external storage is mounted.
     */
    File tempDir = null;
    /**
     * Only feeds the progress text, which shows it plus one; a failed upload resets it to 0.
     */
    int uploadIndex = 0;

    /**
     * Looks up the views, wires the click listeners, sets the title and a "done" action in the
     * disabled colour, then starts the card download. Must run after setContentView, since every
     * lookup reads the inflated layout.
     */
    private void bindViews() {
        tvAddVerification = (TextView) findViewById(R.id.tv_add_verification);
        imAddVerification = (ImageView) findViewById(R.id.im_add_verification);
        tvAddDocLicence = (TextView) findViewById(R.id.tv_add_doc_licence);
        imAddDocLicence = (ImageView) findViewById(R.id.im_add_doc_licence);
        tvDocQualification = (TextView)findViewById(R.id.tv_doc_qualification);
        imDocQualification = (ImageView)findViewById(R.id.im_doc_qualification);
        tvStudentId = (TextView)findViewById(R.id.tv_student_id);
        imStudentId = (ImageView)findViewById(R.id.im_student_id);
        flFloatView = (FrameLayout) findViewById(R.id.fl_float_view);
        flFloatView.setOnClickListener(this);
        imId = (ImageView) findViewById(R.id.im_id);
        tvAddVerification.setOnClickListener(this);
        tvAddDocLicence.setOnClickListener(this);
        tvDocQualification.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("上传证件照");
        tvAction = (TextView) findViewById(R.id.tv_action);
        tvAction.setText("完成");
        // The action stays in the disabled colour until showBitmap or a decoded album image turns
        // it white.
        tvAction.setTextColor(getResources().getColor(R.color.text_color_disable));
        tvAction.setOnClickListener(this);
        imAddVerification.setOnClickListener(this);
        imAddDocLicence.setOnClickListener(this);
        imDocQualification.setOnClickListener(this);
        imStudentId.setOnClickListener(this);
        // The request is asynchronous, so its server images arrive in the callback, after initView
        // has finished its own preference restore.
        downloadIDCardsRequest();
        String lastAtion = MyPreference.getString("lastAction");
        if(!StringUtils.isEmpty(lastAtion)){
            Integer.parseInt(lastAtion);
        }
    }

    /**
     * Starts empty in initView; downloadIDCardsRequest may replace it with the server list, and
     * uploadIDCardsRequest appends newIdCard to whichever list it holds.
     */
    public List<LYHIdCardItem> idCards;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Inflating the layout first is required because bindViews and the Glide calls below use
        // the views.
        setContentView(R.layout.activity_upload_identfication);
        loadingDialog = new LoadingDialog(this);
        bindViews();
        idCards = new ArrayList<>();
        intent = getIntent();
        if(intent.hasExtra("data")){
            uploadRequest = (LYHUploadIDCardsRequest) intent.getSerializableExtra("data");
        }
        newIdCard = new LYHIdCardItem();
        newIdCard.name = "identifyPic";

        // lastAction holds the picType of the last successful upload and lastPicPath its local
        // JPEG. For example, "2" loads that file into the licence slot at 55 dp and placeholders
        // into the verification and qualification slots. Value 4 matches no case, so nothing is
        // drawn.
        String lastAtion = MyPreference.getString("lastAction");

        if(!StringUtils.isEmpty(lastAtion)){
            int lastPicType = Integer.parseInt(lastAtion);
            String picPath = MyPreference.getString("lastPicPath");
            if(!StringUtils.isEmpty(picPath)){
                switch (lastPicType){

                    case 1:
                        Glide.with(getApplicationContext()).load(picPath).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddVerification);
                        Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddDocLicence);
                        Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imDocQualification);
                        break;

                    case 2:
                        Glide.with(getApplicationContext()).load(picPath).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddDocLicence);
                        Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddVerification);
                        Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imDocQualification);
                        break;

                    case 3:
                        Glide.with(getApplicationContext()).load(picPath).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imDocQualification);
                        Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddDocLicence);
                        Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddVerification);
                        break;
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume here pair with page end and pause in onPause for Umeng analytics.
        MobclickAgent.onPageStart("UploadIdentficationActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UploadIdentficationActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_action:
                // Uploading starts only once a picture exists; otherwise a toast asks the user to
                // choose a photo.
                if(hasPicture) {
                    getQiNiuUpLoadTokenRequest();
                }else {
                    ToastUtils2.show(getApplicationContext(), "请选择照片");
                }

                break;
            case R.id.im_add_verification:
                picType = 1;
                showPhotoDialog();
                break;

            case R.id.tv_add_doc_licence:
                flFloatView.setVisibility(View.VISIBLE);
                imId.setImageResource(R.drawable.ic_doctor_licence);
                break;

            case R.id.im_add_doc_licence:
                picType = 2;
                showPhotoDialog();
                break;

            case R.id.tv_doc_qualification:
                flFloatView.setVisibility(View.VISIBLE);
                imId.setImageResource(R.drawable.ic_qualification);
                break;

            case R.id.im_doc_qualification:
                picType = 3;
                showPhotoDialog();
                break;

            case R.id.im_student_id:
                picType = 4;
                showPhotoDialog();
                break;


            // Tapping anywhere on the overlay hides it again.
            case R.id.fl_float_view:
                flFloatView.setVisibility(View.GONE);
                break;

            case R.id.tv_add_verification://点我看示例
                flFloatView.setVisibility(View.VISIBLE);
                imId.setImageResource(R.drawable.ic_verifycation);

                break;

        }
    }
    /**
     * Dialog with three buttons: neutral just closes, positive takes a photo, negative opens the
     * gallery. Both routes return through onActivityResult with REQUEST_CAMERA or REQUEST_ALBUM.
     */
    private void showPhotoDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle("头像设置")
            .setMessage("请选择图片")
                .setNeutralButton("返回",null)
            .setPositiveButton("拍照",new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // When the check does not report PERMISSION_GRANTED, only a toast is shown and
                    // no permission request is made.
                    int hasCameraPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, "net.milazo.app");
                    if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                        //有调用相机权限
                        Intent intencamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Because EXTRA_OUTPUT is set, the camera stores its image in tempFile
                        // instead of returning it in the result data.
                        intencamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        startActivityForResult(intencamera, REQUEST_CAMERA);
                    } else {
                        ToastUtils2.show(UploadIdentficationActivity.this, "请打开拍照权限");
                    }

                }
            })
            .setNegativeButton("相册",new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent1 = new Intent(Intent.ACTION_PICK, Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath()+"/lyh/temp"+picType+".jpg")));
                    intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent1, REQUEST_ALBUM);
                }
            })
            .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // The decode result is not checked here; showBitmap skips the preview and the
                    // save when it is null.
                    currentBitmap = BitmapFactory.decodeFile(Uri.fromFile(tempFile).getPath());
                    showBitmap(currentBitmap);
                    break;
                case REQUEST_ALBUM:
                    if(data != null) {
                        // The picker returns a content URI, which getImagePath resolves to a file
                        // path through the DATA column before decoding.
                        currentBitmap = BitmapFactory.decodeFile(getImagePath(data.getData().toString()));
                        // In the album branch, hasPicture is set only when decoding succeeds.
                        hasPicture = currentBitmap != null;
                        if (hasPicture) {
                            tvAction.setTextColor(Color.WHITE);
                        }
                        showBitmap(currentBitmap);
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Always re-enables the action in white. For a non-null bitmap it fills the slot for picType,
     * resets the other two main slots to the placeholder, and saves the image. With picType 4 no
     * slot view changes, but the bitmap is still saved.
     */
    private void showBitmap(Bitmap bm){
        tvAction.setText("完成");
        tvAction.setTextColor(getResources().getColor(R.color.white));
        tvAction.setOnClickListener(this);
        if (bm != null) {
            hasPicture = true;
            switch (picType){

                case 1:
                    imAddVerification.setImageBitmap(bm);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddDocLicence);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imDocQualification);
                    break;

                case 2:
                    imAddDocLicence.setImageBitmap(bm);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddVerification);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imDocQualification);
                    break;

                case 3:
                    imDocQualification.setImageBitmap(bm);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddDocLicence);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddVerification);
                    break;


            }


            try {
                // On success saveBitmap sets picturePath. If writing fails, picturePath is
                // cleared and hasPicture is reset below.
                saveBitmap(bm);
            } catch (IOException e) {
                e.printStackTrace();
            }
            hasPicture = picturePath != null;
        }
    }
    /**
     * Writes the bitmap as a JPEG into getFilesDir()/id_verification and records the path in
     * picturePath. The name is "lyh" plus a 17-digit timestamp (4+2+2+2+2+2+3 digits) plus ".jpg",
     * so saves in different milliseconds get distinct files.
     */
    public void saveBitmap(Bitmap bm) throws IOException {
        FileOutputStream stream = null;
        try {
            String path1 = getFilesDir() + "/id_verification";
            File filefile = new File(path1);
            if (!filefile.exists()) {
                // mkdir creates one level only; this is enough here because getFilesDir() already
                // exists.
                filefile.mkdir();// 创建文件夹名称
            }
            // The pattern holds the date, hour, minute, seconds and milliseconds.
            String now = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
            String path = "lyh" + now + ".jpg";
            File f = new File(path1, path);
            stream = new FileOutputStream(f);
            // Quality 100. compress returning false leaves picturePath null, so showBitmap clears
            // hasPicture.
            picturePath = bm.compress(Bitmap.CompressFormat.JPEG, 100, stream) ? f.getPath() : null;
        } catch (Exception e) {
            picturePath = null;
            e.printStackTrace();
        } finally{
            // The stream is closed in every case, including after a failed compress or open.
            if(stream != null){
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * When external storage is mounted, makes sure lyh/temp exists and keeps it in tempDir, then
     * writes all of bt1 to lyh/id1.jpg. Write errors are printed, not rethrown.
     */
    public void Writetemp(byte[] bt1) throws IOException {// 写入照片
        String substring;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File tempFile1 = Environment.getExternalStorageDirectory();
            substring = "lyh";
            Date date = new Date(System.currentTimeMillis());
            File dd = new File(tempFile1.getCanonicalPath() + "/" + substring + "/temp");
            if (!dd.exists()) {
                dd.mkdirs();
            }
            tempDir = new File(dd, "");

        }
        BufferedOutputStream bos;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(new File(Environment.getExternalStorageDirectory().getPath()+"/lyh/id1.jpg")));
            bos.write(bt1, 0, bt1.length);
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * 在白色背景绘制图片
     *
     * @param src 原图
     * @return bmp
     */
    private Bitmap drawOnWhiteBackground(Bitmap src) {

        // Returns null for a null source; otherwise a same-size ARGB_8888 copy. It fills the copy
        // with white before drawing, so transparent pixels come out white.
        Bitmap bmp = null;
        if (src != null) {
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            bmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            // create a canvas where we can draw on
            Canvas canvas = new Canvas(bmp);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(src, 0, 0, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);// 保存
            canvas.restore();
        }
        return bmp;
    }

    /**
     * Takes the bitmap under "data" from the bundle and writes it as a JPEG into a fixed directory
     * on external storage, named from the current time in the China locale. The returned path is
     * built before writing, so it comes back even when opening the file fails.
     */
    private String saveDiaryBitmap(Bundle bundle) {
        // 首先保存图片
        String sdStatus = Environment.getExternalStorageState();
        // An unmounted card is only logged; the method still tries to write.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            LogUtils.i("Test File", "SD card is not available/writealble right now!");
        }
        // 日期型字符串格式化
        DateFormat df = new DateFormat();
        // "hh" is the 12-hour hour, so a capture at 13:05:09 gets the suffix "_010509".
        String name = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        Bitmap b = (Bitmap) bundle.get("data");
        File file = new File("/sdcard/com.test.diary/");
        file.mkdirs();
        String fileName = "/sdcard/com.test.diary/" + name;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileName);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }

    /**
     * Resolves a content URI string to a file path through the DATA column of the first row.
     * Returns null when the query yields no cursor or no row.
     */
    private String getImagePath(String uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = this.getContentResolver().query(Uri.parse(uri), proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        String path = null;
        if (cursor.moveToFirst()) {
            path = cursor.getString(cursor.getColumnIndex(proj[0]));
        }
        cursor.close();
        return path;
    }

    /**
     * Builds the token request with fixed values: no 0, picType 2, topic "data". picType 2 here is
     * a literal and does not follow the slot field. The request is posted as JSON to
     * AppConfig.requestUrl plus the request's path.
     */
    public void getQiNiuUpLoadTokenRequest(){
        LYHGetQiNiuUpLoadTokenRequest request = new LYHGetQiNiuUpLoadTokenRequest();
        request.no = 0;
        request.picType = 2;
        request.topic = "data";
        request.head = FunctionUtil.getRequestHead(this);
        LogUtils.d("getQiNiuUpLoadToken", JSON.toJSONString(request));
        OkHttpUtils.postString()
            .mediaType(MediaType.parse("application/json"))
            .url(AppConfig.requestUrl + request.path).
            content(JSON.toJSONString(request))
            .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils2.show(UploadIdentficationActivity.this, "上传失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    LYHGetQiNiuUpLoadTokenResponse lyhGetQiNiuUpLoadTokenResponse = JSON.parseObject(response, LYHGetQiNiuUpLoadTokenResponse.class);
                    // ack 0 is success. ack 1 with errorcode 12 posts SilenceLoginEvent. Any other
                    // result does nothing and onError only shows a toast, so the loading dialog is
                    // never shown for them.
                    if(lyhGetQiNiuUpLoadTokenResponse.responseStatus.ack == 0){
                        loadingDialog.show();
                        // The key for the upload is the qiniuKey chosen by the server, not a local
                        // file name.
                        uploadToQiniu(lyhGetQiNiuUpLoadTokenResponse.token, lyhGetQiNiuUpLoadTokenResponse.qiniuKey, 0);
                    }else if(lyhGetQiNiuUpLoadTokenResponse.responseStatus.ack == 1
                            && lyhGetQiNiuUpLoadTokenResponse.responseStatus.errorcode == 12){
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            });
    }

    /**
     * Uploads the file at picturePath under fileName with the given token, using a fresh
     * UploadManager per call. The completion handler either finishes the screen or shows a failure
     * toast, and in both cases dismisses the loading dialog if shown.
     */
    private void uploadToQiniu(String token, String fileName, final int index) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(picturePath, fileName, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                LogUtils.d("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                if (info.isOK()) {
                    // The card's url comes from the "qiniuKey" field of the response body, not
                    // from the key argument.
                    newIdCard.url = res.optString("qiniuKey");
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    newIdCard.picType = picType;
                    EventBus.getDefault().post(newIdCard);
                    // These two values are what initView reads on the next visit to restore the
                    // preview.
                    MyPreference.setString("lastAction", picType+"");
                    MyPreference.setString("lastPicPath", picturePath);
                    // Subscribers receive newIdCard through the EventBus post above; this screen
                    // then closes.
                    finish();

                } else {
                    uploadIndex = 0;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils2.show(UploadIdentficationActivity.this, "上传失败");
                }
            }

        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.d("qiniu", key + ": " + percent);
                    // percent runs from 0 to 1 and is truncated to a whole percent: 0.374 becomes
                    // 37, shown as "第1张 37%" while uploadIndex is 0.
                    UploadIdentficationActivity.this.loadingDialog.setText("正在上传第"+(uploadIndex+1)+"张 "+(int) (percent * 100) +"%");
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Never reports cancellation, so an upload runs to completion or failure.
                return false;
            }
        }));
    }

    /**
     * Appends newIdCard to idCards, places the list and a fresh request head in uploadRequest, and
     * opens DoctorVerifyActivity with it before posting the same request. Requires uploadRequest
     * to have come from the "data" extra.
     */
    public void uploadIDCardsRequest(){

        idCards.add(newIdCard);
        uploadRequest.idCards = idCards;
        uploadRequest.head = FunctionUtil.getRequestHead(this);
        Intent intent = new Intent(this, DoctorVerifyActivity.class);
        intent.putExtra("data", uploadRequest);
        startActivity(intent);
        LogUtils.d("uploadIDCardsRequest", JSON.toJSONString(uploadRequest));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + uploadRequest.path)
                .content(JSON.toJSONString(uploadRequest))
                .build()
                .execute(new StringCallback() {
                    // Network errors get no toast here and leave the screen as it is.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(loadingDialog != null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        LYHUploadIDCardsResponse response1 = JSON.parseObject(response, LYHUploadIDCardsResponse.class);
                        // On ack 0 a toast is shown and the screen closes; ack 1 with errorcode 12
                        // posts SilenceLoginEvent, and other results only dismiss the dialog.
                        if(response1.responseStatus.ack == 0){
                            ToastUtils2.show(UploadIdentficationActivity.this, "yes");
                            UploadIdentficationActivity.this.finish();
                        }else if(response1.responseStatus.ack == 1
                                && response1.responseStatus.errorcode == 12){
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }

    /**
     * Asks the server for the stored cards. On success it replaces idCards with the returned list
     * and draws each card whose url is longer than 20 characters into the slot for picType 1, 2 or
     * 3. preUrl is used instead when it is at least 20 characters long. Example: a 21-character
     * url with a 19-character preUrl loads the url. Cards of other types are kept in the list but
     * not drawn.
     */
    public void downloadIDCardsRequest(){
        LYHDownloadIDCardsRequest request = new LYHDownloadIDCardsRequest();
        request.head = FunctionUtil.getRequestHead(this);
        LogUtils.d("downloadIDCardsRequest", JSON.toJSONString(request));
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + request.path)
                .content(JSON.toJSONString(request))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LYHDownloadIDCardsResponse response1 = JSON.parseObject(response, LYHDownloadIDCardsResponse.class);
                        if(response1.responseStatus.ack== 0){
                            if(response1.idCards != null){
                                // Replaces the list reference, so a later uploadIDCardsRequest
                                // appends the new card to the server's list.
                                idCards = response1.idCards;
                                for(int i = 0; i < idCards.size();i++){
                                    if(idCards.get(i).url != null) {
                                        if (idCards.get(i).picType == 1 && idCards.get(i).url.length() > 20){
                                            if (idCards.get(i).preUrl != null && idCards.get(i).preUrl.length() >= 20) {
                                                Glide.with(UploadIdentficationActivity.this).load(idCards.get(i).preUrl).into(imAddVerification);
                                            } else {
                                                Glide.with(UploadIdentficationActivity.this).load(idCards.get(i).url).into(imAddVerification);
                                            }
                                        }
                                        if(idCards.get(i).picType == 2  && idCards.get(i).url.length() > 20){
                                            if (idCards.get(i).preUrl != null && idCards.get(i).preUrl.length() >= 20) {
                                                Glide.with(UploadIdentficationActivity.this).load(idCards.get(i).preUrl).into(imAddDocLicence);
                                                } else {
                                                Glide.with(UploadIdentficationActivity.this).load(idCards.get(i).url).into(imAddDocLicence);
                                            }
                                        }
                                        if(idCards.get(i).picType == 3  && idCards.get(i).url.length() > 20){
                                            if (idCards.get(i).preUrl != null && idCards.get(i).preUrl.length() >= 20) {
                                                Glide.with(UploadIdentficationActivity.this).load(idCards.get(i).preUrl).into(imDocQualification);
                                            } else {
                                                Glide.with(UploadIdentficationActivity.this).load(idCards.get(i).url).into(imDocQualification);
                                            }
                                        }
                                    }
                                }
                            }
                        }else if(response1.responseStatus.ack == 1
                                && response1.responseStatus.errorcode == 12){
                            // ack 1 with errorcode 12 posts SilenceLoginEvent; other non-zero
                            // results are ignored.
                            EventBus.getDefault().post(new SilenceLoginEvent());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(currentBitmap != null && !currentBitmap.isRecycled()){
            currentBitmap.recycle();
        }
    }

    /**
     * Last image decoded from the camera, the album or LoadBitmapTask; freed in onDestroy.
     */
    private Bitmap currentBitmap;
    /**
     * Resolves a content URI through its DATA column to a file path, decodes that file into
     * currentBitmap and passes it to showBitmap. showBitmap updates views, so run must execute on
     * the UI thread.
     */
    class LoadBitmapTask implements Runnable {
        Uri uri;
        public LoadBitmapTask(Uri uri){
            this.uri = uri;
        }
        @Override
        public void run() {

            Cursor cursor = getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA},
                    null, null, null);
            if (cursor == null || cursor.getCount() == 0) {
                cursor.close();
            } else {
                try {
                    cursor.moveToFirst();
                    String path = cursor.getString(0);
                    Uri uri = Uri.parse("file://" + path);
                    currentBitmap = BitmapFactory.decodeFile(uri.getPath());
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while reading or decoding returns before showBitmap, so no
                    // preview or save happens.
                    return;
                }
                showBitmap(currentBitmap);
            }
        }

    }

    /**
     * Loads the URI with Glide at 55 dp into the slot for picType and resets the other three
     * slots, including the student id, to the placeholder. picType 4 matches no case, so nothing
     * changes.
     */
    class ShowImageTask implements Runnable {
        Uri uri;
        public ShowImageTask(Uri uri){
            this.uri = uri;
        }
        @Override
        public void run() {
            switch (picType){

                case 1:
                    Glide.with(getApplicationContext()).load(uri).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddVerification);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddDocLicence);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imDocQualification);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imStudentId);
                    break;

                case 2:
                    Glide.with(getApplicationContext()).load(uri).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddDocLicence);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddVerification);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imDocQualification);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imStudentId);
                    break;

                case 3:
                    Glide.with(getApplicationContext()).load(uri).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imDocQualification);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddDocLicence);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imAddVerification);
                    Glide.with(getApplicationContext()).load(R.drawable.ic_add_verification).override(DisplayUtils.dpToPx(55),DisplayUtils.dpToPx(55)).into(imStudentId);
                    break;
            }

        }

    }

}
