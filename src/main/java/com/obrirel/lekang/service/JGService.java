/*
 * Extends JPush's JCommonService unchanged, giving the SDK an app-owned service class.
 */
package com.obrirel.lekang.service;

import cn.jpush.android.service.JCommonService;

public class JGService extends JCommonService {
}
