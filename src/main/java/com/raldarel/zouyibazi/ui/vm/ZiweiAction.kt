package com.raldarel.zouyibazi.ui.vm

/** The intents ZiweiResultPageVM handles: GetZiweiData (new input), GetZiweiDataHistory (saved id) and ChangePan. */
sealed class ZiweiAction
