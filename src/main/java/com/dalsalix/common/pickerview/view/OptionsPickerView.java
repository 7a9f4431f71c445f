package com.dalsalix.common.pickerview.view;

/**
 * 底部条件选择器（布局为 pickerview_options）。目前只在地址编辑页声明为字段，尚无调用。
 */
public class OptionsPickerView<T> {
}
