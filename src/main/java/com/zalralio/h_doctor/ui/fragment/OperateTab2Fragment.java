/*
 * Shows one month's figures beside benchmark values in three rows of two columns, plus a tip line.
 * onCreateView inflates the layout and binds the views with ButterKnife, and onViewCreated fills
 * in the tip. setPageData writes the figures: the month value goes in column 1 and the benchmark
 * value in column 2. onDestroyView unbinds, which nulls the view fields, so setPageData must only
 * run between onCreateView and onDestroyView.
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

public class OperateTab2Fragment extends BaseFragment {

    @BindView(R.id.tv_column1_line1)
    TextView tvColumn1Line1;
    @BindView(R.id.tv_column2_line1)
    TextView tvColumn2Line1;
    @BindView(R.id.tv_column1_line2)
    TextView tvColumn1Line2;
    @BindView(R.id.tv_column2_line2)
    TextView tvColumn2Line2;
    @BindView(R.id.tv_column1_line3)
    TextView tvColumn1Line3;
    @BindView(R.id.tv_column2_line3)
    TextView tvColumn2Line3;
    @BindView(R.id.tv_first_tip)
    TextView tvFirstTip;

    private Unbinder unbinder;
    private LYHGetOperateDataResponse operateData;

    /**
     * The data is put into the arguments under the key "totalData" as a Serializable.
     */
    public static OperateTab2Fragment newInstance(LYHGetOperateDataResponse data) {
        Bundle args = new Bundle();
        args.putSerializable("totalData", data);

        OperateTab2Fragment fragment = new OperateTab2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_operate_tab2, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields when the view goes
        // away.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound TextView field is null again.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Html.fromHtml parses the font tag, so the count phrase shows in the colour given in the
        // tag while the rest keeps the default style.
        tvFirstTip.setText(Html.fromHtml("转发新进展能有效提高目标医生活跃率和对产品的认知度，建议每月转发  <font color='#cd0070'>4篇以上</font>  篇未读的企业新进展"));

    }

    public void setPageData(LYHGetOperateDataResponse data){
        // If the response or either data block is missing, nothing is written and the views keep
        // whatever they showed before.
        if (data==null||data.operDataMonth==null||data.benchmarkValue==null)
            return;

        // Concatenating with an empty string turns each value into its text form, so a share count
        // of 5 shows as "5".
        tvColumn1Line1.setText(""+data.operDataMonth.shareCount);
        tvColumn2Line1.setText(""+data.benchmarkValue.shareCount);
        tvColumn1Line2.setText(""+data.operDataMonth.shareAvgReadCount);
        tvColumn2Line2.setText(""+data.benchmarkValue.shareAvgReadCount);
        tvColumn1Line3.setText(""+data.operDataMonth.shareAvgReadRate);
        tvColumn2Line3.setText(""+data.benchmarkValue.shareAvgReadRate);
    }
}
