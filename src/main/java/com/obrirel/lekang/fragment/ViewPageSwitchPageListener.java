/*
 * Single-method callback that passes an int index to its implementer.
 */
package com.obrirel.lekang.fragment;

public interface ViewPageSwitchPageListener {
    void switchIndex(int index);
}
