// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.DatePicker: year-month-day on the platform's DatePickerDialog, limited to the year range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    private final Activity activity;
    private int startYear = 1970, endYear = 2050;
    private OnYearMonthDayPickListener listener;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /** Only mode 0 (year, month, day) is used. */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** The platform dialog keeps its own text size. */
    public void setTextSize(int size) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Calendar min = Calendar.getInstance(), max = Calendar.getInstance(), now = Calendar.getInstance();
        min.set(startYear, Calendar.JANUARY, 1);
        max.set(endYear, Calendar.DECEMBER, 31);
        if (now.before(min)) {
            now = min;
        } else if (now.after(max)) {
            now = max;
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
                listener.onDatePicked(String.valueOf(year), String.format(Locale.US, "%02d", month + 1),
                        String.format(Locale.US, "%02d", day));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
    }
}
