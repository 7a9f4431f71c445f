/*
 * Represents one message for a multi-type list, decoded by Gson with createTime and type mapped to
 * renamed fields. The JSON type value doubles as the list view type, so the order, system and
 * activity constants serve both as message kinds and as item types. isRead turns the numeric read
 * flag into a boolean.
 */
package com.obrirel.lekang.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class MyMessageDetail implements MultiItemEntity {


    /**
     * 消息类型
     * 0：订单推送 1：系统消息 2：活动公告
     */
    public static final int MESSAGE_TYPE_ORDER = 0;
    public static final int MESSAGE_TYPE_SYSTEM = 1;
    public static final int MESSAGE_TYPE_ACTIVITIES = 2;
    private String messageNo;
    private String title;
    private String content;
    private String imgUrl;
    @SerializedName(value = "createTime")
    private String time;
    /**
     * Filled from the JSON key type and returned unchanged by getItemType, so a value outside 0 to
     * 2 is passed on as it is.
     */
    @SerializedName(value = "type")
    private int itemType;
    /**
     * 是否已读(0否1是)
     */
    private int read;
    /**
     * 消息目标编号
     */
    private String targetNo;
    /**
     * 消息目标类型
     */
    private int targetType;

    /**
     * Only 1 counts as read; 0, which is the default, and any other value count as unread.
     */
    public boolean isRead() {
        return read == 1;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getRead() {
        return read;
    }

    /**
     * The setters from here on return this for chaining. setTitle, setContent, setTime and
     * setItemType return nothing.
     */
    public MyMessageDetail setRead(int read) {
        this.read = read;
        return this;
    }

    public String getMessageNo() {
        return messageNo;
    }

    public MyMessageDetail setMessageNo(String messageNo) {
        this.messageNo = messageNo;
        return this;
    }

    public String getTargetNo() {
        return targetNo;
    }

    public MyMessageDetail setTargetNo(String targetNo) {
        this.targetNo = targetNo;
        return this;
    }

    public int getTargetType() {
        return targetType;
    }

    public MyMessageDetail setTargetType(int targetType) {
        this.targetType = targetType;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public MyMessageDetail setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    @Override
    public String toString() {
        return "MyMessageDetail{" +
                ", messageNo='" + messageNo + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", time='" + time + '\'' +
                ", itemType=" + itemType +
                ", read=" + read +
                ", targetNo='" + targetNo + '\'' +
                ", targetType='" + targetType + '\'' +
                '}';
    }
}
