/*
 * Immutable holder of two strings, both set once in the constructor.
 */
package com.raldarel.zouyibazi.base;

public class StringPair {
    public final String first;
    public final String second;
    public StringPair(String first, String second){
        this.first = first;
        this.second = second;
    }
}
