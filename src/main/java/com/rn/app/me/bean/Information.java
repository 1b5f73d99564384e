/*
 * Holds one message as three strings: its send time, its title and its body. The send time stays
 * text, so nothing here parses or orders it.
 */
package com.rn.app.me.bean;

public class Information {

    private String sendTime;
    private String title;
    private String msg;

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
