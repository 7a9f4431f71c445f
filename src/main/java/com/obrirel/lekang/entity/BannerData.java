package com.obrirel.lekang.entity;

/**
 * 首页轮播图
 */
public class BannerData {

    private String imgUrl;
    private String name;
    /**
     * 1：H5链接 2：商品 3：分类 4：商品组
     */
    private int type;
    private Params params;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public Params getParams() {
        return params;
    }

    /**
     * Wraps a single string whose meaning depends on the outer type; for example, with type 2 data
     * holds a product number rather than a link.
     */
    public static class Params {
        // 链接 / 商品编号 / 分类ID / 商品组ID，由 type 决定
        private String data;

        public String getData() {
            return data;
        }
    }
}
