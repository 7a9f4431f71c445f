/*
 * Subclass of ProgressHttpObserver adding no behaviour; each constructor forwards to the matching
 * superclass constructor.
 */
package com.dalsalix.network.observer;

/**
 * The name some callers use for ProgressHttpObserver: shows the loading dialog while the request
 * runs.
 */
public abstract class ProgressObserver<T> extends ProgressHttpObserver<T> {

    public ProgressObserver() {
        super();
    }

    public ProgressObserver(String loadingMessage) {
        super(loadingMessage);
    }
}
