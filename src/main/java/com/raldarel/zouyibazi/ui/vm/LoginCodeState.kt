/*
 * Login form state whose five fields are all var and can be changed in place.
 */
package com.raldarel.zouyibazi.ui.vm

data class LoginCodeState(var phone: String, var code: String, var privateChecked: Boolean, var yszcDialogShow: Boolean, var defaultLoginType: Int)
