/*
 * Holds one step of an order or after-sale timeline. The JSON keys title, createTime, content and
 * imgUrls map to name, time, remark and imgs. Most setters return this, so a step can be built in
 * one chain. The firstItem and lastItem flags travel with the step, and getImgList splits the
 * comma-joined image string.
 */
package com.obrirel.lekang.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyOrderStatus {

    private boolean firstItem;
    private boolean lastItem;

    @SerializedName("title")
    private String name;
    @SerializedName("createTime")
    private String time;
    @SerializedName("content")
    private String remark;
    @SerializedName("imgUrls")
    private String imgs;

    private String postSaleNo;

    public String getPostSaleNo() {
        return postSaleNo;
    }

    /**
     * Unlike the other setters this one returns void, so it cannot take part in a chain.
     */
    public void setPostSaleNo(String postSaleNo) {
        this.postSaleNo = postSaleNo;
    }

    public String getName() {
        return name;
    }

    public MyOrderStatus setName(String name) {
        this.name = name;
        return this;
    }

    public String getTime() {
        return time;
    }

    public MyOrderStatus setTime(String time) {
        this.time = time;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public MyOrderStatus setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getImgs() {
        return imgs;
    }

    public MyOrderStatus setImgs(String imgs) {
        this.imgs = imgs;
        return this;
    }

    /**
     * Builds a new list on every call. A null or empty imgs gives an empty list, and "a.jpg,b.jpg"
     * gives two entries. split drops trailing empty parts but keeps inner ones, so "a,,b" gives
     * three entries, and spaces are not trimmed.
     */
    public List<String> getImgList() {
        List<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(getImgs())) {
            imgList.addAll(Arrays.asList(getImgs().split(",")));
        }
        return imgList;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public MyOrderStatus setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
        return this;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public MyOrderStatus setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
        return this;
    }
}
