/*
 * Integer status and action codes plus the intent extra key under which an action code is passed;
 * BaseActivity reads them to detect a force-killed app and to ask MainActivity to restart it.
 */
package com.rn.app.base;

public class AppStatusConstant {
    //APP被强杀
	public static final int STATUS_FORCE_KILLED = -1;
    //APP被踢出
	public static final int STATUS_KICK_OUT = 1;
	public static final int STATUS_NORMAL = 2;
	
	public static final String KEY_HOME_ACTION = "key_home_action";
	//返回主界面
	public static final int ACTION_BACK_TO_HOME = 6;
	//重启APP
	public static final int ACTION_RESTART_APP = 9;
	//被踢出
	public static final int ACTION_KICK_OUT = 10;
}
