/*
 * A filter option with public mutable fields. Equality and hashing use only id, so a list can find
 * an option whatever its selected state.
 */
package com.obrirel.lekang.entity;

import java.util.Objects;

/**
 * 筛选项
 */
public class FilterBean {

    /**
     * Public and non-final, so changing id after the object is in a hash set would leave it in the
     * wrong bucket.
     */
    public String id;
    public String name;
    public boolean selected;

    public FilterBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * 以 id 判断是同一筛选项，selected 不参与
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((FilterBean) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        // Includes selected so that logs show the selection state, which equals ignores.
        return "FilterBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", selected=" + selected +
                '}';
    }
}
