/*
 * After-sale type option: value is the code to send and displayName is the label to show.
 */
package com.obrirel.lekang.entity;

/**
 * 售后类型
 */
public class PostSaleType {

    private int value;
    private String displayName;

    public int getValue() {
        return value;
    }

    public String getDisplayName() {
        return displayName;
    }
}
