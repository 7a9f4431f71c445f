/*
 * Home tag-bar entry that holds a label and an icon URL.
 */
package com.obrirel.lekang.entity;

/**
 * 首页标签栏
 */
public class HomeTagLine {

    private String name;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
