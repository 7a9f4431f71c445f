/*
 * Checked exception carrying a numeric code next to its message, read back through getCode.
 */
package com.dalsalix.network.errorhandler;

/**
 * 接口业务错误：code为服务端返回码
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
