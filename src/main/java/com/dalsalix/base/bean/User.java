/*
 * Data holder for the signed-in user. It is turned into JSON and back by UserDB through Gson,
 * which fills fields directly, so token, refreshToken, userNo and mobile have getters but need no
 * setters.
 */
package com.dalsalix.base.bean;

/**
 * 登录用户信息
 */
public class User {

    private String token;
    private String refreshToken;
    private String userNo;
    private String nickName;
    private String headImgUrl;
    private String mobile;
    /**
     * 1 男
     */
    private int sex;
    private String openId;
    private String stallNo;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexString() {
        // Any value other than 1, including the default 0, gives the second label.
        return sex == 1 ? "男" : "女";
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getStallNo() {
        return stallNo;
    }

    public void setStallNo(String stallNo) {
        this.stallNo = stallNo;
    }
}
