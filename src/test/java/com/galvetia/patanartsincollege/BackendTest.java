package com.galvetia.patanartsincollege;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.CollegeBackend;

// Base of the screens' tests: the backend stand-in with the test's own data, and a signed-in user.
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    /**
     * Null until start() runs.
     */
    protected CollegeBackend backend;

    /** Starts the stand-in with these tables and signs in {@code userid} as sign-in would. */
    protected void start(String json, String userid) {
        backend = CollegeBackend.start(json);
        // Set after the server is up, because its URL is only known then.
        System.setProperty("baseurl", backend.baseUrl());
        // commit(), not apply(), so the activity built next already reads the userid.
        context().getSharedPreferences("cabme", Context.MODE_PRIVATE).edit().putString("userid", userid).commit();
    }

    @After
    public void stopBackend() {
        // let every call end and the Snackbars still shown or queued time out: Material's SnackbarManager outlives the test
        // and would hold the next, and an answer still on its way would show its Snackbar on this test's screen in a later test
        do {
            await(() -> !callRunning());
            // Seven seconds outlast a long Snackbar plus its show and hide animations.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        } while (callRunning());
        // Null when the test never called start().
        if (backend != null) {
            backend.stop();
        }
        // Cleared so that a later test without start() falls back to BuildConfig.BASEURL.
        System.clearProperty("baseurl");
    }

    /** Whether a call is under way: OkHttp names its thread after the call until the answer is handed to the main looper. */
    private static boolean callRunning() {
        // Matched by name prefix only; a call counts as running while such a thread exists.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected List<Map<String, Object>> rows(String table) {
        return backend.rows(table);
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on OkHttp's threads), at most 10 s; its clock
     * moves on a frame a step, so animations (a Snackbar that makes way for the next) end as on a phone.
     */
    protected static void await(BooleanSupplier condition) {
        // Wall-clock time, because OkHttp's threads run in real time while the looper's clock is
        // simulated.
        long end = System.currentTimeMillis() + 10000;
        do {
            // 16 ms is about one frame at 60 Hz.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives OkHttp's threads real time to finish the call between frames.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met in time");
    }

    /** The text of the Snackbar the activity shows, or null. */
    protected static String snackbar(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Assumes the view with this id is a TextView.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Waits for the activity's Snackbar and returns its text. */
    protected static String awaitSnackbar(Activity activity) {
        await(() -> snackbar(activity) != null);
        return snackbar(activity);
    }
}
