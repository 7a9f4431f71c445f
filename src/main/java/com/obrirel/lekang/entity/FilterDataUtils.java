/*
 * Builds fixed filter groups for search and sort choices, and marks the entries equal to a given
 * FilterBean as selected. The two builder methods create new groups on every call, so selection
 * flags from earlier lists do not carry over. The two-argument overload instead re-marks an
 * existing list in place. Matching uses FilterBean.equals, whose rules decide which entries count
 * as the same choice.
 */
package com.obrirel.lekang.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选数据工具
 *
 */
public class FilterDataUtils {


    /**
     * Returns two groups with hard-coded entries: recent searches (filterType 1) and popular
     * searches (filterType 2). When bean is null, no entry is marked. If several entries equal
     * bean, each of them is marked.
     */
    public static List<FilterGrop> getFilterData(FilterBean bean) {
        List<FilterGrop> typeList = new ArrayList<>();
        // 筛选分组数据1
        FilterGrop operation = new FilterGrop();
        operation.gropName = "历史搜索";
        operation.key = "1";
        operation.filterType = 1;
        operation.filters = new ArrayList<>();
        operation.filters.add(new FilterBean("90", "示例白菜"));
        operation.filters.add(new FilterBean("92", "云南小白菜"));
        operation.filters.add(new FilterBean("93", "有机西芹"));
        typeList.add(operation);

        // 筛选分组数据2
        FilterGrop heatSearch = new FilterGrop();
        heatSearch.gropName = "热门搜索";
        heatSearch.key = "2";
        heatSearch.filterType = 2;
        heatSearch.filters = new ArrayList<>();
        heatSearch.filters.add(new FilterBean("-40", "黄心土豆"));
        heatSearch.filters.add(new FilterBean("-35", "新鲜杏鲍菇"));
        heatSearch.filters.add(new FilterBean("-30", "广东菜心"));
        heatSearch.filters.add(new FilterBean("-20", "秋葵"));
        typeList.add(heatSearch);

        if (bean != null){
            for (FilterGrop filterGrop : typeList) {
                for (FilterBean filterBean : filterGrop.filters) {
                    if (filterBean.equals(bean)){
                        filterBean.selected = true;
                    }
                }
            }
        }
        return typeList;
    }
    /**
     * Sets every filter's flag from the comparison, so earlier selections are cleared and only
     * entries equal to bean stay selected. The same list object is returned.
     */
    public static List<FilterGrop> getFilterData(List<FilterGrop> typeList, FilterBean bean) {
        for (FilterGrop filterGrop : typeList) {
            for (FilterBean filterBean : filterGrop.filters) {
                filterBean.selected = filterBean.equals(bean);
            }
        }
        return typeList;
    }

    /**
     * Returns one untitled group keyed paixu, holding the sort options with ids 0, 1 and 2.
     */
    public static List<FilterGrop> getFilterData1(FilterBean bean) {
        List<FilterGrop> typeList = new ArrayList<>();
        // 排序分组数据
        FilterGrop heatSearch = new FilterGrop();
        heatSearch.gropName = "";
        heatSearch.key = "paixu";
        heatSearch.filterType = 1;
        heatSearch.filters = new ArrayList<>();
        heatSearch.filters.add(new FilterBean("0", "智能排序"));
        heatSearch.filters.add(new FilterBean("1", "距离优先"));
        heatSearch.filters.add(new FilterBean("2", "价格优先"));
        typeList.add(heatSearch);

        for (FilterGrop filterGrop : typeList) {
            for (FilterBean filterBean : filterGrop.filters) {
                if (filterBean.equals(bean)){
                    filterBean.selected = true;
                }
            }
        }
        return typeList;
    }
}
