/*
 * A second-level category name paired with the product cards listed under it.
 */
package com.obrirel.lekang.entity;

import java.util.List;

/**
 * 二级分类及其商品
 */
public class CategorySubType {

    private String name;
    private List<ProductList> spuList;

    public String getName() {
        return name;
    }

    public List<ProductList> getSpuList() {
        return spuList;
    }
}
