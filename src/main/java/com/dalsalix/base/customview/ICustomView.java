/*
 * Contract for a custom view typed by its model, where style, data and an action listener are each
 * set separately.
 */
package com.dalsalix.base.customview;

public interface ICustomView<S extends BaseCustomViewModel> {


    /**
     * 设置样式。
     */
    void setStyle(int iStyleType);

    /**
     * 自定义控件赋值。
     */
    void setData(S model);


    /**
     * 设置行为监听器
     */
    void setActionListener(ICustomViewActionListener iCustomViewActionListener);

}
