/*
 * Callback that receives a chosen address as its four levels, province, city, county and street,
 * in one call.
 */
package com.obrirel.lekang.widget.picker_city;

import com.obrirel.lekang.widget.picker_city.entity.City;
import com.obrirel.lekang.widget.picker_city.entity.County;
import com.obrirel.lekang.widget.picker_city.entity.Province;
import com.obrirel.lekang.widget.picker_city.entity.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
