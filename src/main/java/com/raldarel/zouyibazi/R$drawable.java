/*
 * Named integer identifiers for drawables, held as mutable static ints in a class that cannot be
 * instantiated.
 */
package com.raldarel.zouyibazi;

public final class R$drawable {

    private R$drawable() {}

    /**
     * ic_launcher also exists in R$mipmap with a different value, so the owning class decides
     * which id is read.
     */
    public static int ic_launcher = 2131165341;
    public static int ic_launcher_background = 2131165342;
    public static int ic_launcher_foreground = 2131165343;
    public static int icon_box_checked = 2131165352;
    public static int icon_box_unchecked = 2131165353;
    public static int shape_bg_black34_c5 = 2131165427;
    public static int shape_bg_blue_c20 = 2131165428;
    public static int shape_bg_login_c22 = 2131165429;
    public static int shape_bg_white_c12 = 2131165430;
    public static int stroke_blue_c20 = 2131165431;
}
