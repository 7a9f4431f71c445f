/*
 * Carries an array of message numbers for deletion. The chaining setter stores the caller's own
 * array rather than a copy.
 */
package com.obrirel.lekang.entity.post;

/**
 * 消息删除/多删
 */
public class PostDeleteMsg {
    // 消息NO
    private String[] messageNos;

    public String[] getMessageNos() {
        return messageNos;
    }

    public PostDeleteMsg setMessageNos(String[] messageNos) {
        this.messageNos = messageNos;
        return this;
    }
}
