package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.GongPan

/**
 * Action carrying a list of GongPan; equality compares the whole list.
 */
data class ChangePan(val pans: List<GongPan>) : ZiweiAction()
