package com.raldarel.zouyibazi.ui.vm

// DangAnPageVM 的意图：加载第 page 页；删除 state.deleteId 那条档案
sealed class DangAnIntent {
    object DangAnDeleteEvent : DangAnIntent()
}

data class DangAnLoadEvent(val page: Int) : DangAnIntent()

// DangAnPageVM 发给页面的事件：未登录去登录；刷新完成；加载更多完成
sealed class DangAnEffect {
    object NavigateToLogin : DangAnEffect()
}

object DangAnRefreshDone : DangAnEffect()

object DangAnLoadMoreDone : DangAnEffect()
