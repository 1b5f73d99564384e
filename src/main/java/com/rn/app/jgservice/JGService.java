/*
 * Subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.rn.app.jgservice;

import cn.jpush.android.service.JCommonService;

public class JGService extends JCommonService {
}
