/*
 * Collects user feedback and posts it to the server: a category tag, the opinion text, optional
 * name, phone and email, and any picked pictures. Without pictures, submitFeedback is called
 * directly. With pictures, a strict one-at-a-time chain runs: getQiNiuUpLoadTokenRequest asks for
 * a token for picture no, TokenCallback turns that picture into a File, UploadConsumer calls
 * uploadFile, and each successful upload requests the token for the next index. After the last
 * picture, submitFeedback sends the request with the collected storage keys. picUris, uploadIndex,
 * uploadedKeys and feedbackRequest are shared by every step of that chain.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.GridImageAdapter;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.matisse.Matisse;
import com.zalralio.h_doctor.models.LYHGetQiNiuUpLoadTokenRequest;
import com.zalralio.h_doctor.models.LYHUserFeedbackRequest;
import com.zalralio.h_doctor.models.LYHUserFeedbackResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.Util;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.SharedPreferencesUtil;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.TagGroup;
import com.zalralio.h_doctor.view.WrapHeightGridView;
import com.zalralio.h_doctor.view.ConfirmDialog;
import com.zalralio.h_doctor.view.tag.FlowTagLayout;
import com.zalralio.h_doctor.view.tag.TagAdapter;
import com.zalralio.h_doctor.view.tag.OnTagClickListener;
import com.zalralio.h_doctor.view.tag.OnTagSelectListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the submit area and the contact toggle, and as the picture
 * adapter's delete listener.
 */
public class FeedBackFragment extends BaseFragment  implements View.OnClickListener, GridImageAdapter.OnDeleteListener {
    private TextView remainNumView;
    private TextView wantFeedView;
    private WrapHeightGridView picGrid;
    /**
     * Selected pictures in pick order; TokenCallback uploads picUris.get(no), so this order fixes
     * the upload order, and its size is what uploadIndex is compared against.
     */
    public ArrayList<Uri> picUris;
    private ArrayList<String> stringList;
    private GridImageAdapter picAdapter;
    private TextView versionView;
    private TextView getFeedView;
    private LinearLayout submitLayout;
    private EditText opinionEdit;
    private EditText nameEdit;       //称呼输入框
    private EditText phoneEdit;      //手机号输入框
    private EditText emailEdit; //邮箱
    /**
     * Storage keys from finished uploads, appended in upload order and sent as
     * feedbackRequest.urls; cleared before each new chain and after a failed upload.
     */
    private ArrayList uploadedKeys;

    /**
     * Package-visible so TokenCallback can show it when a token arrives; uploadFile writes
     * progress into it and dismisses it after the last picture.
     */
    LoadingDialog loadingDialog;

    /**
     * Argument key for a prefilled message; when it is present, onViewCreated selects the 积分问题
     * category and puts the text into the opinion box.
     */
    public static  final String refundMsgKey="refundMsg";

    /**
     * Built fresh on each valid submit and kept in a field because the upload chain finishes
     * asynchronously and still needs it after the last upload.
     */
    private LYHUserFeedbackRequest feedbackRequest;        //反馈请求

    private TagGroup tagGroup;          //反馈类别
    /**
     * Pictures uploaded so far in the current chain; the progress text shows it plus one, and the
     * chain ends once it reaches picUris.size().
     */
    private int uploadIndex;/*上传的数量*/
    private FlowTagLayout tagLayout;
    private TagAdapter<String>  tagAdapter;     //反馈类别adapter
    private ArrayList<String> feedbackTypes;   //反馈类型
    /**
     * Sent as feedback_type: the tag position plus one, 1 by default, and 0 when the selection is
     * cleared.
     */
    private int feedbackType;           //反馈的类型
    private ConfirmDialog tipDialog=null;

    /**
     * Stores refundMsg in the arguments bundle, where onViewCreated reads it back under
     * refundMsgKey.
     */
    public static FeedBackFragment newInstance(String refundMsg){
        FeedBackFragment fragment=new FeedBackFragment();
        Bundle bundle=new Bundle();
        bundle.putString(refundMsgKey,refundMsg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void delete(int position) {
        // Adapter positions run one ahead of picUris, so position 1 removes picUris[0]; position 0
        // would give index -1 and throw.
        picUris.remove(position - 1);
        picAdapter.notifyDataSetChanged();
    }

    /**
     * Uploads the picture at index no with its own token and key; on success the next picture,
     * no+1, gets a fresh token request, so uploads never overlap.
     */
    final void uploadFile(final String token, final String key, final int no, File file) {
        UploadManager uploadManager = new UploadManager();

        uploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        LogUtils.d("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        LogUtils.d("uploadImages", key + ",\r\n " + info + ",\r\n " + res);
                        // The kept key is read from the qiniuKey field of the upload's JSON reply,
                        // not taken from the key argument.
                        if (info.isOK()) {
                            //已经成功上传一张
                            uploadedKeys.add(res.optString("qiniuKey"));
                            uploadIndex++;          //上传的图片加 1
                            // With three pictures: after the first upload uploadIndex is 1, which
                            // is below 3, so the token for no 1 is requested; after the third it
                            // is 3, the chain stops and the feedback is submitted with three keys.
                            if (uploadIndex < picUris.size()) {     //没有上传完,接着上传,递归调用
                                // Returning here keeps the feedback from being submitted until the
                                // last picture is done.
                                getQiNiuUpLoadTokenRequest(no+1, "test");
                                return;
                            } else {
                                uploadIndex = 0;            //上传的index 置为 0
                                // The dialog is dismissed only while the activity still exists.
                                if(AppNavigator.isActivityExist(getActivity())){
                                    loadingDialog.dismiss();
                                }
                            }
                            feedbackRequest.urls = uploadedKeys;
                            submitFeedback(feedbackRequest);
                        } else {
                            // A failed upload drops the whole chain: the index and the keys
                            // gathered so far are discarded, so the next submit starts again from
                            // picture 0.
                            uploadIndex = 0;
                            uploadedKeys.clear();
                            ToastUtils2.show(getActivity(), "上传失败");
                        }
                    }
                },
                new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                LogUtils.d("qiniu", key + ": " + percent);
                                // Shows which picture is uploading and its truncated percent;
                                // percent 0.456 while uploadIndex is 1 reads 正在上传第2张 45%.
                                loadingDialog.setText("正在上传第" + (uploadIndex + 1) + "张 " + (int) (percent * 100) + "%");
                            }
                        }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        // Always reports not cancelled, so an upload started here runs until it
                        // completes or fails.
                        return false;
                    }
                }));
    }

    /**
     * 提交反馈请求
     * @param request
     */
    private void submitFeedback(LYHUserFeedbackRequest request) {
        // The received dialog is shown only when the request went through with ack 0; any other
        // result keeps the form open with a failure toast.
        if(getContext()==null){
            return;
        }
        HttpsRequestUtils.postJson(getContext().getApplicationContext(), request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject jData) {
                // The reply can arrive after the fragment has left its activity; it is then
                // ignored.
                if(getActivity()==null){
                    return;
                }
                // Because code is checked first, the body is parsed only when the call itself
                // succeeded.
                if(code!=0||JSON.parseObject(result,LYHUserFeedbackResponse.class).responseStatus.ack!=0){
                    ToastUtils2.show(getActivity(), "提交失败，请稍后再试!");
                    return;
                }
                if(tipDialog!=null&&tipDialog.isShowing()){
                    return;
                }
                new AlertDialog.Builder(getActivity()).setTitle("我们已经收到您的反馈")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming the dialog closes the hosting activity and so ends
                                // the feedback screen.
                                getActivity().finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).show();
            }
        });

    }

    /**
     * Adds the pictures returned by the Matisse picker, skipping any Uri already listed; picUris
     * grows during the loop, so duplicates within one batch are skipped as well.
     */
    public void onPicSelect(Intent data) {
        if (data == null) {
            return;
        }

        List<Uri> uris = Matisse.obtainResult(data);
        if (uris == null || uris.size() == 0) {
            return;
        }

        for(int i=0;i<uris.size();i++){
            if(!isInPics(uris.get(i))){
                picUris.add(uris.get(i));
            }
        }
        picAdapter.notifyDataSetChanged();
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_want_feed:     //从自己的信息那里拿
                wantFeedView.setVisibility(View.GONE);
                nameEdit.setVisibility(View.VISIBLE);
                phoneEdit.setVisibility(View.VISIBLE);
                emailEdit.setVisibility(View.VISIBLE);
                // Reveals the contact fields; the phone box is refilled from the stored mobile
                // only when a stored name is non-empty.
                if(!SharedPreferencesUtil.getParam(getActivity(),"name","").equals("")){
                    phoneEdit.setText(SharedPreferencesUtil.getParam(getActivity(),"mobile","")+"");
                }
                break;
            case R.id.submit:
                //判断是否为空
                if(TextUtils.isEmpty(opinionEdit.getText().toString()) ){
                    Toast.makeText(getActivity().getApplicationContext(), R.string.please_enter_you_opinion, Toast.LENGTH_LONG).show();
                }else if(!TextUtils.isEmpty(emailEdit.getText().toString())&&!Util.isValidEmail(emailEdit.getText().toString())){
                    Toast.makeText(getActivity().getApplicationContext(), R.string.please_enter_you_email, Toast.LENGTH_LONG).show();
                }else{
                    // A new request object is made on each submit, so fields left empty now are
                    // not carried over from an earlier attempt.
                    feedbackRequest=new LYHUserFeedbackRequest();
                    feedbackRequest.head= AppNavigator.getHead();
                    //添加反馈的类型
                    feedbackRequest.feedback_type=feedbackType;
                    feedbackRequest.advice=opinionEdit.getText().toString();
                    if(!TextUtils.isEmpty(nameEdit.getText().toString())){
                        feedbackRequest.name=nameEdit.getText().toString();
                    }
                    if(!TextUtils.isEmpty(phoneEdit.getText().toString())){
                        feedbackRequest.phone=phoneEdit.getText().toString();
                    }
                    if(!TextUtils.isEmpty(emailEdit.getText().toString())){
                        feedbackRequest.email=emailEdit.getText().toString();
                    }
                    //若包含图片
                    if (picUris.size()>0) {
                        //上传图片 成功后统一请求
                        uploadedKeys.clear();
                        // Starts the chain at picture 0; submitFeedback then runs from uploadFile
                        // after the last upload succeeds.
                        getQiNiuUpLoadTokenRequest(0, "");
                    }else{      //只有文本
                        submitFeedback(feedbackRequest);           //不包含图片
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the tag at position p sends feedback_type p+1, so 产品使用 is 1 and 积分问题
        // is 4.
        feedbackTypes=new ArrayList<>();
        feedbackTypes.add("产品使用");
        feedbackTypes.add("软件错误");
        feedbackTypes.add("医学内容");
        feedbackTypes.add("积分问题");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_feed_back,null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Matches the first tag, 产品使用, at position 0.
        feedbackType=1;     //默认是产品反馈
        remainNumView= (TextView) view.findViewById(R.id.tv_remain_num);
        wantFeedView= (TextView) view.findViewById(R.id.tv_want_feed);
        picGrid= (WrapHeightGridView) view.findViewById(R.id.wg_pics);
        submitLayout= (LinearLayout) view.findViewById(R.id.submit);
        getFeedView= (TextView) view.findViewById(R.id.tv_get_feed);
        versionView= (TextView) view.findViewById(R.id.tv_version);
        tagGroup=(TagGroup) view.findViewById(R.id.tag_group);
        tagLayout=(FlowTagLayout) view.findViewById(R.id.tag_flow);
        tagAdapter=new TagAdapter<String>(getActivity());
        tagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        tagLayout.setAdapter(tagAdapter);
        tagAdapter.onlyAddAll(feedbackTypes);
        tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {

            }
        });
        tagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Only the first entry of the selected list is read.
                if(selectedList.size()>0){
                    feedbackType=selectedList.get(0)+1;         //位置+1 就是对应的type
                }else{
                    //没有选
                    feedbackType=0;
                }
            }
        });
        submitLayout.setOnClickListener(this);
        wantFeedView.setOnClickListener(this);
        opinionEdit= (EditText) view.findViewById(R.id.et_you_opinion);
        nameEdit= (EditText) view.findViewById(R.id.et_name);
        phoneEdit=(EditText) view.findViewById(R.id.et_phone);
        emailEdit=(EditText) view.findViewById(R.id.et_email);
        stringList=new ArrayList<>();
        // These must exist before any submit, pick or delete, because those paths use them without
        // null checks.
        picUris=new ArrayList<>();
        loadingDialog=new LoadingDialog(getActivity());
        uploadedKeys=new ArrayList();
        picAdapter=new GridImageAdapter(getActivity(),picUris);
        picGrid.setAdapter(picAdapter);
        picAdapter.setDeletePic(this);
        // Prefills name and phone from stored values; stored empty strings leave the boxes
        // untouched.
        String name= (String) SharedPreferencesUtil.getParam(getActivity(),"name","");
        String mobile= (String) SharedPreferencesUtil.getParam(getActivity(),"mobile","");
        if(!name.equals("")){
            nameEdit.setText(name);
        }
        if(!mobile.equals("")){
            phoneEdit.setText(mobile);
        }

        //opinionEdit设置相应的文本监听事件
        opinionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from 140; after 20 typed characters the label reads 剩余120字.
                int length=opinionEdit.getText().length();
                remainNumView.setText("剩余"+(140-length)+"字");
            }
        });

        //设置版本号
        versionView.setText("版本号: 8.8");

        // A non-empty refund message preselects the 积分问题 tag at position 3 and fills the opinion
        // box with the message.
        if(getArguments()!=null&&!TextUtils.isEmpty(getArguments().getString(refundMsgKey,null))){
            tagLayout.setChecked(feedbackTypes.indexOf("积分问题"));
            opinionEdit.setText(getArguments().getString(refundMsgKey,null));
        }
    }

    /**
     * Requests an upload token for picture no; the TokenCallback keeps no, so its reply uploads
     * picUris.get(no).
     */
    public void getQiNiuUpLoadTokenRequest(final int no, String topic) {
        LYHGetQiNiuUpLoadTokenRequest getQiNiuUpLoadTokenRequest = new LYHGetQiNiuUpLoadTokenRequest();
        getQiNiuUpLoadTokenRequest.no = no;
        getQiNiuUpLoadTokenRequest.picType = 5;
        getQiNiuUpLoadTokenRequest.head = AppNavigator.getRequestHead(getActivity());

        HttpsRequestUtils.postJson(getActivity(), getQiNiuUpLoadTokenRequest, new TokenCallback(this,no));
    }

    //判断该路径是否已经存在于选中的图片中
    public boolean isInPics(Uri path){
        // Compares the string forms, so two distinct Uri objects with the same text count as one
        // picture.
        for(int i=0;i<picUris.size();i++){
            if(picUris.get(i).toString().equals(path.toString())){
                return true;
            }
        }
        return false;
    }



}
