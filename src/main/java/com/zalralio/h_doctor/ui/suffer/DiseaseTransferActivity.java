/*
 * Lets the user pick distant-metastasis sites from a fixed list of ten names, plus a free-text
 * "其他" entry, and returns the choice through EventBus. initView builds one BaseItemBean per
 * category, with row 0 ("无") selected by default, and re-applies any previous selection passed in
 * the "list" extra. The "其他" entry is a separate view outside the RecyclerView; its click handler
 * in bindViews keeps "其他" and row 0 from being selected together. Saving appends the "其他" item
 * when it is selected, wraps every row from the adapter as a LoginEvent, posts the list and
 * finishes.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.adapter.SituationAdapter;
import com.zalralio.h_doctor.bean.BaseItemBean;
import com.zalralio.h_doctor.bean.LoginEvent;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.util.LogUtils;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class DiseaseTransferActivity extends SimpleBaseActivity {
    RecyclerView recyclerView;


    /**
     * Previous selections from the "list" extra; an entry containing "其他" also carries its free
     * text, e.g. "其他肋骨" restores "肋骨" into the input box.
     */
    List<String> selectedItems;
    /**
     * Raw list holding the category names as Strings, which are cast back when rows are built.
     */
    ArrayList titles;
    ArrayList<BaseItemBean> items;
    SituationAdapter adapter;

    private FrameLayout otherContainer;
    private ImageView statusIcon;
    private TextView titleText;
    private EditText othersInput;
    /**
     * Kept out of the adapter's list; it is added only at save time, and its level (1 or 0) marks
     * it selected or not.
     */
    public BaseItemBean	otherItem;
    private void bindViews() {

        otherContainer = (FrameLayout) findViewById(R.id.fl_other);
        statusIcon = (ImageView) findViewById(R.id.im_status);
        titleText = (TextView) findViewById(R.id.tv_title);
        othersInput = (EditText) findViewById(R.id.et_others);
        // The "其他" icon always starts unchecked and is switched when the entry is toggled or
        // restored from selectedItems.
        Glide.with(getApplicationContext()).load(R.drawable.ic_suffer_unchecked).error(R.drawable.ic_suffer_unchecked).into(statusIcon);
        otherContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BaseItemBean> oldList = adapter.getList();
                ArrayList<BaseItemBean> newList = new ArrayList<>();
                // Deselecting "其他": if row 0 is also unselected, the rows are scanned, and when
                // none is selected, row 0 of items is set selected so the screen never ends with
                // nothing chosen.
                if (otherItem.level == 1) {
                    otherItem.level = 0;
                    Glide.with(getApplicationContext()).load(R.drawable.ic_suffer_unchecked).error(R.drawable.ic_suffer_unchecked).into(statusIcon);
                    if ((oldList.get(0)).level == 0) {
                        boolean isLevelExist = false;
                        for (int i = 0; i < oldList.size(); i++) {
                            BaseItemBean item = oldList.get(i);

                            if (item.level == 1) {
                                isLevelExist = true;
                            }
                            newList.add(item);
                        }
                        if (!isLevelExist) {
                            BaseItemBean firsItem = items.get(0);
                            firsItem.level = 1;
                            items.remove(0);
                            items.add(0, firsItem);
                        }
                        items.clear();
                        items.addAll(newList);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Selecting "其他" clears row 0 when it is selected, since "无" and "其他" exclude
                    // each other.
                    otherItem.level = 1;
                    if ((oldList.get(0)).level == 1) {
                        for (int i = 0; i < oldList.size(); i++) {
                            BaseItemBean item = oldList.get(i);
                            if (i == 0) {
                                item.level = 0;
                            }
                            newList.add(item);
                        }
                        items.clear();
                        items.addAll(newList);
                        adapter.notifyDataSetChanged();
                    }
                    Glide.with(getApplicationContext()).load(R.drawable.ic_suffer_checked).error(R.drawable.ic_suffer_checked).into(statusIcon);
                }
            }
        });
    }



    @Override
    public void initView() {
        super.initView();
        // Any exception during setup is printed and swallowed, so the screen may come up only
        // partly built.
        try {
            setContentView(R.layout.activity_other_situation);
            otherItem = new BaseItemBean();
            otherItem.name = "其他";
            otherItem.level = 0;
            otherItem.description = "";
            bindViews();
            if (getIntent().hasExtra("list")) {
                selectedItems = getIntent().getStringArrayListExtra("list");
            }

             recyclerView = (RecyclerView) findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
             titles = new ArrayList<String>();
            // categoryNames is an instance field initializer, so it is already filled at
            // construction even though it is declared below this method.
            for (int i = 0; i < categoryNames.length; i++) {
                titles.add(categoryNames[i]);
            }
            items = new ArrayList<BaseItemBean>();

            for (int i = 0; i < titles.size(); i++) {
                BaseItemBean item = new BaseItemBean();
                // Row 0 is "无", selected by default when nothing else is restored.
                if (i == 0) {
                    item.level = 1;
                } else {
                    item.level = 0;
                }
                item.name = (String) titles.get(i);

                items.add(item);
            }

            ArrayList<BaseItemBean> list = new ArrayList<>();
            if (selectedItems != null && selectedItems.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    BaseItemBean item = items.get(i);
                    // Each row is checked against every selected string; the "其他" restore repeats
                    // for each row but sets the same icon, level and text each time.
                    for (int x = 0; x < selectedItems.size(); x++) {
                        if (selectedItems.get(x).contains("其他")) {
                            Glide.with(getApplicationContext()).load(R.drawable.ic_suffer_checked).error(R.drawable.ic_suffer_checked).into(statusIcon);
                            otherItem.level = 1;
                            String description = selectedItems.get(x);
                            othersInput.setText(description.replace("其他", ""));
                        }
                        if (selectedItems.get(x).equals(item.name)) {
                            item.level = 1;
                        }
                    }
                    // Whenever a non-empty list is passed in, row 0 ends unselected, even if "无"
                    // was among the selected names.
                    if (i == 0) {
                        item.level = 0;
                    }
                    list.add(item);
                }
                items.clear();
                items.addAll(list);
            }
            LogUtils.d("datas", JSON.toJSONString(items));
            adapter = new SituationAdapter(this, items);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ten fixed site names; index 0 is the "none" option handled specially above.
     */
    private String categoryNames[] = {"无", "脑", "骨：承重骨", "骨：非承重骨", "肝", "肾", "肾上腺", "胸膜", "胸水", "肺"};
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionView.setText("保存");
        titleView.setText("远处转移");
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holds every adapter row (each carrying its level), and "其他" is appended to it
                // when selected.
                ArrayList<BaseItemBean> list = adapter.getData();

                // The free text is read only when "其他" is selected; empty text shows a toast and
                // keeps the screen open.
                if (DiseaseTransferActivity.this.otherItem.level == 1) {
                    DiseaseTransferActivity.this.otherItem.description = DiseaseTransferActivity.this.othersInput.getText().toString();
                    if (StringUtils.isEmpty(otherItem.description)) {
                        ToastUtils2.show(DiseaseTransferActivity.this, "请输入内容");
                        return;
                    }
                }
                if (otherItem.level == 1) {
                    list.add(otherItem);
                }
                // Posted as LoginEvent rows (content the site, extra the "other" text), the type
                // the diagnosis screens hear for distant metastasis.
                ArrayList<LoginEvent> events = new ArrayList<>();
                for (BaseItemBean item : list) {
                    LoginEvent event = new LoginEvent();
                    // Every event gets action 1; content is the site name and extra the
                    // description, which is empty for the fixed rows.
                    event.action = 1;
                    event.content = item.name;
                    event.extra = item.description;
                    events.add(event);
                }
                // The ArrayList itself is posted, so subscribers registered for that list type
                // receive it.
                EventBus.getDefault().post(events);
                LogUtils.d("OtherSituationActivity", "" + JSON.toJSONString(list));
                finish();
            }
        });

    }

    /**
     * This and the lifecycle overrides below only call through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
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

}
