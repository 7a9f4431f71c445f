/*
 * Request body for editing the user profile. Unlike the other request types it also has getters,
 * so a form can read the values back before sending.
 */
package com.obrirel.lekang.entity.post;

/**
 * 修改用户信息
 */
public class PostModifyUserInfo {

    private String headImgUrl;
    private String nickName;
    /**
     * An int, so a form that never sets it sends 0.
     */
    private int sex; // 1 男 0 女
    /**
     * A full timestamp string even though only a date is meant, so the time part must still be
     * filled.
     */
    private String birthday; // yyyy-MM-dd HH:mm:ss

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
