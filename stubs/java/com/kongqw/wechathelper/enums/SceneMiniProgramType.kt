/*
 * Replacement for WeChatHelper's SceneMiniProgramType (not served): which build of a mini program a
 * share opens, as the WeChat SDK's code (its own spelling MINIPTOGRAM for the release build).
 */
package com.kongqw.wechathelper.enums

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

enum class SceneMiniProgramType(val type: Int) {
    MINIPTOGRAM_TYPE_RELEASE(WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE),
    MINIPROGRAM_TYPE_TEST(WXMiniProgramObject.MINIPROGRAM_TYPE_TEST),
    MINIPROGRAM_TYPE_PREVIEW(WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW)
}
