/*
 * Holds one JavaScript-to-native call: a command name and its JSON parameters.
 */
package com.dalsalix.web_view.bean;

import com.google.gson.JsonObject;

public class JsParam {

    public String name;//识别调用本地方法时的方法名，也就是标志
    public JsonObject param;//是h5传递过来的参数信息，里面可能存在callback标识的callbackname
}
