/*
 * Shows a patient QR code screen and saves images to external storage. initView inflates the
 * layout, attaches listener objects to the download and back buttons, and then asks the server for
 * client configuration through getUrl. There are three ways to save an image: savaFileToSD writes
 * raw bytes into a 肿瘤医生 folder, downloadQrCode fetches the image at qrUrl with Glide and stores it
 * as a PNG in that folder, and savePic stores a bundled drawable as a PNG in the storage root.
 * savePic runs when the write-storage permission comes back granted. The lifecycle and menu
 * overrides only call the base class.
 */
package com.zalralio.h_doctor.ui.newui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.ToastUtils2;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutionException;

public class PatientCenterActivity extends SimpleBaseActivity {

    /**
     * Address of the QR image that downloadQrCode loads.
     */
    String qrUrl;

    /**
     * Writes filecontent to a file called filename in the 肿瘤医生 folder and creates the folder if it
     * does not exist. When storage is not mounted, it only shows an error toast. A file with the
     * same name is overwritten, and I/O errors are passed to the caller.
     */
    public void savaFileToSD(String filename, byte[] filecontent) throws Exception {
        //如果手机已插入sd卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filePath = Environment.getExternalStorageDirectory().getCanonicalPath()+"/肿瘤医生";
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fileFullPath = filePath + "/" +filename;
            FileOutputStream output = new FileOutputStream(fileFullPath);
            // Closing the stream in finally releases the file handle even when write fails, before
            // the exception leaves the method.
            try {
                output.write(filecontent);
                //将byte数组写入文件
            } finally {
                output.close();
                //关闭文件流
            }
            Toast.makeText(getApplicationContext(), "图片已成功保存到"+filePath, Toast.LENGTH_SHORT) .show();
        } else {
            Toast.makeText(getApplicationContext(), "SD卡不存在或者不可读写", Toast.LENGTH_SHORT).show();
        }
    }


    ImageView qrImage;
    private TextView downloadText, backText, descText;
    /**
     * Created together with the activity and given a reference to it.
     */
    private Handler handler = new PatientCenterHandler(this);

    /**
     * Sends a client-config request that carries the app header. The reply goes to
     * ConfigResponseCallback, which holds this activity.
     */
    public void getUrl(){
        LYHRequest request = new LYHGetClientConfigRequest();
        request.head = AppNavigator.getHead(this);
        HttpsRequestUtils.postJson(PatientCenterActivity.this,request,new ConfigResponseCallback(PatientCenterActivity.this));
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_patient_center);
        qrImage = (ImageView)findViewById(R.id.im_qr);
        descText = (TextView)findViewById(R.id.tv_desc);
        downloadText = (TextView)findViewById(R.id.tv_download);
        backText = (TextView)findViewById(R.id.tv_back);
        downloadText.setOnClickListener(new DownloadClickListener(this));
        backText.setOnClickListener(new BackClickListener(this));
        // Called after the listeners are attached, so the config request starts with the views
        // already bound.
        getUrl();
    }

    /**
     * Loads qrUrl at its original size and blocks the calling thread on get() until Glide
     * finishes. If the load is interrupted or fails, the stack trace is printed, bitmap stays
     * null, and nothing is saved.
     */
    private void downloadQrCode() {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(getApplicationContext()).asBitmap().load(qrUrl).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        if (bitmap != null){
            String url = Environment.getExternalStorageDirectory().getPath()+"/肿瘤医生/lyh_patient.png";
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(url);
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                ToastUtils2.show(getApplicationContext(), "图片保存在" + Environment.getExternalStorageDirectory().getPath()+"/肿瘤医生"+"/目录下");
            } catch (Exception e) {
                Log.e("TAG", "", e);
            } finally {
                // The bitmap is recycled whether or not the write succeeded, so it cannot be drawn
                // after this point.
                bitmap.recycle();
            }
        }
    }

    /**
     * Saves the bundled ic_lyh_patient drawable as lyh_patient.png in the root of external
     * storage. Any exception, including a failed BitmapDrawable cast, is logged rather than
     * thrown.
     */
    public void savePic(){
        BitmapDrawable bd = (BitmapDrawable)getResources().getDrawable(R.drawable.ic_lyh_patient);
        Bitmap bitmap = bd.getBitmap();
        String url = Environment.getExternalStorageDirectory().getPath()+"/lyh_patient.png";
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(url);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            ToastUtils2.show(getApplicationContext(), "图片保存在" + Environment.getExternalStorageDirectory().getPath()+"/目录下");
        } catch (Exception e) {
            Log.e("TAG", "", e);
        }
    }

    public void savePicture(String url,String imageURL){
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Only this activity's storage permission code with at least one result is handled
            // here. Other codes and empty results go to the base class.
            if (requestCode == NaviActivity.PERMISSION_REQUEST_CODE && grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    // permissions[i] and grantResults[i] describe the same permission, so the loop
                    // checks them in pairs.
                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                            LogUtils.i("permission", "permission accessed");
                            // The image is saved only after the permission has been granted.
                            savePic();
                        } else {
                            //申请权限失败
                            LogUtils.i("permission",
                                    "read permission was NOT granted." );
                            Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause(){
        super.onPause();

    }

    @Override
    protected void onStart(){
        super.onStart();

    }

    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    protected void onStop()
    {
        super.onStop();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        return super.onOptionsItemSelected(item);
    }
}
