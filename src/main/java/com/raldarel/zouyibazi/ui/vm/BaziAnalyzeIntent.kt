package com.raldarel.zouyibazi.ui.vm

/** What the analysis page asks of BaziAnalyzePageVM: GetData (this person) and CancelEvent (stop). */
sealed class BaziAnalyzeIntent

object CancelEvent : BaziAnalyzeIntent()
