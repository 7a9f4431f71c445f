/*
 * Holds a debug flag and four base service addresses as static fields. Only the flag is final, so
 * the addresses can be reassigned at runtime.
 */
package com.dalsalix.network;

public class Domain {
    /**
     * debug
     */
    public final static boolean isDebug = false;

    public static String BASE_URL_USER = "https://app.example/";

    public static String BASE_URL_FILE = "https://app.example/";

    public static String BASE_URL_JIN_GANG = "http://partner.example/";

    public static String WE_CHAT_URL = "https://api.weixin.qq.com/";

}
