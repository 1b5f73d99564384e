// Stand-in for the SimpleRatingBar library (not served): the platform RatingBar (five stars, getRating/setRating).
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {

    public SimpleRatingBar(Context context) {
        super(context);
    }

    /**
     * Only the platform RatingBar attributes apply in this stub.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
