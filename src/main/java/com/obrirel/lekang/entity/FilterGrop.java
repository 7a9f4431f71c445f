/*
 * Describes one group of filter options. Gson maps it from the JSON keys oilTypeName, oilType and
 * list, while filterType has no annotation and defaults to 1.
 */
package com.obrirel.lekang.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 筛选项分组数据
 */
public class FilterGrop {

    /**
     * 分组名称
     */
    @SerializedName(value = "oilTypeName")
    public String gropName;

    /**
     * 标识
     */
    @SerializedName(value = "oilType")
    public String key;

    /**
     * 分组筛选条件，如排序等
     */
    @SerializedName(value = "list")
    public List<FilterBean> filters;

    public int filterType = 1;

    @Override
    public String toString() {
        return "FilterGrop{" +
                "gropName='" + gropName + '\'' +
                ", filters=" + filters +
                '}';
    }
}
