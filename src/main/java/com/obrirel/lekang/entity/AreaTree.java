/*
 * Recursive area node in which children holds the next level down, so a province node contains
 * cities and a city node contains districts. When the source has no children key, Gson leaves
 * children null on that node, so walkers must check it. selected is UI state set locally.
 */
package com.obrirel.lekang.entity;

import java.util.List;

/**
 * 省 → 市 → 区
 */
public class AreaTree {

    private String id;
    private String name;
    private List<AreaTree> children;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaTree> getChildren() {
        return children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
