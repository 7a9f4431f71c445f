/*
 * Holds the link returned for an uploaded file; it is read only through its getter.
 */
package com.obrirel.lekang.entity;

/**
 * 上传后的文件
 */
public class AppFile {

    private String link; // 文件地址

    public String getLink() {
        return link;
    }
}
