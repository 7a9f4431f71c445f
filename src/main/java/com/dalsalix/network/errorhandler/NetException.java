/*
 * An IOException subtype, so IOException handlers also catch it.
 */
package com.dalsalix.network.errorhandler;

import java.io.IOException;

/**
 * 网络未连接
 */
public class NetException extends IOException {

    public NetException(String message) {
        super(message);
    }
}
