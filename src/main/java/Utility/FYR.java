package Utility;

import java.util.Calendar;
import java.util.Date;

/**
 * The financial year (1 April to 31 March) of a date, as yy-yy
 */

public class FYR {

    public static String getFYR(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        if(cal.get(Calendar.MONTH) < Calendar.APRIL){
            year = year - 1;
        }
        return String.format("%02d-%02d", year % 100, (year + 1) % 100);
    }
}
