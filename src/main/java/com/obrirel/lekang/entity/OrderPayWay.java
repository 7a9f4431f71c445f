package com.obrirel.lekang.entity;

/**
 * 支付方式选项
 */
public class OrderPayWay {
}
