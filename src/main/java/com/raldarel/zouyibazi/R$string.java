/*
 * Named integer identifiers for strings, held as mutable static ints; errcode_cancel through
 * errcode_unsupported are consecutive, from 2131689525 to 2131689529.
 */
package com.raldarel.zouyibazi;

public final class R$string {

    private R$string() {}

    public static int app_name = 2131689500;
    public static int errcode_cancel = 2131689525;
    public static int errcode_deny = 2131689526;
    public static int errcode_success = 2131689527;
    public static int errcode_unknown = 2131689528;
    public static int errcode_unsupported = 2131689529;
    public static int wechat_not_install = 2131689748;
}
