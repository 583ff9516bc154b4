/*
 * Builds diagnostic query URLs from build, device and app state and sends them as GET pings on
 * daemon threads, without waiting for a result. buildDiagUrl forms the shared base query.
 * reportRateLimited decides under RATE_LIMITER's lock whether a ping may go out, then appends the
 * send count n and the time at. reportAppExits reads platform exit records newer than a cursor
 * kept in the "diag" preferences, reports selected reasons through reportRateLimited, and then
 * moves the cursor forward. enc and queryParam encode every value; deviceProfile, lastChars and
 * pingUrl supply extra parameters, masked paths and reachability checks.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Anonymous diagnostic reporter: fire-and-forget pings to the diagnostics endpoint.
 */
public final class DiagReporter {

    /**
     * Used as the base unless the system property read in buildDiagUrl is set.
     */
    private static final String DIAG_BASE = "https://diag.example/report";

    /**
     * Goes out as the cr parameter of every URL from buildDiagUrl; volatile so a value set on one
     * thread is seen by the report threads.
     */
    public static volatile String bootReason = "boot";

    /**
     * Appends kind without encoding, so callers must pass query-safe text; every other value goes
     * through enc and is cut to 120 characters before encoding.
     */
    public static String buildDiagUrl(String kind) {
        String v = enc("1.3.65");
        String mf = enc(Build.MANUFACTURER);
        String md = enc(Build.MODEL);
        int sdk = Build.VERSION.SDK_INT;
        Object engine;
        // If reading the preferred mode throws, the failure is wrapped in Result.Failure, which
        // becomes null and then an empty eng value, so URL building does not fail.
        try {
            engine = DalritixAppAccessor.get().preferredMode;
        } catch (Throwable t) {
            engine = kotlin.ResultKt.createFailure(t);
        }
        String eng = enc((String) (engine instanceof kotlin.Result.Failure ? null : engine));
        String cr = enc(bootReason);
        // The system property overrides DIAG_BASE when set; otherwise DIAG_BASE is used.
        return System.getProperty("dalritix.diag.url", DIAG_BASE) + "?k=" + kind + "&v=" + v + "&mf=" + mf + "&md=" + md
                + "&sdk=" + sdk + "&eng=" + eng + "&cr=" + cr;
    }

    /**
     * The executor is created only when the Lazy value is first read.
     */
    public static final kotlin.Lazy requestQueue = kotlin.LazyKt.lazy(java.util.concurrent.Executors::newSingleThreadExecutor);

    /**
     * Starts one daemon thread per call, so a pending report never keeps the JVM alive; this path
     * has no rate limit.
     */
    public static void sendAsync(String kind, String params) {
        Thread thread = new Thread(new StringPairTask(kind, params, (byte) 13));
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * At most 60 reports per process, and per key at least `minGapMs` between
     * sends. Suppressed reports are counted and the count goes out with the
     * next report for that key.
     */
    public static final RateLimiter RATE_LIMITER = new RateLimiter((byte) 10);

    /**
     * Rate-limited diagnostic ping.
     */
    public static void reportRateLimited(
            long minGapMs,
            String type,
            String key,
            String extraParams) {
        // The check and the updates to count and both maps happen under the limiter's monitor, so
        // concurrent callers cannot both pass the same gap; the network send happens after the
        // lock is released.
        RateLimiter limiter = RATE_LIMITER;
        long now = System.currentTimeMillis();
        Integer sentCount;
        synchronized (limiter) {
            Long lastSent = (Long) ((HashMap) limiter.lastSent).get(key);
            // Example with minGapMs 5000 and a last send at 1000: a call at 4000 is dropped (gap
            // 3000), one at 6000 passes. Nothing here lowers count, so after 60 sends every later
            // call is only tallied.
            if (limiter.count < 60 && (lastSent == null || now - lastSent >= minGapMs)) {
                ((HashMap) limiter.lastSent).put(key, now);
                limiter.count++;
                // n is the number of suppressed calls plus this one: two drops and then a send
                // give n=3; remove also resets the tally for the key.
                Integer dropped = (Integer) ((HashMap) limiter.dropped).remove(key);
                sentCount = (dropped != null ? dropped.intValue() : 0) + 1;
            } else {
                HashMap droppedCounts = (HashMap) limiter.dropped;
                Integer dropped = (Integer) droppedCounts.get(key);
                droppedCounts.put(key, (dropped != null ? dropped.intValue() : 0) + 1);
                // null marks a suppressed call; only the drop tally grows.
                sentCount = null;
            }
        }
        if (sentCount != null) {
            // extraParams is appended raw, so callers pass already-encoded "&name=value" pieces;
            // at is Unix seconds at send time.
            String url = buildDiagUrl(type) + extraParams
                    + queryParam(sentCount, "n") + "&at=" + System.currentTimeMillis() / 1000L;
            // Fire and forget: the ping result is not observed.
            Thread thread = new Thread(new PingTask(url, (byte) 0));
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** Preference key holding the newest exit timestamp already handled. */
    private static final String EXIT_SEEN_KEY = "exitSeen";

    /**
     * Report app-exit events (native crashes, ANRs, init failures, excessive
     * resource use, low-memory kills while visible) newer than the last seen one.
     * No-op before API 30.
     */
    public static void reportAppExits() throws UnsupportedEncodingException {
        // ApplicationExitInfo exists only from API 30.
        if (Build.VERSION.SDK_INT < 30) return;
        Context ctx = DalritixAppAccessor.get();
        SharedPreferences p = ctx.getSharedPreferences("diag", Context.MODE_PRIVATE);
        // -1 means no cursor has been stored yet.
        long lastSeen = p.getLong(EXIT_SEEN_KEY, -1L);
        long now = System.currentTimeMillis();
        // On a first run, 2 × 24 × 3600 × 1000 = 172,800,000 ms, so only exits from the last 48
        // hours count.
        long cutoff = lastSeen >= 0 ? lastSeen : now - 2L * 24 * 3600 * 1000; // first run: 48 h
        // single system query, reused for the cursor maximum
        List<ApplicationExitInfo> ex = getExitInfos();
        ArrayList<ApplicationExitInfo> recent = new ArrayList<>();
        for (ApplicationExitInfo info : ex) {
            // Strictly greater, so a record at exactly the cursor, handled on an earlier run, is
            // skipped.
            if (info.getTimestamp() > cutoff) {
                recent.add(info);
            }
        }
        // Sorted oldest first, so when the 60-send cap is hit, the older exits are the ones that
        // got reported.
        for (ApplicationExitInfo info : CollectionsKt.sortedWith(recent, java.util.Comparator.comparingLong(ApplicationExitInfo::getTimestamp))) {
            int r = info.getReason();
            // Lower importance numbers mean more important processes, so low-memory kills count
            // only when the process was visible or in the foreground; background kills are
            // skipped.
            boolean interesting = r == ApplicationExitInfo.REASON_ANR
                    || r == ApplicationExitInfo.REASON_CRASH_NATIVE
                    || r == ApplicationExitInfo.REASON_INITIALIZATION_FAILURE
                    || r == ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE
                    || (r == ApplicationExitInfo.REASON_LOW_MEMORY
                    && info.getImportance() <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
            if (interesting) {
                // For ANRs the trace stream is read and reduced to the main-thread section.
                String main = null;
                if (r == ApplicationExitInfo.REASON_ANR) {
                    // Any failure while reading the trace is swallowed, and the exit is still
                    // reported without the x parameter.
                    try {
                        InputStream is = info.getTraceInputStream();
                        if (is != null) {
                            String trace;
                            // Closing the reader in finally also closes the trace stream.
                            BufferedReader br = new BufferedReader(
                                    new InputStreamReader(is, kotlin.text.Charsets.UTF_8), 8192);
                            try {
                                trace = kotlin.io.TextStreamsKt.readText(br);
                            } finally {
                                br.close();
                            }
                            main = LogSanitizer.findMainThreadTrace(trace);
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // Keyed by exit timestamp, so each exit has its own rate-limit slot; two exits
                // with the same timestamp share one.
                String key = "exit|" + info.getTimestamp();
                String why = queryParam(reasonName(r), "why");
                // The main process is named after the package, so it becomes blank and is reported
                // as "main"; a name such as "<package>:remote" becomes ":remote".
                String proc = StringsKt.removePrefix(info.getProcessName(), ctx.getPackageName());
                if (StringsKt.isBlank(proc)) {
                    proc = "main";
                }
                // A blank trace is treated as absent, so no empty x parameter is sent.
                if (main != null && StringsKt.isBlank(main)) {
                    main = null;
                }
                // pss/rss: process memory in MB; ago: minutes since the exit.
                String extra = why
                        + queryParam(proc, "proc")
                        + queryParam(info.getImportance(), "imp")
                        + queryParam(info.getStatus(), "st")
                        + queryParam(info.getPss() / 1024, "pss")
                        + queryParam(info.getRss() / 1024, "rss")
                        + queryParam((now - info.getTimestamp()) / 60000, "ago")
                        + queryParam(sanitizeTruncate(120, info.getDescription()), "desc")
                        + (main != null ? "&x=" + URLEncoder.encode(StringsKt.take(LogSanitizer.sanitize(main), 900), "UTF-8") : "");
                // A gap of 0 means only the per-process cap of 60 can suppress an exit report; the
                // trace goes in x, encoded here with a 900-character cap instead of enc's 120.
                reportRateLimited(0L, "exit", key, extra);
            }
        }
        // The cursor is the newest timestamp over all records, uninteresting ones included; with
        // an empty list it stays -1 and nothing is written.
        long top = -1;
        for (ApplicationExitInfo info : ex) top = Math.max(top, info.getTimestamp());
        // The cursor only moves forward, so exits suppressed by the cap are passed over and not
        // retried on a later run; apply writes asynchronously.
        if (top > lastSeen) {
            p.edit().putLong(EXIT_SEEN_KEY, top).apply();
        }
    }

    /**
     * Returns an empty list below API 30 or when the system query throws.
     */
    public static List getExitInfos() {
        // Repeats the API check for callers that come here directly.
        if (Build.VERSION.SDK_INT < 30) return CollectionsKt.emptyList();
        try {
            Context ctx = DalritixAppAccessor.get();
            // pid 0 and maxNum 0 ask for every recorded exit of this package, newest first.
            return ctx.getSystemService(ActivityManager.class).getHistoricalProcessExitReasons(ctx.getPackageName(), 0, 0);
        } catch (Throwable ignored) {
            return CollectionsKt.emptyList();
        }
    }

    // exit reason names (ExitInfo) readable in the report
    private static String reasonName(int r) {
        // Codes not listed come out as "reason_<n>", so newer platform reasons still appear in
        // reports.
        switch (r) {
            case ApplicationExitInfo.REASON_EXIT_SELF:
                return "exit_self";
            case ApplicationExitInfo.REASON_SIGNALED:
                return "signaled";
            case ApplicationExitInfo.REASON_LOW_MEMORY:
                return "low_memory";
            case ApplicationExitInfo.REASON_CRASH:
                return "crash";
            case ApplicationExitInfo.REASON_CRASH_NATIVE:
                return "crash_native";
            case ApplicationExitInfo.REASON_ANR:
                return "anr";
            case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE:
                return "init_failure";
            case ApplicationExitInfo.REASON_PERMISSION_CHANGE:
                return "permission_change";
            case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE:
                return "excessive_resource";
            case ApplicationExitInfo.REASON_USER_REQUESTED:
                return "user_requested";
            case ApplicationExitInfo.REASON_USER_STOPPED:
                return "user_stopped";
            case ApplicationExitInfo.REASON_DEPENDENCY_DIED:
                return "dependency_died";
            case ApplicationExitInfo.REASON_OTHER:
                return "other";
            case ApplicationExitInfo.REASON_FREEZER:
                return "freezer";
            case ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE:
                return "package_state_change";
            case ApplicationExitInfo.REASON_PACKAGE_UPDATED:
                return "package_updated";
            default:
                return "reason_" + r;
        }
    }

    /** URL-encodes the value (null as empty), truncated to 120 characters. */
    public static String enc(String s) {
        // Truncation comes before encoding, so the output can be longer than 120 characters; form
        // encoding turns "a b" into "a+b".
        try {
            if (s == null) s = "";
            return URLEncoder.encode(StringsKt.take(s, 120), "UTF-8");
        } catch (Throwable t) {
            // rethrow throws the original throwable unchanged, with no wrapper; writing it as a
            // throw ends the branch without needing a return value.
            throw rethrow(t);
        }
    }

    /**
     * queryParam(5, "n") gives "&n=5"; a null value gives "&n=".
     */
    public static String queryParam(Object value, String name) {
        return "&" + name + "=" + enc(value != null ? value.toString() : null);
    }

    /** The report base as the player's callers read it. */
    public static final String prefix = DIAG_BASE;
    public static final String endpoint = DIAG_BASE;

    /** The last live-sync event (jump or reconnect), kept as text of at most 100 characters. */
    public static volatile String lastEvent;

    /** queryParam under the name the service calls. */
    public static String entry(Object value, String name) {
        return queryParam(value, name);
    }

    /** A report of the kind with its parameters, sent at once. */
    public static void report(String kind, String params) {
        // No rate limit applies here: each call starts its own thread.
        sendAsync(kind, params);
    }

    /** Sanitize, then truncate to {@code limit}. */
    public static String sanitizeTruncate(int limit, String value) {
        // Sanitizing happens first, so the limit counts sanitized characters.
        return StringsKt.take(LogSanitizer.sanitize(value), limit);
    }

    /** SoC, RAM, low-RAM flag, device and display modes as query parameters; empty on failure. */
    public static String deviceProfile() {
        // Any throwable in the block becomes a Result.Failure, and the method then returns "".
        Object result;
        try {
            Context context = DalritixAppAccessor.get();
            ActivityManager activityManager = context.getSystemService(ActivityManager.class);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // The SoC fields exist only from API 31; older devices report Build.HARDWARE instead.
            String soc = Build.VERSION.SDK_INT >= 31 ? Build.SOC_MANUFACTURER + " " + Build.SOC_MODEL : Build.HARDWARE;
            DisplayManager displayManager = context.getSystemService(DisplayManager.class);
            // Display 0 is the default display; a missing display gives an empty mode list.
            Display display = displayManager.getDisplay(0);
            Display.Mode[] modes = display != null ? display.getSupportedModes() : null;
            if (modes == null) {
                modes = new Display.Mode[0];
            }
            ArrayList<String> modeNames = new ArrayList<>(modes.length);
            for (Display.Mode mode : modes) {
                modeNames.add(mode.getPhysicalWidth() + "x" + mode.getPhysicalHeight() + "@"
                        + String.format(Locale.US, "%.2f", mode.getRefreshRate()));
            }
            // The LinkedHashSet drops repeated mode strings and keeps first-seen order; they are
            // joined with '|', with no item limit.
            String joinedModes = CollectionsKt.joinToString(
                    CollectionsKt.toList(new LinkedHashSet<>(modeNames)), "|", "", "", -1, "...", null);
            // ram is in MiB: 4,294,967,296 bytes / 1,048,576 = 4096.
            result = queryParam(soc, "soc") + queryParam(memoryInfo.totalMem / 1048576L, "ram")
                    + queryParam(activityManager.isLowRamDevice() ? 1 : 0, "lowram")
                    + queryParam(Build.DEVICE, "dev")
                    + "&modes=" + URLEncoder.encode(StringsKt.take(joinedModes, 400), "UTF-8");
        } catch (Throwable t) {
            result = kotlin.ResultKt.createFailure(t);
        }
        return (String) (result instanceof kotlin.Result.Failure ? "" : result);
    }

    /**
     * Drops the query, masks the two path segments after /live/, /movie/ or
     * /series/, and keeps the last {@code chars} characters.
     */
    public static String lastChars(int chars, String message) {
        // Example: "/live/u/p/123.ts?t=1" becomes "/live/-/-/123.ts", and chars 8 then gives
        // "-/123.ts".
        String b = StringsKt.substringBefore(message, '?', message);
        // Every match is replaced, and $1 keeps the segment name; because the pattern needs a
        // trailing slash, two segments at the very end of a path are not masked.
        b = LIVE_PATH_PATTERN.replace(b, "/$1/-/-/");
        // The argument check comes after masking, so a negative count fails only once the string
        // has been built.
        if (chars < 0) {
            throw new IllegalArgumentException("Requested character count " + chars + " is less than zero.");
        }
        int length = b.length();
        // A count longer than the text returns the whole masked text.
        if (chars > length) {
            chars = length;
        }
        return b.substring(length - chars);
    }

    /**
     * Pings a URL. Any HTTP response counts as reachable; only a transport
     * failure while waiting for the response counts as unreachable.
     */
    public static boolean pingUrl(String url) throws IOException {
        // Cutting at 3800 characters can split a parameter or a percent escape.
        String target = url.length() > 3800 ? url.substring(0, 3800) : url;
        URLConnection connection = new URL(target).openConnection();
        HttpURLConnection c = (HttpURLConnection) connection;
        c.setRequestMethod("GET");
        c.setConnectTimeout(4000);
        c.setReadTimeout(4000);
        // Redirects are not followed, so a 3xx response by itself counts as reachable.
        c.setInstanceFollowRedirects(false);
        c.setRequestProperty("User-Agent", "app-diag");
        boolean reachable;
        try {
            // Any status counts, 4xx and 5xx included; -1, returned for an invalid HTTP response,
            // or a thrown error gives false. Errors from building the URL or opening the
            // connection propagate instead.
            reachable = c.getResponseCode() > 0;
        } catch (Throwable t) {
            reachable = false;
        }
        // Errors on disconnect are ignored, so they cannot change the result.
        try {
            c.disconnect();
        } catch (Throwable ignored) {
        }
        return reachable;
    }

    /**
     * Group 1 captures live, movie or series for reuse in the replacement.
     */
    public static final Regex LIVE_PATH_PATTERN = new Regex("/(live|movie|series)/[^/]+/[^/]+/");

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
