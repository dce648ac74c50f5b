/*
 * Stand-in for the CC voice SDK's JNIRetObject: a call's result code, context text and value.
 */
package com.netease.cc.voice;

public class JNIRetObject {
    public int result;
    public String context;
    public int retVal;

    public JNIRetObject(int result, String context, int retVal) {
        this.result = result;
        this.context = context;
        this.retVal = retVal;
    }
}
