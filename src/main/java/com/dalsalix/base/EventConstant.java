package com.dalsalix.base;

/**
 * 事件常量
 */
public interface EventConstant {
}
