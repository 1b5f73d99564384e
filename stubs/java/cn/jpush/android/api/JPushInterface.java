// Stand-in for the JPush SDK (not served): no push service here; it keeps the alias the app sets (readable by a test).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    public static String alias;

    /**
     * This stub only stores the alias and ignores sequence.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
