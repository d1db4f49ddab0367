/*
 * Builds a single-choice list of patient labels in code and fills it from a network request
 * started in onCreate. The row whose name equals the incoming extra is pre-checked. The labels and
 * names lists are filled together, so one position indexes both the shown name and its item. The
 * adapter wraps the names list itself, so the screen updates by clearing and refilling that list
 * and then notifying. A tap posts a one-element list on the default EventBus and finishes the
 * activity.
 */
package com.zalralio.h_doctor.ui.suffer;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.listener.OnHttpResultListener;
import com.zalralio.h_doctor.models.LYHGetPatientLabelsRequest;
import com.zalralio.h_doctor.models.LYHGetPatientLabelsResponse;
import com.zalralio.h_doctor.models.LYHPatientLabelItem;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Picks the patient's tag from the doctor's patient labels. The current tag comes in as the
 * AppConstants.SUFFER_SELECT_TAG extra and is shown checked; a tap posts the chosen label as an
 * ArrayList of LYHPatientLabelItem (what the patient screens subscribe to) and closes the page.
 */
public class SufferChooseTagsActivity extends AppCompatActivity {
    private final List<LYHPatientLabelItem> labels = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择标签");
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names);
        listView.setAdapter(adapter);
        // names and labels always have the same size, because the response loop adds one entry to
        // each per item. So a tapped row's position is a valid index into labels.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<LYHPatientLabelItem> chosen = new ArrayList<>();
            chosen.add(labels.get(position));
            EventBus.getDefault().post(chosen);
            finish();
        });
        setContentView(listView);
        loadLabels();
    }

    private void loadLabels() {
        LYHGetPatientLabelsRequest request = new LYHGetPatientLabelsRequest();
        request.head = AppNavigator.getRequestHead(this);
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject json) {
                if (code != 0) {
                    return;
                }
                LYHGetPatientLabelsResponse response = JSON.parseObject(result, LYHGetPatientLabelsResponse.class);
                // A missing response, status or ack, an ack other than 0, or a missing item list
                // ends here without a message. The previous list stays on screen unchanged.
                if (response == null || response.responseStatus == null || response.responseStatus.ack == null
                        || response.responseStatus.ack.intValue() != 0 || response.items == null) {
                    return;
                }
                String current = getIntent().getStringExtra(AppConstants.SUFFER_SELECT_TAG);
                labels.clear();
                names.clear();
                for (LYHPatientLabelItem item : response.items) {
                    labels.add(item);
                    names.add(item.label);
                }
                adapter.notifyDataSetChanged();
                // indexOf checks the first label with exactly that name. For example, current "A"
                // over names [B, A] checks row 1. A missing extra or no match leaves no row
                // checked.
                int index = current == null ? -1 : names.indexOf(current);
                if (index >= 0) {
                    listView.setItemChecked(index, true);
                }
            }
        });
    }
}
