/*
 * Table of named integer identifiers for colors, one public static field each. The class has no
 * behavior and is read only through its fields.
 */
package com.raldarel.zouyibazi;

/**
 * The fields are static but not final, so they are not compile-time constants: the compiler does
 * not inline them, they cannot serve as switch case labels, and any assignment changes the value
 * for every reader in the process.
 */
public final class R$color {

    /**
     * Private constructor, so the class is used only through its static fields.
     */
    private R$color() {}

    /**
     * Each field holds a distinct value, so a value maps back to exactly one name in this class.
     */
    public static int black = 2131034145;
    public static int black_010106 = 2131034146;
    public static int black_061317 = 2131034147;
    public static int black_1A = 2131034148;
    public static int black_1E2A3A = 2131034149;
    public static int black_212330 = 2131034150;
    public static int black_29220A = 2131034151;
    public static int black_2C2C34 = 2131034152;
    public static int black_342E44 = 2131034153;
    public static int blue_222EAD = 2131034154;
    public static int blue_34C28A = 2131034155;
    public static int blue_3669C6 = 2131034156;
    public static int blue_40c6f2 = 2131034157;
    public static int blue_4B3BA3 = 2131034158;
    public static int blue_51A0FF = 2131034159;
    /**
     * The value skips from 2131034159 to 2131034166 here, so ids in this class are not contiguous
     * and no field's value can be derived by offsetting another's.
     */
    public static int brown_5F4E18 = 2131034166;
    public static int brown_6C4A18 = 2131034167;
    public static int brown_A98C2C = 2131034168;
    public static int brown_ACA58C = 2131034169;
    public static int brwon_534515 = 2131034170;
    public static int brwon_7E4B21 = 2131034171;
    public static int brwon_994400 = 2131034172;
    public static int brwon_B2AA96 = 2131034173;
    public static int grad_9d9da6 = 2131034231;
    public static int gray_70 = 2131034232;
    public static int gray_767887 = 2131034233;
    public static int gray_82795E = 2131034234;
    public static int gray_85 = 2131034235;
    public static int gray_8e = 2131034236;
    public static int gray_98A0B0 = 2131034237;
    public static int gray_9D9EA2 = 2131034238;
    public static int gray_9b = 2131034239;
    public static int gray_C4C8D1 = 2131034240;
    public static int gray_C6C5CC = 2131034241;
    public static int gray_E9EAF1 = 2131034242;
    public static int gray_F5 = 2131034243;
    public static int gray_F8 = 2131034244;
    public static int gray_FCFAF4 = 2131034245;
    public static int gray_a5a8ac = 2131034246;
    public static int gray_a9 = 2131034247;
    public static int gray_b4b4b4 = 2131034248;
    public static int gray_c5 = 2131034249;
    public static int gray_d2 = 2131034250;
    public static int gray_d6 = 2131034251;
    public static int gray_e = 2131034252;
    public static int gray_e1 = 2131034253;
    public static int gray_ef = 2131034254;
    public static int gray_f0 = 2131034255;
    public static int gray_f2 = 2131034256;
    public static int gray_f6 = 2131034257;
    public static int gray_fa = 2131034258;
    public static int green_049300 = 2131034259;
    public static int green_34C146 = 2131034260;
    public static int green_3D832F = 2131034261;
    public static int green_df = 2131034262;
    /**
     * Another gap: green_df holds 2131034262 and this field holds 2131034921.
     */
    public static int orange_E7873F = 2131034921;
    public static int purple_200 = 2131034931;
    public static int purple_500 = 2131034932;
    public static int purple_6E52FB = 2131034933;
    public static int purple_700 = 2131034934;
    public static int purple_9933FF = 2131034935;
    public static int purple_C0B6FF = 2131034936;
    public static int purple_F0E0FF = 2131034937;
    public static int red_D93A2B = 2131034938;
    public static int teal_200 = 2131034951;
    public static int teal_700 = 2131034952;
    public static int trans = 2131034955;
    public static int white = 2131034958;
    public static int yellow_D4AF37 = 2131034959;
    public static int yellow_DCBF5F = 2131034960;
    public static int yellow_EBDAA4 = 2131034961;
    public static int yellow_F4EACC = 2131034962;
    public static int yellow_F9F3E1 = 2131034963;
    public static int yellow_FAF7EB = 2131034964;
}
