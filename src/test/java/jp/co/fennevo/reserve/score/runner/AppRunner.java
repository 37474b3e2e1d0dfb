/*
 * Runs the app under Robolectric as a phone would and plays the person, reading one action per
 * line and printing the screen after each. A list of Entry objects models the task: app activities
 * driven through ActivityController lifecycle calls, and outside screens such as browser pages,
 * the permission dialog or other apps' intents. After an action, pump advances the looper until
 * the app and its threads rest, and react follows what happened meanwhile: activities started for
 * results, finishing activities, services, and WebView loads. Web pages are fetched over HTTP from
 * the local server TestHost.setUp returns, parsed by regular expressions into Page objects, and
 * answered through the WebView's client callbacks. Results, cookies, loaded pages and counters of
 * already printed toasts and notifications are shared state across actions.
 */
package jp.co.fennevo.reserve.score.runner;

import jp.co.fennevo.reserve.score.testing.Finger;
import jp.co.fennevo.reserve.score.testing.OnDevice;
import jp.co.fennevo.reserve.score.testing.TestHost;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.*;
import android.location.*;
import android.net.Uri;
import android.os.*;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.*;
import android.widget.*;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.*;
import java.lang.management.*;
import java.net.*;
import java.net.CookieManager;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.regex.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.annotation.*;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app under Robolectric as Android would, and plays the person: actions come from a script file
 * (-Dscript=file) or the terminal (-Dinteractive), and the screen is printed after each one. It is no test:
 * it asserts nothing, and without -Dscript or -Dinteractive it skips itself. See the README for the actions.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the Application is created only after the stand-ins run
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "ja-rJP-w411dp-h914dp-port-xxhdpi", // the host's part, as in the tests (OnDevice)
        shadows = {OnDevice.Spinner.class, OnDevice.Broadcast.class, OnDevice.FusedLocation.class, OnDevice.Files.class, AppRunner.Back.class})
public class AppRunner {
    // An attribute in a tag's attribute text: a name, then a value that is double-quoted (group
    // 2), single-quoted (group 3) or bare up to whitespace or '>' (group 4). For example, href='a
    // b' id=x yields href → "a b" and id → "x".
    private static final Pattern ATTR = Pattern.compile("([\\w-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    /** One screen of the task: an app activity (ctl != null) or an outside one (browser, picker, dialer ...). */
    static final class Entry {
        /**
         * ctl and act are null for an outside screen. state is "", "created", "paused", "resumed"
         * or "stopped" as the lifecycle calls below set it; stop, newIntent and resumeTop read it
         * to decide which calls are still due.
         */
        ActivityController<? extends Activity> ctl; Activity act; String state = "";
        /**
         * requestCode -1 means no result is wanted. requester receives the result on remove, but
         * only while it is still in the stack.
         */
        Intent intent; int requestCode = -1; Entry requester;
        /**
         * results holds {request intent, result code, data} triples, queued until resumeTop
         * delivers them. For an outside entry, its first triple is its own answer. page is set
         * only for a browser entry.
         */
        final List<Object[]> results = new ArrayList<>(); Page page;
        /**
         * The system permission dialog is an outside entry whose intent carries the
         * request-permissions action; find, back, print and stopping the entry below all treat it
         * specially.
         */
        boolean asksPermission() { return act == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()); }
    }
    /** What the runner refuses (no such view, wrong arguments); the app's own exceptions pass through as crashes. */
    static final class Refusal extends RuntimeException { Refusal(String m) { super(m); } }
    // status is the HTTP code as text, null for data the app loaded itself. refresh is the
    // absolute target of a meta refresh. Each form's first array is {action, method} and the rest
    // are {name, type, value}. links are {text, absolute href}.
    static final class Page { String url, status, title = "", text = "", refresh; List<List<String[]>> forms = new ArrayList<>(); List<String[]> links = new ArrayList<>(); }

    /** Back finishes the activity through its own finish(), as Android does (Robolectric's only sets the flag). */
    @Implements(Activity.class)
    public static class Back extends ShadowActivity {
        /**
         * The real activity, so that finish() dispatches to any override the app's activity
         * declares.
         */
        @RealObject private Activity real;
        /**
         * Replaces onBackPressed for every Activity in the run. The activity then reports
         * isFinishing, and react removes it from the task.
         */
        @Implementation protected void onBackPressed() { real.finish(); }
    }

    // Bottom first; top() is the last element.
    private final List<Entry> stack = new ArrayList<>();
    // One controller per service class, keyed by class name: created on the first start, reused by
    // later starts, destroyed and dropped on stop.
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    // The last {URL, load-data object} seen per WebView, so webView acts only on a change. Weak
    // keys keep no discarded WebView alive.
    private final Map<WebView, Object> loaded = new WeakHashMap<>();
    // The parsed page each WebView currently shows, read by pageAction to follow links and by tree
    // to print.
    private final Map<WebView, Page> pages = new WeakHashMap<>();
    // The browser's cookie jar only; WebView requests use android.webkit.CookieManager instead
    // (see fetch).
    private final CookieManager browserCookies = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    // How often each permission was denied, which decides whether a rationale is still shown.
    private final Map<String, Integer> denials = new HashMap<>();
    private Application app; private String pkg, server; private PrintStream out;
    // toastsSeen and notesSeen count what print has already shown, so each toast or notification
    // is printed once. startId rises with every startCommand, and pushes numbers the message ids.
    private Service messaging; private int toastsSeen, notesSeen, startId, pushes;
    // Milliseconds that pump advances after each action: 1000 unless -Drunner.step gives another
    // value.
    private long step = Long.getLong("runner.step", 1000);
    // Synchronized because the uncaught-exception handler adds to it from other threads while
    // print drains it on this one.
    private final List<String> uncaught = Collections.synchronizedList(new ArrayList<>());

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        boolean interactive = script == null && System.getProperty("interactive") != null;
        // Assume makes JUnit report the run as skipped rather than failed when neither property is
        // given.
        Assume.assumeTrue("runs only with -Dscript=<file> or -Dinteractive", script != null || interactive);
        InputStream src = System.in; // interactive: the terminal itself (under Maven, standard input belongs to Surefire)
        out = System.out;
        // A script takes precedence; interactive mode reads the terminal only when no script is
        // named.
        if (script != null) src = new FileInputStream(script);
        else try { src = new FileInputStream("/dev/tty"); out = new PrintStream(new FileOutputStream("/dev/tty"), true, "UTF-8"); } catch (IOException e) { /* no terminal */ }
        BufferedReader in = new BufferedReader(new InputStreamReader(src, StandardCharsets.UTF_8));
        // A real phone (the course-map SDK's emulator check), a Japanese clock, the stand-ins and the setting
        server = TestHost.setUp();
        out.println("stand-in: score.server=" + server);
        // Android would end the app; here it is shown and the run goes on (the SDKs' threads may trip over the host)
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { StringWriter w = new StringWriter(); e.printStackTrace(new PrintWriter(w));
            // Keeps the first 8 lines of the stack trace, indenting continuation lines, for the
            // next print to show.
            uncaught.add("uncaught exception on thread " + t.getName() + ": " + w.toString().lines().limit(8).reduce((x, y) -> x + "\n      " + y).orElse("")); });
        // With LazyApplication ON, this first call creates the Application, so it must come after
        // TestHost.setUp has prepared the environment.
        app = RuntimeEnvironment.getApplication(); // the Application the manifest names: created and onCreate run here
        pkg = app.getPackageName();
        // The media store's output streams are registered before any app code runs, so even a
        // picture saved at launch lands in a file.
        pictures();
        launch();
        // In interactive mode, prompt() prints "> " and returns true, so the condition only shows
        // the prompt; the loop ends at end of input.
        for (String line; interactive ? prompt() : true; ) {
            if ((line = in.readLine()) == null) break;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // A script's lines are echoed so that the transcript shows each step before its
            // output.
            if (!interactive) out.println("> " + line);
            try {
                act(tokens(line));
            } catch (Refusal e) {
                out.println("!! " + e.getMessage());
                // Interactive mode carries on after a refusal, while a script rethrows it and
                // fails the run. Exceptions from the app itself are not Refusals, so they end the
                // run in both modes.
                if (!interactive) throw e; // a script stops at the first step it can't take
            }
        }
    }

    private boolean prompt() { out.print("> "); out.flush(); return true; }

    private void act(List<String> t) throws Exception {
        // c is the action, a its first argument, and rest the arguments after that joined by
        // spaces. For example, "type email Taro Yamada" gives a = "email" and rest = "Taro
        // Yamada".
        String c = t.get(0), a = t.size() > 1 ? t.get(1) : null, rest = t.size() > 2 ? String.join(" ", t.subList(2, t.size())) : "";
        switch (c) {
            // An optional third token picks among several matches: "tap OK 1" taps the second view
            // that find returns for "OK".
            case "tap": tap(find(need(a), t.size() > 2 ? (int) num(t.get(2)) : 0), true); break;
            case "type": { View v = find(need(a), 0); if (!(v instanceof EditText)) throw new Refusal(a + " is no text field");
                // The finger goes down and up without a click, as on a field before typing. A
                // field the finger can't reach is refused before any text is set.
                tap(v, false);
                // The cursor is placed at the end of the new text, as after typing.
                v.requestFocus(); ((EditText) v).setText(rest); ((EditText) v).setSelection(rest.length()); break; }
            case "enter": { View v = find(need(a), 0); EditorInfo ei = new EditorInfo(); v.onCreateInputConnection(ei);
                // IME_MASK_ACTION keeps the action bits; for example, IME_ACTION_DONE goes through
                // onEditorAction.
                int ime = ei.imeOptions & EditorInfo.IME_MASK_ACTION; // as a keyboard: the field's action key, else the enter key
                // The NO_ENTER_ACTION flag, or no action at all, sends a hardware Enter: down and
                // up 60 ms apart.
                if ((ei.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0 || ime <= EditorInfo.IME_ACTION_NONE) {
                    long t0 = SystemClock.uptimeMillis();
                    v.dispatchKeyEvent(new KeyEvent(t0, t0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0));
                    v.dispatchKeyEvent(new KeyEvent(t0, t0 + 60, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0));
                } else ((TextView) v).onEditorAction(ime);
                break; }
            case "choose": choose(find(need(a), 0), need(t.size() > 2 ? rest : null)); break;
            case "back": back(); break;
            case "open": open(need(a)); break;
            case "push": push(t.subList(1, t.size())); break;
            case "notification": notification((int) num(a)); break;
            case "result": result(need(a), t.subList(2, t.size())); break;
            case "allow": case "deny": answerPermission(c.equals("allow")); break;
            case "location": location(num(a), num(t.size() > 2 ? t.get(2) : null)); break;
            case "contacts": contacts(t.subList(1, t.size())); break;
            // page, screenshot, print and log return at once and skip the pump and print below;
            // page pumps and prints by itself when it navigates.
            case "page": pageAction(t.subList(1, t.size())); return;
            // Advances the main looper's clock by n milliseconds, then the pump below runs as
            // after any action.
            case "wait": shadowOf(Looper.getMainLooper()).idleFor((long) num(a), TimeUnit.MILLISECONDS); break;
            case "screenshot": screenshot(need(a)); return;
            case "print": print(); return;
            case "log": ShadowLog.stream = "on".equals(a) ? out : null; return;
            case "launch": if (stack.isEmpty()) launch(); else throw new Refusal("the app is running"); return;
            default: throw new Refusal("unknown action " + c);
        }
        // Every action that can change the app lets it settle, follows what it started, then
        // prints the resulting screen.
        pump();
        print();
    }

    private static String need(String s) { if (s == null) throw new Refusal("missing argument"); return s; }

    // Parses as double, with callers casting to int where they need to. A missing argument or one
    // that can't be parsed becomes a Refusal rather than a crash.
    private static double num(String s) {
        try { return Double.parseDouble(need(s)); } catch (NumberFormatException e) { throw new Refusal("not a number: " + s); }
    }

    /** name=value */
    private static String[] kv(String s) {
        // indexOf < 1 rejects both a missing '=' and an empty name. The split is at the first '=',
        // so "a=b=c" gives {"a", "b=c"}.
        if (s.indexOf('=') < 1) throw new Refusal("not name=value: " + s);
        return new String[] {s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1)};
    }

    private static List<String> tokens(String line) {
        List<String> t = new ArrayList<>();
        // A token is a run of non-space, non-quote characters and quoted segments. The quotes are
        // removed afterwards, so user="Taro Yamada" becomes the single token user=Taro Yamada.
        Matcher m = Pattern.compile("(?:[^\\s\"]+|\"[^\"]*\")+").matcher(line); // quotes keep spaces: "Taro Yamada", user="Taro Yamada"
        while (m.find()) t.add(m.group().replace("\"", ""));
        return t;
    }

    // ---- the task: activities as Android starts, stacks, pauses, stops and finishes them ----

    private void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // The first launcher activity of the package; get(0) throws if the manifest declares none.
        ResolveInfo ri = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        // The flags a launcher puts on its intent.
        main.setComponent(new ComponentName(pkg, ri.activityInfo.name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        start(main, -1, null);
        pump();
        print();
    }

    private Entry top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    private Activity topActivity() { Entry e = top(); return e == null ? null : e.act; }

    /** The class of the app's activity the intent goes to, or null when it goes out of the app. */
    private String appActivity(Intent i) {
        // An explicit component decides by package alone: the class is returned only for this app.
        if (i.getComponent() != null) return i.getComponent().getPackageName().equals(pkg) ? i.getComponent().getClassName() : null;
        // An implicit intent aimed at another package leaves the app. Otherwise, only resolvers in
        // this package count.
        if (i.getPackage() != null && !i.getPackage().equals(pkg)) return null;
        for (ResolveInfo r : app.getPackageManager().queryIntentActivities(i, 0))
            if (r.activityInfo.packageName.equals(pkg)) return r.activityInfo.name;
        return null;
    }

    private void start(Intent intent, int requestCode, Entry requester) throws Exception {
        // cls is null for an outside screen, which skips the launch-mode handling and gets a plain
        // entry.
        String cls = appActivity(intent);
        if (cls != null) {
            ActivityInfo ai = app.getPackageManager().getActivityInfo(new ComponentName(pkg, cls), 0);
            int f = intent.getFlags();
            // singleTask and singleInstance are handled as singleTop too, so an existing instance
            // receives onNewIntent.
            boolean singleTask = ai.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || ai.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
            boolean singleTop = singleTask || ai.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (f & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            Entry old = null;
            // The loop keeps the last match, so old is the instance highest in the stack.
            for (Entry e : stack) if (e.act != null && e.act.getClass().getName().equals(cls)) old = e;
            // NEW_TASK together with CLEAR_TASK empties the whole stack, with nothing resumed in
            // between, before the new activity is created.
            if ((f & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (f & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) remove(top(), false);
            } else if (old != null && (singleTask || (f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                while (top() != old) remove(top(), false);
                if (singleTop) { newIntent(old, intent); return; }
                remove(old, false);
            } else if (old != null && old == top() && singleTop) { newIntent(old, intent); return; }
        }
        Entry below = top(), e = new Entry();
        e.intent = intent; e.requestCode = requestCode; e.requester = requester;
        // The previous activity is paused before the new one is created, the order Android uses;
        // it is stopped only after the new one has come up.
        if (below != null && below.act != null && below.state.equals("resumed")) { below.ctl.pause(); below.state = "paused"; }
        stack.add(e);
        if (cls != null) {
            // Built from a copy of the intent, so the entry's stored intent is not the object the
            // activity holds.
            e.ctl = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), new Intent(intent));
            e.act = e.ctl.get();
            e.ctl.create(); // an activity that finishes in onCreate (or onStart) goes no further, as on Android
            e.state = "created";
            // Start, then resume, each happen only if the activity hasn't finished meanwhile; an
            // activity that finishes early stays "created" or "paused".
            if (!e.act.isFinishing()) { e.ctl.start().postCreate(null); e.state = "paused"; }
            if (!e.act.isFinishing()) { e.ctl.resume().visible().topActivityResumed(true).windowFocusChanged(true); e.state = "resumed"; }
        } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && isHttp(String.valueOf(intent.getData()))) {
            e.page = new Page(); e.page.url = intent.getDataString(); // the browser (also a Custom Tab)
        }
        if (below != null && !e.asksPermission() && (e.act == null || !e.act.isFinishing())) stop(below); // the permission dialog, or an activity gone at once, leaves it paused
        // Loaded only after the entry is on the stack, so navigate fills e.page, or can remove the
        // entry when the browser hands a link to the app.
        if (e.page != null) navigate(null, e, e.page.url, "GET", null, false);
        // Refreshes what ActivityManager reports after each change to the stack.
        tasks();
    }

    private void stop(Entry e) {
        // Nothing to do for an outside entry, for one already stopped, or for one that was only
        // created and never started.
        if (e.act == null || e.state.equals("stopped") || e.state.equals("created")) return;
        if (e.state.equals("resumed")) e.ctl.pause();
        e.ctl.stop();
        // State is saved only for an activity that is not finishing, as Android skips it for
        // finishing ones.
        if (!e.act.isFinishing()) e.ctl.saveInstanceState(new Bundle());
        e.state = "stopped";
    }

    private void newIntent(Entry e, Intent intent) {
        // onNewIntent arrives with the activity paused: a resumed one is paused, a stopped one
        // restarted first.
        if (e.state.equals("resumed")) e.ctl.pause(); else if (e.state.equals("stopped")) e.ctl.restart();
        e.ctl.newIntent(intent);
        e.state = "paused";
        // Resumes the activity again only if it is the top entry.
        resumeTop();
    }

    /** Takes an entry out of the task: its result goes to the one that asked for it; the one below comes back if asked. */
    private void remove(Entry e, boolean resumeBelow) {
        boolean wasTop = e == top();
        // Set directly so that isFinishing reports true even when the activity is cleared by flags
        // rather than finishing itself.
        if (e.act != null) ReflectionHelpers.setField(e.act, "mFinished", true); // also when Android clears it (clear-top, clear-task)
        if (e.act != null && e.state.equals("resumed")) { e.ctl.pause(); e.state = "paused"; }
        stack.remove(e);
        // The result reaches the requester only if one was asked for and the requester is still in
        // the stack. An app activity's result comes from its shadow. An outside entry's comes from
        // its first queued answer, else RESULT_CANCELED with no data, as when back leaves a picker
        // unanswered.
        if (e.requestCode >= 0 && e.requester != null && stack.contains(e.requester)) e.requester.results.add(e.act != null
            ? new Object[] {e.intent, shadowOf(e.act).getResultCode(), shadowOf(e.act).getResultIntent()}
            : new Object[] {e.intent, e.results.isEmpty() ? Activity.RESULT_CANCELED : e.results.get(0)[1], e.results.isEmpty() ? null : e.results.get(0)[2]});
        // The entry below is resumed before the removed one is stopped and destroyed, matching
        // Android's order.
        if (wasTop && resumeBelow) resumeTop();
        if (e.act != null) { stop(e); e.ctl.destroy(); }
        tasks();
    }

    private void resumeTop() {
        Entry t = top();
        // An outside entry, or an activity already resumed, is left as it is.
        if (t == null || t.act == null || t.state.equals("resumed")) return;
        if (t.state.equals("stopped")) t.ctl.restart();
        // Queued results are delivered before onResume, as onActivityResult precedes it on
        // Android; they are then cleared so each is delivered once.
        for (Object[] r : t.results) shadowOf(t.act).receiveResult((Intent) r[0], (Integer) r[1], (Intent) r[2]);
        t.results.clear();
        t.ctl.resume().topActivityResumed(true).windowFocusChanged(true);
        t.state = "resumed";
    }

    /** What the task looks like to ActivityManager (getRunningTasks / getAppTasks). */
    private void tasks() {
        ActivityManager am = app.getSystemService(ActivityManager.class);
        List<Entry> acts = new ArrayList<>();
        // Only app activities count toward the task; outside entries are left out.
        for (Entry e : stack) if (e.act != null) acts.add(e);
        if (acts.isEmpty()) { shadowOf(am).setTasks(new ArrayList<>()); shadowOf(am).setAppTasks(new ArrayList<>()); return; }
        // The base is the bottom activity and the top is the last, for both getRunningTasks and
        // getAppTasks.
        ComponentName base = acts.get(0).act.getComponentName(), topc = acts.get(acts.size() - 1).act.getComponentName();
        ActivityManager.RunningTaskInfo run = new ActivityManager.RunningTaskInfo();
        ActivityManager.RecentTaskInfo recent = new ActivityManager.RecentTaskInfo();
        run.numActivities = recent.numActivities = acts.size();
        run.baseActivity = recent.baseActivity = base; run.topActivity = recent.topActivity = topc;
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ((ShadowAppTask) Shadow.extract(task)).setTaskInfo(recent);
        shadowOf(am).setTasks(new ArrayList<>(List.of(run)));
        shadowOf(am).setAppTasks(new ArrayList<>(List.of(task)));
    }

    /** Lets the app run until it rests, and follows what it started or finished meanwhile. */
    private void pump() throws Exception {
        // After the first settle, up to 50 rounds of react follow; a round that changed something
        // gets 200 ms more. The loop ends when react finds nothing new.
        settle(step);
        for (int round = 0; round < 50 && react(); round++) settle(200);
    }

    private boolean react() throws Exception {
        boolean changed = false;
        // Robolectric's instrumentation queues the activities the app started; its queue is read
        // by reflection, one entry per start.
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        for (ShadowActivity.IntentForResult f; (f = ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult")) != null; changed = true) {
            Entry req = null; // whoever starts an activity, the result goes to the top activity, as it asked
            // The last app activity in the stack, skipping outside entries above it.
            for (Entry e : stack) if (e.act != null) req = e;
            start(f.intent, f.requestCode, req);
        }
        // Iterates over a copy, because remove changes the stack.
        for (Entry e : new ArrayList<>(stack)) if (e.act != null && e.act.isFinishing()) { remove(e, true); changed = true; }
        for (Intent si; (si = shadowOf(app).getNextStartedService()) != null; changed = true) {
            // An implicit service is resolved through the package manager; one that resolves to
            // nothing is skipped.
            ResolveInfo r = si.getComponent() == null ? app.getPackageManager().resolveService(si, 0) : null;
            String cls = si.getComponent() != null ? si.getComponent().getClassName() : r != null ? r.serviceInfo.name : null;
            if (cls == null) continue;
            ServiceController<? extends Service> sc = services.get(cls);
            if (sc == null) services.put(cls, sc = Robolectric.buildService(Class.forName(cls).asSubclass(Service.class), si).create());
            sc.withIntent(si).startCommand(0, ++startId);
        }
        for (Intent si; (si = shadowOf(app).getNextStoppedService()) != null; changed = true) {
            ServiceController<? extends Service> sc = si.getComponent() == null ? null : services.remove(si.getComponent().getClassName());
            if (sc != null) sc.destroy();
        }
        // Every visible WebView in the top activity's windows is checked for new loads.
        for (View root : windows()) for (View v : descendants(root)) if (v instanceof WebView) changed |= webView((WebView) v);
        return changed;
    }

    private void settle(long advanceMs) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A 60 s wall-clock cap on waiting. Once it passes, the quiet loop no longer runs, so the
        // pass counts as calm and settle returns.
        long end = System.currentTimeMillis() + 60_000;
        for (int pass = 0; pass < 30; pass++) {
            // Advances the clock in 50 ms steps, running due tasks and drawing a frame at each;
            // advanceMs 0 skips straight to waiting.
            for (long done = 0; done < advanceMs; done += 50) { looper.idle(); looper.idleFor(50, TimeUnit.MILLISECONDS); frame(); }
            boolean busy = false;
            for (int quiet = 0; quiet < 10 && System.currentTimeMillis() < end; ) { // background threads: wait till they rest
                looper.idle();
                long c = cpu();
                try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
                // Calm means the looper has no pending work and the other threads used under 3 ms
                // of CPU (3,000,000 ns) in the 50 ms sleep. Ten calm checks in a row end the wait.
                boolean calm = looper.isIdle() && cpu() - c < 3_000_000L;
                quiet = calm ? quiet + 1 : 0;
                busy |= !calm;
            }
            // A pass with no busy check ends settle. Otherwise the clock advances again, for at
            // most 30 passes.
            if (!busy) return;
        }
    }

    /** A frame drawn, as the display would: what moves on in draw() (a pager's or list's scroll) moves on. */
    private void frame() {
        // Windows not yet laid out are skipped. The recording is discarded; only drawing's side
        // effects count.
        for (View w : windows()) if (w.getWidth() > 0 && w.getHeight() > 0) {
            Picture p = new Picture();
            try { w.draw(p.beginRecording(w.getWidth(), w.getHeight())); } catch (RuntimeException e) { /* what the host can't draw; screenshot shows it */ }
            p.endRecording();
        }
    }

    private static long cpu() {
        ThreadMXBean mx = ManagementFactory.getThreadMXBean();
        long sum = 0, self = Thread.currentThread().getId();
        // getThreadCpuTime returns -1 for a thread that has ended or isn't measured, so negatives
        // are clamped to 0. This thread is excluded because it is the one waiting.
        for (long id : mx.getAllThreadIds()) if (id != self) sum += Math.max(0, mx.getThreadCpuTime(id));
        return sum;
    }

    // ---- windows and views ----

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        // Unwraps ContextWrapper layers until an Activity is found; null when the chain ends
        // elsewhere.
        return c instanceof Activity ? (Activity) c : null;
    }

    private List<Dialog> dialogs() {
        List<Dialog> ds = new ArrayList<>();
        Activity a = topActivity();
        for (Dialog d : ShadowDialog.getShownDialogs()) // a dialog shown again (its activity stopped and started) is listed once
            if (d.isShowing() && a != null && activityOf(d.getContext()) == a && !ds.contains(d)) ds.add(d);
        return ds;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        // Only the most recently shown popup, and only if it is still showing and belongs to the
        // top activity.
        return p != null && p.isShowing() && p.getContentView() != null && activityOf(p.getContentView().getContext()) == topActivity() ? p : null;
    }

    /** The top activity's windows, bottom first. */
    private List<View> windows() {
        List<View> w = new ArrayList<>();
        Activity a = topActivity();
        if (a == null) return w;
        // Order: the activity's decor view, then its dialogs, then the popup; find and back use
        // the last, topmost one.
        w.add(a.getWindow().getDecorView());
        for (Dialog d : dialogs()) w.add(d.getWindow().getDecorView());
        if (popup() != null) w.add(popup().getContentView().getRootView());
        return w;
    }

    // Breadth-first. An invisible view is skipped together with its whole subtree.
    private static List<View> descendants(View root) {
        List<View> l = new ArrayList<>();
        Deque<View> q = new ArrayDeque<>(List.of(root));
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v.getVisibility() != View.VISIBLE) continue;
            l.add(v);
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
        }
        return l;
    }

    private static String idName(View v) {
        // Views with no id, or whose id has no resource name (such as generated ids), are matched
        // by text instead.
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return null; }
    }

    // Ignores underscores, '#' and case, so "#btnSave", "btn_save" and "BTNSAVE" all match the id
    // btn_save.
    private static String norm(String s) { return s.replace("_", "").replace("#", "").toLowerCase(Locale.ROOT); }

    private static String text(View v) {
        CharSequence t = v instanceof TextView ? ((TextView) v).getText() : null;
        // An image or other view without text falls back to its content description. Whitespace
        // runs collapse to one space.
        if ((t == null || t.length() == 0) && v.getContentDescription() != null) t = v.getContentDescription();
        return t == null ? "" : t.toString().replaceAll("\\s+", " ").trim();
    }

    /** A view of the top window (what a finger can reach) by id name, else by text or description. */
    private View find(String key, int index) {
        // While the permission dialog is up, nothing of the app can be touched.
        if (top() != null && top().asksPermission()) throw new Refusal("the permission dialog is open: allow or deny");
        List<View> ws = windows();
        if (ws.isEmpty()) throw new Refusal("no app screen on top");
        // Only the topmost window is searched, since a dialog or popup covers what lies below it.
        List<View> all = descendants(ws.get(ws.size() - 1)), hits = new ArrayList<>();
        // Three tiers, each tried only when the one before finds nothing: id name, then exact
        // text, then text containing the key.
        for (View v : all) if (idName(v) != null && norm(idName(v)).equals(norm(key))) hits.add(v);
        if (hits.isEmpty()) for (View v : all) if (text(v).equals(key)) hits.add(v);
        if (hits.isEmpty()) for (View v : all) if (!text(v).isEmpty() && text(v).contains(key)) hits.add(v);
        // A stable sort on false-before-true, so views in sight come first and keep their tree
        // order.
        hits.sort(Comparator.comparing(v -> !v.getGlobalVisibleRect(new Rect()))); // those in sight first (a ViewPager's other pages are not)
        if (hits.size() <= index) throw new Refusal("no view " + key + (index > 0 ? " #" + index : "") + " on the screen");
        return hits.get(index);
    }

    /**
     * A finger on the view's middle (scrolled into sight first), as testing/Finger puts it: a tap, or (click false)
     * only put down and lifted off again (the field typed into, the spinner chosen from). A view the finger can't
     * reach is refused, with the view and why (zero size, hidden, off screen, covered by which view).
     */
    private void tap(View v, boolean click) {
        Rect r = new Rect();
        // Not fully in sight: the clipped visible rectangle is smaller than the view, or empty.
        if (!v.getGlobalVisibleRect(r) || r.width() < v.getWidth() || r.height() < v.getHeight()) {
            // scrolled to as a finger's drag does: the scroll moves on over frames (a screen that watches its scroll sees
            // it move and stop); what is still out of sight then (a long list's slow scroll) is brought at once
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), false);
            // 500 ms lets a smooth scroll move on and stop.
            settle(500);
            if (!v.getGlobalVisibleRect(r) || r.width() < v.getWidth() || r.height() < v.getHeight()) {
                // What is still out of sight is brought there immediately.
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                settle(0);
            }
        }
        // Finger.tap returns null when the touch reached the view, otherwise the reason it did
        // not.
        String why = Finger.tap(v, click);
        if (why != null) throw new Refusal("a finger can't reach " + (idName(v) != null ? "#" + idName(v) : v.getClass().getSimpleName()
            + (text(v).isEmpty() ? "" : " \"" + text(v) + "\"")) + ": " + why);
    }

    private static boolean inWindow(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // True when the view's top-left corner lies within its root, used to prefer the WebView
        // page in sight.
        return at[0] >= 0 && at[1] >= 0 && at[0] < v.getRootView().getWidth() && at[1] < v.getRootView().getHeight();
    }

    private void choose(View v, String what) {
        if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            int i = indexOf(av, what);
            // A spinner is touched to open, like a finger, then its selection is set directly
            // instead of tapping a row in its dropdown.
            if (v instanceof AbsSpinner) { tap(v, false); ((AbsSpinner) v).setSelection(i); return; }
            if (av instanceof ListView) ((ListView) av).setSelection(i);
            settle(0);
            // Child indices of an AdapterView count from the first visible row; for example, item
            // 12 with row 10 first is child 2.
            View row = av.getChildAt(i - av.getFirstVisiblePosition());
            if (row == null) throw new Refusal("row " + i + " of #" + idName(v) + " is not in sight" + (v.getHeight() == 0 ? ": the list has zero size" : ""));
            tap(row, true);
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            int i = -1;
            // A number is an adapter position. A text is looked up only among the attached
            // children, so it must be in or near sight.
            if (what.matches("\\d+")) i = Integer.parseInt(what);
            else for (int c = 0; c < rv.getChildCount() && i < 0; c++)
                for (View d : descendants(rv.getChildAt(c))) if (text(d).equals(what)) { i = rv.getChildAdapterPosition(rv.getChildAt(c)); break; }
            if (i < 0 || rv.getAdapter() == null || i >= rv.getAdapter().getItemCount()) throw new Refusal("no item " + what);
            // Scrolls so that the view holder exists before it is tapped.
            rv.scrollToPosition(i);
            settle(0);
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
            if (vh == null) throw new Refusal("no item " + what);
            tap(vh.itemView, true);
        } else throw new Refusal("not a list or spinner");
    }

    private int indexOf(AdapterView<?> av, String what) {
        Adapter ad = av.getAdapter();
        // A number within the adapter's count is a position; otherwise it is treated as text, so
        // "3" can match a row reading "3" when there are fewer items.
        if (what.matches("\\d+") && Integer.parseInt(what) < ad.getCount()) return Integer.parseInt(what);
        for (int i = 0; i < ad.getCount(); i++) {
            if (what.equals(String.valueOf(ad.getItem(i)))) return i;
            // Builds a fresh row view for each item (no convertView) and matches the text of any
            // view in it.
            for (View d : descendants(ad.getView(i, null, av))) if (what.equals(text(d))) return i;
        }
        throw new Refusal("no entry " + what);
    }

    /** The back key, to the top window: the permission dialog, a browser or outside app, a popup, a dialog or the activity. */
    private void back() {
        Entry t = top();
        if (t == null) throw new Refusal("the app is closed");
        // Back on the permission dialog counts as a denial.
        if (t.asksPermission()) { answerPermission(false); return; }
        // An outside screen such as a browser or picker is closed, returning RESULT_CANCELED
        // unless it had been answered.
        if (t.act == null) { remove(t, true); return; }
        List<View> ws = windows();
        // The key goes to the topmost window, so a dialog or popup gets it before the activity.
        View root = ws.get(ws.size() - 1);
        long t0 = SystemClock.uptimeMillis();
        // Down and up 60 ms apart. An activity that finishes on back is picked up by react in the
        // next pump.
        root.dispatchKeyEvent(new KeyEvent(t0, t0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        root.dispatchKeyEvent(new KeyEvent(t0, t0 + 60, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /** The system's permission dialog (the permission controller the app started for a result). */
    private void answerPermission(boolean allow) {
        Entry t = top();
        if (t == null || !t.asksPermission()) throw new Refusal("no permission dialog is open");
        String[] names = t.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        for (String p : names) {
            if (allow) shadowOf(app).grantPermissions(p);
            else { shadowOf(app).denyPermissions(p); // denied twice: Android stops asking (no rationale)
                // The rationale is shown after the first denial only; from the second denial on it
                // stays false.
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, denials.merge(p, 1, Integer::sum) == 1); }
        }
        int[] res = new int[names.length];
        Arrays.fill(res, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Answered with RESULT_OK and the names and grant results as the request extras, which
        // remove passes to the requester.
        t.results.add(new Object[] {t.intent, Activity.RESULT_OK, new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, res)});
        remove(t, true);
    }

    // ---- the device: links, pushes, notifications, results, location, contacts ----

    /** An intent from outside the app (a link tapped elsewhere, a notification): the task comes to the front. */
    private void fromOutside(Intent i) throws Exception {
        // A target outside the app is simply started on top.
        if (appActivity(i) == null) { start(i, -1, null); return; }
        while (top() != null && top().act == null) remove(top(), false);
        // The flag is added only when the task is already running.
        if (!stack.isEmpty()) i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        start(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
    }

    private void open(String url) throws Exception {
        fromOutside(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE));
    }

    private void push(List<String> kv) throws Exception {
        if (messaging == null) {
            List<ResolveInfo> r = app.getPackageManager().queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(pkg), 0);
            // The service class comes from the MESSAGING_EVENT resolution; the fallback name
            // applies when the manifest declares none.
            String cls = r.isEmpty() ? pkg + ".utils.GdoFirebaseMessagingService" : r.get(0).serviceInfo.name;
            messaging = Robolectric.buildService(Class.forName(cls).asSubclass(Service.class)).create().get();
        }
        Bundle b = new Bundle();
        // A fresh message id for each push; the other tokens become the message data as name=value
        // pairs.
        b.putString("google.message_id", "runner-" + ++pushes);
        b.putString("from", "runner");
        for (String s : kv) b.putString(kv(s)[0], kv(s)[1]);
        RemoteMessage m = new RemoteMessage(b);
        Thread th = new Thread(() -> ((FirebaseMessagingService) messaging).onMessageReceived(m), "Firebase-Messaging");
        th.start(); // FCM delivers on a worker thread
        // Joins in 20 ms slices while running the main looper, so work the service posts to the
        // main thread is done while it waits.
        while (th.isAlive()) { shadowOf(Looper.getMainLooper()).idle(); th.join(20); }
    }

    private void notification(int n) throws Exception {
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // One-based, as print numbers them.
        if (n < 1 || n > all.size()) throw new Refusal("no notification " + n);
        PendingIntent pi = all.get(n - 1).contentIntent;
        if (pi == null) throw new Refusal("the notification does nothing when tapped");
        ShadowPendingIntent s = shadowOf(pi);
        // An activity intent comes in as from outside, bringing the task to the front; other kinds
        // are sent directly.
        if (s.isActivity()) fromOutside(new Intent(s.getSavedIntent())); else pi.send();
    }

    private void result(String code, List<String> kv) {
        Entry t = top();
        // Only an outside screen can be answered: a picker, camera or other app.
        if (t == null || t.act != null) throw new Refusal("no outside screen is open");
        Intent data = new Intent();
        for (String s : kv) {
            String k = kv(s)[0], v = kv(s)[1];
            // file= gives a file URI with read permission granted; uri= gives any URI; every other
            // name becomes a string extra.
            if (k.equals("file")) data.setData(Uri.fromFile(new File(v).getAbsoluteFile())).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            else if (k.equals("uri")) data.setData(Uri.parse(v));
            else data.putExtra(k, v);
        }
        t.results.add(new Object[] {t.intent, code.equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data});
        // remove passes the answer to the requester and resumes the screen below.
        remove(t, true);
    }

    private void location(double lat, double lng) {
        LocationManager lm = app.getSystemService(LocationManager.class);
        ShadowLocationManager s = shadowOf(lm);
        // The same fix goes to the GPS, network and fused providers, with 5 m accuracy and the
        // current time.
        s.setLocationEnabled(true);
        for (String p : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
            Location l = new Location(p);
            l.setLatitude(lat); l.setLongitude(lng); l.setAccuracy(5f);
            l.setTime(System.currentTimeMillis()); l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // A provider that doesn't exist under this API level is skipped.
            try { s.setProviderEnabled(p, true); s.simulateLocation(l); } catch (IllegalArgumentException e) { /* no such provider here */ }
        }
    }

    /**
     * The phone's pictures (the media store): the n-th picture the app saves there is written to
     * target/runner/pictures/picture-n.png, where it can be looked at, and the runner says so.
     */
    private void pictures() {
        ShadowContentResolver media = shadowOf(app.getContentResolver());
        // Counting from 0 gives the first inserted picture id 1, matching the first registered
        // stream below.
        media.setNextDatabaseIdForInserts(0); // the first picture gets id 1
        // Ids 1 to 50 are registered up front.
        for (int id = 1; id <= 50; id++) {
            File f = new File("target/runner/pictures/picture-" + id + ".png").getAbsoluteFile();
            media.registerOutputStream(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).buildUpon()
                    .appendPath(String.valueOf(id)).build(), new OutputStream() {
                private OutputStream file;
                private OutputStream file() throws IOException {
                    // The file is created lazily on the first write, so ids never written leave no
                    // file.
                    if (file == null) { f.getParentFile().mkdirs(); file = new FileOutputStream(f); }
                    return file;
                }
                @Override public void write(int b) throws IOException { file().write(b); }
                @Override public void write(byte[] b, int off, int len) throws IOException { file().write(b, off, len); }
                // Closing reports the saved file's path.
                @Override public void close() throws IOException { if (file != null) { file.close(); out.println("  picture saved: " + f); } }
            });
        }
    }

    /** The phone's address book, as the contacts provider answers it. */
    private void contacts(List<String> names) {
        List<String> sorted = new ArrayList<>(names);
        // Sorted, numbered from 1 in that order.
        Collections.sort(sorted);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            // Every query gets all contacts with the same two columns; its projection, selection
            // and order are ignored.
            @Override public Cursor query(Uri u, String[] proj, String sel, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY});
                for (int i = 0; i < sorted.size(); i++) c.addRow(new Object[] {i + 1, sorted.get(i)});
                return c;
            }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    // ---- web pages: WebViews and the browser, fetched from the stand-in ----

    private static boolean isHttp(String u) { return u.startsWith("http://") || u.startsWith("https://"); }

    /** Follows what the app loaded into a WebView since last time. */
    private boolean webView(WebView wv) throws Exception {
        ShadowWebView s = shadowOf(wv);
        Object[] was = (Object[]) loaded.get(wv), now = {s.getLastLoadedUrl(), s.getLastLoadDataWithBaseURL()};
        // Compared by identity: a new load gives a new object even for the same URL string.
        if (was != null && was[0] == now[0] && was[1] == now[1]) return false;
        loaded.put(wv, now);
        // New data from loadDataWithBaseURL is shown without fetching; otherwise the last URL is
        // loaded over HTTP.
        if (now[1] != null && (was == null || was[1] != now[1])) show(wv, null, parse(s.getLastLoadDataWithBaseURL().baseUrl, s.getLastLoadDataWithBaseURL().data));
        else if (now[0] != null) navigate(wv, null, (String) now[0], "GET", null, false);
        return true;
    }

    /** Loads a URL as a WebView (wv) or the browser (b) would: redirects hop by hop, the app told of each in a WebView. */
    private void navigate(WebView wv, Entry b, String url, String method, String body, boolean byPerson) throws Exception {
        // At most 20 hops through redirects and meta refreshes; after that the loop gives up and
        // throws.
        for (int hop = 0; hop < 20; hop++) {
            // The app is asked through shouldOverrideUrlLoading only for redirects and links the
            // person follows, not for its own loadUrl (hop 0 unless byPerson). POSTs are not
            // asked.
            if (wv != null && (hop > 0 || byPerson) && method.equals("GET") && overridden(wv, url, hop > 0)) return;
            if (!isHttp(url)) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
                // A non-http link opened in the browser goes to the app when one of its activities
                // handles it; a WebView only reports it.
                if (b != null && appActivity(i) != null) { remove(b, false); fromOutside(i); } // the browser hands the link to the app
                else out.println("(" + (wv != null ? "webview" : "browser") + " can't open " + url + ")");
                return;
            }
            String[] r;
            try { r = fetch(method, url, body, wv != null); } catch (IOException | IllegalArgumentException e) {
                out.println("(" + (wv != null ? "webview" : "browser") + " can't load " + url + ": " + e + ")");
                return;
            }
            // A redirect is followed as GET with no body, as browsers do for 302 and 303.
            if (r[1] != null) { url = r[1]; method = "GET"; body = null; continue; }
            Page p = parse(url, r[2]);
            p.status = r[0];
            // A meta refresh is followed at once, without waiting for its delay.
            if (p.refresh != null) { url = p.refresh; method = "GET"; body = null; continue; }
            // A browser entry keeps the page; a WebView shows it, with its client callbacks.
            if (b != null) b.page = p; else show(wv, url, p);
            return;
        }
        throw new IOException("too many redirects: " + url);
    }

    private void show(WebView wv, String url, Page p) {
        pages.put(wv, p);
        ShadowWebView s = shadowOf(wv);
        // Only fetched URLs enter history; data loaded by the app itself (url null) does not.
        if (url != null) s.pushEntryToHistory(url);
        WebViewClient c = s.getWebViewClient();
        // Callback order: onPageStarted, onLoadResource, progress 100 and title to the chrome
        // client, then onPageFinished.
        if (c != null) { c.onPageStarted(wv, p.url, null); c.onLoadResource(wv, p.url); }
        if (s.getWebChromeClient() != null) { s.getWebChromeClient().onProgressChanged(wv, 100); s.getWebChromeClient().onReceivedTitle(wv, p.title); }
        if (c != null) c.onPageFinished(wv, p.url);
    }

    private boolean overridden(WebView wv, String url, boolean redirect) {
        WebViewClient c = shadowOf(wv).getWebViewClient();
        if (c == null) return false;
        String before = shadowOf(wv).getLastLoadedUrl();
        boolean taken = c.shouldOverrideUrlLoading(wv, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return redirect; }
            @Override public boolean hasGesture() { return !redirect; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        // Also counts as taken when the app loaded another URL itself inside the callback.
        return taken || !Objects.equals(before, shadowOf(wv).getLastLoadedUrl()); // the app loaded another URL itself
    }

    /** The app's URL on the stand-in: http://127.0.0.1:port/<original host>/<path>. */
    private String toServer(String url) throws IOException {
        if (server == null) throw new IOException("no stand-in server runs");
        if (url.startsWith(server + "/")) return url;
        Matcher m = Pattern.compile("^https?://([^/?#]+)(.*)$").matcher(url);
        if (!m.matches()) throw new IOException("not a web address: " + url);
        return server + "/" + m.group(1) + (m.group(2).startsWith("/") ? m.group(2) : "/" + m.group(2));
    }

    // The reverse of toServer, always giving https.
    private String fromServer(String url) { return server != null && url.startsWith(server + "/") ? "https://" + url.substring(server.length() + 1) : url; }

    /** {status, redirect target (app form) or null, body}. */
    private String[] fetch(String method, String url, String body, boolean webkit) throws IOException {
        String target = toServer(url);
        HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection(Proxy.NO_PROXY);
        // Redirects are not followed here, so navigate sees each hop and can ask the app.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod(method);
        // A WebView's user agent ends in " wv"; the browser's does not.
        c.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 15; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0 Mobile Safari/537.36" + (webkit ? " wv" : ""));
        // WebView requests share cookies with the app through android.webkit.CookieManager; the
        // browser uses its own jar.
        String cookie = webkit ? android.webkit.CookieManager.getInstance().getCookie(url)
            : String.join("; ", browserCookies.get(URI.create(url), new HashMap<>()).getOrDefault("Cookie", List.of()));
        if (cookie != null && !cookie.isEmpty()) c.setRequestProperty("Cookie", cookie);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        List<String> set = c.getHeaderFields().getOrDefault("Set-Cookie", List.of());
        for (String s : set) if (webkit) android.webkit.CookieManager.getInstance().setCookie(url, s);
        if (!webkit && !set.isEmpty()) browserCookies.put(URI.create(url), Map.of("Set-Cookie", set));
        // Location is taken only for 3xx statuses and resolved against the request URL.
        String loc = code / 100 == 3 ? c.getHeaderField("Location") : null;
        if (loc != null) loc = resolve(url, loc);
        // Bodies of 4xx and 5xx responses come from the error stream; a missing stream gives an
        // empty body.
        InputStream is = code >= 400 ? c.getErrorStream() : c.getInputStream();
        String text = is == null ? "" : new String(is.readAllBytes(), StandardCharsets.UTF_8);
        return new String[] {String.valueOf(code), loc, text};
    }

    private static String attr(String attrs, String name) {
        Matcher m = ATTR.matcher(attrs);
        while (m.find()) if (m.group(1).equalsIgnoreCase(name)) return html(m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4));
        return null;
    }

    private static String html(String s) {
        // Tags become spaces and a few entities are decoded, with &amp; last, so "&amp;lt;"
        // becomes "&lt;", not "<".
        return s.replaceAll("(?s)<[^>]*>", " ").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").replaceAll("\\s+", " ").trim();
    }

    /** Plain HTML only (no scripts): title, text, forms with their fields, links, and a meta refresh. */
    private Page parse(String url, String doc) {
        Page p = new Page();
        p.url = url;
        int f = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;
        Matcher m = Pattern.compile("<title[^>]*>(.*?)</title>", f).matcher(doc);
        if (m.find()) p.title = html(m.group(1));
        m = Pattern.compile("<meta([^>]*http-equiv\\s*=\\s*[\"']?refresh[^>]*)>", f).matcher(doc);
        if (m.find() && attr(m.group(1), "content") != null) {
            Matcher u = Pattern.compile("url\\s*=\\s*'?([^']+)'?", Pattern.CASE_INSENSITIVE).matcher(attr(m.group(1), "content"));
            // The url= part of the content attribute, made absolute.
            if (u.find()) p.refresh = resolve(url, u.group(1).trim());
        }
        // Script, style and title contents are left out of the page's text.
        p.text = html(doc.replaceAll("(?is)<(script|style|title)[^>]*>.*?</\\1>", " "));
        m = Pattern.compile("<form\\b([^>]*)>(.*?)</form>", f).matcher(doc);
        while (m.find()) {
            List<String[]> form = new ArrayList<>(); // {name, type, value}; the first holds {action, method}
            String action = attr(m.group(1), "action"), method = attr(m.group(1), "method");
            // A form without an action posts to the page itself; without a method it uses GET.
            form.add(new String[] {resolve(url, action == null ? url : action), method == null ? "GET" : method.toUpperCase(Locale.ROOT)});
            Matcher i = Pattern.compile("<(input|select|textarea)\\b([^>]*)>(?:(.*?)</\\1>)?", f).matcher(m.group(2));
            while (i.find()) {
                String name = attr(i.group(2), "name"), type = i.group(1).equalsIgnoreCase("input") ? attr(i.group(2), "type") : i.group(1);
                String value = attr(i.group(2), "value");
                if (i.group(1).equalsIgnoreCase("textarea")) value = html(i.group(3) == null ? "" : i.group(3));
                if (i.group(1).equalsIgnoreCase("select")) {
                    Matcher o = Pattern.compile("<option\\b([^>]*)>", f).matcher(i.group(3) == null ? "" : i.group(3));
                    while (o.find()) if (value == null || o.group(1).toLowerCase(Locale.ROOT).contains("selected")) value = attr(o.group(1), "value");
                }
                boolean checkable = "checkbox".equalsIgnoreCase(type) || "radio".equalsIgnoreCase(type);
                // Nameless fields are skipped; checkboxes and radios count only when marked
                // checked, as a browser submits them.
                if (name != null && !(checkable && !i.group(2).toLowerCase(Locale.ROOT).contains("checked")))
                    form.add(new String[] {name, type == null ? "text" : type.toLowerCase(Locale.ROOT), value == null ? "" : value});
            }
            p.forms.add(form);
        }
        m = Pattern.compile("<a\\b([^>]*)>(.*?)</a>", f).matcher(doc);
        while (m.find()) if (attr(m.group(1), "href") != null) p.links.add(new String[] {html(m.group(2)), resolve(url, attr(m.group(1), "href"))});
        return p;
    }

    /** A link or redirect target, absolute; on the stand-in's form only if the page was (the app may use either). */
    private String resolve(String base, String ref) {
        // A ref with a scheme is already absolute.
        if (ref.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) return ref;
        try {
            String abs = URI.create(toServer(base)).resolve(ref).toString();
            // Resolved in the local server's address space, then given back in the app's form
            // unless the base was in the server's form.
            return base.startsWith(server + "/") ? abs : fromServer(abs);
        } catch (IOException | IllegalArgumentException e) { return ref; }
    }

    /** page | page link <text|n> | page submit [n] name=value ... | page open <url> (the browser's address bar). */
    private void pageAction(List<String> a) throws Exception {
        Entry t = top();
        WebView wv = null;
        // A browser entry's page comes first; otherwise the page of a WebView in the top
        // activity's windows.
        Page p = t != null && t.act == null ? t.page : null;
        if (p == null && t != null && t.act == null) throw new Refusal("no page is open");
        if (p == null) for (View root : windows()) for (View v : descendants(root)) // the page in sight (a ViewPager holds others beside it)
            if (v instanceof WebView && pages.containsKey(v) && (wv == null || inWindow(v))) { wv = (WebView) v; p = pages.get(v); }
        if (p == null) throw new Refusal("no page is open");
        String what = a.isEmpty() ? "" : a.get(0);
        if (what.equals("link")) {
            String k = need(a.size() > 1 ? String.join(" ", a.subList(1, a.size())) : null), href = null;
            for (int i = 0; i < p.links.size() && href == null; i++)
                if (p.links.get(i)[0].equals(k) || String.valueOf(i).equals(k)) href = p.links.get(i)[1];
            if (href == null) throw new Refusal("no link " + k);
            navigate(wv, wv == null ? t : null, href, "GET", null, true);
        } else if (what.equals("submit")) {
            int n = a.size() > 1 && a.get(1).matches("\\d+") ? Integer.parseInt(a.get(1)) : 0;
            if (p.forms.size() <= n) throw new Refusal("no form " + n);
            List<String[]> form = p.forms.get(n);
            Map<String, String> values = new LinkedHashMap<>();
            // The form's own values are taken, without buttons; name=value arguments then override
            // or add fields.
            for (String[] fld : form.subList(1, form.size())) if (!fld[1].matches("submit|button|image|reset")) values.put(fld[0], fld[2]);
            for (String s : a.subList(1, a.size())) if (!s.matches("\\d+")) values.put(kv(s)[0], kv(s)[1]);
            StringBuilder q = new StringBuilder();
            for (Map.Entry<String, String> e : values.entrySet())
                q.append(q.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            boolean post = form.get(0)[1].equals("POST");
            String action = form.get(0)[0];
            // A GET replaces the action's query string with the form's fields; a POST sends them
            // as a url-encoded body.
            navigate(wv, wv == null ? t : null, post ? action : action.replaceAll("\\?.*$", "") + "?" + q, post ? "POST" : "GET", post ? q.toString() : null, true);
        } else if (what.equals("open") && wv == null) {
            navigate(null, t, need(a.size() > 1 ? a.get(1) : null), "GET", null, true);
        } else if (what.isEmpty()) {
            out.println("page " + p.url + "\n" + p.text);
            return;
        } else throw new Refusal("page link|submit|open");
        pump();
        print();
    }

    // ---- what the person sees ----

    private void print() {
        StringBuilder s = new StringBuilder();
        List<String> names = new ArrayList<>();
        // Each entry of the task by name: activities by class, outside screens by kind.
        for (Entry e : stack) names.add(e.act != null ? e.act.getClass().getSimpleName() : e.page != null ? "browser" : e.asksPermission() ? "permission" : "outside");
        Entry t = top();
        s.append("== ").append(t == null ? "(the app is closed)" : t.act != null ? t.act.getClass().getName() : "outside the app").append("   task: ").append(names).append('\n');
        if (t != null && t.asksPermission())
            s.append("  permission dialog: ").append(String.join(", ", t.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))).append("   (allow | deny)\n");
        else if (t != null && t.act == null) {
            if (t.page != null) page(s.append("  browser:\n"), "    ", t.page);
            else s.append("  intent ").append(t.intent).append(t.intent.getExtras() != null ? " extras " + t.intent.getExtras() : "")
                .append(t.requestCode >= 0 ? "   (answer: result ok|canceled [file=..|uri=..|key=value ..], or back)" : "   (back)").append('\n');
            // A share sheet wraps the shared intent in EXTRA_INTENT; its text is printed.
            Intent shared = t.intent.getParcelableExtra(Intent.EXTRA_INTENT); // a share sheet: what the app hands on
            if (shared != null && shared.getStringExtra(Intent.EXTRA_TEXT) != null) s.append("  shared text: ").append(shared.getStringExtra(Intent.EXTRA_TEXT)).append('\n');
        }
        List<View> ws = windows();
        List<Dialog> ds = dialogs();
        for (int w = 0; w < ws.size(); w++) {
            // Window 0 is the activity; windows 1 to ds.size() are the dialogs, in the same order
            // as dialogs(); anything after is the popup.
            if (w > 0) s.append(w <= ds.size() ? "  dialog " + dialogName(ds.get(w - 1)) : "  popup").append(":\n");
            tree(s, ws.get(w), w > 0 ? "    " : "  ");
        }
        // Drained under the lock so that each uncaught exception is printed once.
        synchronized (uncaught) { for (String u : uncaught) s.append("  !! ").append(u).append('\n'); uncaught.clear(); }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++)
            s.append("  toast: \"").append((String) ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text")).append("\"\n");
        List<Notification> ns = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Notifications are numbered from 1, as `notification n` counts them.
        for (; notesSeen < ns.size(); notesSeen++) s.append("  notification [").append(notesSeen + 1).append("]: ") // as `notification n` counts
            .append(ns.get(notesSeen).extras.getCharSequence(Notification.EXTRA_TITLE)).append(" / ").append(ns.get(notesSeen).extras.getCharSequence(Notification.EXTRA_TEXT))
            .append(app.getSystemService(NotificationManager.class).getNotificationChannel(ns.get(notesSeen).getChannelId()) == null
                ? "   (its channel \"" + ns.get(notesSeen).getChannelId() + "\" was never created: a phone would not show it)" : "").append('\n');
        out.print(s);
        out.flush();
    }

    private String dialogName(Dialog d) {
        Activity a = topActivity();
        if (a instanceof FragmentActivity) {
            Deque<FragmentManager> q = new ArrayDeque<>(List.of(((FragmentActivity) a).getSupportFragmentManager()));
            // Searches breadth-first through the activity's fragment managers and those of added
            // children for the DialogFragment that owns the dialog.
            while (!q.isEmpty()) for (Fragment f : q.poll().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) return f.getClass().getSimpleName();
                if (f.isAdded()) q.add(f.getChildFragmentManager());
            }
        }
        // A dialog owned by no fragment is named by its class.
        return d.getClass().getSimpleName();
    }

    private void tree(StringBuilder s, View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v), txt = text(v);
        StringBuilder line = new StringBuilder();
        // List rows are prefixed with their adapter position, except a spinner's child, which is
        // its selection display.
        if (v.getParent() instanceof RecyclerView) line.append('[').append(((RecyclerView) v.getParent()).getChildAdapterPosition(v)).append("] ");
        else if (v.getParent() instanceof AdapterView && !(v.getParent() instanceof AbsSpinner)) line.append('[').append(((AdapterView<?>) v.getParent()).getPositionForView(v)).append("] ");
        if (id != null) line.append('#').append(id).append(' ');
        line.append(v.getClass().getSimpleName());
        // Text beyond 120 characters is cut with an ellipsis.
        if (!txt.isEmpty()) line.append(" \"").append(txt.length() > 120 ? txt.substring(0, 120) + "…" : txt).append('"');
        else if (v instanceof EditText && ((EditText) v).getHint() != null) line.append(" hint=\"").append(((EditText) v).getHint()).append('"');
        if (v instanceof CompoundButton) line.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) line.append(" items=").append(((AdapterView<?>) v).getAdapter().getCount());
        if (v instanceof AbsSpinner && ((AbsSpinner) v).getSelectedItem() != null) line.append(" selected=\"").append(((AbsSpinner) v).getSelectedItem()).append('"');
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) line.append(" items=").append(((RecyclerView) v).getAdapter().getItemCount());
        if (!v.isEnabled()) line.append(" (disabled)");
        // Marks a visible view that is entirely clipped or scrolled away.
        if (!v.getGlobalVisibleRect(new Rect())) line.append(" ~offscreen");
        // Unremarkable containers are not printed, and their children stay at the same indent,
        // keeping the tree short.
        boolean worth = id != null || !txt.isEmpty() || v instanceof EditText || line.charAt(0) == '[' || v instanceof AdapterView || v instanceof RecyclerView || v instanceof WebView;
        if (worth) s.append(indent).append(line).append('\n');
        if (v instanceof WebView && pages.containsKey(v)) page(s, indent + "  ", pages.get(v));
        // A WebView's own child views are skipped; its parsed page is printed instead.
        if (v instanceof ViewGroup && !(v instanceof WebView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(s, ((ViewGroup) v).getChildAt(i), worth ? indent + "  " : indent);
    }

    private static void page(StringBuilder s, String indent, Page p) {
        // The status is shown only when it is neither 200 nor absent.
        s.append(indent).append("page ").append("200".equals(p.status) || p.status == null ? "" : "(" + p.status + ") ").append(p.url).append(p.title.isEmpty() ? "" : "  \"" + p.title + "\"").append('\n');
        s.append(indent).append("  text: ").append(p.text.length() > 300 ? p.text.substring(0, 300) + "…" : p.text).append('\n');
        for (int i = 0; i < p.forms.size(); i++) {
            List<String[]> form = p.forms.get(i);
            s.append(indent).append("  form ").append(i).append(' ').append(form.get(0)[1]).append(' ').append(form.get(0)[0]).append(':');
            // Password values are masked.
            for (String[] fld : form.subList(1, form.size())) s.append(' ').append(fld[0]).append('=').append(fld[1].equals("password") ? "***" : fld[2]).append(" (").append(fld[1]).append(')');
            s.append('\n');
        }
        // At most 30 links are listed; higher numbers still work with page link.
        for (int i = 0; i < Math.min(p.links.size(), 30); i++) s.append(indent).append("  link ").append(i).append(": \"").append(p.links.get(i)[0]).append("\" -> ").append(p.links.get(i)[1]).append('\n');
    }

    /** A PNG of what the screen shows: the activity's window, then its dialogs and popup over it. */
    private void screenshot(String file) throws IOException {
        List<View> ws = windows();
        if (ws.isEmpty()) throw new Refusal("no app screen on top");
        View base = ws.get(0);
        // At least 1×1 pixels, so that an unlaid-out window still gives a bitmap.
        int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        base.draw(c);
        List<Dialog> ds = dialogs();
        for (int i = 1; i < ws.size(); i++) {
            View v = ws.get(i);
            WindowManager.LayoutParams lp = i <= ds.size() ? ds.get(i - 1).getWindow().getAttributes() : null;
            // A dialog that dims what lies behind it darkens the picture with black at alpha
            // dimAmount × 255, for example 0.6 giving 153.
            if (lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(((int) (lp.dimAmount * 255) << 24));
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // A window reporting its location as 0,0 is placed as the window manager would:
            // centred horizontally, vertically by its gravity's vertical part.
            if (at[0] == 0 && at[1] == 0 && lp != null) { // place it by its gravity, as the window manager would
                at[0] = (w - v.getWidth()) / 2;
                int g = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                at[1] = g == Gravity.TOP ? 0 : g == Gravity.BOTTOM ? h - v.getHeight() : (h - v.getHeight()) / 2;
            }
            c.save(); c.translate(at[0], at[1]); v.draw(c); c.restore();
        }
        File f = new File(file).getAbsoluteFile();
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, o); }
        out.println("  screenshot " + f + " (" + w + "x" + h + ")");
    }
}
