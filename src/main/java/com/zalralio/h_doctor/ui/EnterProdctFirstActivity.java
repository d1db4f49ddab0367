/*
 * Shows the landing page for one product passed in as the serializable "productbean" extra, then
 * fetches the enterprise's details to fill in its name and hotline. onCreate reads the bean and
 * hides the back and share icons. It then fills the title and the product and medicine labels, and
 * builds a fixed list of seven tab labels that it hands, with the bean, to EnterpProductAdapter in
 * a vertical RecyclerView. The enterprise request runs last and updates the two enterprise labels
 * only when it succeeds.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.EnterpProductAdapter;
import com.zalralio.h_doctor.models.LYHEnterpriseDetail;
import com.zalralio.h_doctor.models.LYHGetEnterpProdListResponse;
import com.zalralio.h_doctor.models.LYHGetEnterpriseInfoRequest;
import com.zalralio.h_doctor.models.LYHGetEnterpriseInfoResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class EnterProdctFirstActivity extends SimpleBaseActivity {
    /**
     * Stays null when the extra is missing; onCreate then stops early, so no views below are bound
     * and no request is made.
     */
    private LYHGetEnterpProdListResponse.ProductInfosBean productBean;

    private RecyclerView productRecycler;
    private EnterpProductAdapter productAdapter;
    private List<String> productTabs = new ArrayList<>();

    private TextView enterpNameView, enterpPhoneView, productView, medicineView;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_enterproduct_firstpage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("productbean")) {
            productBean = (LYHGetEnterpProdListResponse.ProductInfosBean) getIntent().getSerializableExtra("productbean");
        }

        titleView.setText("");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        // Returning here leaves the title blank, since it was cleared just above.
        if (productBean == null)
            return;

        // The product name wins over the medicine name; if both are empty the title stays blank.
        if (!StringUtils.isEmpty(productBean.productName)) {
            titleView.setText(productBean.productName);
        } else if (!StringUtils.isEmpty(productBean.medName)) {
            titleView.setText(productBean.medName);
        }

        productView = findViewById(R.id.tv_product);
        medicineView = findViewById(R.id.tv_medicine);
        enterpNameView = findViewById(R.id.tv_enterp_name);
        enterpPhoneView = findViewById(R.id.tv_enterp_phone);

        productRecycler = findViewById(R.id.rcy_product);


        // Same fallback as the title, so a bean with only medName shows it in both the product and
        // the medicine labels.
        if (!StringUtils.isEmpty(productBean.productName)) {
            productView.setText(productBean.productName);
        } else if (!StringUtils.isEmpty(productBean.medName)) {
            productView.setText(productBean.medName);
        }
        if (!StringUtils.isEmpty(productBean.medName)) {
            medicineView.setText(productBean.medName);
        }

        // These seven labels are handed to the adapter, together with the bean, in this order.
        productTabs.add("用药指南");
        productTabs.add("科室幻灯");
        productTabs.add("经典文献");
        productTabs.add("典型病例");
        productTabs.add("指南共识");
        productTabs.add("患者教育");
        productTabs.add("更多知识");

        loadEnterpriseInfo();
    }

    private void loadEnterpriseInfo() {
        // The recycler is set up before the request is sent, so the tabs appear whatever the
        // enterprise request's outcome.
        productRecycler.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new EnterpProductAdapter(this, productTabs, productBean);
        productRecycler.setAdapter(productAdapter);

        LYHRequest request = new LYHGetEnterpriseInfoRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject error) {
                // A non-zero code, a null parse or a non-zero ack changes nothing; the labels then
                // keep their layout text.
                if (code == 0) {
                    LYHGetEnterpriseInfoResponse response = JSON.parseObject(result, LYHGetEnterpriseInfoResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        if (response.detail != null && response.detail.size() > 0) {
                            // Only the first entry of detail is used; any further entries are
                            // ignored.
                            LYHEnterpriseDetail enterpriseDetail = response.detail.get(0);
                            if (enterpriseDetail != null) {
                                if (!StringUtils.isEmpty(enterpriseDetail.name)) {
                                    enterpNameView.setText(enterpriseDetail.name);
                                }


                                // The phone is appended to a fixed label after two spaces, e.g. a
                                // phone of 12345 shows the label followed by "  12345".
                                if (!StringUtils.isEmpty(enterpriseDetail.phone)) {
                                    enterpPhoneView.setText("产品咨询热线  " + enterpriseDetail.phone);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
