package net.milazo.app.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

import java.util.List;

public class WXEntryActivity extends com.kongqw.wechathelper.wxapi.WXEntryActivity {

    private void handleLaunchUrl(@Nullable String extMsg) {

        if (!TextUtils.isEmpty(extMsg)) {
            List<String> urls = RegexUtils.getMatches("((?<=app://native.medapp.example/)\\w+(?=\\?))|(?<=app://native.medapp.example/)\\w+", extMsg);
            if (urls.size() > 0) {
                //跳转原生
                AppNavigator.handleUrl(extMsg, this);
            } else {
                //打开网页
                Uri uri = Uri.parse(extMsg);
                String scheme = uri.getScheme();
                // Uri.getScheme() returns null when there is no scheme, which fails both checks.
                // Schemes other than http and https are ignored.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // An ActivityNotFoundException thrown by startActivity reaches the callers'
                    // catch blocks.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                }
            }

        }
    }


    /**
     * Only show-message requests of the matching class are routed.
     */
    @Override
    public void onReq(BaseReq req) {
        // 4: message shown from WeChat
        if(req != null && req.getType()==ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX&&req instanceof ShowMessageFromWX.Req){
            try {
                handleLaunchUrl(((ShowMessageFromWX.Req) req).message.messageExt);
            }catch (Exception e){
                Log.e("WXEntryActivity", "Failed to route message from WeChat", e);

            }
        }
        // The activity finishes after every request, whether it was routed or not.
        finish();
    }

    @Override
    public void onResp(@Nullable BaseResp resp) {
        // The parent's handling runs first, and routing happens afterwards.
        super.onResp(resp);
        if (resp != null) {
            try {
                // 19: mini program launch response
                if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    // The type check above ties this cast to the launch response. A mismatch would
                    // still land in the catch below.
                    WXLaunchMiniProgram.Resp res = (WXLaunchMiniProgram.Resp) resp;
                    String target = res.extMsg;
                    handleLaunchUrl(target);
                }
            } catch (Exception e) {
                Log.e("WXEntryActivity", "Failed to route mini program extMsg", e);

            }
        }
    }

}
