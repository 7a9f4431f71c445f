/*
 * Plain data holder for a product listed under a category: names, specification, selling point,
 * image, sale and original prices, and units sold. Every setter returns this, so values can be set
 * in one chained expression, for example new Category().setCategoryId(id).setSalePrice(9.9). No
 * field is checked or derived, so nulls and zeros stay as given.
 */
package com.obrirel.lekang.entity;

public class Category {

    private String categoryId;
    private String categoryName;
    private String productName;
    private String specification;
    private String sellingPoint;
    private String imgUrl;
    /**
     * Both prices are plain doubles with no rounding or currency handling here; formatting is left
     * to the code that reads them.
     */
    private double salePrice;
    private double originalPrice;
    /**
     * Units sold; stays 0 until set.
     */
    private int saleNumber;

    public String getCategoryId() {
        return categoryId;
    }

    public Category setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Category setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public Category setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getSpecification() {
        return specification;
    }

    public Category setSpecification(String specification) {
        this.specification = specification;
        return this;
    }

    public String getSellingPoint() {
        return sellingPoint;
    }

    public Category setSellingPoint(String sellingPoint) {
        this.sellingPoint = sellingPoint;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Category setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public Category setSalePrice(double salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public Category setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
        return this;
    }

    public int getSaleNumber() {
        return saleNumber;
    }

    public Category setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
        return this;
    }
}
