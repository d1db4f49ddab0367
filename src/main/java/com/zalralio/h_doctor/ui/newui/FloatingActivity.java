/*
 * Shows a full-screen floating advertisement read from MyPreference and records tracking items
 * through FunctionUtil.addItem. On opening it logs an item with actionType 5 and loads the ad
 * picture. A tap on the image logs actionType 3 and opens the ad's actionurl, and the cancel
 * button closes the screen. Every logged item uses targetObject "adMainPage", contentType 4 and
 * the ad id as its only parameter.
 */
package com.zalralio.h_doctor.ui.newui;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.models.LYHSetBuriedItem;
import com.zalralio.h_doctor.util.FunctionUtil;

import java.util.ArrayList;
import java.util.List;

public class FloatingActivity extends AppCompatActivity {

    private ImageView floatImage;
    private ImageView cancelImage;
    private LYHAdvertisement advertisement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_floating);
        floatImage = findViewById(R.id.im_float);
        cancelImage = findViewById(R.id.im_cancel);
        // May be null, in which case the picture is not loaded and taps on the image do nothing.
        advertisement = MyPreference.getFloat();
        floatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LYHSetBuriedItem item = new LYHSetBuriedItem();
                item.actionType = 3;
                item.currentTime = System.currentTimeMillis();
                item.targetObject = "adMainPage";
                item.contentType = 4;
                List<String> list = new ArrayList<>();
                // The tap item is recorded, and the URL opened, only when an advertisement exists.
                if (advertisement != null) {

                    list.add(advertisement.id.intValue() + "");
                    item.params = list;
                    FunctionUtil.addItem(item);
                    // FunctionUtil decides how to open actionurl, using this activity as the
                    // context.
                    FunctionUtil.handleUrl(advertisement.actionurl, FloatingActivity.this);
                }
            }
        });
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (advertisement != null) {
            // picurl is used as a key into MyPreference, and the string stored under that key is
            // what Glide loads.
            Glide.with(getApplicationContext())
                    .load(MyPreference.getString(advertisement.picurl))
                    .into(floatImage);
        }
        // If advertisement is null, reading its id throws, the catch prints the trace and no
        // actionType 5 item is recorded.
        try {
            LYHSetBuriedItem item = new LYHSetBuriedItem();
            item.actionType = 5;
            item.currentTime = System.currentTimeMillis();
            item.targetObject = "adMainPage";
            item.contentType = 4;
            List<String> list = new ArrayList<>();
            list.add(advertisement.id.intValue() + "");
            item.params = list;
            FunctionUtil.addItem(item);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
