/*
 * Holds app update details decoded from JSON by Gson, with url, version and content mapped to
 * renamed fields. Its getters turn the raw force flag and the HTML remark into values ready for
 * display.
 */
package com.obrirel.lekang.entity;

import com.google.gson.annotations.SerializedName;

public class AppVersionInfo {

    @SerializedName(value = "url")
    private String apkUrl;
    private boolean mustUpdate;
    private int isForce;
    @SerializedName(value = "version")
    private String versionNumber;
    private String interVersionNumber;
    @SerializedName(value = "content")
    private String remark = "";

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    /**
     * The result comes from isForce, not from the mustUpdate field. Only the value 1 means a
     * forced update, so 0 or any other number gives false.
     */
    public boolean isMustUpdate() {
        return getIsForce() == 1;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public int getIsForce() {
        return isForce;
    }

    public AppVersionInfo setIsForce(int isForce) {
        this.isForce = isForce;
        return this;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getInterVersionNumber() {
        return interVersionNumber;
    }

    public void setInterVersionNumber(String interVersionNumber) {
        this.interVersionNumber = interVersionNumber;
    }

    /**
     * Strips paragraph tags and turns each typed backslash-n pair into a real newline, so
     * <p>fix\nbug</p> becomes fix and bug on two lines.
     */
    public String getRemark() {
        return remark.replaceAll("<p>", "")
                .replaceAll("</p>", "")
                .replaceAll("\\\\n", "\n");
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
