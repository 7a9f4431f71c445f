/*
 * Eager singleton holding one int status that the launch screen writes through setAppStatus. The
 * single instance is created when the class loads.
 */
package com.dalsalix.base.utils;

/**
 * 记录App启动状态：由启动页设置，区分正常启动与进程被杀后的恢复
 */
public class RestartUtils {

    private static final RestartUtils instance = new RestartUtils();

    private int appStatus;

    private RestartUtils() {
    }

    public static RestartUtils getInstance() {
        return instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
