package com.raldarel.zouyibazi.ui.vm

/** The intents BaziAnalyzePageVM handles (GetData). */
sealed class BaseState
