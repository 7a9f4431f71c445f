/*
 * Retrofit service that asks for the child areas of a parent area code, sent as parentAreaCode,
 * and returns them as a list of Area.
 */
package com.obrirel.lekang.api;

import com.dalsalix.network.beans.BaseResultResponse;
import com.obrirel.lekang.widget.picker_city.entity.Area;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OtherInterface {
    // 省市区城市
    @GET("address/getAreaList")
    Observable<BaseResultResponse<List<Area>>> getAreaList(@Query("parentAreaCode") String areaCode);
}
