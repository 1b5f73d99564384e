// Stand-in for OkGo 3's Progress (library not served): how far a download has come.
package com.lzy.okgo.model;

public class Progress {

    /** 0 到 1 */
    public float fraction;

    @Override
    public String toString() {
        return "fraction=" + fraction;
    }
}
