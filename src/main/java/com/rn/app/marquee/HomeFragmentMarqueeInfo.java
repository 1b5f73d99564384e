/*
 * Immutable holder of one message string, fixed by the constructor and returned by getMsg.
 */
package com.rn.app.marquee;

/**
 * 首页跑马灯的一条消息
 */
public class HomeFragmentMarqueeInfo {

    private String msg;

    public HomeFragmentMarqueeInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
