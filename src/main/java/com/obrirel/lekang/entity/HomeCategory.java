/*
 * Holds a single private image URL field with no accessors.
 */
package com.obrirel.lekang.entity;

public class HomeCategory {

    private String img_url;


}
