// Stand-in for WeChatHelper's mini-program versions (com.github.kongqw:WeChatHelper, which no
// registry serves); the names are those the app calls.
package com.kongqw.wechathelper.enums

enum class SceneMiniProgramType {
    MINIPTOGRAM_TYPE_RELEASE, MINIPROGRAM_TYPE_TEST, MINIPROGRAM_TYPE_PREVIEW
}
