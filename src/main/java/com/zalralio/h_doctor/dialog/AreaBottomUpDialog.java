/*
 * Bottom sheet where the user picks a province, then optionally a city, from a list fetched over
 * HTTP. On create it sizes the panel to 85% of the screen height, attaches an adapter bound to
 * displayList and requests the area JSON; the response fills displayList with the top-level areas.
 * A top-level click either reports the area at once when it has no cities, or swaps displayList to
 * that area's cities; a city click reports province plus city. Results reach the
 * OnAreaSelectedListener as an AreaChooseBean, and the dialog then closes.
 */
package com.zalralio.h_doctor.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.adapter.AreaAdapter;
import com.zalralio.h_doctor.bean.AreaChooseBean;
import com.zalralio.h_doctor.models.LYHNewAreaInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.KeyFragLinearManager;
import com.zalralio.h_doctor.view.UpPopBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import okhttp3.Call;

/**
 * 地域的输入框
 *
 */
@Deprecated
public class AreaBottomUpDialog extends UpPopBottomDialog implements View.OnClickListener {
    private static final String TAG = "AreaBottomUpDialog";
    private Context context;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    /**
     * Passed to the adapter when it is built and only ever changed in place, with
     * notifyDataSetChanged after each change.
     */
    private List<LYHNewAreaInfo> displayList = new ArrayList<>();
    /**
     * Full parsed area tree; null until the response arrives, then a list that may be empty.
     */
    private List<LYHNewAreaInfo> areaList;
    private TextView areaText;
    /**
     * Index into areaList of the last chosen top-level area; city clicks reach that area's cities
     * through it.
     */
    private int selectedIndex;
    private OnAreaSelectedListener listener;
    public AreaBottomUpDialog(@NonNull Context c) {
        super(c);
        context = c;
    }

    private void initViews() {
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        areaText = findViewById(R.id.tv_area);
        recyclerView = findViewById(R.id.rv_list);
        LinearLayout containerLayout = findViewById(R.id.ll_container);
        ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
        // Example: on a screen 2000 pixels high the container becomes 1700 pixels tall.
        layoutParams.height = (int) (DisplayUtils.getScreenHeight(context) * 0.85);
        containerLayout.setLayoutParams(layoutParams);
        KeyFragLinearManager manager = new KeyFragLinearManager(getContext());
        recyclerView.setLayoutManager(manager);
        AreaAdapter adapter = new AreaAdapter(displayList, getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int clickPosition, boolean areaLevel) {
                // areaLevel from the adapter tells whether a top-level row was clicked;
                // clickPosition then indexes areaList, otherwise the selected area's cities.
                if (areaLevel) {
                    areaText.setText(areaList.get(clickPosition).areaName);
                    areaText.setVisibility(View.VISIBLE);
                    selectedIndex = clickPosition;
                    // An area with null or empty cities is final: it is reported with only the
                    // province fields set, and the dialog closes at once.
                    if (areaList.get(clickPosition).cities == null || areaList.get(clickPosition).cities.size() == 0) {
                        AreaChooseBean chooseBean = new AreaChooseBean();
                        chooseBean.proviceName = areaList.get(selectedIndex).areaName;
                        chooseBean.provinceId = areaList.get(selectedIndex).baseAreaId;
                        if (listener != null)
                            listener.onItemClicked(chooseBean);
                        dismiss();
                    } else {
                        // Otherwise the rows switch to the area's cities, so the next click
                        // arrives as a city click.
                        displayList.clear();
                        displayList.addAll(areaList.get(clickPosition).cities);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    areaText.setText(areaList.get(selectedIndex).areaName + "-" + areaList.get(selectedIndex).cities.get(clickPosition).areaName);
                    AreaChooseBean chooseBean = new AreaChooseBean();
                    chooseBean.proviceName = areaList.get(selectedIndex).areaName;
                    chooseBean.provinceId = areaList.get(selectedIndex).baseAreaId;
                    chooseBean.cityName = areaList.get(selectedIndex).cities.get(clickPosition).areaName;
                    chooseBean.cityId = areaList.get(selectedIndex).cities.get(clickPosition).baseAreaId;
                    if (listener != null)
                        listener.onItemClicked(chooseBean);
                    // Closing waits 1000 ms, so the combined province-city label stays visible
                    // briefly after the listener has run.
                    areaText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 1000);
                }
            }
        });
        // The request is tagged with the same string that onDetachedFromWindow passes to
        // cancelRequestWithTag.
        OkHttpUtils.get().url(AppConfig.areasPath).tag("AreaBottomUpDialog").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A null parse result and a parse exception both fall back to an empty list,
                    // so the finally block always has a non-null areaList to add and refresh.
                    areaList = JSON.parseArray(response, LYHNewAreaInfo.class);
                    if (areaList == null)
                        areaList = new ArrayList<>();
                } catch (Exception e) {
                    e.printStackTrace();
                    areaList = new ArrayList<>();
                } finally {
                    displayList.addAll(areaList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the close icon registers this listener here; the click is tracked whichever view it
        // came from.
        if (v.getId() == R.id.iv_close)
            dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks views up by id.
        setContentView(R.layout.dialog_select_area);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    public void setOnItemClickListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen province, plus the city fields when a city was picked.
     */
    public interface OnAreaSelectedListener {
        void onItemClicked(AreaChooseBean bean);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HttpsRequestUtils.cancelRequestWithTag("AreaBottomUpDialog");
    }
}
