/*
 * Handles the HTTP result of a work-module status query for one module type and name, and may show
 * a prompt on the bridge handler's context. It parses the response with fastjson and acts only
 * when the result code is 0 and the response's ack is 0. Type 1 with an open status other than 2
 * gets a certification prompt wired to CertifyClickListener, and types 2 or 3 with open status 0
 * get an enable prompt wired to EnableClickListener. A nonzero code, a null context or any other
 * combination shows nothing.
 */
package com.zalralio.h_doctor.ui.base;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleStatusResponse;

import org.json.JSONObject;

class ModuleStatusCallback implements OnHttpResultListener {
    final JsBridgeHandler bridgeHandler;
    final int moduleType;
    final String moduleName;

    ModuleStatusCallback(JsBridgeHandler bridgeHandler, int moduleType, String moduleName) {
        this.bridgeHandler = bridgeHandler;
        this.moduleType = moduleType;
        this.moduleName = moduleName;
    }

    @Override
    public void onResult(int code, String respString, JSONObject resultJson) {
        if (code == 0) {
            DoctorWorkModuleStatusResponse resp = JSON.parseObject(respString, DoctorWorkModuleStatusResponse.class);
            if (resp != null && resp.responseStatus.ack == 0) {
                if (bridgeHandler.context == null) return;
                if (moduleType == 1 && resp.openStatus != 2) {
                    new AlertDialog.Builder(bridgeHandler.context)
                            .setTitle("提示")
                            .setMessage("功能仅对互联网医院认证用户开放，请完成认证后开通功能".replace("功能", ""))
                            .setPositiveButton("去认证", new CertifyClickListener(this))
                            .setNegativeButton("关闭", null)
                            .show();
                }
                else if ((moduleType == 2 || moduleType == 3) && resp.openStatus == 0) {
                    // Each dialog gets a fresh flag shared with its EnableClickListener, so each
                    // prompt issues at most one enable request.
                    final boolean[] clicked = new boolean[]{false};
                    new AlertDialog.Builder(bridgeHandler.context)
                            .setTitle("提示")
                            .setMessage("只有开启后才能使用")
                            .setPositiveButton("去开启", new EnableClickListener(this,clicked))
                            .setNegativeButton("关闭", null)
                            .show();
                }
            }
        }
    }
}
