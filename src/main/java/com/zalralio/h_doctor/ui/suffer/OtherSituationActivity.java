/*
 * Lets the user pick accompanying conditions from a fixed list plus a free-text "其他" entry, and
 * posts the result on EventBus when the user saves. initView builds one ColumnEvent per preset
 * label, with the first label ("无") checked by default. It then applies any labels passed in the
 * "list" extra before handing the list to OtherSituationAdapter. The "其他" entry lives apart in
 * otherEvent, whose action flag (1 checked, 0 not) drives the status icon; tapping its row toggles
 * it, and checking it clears "无". The save button set up in onCreate validates the typed text,
 * appends otherEvent when it is checked, posts the list and finishes.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalralio.h_doctor.adapter.OtherSituationAdapter;
import com.zalralio.h_doctor.bean.ColumnEvent;
import com.zalralio.h_doctor.models.LYHPatientDiagnosisItem;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;

import de.greenrobot.event.EventBus;

import net.milazo.app.R;

import java.util.ArrayList;
import java.util.List;

public class OtherSituationActivity extends SimpleBaseActivity {
    private FrameLayout otherLayout;
    private ImageView statusImage;
    private TextView titleText;
    private EditText otherEditText;
    RecyclerView recyclerView;
    OtherSituationAdapter adapter;
    LYHPatientDiagnosisItem patientDiagnosis;
    /**
     * Labels chosen earlier, read from the "list" string array extra. It stays null when that
     * extra is absent.
     */
    List<String> selectedItems;

    /**
     * The "其他" choice, kept outside the adapter's list. Its extra field carries the typed text and
     * is filled only on save.
     */
    public ColumnEvent otherEvent;
    /**
     * Order matters here. Index 0 is the "无" entry, which starts checked and which the selection
     * and toggle logic treat specially.
     */
    private String[] presetOptions = {"无","高血压","糖尿病","冠心病","结核","肝炎","慢性疾病","脑血管病"};
    ArrayList<ColumnEvent> columnEvents;
    ArrayList optionNames;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_other_situation);
        otherEvent = new ColumnEvent();
        otherEvent.content = "其他";
        otherEvent.action = 0;
        otherEvent.extra = "";
        // Must run before the selection parsing below, because that parsing writes into
        // statusImage and otherEditText.
        bindOtherViews();

        if (getIntent().hasExtra("list")){
            selectedItems = getIntent().getStringArrayListExtra("list");
        }

        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        optionNames = new ArrayList();
        for (int i =0; i< presetOptions.length; i++){
            optionNames.add(presetOptions[i]);
        }
        columnEvents = new ArrayList<>();

        for (int i =0; i<optionNames.size(); i++){
            ColumnEvent event = new ColumnEvent();
            //默认添加无
            if (i == 0) {
                event.action = 1;
            }else {
                event.action = 0;
            }
            event.content = (String) optionNames.get(i);
            columnEvents.add(event);
        }

        //获取已选中内容
        ArrayList<ColumnEvent> columnEvents1 =new ArrayList<>();
        // Applies the passed labels. A label containing "其他" checks otherEvent and puts the label,
        // with every "其他" removed, into the edit box. A label equal to a column's content checks
        // that column. For example, ["高血压", "其他abc"] checks 高血压, switches the icon to checked and
        // shows "abc".
        if (null != selectedItems && selectedItems.size() > 0){
            for (int i = 0; i < columnEvents.size(); i++) {

                LogUtils.d("item",columnEvents.get(i).content);
                ColumnEvent columnEvent = columnEvents.get(i);
                for (int j = 0; j < selectedItems.size(); j++) {
                    //判断包含  其他XXXX，解析出其内容
                    if (selectedItems.get(j).contains("其他")) {
                        ((RequestBuilder)Glide.with(this.getApplicationContext()).load(Integer.valueOf(R.drawable.ic_suffer_checked)).error(R.drawable.ic_suffer_checked)).into(statusImage);
                        otherEvent.action = 1;
                        String otherContent = selectedItems.get(j);
                        otherContent = otherContent.replace("其他","");
                        otherEditText.setText(otherContent);
                    }
                    LogUtils.d("item",selectedItems.get(j));
                    if (columnEvent.content.equals(selectedItems.get(j))) {
                        columnEvent.action = 1;
                    }
                }
                // Whenever any labels were passed, "无" is left unchecked, even if "无" itself was
                // among them.
                if (i == 0)
                    columnEvent.action = 0;
                columnEvents1.add(columnEvent);
            }
            // columnEvents1 holds the same objects in the same order, so this step only refills
            // the list that the adapter is given next.
            columnEvents.clear();
            columnEvents.addAll(columnEvents1);

        }

        LogUtils.d("datas", JSON.toJSONString(columnEvents1));
        LogUtils.d("datas", JSON.toJSONString(columnEvents));

        adapter = new OtherSituationAdapter(OtherSituationActivity.this, columnEvents);
        recyclerView.setAdapter(adapter);



    }

    private void bindOtherViews() {
        otherLayout = (FrameLayout) findViewById(R.id.fl_other);
        statusImage = (ImageView) findViewById(R.id.im_status);
        titleText = (TextView)findViewById(R.id.tv_title);
        otherEditText = (EditText)findViewById(R.id.et_others);
        ((RequestBuilder)Glide.with(this.getApplicationContext()).load(Integer.valueOf(R.drawable.ic_suffer_unchecked)).error(R.drawable.ic_suffer_unchecked)).into(statusImage);
        // Toggles otherEvent. The adapter is read at click time, so this listener relies on
        // initView creating the adapter after this method returns.
        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // datas is the adapter's list as returned by getList. Index 0 is taken to be the
                // "无" entry.
                ArrayList<ColumnEvent> datas = adapter.getList();
                ArrayList<ColumnEvent> columnEvents1 = new ArrayList<>();
                // Set to true once any entry in datas is found checked.
                boolean noSelect = false;
                // Unchecking: the icon goes back to unchecked. When "无" is also unchecked, the
                // list is scanned; if no entry is checked, the first entry of columnEvents is set
                // checked before columnEvents is refilled from datas and redrawn.
                if (otherEvent.action == 1){
                    otherEvent.action = 0;
                    ((RequestBuilder)Glide.with(OtherSituationActivity.this.getApplicationContext()).load(Integer.valueOf(R.drawable.ic_suffer_unchecked)).error(R.drawable.ic_suffer_unchecked)).into(statusImage);
                    //恢复
                    if (datas.get(0).action == 0){
                        for (int i =0; i< datas.size() ;i++){
                            ColumnEvent event = datas.get(i);
                            if (event.action == 1){
                                noSelect = true;
                            }
                            columnEvents1.add(event);
                        }
                        if (!noSelect){
                            ColumnEvent event = columnEvents.get(0);
                            event.action =1;
                            columnEvents.remove(0);
                            columnEvents.add(0,event);
                        }
                        columnEvents.clear();
                        columnEvents.addAll(columnEvents1);
                        adapter.notifyDataSetChanged();
                    }
                }
                else {
                    otherEvent.action = 1;
                    //其他选中，则批量取消无
                    if (datas.get(0).action ==1){
                        // Only index 0 changes; every other entry keeps its state. For example,
                        // with just the default "无" checked, tapping this row leaves no list entry
                        // checked and checks "其他".
                        for (int i =0; i< datas.size() ;i++){
                            ColumnEvent event = datas.get(i);
                            if (i == 0)
                                event.action = 0;
                            columnEvents1.add(event);
                        }
                        columnEvents.clear();
                        columnEvents.addAll(columnEvents1);
                        adapter.notifyDataSetChanged();
                    }

                    ((RequestBuilder)Glide.with(OtherSituationActivity.this.getApplicationContext()).load(Integer.valueOf(R.drawable.ic_suffer_checked)).error(R.drawable.ic_suffer_checked)).into(statusImage);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actionView and titleView are used only after super.onCreate returns. The save listener
        // reads adapter and otherEvent, which initView sets up.
        actionView.setText("保存");
        titleView.setText("合并疾病");
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<ColumnEvent> datas = adapter.getData();
                // Validation comes first, so when "其他" is checked but its text is empty the toast
                // shows and nothing is posted or finished.
                if (otherEvent.action == 1) {
                    otherEvent.extra = otherEditText.getText().toString();
                    if (StringUtils.isEmpty(otherEvent.extra)){
                        ToastUtils2.show(OtherSituationActivity.this,"请输入内容");
                        return;
                    }
                }
                if (otherEvent.action == 1){
                    datas.add(otherEvent);
                }
                // Subscribers receive the list object itself, with otherEvent at the end when it
                // was checked. The activity closes right after posting.
                EventBus.getDefault().post(datas);
                LogUtils.d("OtherSituationActivity",""+ JSON.toJSONString(datas));
                finish();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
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
    }

    @Override
    public void onPause() {
        super.onPause();
    }



}
