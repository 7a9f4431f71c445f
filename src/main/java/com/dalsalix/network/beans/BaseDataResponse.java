/*
 * Extends the shared code and message envelope with a generic data payload.
 */
package com.dalsalix.network.beans;

public class BaseDataResponse<T> extends BaseResponse {

    public T data;
}
