/*
 * Mutable pair of two strings, set through the constructor and exposed as public fields.
 */
package com.netease.eplay.content;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
