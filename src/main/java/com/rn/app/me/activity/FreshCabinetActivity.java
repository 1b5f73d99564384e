/*
 * Shows a title bar and tappable text views. tv_dz opens LocationMapActivity, and tv_fresh opens a
 * one-level option picker filled with fixed category strings. Choosing an entry shows it as a
 * toast. onCreate builds the picker after binding, so it exists before any click can call
 * pvOptions.show().
 */
package com.rn.app.me.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.tencentmap.activity.LocationMapActivity;
import com.satsna.titlebar.view.TitleBarView;

import java.util.ArrayList;

public class FreshCabinetActivity extends BaseActivity {

    /**
     * Entries for the picker. The index the picker returns is looked up directly in this list.
     */
    private ArrayList<String> optionlist = new ArrayList<>();
    private OptionsPickerView pvOptions;

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_dz)
    TextView tv_dz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fresh_cabinet);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        init();
        // The picker is built during onCreate, before the user can tap tv_fresh, whose branch
        // calls pvOptions.show().
        initOptionPicker();
    }

    public void init(){

        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @OnClick({R.id.tv_dz,R.id.tv_fresh,R.id.tv_dd})
    public void onClick(View view){

        int id = view.getId();
        if(id == R.id.tv_dz){
            startActivity(LocationMapActivity.class);
        }else if(id == R.id.tv_fresh){
            pvOptions.show();
        }

    }

    private void initOptionPicker() {
        // Eight entries in display order; index 0 is the one first selected by setSelectOptions(0,
        // 1).
        optionlist.add("全部");
        optionlist.add("叶菜");
        optionlist.add("菌菇");
        optionlist.add("豆类");
        optionlist.add("根茎类");
        optionlist.add("瓜果类");
        optionlist.add("球茎类");
        optionlist.add("香辛葱蒜");
        //创建选项选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Only options1 is used because the picker gets a single list, so it has one level.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ToastUtils.show(optionlist.get(options1));


            }
        }).setCancelColor(getResources().getColor(R.color.color_111111))
                .setTitleText("自提柜选择").setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1).isRestoreItem(true).isCenterLabel(false).setItemVisibleCount(4).setLineSpacingMultiplier(2f).build();
        // The options are set after build(); the picker receives only this one list.
        pvOptions.setPicker(optionlist);
    }
}
