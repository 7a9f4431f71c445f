/*
 * Defines the code and message envelope that every response bean extends, plus the status codes
 * the observers compare against. code is a boxed Integer, so Gson leaves it null when a body omits
 * it.
 */
package com.dalsalix.network.beans;

import com.google.gson.annotations.Expose;

public class BaseResponse {
    public final static int USER_NO_LOGIN = 401;

    public final static int SUCCESS_CODE = 0;

    public final static int TOKEN_INEXISTENCE = 1001001001;

    public final static int TOKEN_LOSE_EFFICACY = 1001001002;

    public final static int REFRESH_TOKEN_OUT_OF_DATA = 1001001006;

    @Expose
    public Integer code;

    @Expose
    public String message;

}
