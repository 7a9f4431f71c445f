package com.dalsalix.network.beans;

/**
 * The payload lives under result, whereas BaseDataResponse uses data.
 */
public class BaseResultResponse<T> extends BaseResponse {

    public T result;

}
