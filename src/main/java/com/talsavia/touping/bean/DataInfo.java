package com.talsavia.touping.bean;

/**
 * One file of the device: its path and its display name.
 */
public class DataInfo {
    private String url;
    private String displayName;

    public DataInfo(String url, String displayName) {
        this.url = url;
        this.displayName = displayName;
    }

    public String getUrl() {
        return url;
    }

    public String getDisplayName() {
        return displayName;
    }
}
