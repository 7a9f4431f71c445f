/*
 * Holds the home screen's recommendation popup as parsed from a server response: a picture, a type
 * code that decides how params is read, and, for coupon popups, a list of coupons. It has no
 * setters or constructors, so values only arrive by reflective deserialization, and the nested
 * coupon type is filled the same way.
 */
package com.obrirel.lekang.entity.response;

import java.util.List;

/**
 * 首页系统推荐弹窗
 */
public class ResponseHomeDialog {

    private String imgUrl;
    private int type; // 1 H5链接 5 优惠券
    private String params; // type 1 时为链接
    /**
     * Coupons shown inside the popup; it stays null unless the response sets it, so callers check
     * before iterating.
     */
    private List<TemplateListDTO> templateList;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public String getParams() {
        return params;
    }

    public List<TemplateListDTO> getTemplateList() {
        return templateList;
    }

    /**
     * 弹窗里的优惠券
     */
    public static class TemplateListDTO {
        private String title;
        private String description;
        private int type; // 0 金额券 1 折扣券
        private double discountAmount;
        private String discountNumDisplay;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getType() {
            return type;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public String getDiscountNumDisplay() {
            return discountNumDisplay;
        }
    }
}
