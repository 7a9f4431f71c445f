/*
 * Carries an updated avatar URL with a select flag, set through chaining setters. toString prints
 * both fields, for example ResponseUpdateHead{headUrl='x.png', select=false}, and shows a missing
 * URL as null.
 */
package com.obrirel.lekang.entity.response;

/**
 * 更新用户头像
 */
public class ResponseUpdateHead {

    private String headUrl;

    private boolean select;

    public String getHeadUrl() {
        return headUrl;
    }

    public ResponseUpdateHead setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    public boolean isSelect() {
        return select;
    }

    public ResponseUpdateHead setSelect(boolean select) {
        this.select = select;
        return this;
    }

    @Override
    public String toString() {
        return "ResponseUpdateHead{" +
                "headUrl='" + headUrl + '\'' +
                ", select=" + select +
                '}';
    }
}
