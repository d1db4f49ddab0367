package app.multistate.views

import multistate.ErrorView

/**
 * 列表顶部的错误状态，与整页错误状态相同的视图和重试
 */
class TopErrorView : ErrorView()
