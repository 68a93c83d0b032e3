/*
 * Builds four number-and-unit pairs in a row and shows a stored count of seconds split into days,
 * hours, minutes and seconds. setTime converts its input to seconds and redraws. start schedules a
 * tick that subtracts one second each second and redraws until zero. Detaching from the window
 * cancels the tick.
 */
package com.company.yijiayi.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as days, hours, minutes and seconds; start() counts it down once a second
 * until zero.
 */
public class CountDownTimerView extends LinearLayout {

    private final TextView tvDay;
    private final TextView tvHour;
    private final TextView tvMinute;
    private final TextView tvSecond;
    private long leftSeconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // At zero the tick stops posting itself again, so the display rests at 0 00 00 00.
            if (leftSeconds > 0) {
                leftSeconds--;
                showTime();
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvDay = addUnit("天");
        tvHour = addUnit("时");
        tvMinute = addUnit("分");
        tvSecond = addUnit("秒");
        showTime();
    }

    private TextView addUnit(String unit) {
        TextView number = new TextView(getContext());
        TextView label = new TextView(getContext());
        label.setText(unit);
        addView(number);
        addView(label);
        return number;
    }

    public void setTime(int days, int hours, int minutes) {
        // 24L makes the sum long. For example, 1 day, 2 hours and 3 minutes gives ((24+2)*60+3)*60
        // = 93780 seconds, which shows as 1, 02, 03, 00.
        leftSeconds = ((days * 24L + hours) * 60 + minutes) * 60;
        showTime();
    }

    public void start() {
        // Removing the pending tick first stops a second start from running two ticks at double
        // speed.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    private void showTime() {
        tvDay.setText(String.valueOf(leftSeconds / 86400));
        tvHour.setText(String.format(Locale.US, "%02d", leftSeconds % 86400 / 3600));
        tvMinute.setText(String.format(Locale.US, "%02d", leftSeconds % 3600 / 60));
        tvSecond.setText(String.format(Locale.US, "%02d", leftSeconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
