package event;

import com.zalralio.h_doctor.ui.chat.bean.LYHImMsgBean;

/**
 * Posted on EventBus for each IM message received; msg is the received message.
 */
public class NewMsgEvent {
    public LYHImMsgBean msg;
}
