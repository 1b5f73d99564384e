/*
 * Date checks based on the calendar of the default time zone and on Date ordering.
 */
package com.rn.app.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * 判断时间戳(毫秒)是否在今天
     */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The year must also match: the same calendar day one year earlier has the same
        // DAY_OF_YEAR but a different YEAR, so it gives false.
        return now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断nowTime是否在[startTime, endTime]区间内，两端都算在内
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        return !nowTime.before(startTime) && !nowTime.after(endTime);
    }
}
