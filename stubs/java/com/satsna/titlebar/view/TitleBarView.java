// Stand-in for the satsna titlebar library (not served): a title bar with a back button on the left, the title in the
// middle and a text button on the right. The layout gives the texts as plain attributes: title="..." rightText="...".
package com.satsna.titlebar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBarView extends RelativeLayout {

    private final TextView tvLeft;
    private final TextView tvRight;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvLeft = addText("〈", ALIGN_PARENT_LEFT);
        addText(attrs.getAttributeValue(null, "title"), CENTER_IN_PARENT);
        tvRight = addText(attrs.getAttributeValue(null, "rightText"), ALIGN_PARENT_RIGHT);
    }

    private TextView addText(String text, int rule) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(textView, params);
        return textView;
    }

    public void setLeftListener(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setRightListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
