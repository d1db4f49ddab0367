/*
 * Renders a system-chat list in a RecyclerView and lets the user claim credit or red-packet
 * rewards attached to welfare messages. getItemViewType maps each UIMessageBean to a TYPE_
 * constant by its class and isSelf flag, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder casts the entry at that position to the bean type the holder
 * expects. After startSchedule, a Timer runs WelfareCheckTask every 100 ms on its own thread,
 * marks timed-out welfare entries with status 1001 and posts their positions to uiHandler, which
 * rebinds those rows; cancelTimers ends this for good. A claim tap goes through receiveWelfare to
 * one of two network requests, whose result code comes back through ResultCallback to update the
 * status and rebind the row.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.bean.DigImgMsgClickEvent;
import com.zalralio.h_doctor.bean.WelMsgExtraMainBean;
import com.zalralio.h_doctor.models.LYHGetDigtalCreditRequest;
import com.zalralio.h_doctor.models.LYHGetDigtalCreditResponse;
import com.zalralio.h_doctor.models.LYHGetDigtalRedPacketResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.ChatWithSysActivity;
import com.zalralio.h_doctor.ui.PictureActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.CircleImageIconView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.milazo.android.im.bean.ImageMessageBean;
import net.milazo.android.im.bean.TextImageMessageBean;
import net.milazo.android.im.bean.TextLinkMessageBean;
import net.milazo.android.im.bean.TextMessageBean;
import net.milazo.android.im.bean.UIMessageBean;
import net.milazo.android.im.bean.status.WelfareMessageBean;
import net.milazo.app.R;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * 系统消息发送适配器
 */

public class ChatMessageAdapter2 extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType; 0 is returned for a null or unmatched entry,
     * and onCreateViewHolder then falls back to the text-image-link layout.
     */
    public static final int TYPE_TEXT_IMAGE_LINK = 1;
    public static final int TYPE_TEXT_LINK = 2;
    public static final int TYPE_OTHER_IMAGE = 3;
    public static final int TYPE_SELF_IMAGE = 4;
    public static final int TYPE_SELF_TEXT = 5;
    public static final int TYPE_OTHER_TEXT = 6;
    public static final int TYPE_WELFARE = 7;
    /**
     * Held by reference, so entries the caller adds or changes show up here; the timer task reads
     * this same list from the timer's thread while the adapter reads it on the main thread.
     */
    public List<UIMessageBean> messages;
    LayoutInflater inflater;
    public Context context;
    /**
     * Pixel caps for image width, computed once in the constructor: wide or square pictures are
     * limited to half the screen, tall ones to a third.
     */
    private int halfScreenWidth;
    private int thirdScreenWidth;
    /**
     * Carries what=1 messages whose arg1 is a list position, so rebinding requested by the timer
     * thread happens on this handler's thread.
     */
    private Handler uiHandler;
    /**
     * Created in the constructor, scheduled by startSchedule and set to null by cancelTimers,
     * after which startSchedule does nothing.
     */
    private Timer timer;

    /**
     * Receives a claim result code: res.code for credits, receiveStatus for red packets, or -1001
     * when no usable response arrived; WelfareViewHolder treats 1 and 3 as claimed and 6 as
     * expired.
     */
    public interface ResultCallback{
        public void onResult(int result);
    }

    public ChatMessageAdapter2(List<UIMessageBean> messages, Context context) {
        this.messages = messages;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // On a 1080-pixel-wide screen this gives 540 and the next line gives 360.
        halfScreenWidth = DisplayUtils.getScreenWidth(context) / 2;
        thirdScreenWidth = DisplayUtils.getScreenWidth(context) / 3;
        // Built without an explicit Looper, so it binds to the looper of the thread running this
        // constructor; that must be the main thread for notifyItemChanged to run where
        // RecyclerView expects it.
        uiHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    int pos = msg.arg1;
                    // The adapter does not override the payload variant of onBindViewHolder, so
                    // the RecyclerView default forwards to the two-argument bind and the whole row
                    // is rebound.
                    if (pos >= 0) {
                        notifyItemChanged(pos, messages.get(pos));
                    }
                }
            }
        };
        timer = new Timer();
        // One task instance serves the adapter's lifetime; a TimerTask can be scheduled only once,
        // so startSchedule must not run twice on the same adapter.
        welfareTask = new WelfareCheckTask();
    }

    private WelfareCheckTask welfareTask;
    /**
     * Runs on the Timer's background thread; it edits beans in place and leaves every view update
     * to uiHandler.
     */
    private class WelfareCheckTask extends TimerTask {
        @Override
        public void run() {
            // A null or empty list ends the tick at once; the next tick checks again 100 ms later.
            if (messages == null || messages.size() == 0) {
                return;
            }
            for (int pos = 0; pos < messages.size(); ++pos) {
                if (messages.get(pos) == null || !(messages.get(pos) instanceof WelfareMessageBean)) {
                    continue;
                }
                WelfareMessageBean messageBean = (WelfareMessageBean) messages.get(pos);
                // Only entries whose extra exists and has hasWelfare set to 1 are tracked.
                if (messageBean.getExtra() == null || messageBean.getExtra().getHasWelfare() != 1) {
                    continue;
                }
                // Only pending entries (status 1) with a deadline are handled; endTime is in
                // seconds, hence the multiplication by 1000 below.
                if (messageBean.getExtra().getWelfareStatus() == 1 && messageBean.getExtra().getEndTime() != 0) {
                    // For endTime 1700000000 the deadline is 1700000000000 ms; once the clock is
                    // at or within 100 ms of it, the status becomes expired. The 100 ms margin
                    // equals the schedule period, so the tick just before the deadline already
                    // catches it.
                    if (messageBean.getExtra().getEndTime() * 1000 <= System.currentTimeMillis()
                            || messageBean.getExtra().getEndTime() * 1000 - System.currentTimeMillis() <= 100) {
                        // 1001 表示已过期
                        messageBean.getExtra().setWelfareStatus(1001);
                    }
                    // Posted on every tick for every pending entry with a deadline, not just
                    // expired ones, so the countdown text in updateWelfareTip is redrawn every 100
                    // ms by a rebind.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.arg1 = pos;
                    uiHandler.sendMessage(msg);
                }
            }
        }
    }
    public void cancelTimers() {
        // Pending rebind messages are dropped first so no row refresh arrives after the adapter is
        // torn down.
        uiHandler.removeMessages(1);
        timer.cancel();
        timer.purge();
        // A cancelled Timer cannot be scheduled again; clearing the field makes startSchedule a
        // no-op from here on.
        timer = null;
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including null ones, which getItemViewType maps to 0.
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the slot in the list rather than a
        // particular message.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Checks run in this order and the first match wins, so a bean that is an instance of more
        // than one of these classes gets the earliest type listed.
        UIMessageBean message = messages.get(position);
        if (message != null) {
            if (message instanceof TextImageMessageBean) {
                return TYPE_TEXT_IMAGE_LINK;
            } else if (message instanceof TextLinkMessageBean) {
                return TYPE_TEXT_LINK;
            } else if (message instanceof ImageMessageBean) {
                // Image and plain text messages are split by sender side; link, text-image and
                // welfare messages have one layout each regardless of sender.
                if (message.isSelf()) {
                    return TYPE_SELF_IMAGE;
                } else {
                    return TYPE_OTHER_IMAGE;
                }
            } else if (message instanceof WelfareMessageBean) {
                return TYPE_WELFARE;
            } else if (message instanceof TextMessageBean) {
                if (message.isSelf()) {
                    return TYPE_SELF_TEXT;
                } else {
                    return TYPE_OTHER_TEXT;
                }
            }
        }
        // Null entries and unknown bean classes both land here.
        return 0;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class; each cast holds because onCreateViewHolder built this
        // holder from the type that getItemViewType derived from the same entry's class.
        if (holder instanceof TextImageLinkViewHolder) {
            ((TextImageLinkViewHolder) holder).bindTextImage((TextImageMessageBean) messages.get(position), position);
        } else if (holder instanceof TextLinkViewHolder) {
            ((TextLinkViewHolder) holder).bindTextLink((TextLinkMessageBean) messages.get(position), position);
        } else if (holder instanceof OtherTextViewHolder) {
            ((OtherTextViewHolder) holder).bindText((TextMessageBean) messages.get(position), position);
        } else if (holder instanceof OtherImageViewHolder) {
            ((OtherImageViewHolder)holder).bindImage((ImageMessageBean)messages.get(position), position);
        } else if (holder instanceof SelfImageViewHolder) {
            ((SelfImageViewHolder) holder).bindImage((ImageMessageBean) messages.get(position), position);
        } else if (holder instanceof SelfTextViewHolder) {
            ((SelfTextViewHolder) holder).bindText((TextMessageBean) messages.get(position), position);
        } else if (holder instanceof WelfareViewHolder) {
            ((WelfareViewHolder) holder).bind((WelfareMessageBean) messages.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each layout is inflated with attachToRoot false so RecyclerView, not the inflater, adds
        // the view to the parent.
        if (viewType == TYPE_TEXT_IMAGE_LINK) {
            View itemView = inflater.inflate(R.layout.item_chatsys_txt_img_link, parent, false);
            holder = new TextImageLinkViewHolder(itemView);
        } else if (viewType == TYPE_TEXT_LINK) {
            View itemView = inflater.inflate(R.layout.item_chatsys_txt_link, parent, false);
            holder = new TextLinkViewHolder(itemView);
        } else if (viewType == TYPE_OTHER_TEXT) {
            View itemView = inflater.inflate(R.layout.item_chatsys_txt_send, parent, false);
            holder = new OtherTextViewHolder(itemView);
        } else if (viewType == TYPE_OTHER_IMAGE) {
            View itemView = inflater.inflate(R.layout.item_chatsys_pic, parent, false);
            holder = new OtherImageViewHolder(itemView);
        } else if (viewType == TYPE_SELF_IMAGE) {
            View itemView = inflater.inflate(R.layout.item_chatsys_pic_mine, parent, false);
            holder = new SelfImageViewHolder(itemView);
        } else if (viewType == TYPE_SELF_TEXT) {
            View itemView = inflater.inflate(R.layout.item_chatsys_txt_mine, parent, false);
            holder = new SelfTextViewHolder(itemView);
        } else if (viewType == TYPE_WELFARE) {
            View itemView = inflater.inflate(R.layout.item_chatsys_welfareman, parent, false);
            holder = new WelfareViewHolder(itemView);
        } else {
            // Type 0 (null or unknown entry) also gets a text-image-link holder.
            View itemView = inflater.inflate(R.layout.item_chatsys_txt_img_link, parent, false);
            holder = new TextImageLinkViewHolder(itemView);
        }

        return holder;
    }

    /**
     * Shows avatar, sender name with time, an optional title and, when the message has a link, a
     * red underlined clickable text appended after the title.
     */
    protected class TextLinkViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private CircleImageIconView portraitView;
        private TextView nameTimeView;
        private TextView contentView;
        private RelativeLayout rewardTipLayout;
        private ImageView welfarePicView;
        private TextView welfareDescView;
        private TextView welfareButton;
        private TextView tipView;
        public TextLinkViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            portraitView = itemView.findViewById(R.id.iv_portrait);
            nameTimeView = itemView.findViewById(R.id.tv_name_time);
            contentView = itemView.findViewById(R.id.tv_content);

            rewardTipLayout = itemView.findViewById(R.id.rl_reward_tip);
            welfarePicView = itemView.findViewById(R.id.iv_welfare_pic);
            welfareDescView = itemView.findViewById(R.id.tv_welfare_desc);
            welfareButton = itemView.findViewById(R.id.tv_welfare_bt);
            tipView = itemView.findViewById(R.id.tv_tip);
        }

        private TextLinkMessageBean message;
        private boolean bound;
        /**
         * Called on every bind, including when a recycled holder is reused for another message, so
         * every view it touches is reset here.
         */
        private void bindTextLink(TextLinkMessageBean messageBean, int pos) {
            AppNavigator.consumeLongClickEvent(contentView);
            bound = true;
            // Stored in a field because the click handler reads the holder's current message, not
            // the one captured at the time the span was built.
            this.message = messageBean;
            if (messageBean.getUser() != null) {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, message.getUser().getUserPortrait(), portraitView,
                        R.drawable.iv_msgtab_servicer);
                // Text is the user name, a space, then the message time formatted by
                // translateDateType5; without a user these two views keep whatever a previous bind
                // set.
                nameTimeView.setText(message.getUser().getUserName() + " " + DateUtil.translateDateType5(messageBean.getMilliSecond()));
            }
            // setText runs before the append below, which is what clears any link span left by an
            // earlier bind of a recycled holder; dropping the else branch would make spans pile
            // up.
            if (!StringUtils.isEmpty(message.getTitle())) {
                contentView.setText(message.getTitle());
            } else {
                contentView.setText("");
            }

            if (!StringUtils.isEmpty(message.getLinkUrl())) {
                // A newline goes before the link text only when a title exists, so the link starts
                // on its own line; empty content falls back to a fixed label. With title "Report"
                // and empty content the view reads "Report", a line break, then that label.
                SpannableString contentSpan = new SpannableString(
                        (StringUtils.isEmpty(message.getTitle()) ? "" : "\n")
                                + (StringUtils.isEmpty(message.getContent())? "立即点击" : message.getContent()));
                // One span covers the whole appended text, so a tap anywhere on it triggers
                // onLinkClick.
                contentSpan.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // 15 dp is converted to pixels each time the span is drawn, overriding the
                        // view's own text size for the link part only.
                        ds.setTextSize(DisplayUtils.dpToPx(15));
                        ds.setColor(context.getResources().getColor(R.color.red));
                        ds.setUnderlineText(true);
                    }
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View view) {
                        onLinkClick();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }, 0, contentSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.append(contentSpan);
                // Without LinkMovementMethod a TextView does not route touches to ClickableSpan,
                // and the link would not react.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        /**
         * A file-type message whose link carries the in-app web prefix is opened as a document
         * with a system app; anything else goes through the app's general URL handling.
         */
        private void onLinkClick() {
            if (message == null) {
                return;
            }
            // getLinkUrl is non-empty here because the span that leads to this method is only
            // created when the link is non-empty at bind time.
            if (TextUtils.equals(message.getType(), "file")
                    && message.getLinkUrl().contains("app://native.medapp.example/web?url=")) {
                // replace strips every occurrence of the prefix: a link made of the prefix
                // followed by a document address leaves just that address to hand to the system
                // viewer.
                String realLink = message.getLinkUrl().replace("app://native.medapp.example/web?url=", "");
                AppNavigator.previewFileUseSystemApp(context, realLink);
            } else {
                AppNavigator.handleUrl(message.getLinkUrl(), context);
            }

        }
    }

    /**
     * Card with avatar, name and time, a title, a description and a picture; tapping anywhere on
     * the item opens the message's link.
     */
    protected class TextImageLinkViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private CircleImageIconView portraitView;
        private TextView nameTimeView;
        private TextView titleView;
        private TextView descView;
        private ImageView picView;
        private RelativeLayout rewardTipLayout;
        private ImageView welfarePicView;
        private TextView welfareDescView;
        private TextView welfareButton;
        private TextView tipView;

        public TextImageLinkViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            portraitView = itemView.findViewById(R.id.iv_portrait);
            nameTimeView = itemView.findViewById(R.id.tv_name_time);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            picView = itemView.findViewById(R.id.iv_pic);

            rewardTipLayout = itemView.findViewById(R.id.rl_reward_tip);
            welfarePicView = itemView.findViewById(R.id.iv_welfare_pic);
            welfareDescView = itemView.findViewById(R.id.tv_welfare_desc);
            welfareButton = itemView.findViewById(R.id.tv_welfare_bt);
            tipView = itemView.findViewById(R.id.tv_tip);
        }

        private TextImageMessageBean message;
        private boolean bound;
        private void bindTextImage(TextImageMessageBean messageBean, int pos) {
            bound = true;
            this.message = messageBean;
            if (messageBean.getUser() != null) {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, message.getUser().getUserPortrait(), portraitView,
                        R.drawable.iv_msgtab_servicer);
                nameTimeView.setText(message.getUser().getUserName() + " " + DateUtil.translateDateType5(messageBean.getMilliSecond()));
            }
            // A null title shows as empty text rather than the word "null".
            titleView.setText(message.getTitle() == null? "" : message.getTitle());

            // An empty description is replaced by a fixed default line so the card never shows a
            // blank description.
            if (StringUtils.isEmpty(message.getContent())) {
                descView.setText("与全世界的肿瘤医生一起工作、学习、交流。");
            } else {
                descView.setText(message.getContent());
            }

            // The app logo serves as the default image when the URL is empty or fails to load.
            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, message.getImageUrl(), picView,
                    R.drawable.ic_logo_app);

            // The listener is set again on every bind, but it reads the message field, so it
            // always acts on the latest bound message.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        private void onItemClick() {
            // With no message or an empty link, a tap only records the analytics click.
            if (message != null && !StringUtils.isEmpty(message.getLinkUrl())) {
                AppNavigator.handleUrl(message.getLinkUrl(), context);
            }
        }
    }
    /**
     * Shows a welfare message with a claim button and a tip line whose text follows the welfare
     * status: 1 pending, 2 claimed, 1001 expired.
     */
    protected class WelfareViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private CircleImageIconView portraitView;
        private TextView nameTimeView;
        private TextView titleView;
        private ImageView picView;
        private TextView welfareButton;
        private TextView tipView;

        public WelfareViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            portraitView = itemView.findViewById(R.id.iv_portrait);
            nameTimeView = itemView.findViewById(R.id.tv_name_time);
            titleView = itemView.findViewById(R.id.tv_title);
            picView = itemView.findViewById(R.id.iv_pic);
            welfareButton = itemView.findViewById(R.id.tv_welfare_bt);
            tipView = itemView.findViewById(R.id.tv_tip);
        }

        private WelfareMessageBean welfareMessage;
        WelfareMessageBean.Extra welfareExtra;
        /**
         * Double-tap guard: set false when a claim tap starts and back to true when its callback
         * returns, so a second request cannot start while one is in flight.
         */
        boolean canClick;
        private void bind(WelfareMessageBean messageBean, int pos) {
            // Compared by reference: the 100 ms timer rebind of the same bean keeps canClick false
            // during a pending claim, while binding a different message object re-enables the
            // button.
            if (this.welfareMessage != messageBean) {
                canClick = true;
            }
            this.welfareMessage = messageBean;
            if (messageBean.getUser() != null) {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, welfareMessage.getUserPortrait(), portraitView,
                        R.drawable.iv_msgtab_servicer);
                nameTimeView.setText(welfareMessage.getUserName() + " " + DateUtil.translateDateType5(messageBean.getMilliSecond()));
            }
            if (welfareMessage.getContent() != null) {
                titleView.setText(welfareMessage.getContent().getTitle() + "");
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, welfareMessage.getContent().getPic(), picView,
                        R.drawable.ic_logo_app);
            }

            // Cached in a field because the click listener and its callback read and update this
            // same extra after bind returns.
            welfareExtra = welfareMessage.getExtra();
            if (welfareExtra != null && welfareExtra.getHasWelfare() == 1) {
                // The shown status becomes what AppNavigator.getWelfareMsgStatus returns for this
                // msgId and the bean's status, and it is written back into the bean;
                // markWelfareStatus stores status 2 for the same msgId through
                // AppNavigator.setWelfareMsgStatus.
                int realStatus = AppNavigator.getWelfareMsgStatus(welfareExtra.getMsgId(), welfareExtra.getWelfareStatus());
                welfareExtra.setWelfareStatus(realStatus);
                String desc = welfareExtra.getWelfareStatus() + "";
                // Pending status: a zero endTime means no deadline and the button stays claimable;
                // otherwise endTime seconds times 1000 is compared with now, so endTime 100
                // seconds in the past shows the grey expired button.
                if (welfareExtra.getWelfareStatus() == 1) {
                    if (welfareExtra.getEndTime() != 0 ) {
                        if (welfareExtra.getEndTime() * 1000 > System.currentTimeMillis()) {
                            welfareButton.setText("点击领取");
                            welfareButton.setBackgroundResource(R.drawable.radius12_bgred_shape);
                        } else {
                            welfareButton.setText("已过期");
                            welfareButton.setBackgroundResource(R.drawable.radius12_bge5e5e8_shape);
                        }

                    } else {
                        welfareButton.setText("点击领取");
                        welfareButton.setBackgroundResource(R.drawable.radius12_bgred_shape);
                    }

                } else if (welfareExtra.getWelfareStatus() == 2) {
                    welfareButton.setText("已领取");
                    welfareButton.setBackgroundResource(R.drawable.radius12_bge5e5e8_shape);
                } else if (welfareExtra.getWelfareStatus() == 1001) {
                    welfareButton.setText("已过期");
                    welfareButton.setBackgroundResource(R.drawable.radius12_bge5e5e8_shape);
                }
                welfareButton.setVisibility(View.VISIBLE);
            } else {
                // Messages without a welfare (null extra or hasWelfare other than 1) hide the
                // button.
                welfareButton.setVisibility(View.GONE);
            }
            if (welfareExtra != null) {
                // The deadline is converted to milliseconds here, so updateWelfareTip compares it
                // with System.currentTimeMillis directly.
                updateWelfareTip(welfareExtra.getWelfareStatus(), tipView, welfareExtra.getWelfareType(),
                        welfareExtra.getEndTime() * 1000);
            }

            welfareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A tap while a claim is in flight is ignored apart from the analytics record.
                    if (!canClick) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    canClick = false;
                    if (welfareExtra != null && welfareExtra.getWelfareStatus() == 2) {
                    }
                    else if (welfareExtra != null && welfareExtra.getWelfareStatus() == 1){
                        // A request is sent only for a real welfare of type 1 (credit) or 2 (red
                        // packet) that has no deadline or whose deadline in milliseconds has not
                        // passed yet.
                        if (welfareExtra != null && welfareExtra.getHasWelfare() == 1
                                && (welfareExtra.getWelfareType() == 1
                                        || welfareExtra.getWelfareType() == 2)
                                        && (welfareExtra.getEndTime() == 0
                                || System.currentTimeMillis() <= welfareExtra.getEndTime() * 1000)) {
                            // Credits need scoreCode and amount; red packets need the prepared
                            // request body from getRedPacketRequest and amount.
                            receiveWelfare(welfareExtra.getMsgId(), welfareExtra.getWelfareType(), welfareExtra.getAmount(),
                                    welfareExtra.getScoreCode(), welfareExtra.getRedPacketRequest(), new ResultCallback() {
                                        @Override
                                        public void onResult(int result) {
                                            boolean needRest = false;
                                            // Results 1 and 3 both end as claimed (status 2); 6
                                            // marks the welfare expired; any other code leaves the
                                            // status unchanged and only re-enables the button.
                                            switch (result) {
                                                case 1:
                                                case 3:
                                                {
                                                    welfareExtra.setWelfareStatus(2);
                                                    needRest = true;
                                                    // Records status 2 for this msgId so a later bind,
                                                    // through getWelfareMsgStatus, still shows it as
                                                    // claimed.
                                                    markWelfareStatus(welfareExtra.getMsgId(),
                                                            welfareExtra.getWelfareType() == 2?
                                                            "领取成功，赶紧去「我的钱包」兑换吧!": "领取成功，赶紧去「积分商城」兑换吧!");
                                                }
                                                break;
                                                case 6:
                                                {
                                                    needRest = true;
                                                    welfareExtra.setWelfareStatus(1001);
                                                }
                                                break;
                                                default:
                                                    break;
                                            }
                                            if (needRest) {
                                                // pos is the position captured when this bind ran; a
                                                // negative value falls back to refreshing the whole
                                                // list.
                                                if (pos >= 0) {
                                                    notifyItemChanged(pos);
                                                } else {
                                                    notifyDataSetChanged();
                                                }
                                            }
                                            // Runs for every result, including -1001 failures, so
                                            // the user can retry.
                                            canClick = true;
                                        }
                                    });
                        }
                    } else {
                        if (welfareExtra != null) {
                            if (welfareExtra.getWelfareStatus() == 1001) {
                            } else {
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Status 2 with type 1 or 2 builds a "claimed, go exchange" line with a red link; 1001
         * shows the missed text; 1 shows a countdown when a deadline exists. Any other status
         * leaves the tip view as it was; endTime is already in milliseconds here.
         */
        private void updateWelfareTip(int welfareStatus, TextView tipView, int signType, long endTime) {
            if (welfareStatus == 2
                    && (signType == 1 || signType == 2)) {
                AppNavigator.consumeLongClickEvent(tipView);
                // Type 1 links to the credit store label, type 2 to the wallet label.
                SpannableString ss = new SpannableString(signType == 1? "积分商城" : "我的钱包");
                ss.setSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The signType values pick between two numbered web destinations passed to
                        // jumpWebDestPage.
                        if (signType == 1) {
                            AppNavigator.jumpWebDestPage(context, 68, null);
                        } else if (signType == 2) {
                            AppNavigator.jumpWebDestPage(context, 96, null);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setTextSize(DisplayUtils.dpToPx(12));
                        ds.setColor(context.getResources().getColor(R.color.red));
                        ds.setUnderlineText(true);
                    }

                }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//不包括起始索引，也不包括终止索引
                // setText first, then the appends, so rebinding replaces the line instead of
                // adding to it.
                tipView.setText("领取成功，赶紧去");
                tipView.append(ss);
                tipView.append(new SpannableString("兑换吧!"));
                tipView.setMovementMethod(LinkMovementMethod.getInstance());
                tipView.setVisibility(View.VISIBLE);
            } else if (welfareStatus == 1001) {
                tipView.setText("错过了耶，下次早点来呀!");
                tipView.setVisibility(View.VISIBLE);
            } else if (welfareStatus == 1) {
                if (endTime != 0) {
                    // With a deadline 5000 ms ahead, the tip shows getCountDown(5000); within 100
                    // ms of the deadline it already shows the missed text, the same threshold
                    // WelfareCheckTask uses.
                    if (endTime - System.currentTimeMillis() > 100) {
                        tipView.setText("领取倒计时：" + DateUtil.getCountDown(endTime - System.currentTimeMillis()) + "");
                    } else {
                        tipView.setText("错过了耶，下次早点来呀!");
                    }
                    tipView.setVisibility(View.VISIBLE);
                } else {
                    // A pending welfare with no deadline has no countdown, so the tip is hidden.
                    tipView.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
    * 处理领取红包或积分
     * @param type 1积分 2红包
    */
    final void receiveWelfare(long msgId, int type, long amount, String scoreCode, String postData,
                              ResultCallback resultCallback) {
        // Type 1 is a credit claim keyed by scoreCode and type 2 a red-packet claim using
        // postData; any other type does nothing. The early returns after a toast skip
        // resultCallback, so the caller's callback does not run in those cases.
        if (type == 1) {
            if (StringUtils.isEmpty(scoreCode)) {
                ToastUtils2.show(context, "请求参数有误");
                return;
            }
            // The wrapper forwards the code unchanged and tolerates a null caller callback.
            requestScoreCredit(msgId, scoreCode, amount, new ResultCallback() {
                @Override
                public void onResult(int result) {
                    if (resultCallback != null) {
                        resultCallback.onResult(result);
                    }
                }
            });
        } else if (type == 2) {
            if (postData == null) {
                ToastUtils2.show(context, "请求参数有误");
                return;
            }
            // requestRedPacket itself returns without a callback when postData is empty, so only
            // non-empty bodies reach the network.
            requestRedPacket(postData, amount, new ResultCallback() {
                @Override
                public void onResult(int result) {
                    if (resultCallback != null) {
                        resultCallback.onResult(result);
                    }
                }
            });
        }
    }

    final void markWelfareStatus(long msgId, String tip) {
        // Status 2 is stored only when the adapter lives in ChatWithSysActivity and the message
        // has a non-zero id.
        if (context instanceof ChatWithSysActivity) {
            if (msgId != 0) {
                AppNavigator.setWelfareMsgStatus(msgId, 2);
            }
        }

    }

    private void requestScoreCredit(long msgId, String scoreCode, long credit, ResultCallback resultCallback) {
        // A zero id ends the request with a toast and no callback.
        if (msgId == 0) {
            ToastUtils2.show(context, "消息id有误");
            return;
        }

        // The request carries the shared head, the message id and the score code; the credit
        // amount is not sent and is used only for the success toast.
        LYHGetDigtalCreditRequest requestParam = new LYHGetDigtalCreditRequest();
        requestParam.head = AppNavigator.getHead();
        requestParam.msgId = msgId;
        requestParam.scoreCode = scoreCode;
        HttpsRequestUtils.postJson(requestParam, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String response, JSONObject data) {
                // Only code 0 from postJson is parsed; every other code falls through to the -1001
                // result below.
                if (code == 0) {
                    LYHGetDigtalCreditResponse res = JSON.parseObject(response, LYHGetDigtalCreditResponse.class);
                    // The callback fires before any toast, and only when the parsed response has
                    // ack 0; its code then selects the toast: 1 success with the amount, 2
                    // failure, 3 already claimed.
                    if (res != null && res.responseStatus.ack == 0) {
                        if (resultCallback != null) {
                            resultCallback.onResult(res.code);
                        }
                        switch (res.code) {
                            case 1:
                                ToastUtils2.showAmount(context, "领取成功!", "+" + credit + "积分").show();
                                break;
                            case 2:
                                ToastUtils2.show(context, "领取失败!");
                                break;
                            case 3:
                                ToastUtils2.show(context, "请勿重复领取!");
                                break;
                            default:
                                break;
                        }
                        return;
                    }
                }
                // Reached when the request failed, the response did not parse to an object, or ack
                // was not 0.
                if (resultCallback != null) {
                    resultCallback.onResult(-1001);
                }

            }
        });
    }

    private void requestRedPacket(String postData, long credit, ResultCallback resultCallback){
        if (StringUtils.isEmpty(postData)) {
            return;
        }
        // postData is spliced in as raw JSON, so it must already be a valid JSON value. With head
        // {"a":1} and postData {"b":2} the body is {"head":{"a":1},"redPacketRequest":{"b":2}}.
        String authData = "{\"head\":" + JSON.toJSONString(AppNavigator.getHead()) + ",\"redPacketRequest\":" + postData +"}";
        // The token is computed over this exact string, and the same string is sent as the body,
        // so the two must not diverge.
        String wToken = AppNavigator.vmpSign(authData);
        // The Host header is set to AppConfig.imageDir while the URL is AppConfig.requestUrl plus
        // the red-packet path.
        OkHttpUtils
                .postString()
                .addHeader("wToken", wToken)
                .addHeader("Host", AppConfig.imageDir)
                .mediaType(MediaType.parse("application/json"))
                .url(AppConfig.requestUrl + "/api/pay/receive-red-packet")
                .content(authData)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures show a failure toast and report -1001, which
                        // re-enables the claim button.
                        ToastUtils2.show(context, "领取失败!");
                        if (resultCallback != null) {
                            resultCallback.onResult(-1001);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // A response that parses to null falls through to the -1001 result below.
                        LYHGetDigtalRedPacketResponse res = JSON.parseObject(response,
                                LYHGetDigtalRedPacketResponse.class);
                        if (res != null) {
                            if (resultCallback != null) {
                                resultCallback.onResult(res.receiveStatus);
                            }
                            switch (res.receiveStatus) {
                                case 1:
                                    // The amount is in hundredths of a yuan: credit 1234 shows
                                    // "+12.34元".
                                    ToastUtils2.showAmount(context, "领取成功!", "+" + credit * 1F / 100 + "元").show();
                                    break;
                                case 2:
                                    ToastUtils2.show(context, "领取失败!");
                                    break;
                                case 3:
                                    ToastUtils2.show(context, "请勿重复领取!");
                                    break;
                                default:
                                    break;
                            }
                            return;
                        }
                        if (resultCallback != null) {
                            resultCallback.onResult(-1001);
                        }
                    }

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws IOException {
                        return super.parseNetworkResponse(response, id);
                    }
                });
    }

    /**
     * Same status-2 exchange line as in updateWelfareTip, but it hides the tip for every other
     * status and type.
     */
    private void bindExchangeSpan(int welfareStatus, TextView tipView, int signType) {
        AppNavigator.consumeLongClickEvent(tipView);
        if (welfareStatus == 2
                && (signType == 1 || signType == 2)) {
            SpannableString ss = new SpannableString(signType == 1? "积分商城" : "我的钱包");
            ss.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (signType == 1) {
                        AppNavigator.jumpWebDestPage(context, 68, null);
                    } else if (signType == 2) {
                        AppNavigator.jumpWebDestPage(context, 96, null);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTextSize(DisplayUtils.dpToPx(12));
                    ds.setColor(context.getResources().getColor(R.color.red));
                    ds.setUnderlineText(true);
                }

            }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//不包括起始索引，也不包括终止索引
            tipView.setText("领取成功，赶紧去");
            tipView.append(ss);
            tipView.append(new SpannableString("兑换吧!"));
            tipView.setMovementMethod(LinkMovementMethod.getInstance());
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }
    /**
     * Fills a reward strip from a WelMsgExtraMainBean: hidden without a welfare, otherwise an icon
     * and description by type, the exchange tip, and a button whose text follows the status.
     */
    private void bindWelfareTip(WelMsgExtraMainBean extraMainBean, ImageView welfarePicView, TextView welfareDescView,
                                 TextView tipView, TextView welfareButton, RelativeLayout rewardTipLayout) {
        if (extraMainBean == null || extraMainBean.getHasWelfare() != 1) {
            rewardTipLayout.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
            return;
        }
        if (extraMainBean.getWelfareType() == 1) {//积分
            GlideImageUtils.loadPicResNoScale(context, R.drawable.iv_credit_tip, welfarePicView);
            // A server-provided description wins; otherwise the amount is shown when positive,
            // then a fixed line. For credits, amount 50 shows 50 points with the number colored
            // through an HTML font tag.
            if (!StringUtils.isEmpty(extraMainBean.getWelfareDesc())) {
                welfareDescView.setText(extraMainBean.getWelfareDesc());
            } else if (extraMainBean.getAmount() > 0) {
                welfareDescView.setText(Html.fromHtml("参与活动，领取<font color='#ffbf4a'>"+ extraMainBean.getAmount() + "</font>积分"));
            } else {
                welfareDescView.setText("参与活动，领取积分");
            }
            bindExchangeSpan(extraMainBean.getWelfareStatus(), tipView, 1);
        } else if (extraMainBean.getWelfareType() == 2) {//红包
            GlideImageUtils.loadPicResNoScale(context, R.drawable.iv_red_packet_unget, welfarePicView);
            if (!StringUtils.isEmpty(extraMainBean.getWelfareDesc())) {
                welfareDescView.setText(extraMainBean.getWelfareDesc());
            } else if (extraMainBean.getAmount() > 0) {
                // Red-packet amounts are in hundredths: 1999 shows as 19.99 yuan.
                welfareDescView.setText(Html.fromHtml("参与活动，领取<font color='#f74c31'>"+ extraMainBean.getAmount() * 1F / 100 + "</font>元"));
            } else {
                welfareDescView.setText("参与活动，领取现金");
            }
            bindExchangeSpan(extraMainBean.getWelfareStatus(), tipView, 2);
        }

        // Status 2 shows claimed, 1 shows claim, any other status shows the "go complete" label
        // with the red background.
        if (extraMainBean.getWelfareStatus() == 2) {
            welfareButton.setText("已领取");
            welfareButton.setBackgroundResource(R.drawable.radius12_bge5e5e8_shape);
        } else if (extraMainBean.getWelfareStatus() == 1) {
            welfareButton.setText("领取");
            welfareButton.setBackgroundResource(R.drawable.radius12_bgred_shape);
        } else {
            welfareButton.setText("去完成");
            welfareButton.setBackgroundResource(R.drawable.radius12_bgred_shape);
        }
        rewardTipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The first run is immediate and later runs are every 100 ms; after cancelTimers the null
     * timer makes this a no-op.
     */
    public void startSchedule() {
        if (timer != null && welfareTask != null) {
            timer.schedule(welfareTask , 0,100);
        }
    }

    /**
     * Plain text from the other side; without a user it shows the service default avatar and a
     * placeholder name meaning anonymous.
     */
    protected class OtherTextViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private CircleImageIconView portraitView;
        private TextView nameTimeView;
        private TextView contentView;

        public OtherTextViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            portraitView = itemView.findViewById(R.id.iv_portrait);
            nameTimeView = itemView.findViewById(R.id.tv_name_time);
            contentView = itemView.findViewById(R.id.tv_content);
        }
        private void bindText(TextMessageBean messageBean, int pos) {
            if (messageBean.getUser() != null) {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context,messageBean.getUserPortrait(), portraitView,
                        R.drawable.iv_msgtab_servicer);
                nameTimeView.setText(messageBean.getUserName() + " " + DateUtil.translateDateType5(messageBean.getMilliSecond()));
            } else {
                GlideImageUtils.loadPicResCenterCrop(context, R.drawable.iv_msgtab_servicer, portraitView);
                nameTimeView.setText("无名氏 " + DateUtil.translateDateType5(messageBean.getMilliSecond()));
            }
            contentView.setText(messageBean.getText());
            // The click listener only records the analytics click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Same as the other-side text holder, except its default avatar is the expert image.
     */
    protected class SelfTextViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private CircleImageIconView portraitView;
        private TextView nameTimeView;
        private TextView contentView;

        public SelfTextViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            portraitView = itemView.findViewById(R.id.iv_portrait);
            nameTimeView = itemView.findViewById(R.id.tv_name_time);
            contentView = itemView.findViewById(R.id.tv_content);
        }
        private void bindText(TextMessageBean messageBean, int pos) {
            if (messageBean.getUser() != null) {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context,messageBean.getUserPortrait(), portraitView,
                        R.drawable.iv_expert_defalut);
                nameTimeView.setText(messageBean.getUserName() + " " + DateUtil.translateDateType5(messageBean.getMilliSecond()));
            } else {
                GlideImageUtils.loadPicResCenterCrop(context, R.drawable.iv_expert_defalut, portraitView);
                nameTimeView.setText("无名氏 " + DateUtil.translateDateType5(messageBean.getMilliSecond()));
            }
            contentView.setText(messageBean.getText());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
    /**
     * Own image message: loads the picture and sizes its view to fit the screen caps, then opens a
     * full-screen viewer on tap.
     */
    protected class SelfImageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout.LayoutParams imageLayoutParams;
        private View itemView;
        private CircleImageIconView portraitView;
        private TextView nameTimeView;
        private ImageView picView;
        public SelfImageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            portraitView = itemView.findViewById(R.id.iv_portrait);
            nameTimeView = itemView.findViewById(R.id.tv_name_time);
            picView = itemView.findViewById(R.id.iv_pic);
        }
        private void bindImage(ImageMessageBean messageBean, int pos) {

            if (messageBean != null && messageBean.getUser() != null) {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, messageBean.getUserPortrait(), portraitView,
                        R.drawable.iv_expert_defalut);
                nameTimeView.setText(messageBean.getUserName() + " " + DateUtil.translateDateType5(messageBean.getMilliSecond()));
            } else {
                GlideImageUtils.loadPicResCenterCrop(context, R.drawable.iv_expert_defalut, portraitView);
                nameTimeView.setText("无名氏 " + DateUtil.translateDateType5(messageBean.getMilliSecond()));
            }

            // An empty URL shows the placeholder resource directly instead of attempting a load.
            if (!StringUtils.isEmpty(messageBean.getUrl())) {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, messageBean.getUrl(), picView,
                        R.drawable.ic_placeholder);
            } else {
                GlideImageUtils.loadPicResCenterCrop(context, R.drawable.ic_placeholder, picView);

            }
            // Tall pictures wider than a third of the screen and others wider than half are scaled
            // down, keeping the aspect ratio; smaller ones keep their pixel size. On a 1080-pixel
            // screen 800x1200 becomes 360x540, 1200x800 becomes 540x360, and unknown sizes get a
            // 540 square.
            if (messageBean.getHeight() != 0 && messageBean.getWidth() != 0) {
                if (messageBean.getHeight() > messageBean.getWidth()) {//长图
                    if (messageBean.getWidth() > thirdScreenWidth) {
                        imageLayoutParams = new LinearLayout.LayoutParams(thirdScreenWidth,
                                 (int) (thirdScreenWidth * 1F * messageBean.getHeight() / messageBean.getWidth()));
                    } else {
                        imageLayoutParams = new LinearLayout.LayoutParams(messageBean.getWidth(), messageBean.getHeight());
                    }
                } else {//横图或方图
                    if (messageBean.getWidth() > halfScreenWidth) {
                        imageLayoutParams = new LinearLayout.LayoutParams(halfScreenWidth,
                                (int) (halfScreenWidth * 1F * messageBean.getHeight() / messageBean.getWidth()));
                    } else {
                        imageLayoutParams = new LinearLayout.LayoutParams(messageBean.getWidth(), messageBean.getHeight());
                    }
                }
            } else {
                imageLayoutParams = new LinearLayout.LayoutParams(halfScreenWidth, halfScreenWidth);
            }
            // The 5 dp top margin sets the gap below the name line; LinearLayout params mean the
            // picture's parent in this layout must be a LinearLayout.
            imageLayoutParams.setMargins(0, DisplayUtils.dpToPx(5), 0, 0);
            picView.setLayoutParams(imageLayoutParams);

            picView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Opens PictureActivity with a one-element URL list under the "urlList" extra;
                    // an empty URL only records the click.
                    if (!StringUtils.isEmpty(messageBean.getUrl())) {
                        imageList = new ArrayList();
                        imageList.add(messageBean.getUrl());
                        Intent intent = new Intent(context, PictureActivity.class);
                        intent.putExtra("urlList", imageList);
                        context.startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        private ArrayList imageList;
    }
    /**
     * Other-side image message: same sizing rules as the own-image holder, but the picture is
     * requested at the computed view size, and a tap can also post a click event.
     */
    protected class OtherImageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout.LayoutParams imageLayoutParams;
        private View itemView;
        private CircleImageIconView portraitView;
        private TextView nameTimeView;
        private ImageView picView;
        private RelativeLayout rewardTipLayout;
        private ImageView welfarePicView;
        private TextView welfareDescView;
        private TextView welfareButton;
        private TextView tipView;

        public OtherImageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            portraitView = itemView.findViewById(R.id.iv_portrait);
            nameTimeView = itemView.findViewById(R.id.tv_name_time);
            picView = itemView.findViewById(R.id.iv_pic);

            rewardTipLayout = itemView.findViewById(R.id.rl_reward_tip);
            welfarePicView = itemView.findViewById(R.id.iv_welfare_pic);
            welfareDescView = itemView.findViewById(R.id.tv_welfare_desc);
            welfareButton = itemView.findViewById(R.id.tv_welfare_bt);
            tipView = itemView.findViewById(R.id.tv_tip);
        }
        /**
         * Read by openPicture; the click event is posted only when this holds an extra with a
         * positive msgId.
         */
        private WelfareMessageBean.Extra welfareExtra;
        private boolean bound;
        private void bindImage(ImageMessageBean messageBean, int pos) {
            bound = true;

            if (messageBean.getUser() != null) {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(context,messageBean.getUserPortrait(), portraitView,
                        R.drawable.iv_msgtab_servicer);
                nameTimeView.setText(messageBean.getUserName() + " " + DateUtil.translateDateType5(messageBean.getMilliSecond()));
            }

            if (messageBean.getHeight() != 0 && messageBean.getWidth() != 0) {
                if (messageBean.getHeight() > messageBean.getWidth()) {//长图
                    if (messageBean.getWidth() > thirdScreenWidth) {
                        imageLayoutParams = new LinearLayout.LayoutParams(thirdScreenWidth,
                                (int) (thirdScreenWidth * 1F * messageBean.getHeight() / messageBean.getWidth()));
                        // The load target size equals the view size just computed, so the bitmap
                        // is decoded at display size.
                        GlideImageUtils.loadPicUrlWithWidthHeight(context, messageBean.getUrl(),
                                thirdScreenWidth,
                                (int)(thirdScreenWidth * 1F * messageBean.getHeight() / messageBean.getWidth()),
                                picView, R.drawable.ic_placeholder);
                    } else {
                        imageLayoutParams = new LinearLayout.LayoutParams(messageBean.getWidth(), messageBean.getHeight());
                        GlideImageUtils.loadPicUrlWithWidthHeight(context, messageBean.getUrl(),
                                messageBean.getWidth(), messageBean.getHeight(),
                                picView, R.drawable.ic_placeholder);
                    }
                } else {//横图或方图
                    if (messageBean.getWidth() > halfScreenWidth) {
                        imageLayoutParams = new LinearLayout.LayoutParams(halfScreenWidth,
                                (int) (halfScreenWidth * 1F * messageBean.getHeight() / messageBean.getWidth()));
                        GlideImageUtils.loadPicUrlWithWidthHeight(context, messageBean.getUrl(),
                                halfScreenWidth,
                                (int)(halfScreenWidth * 1F * messageBean.getHeight() / messageBean.getWidth()),
                                picView, R.drawable.ic_placeholder);
                    } else {
                        imageLayoutParams = new LinearLayout.LayoutParams(messageBean.getWidth(), messageBean.getHeight());
                        GlideImageUtils.loadPicUrlWithWidthHeight(context, messageBean.getUrl(),
                                messageBean.getWidth(), messageBean.getHeight(),
                                picView, R.drawable.ic_placeholder);
                    }
                }
            } else {
                // Unknown dimensions get a square of half the screen width, both for the view and
                // the requested bitmap.
                imageLayoutParams = new LinearLayout.LayoutParams(halfScreenWidth, halfScreenWidth);
                GlideImageUtils.loadPicUrlWithWidthHeight(context, messageBean.getUrl(),
                        halfScreenWidth, halfScreenWidth,
                        picView, R.drawable.ic_placeholder);
            }

            imageLayoutParams.setMargins(0, DisplayUtils.dpToPx(5), 0, 0);
            picView.setLayoutParams(imageLayoutParams);

            // The lambda hands off to onPicClick, which carries the analytics annotation and
            // records the click after opening the viewer.
            picView.setOnClickListener(v -> onPicClick(messageBean, v));

        }

        @SensorsDataInstrumented
        private void onPicClick(ImageMessageBean messageBean, View v) {
            openPicture(messageBean);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Unlike the own-image holder, the viewer opens without checking the URL for emptiness.
         */
        private void openPicture(ImageMessageBean messageBean) {
            if (messageBean != null) {
                ArrayList imageList = new ArrayList();
                imageList.add(messageBean.getUrl());
                Intent intent = new Intent(context, PictureActivity.class);
                intent.putExtra("urlList", imageList);
                context.startActivity(intent);
            }

            // Subscribers on the default EventBus receive a DigImgMsgClickEvent carrying the
            // welfare message id.
            if (messageBean != null && welfareExtra != null && welfareExtra.getMsgId() > 0) {
                DigImgMsgClickEvent msgClickEvent = new DigImgMsgClickEvent();
                msgClickEvent.msgId = welfareExtra.getMsgId();
                EventBus.getDefault().post(msgClickEvent);
            }
        }
    }
}
