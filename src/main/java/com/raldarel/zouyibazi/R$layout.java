/*
 * Named integer identifiers for three layouts, held as mutable static ints.
 */
package com.raldarel.zouyibazi;

public final class R$layout {

    private R$layout() {}

    public static int custom_port_action_bar = 2131427361;
    public static int dialog_loading = 2131427377;
    public static int dialog_text = 2131427378;
}
