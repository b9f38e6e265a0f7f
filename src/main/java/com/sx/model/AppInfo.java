/*
 * Holds one kind's key (appId) and its display name. id stays 0 until setId is called, because the
 * constructor does not set it.
 */
package com.sx.model;

/**
 * 一个分类（脑筋急转弯、谜语的种类）
 */
public class AppInfo {
    private int id;
    private String appId;
    private String name;

    public AppInfo(String appId, String name) {
        this.appId = appId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }
}
