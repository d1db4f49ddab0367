/*
 * Full description of one document, used as the documentInfo payload of LYHEditDocumentRequest. It
 * mixes boxed fields, which stay null when unset, with primitive ones that default to 0. A missing
 * docId is therefore null, but a missing enterpriseId or dtId reads as 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHDocumentBasicInfo extends LYHCommunicationModel implements Serializable {
    public Integer docId;
    public String title;
    public Integer docType;
    public Number isActivity;

    /**
     * Both release times are seconds, not milliseconds, so multiply by 1000 before comparing with
     * System.currentTimeMillis or building a Date.
     */
    public long releaseTime;//时间戳，以秒为单位
    public long releaseEndTime;//时间戳，以秒为单位
    public String summary;//摘要
    public Number requiredUserType;//用户类型

    public String source;
    public String referenceDocs;//参考链接
    public String referenceLink;

    public String author;//作者
    public String editor;//编辑（包括攻坚栏目的小编编辑身份）
    public int enterpriseId;
    public int dtId;
    public List<String> contents;
    public Number version;

    public String largePicUrl;
    public List<String> picUrls;

    public String picurl; //标清大图
    public String backgroundImg;
    public Number demoVideoId;

    public Number eventID;
    public String scriptApprovement;
    public String extraInfo;
    public String linkUrl;


    public String group;//文档所在通告分组名

    public Number flags;

    /**
     * The three purchase values are primitive ints, so an absent value cannot be told apart from
     * an explicit 0.
     */
    public int purchasePrice;
    public int purchaseScore;
    public int purchaseCodeEffect;


    public Number isDeleted;//0表示正常显示，1表示被删除，2为假删除（不显示）
    public Number isNotValid;//仅用于是否展示“已撤销标签”


    public Number privilageCode;//精品课用户专有，传递结果，非请求
    public String privilageMsg;//精品课用户专有，传递结果，非请求
    public Number hasShared;//是否已分享，只有免登录情况下，才使用此字段
    public String shareDocUrl;//分享文档url
    public String shareLiveUrl;//分享直播url

    /**
     * These lists and priceDetail are plain references and stay null when absent, so check them
     * before iterating or dereferencing.
     */
    public List<LYHLabelInfo> labels;
    public List<LYHMasterInfo> masters;

    public LYHDocumentPriceDetail priceDetail;
}
