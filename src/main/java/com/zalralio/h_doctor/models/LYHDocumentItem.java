/*
 * List-item model for one document. It extends ContentItem, so it can be passed anywhere that type
 * is accepted. The server-sent fields come first, and the nested Event and ColumnLiveInfo classes
 * hold sub-objects. The final-prefixed fields and the edit, checked and showSub booleans carry
 * display and selection flags; the booleans are primitive and start false. toString joins most of
 * the fields into one line.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ktx.sensors.content.ContentItem;

import java.io.Serializable;
import java.util.List;

public class LYHDocumentItem extends ContentItem implements Serializable {
    public String title;
    public Integer docId;
    public String name;
    public String picUrl;
    public List<String> picUrls;
    public String largePicUrl;
    public String bannerUrl;

    /**
     * All four time fields are primitive longs in seconds, so an absent value reads as 0. Java
     * millisecond APIs need the value times 1000; for example, 1600000000 seconds becomes
     * 1600000000000 milliseconds.
     */
    public long startTime;//时间戳，以秒为单位 ( 该时间是 会议开始 时间)
    public long streamStartTime;//时间戳，以秒为单位 ( 该时间数据与初始启流时间一致 )
    public long endTime;//时间戳，以秒为单位  ( 该时间是 会议结束 时间)
    public long releaseTime;//时间戳，以秒为单位
    public Number hasReaded;//对应目前标注已读 0 未读, 1可读 2已读, 若0, 前端应加以“！”处理
    public String feature;
    public Integer docType;
    public Integer isVedio;
    public List<LYHDocChannel> channels;
    public Integer readAmount;
    public List<LYHMasterInfo> masters;
    public Integer commentAmount;
    public Integer isSignUP;
    public Number focusOnAmount;
    public Integer signUpAmount;
    public Integer openClassRank; //是否公开课ID
    public List<LYHLabelInfo> labels;
    public Number isOverSea;
    public List<LYHColumnistInfo> columnists;
    public List<LYHAttachmentItem> attachments;
    public String author;
    public String summary;

    public Integer isTop;//1表示置顶
    public Number isColumnistTop;

    public String linkUrl;//链接
    public Integer videoStatus;//状态（1直播中，2.即将直播)
    public String backgroundImg;
    public Number version;
    public String documentDetailUrl;

    public String group;//文档所在通告分组名
    public Number eventId;
    public Number docCount;//文档数

    public String eventName;
    /**
     * The nested Event has its own eventName, separate from the top-level eventName field above,
     * and the two are not kept in step by this class.
     */
    public Event event;
    public Integer recommendType;//0置顶类型, 1非置顶类直播, 2非置顶类文档
    public long updateTime;//最后更新时间，用于统计待处理个数
    public LYHDocumentPriceDetail priceDetail;
    public Integer isActivity;
    public LYHMissionAssociationItem scoreItem;
    public LYHHongbaoStatus hongbaoInfo;

    // 视频 专用
    public Number hasPlayBackUrl;
    public Number hasPlayBack;

    // 视频直播列表:：1:正在直播中，0 结束直播
    public int isLive;
    public Number living;

    public int enterpriseId;
    public int purchasePrice;
    public int purchaseScore;
    public int purchaseCodeEffect;
    public int dtId;

    /**
     * Concatenates fields into one string. Strings are wrapped in single quotes and numbers are
     * not. Null references print as null, and lists print through their own toString. event prints
     * in Object's default class@hash form, since Event overrides nothing. The final-prefixed
     * fields and columLiveInfo are left out, while isSub, showSub, edit and checked, declared
     * further down, are included.
     */
    @Override
    public String toString() {
        return "LYHDocumentItem{" +
                "title='" + title + '\'' +
                ", name='" + name + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", picUrls=" + picUrls +
                ", largePicUrl='" + largePicUrl + '\'' +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", docId=" + docId +
                ", startTime=" + startTime +
                ", streamStartTime=" + streamStartTime +
                ", endTime=" + endTime +
                ", releaseTime=" + releaseTime +
                ", hasReaded=" + hasReaded +
                ", feature='" + feature + '\'' +
                ", docType=" + docType +
                ", isVedio=" + isVedio +
                ", channels=" + channels +
                ", readAmount=" + readAmount +
                ", masters=" + masters +
                ", commentAmount=" + commentAmount +
                ", isSignUP=" + isSignUP +
                ", focusOnAmount=" + focusOnAmount +
                ", signUpAmount=" + signUpAmount +
                ", openClassRank=" + openClassRank +
                ", labels=" + labels +
                ", isOverSea=" + isOverSea +
                ", columnists=" + columnists +
                ", attachments=" + attachments +
                ", author='" + author + '\'' +
                ", summary='" + summary + '\'' +
                ", isTop=" + isTop +
                ", isColumnistTop=" + isColumnistTop +
                ", linkUrl='" + linkUrl + '\'' +
                ", videoStatus=" + videoStatus +
                ", backgroundImg='" + backgroundImg + '\'' +
                ", version=" + version +
                ", documentDetailUrl='" + documentDetailUrl + '\'' +
                ", group='" + group + '\'' +
                ", eventId=" + eventId +
                ", docCount=" + docCount +
                ", eventName='" + eventName + '\'' +
                ", event=" + event +
                ", recommendType=" + recommendType +
                ", updateTime=" + updateTime +
                ", priceDetail=" + priceDetail +
                ", isActivity=" + isActivity +
                ", scoreItem=" + scoreItem +
                ", hongbaoInfo=" + hongbaoInfo +
                ", hasPlayBackUrl=" + hasPlayBackUrl +
                ", hasPlayBack=" + hasPlayBack +
                ", isLive=" + isLive +
                ", living=" + living +
                ", enterpriseId=" + enterpriseId +
                ", purchasePrice=" + purchasePrice +
                ", purchaseScore=" + purchaseScore +
                ", purchaseCodeEffect=" + purchaseCodeEffect +
                ", dtId=" + dtId +
                ", isSub=" + isSub +
                ", showSub=" + showSub +
                ", edit=" + edit +
                ", checked=" + checked +
                '}';
    }

    /**
     * Implements Serializable because serializing an LYHDocumentItem also serializes this field; a
     * field type that is not serializable would make that throw NotSerializableException.
     */
    public static class Event implements Serializable {
        public String eventName;//Event 的数据
    }


    /**
     * Serializable for the same reason as Event, since columLiveInfo holds one of these.
     */
    public static class ColumnLiveInfo implements Serializable {
        public String colName;
    }

    /**
     * Final-prefixed fields keep their own types, e.g. finalCommentAmount is a String while
     * commentAmount is an Integer.
     */
    public List<CommonChannelDocListResponse.LivingBean> finalLive;
    public String finalTitle;
    public String finalTime;
    public String finalPicUrl;
    public List<String> finalPicUrls;
    public String finalDocumentDetailUrl;
    public Number finalDocType;
    public boolean finalSticky;
    public String finalCommentAmount;
    public int finalVideoStatus;
    public List<PeerInfoListResponse.Peer> finalPeerInfoVos;
    public String finalLabel;
    public int finalVideoStatusLabel;
    @Deprecated
    public int finalVideoTextColor;
    @Deprecated
    public String finalVideoText;

    /**
     * Both booleans start false, so they stay off until something sets them.
     */
    public boolean finalShowVideoPlayIcon;
    public boolean finalShowVideoText;


    /**
     * Primitive int, so it reads as 0 until assigned, while the paired text starts null.
     */
    public int finalWeekTopSeqTextColor;
    public String finalWeekTopSeqText;

    public boolean edit; //是否处于编辑状态
    public boolean checked; //是否被选中

    public ColumnLiveInfo columLiveInfo; //专栏信息
    public Number isSub; //是否专栏收藏

    //是否展示专栏收藏
    public boolean showSub;

}
