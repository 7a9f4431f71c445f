/*
 * Product card data: name, subtitle, image, two prices and a default SKU for quick adding.
 * categoryName is settable, so products can be regrouped under a second-level category.
 */
package com.obrirel.lekang.entity;

/**
 * 商品卡片
 */
public class ProductList {

    private String productNo;
    private String productName;
    private String productTitle; // 副标题
    private String productImg;
    private double productPrice; // 划线价，大于0才显示
    /**
     * The price actually charged, which is separate from the crossed-out productPrice above.
     */
    private double productPriceMin; // 售价
    /**
     * SKU to use when the card is acted on without an explicit SKU choice.
     */
    private String defaultSkuNo;
    private String defaultSkuName;
    private String categoryName; // 所属二级分类，分类页按此分组

    public String getProductNo() {
        return productNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductImg() {
        return productImg;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getProductPriceMin() {
        return productPriceMin;
    }

    public String getDefaultSkuNo() {
        return defaultSkuNo;
    }

    public String getDefaultSkuName() {
        return defaultSkuName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Can be overwritten after parsing, for example to put a product under the group it is shown
     * in.
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
