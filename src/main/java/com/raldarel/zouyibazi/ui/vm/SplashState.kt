package com.raldarel.zouyibazi.ui.vm

// 启动页状态：ready 时拉取配置
class SplashState(var ready: Boolean = false)

// 启动页意图：拉取配置
object FetchConfigEvent
