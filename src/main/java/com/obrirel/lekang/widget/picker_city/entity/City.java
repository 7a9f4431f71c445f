/*
 * City entry holding a public code and name, with no validation.
 */
package com.obrirel.lekang.widget.picker_city.entity;

public class City {
   public String areaCode;
    public String areaName;
}
