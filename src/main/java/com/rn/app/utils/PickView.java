/*
 * Keeps a string list, the selected index and the current drag offset. setData resets the index to
 * the middle, onTouchEvent shifts the offset and the index as the finger moves, and onDraw lays
 * out every item from both. When the finger lifts, the offset snaps back to zero and the selected
 * string is reported.
 */
package com.rn.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：竖直排列的文字，中间一行为选中项，上下拖动切换，松手时回调选中的文字。
 * 高度分三行，选中项字最大最深，离中间越远字越小越淡。
 */
public class PickView extends View {

    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastDownY;
    /**
     * 手指拖动的距离，松手归零
     */
    private float mMoveLen;
    private onSelectListener mSelectListener;

    public PickView(Context context) {
        this(context, null);
    }

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface onSelectListener {
        void onSelect(String text);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * 默认选中中间一项
     */
    public void setData(List<String> datas) {
        mDataList = datas;
        // Integer division picks the middle item, or the upper middle when the count is even: 5
        // items give index 2, and 4 items also give index 2. The list is kept by reference, not
        // copied.
        mCurrentSelected = datas.size() / 2;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = getHeight() / 3f;
        for (int i = 0; i < mDataList.size(); i++) {
            float offset = (i - mCurrentSelected) * spacing + mMoveLen;
            // 0 at the centre line, 1 one row away or more.
            float t = Math.min(1f, Math.abs(offset) / spacing);
            // With a height of 300 the spacing is 100. The centre row gets size 50 and alpha 255,
            // a row one step or more away gets size 35 and alpha 120, and a row halfway between
            // gets size 42.5 and alpha 187.
            mPaint.setTextSize(spacing * (0.5f - 0.15f * t));
            mPaint.setColor(0x333333 | ((int) (255 - 135 * t) << 24));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on the row
            // line instead of resting them on it.
            float baseline = getHeight() / 2f + offset - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mDataList.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float spacing = getHeight() / 3f;
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Past half a row the neighbour becomes the selected item; the ends do not wrap.
                if (mMoveLen > spacing / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    // At most one step happens per move event. With spacing 100, a drag of 60 down
                    // selects the previous item and leaves an offset of -40.
                    mMoveLen -= spacing;
                } else if (mMoveLen < -spacing / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += spacing;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }
}
