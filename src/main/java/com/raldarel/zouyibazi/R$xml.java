/*
 * Three named integer identifiers for xml resources, consecutive from 2131886080.
 */
package com.raldarel.zouyibazi;

public final class R$xml {

    private R$xml() {}

    public static int backup_rules = 2131886080;

    public static int data_extraction_rules = 2131886081;

    public static int file_provider_paths = 2131886082;
}
