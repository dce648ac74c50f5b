package com.netease.eplay;

/**
 * An error with a detail text to show (an upload's, for one).
 */
public class ServerError {
    protected String detail;

    public String getDetail() {
        return detail;
    }
}
