// Stand-in for WeChatHelper's share targets (com.github.kongqw:WeChatHelper, which no registry serves).
package com.kongqw.wechathelper.enums

enum class Scene {
    Session, Timeline, Favorite
}
