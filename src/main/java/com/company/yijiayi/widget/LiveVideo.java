package com.company.yijiayi.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import cn.jzvd.JzvdStd;

/**
 * Replay player: the standard JiaoZi player whose back button is reported to a JzVideoListener.
 */
public class LiveVideo extends JzvdStd {

    public interface JzVideoListener {
        void backClick();

        void throwingScreenClick();
    }

    private JzVideoListener jzVideoListener;
    private List<String> dataUrl;

    public LiveVideo(Context context) {
        super(context);
    }

    public LiveVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        backButton.setOnClickListener(v -> jzVideoListener.backClick());
    }

    public void setJzVideoListener(JzVideoListener jzVideoListener) {
        this.jzVideoListener = jzVideoListener;
    }

    /**
     * The replay segments being played, in order.
     */
    public void setDataUrl(List<String> dataUrl) {
        this.dataUrl = dataUrl;
    }
}
