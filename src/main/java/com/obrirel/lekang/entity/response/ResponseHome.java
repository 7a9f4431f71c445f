/*
 * Groups the three lists a home response carries: tag lines, banners and parent categories. No
 * list has a default, so each getter returns null until the list is set. Each getter also returns
 * the stored list itself rather than a copy.
 */
package com.obrirel.lekang.entity.response;

import com.obrirel.lekang.entity.BannerData;
import com.obrirel.lekang.entity.CategoryParentType;
import com.obrirel.lekang.entity.HomeTagLine;

import java.util.List;

public class ResponseHome {

    private List<HomeTagLine> tagLineList;
    private List<BannerData> bannerList;
    private List<CategoryParentType> categoryList;

    public List<HomeTagLine> getTagLineList() {
        return tagLineList;
    }

    public void setTagLineList(List<HomeTagLine> tagLineList) {
        this.tagLineList = tagLineList;
    }

    public List<BannerData> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerData> bannerList) {
        this.bannerList = bannerList;
    }

    public List<CategoryParentType> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryParentType> categoryList) {
        this.categoryList = categoryList;
    }
}
