/*
 * Holds one product review that Gson decodes from renamed keys such as starMark and imgUrls. Its
 * getters supply placeholder text for an empty review and split the stored image string into a
 * list.
 */
package com.obrirel.lekang.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsEstimate {

    @SerializedName(value = "createAvatar")
    private String headUrl;
    @SerializedName(value = "createUserName")
    private String name;
    @SerializedName(value = "starMark")
    private float star;
    @SerializedName(value = "createTime")
    private String time;
    private String content;
    @SerializedName(value = "replyContent")
    private String replyContent;

    @SerializedName(value = "imgUrls")
    private String images;


    public String getHeadUrl() {
        return headUrl;
    }

    public GoodsEstimate setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    public String getName() {
        return name;
    }

    public GoodsEstimate setName(String name) {
        this.name = name;
        return this;
    }

    public float getStar() {
        return star;
    }

    public GoodsEstimate setStar(float star) {
        this.star = star;
        return this;
    }

    public String getTime() {
        return time;
    }

    public GoodsEstimate setTime(String time) {
        this.time = time;
        return this;
    }

    public String getContent() {
        // Null and empty content both give the fixed placeholder sentence, so callers always get
        // displayable text.
        if (TextUtils.isEmpty(content)) {
            return "该用户暂未填写评价内容。";
        }
        return content;
    }

    public GoodsEstimate setContent(String content) {
        this.content = content;
        return this;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public GoodsEstimate setReplyContent(String replyContent) {
        this.replyContent = replyContent;
        return this;
    }

    public String getImages() {
        return images;
    }

    public GoodsEstimate setImages(String images) {
        this.images = images;
        return this;
    }

    /**
     * Splits the comma-separated image string into a new mutable list on each call. Null or empty
     * gives an empty list, and a.jpg,b.jpg gives two entries. A trailing comma adds no empty
     * entry, because String.split drops trailing empty strings.
     */
    public List<String> getImgList(){
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(getImages())){
            list.addAll(Arrays.asList(getImages().split(",")));
        }
        return list;
    }
}
