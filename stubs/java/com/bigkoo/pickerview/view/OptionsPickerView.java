// Stand-in for Android-PickerView's OptionsPickerView (not served): show() opens a dialog listing the options
// (one column); a tap selects one, "确定" hands its index to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private int option1;
    private List<T> optionsItems;

    public OptionsPickerView(Context context, String title, int option1, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.title = title;
        this.option1 = option1;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
    }

    public void setPicker(List<T> optionsItems) {
        this.optionsItems = optionsItems;
    }

    public void show() {
        String[] items = new String[optionsItems.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = optionsItems.get(i).toString();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, option1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        option1 = which;
                        if (changeListener != null) {
                            changeListener.onOptionsSelectChanged(which, 0, 0);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // In this one-column stub the second and third indexes are always 0.
                        selectListener.onOptionsSelect(option1, 0, 0, ((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }
}
