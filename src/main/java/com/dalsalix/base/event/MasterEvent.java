/*
 * Generic event payload carrying a name and typed data in public, mutable fields.
 */
package com.dalsalix.base.event;

/**
 * EventBus消息：result为事件名，reson为附带数据
 */
public class MasterEvent<T> {

    public String result;

    public T reson;

    public MasterEvent(String result, T reson) {
        this.result = result;
        this.reson = reson;
    }
}
