/*
 * Replacement for WeChatHelper's Scene (com.github.kongqw:WeChatHelper, not served): where a share
 * goes, as the WeChat SDK's scene code.
 */
package com.kongqw.wechathelper.enums

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

enum class Scene(val type: Int) {
    Session(SendMessageToWX.Req.WXSceneSession),
    Timeline(SendMessageToWX.Req.WXSceneTimeline),
    Favorite(SendMessageToWX.Req.WXSceneFavorite)
}
