/*
 * Shows a two-column table comparing monthly operating figures with benchmark values, above a
 * fixed HTML tip. newInstance puts the response into the arguments under "totalData", but the
 * figures reach the screen only when a caller passes data to setPageData. ButterKnife binds the
 * views in onCreateView, and the Unbinder releases them in onDestroyView, so setPageData needs the
 * view to be bound.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalralio.h_doctor.models.LYHGetOperateDataResponse;

import net.milazo.app.R;

public class OperateTab1Fragment extends BaseFragment {

    @BindView(R.id.tv_first_tip)
    TextView tvFirstTip;
    @BindView(R.id.tv_column1_line1)
    TextView tvColumn1Line1;
    @BindView(R.id.tv_column1_line2)
    TextView tvColumn1Line2;
    @BindView(R.id.tv_column1_line3)
    TextView tvColumn1Line3;
    @BindView(R.id.tv_column1_line4)
    TextView tvColumn1Line4;
    @BindView(R.id.tv_column2_line1)
    TextView tvColumn2Line1;
    @BindView(R.id.tv_column2_line2)
    TextView tvColumn2Line2;
    @BindView(R.id.tv_column2_line3)
    TextView tvColumn2Line3;
    @BindView(R.id.tv_column2_line4)
    TextView tvColumn2Line4;
    private LYHGetOperateDataResponse operateData;
    private Unbinder unbinder;

    /**
     * The key "totalData" ties the arguments to this factory. putSerializable requires the
     * response type to be Serializable.
     */
    public static OperateTab1Fragment newInstance(LYHGetOperateDataResponse data) {
        Bundle args = new Bundle();
        args.putSerializable("totalData", data);
        OperateTab1Fragment fragment = new OperateTab1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_operate_tab1, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Html.fromHtml turns the font tag into a coloured span that highlights part of the tip.
        tvFirstTip.setText(Html.fromHtml("转发新进展能有效提高目标医生活跃率和对产品的认知度，建议每月转发  <font color='#cd0070'>4篇以上</font>  篇未读的企业新进展"));


    }


    public void setPageData(LYHGetOperateDataResponse data) {
        // operDataMonth, benchmarkValue and data itself must all be non-null, or no view changes.
        // Column 1 holds this month's values and column 2 the benchmarks, across four rows: total,
        // added, active doctors and active rate. Each value becomes text through string
        // concatenation, so a totalDctCount of 120 shows as "120".
        if (data != null && data.operDataMonth != null && data.benchmarkValue != null) {
            tvColumn1Line1.setText(data.operDataMonth.totalDctCount + "");
            tvColumn2Line1.setText(data.benchmarkValue.totalDctCount + "");
            tvColumn1Line2.setText(data.operDataMonth.addDctCount + "");
            tvColumn2Line2.setText(data.benchmarkValue.addDctCount + "");
            tvColumn1Line3.setText(data.operDataMonth.activeDctCount + "");
            tvColumn2Line3.setText(data.benchmarkValue.activeDctCount + "");
            tvColumn1Line4.setText(data.operDataMonth.activeDctRate + "");
            tvColumn2Line4.setText(data.benchmarkValue.activeDctRate + "");

        }
    }


}
