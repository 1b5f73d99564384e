/*
 * Lazily created single instance that holds a context and an empty list of ThirdFragmentInfo.
 */
package com.rn.app.manager;

import android.content.Context;

import com.rn.app.third.bean.ThirdFragmentInfo;

import java.util.ArrayList;
import java.util.List;

public class ShoppingTrolleyManage {
    private static ShoppingTrolleyManage manager;
    private List<ThirdFragmentInfo> numberList;
    private Context context;

    private ShoppingTrolleyManage(Context context) {
        this.context = context;

        numberList=new ArrayList<>();

    }

    /**
     * Only the first call's context is kept; later calls get the same instance, and their argument
     * is ignored.
     */
    public static ShoppingTrolleyManage getManager(Context context) {
        if (manager == null) {
            manager = new ShoppingTrolleyManage(context);
        }
        return manager;
    }

    public void getList(){
    }
}
