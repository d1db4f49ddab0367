/*
 * Lets the user edit a case entry's text and its attached image paths, then hands them back to the
 * caller. onCreate fills the title, the text and the image list from intent extras after initView
 * has bound the views. Images added from the picker result or removed through delete change
 * filePath, the list given to the grid adapter, and each change is followed by
 * notifyDataSetChanged. Saving returns "files" and "content" with RESULT_OK. Back and home first
 * ask for confirmation, then close without setting a result.
 */
package com.zalralio.h_doctor.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.GridPicsAdapter;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.LoadingDialog;
import com.zalralio.h_doctor.view.WrapHeightGridView;

import java.util.ArrayList;

/**
 *
 *修改病历详情
 * */
public class QuestionCaseModifyActivity extends SimpleBaseActivity implements  GridPicsAdapter.DeletePic{
    private TextView picDescText;  //标签
    private EditText contentEdit;  //内容
    private WrapHeightGridView picsGridView;  //病历显示的图片
    private int selectedIndex = -1;
    private ArrayList<String> selectedPaths;
    private GridPicsAdapter picsAdapter;
    /**
     * List handed to picsAdapter; every change to it is followed by notifyDataSetChanged so the
     * grid redraws.
     */
    public ArrayList<String> filePath;
    AlertDialog exitDialog;  //退出提示用户
    private ArrayList pathBuffer;
    private LoadingDialog loadingDialog;
    private int pendingCount;
    private int pendingIndex;
    private Intent intent;
    public String tempContent;
    public ArrayList<String> tempFilePath;

    /**
     * 查找控件
     */
    private void bindViews(){
        contentEdit = (EditText)findViewById(R.id.et_treatment_content);
        //标签
        picDescText = (TextView)findViewById(R.id.tv_pic_desc);
        //图片gridview
        picsGridView = (WrapHeightGridView)findViewById(R.id.wg_pics);

        selectedPaths = new ArrayList<>();
        pathBuffer = new ArrayList();
        filePath = new ArrayList<>();
        picsAdapter = new GridPicsAdapter(this, filePath);
        picsGridView.setAdapter(picsAdapter);
        picsAdapter.setDeletePic(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentEdit, filePath and picsAdapter are created in bindViews, so this code needs
        // initView to have run inside super.onCreate.
        intent = getIntent();
        titleView.setText("");
        actionView.setText("保存");
        if(intent.hasExtra("title")){
            titleView.setText(intent.getStringExtra("title"));
        }
        if(intent.hasExtra("content")){
            contentEdit.setText(intent.getStringExtra("content"));
        }
        if(intent.hasExtra("files")){
            // Replaces the list rather than appending to it, so the grid starts with exactly the
            // caller's images.
            filePath.clear();
            filePath.addAll(intent.getStringArrayListExtra("files"));
            picsAdapter.notifyDataSetChanged();
        }
        //功能键
        actionView.setOnClickListener(this);
        //退出dialog
        exitDialog = new AlertDialog.Builder(this)
                .setTitle("确定要退出吗")
                .setMessage("退出会清楚您的填写信息")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming closes without calling setResult, so the caller gets no files
                        // or content back.
                        finish();
                    }
                }).create();

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_question_case_modify);
        bindViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button goes through the same confirmation dialog as back.
        if(item.getItemId() == android.R.id.home){
            exitDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        //监听返回按钮
        // Like home, back asks for confirmation instead of closing.
        exitDialog.show();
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            //保存点击事件
            case R.id.tv_action:
                // Saving is blocked only when the title is "主诉病史", and then both text and at least
                // one image are required; with any other title the form saves even when empty.
                if("主诉病史".equals(titleView.getText().toString().trim()) && (StringUtils.isEmpty(contentEdit.getText().toString()) || filePath.size() ==0)){
                    ToastUtils2.show(getApplicationContext(), "请完善病史资料和图片");
                }else {
                    Intent intent = new Intent();
                    // Returns the whole current image list and the text under the same keys that
                    // onCreate reads, so the caller can pass them straight back in.
                    intent.putStringArrayListExtra("files", filePath);
                    intent.putExtra("content",contentEdit.getText().toString()+"");
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }
    /*判断图片地址在 问题图片中是否已经添加过了*/
    public boolean isInPics(String path){
        // Linear scan with equals, so a path counts as present only if an identical string is
        // already in the list.
        boolean isIn = false;
        for(int i = 0 ; i < filePath.size() ; i++){
            if(filePath.get(i).equals(path)){
                isIn = true;
                break;
            }
        }
        return isIn;
    }


    /*病例图片删除功能*/
    @Override
    public void delete(int position) {
        // The adapter's positions run one ahead of the list indices, so position 1 removes
        // filePath[0].
        filePath.remove(position-1);
        picsAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

               /*病例图片选择*/
                case 11:
                    // Request code 11 is the image picker. Its "select_result" list replaces
                    // selectedPaths, and only paths not already in filePath are appended, keeping
                    // their order; e.g. existing [a, b] with picks [b, c] becomes [a, b, c].
                    selectedPaths.clear();
                    selectedPaths = data.getStringArrayListExtra("select_result");
                    for(int j = 0 ; j<selectedPaths.size() ; j++){
                        if(!isInPics(selectedPaths.get(j))){  //去掉重复的图片
                            filePath.add(selectedPaths.get(j));
                        }
                    }
                    picsAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
