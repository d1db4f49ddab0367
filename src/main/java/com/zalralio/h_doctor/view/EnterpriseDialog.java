/*
 * Subclasses EnterpriseListDialog without changing its behaviour, adding only a nested listener
 * type and a setter that passes straight through.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;

import com.zalralio.h_doctor.models.LYHGetEnterpListResponse;

import java.util.List;

/**
 * 选择公司: the EnterpriseListDialog list under the name the registration screens use.
 */
public class EnterpriseDialog extends EnterpriseListDialog {

    public EnterpriseDialog(Context context, List<LYHGetEnterpListResponse.ItemsBean> enterprises) {
        super(context, enterprises);
    }

    public void setPickerSelectListener3(EnterpriseSelectListener listener) {
        super.setPickerSelectListener3(listener);
    }

    /**
     * Adds no methods, so any implementation of this type is an OnEnterpriseSelectListener that
     * setPickerSelectListener3 accepts.
     */
    public interface EnterpriseSelectListener extends OnEnterpriseSelectListener {
    }
}
