/*
 * Holds web host prefixes and the two agreement page addresses, both built on the QA host.
 */
package com.obrirel.module_user;

public interface UserModuleConstant {
    String URL_HOST_QA = "http://h5.example/#/";
    String URL_HOST_DEV = "http://192.168.1.82:9527/#/";
    /** 用户注册协议 */
    String URL_USER_AGREEMENT = URL_HOST_QA + "pages/protocol/protocol?type=1";
    /** 用户隐私协议 */
    String URL_USER_PRIVATE = URL_HOST_QA + "pages/protocol/protocol?type=2";
}
