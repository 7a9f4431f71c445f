/*
 * Finds an implementation through java.util.ServiceLoader, searching the service type's own class
 * loader.
 */
package com.dalsalix.base.autoservice;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * 加载通过@AutoService注册的服务实现
 */
public final class LeKanServiceLoader {

    private LeKanServiceLoader() {
    }

    /**
     * 返回第一个实现，没有注册时返回null
     */
    public static <S> S load(Class<S> service) {
        // Only the first provider the iterator yields is used; later ones are ignored.
        Iterator<S> iterator = ServiceLoader.load(service, service.getClassLoader()).iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }
}
