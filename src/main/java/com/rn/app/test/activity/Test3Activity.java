/*
 * Shows a single-column option picker of four fixed strings when test is called. onCreate calls
 * initOptionPicker, which fills optionlist and builds the picker once. Confirming a choice toasts
 * the chosen string, and each wheel change toasts the three reported positions.
 */
package com.rn.app.test.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.satsna.utils.utils.ToastUtil;

import java.util.ArrayList;

public class Test3Activity extends BaseActivity {

    private OptionsPickerView pvOptions;
    /**
     * Backs the picker; the indices passed to both callbacks are positions in this list.
     */
    private ArrayList<String> optionlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test3);
        ButterKnife.bind(this);
        initOptionPicker();
    }

    public void test(View v){
        pvOptions.show();
    }

    private void initOptionPicker() {

        optionlist.add("aaa");
        optionlist.add("bbb");
        optionlist.add("ccc");
        optionlist.add("ddd");
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // options1 indexes optionlist, e.g. 2 gives "ccc". The other two levels carry no data
            // because setPicker is given one list.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ToastUtil.shortshow(context, optionlist.get(options1));
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0,1)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        String tx = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;
                        ToastUtil.shortshow(context, tx);
                    }
                })
                .build();
        // The list is bound after build, so test must not run before onCreate has set pvOptions.
        pvOptions.setPicker(optionlist);

    }
}
