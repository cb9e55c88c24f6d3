package obmetec.zgf.com.obmetec.tool;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import obmetec.zgf.com.obmetec.R;

/**
 * Countdown that shows the seconds left in a TextView and keeps it unclickable until the countdown
 * ends.
 */
public class TimeCount extends CountDownTimer {
    private TextView tv_time;
    private Context context;
    /**
     * @param millisInFuture
     *            The number of millis in the future from the call to {@link #start()}
     *            until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval
     *            The interval along the way to receive
     *            {@link #onTick(long)} callbacks.
     */
    public TimeCount(Context context,long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        tv_time = textView;
        this.context = context;
    }

    @Override
    public void onFinish() {//计时完毕时触发
        // Sets the resend text again and makes the view clickable once more.
        tv_time.setText(context.getResources().getString(R.string.re_send));
        tv_time.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished){//计时过程显示
        // Whole seconds, rounded down, e.g. 59400 ms shows "59S".
        tv_time.setText(millisUntilFinished /1000+"S");
        tv_time.setClickable(false);
    }

}
