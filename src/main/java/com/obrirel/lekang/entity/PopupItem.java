/*
 * One row of a list popup, holding display text and a changeable selected flag.
 */
package com.obrirel.lekang.entity;

/**
 * 列表弹窗的一行
 */
public class PopupItem {

    private String content;
    private boolean selected;

    public PopupItem(String content, boolean selected) {
        this.content = content;
        this.selected = selected;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
