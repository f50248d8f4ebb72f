/*
 * Runs inside the Robolectric sandbox as one JUnit method that hosts the app for a fixed time.
 * MqttService is bound before launch, so the app's MQTT client finds a binder when the first
 * screen starts. The looper and real time then advance together in 100 ms slices, the host
 * switches to each newly started activity, and the last activity's views are dumped as text.
 */
package com.meldalia.pssp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Not a test: the body that RunApp.main() runs inside Robolectric's sandbox through JUnitCore.
 * It does the host's part: it hands the MqttService binder to bindService, starts the manifest's
 * launcher activity, follows each activity that the app starts, and lets the clock run for
 * app.seconds. Then it prints the view tree and, with app.screenshot, writes a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        bindMqttService(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        // app.seconds defaults to 8; times 10 slices this gives 80 steps, about 8 s of both
        // simulated and wall time.
        long steps = Long.getLong("app.seconds", 8) * 10;
        for (long i = 0; i < steps; i++) {
            // idleFor advances the paused main looper's clock and runs what falls due, while the
            // sleep gives background threads such as network calls real time to post their
            // results.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            // One started intent is taken per slice; intents with no component are skipped, and
            // the earlier activity is left as it was while the host follows the new one.
            if (next != null && next.getComponent() != null) {
                activity = start(next);
            }
        }
        // The dump and screenshot use the activity started last, which need not be the one in
        // front.
        View decor = activity.getWindow().getDecorView();
        dump(decor, 0);
        String screenshot = System.getProperty("app.screenshot");
        if (screenshot != null) {
            // Decor width and height come from the layout pass done in setup; createBitmap throws
            // if either is zero.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[app] screenshot " + decor.getWidth() + "x" + decor.getHeight() + " -> " + screenshot);
        }
    }

    /** Robolectric binds no service by itself: MqttAndroidClient gets MqttService's own binder. */
    static void bindMqttService(Application app) {
        // setupService creates the service and runs onCreate; its binder is then registered for
        // the component, so the app's bindService call receives it.
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));
    }

    private static Activity start(Intent intent) throws Exception {
        // The intent's component names the class, which is loaded by name; a class that is not an
        // Activity fails asSubclass with ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // resumed and laid out.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("[app] started " + type.getName());
        return activity;
    }

    private static void dump(View view, int depth) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        // Ids are printed by resource entry name; ids without an entry throw NotFoundException and
        // are left out.
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // framework-internal or generated ids
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // At depth 2, a hidden TextView whose id entry is x prints as "[app]     TextView #x "its
        // text" (hidden)".
        if (view.getVisibility() != View.VISIBLE) line.append(" (hidden)");
        System.out.println("[app] " + line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in child order, one indent level deeper than their
            // parent.
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1);
            }
        }
    }
}
