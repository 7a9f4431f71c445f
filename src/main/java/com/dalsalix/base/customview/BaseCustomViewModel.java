/*
 * Serializable base model for custom views, holding one jumpUrl string.
 */
package com.dalsalix.base.customview;

import java.io.Serializable;

public class BaseCustomViewModel implements Serializable {
    public String jumpUrl;
}
