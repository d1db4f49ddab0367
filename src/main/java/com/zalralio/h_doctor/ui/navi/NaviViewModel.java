/*
 * Holds home-screen state as LiveData: the app status reply when an update is offered, four
 * pending flags for the start-up dialogs, and a count for each bottom tab. getInitData and
 * getBottomTabMsgCount send requests and set values from their replies. setHomeDialogTipState
 * swaps in a changed copy of the flag list, so observers get a new list on each change.
 */
package com.zalralio.h_doctor.ui.navi;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.models.LYHGetAppStatusRequest;
import com.zalralio.h_doctor.models.LYHGetAppStatusResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkTabBottomMsgRequest;
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkTabBottomMsgResponse;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * State of the home screen: the app update to offer, the unread counts of the bottom tabs, and
 * which of the start-up dialogs are still pending. Slot 0 is the advertisements, 1 the update
 * offer, 2 the identity choice, 3 the user-info check; a slot above 0 is still pending.
 */
public class NaviViewModel extends ViewModel {

    /**
     * Every slot starts pending. After the update check finds nothing, for example, the list
     * becomes [1, 0, 1, 1].
     */
    private final MutableLiveData<List<Integer>> homeDialogTipState =
            new MutableLiveData<>(Arrays.asList(1, 1, 1, 1));
    private final MutableLiveData<LYHGetAppStatusResponse> appVersion = new MutableLiveData<>();
    private final MutableLiveData<Integer> findTabMsgCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> workTabMsgCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> msgTabMsgCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> mineTabMsgCount = new MutableLiveData<>();

    /** Asks for the app status; an available update is offered, otherwise its slot is done. */
    public void getInitData() {
        LYHGetAppStatusRequest request = new LYHGetAppStatusRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, (code, result, json) -> {
            // A failed request is handled like a reply that offers no update.
            LYHGetAppStatusResponse response = code == 0 ? JSON.parseObject(result, LYHGetAppStatusResponse.class) : null;
            // An update is offered only when ack is 0, updateFlag is above 0 and downloadLink is
            // not empty. Any missing piece marks slot 1 as done instead.
            if (response != null && response.responseStatus != null && response.responseStatus.ack != null
                    && response.responseStatus.ack.intValue() == 0 && response.updateFlag != null
                    && response.updateFlag > 0 && !StringUtils.isEmpty(response.downloadLink)) {
                // setValue must run on the main thread, so this relies on the reply being
                // delivered there.
                appVersion.setValue(response);
            } else {
                setHomeDialogTipState(1, 0);
            }
        });
    }

    public LiveData<LYHGetAppStatusResponse> getAppVersion() {
        return appVersion;
    }

    public LiveData<List<Integer>> getHomeDialogTipState() {
        return homeDialogTipState;
    }

    public void setHomeDialogTipState(int index, int state) {
        // A new list is set rather than the old one changed, so a list an observer already
        // received stays as it was.
        List<Integer> states = new ArrayList<>(homeDialogTipState.getValue());
        // An index outside 0 to 3 changes nothing and notifies no one.
        if (index < 0 || index >= states.size()) {
            return;
        }
        states.set(index, state);
        homeDialogTipState.setValue(states);
    }

    public LiveData<Integer> findTabMsgCount() {
        return findTabMsgCount;
    }

    public LiveData<Integer> workTabMsgCount() {
        return workTabMsgCount;
    }

    public LiveData<Integer> msgTabMsgCount() {
        return msgTabMsgCount;
    }

    public LiveData<Integer> mineTabMsgCount() {
        return mineTabMsgCount;
    }

    /** The message tab shows the unread count of the chats. */
    public void requestMsgTabMsgCount(int unreadCount) {
        // Sets the count passed in; no request is sent.
        msgTabMsgCount.setValue(unreadCount);
    }

    /** Asks for the work tab's unread count. */
    public void getBottomTabMsgCount() {
        DoctorWorkTabBottomMsgRequest request = new DoctorWorkTabBottomMsgRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, (code, result, json) -> {
            // A failed request keeps the previous work tab count.
            if (code != 0) {
                return;
            }
            DoctorWorkTabBottomMsgResponse response = JSON.parseObject(result, DoctorWorkTabBottomMsgResponse.class);
            if (response != null && response.responseStatus != null && response.responseStatus.ack != null
                    && response.responseStatus.ack.intValue() == 0) {
                // Set only on ack 0; other replies leave the count unchanged.
                workTabMsgCount.setValue(response.count);
            }
        });
    }
}
