/*
 * A search history entry or hot word, stored as id and name; only name can be read back.
 */
package com.obrirel.lekang.entity;

/**
 * 搜索历史 / 热词
 */
public class SearchItem {

    private String id;
    private String name;

    public SearchItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
