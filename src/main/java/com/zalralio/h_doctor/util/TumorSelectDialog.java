/*
 * Works in two steps, in order: show() posts the interest-diseases request with the user's head,
 * and only a successful reply on a live activity reaches showChoices, which builds the
 * multi-choice dialog. The checked array is shared by the item listener and the confirm button, so
 * the ticks made in the dialog are what confirm collects. Results leave only through EventBus as a
 * DiseaseSelectBean; the selected list given to the constructor is only read.
 */
package com.zalralio.h_doctor.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.bean.DiseaseSelectBean;
import com.zalralio.h_doctor.models.LYHGetInterestDiseasesRequest;
import com.zalralio.h_doctor.models.LYHGetInterestDiseasesResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Picks the tumour types a doctor is good at. It loads the disease list, shows it with the
 * caller's current choice ticked, and on confirm posts the choice as a DiseaseSelectBean; the
 * callers refill their own list from that event. Closing without confirming changes nothing.
 */
public class TumorSelectDialog {
    private final Activity activity;
    /**
     * Names already chosen, matched to the server's names by exact equality; null means nothing
     * starts ticked.
     */
    private final List<String> selected;

    public TumorSelectDialog(Activity activity, List<String> selected) {
        this.activity = activity;
        this.selected = selected;
    }

    public void show() {
        LYHGetInterestDiseasesRequest request = new LYHGetInterestDiseasesRequest();
        request.head = AppNavigator.getHead(activity);
        HttpsRequestUtils.postJson(activity, request, (code, text, json) -> {
            // A non-zero code means the request failed, and a finishing activity can no longer
            // host a dialog, so in either case nothing is shown.
            if (code != 0 || activity.isFinishing()) {
                return;
            }
            LYHGetInterestDiseasesResponse response = JSON.parseObject(text, LYHGetInterestDiseasesResponse.class);
            if (response != null && response.interestDiseases != null) {
                showChoices(response.interestDiseases);
            }
        });
    }

    private void showChoices(List<LYHGetInterestDiseasesResponse.LYHInterestDisease> diseases) {
        final String[] names = new String[diseases.size()];
        final boolean[] checked = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = diseases.get(i).diseaseName;
            // A name is ticked only if it appears in selected; names in selected that the server
            // no longer lists are left out of the posted result.
            checked[i] = selected != null && selected.contains(names[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择擅长瘤种")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    DiseaseSelectBean bean = new DiseaseSelectBean();
                    bean.tumorList = new ArrayList<>();
                    // Names are collected in server order, not in the order they were ticked;
                    // ticking nothing posts an empty list.
                    for (int i = 0; i < names.length; i++) {
                        if (checked[i]) {
                            bean.tumorList.add(names[i]);
                        }
                    }
                    EventBus.getDefault().post(bean);
                })
                .show();
    }
}
