/*
 * BaziQuery variant that carries only a string id, which data-class equality compares.
 */
package com.raldarel.zouyibazi.ui.vm

data class GetBaziDataHistory(val id: String) : BaziQuery()
