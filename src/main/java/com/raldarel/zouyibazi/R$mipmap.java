/*
 * Named integer identifiers for mipmap images, one mutable static int per image, 75 in all, in a
 * class that cannot be instantiated.
 */
package com.raldarel.zouyibazi;

/**
 * Unlike R$color and R$id, the values here are contiguous. The field at zero-based position n in
 * declaration order holds 2131558400 + n; for example, ic_launcher at position 23 holds
 * 2131558423, and the last field, ziwei_baogao_button at position 74, holds 2131558474.
 */
public final class R$mipmap {

    /**
     * Private, so the table is used only through its static fields.
     */
    private R$mipmap() {}

    /**
     * These fields are not final, so they are not compile-time constants: the compiler does not
     * inline them, they cannot label switch cases, and assigning one changes it for every reader.
     */
    public static int arr_gray_row = 2131558400;
    public static int arr_left_black = 2131558401;
    public static int arr_left_black_login = 2131558402;
    public static int arr_left_white = 2131558403;
    public static int bazi_baogao_btn = 2131558404;
    public static int bg_d6_click = 2131558405;
    public static int bg_my_mid = 2131558406;
    public static int bg_top_home = 2131558407;
    public static int black_angle_down = 2131558408;
    public static int copy_icon = 2131558409;
    public static int danan_bazi = 2131558410;
    public static int danan_delete = 2131558411;
    public static int danan_ziwei = 2131558412;
    public static int dangan_bg = 2131558413;
    public static int dangan_icon_n = 2131558414;
    public static int dangan_icon_s = 2131558415;
    public static int default_add_image = 2131558416;
    public static int delete_icon = 2131558417;
    public static int fenxi_bg = 2131558418;
    public static int header_ofmy_default = 2131558419;
    public static int home_icon_n = 2131558420;
    public static int home_icon_s = 2131558421;
    public static int home_top_bg = 2131558422;
    /**
     * Shares its name with R$drawable.ic_launcher but holds a different value, 2131558423 versus
     * 2131165341, so qualify it by class when reading it.
     */
    public static int ic_launcher = 2131558423;
    /**
     * Paired names such as ic_launcher and ic_launcher_round, or home_icon_n and home_icon_s, are
     * independent fields with adjacent literal values; neither is derived from the other.
     */
    public static int ic_launcher_round = 2131558424;
    public static int ic_service_phone = 2131558425;
    public static int ic_service_qq = 2131558426;
    public static int icon_d6_caiyun = 2131558427;
    public static int icon_d6_hehun = 2131558428;
    public static int icon_d6_hunyin = 2131558429;
    public static int icon_d6_mingpan = 2131558430;
    public static int icon_d6_taohua = 2131558431;
    public static int icon_d6_yunshi = 2131558432;
    public static int icon_femail_n = 2131558433;
    public static int icon_femail_s = 2131558434;
    public static int icon_istoday_home = 2131558435;
    public static int icon_ji = 2131558436;
    public static int icon_mail_n = 2131558437;
    public static int icon_mail_s = 2131558438;
    public static int icon_message = 2131558439;
    public static int icon_phone = 2131558440;
    public static int icon_phone_message = 2131558441;
    public static int icon_share_feiji = 2131558442;
    public static int icon_vip_ofmine = 2131558443;
    public static int icon_wechat = 2131558444;
    public static int icon_wechat_round = 2131558445;
    public static int icon_xiong = 2131558446;
    public static int jian_select = 2131558447;
    public static int line_analyse = 2131558448;
    public static int line_home_jian = 2131558449;
    public static int mine_icon_n = 2131558450;
    public static int mine_icon_s = 2131558451;
    public static int myicon_gender = 2131558452;
    public static int myicon_jubao = 2131558453;
    public static int myicon_notify = 2131558454;
    public static int myicon_service = 2131558455;
    public static int myicon_setting = 2131558456;
    public static int myicon_yhxy = 2131558457;
    public static int myicon_yszc = 2131558458;
    public static int pay_ali_icon = 2131558459;
    public static int pay_select_icon = 2131558460;
    public static int pay_wx_icon = 2131558461;
    public static int shichen_bg = 2131558462;
    public static int splash_bg = 2131558463;
    public static int tag_xs_fuli = 2131558464;
    public static int vip_icon_n = 2131558465;
    public static int vip_icon_s = 2131558466;
    public static int vip_righticon_bazi = 2131558467;
    public static int vip_righticon_loud = 2131558468;
    public static int vip_righticon_start = 2131558469;
    public static int vip_righticon_zuny = 2131558470;
    public static int vip_tpmid_bg = 2131558471;
    public static int viphy_tx = 2131558472;
    public static int xuxian = 2131558473;
    public static int ziwei_baogao_button = 2131558474;
}
