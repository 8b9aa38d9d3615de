/*
 * ZiweiAction that carries only a string id, which data-class equality compares.
 */
package com.raldarel.zouyibazi.ui.vm

data class GetZiweiDataHistory(val id: String) : ZiweiAction()
