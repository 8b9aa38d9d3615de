package com.raldarel.zouyibazi.ui.vm

/**
 * Action carrying a list of PaiPanViewState2; equality compares the whole list.
 */
data class changePan(val listpan: List<PaiPanViewState2>) : BaziAction()
