/*
 * Lets the user compose a community post and publish it: text, up to nine images or one video,
 * topic tags, mentioned users, a target community, an optional points reward and an anonymity
 * flag. A tap on the publish button builds socialextInfo and submitRequest, then takes one of
 * three paths. Selected images are turned into files on an IO thread, compressed with Luban and
 * uploaded one at a time through Qiniu, each with its own token. A video goes up through
 * PLShortVideoUploader, followed by its thumbnail. A text-only post skips uploads, and all three
 * paths end in submitContent, which runs a server text check before the post request. Picker
 * results arrive in onActivityResult, and other screens push tags, mentioned users and shot media
 * back through the EventBus onEventMainThread handlers, all of which mutate fields shared with the
 * adapters and the upload chain.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.CircleTumorAdapter;
import com.zalralio.h_doctor.adapter.CirclePicGridAdapter;
import com.zalralio.h_doctor.adapter.LabelGridAdapter;
import com.zalralio.h_doctor.bean.CircleChooseTagEvent;
import com.zalralio.h_doctor.bean.CircleShareBean;
import com.zalralio.h_doctor.bean.CircleUploadImgBean;
import com.zalralio.h_doctor.bean.CoinBean;
import com.zalralio.h_doctor.bean.ScheduleBean;
import com.zalralio.h_doctor.bean.ShootVideoBean;
import com.zalralio.h_doctor.bean.ShowOrHideSoftInputEvent;
import com.zalralio.h_doctor.bean.SilenceLoginEvent;
import com.zalralio.h_doctor.bean.SocialFocusUserBean;
import com.zalralio.h_doctor.bean.VideoShootEvent;
import com.zalralio.h_doctor.chipslayoutmanager.EqualSpacingItemDecoration;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.matisse.GifSizeFilter;
import com.zalralio.h_doctor.matisse.MatisseBuilder;
import com.zalralio.h_doctor.matisse.MimeType;
import com.zalralio.h_doctor.models.CheckTextContentRequest;
import com.zalralio.h_doctor.models.LYHCommonPic;
import com.zalralio.h_doctor.models.LYHEditSocialextRequest;
import com.zalralio.h_doctor.models.LYHEditSocialextResponse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenResponse;
import com.zalralio.h_doctor.models.LYHGetSocialFocusUserResponse;
import com.zalralio.h_doctor.models.LYHGetSocialGroupRequest;
import com.zalralio.h_doctor.models.LYHGetSocialGroupResponse;
import com.zalralio.h_doctor.models.LYHGetUserAuthorityRequest;
import com.zalralio.h_doctor.models.LYHGetUserAuthorityResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHShareItem;
import com.zalralio.h_doctor.models.LYHSocialGroupDataItem;
import com.zalralio.h_doctor.models.LYHSocialextInfo;
import com.zalralio.h_doctor.models.LYHStaticDataItem;
import com.zalralio.h_doctor.models.LYHUserBasicInfo;
import com.zalralio.h_doctor.models.LYHUserInfoForSocialextRequest;
import com.zalralio.h_doctor.models.LYHUserInfoForSocialextResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.player.CustomVideoActivity;
import com.zalralio.h_doctor.popwindow.CommonPopWindow;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.PermissionUtils2;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.SpUtil;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.UriPathUtils;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.matisse.engine.impl.GlideImageEngine;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CirclePublishActivity extends SimpleBaseActivity
        implements CirclePicGridAdapter.DeleteListener, PLUploadProgressListener, PLUploadResultListener {
    /**
     * Request codes that tell onActivityResult which picker answered: 23 is the in-app Matisse
     * album used below Android 14; 2400, 2401 and 2402 are the system photo picker on Android 14+
     * for several images, one image and a video.
     */
    private static final int REQUEST_CODE_MATISSE = 23;
    private static final int REQUEST_CODE_PICK_SINGLE_IMAGE = 2401;
    private static final int REQUEST_CODE_PICK_MULTI_IMAGES = 2400;
    private static final int REQUEST_CODE_PICK_VIDEO = 2402;
    private EditText etThinking;
    private TextView tvTextNum;
    private TextView tvTumorStaticTip;
    private RelativeLayout tumorSecLayout;
    private RecyclerView tumorRecycler;
    private RecyclerView picsRecycler;//图片或视频的recycle
    private RelativeLayout uploadPicLayout;//点击上传图片的layout
    private LinearLayout shareContainer;//分享容器
    private ImageView ivShare;//分享图标
    private TextView tvShare;//分享名称
    private TextView tvReward;//悬赏值
    private PLShortVideoUploader videoUploader;//视频上传
    private View videoLayout;//视频布局
    private ImageView ivVideoPreImg;//视频预览图
    private ImageView ivDeleteVideo;
    private LoadingDialog loadingDialog;
    /**
     * Ordered list of chosen image Uris. The same list instance is handed to CirclePicGridAdapter,
     * so every add, remove, clear or drag swap here must be followed by a notify call. Its size
     * decides how many more the pickers allow (9 minus size) and how many uploads the publish
     * chain waits for.
     */
    private ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * Tags sent as socialextInfo.groups; the list instance is shared with CircleTumorAdapter,
     * which is why the tag event refills it in place instead of replacing it.
     */
    private List<LYHStaticDataItem> selectedTags = new ArrayList<>();
    private TextView tvUploadTip;
    private TextView tvBottomReward;
    private ImageView ivBottomReward;


    private CirclePicGridAdapter picsAdapter;
    private CircleTumorAdapter tumorAdapter;
    private CommonPopWindow mediaPopWindow = null;
    /**
     * Committed index into rewardOptions, -1 meaning no reward; only the reward dialog's Confirm
     * and Cancel buttons change it.
     */
    private int selectedRewardIndex = -1;
    /**
     * Item tapped in the reward dialog but not yet confirmed; Confirm copies it into
     * selectedRewardIndex, while Close and Cancel reset it to -1.
     */
    private int pendingRewardIndex = -1;
    private List<Integer> rewardOptions;
    /**
     * Filled by loadUserScore; 0 until that request succeeds, which makes the reward button refuse
     * with a toast.
     */
    private int userScore;//用户总的积分值
    /**
     * Rebuilt on every publish tap. The asynchronous upload callbacks later attach socialextInfo
     * to it, so it must exist before any upload finishes.
     */
    private LYHEditSocialextRequest submitRequest;
    /**
     * Post body under construction; the upload callbacks add pics, videoThumbnail, videoUrl and
     * type before submitContent reads it.
     */
    private LYHSocialextInfo socialextInfo;
    private int dialogWidth;
    /**
     * Number of images finished in the current sequential upload; uploadPic compares it with
     * selectedUris.size() to decide between requesting the next token and submitting, and resets
     * it to 0 when the batch ends or fails.
     */
    private int uploadedCount;
    private ImageView ivNickCheck;
    private boolean isNickAnonymous;//是否匿名发布
    private TextView tvAtUsers;
    private LinearLayout socialSelectLayout;
    private TextView tvColumnName;
    private LinearLayout atSocialSecLayout;
    private View divideAtSocial;
    private List<LYHGetSocialFocusUserResponse.DoctorInfo> atUserList;
    private CircleShareBean shareBean;
    private String videoPath; // 视频的本地路径
    private Bitmap videoPreviewBitmap; // 视频预览图
    private User currentUser;
    /**
     * Community id passed in by the caller, 0 when none. requestSocialGroups resolves it into
     * presetParentGroupId, plus presetChildGroupId when it names a second-level community, and a
     * non-zero value makes a chosen community mandatory before publishing.
     */
    private int socialColumnId;//预设发布到的社区 id
    /**
     * True only when socialColumnId matched a first-level community; in that case a parent that
     * has boards also needs a board confirmed in the picker.
     */
    private boolean isColumnPreset;
    /**
     * 14-digit yyyyMMddHHmmss string set by requestVideoUploadToken and reused as the request
     * number by requestPreviewImageToken, so the video token request must run first.
     */
    private String timeStamp;
    /**
     * Committed wheel positions of the community picker; submitSocialext turns them back into a
     * socialGroupId through parentGroups and subGroups.
     */
    private int selectedGroupIndex;
    private int selectedSubGroupIndex;
    private int presetParentGroupId; // 预设发布到第一层级 id
    private int presetChildGroupId; // 预设发布到第二层级 id
    /**
     * Lets addSelectedPics show its duplicate toast at most once per batch; it is reset to true
     * after each batch.
     */
    private boolean showDeletedTip = true;
    /**
     * Filled in the order Luban reports completions and read by uploadPic by 1-based position, so
     * it has to be cleared before each publish.
     */
    private List<File> compressedFiles = new ArrayList<>(); //存放压缩后的文件
    private List<CircleUploadImgBean> uploadedImgs = new ArrayList<>();//上传完成的图片
    // 社区选择器
    private OptionsPickerView groupPicker;
    // 选择器中一级社区的临时下标
    private int pickerGroupIndex = 0;
    // 选择器中二级社区的临时下标
    private int pickerSubGroupIndex = 0;
    // 一级社区
    private List<LYHSocialGroupDataItem> parentGroups = new ArrayList<>();
    // 与一级社区一一对应的二级社区列表，没有二级社区时为 null
    private List<List<LYHSocialGroupDataItem>> subGroups = new ArrayList<>();
    // 是否完成选择
    private boolean groupConfirmed = true;
    /**
     * Request code shared by the Android 13 media permission and the older storage permission
     * requests; onRequestPermissionsResult handles only this code itself and passes every other
     * code to the base class.
     */
    private int permissionRequestCode = 5001;
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Level returned with the user's score; the reward entry requires at least 2.
     */
    private int userLevel;

    /**
     * Second step of a video post, run once the video itself is uploaded. It requests an upload
     * token for the thumbnail, builds a mini-kind thumbnail from the local videoPath, JPEG-encodes
     * it at quality 100 into memory and passes the bytes, token, key and video URL to
     * uploadPreviewImage. If no thumbnail can be made, nothing further happens and the post is not
     * submitted.
     */
    private void requestPreviewImageToken(String videoUrl) {
        // Without a logged-in user id no token is requested and the flow stops here.
        if (currentUser == null || currentUser.getUserId() == 0) return;
        final LYHGetQiNiuUpLoadTokenRequest getQiNiuUpLoadTokenRequest = new LYHGetQiNiuUpLoadTokenRequest();
        getQiNiuUpLoadTokenRequest.head = AppNavigator.getRequestHead(this);
        // Parses the stamp set by requestVideoUploadToken; a 14-digit value fits easily in a long,
        // whose limit is 19 digits.
        getQiNiuUpLoadTokenRequest.no = Long.parseLong(timeStamp);
        getQiNiuUpLoadTokenRequest.picType = 10;
        getQiNiuUpLoadTokenRequest.topic = currentUser.getUserId() + "";
        getQiNiuUpLoadTokenRequest.fileName = "shortvideopreimg";
        HttpsRequestUtils.postJson(getQiNiuUpLoadTokenRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject originJSONobj) {
                // code 0 means the HTTP exchange succeeded; responseStatus.ack 0 is the server's
                // own success flag, checked separately below.
                if (code == 0) {
                    LYHGetQiNiuUpLoadTokenResponse getQiNiuUpLoadTokenResponse = JSON.parseObject(result, LYHGetQiNiuUpLoadTokenResponse.class);
                    if (getQiNiuUpLoadTokenResponse.responseStatus.ack == 0) {
                        // The loading dialog is touched only while the activity still exists,
                        // since the callback can arrive after the user has left.
                        if (AppNavigator.isActivityExist(CirclePublishActivity.this) && loadingDialog != null) {
                            loadingDialog.show();
                            loadingDialog.setText("");
                        }
                        Bitmap video_pre_bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                        if (video_pre_bitmap != null) {
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            // Quality 100 keeps the thumbnail at full JPEG quality; the whole
                            // image is held in memory as a byte array for the upload.
                            video_pre_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                            byte[] result_data = output.toByteArray();
                            uploadPreviewImage(result_data, getQiNiuUpLoadTokenResponse.token, getQiNiuUpLoadTokenResponse.qiniuKey, videoUrl);
                        }
                    } else if (getQiNiuUpLoadTokenResponse.responseStatus.ack == 1 && getQiNiuUpLoadTokenResponse.responseStatus.errorcode == 12) {
                        // 用户未登录状态
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * First step of a video post. It reloads the current user, stamps timeStamp, asks for an
     * upload token for the file name "shortvideo" and on success starts PLShortVideoUploader.
     * Progress, success and failure then come back through onUploadProgress, onUploadVideoSuccess
     * and onUploadVideoFailed, which this activity implements.
     */
    private void requestVideoUploadToken() {
        currentUser = PreferenceStore.getUserData();
        if (currentUser == null || currentUser.getUserId() == 0) return;
        Date date = new Date();
        // The pattern yields a purely numeric 14-character string, so Long.parseLong on the next
        // lines cannot fail on format.
        SimpleDateFormat timeformat = new SimpleDateFormat("yyyyMMddHHmmss");
        timeStamp = timeformat.format(date);
        final LYHGetQiNiuUpLoadTokenRequest getQiNiuUpLoadTokenRequest = new LYHGetQiNiuUpLoadTokenRequest();
        getQiNiuUpLoadTokenRequest.head = AppNavigator.getRequestHead(this);
        getQiNiuUpLoadTokenRequest.no = Long.parseLong(timeStamp);
        getQiNiuUpLoadTokenRequest.picType = 10;
        getQiNiuUpLoadTokenRequest.topic = currentUser.getUserId() + "";
        getQiNiuUpLoadTokenRequest.fileName = "shortvideo";
        HttpsRequestUtils.postJson(getQiNiuUpLoadTokenRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject originJSONobj) {
                if (code == 0) {
                    LYHGetQiNiuUpLoadTokenResponse getQiNiuUpLoadTokenResponse = JSON.parseObject(result, LYHGetQiNiuUpLoadTokenResponse.class);
                    if (getQiNiuUpLoadTokenResponse.responseStatus.ack == 0) {
                        // The upload starts with the server-issued key and token; onUploadProgress
                        // then rewrites the dialog text with the percentage.
                        videoUploader.startUpload(videoPath, getQiNiuUpLoadTokenResponse.qiniuKey, getQiNiuUpLoadTokenResponse.token);
                        if (AppNavigator.isActivityExist(CirclePublishActivity.this) && loadingDialog != null) {
                            loadingDialog.show();
                        }
                    } else if (getQiNiuUpLoadTokenResponse.responseStatus.ack == 1 && getQiNiuUpLoadTokenResponse.responseStatus.errorcode == 12) {
                        // 用户未登录状态
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    /**
     * Uploads the thumbnail bytes through a fresh Qiniu UploadManager. On success it turns the
     * response fields url, w, h and name into an LYHCommonPic, marks the post as a video post and
     * calls submitContent. On failure it only shows a toast.
     */
    private void uploadPreviewImage(byte[] imgbyte, String token, String qiniuKey, String videoUrl) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(imgbyte, qiniuKey, token,
                new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {

                        // Logs the key, response info and body of every completion, successful or
                        // not.
                        LogUtils.d("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                        // The dialog is closed before the result is examined, so it is gone on
                        // both success and failure.
                        loadingDialog.dismiss();
                        if (info.isOK()) {
                            try {
                                String url = response.getString("url");
                                LYHCommonPic commonPic = new LYHCommonPic();
                                commonPic.url = url;
                                // A missing width or height falls back to a 140dp square, so the
                                // post always carries some display size.
                                if (StringUtils.isEmpty(response.getString("w")) || StringUtils.isEmpty(response.getString("h"))) {
                                    commonPic.width = DisplayUtils.dpToPx(140);
                                    commonPic.height = DisplayUtils.dpToPx(140);
                                } else {
                                    // Non-numeric w or h throws here; the catch below then prints
                                    // the trace and submitContent is not reached.
                                    commonPic.width = Integer.parseInt(response.getString("w"));
                                    commonPic.height = Integer.parseInt(response.getString("h"));
                                }

                                commonPic.name = response.getString("name");
                                socialextInfo.videoThumbnail = commonPic;
                                // Type 2 marks a video post; elsewhere in this class 0 is plain
                                // text, 1 is images and 3 is a shared item.
                                socialextInfo.type = 2;
                                socialextInfo.videoUrl = videoUrl;
                                submitRequest.socialextInfo = socialextInfo;
                                submitContent();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtils2.show(CirclePublishActivity.this, "上传预览图失败");
                        }
                    }
                },
                new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                            }
                        }, new UpCancellationSignal() {
                    public boolean isCancelled() {
                        return false;
                    }
                }));

    }

    /**
     * 检查选择的社区有没有发布权限
     *
     * @param isSubmit ：判断是选择器点击确定时的权限检查，还是预设社区时的权限检查
     */
    private void checkPublishPermission(boolean isSubmit, PublishPermissionCallback callback) {
        // Resolves which community the picker's temporary wheel positions point at: the
        // second-level item when the chosen parent has boards, otherwise the parent itself. With
        // isSubmit false the answer only goes to the callback: allowed unless resultCode is 3 or
        // 4. With isSubmit true, codes 3 and 4 show a toast, and any other code commits the picker
        // selection.
        int clickSocialGroupId = 0;
        // A null entry marks a parent with no boards, as built in requestSocialGroups.
        if (subGroups.get(pickerGroupIndex) == null) {
            clickSocialGroupId = parentGroups.get(pickerGroupIndex).id;
        } else {
            clickSocialGroupId = subGroups.get(pickerGroupIndex).get(pickerSubGroupIndex).id;
        }
        LYHGetUserAuthorityRequest authorityRequest = new LYHGetUserAuthorityRequest();
        authorityRequest.head = AppNavigator.getHead();
        // An id of 0 leaves socialGroupId at its default in the request.
        if (clickSocialGroupId != 0) {
            authorityRequest.socialGroupId = clickSocialGroupId;
        }
        HttpsRequestUtils.postJson(authorityRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject originJSONobj) {
                if (code == 0) {
                    LYHGetUserAuthorityResponse authorityResponse = JSON.parseObject(result, LYHGetUserAuthorityResponse.class);
                    // A null response or a non-zero ack ends here silently; in the preset case the
                    // callback is then never called, so no community label is shown.
                    if (authorityResponse != null && authorityResponse.responseStatus.ack == 0) {
                        if (!isSubmit) {
                            if (authorityResponse.resultCode == 3 || authorityResponse.resultCode == 4) {
                                if (callback != null) {
                                    callback.canpubish(false);
                                }
                            } else {
                                if (callback != null) {
                                    callback.canpubish(true);
                                }
                            }

                            // The preset check never touches the picker UI; it only reports
                            // through the callback.
                            return;
                        }
                        // 提交发布时候判断社区权限
                        if (authorityResponse.resultCode == 3) {
                            // Codes 3 and 4 lead to the same toast; a server error message, when
                            // present, replaces the default text.
                            String message = "您没有该社区的发言权限";
                            if (!StringUtils.isEmpty(authorityResponse.responseStatus.errormessage)) {
                                message = authorityResponse.responseStatus.errormessage;
                            }
                            ToastUtils2.show(CirclePublishActivity.this, message);
                        } else if (authorityResponse.resultCode == 4) {
                            String message = "您没有该社区的发言权限";
                            if (!StringUtils.isEmpty(authorityResponse.responseStatus.errormessage)) {
                                message = authorityResponse.responseStatus.errormessage;
                            }
                            ToastUtils2.show(CirclePublishActivity.this, message);
                        } else {
                            if (groupPicker != null) {
                                groupConfirmed = true;
                                // returnData makes the picker deliver its current wheel positions
                                // to the OnOptionsSelectListener, which is what sets
                                // selectedGroupIndex and the community label; groupConfirmed is
                                // set to true first, which lifts the publish gate for a preset
                                // parent with boards.
                                groupPicker.returnData();
                                groupPicker.dismiss();
                            }
                        }
                    }
                }
            }
        });


    }

    /**
     * Middle link of the shoot chain camera → microphone → storage → shoot screen: it asks for
     * RECORD_AUDIO with request code 9011 and moves on to the storage check once it is granted.
     */
    private void checkAudioPermission() {
        PermissionUtils2.checkPermission(this, null,
                new String[]{Manifest.permission.RECORD_AUDIO}, 9011, new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void success() {
                        checkStoragePermissionForShoot();
                    }
                });
    }

    /**
     * Inflates the publish layout whose view ids onCreate looks up.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(net.milazo.app.R.layout.activity_publish_circle_news);
    }


    /**
     * Base-class hook for a granted microphone permission; it continues the same chain as
     * checkAudioPermission's success callback.
     */
    @Override
    public void hasGetAudioPriv() {
        checkStoragePermissionForShoot();
    }

    /**
     * Base-class hook for a granted storage permission; it opens the shoot screen directly.
     */
    @Override
    public void hasStoragePermission() {
        openShootVideoActivity();
    }

    // 检查存储权限后打开拍摄
    private void checkStoragePermissionForShoot() {
        // From Android 10 (Q) onward no WRITE_EXTERNAL_STORAGE request is made; below that it is
        // requested with code 9010 before the shoot screen opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            openShootVideoActivity();
        } else {
            PermissionUtils2.checkPermission(this, null,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9010, new PermissionUtils2.PermissionCallback() {
                        @Override
                        public void success() {
                            openShootVideoActivity();
                        }
                    });
        }
    }

    /**
     * 检查并审查动态的内容
     */
    private void checkTextContent() {
        // Sends only the post text to the server for checking; onCheckTextResult calls
        // submitSocialext only when the reply's status is 0. Every caller sets
        // submitRequest.socialextInfo before this runs, and the request relies on it.
        CheckTextContentRequest checkTextContentRequest = new CheckTextContentRequest();
        checkTextContentRequest.head = AppNavigator.getHead(this);
        checkTextContentRequest.textContent = submitRequest.socialextInfo.content;
        HttpsRequestUtils.postJson(checkTextContentRequest, (int code, String result, JSONObject originJSONobj) -> onCheckTextResult(code, result, originJSONobj));
    }

    /**
     * 提交发帖
     */
    private void submitSocialext() {
        // The reward is read back from the label the reward dialog wrote: "悬赏50积分" loses both
        // words and leaves "50", so score becomes 50. An empty label or "0" leaves score unset.
        String scoreStr = tvReward.getText().toString().replace("积分", "").replace("悬赏", "");
        if (!StringUtils.isEmpty(scoreStr) && !TextUtils.equals(scoreStr, "0")) {//有积分值
            submitRequest.socialextInfo.score = Integer.parseInt(scoreStr);
        }

        // A shared item overrides type with 3, even over a value set earlier by an upload path.
        if (shareBean != null) {//分享加分享类型
            LYHShareItem shareItem = new LYHShareItem();
            shareItem.title = shareBean.shareTitle;
            shareItem.pic = shareBean.sharePic;
            shareItem.type = shareBean.shareType;
            shareItem.id = shareBean.shareId;
            submitRequest.socialextInfo.shareItem = shareItem;
            submitRequest.socialextInfo.type = 3;
        }

        // The anonymity toggle is sent as 1 or 0.
        submitRequest.socialextInfo.isAnonymous = isNickAnonymous ? 1 : 0;

        // The community id is derived from the label text. "Parent-Board" selects the board
        // through subGroups, while "Parent" or "Parent-全部" selects the parent. An empty label
        // leaves socialGroupId unset.
        String columnName = tvColumnName.getText().toString();
        if (!StringUtils.isEmpty(columnName)) {
            try {
                // split("-")[1] takes the text after the first hyphen; any exception while
                // resolving is swallowed and leaves socialGroupId at whatever it held.
                if (columnName.contains("-") && !TextUtils.equals(columnName.split("-")[1], "全部")) {
                    submitRequest.socialextInfo.socialGroupId = subGroups.get(selectedGroupIndex).get(selectedSubGroupIndex).id;
                } else {
                    submitRequest.socialextInfo.socialGroupId = parentGroups.get(selectedGroupIndex).id;
                }

            } catch (Exception e) {
                e.toString();
            }

        }

        // The server answer is handled by onSubmitResult.
        HttpsRequestUtils.postJson(submitRequest, (int code, String result, JSONObject originJSONobj) -> onSubmitResult(code, result, originJSONobj));
    }

    /**
     * Positive button of the Android 14+ album notice: it stores the consent so later picks skip
     * the dialog, opens the system picker, then reports the click to the analytics helper.
     */
    @SensorsDataInstrumented
    private void onAlbumTipConfirm(int typeCode, DialogInterface dialog, int which) {
        AppNavigator.setAgreeAlbumTipAboveAndroid14(true);
        openSystemPicker(typeCode);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Negative button of the album notice; it only records the click for analytics and opens
     * nothing.
     */
    @SensorsDataInstrumented
    private static void onAlbumTipCancel(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * On Android 14+ the system picker opens directly once the user has agreed to the album
     * notice; before that, a non-cancelable notice is shown first. typeCode 1 asks for images and
     * 2 for a video.
     */
    private void pickMediaWithAlbumTip(int typeCode) {
        if (AppNavigator.hasAgreeAlbumTipAboveAndroid14()) {
            openSystemPicker(typeCode);
        } else {
            buildMediaPermissionDialog()
                    .setPositiveButton("确定", (dialog, which) -> onAlbumTipConfirm(typeCode, dialog, which))
                    .setNegativeButton("取消", (dialog, which) -> onAlbumTipCancel(dialog, which))
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Compresses the image files with Luban into dirstr, skipping files under 100 KB. onSuccess
     * adds each output to compressedFiles, and once that count equals selectedUris.size() the
     * sequential upload starts at image 1. A compression error re-enables the publish button so
     * the user can retry.
     */
    private void compressImages(List<File> fileList, String dirstr) {
        Luban.with(CirclePublishActivity.this)
                .load(fileList)//需要压缩的文件（1个或多个）
                .ignoreBy(100)//小于100KB的图片不压缩
                .setTargetDir(dirstr)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Files with an empty path or a .gif ending are not compressed, which
                        // keeps GIF images unchanged.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // Only a non-null file with a non-empty path is counted, so the start
                        // condition below depends on every input yielding such a file.
                        if (file != null && !StringUtils.isEmpty(file.getPath())) {
                            compressedFiles.add(file);
                        }

                        // 全部压缩完成后开始上传
                        if (compressedFiles.size() == selectedUris.size()) {
                            // Position 1 is 1-based; uploadPic reads compressedFiles.get(index -
                            // 1) and passes index + 1 on to the next token request.
                            getQiNiuUpLoadTokenRequest(1);
                        }
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // Re-enables the publish button, which the publish tap disabled.
                        shareView.setEnabled(true);
                        ToastUtils2.show(CirclePublishActivity.this, "上传失败");
                    }
                }).launch();
    }


    /**
     * 审核内容后提交发帖
     */
    private void submitContent() {
        // Common exit of the text, image and video paths: the server text check always runs before
        // the actual post request.
        checkTextContent();
    }

    /**
     * Positive button of the camera/microphone notice: it asks for CAMERA with code 9007 and, once
     * granted, continues with the microphone step.
     */
    @SensorsDataInstrumented
    private void onCameraPermissionConfirm(DialogInterface dialog, int which) {
        PermissionUtils2.checkPermission(this, null,
                new String[]{Manifest.permission.CAMERA}, 9007, new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void success() {
                        checkAudioPermission();
                    }
                });
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Negative button of the camera notice; it only records the click for analytics.
     */
    @SensorsDataInstrumented
    private static void onCameraPermissionCancel(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * When both camera and microphone are already granted the shoot screen opens at once, skipping
     * the storage step; otherwise a non-cancelable explanation comes before the request chain.
     */
    private void checkCameraPermission() {
        if (PermissionUtils2.hasSelfPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})) {
            openShootVideoActivity();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("相机、麦克风权限使用说明");
            alertDialog.setMessage("用于拍摄图片、录制视频,发动态、用户头像、身份认证材料提交等场景").
                    setPositiveButton("确定", (dialog, which) -> onCameraPermissionConfirm(dialog, which)).
                    setNegativeButton("取消", (dialog, which) -> onCameraPermissionCancel(dialog, which)).
                    setCancelable(false).
                    show();
        }
    }

    /**
     * Labels for the first picker wheel, in parentGroups order, so the picker's options1 doubles
     * as an index into parentGroups.
     */
    private List<String> getGroupNames() {
        List<String> groupNames = new ArrayList<>();
        // 获取组名称
        for (int i = 0; i < parentGroups.size(); i++) {
            groupNames.add(parentGroups.get(i).name);
        }
        return groupNames;
    }

    /**
     * Index of the preset parent in parentGroups, or 0 when there is no preset or the id is not in
     * the list.
     */
    private int findSelectedGroupIndex() {
        if (presetParentGroupId != 0) {
            for (int i = 0; i < parentGroups.size(); i++) {
                if (parentGroups.get(i).id == presetParentGroupId) return i;
            }
        }
        return 0;
    }

    /**
     * Labels for the second wheel, aligned with parentGroups. A parent without boards gets the
     * single entry "全部", so position 0 of that wheel always exists. onOptionsSelect treats that
     * label as "parent only".
     */
    private List<List<String>> getSubGroupNames() {
        List<List<String>> subGroupNames = new ArrayList<>();
        for (int i = 0; i < subGroups.size(); i++) {
            List<String> currentSubGroupNames = new ArrayList<>();
            if (subGroups.get(i) == null) {
                currentSubGroupNames.add("全部");
            } else {
                for (LYHSocialGroupDataItem subGroup : subGroups.get(i)) {
                    currentSubGroupNames.add(subGroup.name);
                }
            }

            subGroupNames.add(currentSubGroupNames);

        }
        return subGroupNames;

    }

    private int findSelectedSubGroupIndex(int selectedGroupIndex) {
        // A board position is searched only when socialColumnId named a second-level community, in
        // which case both preset ids are set; every other case gives 0.
        if (presetParentGroupId != 0 && presetChildGroupId != 0) {
            List<LYHSocialGroupDataItem> currentSubGroups = subGroups.get(selectedGroupIndex);
            if (currentSubGroups != null) {
                for (int i = 0; i < currentSubGroups.size(); i++) {
                    LYHSocialGroupDataItem subGroup = currentSubGroups.get(i);
                    if (subGroup != null && subGroup.id == presetChildGroupId) return i;
                }
            }
        }
        return 0;
    }


    private void checkLoginForReward() {
        // An AppConfig.versionCode other than 1 sends the user to login instead of opening the
        // reward dialog.
        if (AppConfig.versionCode != 1) {
            AppNavigator.goLogin(CirclePublishActivity.this, 0, null);
            return;
        }
        showRewardDialog(userScore);
    }

    /**
     * Fetches the flat community list and splits it into parentGroups (parentId 0) and subGroups.
     * subGroups is index-aligned with parentGroups and holds null where a parent has no boards. It
     * also records which preset ids socialColumnId points at, then builds the picker.
     */
    private void requestSocialGroups() {
        LYHRequest groupRequest = new LYHGetSocialGroupRequest();
        groupRequest.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(groupRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject originJSONobj) {
                if (code == 0) {
                    LYHGetSocialGroupResponse groupResponse = JSON.parseObject(result, LYHGetSocialGroupResponse.class);
                    // A null body or non-zero ack stops here, leaving the picker unbuilt.
                    if (groupResponse == null || groupResponse.responseStatus.ack != 0) return;
                    List<LYHSocialGroupDataItem> groups = groupResponse.socailGroupList;
                    if (groups != null && groups.size() > 0) {

                        for (int i = 0; i < groups.size(); i++) {
                            // Example: A(id 1, parent 0), B(id 2, parent 0), C(id 3, parent 1)
                            // with socialColumnId 3 gives parentGroups [A, B], presetParentGroupId
                            // 1 and presetChildGroupId 3, with isColumnPreset left false.
                            if (groups.get(i).parentId == 0) {
                                parentGroups.add(groups.get(i));
                                if (socialColumnId != 0 && groups.get(i).id == socialColumnId) {
                                    presetParentGroupId = socialColumnId;
                                    isColumnPreset = true;
                                }
                            } else {
                                if (socialColumnId != 0 && groups.get(i).id == socialColumnId) {
                                    presetParentGroupId = groups.get(i).parentId;
                                    presetChildGroupId = socialColumnId;
                                }
                            }

                        }

                        // Second pass: each parent collects its boards in list order; the example
                        // above ends with subGroups [[C], null].
                        for (int j = 0; j < parentGroups.size(); j++) {
                            List<LYHSocialGroupDataItem> subGroup = new ArrayList<>();
                            for (int k = 0; k < groups.size(); k++) {
                                if (groups.get(k).parentId != 0) {
                                    if (groups.get(k).parentId == parentGroups.get(j).id) {
                                        subGroup.add(groups.get(k));
                                    }
                                }
                            }

                            // An empty board list is stored as null, the marker getSubGroupNames
                            // and checkPublishPermission test for.
                            if (subGroup.size() > 0) {
                                subGroups.add(subGroup);
                            } else {
                                subGroups.add(null);
                            }

                        }


                        // Reached only for a non-empty list; otherwise groupPicker stays null and
                        // the community buttons do nothing.
                        showGroupPicker();
                    }
                }
            }
        });

    }

    /**
     * Cancel in the media sheet only closes it and records the click.
     */
    @SensorsDataInstrumented
    private void onPopCancelClick(View v) {
        mediaPopWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shoot option: starts the camera permission chain, then closes the sheet.
     */
    @SensorsDataInstrumented
    private void onPopRecordClick(View v) {
        checkCameraPermission();
        mediaPopWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Android 14+ image option: typeCode 1 opens the system picker for images, after the album
     * notice when needed.
     */
    @SensorsDataInstrumented
    private void onPopAlbumPicClick(View v) {
        pickMediaWithAlbumTip(1);
        mediaPopWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Android 14+ video option: typeCode 2 opens the system picker limited to video.
     */
    @SensorsDataInstrumented
    private void onPopAlbumVideoClick(View v) {
        pickMediaWithAlbumTip(2);
        mediaPopWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Below Android 14 a single album entry opens the Matisse picker.
     */
    @SensorsDataInstrumented
    private void onPopAlbumClick(View v) {
        goAlbumBelowAndroid14();
        mediaPopWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Loads the user's points and level into userScore and userLevel, which gate the reward entry;
     * a failed or rejected request keeps the previous values. It runs once in onCreate and again
     * on every ScheduleBean event.
     */
    private void loadUserScore() {
        LYHRequest userScoreRequest = new LYHUserInfoForSocialextRequest();
        userScoreRequest.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(userScoreRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject originJSONobj) {
                if (code == 0) {
                    LYHUserInfoForSocialextResponse userInfoForSocialResponse = JSON.parseObject(result, LYHUserInfoForSocialextResponse.class);
                    if (userInfoForSocialResponse == null || userInfoForSocialResponse.responseStatus.ack != 0) return;
                    userScore = userInfoForSocialResponse.score;
                    userLevel = userInfoForSocialResponse.level;
                }
            }
        });
    }


    /**
     * Positive button of the Android 13 media notice: it requests READ_MEDIA_IMAGES and
     * READ_MEDIA_VIDEO under permissionRequestCode and opens the media sheet on success.
     */
    @SensorsDataInstrumented
    private void onMediaPermissionConfirm(DialogInterface dialog, int which) {
        PermissionUtils2.checkPermission(this, null,
                new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, permissionRequestCode, new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void success() {
                        popMediaChoose();
                    }
                });
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onMediaPermissionCancel(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Positive button of the pre-13 storage notice: same flow as the media version, with the read
     * and write storage permissions.
     */
    @SensorsDataInstrumented
    private void onStoragePermissionConfirm(DialogInterface dialog, int which) {
        PermissionUtils2.checkPermission(this, null,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode, new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void success() {
                        popMediaChoose();
                    }
                });
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onStoragePermissionCancel(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Does nothing below Android 14. The image limit is what is left of nine, capped by the system
     * picker's own maximum. Example: 3 images chosen gives left 6 and a multi-select launch under
     * 2400 with a cap of 6. With 8 chosen, left is 1 and the single-image code 2401 is used, whose
     * result comes back in getData instead of ClipData.
     */
    private void openSystemPicker(int type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return;
        int left = 9 - selectedUris.size();    // 剩余可选数
        int max = MediaStore.getPickImagesMaxLimit();
        if (left > max) left = max;            // 不能超过官方上限

        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);

        // 仅图片时设置多选上限
        if (type == 1 && left > 1) {
            // The maximum extra is set only above 1; without it the system picker returns a single
            // item.
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, left);
        }

        // Type 2 restricts the picker to video; any other value asks for images.
        intent.setType(type == 2 ? "video/*" : "image/*");

        if (type == 1) {
            // Videos always come back under 2402, whatever the remaining image count.
            startActivityForResult(intent, left > 1 ? REQUEST_CODE_PICK_MULTI_IMAGES : REQUEST_CODE_PICK_SINGLE_IMAGE);
        } else if (type == 2) {
            startActivityForResult(intent, REQUEST_CODE_PICK_VIDEO);
        }
    }

    // 获取权限
    public void popMediaPrev() {
        // Chooses the permission route by API level: none on 14+, where the system picker needs no
        // grant; READ_MEDIA_IMAGES/VIDEO on 13; read and write storage below. Each route ends in
        // popMediaChoose, either at once when already granted or after an explanation dialog and a
        // grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14(34)+：系统 Photo Picker，不申请权限
            popMediaChoose();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13(33)：新媒体读权限
            if (PermissionUtils2.hasSelfPermission(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}))
                popMediaChoose();
            else {
                buildMediaPermissionDialog()
                        .setPositiveButton("确定", (dialog, which) -> onMediaPermissionConfirm(dialog, which))
                        .setNegativeButton("取消", (dialog, which) -> onMediaPermissionCancel(dialog, which))
                        .setCancelable(false).show();
            }
        } else {
            // Android 12(32) 及以下：存储权限
            if (PermissionUtils2.hasSelfPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                popMediaChoose();
            } else {
                buildMediaPermissionDialog()
                        .setPositiveButton("确定", (dialog, which) -> onStoragePermissionConfirm(dialog, which))
                        .setNegativeButton("取消", (dialog, which) -> onStoragePermissionCancel(dialog, which))
                        .setCancelable(false).show();
            }
        }
    }


    // 选择器的弹出
    public void popMediaChoose() {
        // Builds the bottom media sheet. Android 14+ uses a layout with separate image and video
        // entries, padded by the bottom system-bar inset. Which tips and entries show depends on
        // whether any images are already chosen, and each entry closes the sheet after starting
        // its action.
        hideKeyboard();
        boolean isAboveAndroid14 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
        if (isAboveAndroid14) {
            mediaPopWindow = new CommonPopWindow(this, net.milazo.app.R.layout.item_popbott_circle_android14);
            // Bottom padding equal to the system bar inset keeps the sheet's buttons above the
            // navigation bar.
            if (getSystemBarInsets() != null) {
                mediaPopWindow.getContentView().setPadding(0, 0, 0, getSystemBarInsets().bottom);
            }
        } else {
            mediaPopWindow = new CommonPopWindow(this, net.milazo.app.R.layout.item_popbott_circle);
        }

        // 配置PopupWindow
        mediaPopWindow.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setShowAnimation(AnimationHelper.asAnimation()
                        .withTranslation(new TranslationConfig().from(Direction.BOTTOM).duration(300))
                        .toShow())
                .setDismissAnimation(AnimationHelper.asAnimation()
                        .withTranslation(new TranslationConfig().to(Direction.BOTTOM).duration(300))
                        .toDismiss());

        // typeImg is VISIBLE only while no image is chosen; tip 3 shows in the opposite case, and
        // tips 1 and 2 show together with typeImg.
        int typeImg = selectedUris.size() == 0 ? View.VISIBLE : View.GONE;
        mediaPopWindow.findViewById(net.milazo.app.R.id.tv_record_tip3).setVisibility(typeImg == View.VISIBLE ? View.GONE : View.VISIBLE);
        mediaPopWindow.findViewById(net.milazo.app.R.id.tv_record_tip1).setVisibility(selectedUris.size() == 0 ? View.VISIBLE : View.GONE);
        mediaPopWindow.findViewById(net.milazo.app.R.id.tv_record_tip2).setVisibility(typeImg);
        mediaPopWindow.findViewById(net.milazo.app.R.id.ll_record).
                setOnClickListener(v -> onPopRecordClick(v));
        if (isAboveAndroid14) {
            View picTv = mediaPopWindow.findViewById(net.milazo.app.R.id.tv_album_pic);
            View videoTv = mediaPopWindow.findViewById(net.milazo.app.R.id.tv_album_video);
            picTv.setOnClickListener(v -> onPopAlbumPicClick(v));
            videoTv.setOnClickListener(v -> onPopAlbumVideoClick(v));
            // Once images are chosen the video entry is hidden, so a post cannot mix images with a
            // video picked from the album.
            if (selectedUris.size() > 0) {
                picTv.setVisibility(View.VISIBLE);
                videoTv.setVisibility(View.GONE);
            } else {
                picTv.setVisibility(View.VISIBLE);
                videoTv.setVisibility(View.VISIBLE);
            }
        } else {
            mediaPopWindow.findViewById(net.milazo.app.R.id.tv_album).
                    setOnClickListener(v -> onPopAlbumClick(v));
        }

        mediaPopWindow.findViewById(net.milazo.app.R.id.tv_cancel)
                .setOnClickListener(v -> onPopCancelClick(v));
        mediaPopWindow.showPopupWindow();
    }

    // 打开拍摄
    @Override
    public void takePhoto() {
        // Base-class shoot hook; it starts at the microphone step and skips the camera step.
        checkAudioPermission();
    }

    /**
     * 关闭软键盘
     */
    private void hideKeyboard() {
        // 关闭软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the decor view's window token, so it works whichever view
        // holds focus.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void setupPicsRecycler() {
        // Builds the grid only when the upload area is visible, which is false in share mode:
        // three columns with 5dp spacing, an adapter bound to selectedUris and drag reordering. In
        // share mode picsAdapter stays null. The keyboard request at the end runs in both cases.
        if (uploadPicLayout.getVisibility() == View.VISIBLE) {
            picsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            EqualSpacingItemDecoration equalSpacingItemDecoration = new EqualSpacingItemDecoration(DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(5), 3);
            picsRecycler.addItemDecoration(equalSpacingItemDecoration);
            picsAdapter = new CirclePicGridAdapter(CirclePublishActivity.this, selectedUris);
            picsAdapter.setDeletePic(CirclePublishActivity.this);
            picsRecycler.setAdapter(picsAdapter);
            // Runs after the first layout pass, when the first cell (the add button while nothing
            // is chosen) has a measured right edge; the tip is placed 28dp to its right.
            picsRecycler.post(new Runnable() {
                @Override
                public void run() {
                    View firstView = picsRecycler.getChildAt(0);
                    if (firstView != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvUploadTip.getLayoutParams();
                        layoutParams.leftMargin = firstView.getRight() + DisplayUtils.dpToPx(20) + DisplayUtils.dpToPx(8);
                        tvUploadTip.setLayoutParams(layoutParams);
                    }
                }
            });
            // 拖拽
            ItemTouchHelper dragCallback = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        // Grid items may be dragged in all four directions; swipe flags are 0, so
                        // swipe-to-dismiss is off.
                        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                    }
                    return 0;
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                    int fromPosition = source.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // The adapter position equal to selectedUris.size() is the trailing add cell.
                    // Example: with three images, positions 0–2 are images and 3 is the add
                    // button, which can be neither moved nor a drop target.
                    if (fromPosition == selectedUris.size() || toPosition == selectedUris.size()) {
                        return false; // 禁止与添加按钮交换位置
                    }

                    // Adjacent swaps shift the items in between instead of exchanging two: moving
                    // position 0 to 2 in [a, b, c] gives [b, c, a], which matches what
                    // notifyItemMoved animates.
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(selectedUris, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(selectedUris, i, i - 1);
                        }
                    }
                    picsAdapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        // A grey background marks the dragged cell; clearView puts back a
                        // transparent one when the drag ends.
                        viewHolder.itemView.setBackgroundColor(0xFFCCCCCC);
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    // 不需要实现
                }
            });
            dragCallback.attachToRecyclerView(picsRecycler);
        }
        AppNavigator.showOrHideKeyboard(etThinking, 1);
    }

    // 拍摄返回的视频或照片
    public void onEventMainThread(ShootVideoBean shootVideoBean) {
        // Result from the shoot screen. A non-empty video URL wins and loads the preview from
        // videoUri; otherwise a photo goes through addSelectedPics like a picked image, including
        // the duplicate check.
        if (shootVideoBean != null) {
            if (!StringUtils.isEmpty(shootVideoBean.videoUrl)) {
                loadVideoFromUri(shootVideoBean.videoUri);
            } else if (!StringUtils.isEmpty(shootVideoBean.photoUrl)) {
                List<Uri> uriList = new ArrayList<>();
                uriList.add(shootVideoBean.photoUri);
                addSelectedPics(uriList);
            }
        }
    }

    public boolean isInPics(String picuri) {
        for (int i = 0; i < selectedUris.size(); i++) {
            // Uris are compared by their string form in a linear scan, so two Uris for the same
            // file written differently count as different.
            if (selectedUris.get(i).toString().equals(picuri)) {
                return true;
            }
        }
        return false;
    }

    // 添加选中的图片，已选过的图片会被去除
    private void addSelectedPics(List<Uri> result) {
        // A null list is ignored. New Uris are appended, and ones already present are skipped with
        // one toast per batch. The add button is hidden at exactly nine images. The grid and the
        // publish button state are refreshed afterwards.
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                if (!isInPics(result.get(i).toString())) {
                    selectedUris.add(result.get(i));
                } else {
                    if (showDeletedTip) {
                        showDeletedTip = false;
                        ToastUtils2.show(CirclePublishActivity.this, "已为您去除掉被选中过的照片");
                    }
                }
            }

            // Re-arms the duplicate toast for the next batch.
            showDeletedTip = true;

            // Only a count of exactly 9 hides the add button; any other count shows it.
            if (selectedUris.size() == 9) picsAdapter.showUploadBt(false);
            else picsAdapter.showUploadBt(true);

            picsAdapter.notifyDataSetChanged();
            updateSubmitButton(etThinking.getText().toString());
        }
    }

    private void refreshTagList() {
        // With no tags only the placeholder tip shows. Otherwise the horizontal tag list is
        // created on first use and merely refreshed afterwards, since the adapter holds the same
        // selectedTags instance.
        if (selectedTags.size() == 0) {
            tvTumorStaticTip.setVisibility(View.VISIBLE);
            tumorSecLayout.setVisibility(View.GONE);
        } else {
            tvTumorStaticTip.setVisibility(View.GONE);
            tumorSecLayout.setVisibility(View.VISIBLE);

            if (tumorAdapter == null) {
                LinearLayoutManager tumorLayoutManger = new LinearLayoutManager(this);
                tumorLayoutManger.setOrientation(RecyclerView.HORIZONTAL);
                tumorRecycler.setLayoutManager(tumorLayoutManger);
                tumorAdapter = new CircleTumorAdapter(CirclePublishActivity.this, selectedTags);
                tumorRecycler.setAdapter(tumorAdapter);
                tumorAdapter.setOnItemClickListener(new CircleTumorAdapter.OnTumorActionListener() {
                    @Override
                    public void onClick(int actionType, int index) {
                        // Action 1 opens the tag chooser. Action 2 removes the tag at index after
                        // a bounds check and falls back to the placeholder when the last tag is
                        // gone.
                        if (actionType == 1) {
                            openTagChooser();
                        } else if (actionType == 2) {
                            if (index >= 0 && index < selectedTags.size()) {
                                selectedTags.remove(index);
                                tumorAdapter.notifyDataSetChanged();
                            }

                            if (selectedTags.size() == 0) {
                                tvTumorStaticTip.setVisibility(View.VISIBLE);
                                tumorSecLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } else {
                tumorAdapter.notifyDataSetChanged();
            }
        }
    }

    private void updateUploadTipVisibility() {
        // The "upload" tip shows only while no image is chosen.
        tvUploadTip.setVisibility(selectedUris.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns a builder carrying only title and message; each caller adds its own buttons and
     * cancelability.
     */
    private AlertDialog.Builder buildMediaPermissionDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("媒体权限使用说明");
        alertDialog.setMessage("用于选取手机相册图片,发动态、用户头像、身份认证材料提交等场景");
        return alertDialog;
    }

    /**
     * Sets the publish button enabled and red, or disabled and pale. Content means any of: text,
     * images, a video path, a visible share card, or a hidden upload area (share or video mode).
     */
    private void updateSubmitButton(String textContent) {

        // 检查社区选择
        if (socialColumnId != 0 && StringUtils.isEmpty(tvColumnName.getText().toString())) {
            // When a community id was passed in but none is chosen, the button is enabled whatever
            // the content; a tap then stops at the community check in the publish handler.
            shareView.setEnabled(true);
            shareView.setBackground(getResources().getDrawable(net.milazo.app.R.drawable.radius12_bgred_shape));
            return;
        }

        // 检查内容
        if (!StringUtils.isEmpty(textContent) ||
                selectedUris.size() > 0 ||
                !StringUtils.isEmpty(videoPath) ||
                shareContainer.getVisibility() != View.GONE ||
                uploadPicLayout.getVisibility() != View.VISIBLE) {
            // Example: empty text, no images, no video, no share card and a visible upload area
            // gives the disabled, pale button.
            shareView.setEnabled(true);
            shareView.setBackground(getResources().getDrawable(net.milazo.app.R.drawable.radius12_bgred_shape));
        } else {
            shareView.setEnabled(false);
            shareView.setBackground(getResources().getDrawable(net.milazo.app.R.drawable.radius12_bg82cd0070_shape));
        }
    }

    private void confirmExit() {
        // An enabled publish button is taken as "there is something to lose" and triggers the
        // confirmation dialog; a disabled one finishes straight away.
        if (shareView.isEnabled()) {

            new AlertDialog.Builder(this)
                    .setMessage("退出此次编辑？")
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();// 关闭
                            finish();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();// 关闭
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }

    private void openShootVideoActivity() {
        Intent shootIntent = new Intent(CirclePublishActivity.this, ShootVideoActivity.class);
        // 显示录制按钮
        shootIntent.putExtra("showRecordVideoBt", selectedUris.size() == 0);
        // The shoot screen offers video recording only while no image is chosen.
        startActivity(shootIntent);
    }

    private void loadVideoFromUri(Uri videoUri) {
        // Resolves the local file path used for playback and the later upload, then fills the
        // preview tile with the first frame, taken on an IO thread. It then swaps the upload area
        // for the video tile and refreshes the publish button.
        videoPath = UriPathUtils.getPath(this, videoUri);
        if (videoUri == null) {
            return;
        }

        // observeOn(Schedulers.io()) before map moves the frame extraction off the main thread;
        // the second observeOn brings the bitmap back for the ImageView.
        Observable.just(videoUri)
                .observeOn(Schedulers.io())
                .map(new Function<Uri, Bitmap>() {
                    @Override
                    public Bitmap apply(@NonNull Uri uri) throws Exception {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(CirclePublishActivity.this, uri);
                            // Time 0 with OPTION_CLOSEST_SYNC returns the sync frame nearest the
                            // start of the video.
                            videoPreviewBitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        } finally {
                            // Releasing in finally frees the retriever even when setDataSource
                            // throws.
                            retriever.release();
                        }
                        return videoPreviewBitmap;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Reads the field written on the IO thread; a null frame leaves the
                        // preview image unchanged.
                        if (videoPreviewBitmap != null) {
                            ivVideoPreImg.setImageBitmap(videoPreviewBitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        uploadPicLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.VISIBLE);
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the tile plays the local file in CustomVideoActivity with videoType 1.
                Intent intent = new Intent(CirclePublishActivity.this, CustomVideoActivity.class);
                intent.putExtra("videoUrl", videoPath);
                intent.putExtra("videoType", 1);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 更新提交按钮状态
        updateSubmitButton(etThinking.getText().toString());
    }

    // 悬赏积分说明弹窗
    private void showRewardTip() {
        // Shows the reward explanation until the user has closed it once; both the close icon and
        // the confirm button store hasPopRewardTip, after which the method returns at once.
        if (SpUtil.getBoolean("hasPopRewardTip")) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, net.milazo.app.R.style.AlertDialog);
        View view = LayoutInflater.from(this).inflate(net.milazo.app.R.layout.view_circlepub_poptip, null, false);
        AlertDialog dialog = builder.setView(view).create();
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        // The window attributes are copied from the shown dialog and only the width is replaced
        // with dialogWidth, the screen width minus 30dp on each side.
        params.width = dialogWidth;
        dialog.getWindow().setAttributes(params);

        ImageView ivClose = view.findViewById(net.milazo.app.R.id.iv_close_dilog);
        TextView tvConfirm = view.findViewById(net.milazo.app.R.id.tv_confirm);

        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SpUtil.putBoolean("hasPopRewardTip", true);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SpUtil.putBoolean("hasPopRewardTip", true);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 展示悬赏选择弹窗
    private void showRewardDialog(int userScore) {
        // Shows a three-column grid of rewardOptions, with the user's score passed to the adapter,
        // and stages taps in pendingRewardIndex. Confirm commits the choice into the label
        // "悬赏N积分", which submitSocialext later parses back. Example: tapping 66 (index 2) and
        // confirming writes "悬赏66积分", so score becomes 66.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, net.milazo.app.R.style.AlertDialog);
        View view = LayoutInflater.from(this).inflate(net.milazo.app.R.layout.view_circlepub_pop_setreward, null, false);
        AlertDialog dialog = builder.setView(view).create();
        dialog.show();
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = dialogWidth;
        dialog.getWindow().setAttributes(params);

        ImageView ivClose = view.findViewById(net.milazo.app.R.id.iv_close_dilog);
        RecyclerView rcyReward = view.findViewById(net.milazo.app.R.id.rv_reward);
        TextView tvUserMoney = view.findViewById(net.milazo.app.R.id.tv_user_credit);
        TextView tvCancel = view.findViewById(net.milazo.app.R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(net.milazo.app.R.id.tv_confirm);
        tvUserMoney.setText("我的积分: " + userScore);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closing drops only the staged tap; an earlier confirmed reward and its label
                // stay.
                pendingRewardIndex = -1;
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel removes the reward entirely: both indices become -1 and the empty label
                // leaves score unset at submit time.
                pendingRewardIndex = -1;
                selectedRewardIndex = pendingRewardIndex;
                tvReward.setText("");
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Confirm with no tap staged in this dialog shows a toast and keeps the dialog
                // open.
                if (pendingRewardIndex == -1) {
                    ToastUtils2.show(CirclePublishActivity.this, "请先选择悬赏值");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                selectedRewardIndex = pendingRewardIndex;
                tvReward.setText("悬赏" + String.valueOf(rewardOptions.get(selectedRewardIndex)) + "积分");
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Every way of closing the dialog brings the keyboard back for the text field.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppNavigator.showOrHideKeyboard(etThinking, 1);
            }
        });

        rcyReward.setLayoutManager(new GridLayoutManager(this, 3));
        EqualSpacingItemDecoration equalSpacingItemDecoration = new EqualSpacingItemDecoration(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), 0, DisplayUtils.dpToPx(15), 3);
        rcyReward.addItemDecoration(equalSpacingItemDecoration);
        LabelGridAdapter rewardAdapter = new LabelGridAdapter(CirclePublishActivity.this, rewardOptions, userScore);
        // Highlights the previously confirmed reward, or nothing when it is -1.
        rewardAdapter.setSelectItem(selectedRewardIndex);
        rcyReward.setAdapter(rewardAdapter);
        rewardAdapter.setOnRewardItemClick(new LabelGridAdapter.LabelClickListener() {
            @Override
            public void onItemClick(int pos) {
                pendingRewardIndex = pos;
            }
        });
    }

    private void clearGroupSelection() {
        // Does nothing when no community is chosen. Otherwise it resets both indices and the label
        // and hides the community row. The at/community block stays visible exactly when the
        // mentioned-users text is visible.
        if (StringUtils.isEmpty(tvColumnName.getText().toString())) return;
        selectedGroupIndex = 0;
        selectedSubGroupIndex = 0;
        tvColumnName.setText("");
        socialSelectLayout.setVisibility(View.GONE);
        atSocialSecLayout.setVisibility(tvAtUsers.getVisibility());
        divideAtSocial.setVisibility(View.GONE);
    }

    private void showGroupPicker() {
        // Builds the two-wheel community picker, positioned at any preset community. When a preset
        // exists, it first asks the server whether posting there is allowed and fills the label on
        // success. The picker's own submit button is replaced with a server permission check, and
        // its cancel button, labelled "清除", clears the choice.
        List<String> groupNames = getGroupNames();
        List<List<String>> subGroupNames = getSubGroupNames();
        int presetGroupIndex = findSelectedGroupIndex();
        int presetSubGroupIndex = findSelectedSubGroupIndex(presetGroupIndex);
        if (presetParentGroupId != 0) {
            // Seeds the temporary wheel indices so that checkPublishPermission resolves the preset
            // community rather than position 0.
            pickerGroupIndex = presetGroupIndex;
            pickerSubGroupIndex = presetSubGroupIndex;
            checkPublishPermission(false, new PublishPermissionCallback() {
                @Override
                public void canpubish(boolean allow) {
                    if (allow) {
                        selectedGroupIndex = presetGroupIndex;
                        selectedSubGroupIndex = presetSubGroupIndex;

                        // This branch covers no preset parent match, including a socialColumnId
                        // that named a board. Example: parent A with board C gives "A-C", and a
                        // parent without boards gives "A-全部".
                        if (!isColumnPreset) {
                            if (subGroups.get(selectedGroupIndex) != null && subGroups.get(selectedGroupIndex).get(selectedSubGroupIndex) != null) {
                                tvColumnName.setText(parentGroups.get(selectedGroupIndex).name + "-" + subGroups.get(selectedGroupIndex).get(selectedSubGroupIndex).name);
                            } else if (parentGroups.get(selectedGroupIndex) != null) {
                                tvColumnName.setText(parentGroups.get(selectedGroupIndex).name + "-全部");
                            }
                        } else {
                            if (parentGroups.get(selectedGroupIndex) != null) {
                                tvColumnName.setText(parentGroups.get(selectedGroupIndex).name + "");
                                // A preset first-level community that has boards shows only the
                                // parent name and clears groupConfirmed, so the publish handler
                                // insists on a board being confirmed in the picker.
                                if (subGroups.get(selectedGroupIndex) != null && subGroups.get(selectedGroupIndex).size() > 0) {
                                    // 预设为一级社区且有二级板块时，需用户在选择器中确定板块
                                    groupConfirmed = false;
                                }

                            }

                        }
                    }

                    // The community row and the at/community block are revealed only when a label
                    // was set; a refused preset leaves them hidden.
                    if (!StringUtils.isEmpty(tvColumnName.getText().toString())) {
                        atSocialSecLayout.setVisibility(View.VISIBLE);
                        divideAtSocial.setVisibility(tvAtUsers.getVisibility());
                        socialSelectLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Runs when the picker returns data, here only through returnData after a permitted check.
        // Example: position (0, 1) with boards [C, D] under A sets the label "A-D"; a "全部" entry
        // sets just "A".
        groupPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectedGroupIndex = options1;
                selectedSubGroupIndex = options2;
                if (!TextUtils.equals(subGroupNames.get(options1).get(options2), "全部") && !StringUtils.isEmpty(subGroupNames.get(options1).get(options2))) {
                    tvColumnName.setText(groupNames.get(options1) + "-" + subGroupNames.get(options1).get(options2));
                } else {
                    tvColumnName.setText(groupNames.get(options1) + "");
                }

                if (!StringUtils.isEmpty(tvColumnName.getText().toString())) {
                    atSocialSecLayout.setVisibility(View.VISIBLE);
                    divideAtSocial.setVisibility(tvAtUsers.getVisibility());
                    socialSelectLayout.setVisibility(View.VISIBLE);
                }

                // A newly chosen community may now satisfy the community rule in
                // updateSubmitButton.
                updateSubmitButton(etThinking.getText().toString());
            }
        }).setTitleText("请选择社区")
                .setContentTextSize(16)
                .setDividerColor(getResources().getColor(net.milazo.app.R.color.color_e5e5e8))
                .setSelectOptions(presetGroupIndex, presetSubGroupIndex)
                .setBgColor(Color.WHITE)  // 整个选择器背景色
                .setTitleBgColor(Color.WHITE)
                .setSubmitColor(getResources().getColor(net.milazo.app.R.color.red))
                .setTitleColor(getResources().getColor(net.milazo.app.R.color.color_373747))
                .setCancelColor(getResources().getColor(net.milazo.app.R.color.text_color_gray))
                .setTextColorCenter(getResources().getColor(net.milazo.app.R.color.color_373747))
                .setCancelText("清除")
                .isRestoreItem(true)
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2.5f)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Tracks the wheels as they scroll, so the permission check sees the
                        // positions currently on screen before anything is committed.
                        pickerGroupIndex = options1;
                        pickerSubGroupIndex = options2;
                    }
                }).build();
        // 确定按钮：检查所选社区的发布权限
        View submitBut = groupPicker.findViewById(net.milazo.app.R.id.btnSubmit);
        // Replaces the picker's default confirm behaviour: the selection is committed only after
        // the server allows posting in the chosen community.
        submitBut.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                checkPublishPermission(true, null);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 清除按钮
        View cancelBut = groupPicker.findViewById(net.milazo.app.R.id.btnCancel);
        cancelBut.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The clear button wipes an existing choice before closing; with no choice it only
                // closes the picker.
                if (!StringUtils.isEmpty(tvColumnName.getText().toString()))
                    clearGroupSelection();

                groupPicker.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The second wheel lists depend on the first wheel's position through the index alignment
        // built in requestSocialGroups.
        groupPicker.setPicker(groupNames, subGroupNames);
        groupPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                AppNavigator.showOrHideKeyboard(etThinking, 1);
            }
        });
    }


    /**
     * Flips the anonymity flag and shows the matching check icon; submitSocialext sends the flag
     * as 1 or 0.
     */
    private void toggleNickAnonymous() {
        // 切换昵称匿名状态
        isNickAnonymous = !isNickAnonymous;

        // 更新匿名图标
        int resId = isNickAnonymous ? net.milazo.app.R.drawable.iv_check_redcircle : net.milazo.app.R.drawable.iv_check_grayring;
        ivNickCheck.setImageResource(resId);
    }

    /**
     * The toolbar home button goes through the same exit confirmation as the back key instead of
     * finishing directly.
     */
    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
            confirmExit();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }


    private void openTagChooser() {
        hideKeyboard();

        Intent tagIntent = new Intent(this, CircleChooseTagActivity.class);
        // Passes the current tags so the chooser can pre-select them; its answer arrives as a
        // CircleChooseTagEvent.
        if (selectedTags != null) {
            tagIntent.putExtra("selectItemList", (Serializable) selectedTags);
        }

        startActivity(tagIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        // A grant opens the media sheet. On denial, when the system will no longer show its own
        // prompt (shouldShowPermissions false), a dialog leads to settings; otherwise a toast asks
        // the user to try again. The permission name shown depends on whether the device runs
        // Android 13 or later.
        if (requestCode == permissionRequestCode) {
            if (PermissionUtils2.verifyPermissions(grantResults)) {
                popMediaChoose();
            } else {
                String permissionName = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? "照片和视频" : "存储";

                if (!PermissionUtils2.shouldShowPermissions(this, permissions)) {
                    new AlertDialog.Builder(this)
                            .setMessage("在权限管理中,开启" + permissionName + "权限")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    goToSetting();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                            .setCancelable(false)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                            .show();
                } else {
                    ToastUtils2.show(this, "请重新操作，并给予" + permissionName + "权限!");
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void delete(int position) {
        // Adapter callback for a deleted cell. Removing any image leaves fewer than nine, so the
        // add button always returns.
        selectedUris.remove(position);
        picsAdapter.showUploadBt(true);
        picsAdapter.notifyDataSetChanged();
        updateSubmitButton(etThinking.getText().toString());
        updateUploadTipVisibility();
    }

    /**
     * Sets up the toolbar action view as the publish button, finds the views and wires their
     * listeners, reads the share and community extras, creates the video uploader, then loads the
     * communities and builds the image grid. The grid setup comes after the share extra check
     * because it depends on whether the upload area is visible.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("发布新动态");
        shareView.setText("发布");
        shareView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(this, net.milazo.app.R.dimen.sp_14));
        shareView.setTextColor(Color.parseColor("#ffffff"));
        // The button starts disabled and is enabled by updateSubmitButton once there is content,
        // or at once in share mode.
        shareView.setEnabled(false);
        shareView.setPadding(DisplayUtils.dpToPx(16), DisplayUtils.dpToPx(2), DisplayUtils.dpToPx(16), DisplayUtils.dpToPx(2));
        shareView.setBackground(getResources().getDrawable(net.milazo.app.R.drawable.radius12_bg82cd0070_shape));

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hideKeyboard();
                // Same login test as the reward entry: any AppConfig.versionCode other than 1 goes
                // to login.
                if (AppConfig.versionCode != 1) {
                    AppNavigator.goLogin(CirclePublishActivity.this, 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // A community is required only when the screen was opened with a community id.
                if (socialColumnId != 0) {
                    String socialColumnName = tvColumnName.getText().toString();
                    if (StringUtils.isEmpty(socialColumnName)) {
                        ToastUtils2.show(CirclePublishActivity.this, "请选择社区");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }

                // Set by showGroupPicker for a preset parent with boards, and cleared when the
                // picker's confirm passes the permission check.
                if (isColumnPreset && !groupConfirmed) {
                    ToastUtils2.show(CirclePublishActivity.this, "请先确定要发布到的社区的板块");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The button is disabled for the rest of the flow to avoid a double submit. A
                // failed upload or a server-side rejection enables it again.
                shareView.setEnabled(false);
                // A fresh body and request on each tap, so data from a failed earlier attempt is
                // not carried over.
                socialextInfo = new LYHSocialextInfo();
                socialextInfo.content = etThinking.getText().toString();
                socialextInfo.groups = selectedTags;
                submitRequest = new LYHEditSocialextRequest();
                submitRequest.head = AppNavigator.getHead();
                submitRequest.actionType = 1;
                // Only the user ids of the mentioned users are sent.
                if (atUserList != null && atUserList.size() > 0) {
                    socialextInfo.atUsers = new ArrayList<>();
                    for (LYHGetSocialFocusUserResponse.DoctorInfo doctorInfo : atUserList) {
                        LYHUserBasicInfo userBasicInfo = new LYHUserBasicInfo();
                        userBasicInfo.userId = doctorInfo.userId;
                        socialextInfo.atUsers.add(userBasicInfo);
                    }
                }

                // Images take precedence over a video, and a post with neither goes straight to
                // the text check.
                if (selectedUris.size() > 0) {
                    uploadedImgs.clear();
                    compressedFiles.clear();
                    // Compressed copies are written to an app-specific directory on external
                    // storage, created first when missing.
                    String dirstr = CirclePublishActivity.this.getExternalFilesDir("App/Circle/UploadCompress").getPath();
                    File theDir = new File(dirstr);
                    if (!theDir.exists()) {
                        theDir.mkdirs();
                    }
                    Toast.makeText(CirclePublishActivity.this, "请稍等，上传中", Toast.LENGTH_SHORT).show();
                    // Uri-to-file conversion runs on an IO thread; compression then starts back on
                    // the main thread with the whole list at once.
                    Observable.just(selectedUris)
                            .observeOn(Schedulers.io())
                            .map(new Function<List<Uri>, List<File>>() {
                                @Override
                                public List<File> apply(@NonNull List<Uri> uris) throws Exception {
                                    List<File> fileList = new ArrayList<>();
                                    for (Uri item : uris) {
                                        fileList.add(GlideImageUtils.transUriToImgFile(CirclePublishActivity.this, item));
                                    }
                                    return fileList;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<List<File>>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull List<File> list) {
                                    compressImages(list, dirstr);
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // A conversion failure re-enables publishing and shows the
                                    // upload failure toast.
                                    shareView.setEnabled(true);
                                    ToastUtils2.show(CirclePublishActivity.this, "上传失败");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else if (!StringUtils.isEmpty(videoPath)) {
                    // The video path runs token, video upload, thumbnail token, thumbnail upload
                    // and then submit, each step started by the previous one's callback.
                    requestVideoUploadToken();
                } else {
                    // Type 0 marks a plain post without media.
                    socialextInfo.type = 0;
                    submitRequest.socialextInfo = socialextInfo;
                    submitContent();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        etThinking = findViewById(net.milazo.app.R.id.et_thinking);
        tvTextNum = findViewById(net.milazo.app.R.id.tv_text_num);

        tvTumorStaticTip = findViewById(net.milazo.app.R.id.tv_tumor_statictip);
        tumorSecLayout = findViewById(net.milazo.app.R.id.rl_tumorsec);
        tumorRecycler = findViewById(net.milazo.app.R.id.rcy_tumor);
        // These views share the activity's onClick switch below.
        tumorSecLayout.setOnClickListener(this);
        tumorRecycler.setOnClickListener(this);
        findViewById(net.milazo.app.R.id.rl_tumor_classify).setOnClickListener(this);
        refreshTagList();

        picsRecycler = findViewById(net.milazo.app.R.id.rcy_pics);
        tvUploadTip = findViewById(net.milazo.app.R.id.tv_upload_tip);
        uploadPicLayout = findViewById(net.milazo.app.R.id.rl_uplaod_pic);
        shareContainer = findViewById(net.milazo.app.R.id.ll_share_container);
        shareContainer.setOnClickListener(this);
        ivShare = findViewById(net.milazo.app.R.id.iv_share);
        tvShare = findViewById(net.milazo.app.R.id.tv_share);
        tvReward = findViewById(net.milazo.app.R.id.tv_reward);
        ivBottomReward = findViewById(net.milazo.app.R.id.iv_bottom_reward);
        tvBottomReward = findViewById(net.milazo.app.R.id.tv_bottom_reward);
        videoLayout = findViewById(net.milazo.app.R.id.rl_video);
        ivVideoPreImg = findViewById(net.milazo.app.R.id.iv_video_preimg);
        ivDeleteVideo = findViewById(net.milazo.app.R.id.iv_delete_video);
        ivDeleteVideo.setOnClickListener(this);
        atSocialSecLayout = findViewById(net.milazo.app.R.id.ll_at_social_sec);
        // Hidden until a community is chosen or users are mentioned.
        atSocialSecLayout.setVisibility(View.GONE);
        tvAtUsers = findViewById(net.milazo.app.R.id.tv_at_users);
        socialSelectLayout = findViewById(net.milazo.app.R.id.ll_social_select);
        tvColumnName = findViewById(net.milazo.app.R.id.tv_column_name);
        divideAtSocial = findViewById(net.milazo.app.R.id.view_divide_at_social);

        tvAtUsers.setOnClickListener(this);
        socialSelectLayout.setOnClickListener(this);

        findViewById(net.milazo.app.R.id.ll_bottom_atuser).setOnClickListener(this);
        findViewById(net.milazo.app.R.id.ll_bottom_socailcommunity).setOnClickListener(this);
        findViewById(net.milazo.app.R.id.ll_bottom_reward).setOnClickListener(this);

        ivNickCheck = findViewById(net.milazo.app.R.id.iv_nick_check);
        ivNickCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggleNickAnonymous();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(net.milazo.app.R.id.tv_nickname_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggleNickAnonymous();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // One loading dialog is reused by every upload step for progress text.
        loadingDialog = new LoadingDialog(this);
        etThinking.addTextChangedListener(
                new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    // Refreshes the publish button and the character counter shown as "n/1000" on
                    // every edit.
                    public void afterTextChanged(Editable s) {
                        if (s != null) {
                            updateSubmitButton(s.toString());
                            tvTextNum.setText(s.toString().length() + "/1000");
                        }
                    }
                });

        // A touch on the text field hides the keyboard; returning false lets the field still
        // handle the touch itself.
        etThinking.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        // Example: a 1080px-wide screen at density 3 gives 1080 − 2 × 90 = 900px for the reward
        // dialogs.
        dialogWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 30) * 2;
        // Reward choices in points; the reward dialog's grid positions index into this list.
        rewardOptions = new ArrayList<>();
        rewardOptions.add(20);
        rewardOptions.add(50);
        rewardOptions.add(66);
        rewardOptions.add(100);
        rewardOptions.add(200);
        rewardOptions.add(500);
        loadUserScore();
        Intent intent = getIntent();
        // Share mode hides the image area, shows the shared item card and enables publishing at
        // once, since the card counts as content.
        if (intent.hasExtra("shareBean") && intent.getSerializableExtra("shareBean") != null) {
            shareBean = (CircleShareBean) intent.getSerializableExtra("shareBean");
            tvShare.setText(shareBean.shareTitle + "");
            GlideImageUtils.loadPicUrlCenterCrop(this, shareBean.sharePic, ivShare);
            uploadPicLayout.setVisibility(View.GONE);
            shareContainer.setVisibility(View.VISIBLE);
            shareView.setEnabled(true);
            shareView.setBackground(getResources().getDrawable(net.milazo.app.R.drawable.radius12_bgred_shape));
        } else {
            uploadPicLayout.setVisibility(View.VISIBLE);
            shareContainer.setVisibility(View.GONE);
        }

        // The id may come as an int or a String extra. getIntExtra yields the default 0 for a
        // String extra, so the String is parsed next; an unparsable value keeps 0.
        if (intent.hasExtra("socialColumnId")) {
            socialColumnId = intent.getIntExtra("socialColumnId", 0);
            if (socialColumnId == 0) {
                try {
                    socialColumnId = Integer.parseInt(intent.getStringExtra("socialColumnId"));
                } catch (Exception e) {
                }
            }
        }

        // The activity itself receives the uploader's progress and result callbacks.
        PLUploadSetting setting = new PLUploadSetting();
        videoUploader = new PLShortVideoUploader(getApplicationContext(), setting);
        videoUploader.setUploadProgressListener(this);
        videoUploader.setUploadResultListener(this);
        requestSocialGroups();
        setupPicsRecycler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the upload tip after returning from pickers and other screens.
        updateUploadTipVisibility();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and each request code has its own branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_MATISSE) {
                // 相册图片回调
                List<Uri> uriList = MatisseBuilder.obtainResult(data);
                List<String> picFilePathList = MatisseBuilder.obtainPathResult(data);
                boolean hasVideo = MatisseBuilder.obtainFileContainVideo(data);
                // When the album selection contains a video, the first path and Uri go to
                // VideoEditActivity and no image is added.
                if (hasVideo) {
                    // 相册内容包含视频
                    String fileVideoPath = picFilePathList.get(0);
                    VideoEditActivity.call(this, fileVideoPath, uriList.get(0).toString());
                    return;
                }
                addSelectedPics(uriList);
            } else if (requestCode == REQUEST_CODE_PICK_VIDEO) {
                if (data.getData() != null) {
                    // A system-picker video is handed over by its Uri string, with a single space
                    // in place of a file path.
                    VideoEditActivity.call(this, " ", data.getData().toString());
                }
            } else if (requestCode == REQUEST_CODE_PICK_SINGLE_IMAGE) {
                List<Uri> result = new ArrayList<>();
                if (data.getData() != null) {
                    result.add(data.getData());
                }
                addSelectedPics(result);
            } else if (requestCode == REQUEST_CODE_PICK_MULTI_IMAGES) {
                List<Uri> result = new ArrayList<>();
                ClipData clip = data.getClipData();
                // Multi-select results come in ClipData; null item Uris are skipped, and an empty
                // result adds nothing.
                if (clip != null && clip.getItemCount() > 0) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        Uri uri = clip.getItemAt(i).getUri();
                        if (uri != null) result.add(uri);
                    }
                }
                if (result.size() > 0) {
                    addSelectedPics(result);
                }
            }
        }
    }

    public void goAlbumBelowAndroid14() {
        // Below Android 14 only. The number allowed is 9 minus what is already chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return;  // 仅低于 14 走此分支

        int canSelect = 9 - selectedUris.size();

        // 判断已选内容中是否有图片
        boolean hasPic = false;
        for (Uri uri : selectedUris) {
            // The MIME type is matched case-insensitively against common image subtypes:
            // "image/jpeg" matches, "video/mp4" does not.
            String type = getContentResolver().getType(uri).trim().toLowerCase();
            if (type.matches("^image/(jpg|png|jpeg|bmp|webp|gif)$")) {
                hasPic = true;
                break;
            }
        }

        // With no image chosen yet all media types are offered, so a video can be picked. Once an
        // image exists only images are offered, and they show as a single media type.
        if (!hasPic) {
            MatisseBuilder.from(this)
                    .choose(MimeType.ofAll(), true)
                    .theme(net.milazo.app.R.style.Matisse_Zhihu)
                    .countable(true)
                    .capture(false)
                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                    .maxSelectable(canSelect)
                    .originalEnable(false)
                    .maxOriginalSize(10)
                    .imageEngine(new GlideImageEngine())
                    .forResult(REQUEST_CODE_MATISSE);
        } else {
            MatisseBuilder.from(this)
                    .choose(MimeType.ofImage(), false)
                    .theme(net.milazo.app.R.style.Matisse_Zhihu)
                    .countable(true)
                    .capture(false)
                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                    .maxSelectable(canSelect)
                    .originalEnable(false)
                    .maxOriginalSize(10)
                    .imageEngine(new GlideImageEngine())
                    .showSingleMediaType(true)
                    .forResult(REQUEST_CODE_MATISSE);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        Intent intent;
        // Handler for every view registered with setOnClickListener(this). The three tag views
        // fall through to the same chooser, and each case that returns early records the click
        // itself.
        switch (v.getId()) {
            case net.milazo.app.R.id.rl_tumor_classify:
                // 标签
            case net.milazo.app.R.id.rcy_tumor:
            case net.milazo.app.R.id.rl_tumorsec:
                openTagChooser();
                break;
            case net.milazo.app.R.id.tv_at_users:
            case net.milazo.app.R.id.ll_bottom_atuser:
                // Here only a versionCode of 0 sends the user to login.
                if (AppConfig.versionCode == 0) {
                    AppNavigator.goLogin(CirclePublishActivity.this, 0, null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                intent = new Intent(CirclePublishActivity.this, CircleChoseUserActivity.class);
                if (atUserList != null && atUserList.size() > 0)
                    intent.putExtra("selectDoctorList", (Serializable) atUserList);
                startActivity(intent);
                break;
            case net.milazo.app.R.id.ll_social_select:
            case net.milazo.app.R.id.ll_bottom_socailcommunity:
                hideKeyboard();
                if (groupPicker != null) {
                    groupPicker.show();
                }
                break;
            case net.milazo.app.R.id.ll_bottom_reward:
                hideKeyboard();
                // The reward needs level 2 or higher and a positive score, both loaded by
                // loadUserScore.
                if (userLevel < 2) {
                    ToastUtils2.show(this, "请升级至V2后使用悬赏功能");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (userScore <= 0) {
                    ToastUtils2.show(this, "请先赚积分再使用悬赏功能");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                checkLoginForReward();
                break;
            case net.milazo.app.R.id.ll_share_container:
                // Opens the shared item's page through an in-app route that wraps shareUrl; an
                // empty URL does nothing.
                if (!StringUtils.isEmpty(shareBean.shareUrl)) {
                    String shareLink = "app://native.medapp.example/web?url=" + shareBean.shareUrl;
                    AppNavigator.handleUrl(shareLink, this);
                }
                break;
            // Removing the video clears its path and preview, empties the image list and restores
            // the upload area.
            case net.milazo.app.R.id.iv_delete_video:
                videoLayout.setVisibility(View.GONE);
                videoPath = "";
                videoPreviewBitmap = null;
                selectedUris.clear();
                picsAdapter.notifyDataSetChanged();
                uploadPicLayout.setVisibility(View.VISIBLE);
                updateSubmitButton(etThinking.getText().toString());
                updateUploadTipVisibility();
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onUploadProgress(String s, double v) {
        if (loadingDialog != null) {
            // The progress value is a fraction: 0.437 becomes "43%" through the int cast.
            loadingDialog.setText("正在上传视频 " + (int) (v * 100) + "%");
        }
    }

    @Override
    public void onUploadVideoFailed(int i, String s) {
        // UI work goes through runOnUiThread, so it runs on the main thread whatever thread
        // reports the failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                Toast.makeText(CirclePublishActivity.this, "Upload failed, statusCode = " + i + " error = " + s,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        try {
            loadingDialog.dismiss();
            // The returned URL starts the thumbnail step; a missing URL or a JSON error ends the
            // flow with only a stack trace.
            if (!StringUtils.isEmpty(jsonObject.getString("url"))) {
                requestPreviewImageToken(jsonObject.getString("url"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the video player consume the back key first, for example to leave full screen.
        if (Jzvd.backPress()) {
            return;
        }
        hideKeyboard();
        confirmExit();
    }

    public void onEventMainThread(ShowOrHideSoftInputEvent showOrHideSoftInputEvent) {

        // Type 1 asks for the keyboard after 500 ms; the delayed task does nothing if the activity
        // is finishing or destroyed by then.
        if (showOrHideSoftInputEvent.type == 1) {
            etThinking.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CirclePublishActivity.this == null || CirclePublishActivity.this.isFinishing() || CirclePublishActivity.this.isDestroyed())
                        return;
                    AppNavigator.showOrHideKeyboard(etThinking, 1);
                }
            }, 500);
        }

    }

    /**
     * Callback for checkPublishPermission in preset mode; it receives false when the server's
     * resultCode is 3 or 4 and true otherwise.
     */
    public interface PublishPermissionCallback {
        void canpubish(boolean canPublish);
    }

    public void onEventMainThread(VideoShootEvent shootEvent) {
        // An empty path hides the video tile; otherwise the path is stored and the preview image
        // loaded from the event's image.
        if (shootEvent == null || StringUtils.isEmpty(shootEvent.videoPath)) {
            videoLayout.setVisibility(View.GONE);
            return;
        }
        videoLayout.setVisibility(View.VISIBLE);
        videoPath = shootEvent.videoPath;
        GlideImageUtils.loadPicUrlCenterCrop(this, shootEvent.preImg, ivVideoPreImg);
    }

    public void onEventMainThread(SocialFocusUserBean socialFocusUserBean) {
        // Stores the chosen users and builds the label. Example: two users A and B give a gray
        // "@2位用户" prefix, then "A" and "B", each followed by four non-breaking spaces. An empty
        // list hides the label and divider and ties the block's visibility to the community row.
        if (socialFocusUserBean != null && socialFocusUserBean.doctors != null) {
            atUserList = socialFocusUserBean.doctors;
            String atUserNames = "";
            if (atUserList == null || atUserList.size() == 0) {
                tvAtUsers.setText("");
                tvAtUsers.setVisibility(View.GONE);
                divideAtSocial.setVisibility(View.GONE);
                atSocialSecLayout.setVisibility(socialSelectLayout.getVisibility());
                return;
            }

            for (int i = 0; i < atUserList.size(); i++) {
                atUserNames += atUserList.get(i).name + "&nbsp;&nbsp;&nbsp;&nbsp;";
            }

            tvAtUsers.setText(Html.fromHtml("<font color='#64626d'>@" + atUserList.size() + "位用户  </font>" + atUserNames));
            atSocialSecLayout.setVisibility(View.VISIBLE);
            tvAtUsers.setVisibility(View.VISIBLE);
            // The divider shows only when both the mentioned users and the community row are
            // visible.
            divideAtSocial.setVisibility(socialSelectLayout.getVisibility());
        }
    }

    public void onEventMainThread(ScheduleBean scheduleBean) {
        // Reloads score and level so the reward gates use current values.
        loadUserScore();
    }

    public void onEventMainThread(CircleChooseTagEvent circleChooseTagEvent) {
        // Refills the shared tag list in place so the adapter keeps its reference.
        selectedTags.clear();
        selectedTags.addAll(circleChooseTagEvent.selectItemList);
        refreshTagList();
    }

    public void getQiNiuUpLoadTokenRequest(int position) {
        // Requests an upload token for the image at 1-based position; the file name comes from the
        // current time in milliseconds. On success it shows the loading dialog and uploads that
        // image. compressImages calls it with 1, and uploadPic calls it with the next position.
        LYHGetQiNiuUpLoadTokenRequest getQiNiuUpLoadTokenRequest = new LYHGetQiNiuUpLoadTokenRequest();
        getQiNiuUpLoadTokenRequest.no = position;
        //获取当前图片的名称
        getQiNiuUpLoadTokenRequest.fileName = System.currentTimeMillis() + ".jpg";
        getQiNiuUpLoadTokenRequest.topic = "socialext";
        getQiNiuUpLoadTokenRequest.picType = 9;
        getQiNiuUpLoadTokenRequest.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(getQiNiuUpLoadTokenRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject originJSONobj) {
                if (code == 0) {
                    LYHGetQiNiuUpLoadTokenResponse getQiNiuUpLoadTokenResponse = JSON.parseObject(result, LYHGetQiNiuUpLoadTokenResponse.class);
                    if (getQiNiuUpLoadTokenResponse.responseStatus.ack == 0) {
                        // Stops the chain if the activity is finishing.
                        if (CirclePublishActivity.this == null || CirclePublishActivity.this.isFinishing()) return;
                        if (loadingDialog != null && AppNavigator.isActivityExist(CirclePublishActivity.this)) {
                            loadingDialog.show();
                        }
                        uploadPic(getQiNiuUpLoadTokenResponse.token, getQiNiuUpLoadTokenResponse.qiniuKey, position);
                    } else if (getQiNiuUpLoadTokenResponse.responseStatus.ack == 1 &&
                            getQiNiuUpLoadTokenResponse.responseStatus.errorcode == 12) {
                        // 用户未登录状态
                        EventBus.getDefault().post(new SilenceLoginEvent());
                    }
                }
            }
        });
    }

    private void uploadPic(String token, String qiniuKey, int index) {
        UploadManager uploadManager = new UploadManager();
        // Uploads the image at index − 1, records its URL and size and counts it. While fewer than
        // selectedUris.size() images are done, it requests the token for the next one; after the
        // last one it builds the picture list in upload order and submits. Example with three
        // images: 1 → 2 → 3, then submitContent.
        uploadManager.put(compressedFiles.get(index - 1), qiniuKey, token,
                new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {

                        LogUtils.d("qiniu", key + ",\r\n " + info + ",\r\n " + response);

                        if (info.isOK()) {
                            try {
                                CircleUploadImgBean imgBean = new CircleUploadImgBean();
                                // A missing width or height falls back to a 140dp square, the same
                                // rule as the video thumbnail.
                                if (StringUtils.isEmpty(response.getString("w")) || StringUtils.isEmpty(response.getString("h"))) {
                                    imgBean.width = DisplayUtils.dpToPx(140);
                                    imgBean.height = DisplayUtils.dpToPx(140);
                                } else {
                                    imgBean.width = Integer.parseInt(response.getString("w"));
                                    imgBean.height = Integer.parseInt(response.getString("h"));
                                }
                                imgBean.url = response.getString("url");
                                uploadedImgs.add(imgBean);
                                uploadedCount++;
                                // The comparison is against selectedUris.size(); compressedFiles
                                // is only indexed here.
                                if (uploadedCount < selectedUris.size()) {
                                    getQiNiuUpLoadTokenRequest(index + 1);
                                } else {
                                    // Resets the counter so the next publish attempt starts from
                                    // zero.
                                    uploadedCount = 0;
                                    loadingDialog.dismiss();
                                    List<LYHCommonPic> commonPicList = new ArrayList<>();
                                    commonPicList.clear();
                                    for (int j = 0; j < uploadedImgs.size(); j++) {
                                        LYHCommonPic commonPic = new LYHCommonPic();
                                        commonPic.url = uploadedImgs.get(j).url;
                                        commonPic.width = uploadedImgs.get(j).width;
                                        commonPic.height = uploadedImgs.get(j).height;
                                        commonPicList.add(commonPic);
                                    }
                                    // Type 1 marks an image post, with the pictures in upload
                                    // order.
                                    socialextInfo.pics = commonPicList;
                                    socialextInfo.type = 1;
                                    submitRequest.socialextInfo = socialextInfo;
                                    submitContent();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A failed upload drops the whole batch: counter and results are reset
                            // and publishing is enabled again for a retry.
                            uploadedCount = 0;
                            uploadedImgs.clear();
                            loadingDialog.dismiss();
                            shareView.setEnabled(true);
                            ToastUtils2.show(CirclePublishActivity.this, "上传失败");
                        }
                    }
                },
                new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                LogUtils.d("qiniu", key + ": " + percent);

                                // Shows the 1-based number of the current image: with one image
                                // done and percent 0.5 the text reads "正在上传第2张 50%".
                                loadingDialog.setText("正在上传第" + (uploadedCount + 1) + "张 " + (int) (percent * 100) + "%");
                            }
                        }, new UpCancellationSignal() {
                    public boolean isCancelled() {
                        return false;
                    }
                }));

    }

    private void onCheckTextResult(int code, String result, JSONObject originJSONobj) {
        if (code == 0) {
            // Reads "status" from the raw JSON. 0 goes on to submit, any other value or a missing
            // field (read as -1) gives the invalid-content toast, and a failed request gives the
            // retry toast.
            int status = originJSONobj.optInt("status", -1);
            if (status == 0) {
                submitSocialext();
            } else {
                Toast.makeText(getApplicationContext(), "您提交的内容含不合法信息", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "提交失败，请稍后再试!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onSubmitResult(int code, String result, JSONObject originJSONobj) {
        if (code == 0) {
            LYHResponse submitResponse = JSON.parseObject(result, LYHEditSocialextResponse.class);
            // A null body or non-zero ack re-enables publishing and shows the server's error
            // message, or a generic retry text when the body is null.
            if (submitResponse == null || submitResponse.responseStatus.ack != 0) {
                // Enables the publish button again after a rejected submit.
                shareView.setEnabled(true);
                ToastUtils2.show(this, submitResponse == null ? "提交失败，请稍后再试!" : submitResponse.responseStatus.errormessage);
                return;
            }

            String mcode = getIntent().getStringExtra("mcode");
            // Reports the post to the task center with the caller's mcode extra, the text, the
            // community id and whether it is a plain post (type 0); the activity finishes inside
            // that call's completion callback.
            AppNavigator.doneMissionTaskCenter("msoc", mcode, submitRequest.socialextInfo.content, String.valueOf(submitRequest.socialextInfo.socialGroupId), submitRequest.socialextInfo.type == 0, () -> {
                finish();
            });

            ToastUtils2.show(this, "发布成功");
            // Posts a CoinBean event for other screens after a successful publish.
            EventBus.getDefault().post(new CoinBean());
        }

    }


}
