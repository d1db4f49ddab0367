/*
 * Wraps one LYHSocialextInfo with an actionType. Unlike the api-prefixed requests in this package,
 * its constructor presets a path under /community.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 *  0    redundanceUrl
 *     1    添加
 *     2    修改
 *     3    删除
 *     4   查询  （mobile/id）
 * 
 *  操作类型，添加需要的数据：type、bizId、tag、chanCode、className、tagValue（根据tag来确定tagValue内容）、showPrior；
 *  修改，需要id，其他同上；删除，需要id；查询，需要type
 */
public class LYHEditSocialextRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public LYHSocialextInfo socialextInfo;

    public LYHEditSocialextRequest() {
        path = "/community/socialext/editsocialext";
    }
}
