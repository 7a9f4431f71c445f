/*
 * Nests the payload two levels down, under result and then entity, beside the shared code and
 * message.
 */
package com.dalsalix.network.beans;

public class BaseEntityResponse<T> extends BaseResponse {

    public Data<T> result;

    public static class Data<T> {
        public T entity;
    }
}
