package com.dalsalix.base;

/**
 * 全局常量
 */
public interface AppConstant {
}
