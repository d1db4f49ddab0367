/*
 * Shows chat conversations that belong to other patients and opens a private chat when one is
 * tapped. The list starts from conversations passed in the "otherSufferMsg" extra. On each
 * MessageEvent it is rebuilt from every conversation RongIMClient holds, keeping those whose
 * targetId matches a patient in the lists held by NaviActivity. Page start and end are reported to
 * MobclickAgent in onResume and onPause.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ItemSufferMessageAdapter;
import com.zalralio.h_doctor.bean.MessageEvent;
import com.zalralio.h_doctor.models.LYHPatientBasicInfo;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class OtherSufferMessagesActivity extends SimpleBaseActivity {
    private ListView listView;
    private ItemSufferMessageAdapter adapter;
    private ArrayList<Conversation> otherSufferConversations;
    private Intent intent;

    private ArrayList<Conversation> pendingMessages;
    private ArrayList<Conversation> pendingConversations;
    private ArrayList<Conversation> matchedConversations;
    private ArrayList<Conversation> allConversations;

    /**
     * Filled alongside otherSufferConversations on each MessageEvent; only the latter is
     * displayed.
     */
    private ArrayList mySufferConversations;
    private ArrayList<LYHPatientBasicInfo> mySufferList;
    private ArrayList<LYHPatientBasicInfo> otherSufferList;

    private TextView titleText, actionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("其他患者消息");
        titleText.setText("其他患者消息");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_other_suffer_messages);

        mySufferConversations = new ArrayList<>();
        matchedConversations = new ArrayList<>();
        pendingConversations = new ArrayList<>();
        pendingMessages = new ArrayList<>();

        // References to the lists held in NaviActivity's static fields at this point; they are
        // used for matching in onEventMainThread.
        mySufferList = NaviActivity.mySuffers;
        otherSufferList = NaviActivity.otherSuffers;

        listView = (ListView) findViewById(R.id.list_other_suffer);
        otherSufferConversations = new ArrayList<>();
        adapter = new ItemSufferMessageAdapter(this, otherSufferConversations);
        listView.setAdapter(adapter);

        intent = getIntent();
        // Without this extra, the list stays empty until a MessageEvent arrives.
        if (intent.hasExtra("otherSufferMsg")) {
            ArrayList<Conversation> messageConversations = intent.getParcelableArrayListExtra("otherSufferMsg");
            otherSufferConversations.addAll(messageConversations);
            adapter.notifyDataSetChanged();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (RongIM.getInstance() != null) {
                    // The chat is opened for the tapped conversation's targetId, passed as a
                    // string, with an empty title.
                    RongIM.getInstance().startPrivateChat(OtherSufferMessagesActivity.this, otherSufferConversations.get(position).getTargetId() + "", "");
                }
            }
        });
        titleText = (TextView) findViewById(R.id.tv_title);
        actionText = (TextView) findViewById(R.id.tv_action);
        actionText.setOnClickListener(this);
    }

    /**
     * Re-reads every conversation and rebuilds both lists by comparing each targetId with targetID
     * as a string. A conversation matching several patient entries is added once per match, e.g.
     * two entries with the same targetID list it twice. A new adapter is bound to the same list
     * each time.
     */
    public void onEventMainThread(MessageEvent event) {
        allConversations = (ArrayList<Conversation>) RongIMClient.getInstance().getConversationList();
        mySufferConversations.clear();
        otherSufferConversations.clear();
        if (allConversations != null) {
            // split conversations into the doctor's own patients and other patients
            for (int i = 0; i < allConversations.size(); i++) {
                for (LYHPatientBasicInfo info : mySufferList) {
                    if (allConversations.get(i).getTargetId().equals(info.targetID + "")) {
                        mySufferConversations.add(allConversations.get(i));
                    }
                }
                for (LYHPatientBasicInfo info : otherSufferList) {
                    if (allConversations.get(i).getTargetId().equals(info.targetID + "")) {
                        otherSufferConversations.add(allConversations.get(i));
                    }
                }
            }
            adapter = new ItemSufferMessageAdapter(OtherSufferMessagesActivity.this, otherSufferConversations);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OtherSufferMessagesActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OtherSufferMessagesActivity");
    }
}
