/*
 * Handles one step of publishing a question. It receives an LYHQuestionInfo through the launching
 * intent, shows a WebView editor, and its next action passes the same questionInfo on to
 * AddQuestionTagsActivity. It also holds an image-upload chain. getQiNiuUpLoadTokenRequest gets a
 * Qiniu token and object key from the server, uploadToQiniu sends the first entry of filePaths
 * with them, and getQiniu then requests a 400 by 400 picture URL for the key Qiniu returns. At
 * each server step, a reply with ack 1 and errorcode 12 posts a SilenceLoginEvent. uploadState
 * goes back to 0 when there is nothing to upload or the Qiniu upload fails.
 */
package com.zalralio.h_doctor.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.models.LYHGetQiNiuPicUrlRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuPicUrlResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.models.LYHQuestionInfo;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/** 发布问题添加内容 */
public class AddDetailActivity extends SimpleBaseActivity {

  WebView editor;
  int uploadState = 0;
  Intent intent;
  private ArrayList<String> filePaths;

  /**
   * Stays null when the launching intent has no questionInfo extra, and in that case null is what
   * gets forwarded to the tags screen.
   */
  private LYHQuestionInfo questionInfo;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // titleView and actionView are inherited from SimpleBaseActivity, and the action view becomes
    // the next button that onClick listens for.
    titleView.setText("添加内容");
    actionView.setText("下一步");
    actionView.setOnClickListener(this);
    intent = getIntent();
    if (intent.hasExtra("questionInfo")) {
      questionInfo = (LYHQuestionInfo) intent.getSerializableExtra("questionInfo");
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    // Only the action view is handled here, after the base class has had its turn. This activity
    // is not finished, so going back returns to the editor.
    if (v.getId() == R.id.tv_action) {
      startActivity(new Intent(this, AddQuestionTagsActivity.class).putExtra("questionInfo", questionInfo));
    }
  }

  @Override
  public void initView() {
    super.initView();
    // The layout must be set before findViewById, otherwise the editor lookup finds no view.
    setContentView(R.layout.activity_add_detail);
    editor = (WebView) findViewById(R.id.editor);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  public void getQiNiuUpLoadTokenRequest() {

    LYHGetQiNiuUpLoadTokenRequest qiNiuUpLoadTokenRequest = new LYHGetQiNiuUpLoadTokenRequest();
    qiNiuUpLoadTokenRequest.no = 0;
    qiNiuUpLoadTokenRequest.picType = 3;
    qiNiuUpLoadTokenRequest.topic = "data";
    qiNiuUpLoadTokenRequest.head = FunctionUtil.getRequestHead(this);
    LogUtils.d("getQiNiuUpLoadToken", JSON.toJSONString(qiNiuUpLoadTokenRequest));
    // The endpoint is AppConfig.requestUrl followed by the request model's own path, and the same
    // FastJSON string that was logged is sent as the JSON body.
    OkHttpUtils.postString()
        .mediaType(MediaType.parse("application/json"))
        .url(AppConfig.requestUrl + qiNiuUpLoadTokenRequest.path)
        .content(JSON.toJSONString(qiNiuUpLoadTokenRequest))
        .build()
        .execute(
            new StringCallback() {

              @Override
              public void onError(Call call, Exception e, int id) {}

              @Override
              public void onResponse(String response, int id) {
                LYHGetQiNiuUpLoadTokenResponse qiNiuUpLoadTokenResponse =
                    JSON.parseObject(response, LYHGetQiNiuUpLoadTokenResponse.class);
                // On ack 0 the returned token and qiniuKey start the upload. With ack 1, only
                // errorcode 12 is acted on, by asking for a silent login, and any other reply ends
                // the chain.
                if (qiNiuUpLoadTokenResponse.responseStatus.ack == 0) {
                  uploadToQiniu(qiNiuUpLoadTokenResponse.token, qiNiuUpLoadTokenResponse.qiniuKey, 0);
                } else if (qiNiuUpLoadTokenResponse.responseStatus.ack == 1) {
                  if (qiNiuUpLoadTokenResponse.responseStatus.errorcode == 12) {
                    EventBus.getDefault().post(new SilenceLoginEvent());
                  }
                }
              }
            });
  }

  /**
   * The caller passes the upload token as key, and it goes into put's token position, while
   * qiniuKey names the object to store. Only filePaths.get(0) is uploaded.
   */
  private void uploadToQiniu(String key, final String qiniuKey, final int index) {
    // With no files there is nothing to send, so the state is reset and no Qiniu call is made.
    if (filePaths == null || filePaths.isEmpty()) {
      uploadState = 0;
      return;
    }
    UploadManager uploadManager = new UploadManager();
    uploadManager.put(
        filePaths.get(0),
        qiniuKey,
        key,
        new UpCompletionHandler() {
          @Override
          public void complete(String key, ResponseInfo info, JSONObject res) {
            LogUtils.d("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            // res is read only when info reports success, and there optString yields an empty
            // string if the reply has no qiniuKey field.
            if (info.isOK()) {
              String urlKey = res.optString("qiniuKey");
              getQiniu(urlKey);
            } else {
              uploadState = 0;
            }
          }
        },
        new UploadOptions(
            null,
            null,
            false,
            new UpProgressHandler() {

              // Progress is only logged; the surrounding options carry no custom params or mime
              // type and skip the CRC check.
              @Override
              public void progress(String key, double percent) {
                LogUtils.d("qiniu", key + ": " + percent);
              }
            },
            new UpCancellationSignal() {

              @Override
              public boolean isCancelled() {
                // Returning false means the upload is never cancelled from this side.
                return false;
              }
            }));
  }

  /**
   * Asks the server for a 400 by 400 picture URL for the key Qiniu returned, using the request
   * head from FunctionUtil just as the token request does.
   */
  public void getQiniu(final String urlKey) {
    LYHGetQiNiuPicUrlRequest picUrlRequest = new LYHGetQiNiuPicUrlRequest();
    picUrlRequest.picKey = urlKey;
    picUrlRequest.picHeight = 400;
    picUrlRequest.picWidth = 400;
    picUrlRequest.head = FunctionUtil.getRequestHead(this);
    LogUtils.d("getQiNiuUpLoadToken", JSON.toJSONString(picUrlRequest));
    OkHttpUtils.postString()
        .mediaType(MediaType.parse("application/json"))
        .url(AppConfig.requestUrl + picUrlRequest.path)
        .content(JSON.toJSONString(picUrlRequest))
        .build()
        .execute(
            new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {}

              @Override
              public void onResponse(String response, int id) {
                LYHGetQiNiuPicUrlResponse picUrlResponse =
                    JSON.parseObject(response, LYHGetQiNiuPicUrlResponse.class);
                if (picUrlResponse.responseStatus.ack == 1) {
                  if (picUrlResponse.responseStatus.errorcode == 12) {
                    EventBus.getDefault().post(new SilenceLoginEvent());
                  }
                }
              }
            });
  }

  // 请求摄像头与存储读写权限
  public void requestPermission() {
    // On this branch, the three permissions are requested together only when they are not all held
    // already. Request code 1 identifies the answer in the permission result callback.
    if (PermissionUtils2.isMNC()) {
      if (!PermissionUtils2.hasSelfPermission(
          this,
          new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
          })) {
        requestPermissions(
            new String[] {
              Manifest.permission.CAMERA,
              Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.READ_EXTERNAL_STORAGE
            },
            1);
      }
    } else {
      // Otherwise grants are only checked through PackageManager and nothing is requested. A
      // missing camera grant shows the camera toast, a granted camera with missing read shows the
      // read toast, and when both are granted nothing is shown.
      boolean camera_permission = false;
      boolean request_permission = false;
      boolean read_permission = false;
      PackageManager packageManager = getPackageManager();
      if (packageManager.checkPermission(Manifest.permission.CAMERA, getPackageName())
          == PackageManager.PERMISSION_GRANTED) {
        camera_permission = true;
      }
      if (packageManager.checkPermission(
              Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName())
          == PackageManager.PERMISSION_GRANTED) {
        request_permission = true;
      }
      if (packageManager.checkPermission(
              Manifest.permission.READ_EXTERNAL_STORAGE, getPackageName())
          == PackageManager.PERMISSION_GRANTED) {
        read_permission = true;
      }
      if (camera_permission) {
        if (!read_permission) {
          ToastUtils2.show(getApplicationContext(), "请您打开读取权限");
        }
      } else {
        ToastUtils2.show(getApplicationContext(), "请您打开摄像头权限");
      }
    }
  }
}
