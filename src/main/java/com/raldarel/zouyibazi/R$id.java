/*
 * Named integer identifiers for views, held as mutable static ints in a class that cannot be
 * instantiated.
 */
package com.raldarel.zouyibazi;

public final class R$id {

    private R$id() {}

    public static int btn_close = 2131230837;
    public static int imageView7 = 2131230966;
    public static int imageView8 = 2131230967;
    public static int progressBar = 2131231112;
    public static int textView = 2131231208;
    public static int textView7 = 2131231209;
    public static int tv_cancel = 2131231238;
    public static int tv_confirm = 2131231239;
    public static int tv_content = 2131231240;
    public static int tv_other_login = 2131231241;
    public static int tv_title = 2131231242;
    public static int view12 = 2131231253;
    public static int view13 = 2131231254;
    public static int view32 = 2131231255;
    public static int view_bg = 2131231256;
    public static int view_click_phone_login = 2131231257;
    public static int view_click_wechat_login = 2131231258;
    /**
     * The value skips 2131231259 after view_click_wechat_login's 2131231258, so ids here are not
     * strictly consecutive.
     */
    public static int view_title_line = 2131231260;
}
