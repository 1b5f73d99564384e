// Stand-in for the UMeng share SDK's UMShareConfig (com.umeng.socialize, not served): no real authorisation runs
// here, so the setting has nothing to change.
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
    }
}
