package ua.quatatra.tmmclient.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the Android host's part under Robolectric, for the tests and the start command: the
 * device's data folder, running the IntentServices the app started (their work on this thread, as
 * the system runs it on a worker), opening the activities it started, and reading a screen.
 */
public final class Host {
    private Host() {
    }

    /** The app's data folder on a device; Const.PATH_LOCAL points there. A fresh start has no database. */
    public static void freshDevice() {
        front = null;
        File folder = new File("/data/data/ua.quatatra.tmmclient/");
        folder.mkdirs();
        new File(folder, "TM.sqlite").delete();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Delivers what the main thread has queued (broadcasts, posted work). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs every service the app has started, in order, until none is left; returns their EVENTs. */
    public static List<Integer> runServices() {
        idle();
        List<Integer> events = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            events.add(intent.getIntExtra("EVENT", 0));
            runService(intent);
            idle();
        }
        return events;
    }

    private static void runService(Intent intent) {
        Class<? extends IntentService> type =
                intent.getComponent().getClassName().equals(ServiceDownload.class.getName())
                        ? ServiceDownload.class : BreakdownsNotificationsService.class;
        ServiceController<? extends IntentService> controller = Robolectric.buildService(type, intent).create();
        IntentService service = controller.get();
        if (service instanceof ServiceDownload) ((ServiceDownload) service).onHandleIntent(intent);
        else ((BreakdownsNotificationsService) service).onHandleIntent(intent);
        controller.destroy();
    }

    /** Opens the activity the launcher opens. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        return open(main);
    }

    /**
     * The next activity the given one started, with the system's own screens answered as a person
     * would: the battery-optimisation request is allowed. Null when it started none.
     */
    public static Intent nextStarted(Activity from) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null
                && Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(intent.getAction())) {
            shadowOf(from).receiveResult(intent, Activity.RESULT_OK, null);
            idle();
        }
        return intent;
    }

    /** Opens the activity that the given activity started next, or null when it started none. */
    public static Activity openStarted(Activity from) throws ClassNotFoundException {
        Intent intent = nextStarted(from);
        return intent == null ? null : open(intent);
    }

    /** The activity in front goes to the background when another one opens, as on a device. */
    private static ActivityController<? extends Activity> front;

    private static Activity open(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        if (front != null && !front.get().isFinishing()) front.pause().stop();
        front = Robolectric.buildActivity(type, intent).setup();
        idle();
        return front.get();
    }

    /** The texts a person sees on the screen, one view a line, with the view's id name. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                    ? view.getResources().getResourceEntryName(view.getId()) : "";
            out.append("  ").append(view.getClass().getSimpleName()).append(' ').append(name).append(": ")
                    .append(text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")");
            if (view instanceof Checkable) out.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }
}
