package com.raldarel.zouyibazi.ui.vm

/** The intents ZiweiResultPageVM handles: GetBaziDataRequest (new input), GetZiweiDataHistory (saved id) and ChangePan. */
sealed class BaziAction
