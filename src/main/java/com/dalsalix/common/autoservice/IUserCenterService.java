/*
 * Contract the user module exposes: whether a user is logged in, and a call that starts login.
 */
package com.dalsalix.common.autoservice;

/**
 * 用户模块对外服务，通过 LeKanServiceLoader 获取
 */
public interface IUserCenterService {

    boolean isLogined();

    void login();
}
