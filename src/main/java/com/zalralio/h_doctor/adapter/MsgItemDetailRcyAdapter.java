/*
 * Shows a list of notification messages in a RecyclerView, one row per message plus one trailing
 * footer row that reports loading state and can ask for earlier messages. getItemViewType
 * classifies each message by its messageType and actionType, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills in the avatar, sender name, title, date and either
 * text content or a picture. Tapping a row goes to handleItemClick, which opens a screen chosen by
 * actionType, and tapping an avatar or name opens the sender's profile. The button on action rows
 * reads a tag written during binding and either sends a follow request or opens a certification or
 * prize page. The caller shares the messages list and drives the footer through updateList and the
 * LoadMoreListener.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.AnswerCommentEvent;
import com.zalralio.h_doctor.constant.PageSource;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.models.LYHFollowDoctorRequest;
import com.zalralio.h_doctor.models.LYHFollowDoctorResponse;
import com.zalralio.h_doctor.models.LYHMessageItem;
import com.zalralio.h_doctor.models.LYHUserInfo;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.AnswerCommentActivity;
import com.zalralio.h_doctor.ui.CaseDetailActivity;
import com.zalralio.h_doctor.ui.CircleItemDetailActivity;
import com.zalralio.h_doctor.ui.IntegralDetailActivity;
import com.zalralio.h_doctor.ui.MsgAllItemInfoActivity;
import com.zalralio.h_doctor.ui.NewsActivity;
import com.zalralio.h_doctor.ui.PersonalInfoActivity;
import com.zalralio.h_doctor.ui.QuestionAndanswersActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.ui.question.AnswerDetailActivity;
import com.zalralio.h_doctor.ui.question.NewQuestionActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.CircleImageIconView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Adapter positions 0 to messages.size() - 1 map straight to messages, and position
 * messages.size() is the footer, so even an empty list yields one row.
 */
public class MsgItemDetailRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read once from PreferenceStore when the adapter is built and kept for its lifetime.
     */
    private final User currentUser;
    /**
     * Used to resolve colours, load images and start activities. onFollowResult also casts it to
     * MsgAllItemInfoActivity, so a follow or unfollow tap requires the adapter to have been built
     * with that activity.
     */
    private Context context;
    /**
     * Starts with the constructor argument, but getItemViewType overwrites it with the type of
     * each position it classifies, so after layout it holds the type of the last message row asked
     * about.
     */
    private int messageType;
    /**
     * When true and not loading, the footer invites the user to view earlier messages. The footer
     * click clears it after calling the listener, and nothing else in the adapter sets it back to
     * true, so the footer can request earlier messages at most once per adapter instance.
     */
    private boolean hasEarlierMessages;
    /**
     * Held by reference, not copied. The adapter only reads it by position, so a caller that
     * changes its contents must follow with updateList or another notify call before the next
     * layout.
     */
    private List<LYHMessageItem> messages;
    /**
     * Called by the footer click when hasEarlierMessages is true, so it has to be set through
     * setClickListener before that tap can happen.
     */
    private LoadMoreListener loadMoreListener;
    public boolean hasMoreFlag;
    /**
     * Starts as true, so the first bind of the footer with messages present shows the loading text
     * until updateList(false) is called.
     */
    public boolean loading = true;
    public int lastPosition = -1;

    /**
     * Stores the caller's list reference and flags directly; the messageType passed here is
     * replaced as soon as getItemViewType runs.
     */
    public MsgItemDetailRcyAdapter(Context context, int messageType, boolean hasEarlierMessages, List<LYHMessageItem> messages) {
        this.context = context;
        this.messageType = messageType;
        this.hasEarlierMessages = hasEarlierMessages;
        this.messages = messages;
        currentUser = PreferenceStore.getUserData();
    }

    /**
     * One extra row is added for the footer, so 3 messages give 4 rows with the footer at position
     * 3, and 0 messages give 1 row holding only the footer.
     */
    @Override
    public int getItemCount() {
        int ret = messages.size() + 1;
        return ret;
    }

    /**
     * Maps each position to an Item_Type ordinal, which onCreateViewHolder compares against, so
     * the two methods agree as long as both keep using ordinal().
     */
    @Override
    public int getItemViewType(int position) {
        int ret;
        // The footer check comes first because messages.get(position) would go out of bounds at
        // the last position.
        if (position == getItemCount() - 1) {
            // 最后一条，添加loadmore类型
            ret = MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_TYPE_FOOT.ordinal();
        } else {
            // Unboxing means every message row must carry a non-null messageType; the value is
            // also written into the messageType field.
            messageType = messages.get(position).messageType.intValue();
            // The mapping works like this: 12 gives the support row, 15 gives the type-2 action
            // row, and 11 goes through the checks below. 10, 13 and 14 give the type-1 row.
            // Anything outside 10 to 15, such as 9 or 16, gives NODATA and so the empty unknown
            // row.
            if (messageType == 12) {
                // 点赞
                ret = MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_SURRORTME.ordinal();
            } else if (10 <= messageType && messageType <= 15) {
                // Type 15 messages carry a follow or unfollow button, which exists only in the
                // type-2 layout.
                if (messageType == 15) {
                    // 关注/取关
                    ret = MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_NO_SUPPORTME_TYPE2.ordinal();
                } else {
                    // For type 11 the actionType decides, and 11, 12 or 13 need a button in the
                    // type-2 layout. For example, messageType 11 with actionType 13 gives TYPE2
                    // and later a prize button.
                    if (messageType == 11) {
                        // type=11
                        if (messages.get(position).actionType != null && (messages.get(position).actionType.intValue() == 11 || messages.get(position).actionType.intValue() == 12 || messages.get(position).actionType.intValue() == 13)) {
                            // 去认证/重新上传/去领奖针对type=2
                            ret = MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_NO_SUPPORTME_TYPE2.ordinal();
                        } else if (!StringUtils.isEmpty(messages.get(position).messageTitle) && messages.get(position).messageTitle.contains("认证失败")) {
                            // A type-11 message with no matching actionType still gets the type-2
                            // layout when its title contains the text meaning certification
                            // failed. Binding then falls through to the default certification
                            // button with tag 3.
                            ret = MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_NO_SUPPORTME_TYPE2.ordinal();
                        } else {//其他跳转针对type=1
                            // Any other type-11 message, for example actionType 5 with an ordinary
                            // title, uses the plain type-1 row with no button.
                            ret = MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_NO_SUPPORTME_TYPE1.ordinal();
                        }
                    } else {
                        // 其他类型1
                        ret = MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_NO_SUPPORTME_TYPE1.ordinal();
                    }

                }
            } else {
                // NODATA rows are inflated as UnknownViewHolder, which onBindViewHolder leaves
                // untouched.
                ret = MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_TYPE_NODATA.ordinal();
            }
        }
        // getItemViewType only ever returns one of these five ordinals.
        return ret;
    }


    /**
     * Binds the footer from loading, the list size and hasEarlierMessages. It binds message rows
     * by casting to the concrete holder class chosen in onCreateViewHolder. Empty values are
     * written as empty strings rather than skipped because holders are reused across positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {

        if (viewholder instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) viewholder;
            // The footer is made visible on each bind; only its text and colour change between
            // states.
            holder.tipsView.setVisibility(View.VISIBLE);
            // While loading with an empty list the text is not touched, so it keeps whatever the
            // layout or a previous bind left.
            if (loading) {
                if (messages.size() > 0) {
                    holder.tipsView.setText("正在加载更多...");
                    holder.tipsView.setTextColor(Color.GRAY);
                }
            } else {
                if (messages.size() > 0) {
                    // When not loading and messages are present, it offers earlier messages in the
                    // themed grey while hasEarlierMessages is still set, and otherwise says there
                    // is no more content.
                    if (hasEarlierMessages) {
                        holder.tipsView.setText("查看更早的消息");
                        holder.tipsView.setTextColor(context.getResources().getColor(R.color.text_color_gray));
                    } else {
                        holder.tipsView.setText("无更多内容");
                        holder.tipsView.setTextColor(Color.GRAY);
                    }
                } else {
                    // When not loading and the list is empty, it shows the no-related-content text
                    // so the screen is not blank.
                    holder.tipsView.setText("暂无相关内容");
                    holder.tipsView.setTextColor(Color.GRAY);
                }
            }
        } else {
            // With an empty list the only row is the footer, so this guard just avoids indexing
            // into messages.
            if (messages.size() == 0)
                return;
            // Position i indexes messages directly because the footer sits after the last message.
            LYHMessageItem item = messages.get(i);
            // actionUserInfo may be null, so each use below checks it and its userBasicInfo before
            // reading fields.
            LYHUserInfo userInfo = item.actionUserInfo;
            if (viewholder instanceof NoSupportType1ViewHolder) {
                // Anonymous messages (isAnonymous == 1) show the placeholder portrait whatever
                // user info the message carries.
                if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                    GlideImageUtils.loadPicResNormal(context, R.drawable.iv_portrait_nickname, ((NoSupportType1ViewHolder) viewholder).avatarView, 0);
                } else {
                    if (userInfo != null && userInfo.userBasicInfo != null) {
                        // A null portrait URL and missing user info both pass an empty URL,
                        // leaving the helper with msg_logo as the fallback image.
                        if (userInfo.userBasicInfo.headPortraitUrl != null) {
                            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, userInfo.userBasicInfo.headPortraitUrl, ((NoSupportType1ViewHolder) viewholder).avatarView, R.drawable.msg_logo);
                        } else {
                            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, "", ((NoSupportType1ViewHolder) viewholder).avatarView, R.drawable.msg_logo);
                        }
                    } else {
                        GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, "", ((NoSupportType1ViewHolder) viewholder).avatarView, R.drawable.msg_logo);
                    }
                }

                // Names are chosen in this order: the anonymous label, then realName, then name,
                // then a fixed fallback name when both are empty or the user info is missing. For
                // example, an empty realName with name set shows name.
                if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                    ((NoSupportType1ViewHolder) viewholder).titleView.setText("匿名用户");
                } else {
                    if (userInfo != null && userInfo.userBasicInfo != null) {
                        if (!StringUtils.isEmpty(userInfo.userBasicInfo.realName)) {
                            ((NoSupportType1ViewHolder) viewholder).titleView.setText(userInfo.userBasicInfo.realName);
                        } else if (!StringUtils.isEmpty(userInfo.userBasicInfo.name)) {
                            ((NoSupportType1ViewHolder) viewholder).titleView.setText(userInfo.userBasicInfo.name);
                        } else {
                            ((NoSupportType1ViewHolder) viewholder).titleView.setText("康途");
                        }
                    } else {
                        ((NoSupportType1ViewHolder) viewholder).titleView.setText("康途");
                    }
                }

                // The title is cleared rather than skipped when empty so a reused holder does not
                // keep another message's text. The date that follows multiplies createTime by
                // 1000L, which treats it as seconds and does the multiply in long arithmetic.
                if (!StringUtils.isEmpty(item.messageTitle)) {
                    ((NoSupportType1ViewHolder) viewholder).descView.setText(item.messageTitle);
                } else {
                    ((NoSupportType1ViewHolder) viewholder).descView.setText("");
                }

                ((NoSupportType1ViewHolder) viewholder).dateView.setText(DateUtil.getYYMMddDataCutOffWithLine(item.createTime * 1000L));
                // A message shows either its picture or its text content, never both. Both
                // visibilities are set each time so a reused holder switches cleanly.
                if (StringUtils.isEmpty(item.messagePic)) {
                    if (!StringUtils.isEmpty(item.content)) {
                        ((NoSupportType1ViewHolder) viewholder).tipView.setText(item.content + "");
                    } else {
                        ((NoSupportType1ViewHolder) viewholder).tipView.setText("");
                    }
                    ((NoSupportType1ViewHolder) viewholder).circleIcon.setVisibility(View.GONE);
                    ((NoSupportType1ViewHolder) viewholder).tipView.setVisibility(View.VISIBLE);
                } else {
                    ((NoSupportType1ViewHolder) viewholder).circleIcon.setVisibility(View.VISIBLE);
                    ((NoSupportType1ViewHolder) viewholder).tipView.setVisibility(View.GONE);
                    // glide_drawable is the fallback image for message pictures, separate from
                    // msg_logo used for avatars.
                    GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, item.messagePic, ((NoSupportType1ViewHolder) viewholder).circleIcon, R.drawable.glide_drawable);
                }
            } else if (viewholder instanceof NoSupportType2ViewHolder) {
                // Type-2 rows use the same anonymous and name fallbacks as type-1 rows, but show
                // an action button instead of content text or a picture.
                if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                    GlideImageUtils.loadPicResNormal(context, R.drawable.iv_portrait_nickname, ((NoSupportType2ViewHolder) viewholder).avatarView, 0);
                } else {
                    if (userInfo != null && userInfo.userBasicInfo != null) {
                        if (userInfo.userBasicInfo.headPortraitUrl != null) {
                            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, userInfo.userBasicInfo.headPortraitUrl, ((NoSupportType2ViewHolder) viewholder).avatarView, R.drawable.msg_logo);
                        } else {
                            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, "", ((NoSupportType2ViewHolder) viewholder).avatarView, R.drawable.msg_logo);
                        }
                    } else {
                        GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, "", ((NoSupportType2ViewHolder) viewholder).avatarView, R.drawable.msg_logo);
                    }
                }
                if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                    ((NoSupportType2ViewHolder) viewholder).titleView.setText("匿名用户");
                } else {
                    if (userInfo != null && userInfo.userBasicInfo != null) {
                        if (!StringUtils.isEmpty(userInfo.userBasicInfo.realName)) {
                            ((NoSupportType2ViewHolder) viewholder).titleView.setText(userInfo.userBasicInfo.realName);
                        } else if (!StringUtils.isEmpty(userInfo.userBasicInfo.name)) {
                            ((NoSupportType2ViewHolder) viewholder).titleView.setText(userInfo.userBasicInfo.name);
                        } else {
                            ((NoSupportType2ViewHolder) viewholder).titleView.setText("康途");
                        }
                    } else {
                        ((NoSupportType2ViewHolder) viewholder).titleView.setText("康途");
                    }
                }
                if (!StringUtils.isEmpty(item.messageTitle)) {
                    ((NoSupportType2ViewHolder) viewholder).descView.setText(item.messageTitle);
                } else {
                    ((NoSupportType2ViewHolder) viewholder).descView.setText("");
                }

                ((NoSupportType2ViewHolder) viewholder).dateView.setText(DateUtil.getYYMMddDataCutOffWithLine(item.createTime * 1000L));

                // Only messageType 15 rows get a follow button; all other type-2 rows get a
                // certification, upload or prize button.
                if (item.messageType.intValue() == 15) {
                    // -1 marks a missing follow state, and it never reaches the tag branches
                    // because the check below already requires isFollow.
                    int isFollow = (userInfo != null && userInfo.isFollow != null) ? userInfo.isFollow.intValue() : -1;
                    // The button is hidden unless there is a follow state and a real user id,
                    // meaning non-null and not 0, to follow.
                    if (userInfo != null && userInfo.userBasicInfo != null && userInfo.userBasicInfo.userId != null && userInfo.userBasicInfo.userId.intValue() != 0 && userInfo.isFollow != null) {
                        // The tag is what the button's listener switches on: 1 sends a follow and
                        // 2 an unfollow. For example, isFollow 0 shows the follow label, selected,
                        // with tag 1. Any other isFollow value leaves the text, selection and tag
                        // as a previous bind set them.
                        if (isFollow == 0) {
                            // 未关注
                            ((NoSupportType2ViewHolder) viewholder).actionButton.setText("关注");
                            ((NoSupportType2ViewHolder) viewholder).actionButton.setSelected(true);
                            ((NoSupportType2ViewHolder) viewholder).actionButton.setTag(1);
                        } else if (isFollow == 1) {
                            ((NoSupportType2ViewHolder) viewholder).actionButton.setText("已关注");
                            ((NoSupportType2ViewHolder) viewholder).actionButton.setSelected(false);
                            ((NoSupportType2ViewHolder) viewholder).actionButton.setTag(2);
                        }
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setVisibility(View.VISIBLE);
                    } else {
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setVisibility(View.GONE);
                    }
                } else {
                    // Tags 4 and 5 send the tap to the certification page and the re-upload page.
                    // Any other actionType, including null, falls to the last branch, a default
                    // certification button with tag 3.
                    if (item.actionType != null && (item.actionType.intValue() == 11 || item.actionType.intValue() == 12)) {
                        // 去认证 / 重新上传
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setVisibility(View.VISIBLE);
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setText(item.actionType.intValue() == 11 ? "去认证" : "重新上传");
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setSelected(true);
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setTag(item.actionType.intValue() == 11 ? 4 : 5);
                    } else if (item.actionType != null && item.actionType.intValue() == 13) {
                        // 去领奖
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setVisibility(View.VISIBLE);
                        // prizeGoodsStatus 0 (unclaimed) and null both show the claim label,
                        // selected. Values 1, 2 and 3 show claimed, given up and expired,
                        // unselected. The tag is 6 in every case, so a tap opens the prize page
                        // whatever the status.
                        if (item.prizeGoodsStatus != null) {
                            if (item.prizeGoodsStatus.intValue() == 0) {
                                ((NoSupportType2ViewHolder) viewholder).actionButton.setText("去领奖");
                                ((NoSupportType2ViewHolder) viewholder).actionButton.setSelected(true);
                            } else if (item.prizeGoodsStatus.intValue() == 1) {
                                ((NoSupportType2ViewHolder) viewholder).actionButton.setText("已领取");
                                ((NoSupportType2ViewHolder) viewholder).actionButton.setSelected(false);
                            } else if (item.prizeGoodsStatus.intValue() == 2) {
                                ((NoSupportType2ViewHolder) viewholder).actionButton.setText("已放弃");
                                ((NoSupportType2ViewHolder) viewholder).actionButton.setSelected(false);
                            } else if (item.prizeGoodsStatus.intValue() == 3) {
                                ((NoSupportType2ViewHolder) viewholder).actionButton.setText("已过期");
                                ((NoSupportType2ViewHolder) viewholder).actionButton.setSelected(false);
                            }
                        } else {
                            ((NoSupportType2ViewHolder) viewholder).actionButton.setText("去领奖");
                            ((NoSupportType2ViewHolder) viewholder).actionButton.setSelected(true);
                        }
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setTag(6);
                    } else {
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setVisibility(View.VISIBLE);
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setText("去认证");
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setSelected(true);
                        ((NoSupportType2ViewHolder) viewholder).actionButton.setTag(3);
                    }
                }

            } else if (viewholder instanceof SupportViewHolder) {
                // Support rows show avatar, name, date and either content or a picture, but no
                // title text. supportIcon is not changed here, so it shows whatever the layout
                // defines.
                if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                    GlideImageUtils.loadPicResNormal(context, R.drawable.iv_portrait_nickname, ((SupportViewHolder) viewholder).avatarView, 0);
                } else {
                    if (userInfo != null && userInfo.userBasicInfo != null) {
                        if (userInfo.userBasicInfo.headPortraitUrl != null) {
                            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, userInfo.userBasicInfo.headPortraitUrl, ((SupportViewHolder) viewholder).avatarView, R.drawable.msg_logo);
                        } else {
                            GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, "", ((SupportViewHolder) viewholder).avatarView, R.drawable.msg_logo);
                        }
                    } else {
                        GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, "", ((SupportViewHolder) viewholder).avatarView, R.drawable.msg_logo);
                    }
                }
                if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                    ((SupportViewHolder) viewholder).titleView.setText("匿名用户");
                } else {
                    if (userInfo != null && userInfo.userBasicInfo != null) {
                        if (!StringUtils.isEmpty(userInfo.userBasicInfo.realName)) {
                            ((SupportViewHolder) viewholder).titleView.setText(userInfo.userBasicInfo.realName);
                        } else if (!StringUtils.isEmpty(userInfo.userBasicInfo.name)) {
                            ((SupportViewHolder) viewholder).titleView.setText(userInfo.userBasicInfo.name);
                        } else {
                            ((SupportViewHolder) viewholder).titleView.setText("康途");
                        }
                    } else {
                        ((SupportViewHolder) viewholder).titleView.setText("康途");
                    }
                }

                ((SupportViewHolder) viewholder).dateView.setText(DateUtil.getYYMMddDataCutOffWithLine(item.createTime * 1000L));
                if (StringUtils.isEmpty(item.messagePic)) {
                    if (!StringUtils.isEmpty(item.content)) {
                        ((SupportViewHolder) viewholder).tipView.setText(item.content + "");
                    } else {
                        ((SupportViewHolder) viewholder).tipView.setText("");
                    }
                    ((SupportViewHolder) viewholder).circleIcon.setVisibility(View.GONE);
                    ((SupportViewHolder) viewholder).tipView.setVisibility(View.VISIBLE);
                } else {
                    ((SupportViewHolder) viewholder).circleIcon.setVisibility(View.VISIBLE);
                    ((SupportViewHolder) viewholder).tipView.setVisibility(View.GONE);
                    // Uses the same picture-or-text switch as type-1 rows.
                    GlideImageUtils.loadPicUrlNormalWithDefaultBg(context, item.messagePic, ((SupportViewHolder) viewholder).circleIcon, R.drawable.glide_drawable);
                }
            }

        }
    }

    /**
     * Opens the screen for a tapped row according to its actionType, passing the message's url and
     * targetId; it is only reached from message-row holders, since the footer has its own click
     * handler.
     */
    private void handleItemClick(int adapterPosition) {
        String url = messages.get(adapterPosition).url;
        // Adding 0L forces long arithmetic before the narrowing cast, which keeps only the low 32
        // bits for ids beyond int range.
        int id = (int) (messages.get(adapterPosition).targetId + 0L);
        // A null actionType is treated like an unlisted one, so tapping the row does nothing.
        switch (messages.get(adapterPosition).actionType == null ? 0 : messages.get(adapterPosition).actionType.intValue()) {
            // Most cases pass the id as a string extra; case 6 is the exception.
            case 1:
                Intent newsIntent = new Intent(context, NewsActivity.class);
                newsIntent.putExtra("docId", id + "");
                newsIntent.putExtra("documentDetailUrl", url);
                context.startActivity(newsIntent);
                break;
            case 2:
                Intent liveIntent = new Intent(context, LiveDetailActivity.class);
                liveIntent.putExtra("documentDetailUrl", url);
                liveIntent.putExtra("docId", id + "");
                context.startActivity(liveIntent);
                break;
            // Question messages open the older question screen when url is empty and the newer one
            // when url is set, and both receive id and url.
            case 3:
                if (StringUtils.isEmpty(url)) {
                    Intent questionIntent = new Intent(context, QuestionAndanswersActivity.class);
                    questionIntent.putExtra("id", id + "");
                    questionIntent.putExtra("url", url);
                    context.startActivity(questionIntent);
                } else {
                    Intent questionIntent = new Intent(context, NewQuestionActivity.class);
                    questionIntent.putExtra("id", id + "");
                    questionIntent.putExtra("url", url);
                    context.startActivity(questionIntent);
                }
                break;
            case 4:
                Intent caseIntent = new Intent(context, CaseDetailActivity.class);
                caseIntent.putExtra("id", id + "");
                caseIntent.putExtra("url", url);
                context.startActivity(caseIntent);
                break;
            // Comment messages open the comment list when url is empty and the answer detail when
            // url is set; only the detail screen gets the url.
            case 5:
                if (StringUtils.isEmpty(url)) {
                    Intent commentIntent = new Intent(context, AnswerCommentActivity.class);
                    commentIntent.putExtra("id", id + "");
                    context.startActivity(commentIntent);
                } else {
                    Intent commentIntent = new Intent(context, AnswerDetailActivity.class);
                    commentIntent.putExtra("id", id + "");
                    commentIntent.putExtra("url", url);
                    context.startActivity(commentIntent);
                }
                break;
            // This screen receives the id as an int under the lowercase key docid, unlike the
            // string extras in the other cases.
            case 6:
                Intent circleIntent = new Intent(context, CircleItemDetailActivity.class);
                circleIntent.putExtra("docid", id);
                context.startActivity(circleIntent);
                break;
            // Opens the points detail screen with no extras; targetId and url are not passed.
            case 7:
                Intent intentIntegral = new Intent(context, IntegralDetailActivity.class);
                context.startActivity(intentIntegral);
                break;
            // These action types are handed to AppNavigator.handleUrl to resolve. 11, 12 and 13
            // are not listed, so tapping such a row does nothing, and their actions live on the
            // type-2 button instead.
            case 8:
            case 9:
            case 10:
            case 14:
                AppNavigator.handleUrl(url, context);
                break;
            default:
                break;

        }
    }

    /**
     * i is the view type returned by getItemViewType, and each Item_Type ordinal picks one layout
     * and holder. The only value getItemViewType can return that matches no named branch is
     * NODATA, which gets the unknown holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        RecyclerView.ViewHolder viewHolder = null;
        View v = null;
        new StringBuilder().append(i).append("");
        if (i == MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_NO_SUPPORTME_TYPE1.ordinal()) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_msg_detail_type1, viewGroup, false);
            viewHolder = new NoSupportType1ViewHolder(v);
        } else if (i == MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_NO_SUPPORTME_TYPE2.ordinal()) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_msg_detail_type2, viewGroup, false);
            viewHolder = new NoSupportType2ViewHolder(v);
        } else if (i == MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_SURRORTME.ordinal()) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_msg_detail_support, viewGroup, false);
            viewHolder = new SupportViewHolder(v);
        } else if (i == MsgItemDetailRcyAdapter.Item_Type.RECYCLEVIEW_ITEM_TYPE_FOOT.ordinal()) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loadmore_footview, viewGroup, false);
            viewHolder = new FooterViewHolder(v);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_type_unknow, viewGroup, false);
            viewHolder = new UnknownViewHolder(v);
        }
        return viewHolder;
    }

    /**
     * Ordinals serve as view type ids, so reordering constants changes the numbers but not
     * behaviour, since both sides compute ordinal(). A new constant with no branch in
     * onCreateViewHolder would get the unknown layout.
     */
    public enum Item_Type {
        RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_NO_SUPPORTME_TYPE1,
        RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_NO_SUPPORTME_TYPE2,
        RECYCLEVIEW_ITEM_MSG_ITEMDETAIL_SURRORTME,          // 点赞我的
        RECYCLEVIEW_ITEM_TYPE_FOOT,                         // 底部view
        RECYCLEVIEW_ITEM_TYPE_NODATA                        // 未知类型
    }

    /**
     * The whole footer view is the click target.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tipsView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tipsView = (TextView) itemView.findViewById(R.id.tips);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The flag is cleared after the listener call so further taps do nothing, and the next
            // non-loading bind with messages then shows the no-more-content text.
            if (hasEarlierMessages) {
                loadMoreListener.onClick();
                hasEarlierMessages = false;
            }
            // Each click handler in the adapter ends with this tracking call, including the
            // early-return paths in the avatar and name handlers.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Holds ordinary message rows: tapping the row runs handleItemClick, and tapping the avatar or
     * name opens the sender's profile.
     */
    public class NoSupportType1ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageIconView avatarView;
        public TextView titleView;
        public TextView descView;
        public TextView dateView;
        public TextView tipView;
        public ImageView circleIcon;

        public NoSupportType1ViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            avatarView = (CircleImageIconView) v.findViewById(R.id.civ);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            descView = (TextView) v.findViewById(R.id.tv_desc);
            dateView = (TextView) v.findViewById(R.id.tv_date);
            tipView = (TextView) v.findViewById(R.id.tv_tip);
            circleIcon = (ImageView) v.findViewById(R.id.iv_circle);

            // The avatar opens PersonalInfoActivity only for a non-anonymous sender with a
            // non-zero userId and a non-empty headPortraitUrl, so a sender without a portrait URL
            // cannot be opened through the avatar.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    LYHMessageItem item = messages.get(getAdapterPosition());
                    if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LYHUserInfo userInfo = item.actionUserInfo;
                    if (userInfo != null && userInfo.userBasicInfo != null && userInfo.userBasicInfo.userId != null && userInfo.userBasicInfo.userId.intValue() != 0) {
                        String headPortraitUrl = userInfo.userBasicInfo.headPortraitUrl;
                        if (headPortraitUrl != null && !TextUtils.isEmpty(headPortraitUrl)) {
                            Intent intent = new Intent(context, PersonalInfoActivity.class);
                            // The user id goes as an int extra under doctorId.
                            intent.putExtra("doctorId", userInfo.userBasicInfo.userId.intValue());
                            context.startActivity(intent);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The name opens the profile only when name is non-empty, even though the displayed
            // text may come from realName, so a sender shown by realName with an empty name does
            // not react here.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    LYHMessageItem item = messages.get(getAdapterPosition());
                    if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LYHUserInfo userInfo = item.actionUserInfo;
                    if (userInfo != null && userInfo.userBasicInfo != null && userInfo.userBasicInfo.userId != null && userInfo.userBasicInfo.userId.intValue() != 0) {
                        String name = userInfo.userBasicInfo.name;
                        if (name != null && !TextUtils.isEmpty(name)) {
                            Intent intent = new Intent(context, PersonalInfoActivity.class);
                            intent.putExtra("doctorId", userInfo.userBasicInfo.userId.intValue());
                            context.startActivity(intent);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * getAdapterPosition is read at tap time so the click follows the holder's current
         * position after insertions or removals.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            handleItemClick(adapterPosition);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    // 关注、认证、领奖等操作
    public class NoSupportType2ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageIconView avatarView;
        public TextView titleView;
        public TextView descView;
        public TextView dateView;
        /**
         * Its tag, an Integer from 1 to 6 set in onBindViewHolder, selects what a tap does, and
         * its selected state switches between the active and inactive look.
         */
        public TextView actionButton;

        /**
         * Wires the row, the action button, the avatar and the name separately, so a tap on the
         * button or on either profile area is handled by that view's own listener.
         */
        public NoSupportType2ViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            avatarView = (CircleImageIconView) v.findViewById(R.id.civ);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            descView = (TextView) v.findViewById(R.id.tv_desc);
            dateView = (TextView) v.findViewById(R.id.tv_date);
            actionButton = (TextView) v.findViewById(R.id.tv_certificate_or_concern);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag is unboxed, so the button must have been bound with a tag before it
                    // is tapped. The position is captured once here and reused by the callbacks
                    // below when they run.
                    int actionTag = (int) v.getTag();
                    final int adapterPosition = getAdapterPosition();
                    switch (actionTag) {
                        // Sends a follow request with action code 5. The chained field reads rely
                        // on the bind-time check, which only sets tags 1 and 2 when userInfo,
                        // userBasicInfo and a non-zero userId are present.
                        case 1:
                            // 关注
                            followDoctor(5, messages.get(adapterPosition).actionUserInfo.userBasicInfo.userId.intValue(), (TextView) v, adapterPosition);
                            break;
                        // Sends an unfollow with action code 6. The button label is not changed
                        // here; the list refresh after the server response does that.
                        case 2:
                            // 取关
                            followDoctor(6, messages.get(adapterPosition).actionUserInfo.userBasicInfo.userId.intValue(), (TextView) v, adapterPosition);
                            break;
                        // The default certification route, used for type-2 rows without a
                        // recognised actionType.
                        case 3:
                            // 去认证
                            AppNavigator.goIdentityAuth(context, PageSource.CERT_APP_MSG_TAB_RECERTIFICATION);
                            break;
                        // Opens web destination 109 with no callback.
                        case 4:
                            // 去认证
                            AppNavigator.jumpWebDestPage(context, 109, null);
                            break;
                        // The callback gets a base URL for destination 108 and appends "/" and the
                        // message's targetId. For example, base B with targetId 42 gives B/42, and
                        // a targetId of 0 opens nothing.
                        case 5:
                            // 重新上传
                            AppNavigator.jumpWebDestPage(context, 108, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String url) {
                                    if (messages.get(adapterPosition).targetId != 0) {
                                        String reloadUrl = url + "/" + messages.get(adapterPosition).targetId;
                                        AppNavigator.goWebPage(context, reloadUrl);
                                    }
                                }
                            });
                            break;
                        // Destination 112 appends targetId directly with no slash, so base B with
                        // targetId 42 gives B42. As in case 5, a targetId of 0 opens nothing.
                        case 6:
                            // 去领奖
                            AppNavigator.jumpWebDestPage(context, 112, new AppNavigator.UrlCallback() {
                                @Override
                                public void getUrl(String url) {
                                    if (messages.get(adapterPosition).targetId != 0) {
                                        String reloadUrl = url + messages.get(adapterPosition).targetId;
                                        AppNavigator.goWebPage(context, reloadUrl);
                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    LYHMessageItem item = messages.get(getAdapterPosition());
                    if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LYHUserInfo userInfo = item.actionUserInfo;
                    if (userInfo != null && userInfo.userBasicInfo != null && userInfo.userBasicInfo.userId != null && userInfo.userBasicInfo.userId.intValue() != 0) {
                        String headPortraitUrl = userInfo.userBasicInfo.headPortraitUrl;
                        if (headPortraitUrl != null && !TextUtils.isEmpty(headPortraitUrl)) {
                            Intent intent = new Intent(context, PersonalInfoActivity.class);
                            intent.putExtra("doctorId", userInfo.userBasicInfo.userId.intValue());
                            context.startActivity(intent);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    LYHMessageItem item = messages.get(getAdapterPosition());
                    if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LYHUserInfo userInfo = item.actionUserInfo;
                    if (userInfo != null && userInfo.userBasicInfo != null && userInfo.userBasicInfo.userId != null && userInfo.userBasicInfo.userId.intValue() != 0) {
                        String name = userInfo.userBasicInfo.name;
                        if (name != null && !TextUtils.isEmpty(name)) {
                            Intent intent = new Intent(context, PersonalInfoActivity.class);
                            intent.putExtra("doctorId", userInfo.userBasicInfo.userId.intValue());
                            context.startActivity(intent);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

        /**
         * Row click, handled the same way as in the other row holders.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            handleItemClick(adapterPosition);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Sends a follow (5) or unfollow (6) request for targetId. The result arrives asynchronously
     * in onFollowResult, and the button's new state comes from the list refresh there.
     */
    private void followDoctor(int actionType, int targetId, final TextView textView, int pos) {
        LYHFollowDoctorRequest request = new LYHFollowDoctorRequest();
        request.head = AppNavigator.getRequestHead(context);
        request.doctorID = targetId;
        request.actionType = actionType;
        // The lambda forwards the three callback values unchanged.
        HttpsRequestUtils.postJson(request, (errCode, errInfo, object) -> onFollowResult(errCode, errInfo, object));
    }

    /**
     * On errCode 0 the response body is read from errInfo as JSON. An ack of 0 posts
     * AnswerCommentEvent for other subscribers and asks the host activity to reload. Any other ack
     * shows the server's error message in a toast, and a non-zero errCode shows nothing.
     */
    private void onFollowResult(int errCode, String errInfo, JSONObject object) {
        if (errCode == 0) {
            LYHFollowDoctorResponse response = JSON.parseObject(errInfo, LYHFollowDoctorResponse.class);
            if (response.responseStatus.ack.intValue() == 0) {
                EventBus.getDefault().post(new AnswerCommentEvent());
                ((MsgAllItemInfoActivity) context).doRefreshList();
            } else {
                // Concatenating with "" turns a null errormessage into the text "null" before it
                // reaches the toast.
                ToastUtils2.show(context, response.responseStatus.errormessage + "");
            }
        }
    }

    /**
     * Holds rows for like messages (type 12), with the same row, avatar and name click rules as
     * type-1 rows.
     */
    public class SupportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageIconView avatarView;
        public TextView titleView;
        public ImageView supportIcon;
        public TextView dateView;
        public TextView tipView;
        public ImageView circleIcon;

        public SupportViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            avatarView = (CircleImageIconView) v.findViewById(R.id.civ);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            supportIcon = (ImageView) v.findViewById(R.id.iv_support);
            dateView = (TextView) v.findViewById(R.id.tv_date);
            tipView = (TextView) v.findViewById(R.id.tv_tip);
            circleIcon = (ImageView) v.findViewById(R.id.iv_circle);

            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    LYHMessageItem item = messages.get(getAdapterPosition());
                    if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LYHUserInfo userInfo = item.actionUserInfo;
                    if (userInfo != null && userInfo.userBasicInfo != null && userInfo.userBasicInfo.userId != null && userInfo.userBasicInfo.userId.intValue() != 0) {
                        String headPortraitUrl = userInfo.userBasicInfo.headPortraitUrl;
                        if (headPortraitUrl != null && !TextUtils.isEmpty(headPortraitUrl)) {
                            Intent intent = new Intent(context, PersonalInfoActivity.class);
                            intent.putExtra("doctorId", userInfo.userBasicInfo.userId.intValue());
                            context.startActivity(intent);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    LYHMessageItem item = messages.get(getAdapterPosition());
                    if (item.isAnonymous != null && item.isAnonymous.intValue() == 1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    LYHUserInfo userInfo = item.actionUserInfo;
                    if (userInfo != null && userInfo.userBasicInfo != null && userInfo.userBasicInfo.userId != null && userInfo.userBasicInfo.userId.intValue() != 0) {
                        String name = userInfo.userBasicInfo.name;
                        if (name != null && !TextUtils.isEmpty(name)) {
                            Intent intent = new Intent(context, PersonalInfoActivity.class);
                            intent.putExtra("doctorId", userInfo.userBasicInfo.userId.intValue());
                            context.startActivity(intent);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            handleItemClick(adapterPosition);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * An empty holder for NODATA rows. onBindViewHolder has no branch for it, so the row shows the
     * unknown layout as inflated.
     */
    public class UnknownViewHolder extends RecyclerView.ViewHolder {
        public UnknownViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Stores the listener the footer calls for earlier messages, replacing any previous one.
     */
    public void setClickListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Sets the footer's loading state and rebinds every row. For example, updateList(true) with
     * messages present shows the loading text, and a later updateList(false) shows either the
     * earlier-messages prompt or the no-more-content text.
     */
    public void updateList(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    /**
     * A single callback fired by a footer tap while earlier messages are still on offer.
     */
    public interface LoadMoreListener {
        void onClick();
    }

}
