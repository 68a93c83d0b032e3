package com.company.yijiayi.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Countdown on a "get code" TextView: start() disables it and shows the seconds left ("59秒"),
 * then enables it again with "重新获取". The TextView's own click listener is left in place.
 */
public class CountDownUtil {

    private final TextView textView;
    private long countDownMillis;
    private int enableColorRes;
    private int disableColorRes;
    private View.OnClickListener onClickListener;
    private CountDownTimer timer;

    public CountDownUtil(TextView textView) {
        this.textView = textView;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        countDownMillis = millis;
        return this;
    }

    /**
     * Colour resources for the enabled (clickable) and disabled (counting) states.
     */
    public CountDownUtil setCountDownColor(int enableColorRes, int disableColorRes) {
        this.enableColorRes = enableColorRes;
        this.disableColorRes = disableColorRes;
        return this;
    }

    /**
     * Called with the TextView when the countdown ends and it can be clicked again.
     */
    public CountDownUtil setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        textView.setEnabled(false);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), disableColorRes));
        timer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), enableColorRes));
                textView.setText("重新获取");
                if (onClickListener != null) {
                    onClickListener.onClick(textView);
                }
            }
        }.start();
    }
}
