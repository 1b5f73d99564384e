// Stand-in for the JPush SDK (not served): the result of an alias operation.
package cn.jpush.android.api;

public class JPushMessage {
}
