/*
 * Handles an opened push notification: it reads the "JMessageExtra" JSON string from the launching
 * intent, reports the open to JPush, records a tracking event, and routes to the "link" value
 * inside the notification extras. Missing or empty extras end the activity at once. Otherwise it
 * closes itself 500 ms after this work, whether or not the JSON could be read.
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
import net.milazo.app.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光、华为、小米、oppo用户 打开通知
 */

@Deprecated
public class OppoPushActivity extends AppCompatActivity {

    /**
     * Used only as a view to post the delayed finish on.
     */
    private LinearLayout containerLayout;
    private static final String PUSH_TAG = "jiguang-" + "oppopush";

    /**
     * Keys read from the JMessageExtra JSON; an absent key yields "" from optString or 0 from
     * optInt.
     */
    private static final String MSG_ID_KEY = "msg_id";
    private static final String ROM_TYPE_KEY = "rom_type";
    private static final String TITLE_KEY = "n_title";
    private static final String CONTENT_KEY = "n_content";
    private static final String EXTRAS_KEY = "n_extras";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_huawei);

        containerLayout = (LinearLayout) findViewById(R.id.ll_container);
        handleOpenedMessage();

    }


    /**
     * Codes 1 to 4 and 8 each get their own name; 0 and every other value take the default branch,
     * so 5 returns the same name as 0.
     */
    private String romTypeName(byte rom_type) {
        String name;
        switch (rom_type) {
            case 0:
            default:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 8:
                name = "fcm";
                break;
        }
        return name;
    }

    private void handleOpenedMessage() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        String MsgData = extras.getString("JMessageExtra");
        if (TextUtils.isEmpty(MsgData)) {
            finish();
            return;
        }
        try {
            JSONObject json = new JSONObject(MsgData);
            String msgId = json.optString(MSG_ID_KEY);
            // optInt gives 0 when the key is missing, and the byte cast keeps only the low 8 bits,
            // so 300 becomes 44.
            byte romType = (byte) json.optInt(ROM_TYPE_KEY);
            String title = json.optString(TITLE_KEY);
            String content = json.optString(CONTENT_KEY);
            String extrasMap = json.optString(EXTRAS_KEY);

            JPushInterface.reportNotificationOpened(this, msgId, romType);
            // The message object only carries title, content and extras to the tracking call.
            NotificationMessage msg = new NotificationMessage();
            msg.notificationTitle = title;
            msg.notificationContent = content;
            msg.notificationExtras = extrasMap;

            SensorsTrackFacade.getInstance().trackPushEvent(msg);

            String link = null;
            try {
                // The extras string is itself JSON; getString throws when "link" is absent, so
                // navigation runs only when a link exists, and the error is just printed.
                JSONObject jsonObject = new JSONObject(extrasMap);
                link = jsonObject.getString("link");
                AppNavigator.handlePushLink(this, link);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {

        }
        // Also reached after a failed outer parse, so this path always closes the activity half a
        // second later.
        containerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
