/*
 * Small EditText and time helpers: a hint restyled to its own size, a filter that rejects single
 * typed spaces, and a formatter that turns milliseconds into text.
 */
package com.rn.app.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EditTextHint {

    /**
     * 提示文字和输入文字用不同的字号(sp)。EditText需已有hint。
     */
    public static void setTextHint(EditText editText, int hintSize, int textSize) {
        SpannableString ss = new SpannableString(editText.getHint());
        // The true flag makes AbsoluteSizeSpan read hintSize in dp, while the input text size set
        // below is in sp. The span covers the whole hint.
        ss.setSpan(new AbsoluteSizeSpan(hintSize, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Drops an input chunk that is exactly one space. Returning "" discards the input and null
     * keeps it. Pasted text containing spaces still passes. setFilters replaces any existing
     * filters, including a maxLength set in XML.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source,
                                       int start,
                                       int end,
                                       Spanned dest,
                                       int dstart,
                                       int dend) {
                if (source.equals(" ")) { // 输入的内容为空格
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 毫秒时间戳字符串转成"yyyy-MM-dd HH:mm"
     */
    public static String timedate(String time) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. It
        // uses the default time zone and locale, and HH gives a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Non-numeric input throws NumberFormatException. Example: "60000" is one minute after the
        // epoch, which gives "1970-01-01 00:01" in UTC.
        return sdf.format(new Date(Long.parseLong(time)));
    }
}
