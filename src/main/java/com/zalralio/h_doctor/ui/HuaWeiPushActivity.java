/*
 * Handles the tap on a push notification. It takes the message JSON from the intent data, or from
 * the `JMessageExtra` extra when the data is absent or empty. It reports the open to JPush with
 * the message id and ROM type, and records an analytics push event from the title, content and
 * extras. It then passes the `link` found inside the extras to `AppNavigator.handlePushLink`.
 * Without a payload it finishes at once; otherwise it finishes 500 ms after handling.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;

import net.milazo.app.R;

import org.json.JSONException;
import org.json.JSONObject;

/*********
 *   极光推送扩展通道
 *	==华为平台Activity
 */
@Deprecated
public class HuaWeiPushActivity extends AppCompatActivity {

    private static final String TAG = "jiguang-huaweipush";
    /**
     * Keys read from the notification payload JSON.
     */
    private static final String KEY_MSG_ID = "msg_id";
    private static final String KEY_ROM_TYPE = "rom_type";
    private static final String KEY_N_TITLE = "n_title";
    private static final String KEY_N_CONTENT = "n_content";
    private static final String KEY_N_EXTRAS = "n_extras";


    /**
     * Maps a ROM-type code to a platform label; codes 0 to 4 and 8 have their own label, and any
     * other code, e.g. 5, falls back to `jpush`.
     */
    private String getPlatformName(byte rom) {
        switch (rom) {
            case 0:
                return "jpush";
            case 1:
                return "xiaomi";
            case 2:
                return "huawei";
            case 3:
                return "meizu";
            case 4:
                return "oppo";
            case 8:
                return "fcm";
        }
        return "jpush";
    }

    /**
     * Used as the target for posting the delayed `finish`.
     */
    private LinearLayout llContainer;

    private void handlePushOpen() {

        String content = null;
        // The data URI wins; the extra is consulted only when the data gives nothing.
        if (getIntent().getData() != null) {
            content = getIntent().getData().toString();
        }
        if (StringUtils.isEmpty(content)) {
            if (getIntent().getExtras() != null) {
                content = getIntent().getExtras().getString("JMessageExtra");
            }
        }

        // No payload from either source ends the activity without reporting or tracking anything.
        if (StringUtils.isEmpty(content)) {
            finish();
            return;
        }


        new StringBuilder().append("MsgData:").append(String.valueOf(content));
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        // Malformed payload JSON skips reporting, tracking and navigation, but control still
        // reaches the delayed finish below.
        try {
            // 解析 JSONObject
            JSONObject jsonObject = new JSONObject(content);

            String msgId = jsonObject.optString(KEY_MSG_ID);
            // `optInt` yields 0 when the key is absent, and the byte cast keeps only the low 8
            // bits, e.g. 257 becomes 1.
            byte romType = (byte) jsonObject.optInt(KEY_ROM_TYPE);
            String nTitle = jsonObject.optString(KEY_N_TITLE);
            String nContent = jsonObject.optString(KEY_N_CONTENT);
            String nExtras = jsonObject.optString(KEY_N_EXTRAS);

            // The open is reported before the link is handled, so it is recorded even when extras
            // parsing fails below.
            JPushInterface.reportNotificationOpened(this, msgId, romType);

            // 神策推送后点击事件
            NotificationMessage sensorsNotificationMessage = new NotificationMessage();
            sensorsNotificationMessage.notificationTitle = nTitle;
            sensorsNotificationMessage.notificationContent = nContent;
            sensorsNotificationMessage.notificationExtras = nExtras;
            SensorsTrackFacade.getInstance().trackPushEvent(sensorsNotificationMessage);

            try {
                // A missing or non-JSON `n_extras`, or extras without `link`, throws
                // `JSONException` here. Navigation is then skipped but the finish is still
                // scheduled.
                JSONObject extrasJson = new JSONObject(String.valueOf(nExtras));

                String link = extrasJson.getString("link");
                AppNavigator.handlePushLink(this, link);
            } catch (JSONException ex) {
                ex.printStackTrace();
                new StringBuilder()
                        .append("极光，HuaWeiPushActivity 打开通知后出异常: ")
                        .append(ex.toString());
            }

        } catch (JSONException e) {
            // 解析 JSONObject 异常
        }
        // Finishes 500 ms later rather than immediately, posted through `llContainer`.
        llContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);

    }

    /**
     * The layout must be set and `llContainer` bound before `handlePushOpen`, since the delayed
     * finish is posted through that view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_huawei);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        handlePushOpen();
    }
}
