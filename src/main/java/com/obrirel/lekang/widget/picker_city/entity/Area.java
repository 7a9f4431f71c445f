/*
 * Plain holder for an area's code and display name, without logic.
 */
package com.obrirel.lekang.widget.picker_city.entity;

public class Area {
   public String areaCode;
    public String areaName;
}
