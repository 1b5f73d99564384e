// Stand-in for the hjq Toast library (not served): shows the text as an Android Toast. init(Application) comes first.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int id) {
        show(application.getText(id));
    }
}
