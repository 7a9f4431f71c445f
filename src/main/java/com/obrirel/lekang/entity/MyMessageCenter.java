/*
 * One summary row per message category, holding the latest message text, an icon address and an
 * unread count.
 */
package com.obrirel.lekang.entity;

/**
 * 消息中心：消息分类汇总
 */
public class MyMessageCenter {

    private int type; // 0 订单 1 系统 2 活动
    private String title;
    private String content; // 最新一条消息
    private String imgRes; // 图标地址
    /**
     * The number of unread messages in this category; with no unread messages it holds 0.
     */
    private int unreadCount;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgRes() {
        return imgRes;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
