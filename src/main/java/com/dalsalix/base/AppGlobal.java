package com.dalsalix.base;

/**
 * 全局标记
 */
public class AppGlobal {
    /**
     * 购物车页面需要刷新
     */
    public static boolean CART_FRAGMENT_NEED_FRESH = false;
}
