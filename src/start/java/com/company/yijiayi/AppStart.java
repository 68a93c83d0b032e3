/*
 * Starts the local test server, then launches MainActivity under Robolectric with native graphics,
 * so drawing produces real pixels. It waits for the live list to fill and for images to load. It
 * then prints every shown text of any open dialog and of the screen, and saves the screen as a
 * PNG.
 */
package com.company.yijiayi;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.yijiayi.stub.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the server stand-in on 127.0.0.1, then MyApplication and MainActivity under
 * Robolectric as the manifest declares them. Prints the texts the first screen shows and writes
 * target/start.png. Run: mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server must be running before the activity starts, because its address is read from
        // the api.url and ws.url properties printed next.
        StubServer.get();
        System.out.println("server stand-in: " + System.getProperty("api.url") + " (notices: " + System.getProperty("ws.url") + ")");
        // visible() attaches the window, so the decor view is laid out and has a size to draw.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        long end = System.currentTimeMillis() + 8000;
        RecyclerView lives = main.findViewById(R.id.rvLive);
        // Each pass sleeps 20 ms of real time for background replies and advances the main looper
        // 20 ms to run what they posted. The loop stops when rvLive has rows or after 8 s.
        while (System.currentTimeMillis() < end && (lives.getAdapter() == null || lives.getChildCount() == 0)) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // About one more second of the same passes, so image loads that started after the rows
        // appeared can finish.
        for (int i = 0; i < 50; i++) { // images
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // Only the most recent dialog is checked, and only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog ==");
            print(dialog.getWindow().getDecorView());
        }
        System.out.println("== screen ==");
        View decor = main.getWindow().getDecorView();
        print(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so the recursion stops there. Empty texts are
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
