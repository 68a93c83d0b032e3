package com.company.yijiayi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.company.yijiayi.stub.StubServer;
import com.company.yijiayi.ui.common.view.LoginByPhoneAct;
import com.company.yijiayi.ui.live.ui.LiveDetailAct;
import com.company.yijiayi.utils.shared.SharedManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tests' one helper: the server stand-in (started before RetrofitClient reads api.url), a
 * wait that runs the main looper until a condition holds, and the steps a person takes. The
 * screens a test opens are destroyed after it, so that none of them acts in a later test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StubServer server = StubServer.get();
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void reset() throws Exception {
        server.reset();
        // EventBus.getDefault() is static: subscribers of earlier tests' screens must not hear this test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Destroys the screens still open (live detail closes its notice socket and posts its closing
     * record), and waits for those records so that none lands after the next test's reset.
     */
    @After
    public void closeScreens() {
        int records = server.liveTimeRecords().size();
        for (ActivityController<?> screen : screens) {
            if (screen.get().isDestroyed()) continue;
            if (screen.get() instanceof LiveDetailAct) records++;
            screen.destroy();
        }
        screens.clear();
        int closed = records;
        waitFor("the closing records", () -> server.liveTimeRecords().size() >= closed);
    }

    /** Runs the main looper, its clock included, until cond holds (at most 10 s). */
    public static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper.idleMainLooper();
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** Lets answers that are already on their way arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor("time", () -> System.currentTimeMillis() > end);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return open(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).get();
    }

    /** Creates, starts and resumes the screen of intent. */
    public static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen;
    }

    public static MainActivity launch() {
        return start(MainActivity.class, new Intent());
    }

    /** The activity the app asked to start last, checked and started. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent).get();
    }

    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing text (or its nearest clickable parent), as a person would. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs phone in through LoginByPhoneAct with the code the server wrote to its log. */
    public static LoginByPhoneAct login(Intent intent, String phone) {
        LoginByPhoneAct login = start(LoginByPhoneAct.class, intent);
        type(login, R.id.et_phone, phone);
        tap(login.findViewById(R.id.tv_code));
        waitFor("an SMS code", () -> server.smsCode(phone) != null);
        type(login, R.id.et_code, server.smsCode(phone));
        tap(login.findViewById(R.id.btn_login));
        waitFor("a stored token", () -> !SharedManager.getStringFlag("TOKEN").isEmpty());
        return login;
    }
}
