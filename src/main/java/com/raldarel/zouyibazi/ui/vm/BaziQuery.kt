package com.raldarel.zouyibazi.ui.vm

/** The queries BaziResultPageVM handles: GetBaziData (new input) and GetBaziDataHistory (saved id). */
sealed class BaziQuery
