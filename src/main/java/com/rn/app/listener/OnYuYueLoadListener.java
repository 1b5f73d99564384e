/*
 * Callback interface with one no-argument method for reporting a load click.
 */
package com.rn.app.listener;

public interface OnYuYueLoadListener {
    void onClickLoadListener();
}
