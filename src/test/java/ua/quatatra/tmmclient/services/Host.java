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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.dialogs.ConfirmCodeDialog;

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
        opened.clear();
        // The screens' Rx requests run on this thread, where they are subscribed, as the services
        // do here: each answer is in before the next step, and none from an earlier test's screens
        // is still on its way when the next test starts.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // FileProvider keeps the folders of the first device it saw; each test's device is new.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** Activities that finished themselves close, and the one below comes back to the front. */
    public static void settle() {
        boolean closed = false;
        while (!opened.isEmpty() && opened.peekLast().get().isFinishing()) {
            opened.removeLast().pause().stop().destroy();
            closed = true;
        }
        if (closed && !opened.isEmpty()) opened.peekLast().restart().resume();
        idle();
    }

    /** Runs every service the app has started, in order, until none is left; returns their EVENTs. */
    public static List<Integer> runServices() {
        settle();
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

    /** The open activities, the front one last: it goes to the background when another opens. */
    private static final Deque<ActivityController<? extends Activity>> opened = new ArrayDeque<>();

    public static Activity open(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        settle();
        ActivityController<? extends Activity> front = opened.peekLast();
        if (front != null) front.pause().stop();
        front = Robolectric.buildActivity(type, new Intent(intent)).setup();
        opened.addLast(front);
        idle();
        return front.get();
    }

    /** Waits (up to 10 s) for work on other threads, such as the JSON requests, to reach the screen. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Finishes an activity that was started for a result and hands its result to the activity that
     * started it, as the system does.
     */
    public static void returnResult(Activity finished, Activity caller, Intent started) {
        ActivityController<? extends Activity> back = close(finished);
        back.restart();
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        back.resume();
        idle();
        settle();
    }

    /** Sets the screen's "from" date to the given number of days ago through DialogDate. */
    public static void fromDaysAgo(Activity screen, int days) throws Exception {
        screen.findViewById(R.id.btnDateFrom).performClick();
        Intent started = shadowOf(screen).peekNextStartedActivity();
        Activity dialog = openStarted(screen);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -days);
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(
                from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.btnOk).performClick();
        returnResult(dialog, screen, started);
    }

    /** The user goes back from the front activity to the one below it, which is returned. */
    public static Activity back() {
        ActivityController<? extends Activity> back = close(opened.peekLast().get());
        back.restart().resume();
        idle();
        return back.get();
    }

    /** The front activity is destroyed and made again from its saved state, as a rotation does. */
    public static Activity recreate() {
        ActivityController<? extends Activity> front = opened.peekLast();
        front.recreate();
        idle();
        return front.get();
    }

    private static ActivityController<? extends Activity> close(Activity activity) {
        ActivityController<? extends Activity> closing = opened.removeLast();
        if (closing.get() != activity) throw new IllegalStateException(activity + " is not in front");
        closing.pause().stop().destroy();
        return opened.peekLast();
    }

    /**
     * Signs in from the login screen of a fresh start, as a user does (confirming the device with
     * the code the server sent), and opens the dashboard the app goes to.
     */
    public static Activity signInToDashboard(String login, String password, String confirmCode) throws Exception {
        Activity act = launch();
        runServices();
        ((EditText) act.findViewById(R.id.edtLogin)).setText(login);
        ((EditText) act.findViewById(R.id.edtPass)).setText(password);
        act.findViewById(R.id.btnSignIn).performClick();
        runServices();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) act).getSupportFragmentManager()
                .findFragmentByTag(ConfirmCodeDialog.class.getName());
        if (dialog == null) throw signInFailed("no confirm code dialog", act);
        View root = dialog.getDialog().findViewById(R.id.etConfirmCode).getRootView();
        ((EditText) root.findViewById(R.id.etConfirmCode)).setText(confirmCode);
        root.findViewById(R.id.tvOk).performClick();
        runServices();
        Activity dashboard = openStarted(act);
        if (dashboard == null) throw signInFailed("no dashboard after the code", act);
        return dashboard;
    }

    /** What a failed sign-in shows: the last toast and the screen. */
    private static AssertionError signInFailed(String what, Activity act) {
        return new AssertionError(what + "; last toast: " + ShadowToast.getTextOfLatestToast() + "\n" + screen(act));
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
