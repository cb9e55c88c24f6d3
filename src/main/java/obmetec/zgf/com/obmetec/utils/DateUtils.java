/*
 * Turns date strings into Chinese relative-time labels such as 3天前 or 2星期前. data, data1 and data2
 * parse the input, cut the epoch milliseconds down to seconds, and pass them to getStandardDate,
 * which compares them with the current clock. When it answers tong (a month or more), the caller
 * formats the date as an absolute string instead. data and data1 behave alike with a day-only
 * pattern; data2 expects a full date and time.
 */
package obmetec.zgf.com.obmetec.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public  static String data(String time){

        // Stays null if parsing fails, so a malformed input returns null; a failure inside
        // getStandardDate returns an empty string instead.
        String times = null;
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date = sdr.parse(time);
            long l = date.getTime();
            String stf = String.valueOf(l);
            // Dropping the last three digits turns milliseconds into whole seconds, which holds
            // only while the value has 13 digits; for example, 1500000000123 gives 1500000000.
            times = stf.substring(0, 10);
            times = DateUtils.getStandardDate(times);

            // tong is getStandardDate's month-or-more marker; the absolute fallback uses the
            // default locale and time zone.
            if ("tong".equals(times)){
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                times = df.format(new Date(Long.parseLong(stf)));
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return  times;
    }


    public  static String data1(String time){

        String times = null;
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date = sdr.parse(time);
            long l = date.getTime();
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
            times = DateUtils.getStandardDate(times);

            if ("tong".equals(times)){
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                times = df.format(new Date(Long.parseLong(stf)));
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return  times;
    }


    /**
     * Same flow with a seconds-precision pattern; an input without the time part fails to parse
     * and returns null.
     */
    public  static String data2(String time){

        String times = null;
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date date = sdr.parse(time);
            long l = date.getTime();
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
            times = DateUtils.getStandardDate(times);

            if ("tong".equals(times)){
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                times = df.format(new Date(Long.parseLong(stf)));
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return  times;
    }


    public static String getStandardDate(String timeStr) {

        String temp = "";
        try {
            // Elapsed whole seconds. A non-numeric input throws NumberFormatException, which the
            // catch below handles, and the method yields "".
            long l = System.currentTimeMillis()/1000-Long.parseLong(timeStr);

            // Months are fixed 30-day blocks of 2,592,000 seconds, and hour and min are the
            // remainders after whole days and hours. For l = 90,061 this gives day 1, hour 1 and
            // min 1, so the result is 1天前.
            long month = l /(60 * 60 * 24*30);
            long day = l /(60 * 60 * 24);
            long hour = (l - day * 60 * 60 * 24) / (60 * 60);
            long min = (l - day * 60 * 60 * 24 - hour * 60 * 60) / 60;

            // Units are checked from largest down, so only one is shown; for l = 3,700, day is 0
            // and the text is 1小时前. A future time makes l negative, and truncating division then
            // gives -1分钟前 for 100 seconds ahead.
            if (month>0){
                temp="tong";
            }else if (day > 0) {
                temp = day+"天前";
                // Whole weeks 1, 2 and 3 are rewritten; 28 or 29 days keep the plain day text.
                if (day>=7){
                    // day/7 is 1 for 7-13 days, 2 for 14-20 and 3 for 21-27.
                    if (day/7 == 1){
                        temp="1星期前";
                    }else if (day/7 == 2){
                        temp="2星期前";
                    }else if (day/7 == 3){
                        temp="3星期前";
                    }
                }
            } else if (hour > 0) {
                temp = hour+"小时前";
            } else {
                temp = min+"分钟前";
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return  temp;

    }
}
