/*
 * Named integer identifiers for styles and themes, held as mutable static ints in a class that
 * cannot be instantiated.
 */
package com.raldarel.zouyibazi;

public final class R$style {

    private R$style() {}

    public static int BaseTransparentBottomSheetDialog = 2131755298;
    public static int DialogTipTheme = 2131755302;
    public static int Theme_QuickMVIAppFrame = 2131755644;
    /**
     * This field and the four after it are consecutive, from 2131755759 through 2131755763.
     */
    public static int TransparentBottomSheet = 2131755759;
    public static int TransparentEdgeToEdgeDisabledBottomSheetDialog = 2131755760;
    public static int TransparentEdgeToEdgeDisabledBottomSheetTheme = 2131755761;
    public static int TransparentEdgeToEdgeEnabledBottomSheetDialog = 2131755762;
    public static int TransparentEdgeToEdgeEnabledBottomSheetTheme = 2131755763;
}
