package com.raldarel.zouyibazi.ui.vm

// The report page's one intent (submit) and its one effect (done: the page goes back).
object ReportSubmitEvent

sealed interface ReportEffect

object ReportDone : ReportEffect
