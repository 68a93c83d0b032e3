// Stand-in for Tencent SuperPlayer view: keeps model, state and mode and shows the URL being played; no decoding.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {

    private TextView screen;
    private SuperPlayerModel model;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF111111);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        state = SuperPlayerDef.PlayerState.PLAYING;
        screen.setText("\u25B6 " + model.url);
    }

    public void onPause() {
        if (state == SuperPlayerDef.PlayerState.PLAYING) state = SuperPlayerDef.PlayerState.PAUSE;
    }

    public void onResume() {
        if (state == SuperPlayerDef.PlayerState.PAUSE) state = SuperPlayerDef.PlayerState.PLAYING;
    }

    /**
     * Only stores the mode; the real view also switches its layout between window and full screen.
     */
    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        this.mode = mode;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mode;
    }

    /**
     * Only sets END and clears the text; the real view also releases its player.
     */
    public void release() {
        stop();
    }

    public void resetPlayer() {
        stop();
        model = null;
    }

    private void stop() {
        state = SuperPlayerDef.PlayerState.END;
        screen.setText("");
    }
}
