/*
 * Shows two rows of month values beside benchmark values. onCreateView inflates the layout and
 * binds four TextViews, and onDestroyView unbinds them. setPageData fills the columns: the month
 * value goes in column 1 and the benchmark value in column 2. Each write is skipped when its view
 * field is null, so a call before the view exists or after it is destroyed leaves those views
 * untouched instead of failing.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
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

public class OperateTab3Fragment extends BaseFragment {

    @BindView(R.id.tv_column1_line1)
    TextView tvColumn1Line1;
    @BindView(R.id.tv_column2_line1)
    TextView tvColumn2Line1;
    @BindView(R.id.tv_column1_line2)
    TextView tvColumn1Line2;
    @BindView(R.id.tv_column2_line2)
    TextView tvColumn2Line2;

    private Unbinder unbinder;
    private LYHGetOperateDataResponse operateData;

    /**
     * The data is stored in the arguments under "totalData" as a Serializable.
     */
    public static OperateTab3Fragment newInstance(LYHGetOperateDataResponse data) {
        Bundle args = new Bundle();
        args.putSerializable("totalData", data);

        OperateTab3Fragment fragment = new OperateTab3Fragment();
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
        View rootView = inflater.inflate(R.layout.fragment_operate_tab3, container, false);
        // The Unbinder is kept so that onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the four TextView fields are null, and setPageData's null checks depend
        // on that.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void setPageData(LYHGetOperateDataResponse data){
        // If the response or either data block is missing, the method returns and every view keeps
        // its previous text.
        if (data==null||data.operDataMonth==null||data.benchmarkValue==null)
            return;
       // Each view is checked on its own, so if only some fields are bound, just those get text;
       // for example, a read count of 3 shows as "3".
       if (tvColumn1Line1!=null)
           tvColumn1Line1.setText(""+data.operDataMonth.readEtpCount);
       if (tvColumn2Line1!=null)
           tvColumn2Line1.setText(""+data.benchmarkValue.readEtpCount);
       if (tvColumn1Line2!=null)
           tvColumn1Line2.setText(""+data.operDataMonth.readFlatCount);
       if (tvColumn2Line2!=null)
           tvColumn2Line2.setText(""+data.benchmarkValue.readFlatCount);
    }
}
