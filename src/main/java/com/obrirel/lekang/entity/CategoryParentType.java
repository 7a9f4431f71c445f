/*
 * First-level category with setters on every field, so it can be built in code as well as parsed.
 * It carries an icon as either a URL or a local resource, its second-level subTypes, and a
 * selection flag for the UI.
 */
package com.obrirel.lekang.entity;

import java.util.List;

/**
 * 一级分类
 */
public class CategoryParentType {

    private String id;
    private String name;
    private String imgUrl;
    private int imgResource; // 本地图标，非0时优先于imgUrl
    /**
     * Each entry groups one second-level category with its products.
     */
    private List<CategorySubType> subTypes;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgResource() {
        return imgResource;
    }

    /**
     * 0 is the int default, so a category built without calling this setter falls back to imgUrl.
     */
    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }

    public List<CategorySubType> getSubTypes() {
        return subTypes;
    }

    public void setSubTypes(List<CategorySubType> subTypes) {
        this.subTypes = subTypes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
