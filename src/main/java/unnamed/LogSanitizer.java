package unnamed;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Helpers that strip credentials and addresses from log text.
 */
public final class LogSanitizer {

    /**
     * Group 1 captures the path type and is written back as $1 by sanitize; only the two segments
     * after it are replaced.
     */
    public static final Regex liveUrlPattern =
            new Regex("/(live|movie|series|timeshift)/[^/\\s]+/[^/\\s]+/");

    public static final Regex credentialPattern =
            new Regex("(?i)\\b(username|password|k|token|key|code)=[^&\\s\"']+");

    public static final Regex bearerPattern =
            new Regex("(?i)\\bbearer\\s+\\S+");

    public static final Regex remotePortPattern =
            new Regex("\\s+from\\s+/\\S+\\s+\\(port \\d+\\)");

    public static final Regex ipv4Pattern =
            new Regex("\\b\\d{1,3}(\\.\\d{1,3}){3}\\b");

    /**
     * Each group may be empty, so compressed forms such as "fe80::1" still match.
     */
    public static final Regex ipv6Pattern =
            new Regex("\\b[0-9a-fA-F]{0,4}(:[0-9a-fA-F]{0,4}){2,7}\\b");

    /**
     * Takes the lines that follow the first line mentioning the {@code "main"} thread,
     * runs them through the selection steps, keeps at most 12 of them and joins them with
     * {@code " | "}. Returns an empty string when no such line is present.
     */
    public static String findMainThreadTrace(String dump) throws IOException {
        final List<String> lines = StringsKt.lines(dump);
        int start = -1;
        for (int i = 0, n = lines.size(); i < n; i++) {
            if (StringsKt.contains(lines.get(i), "\"main\"", false)) { start = i; break; }
        }
        if (start < 0) return "";

        // start + 1 leaves out the line naming the thread itself.
        final List<String> trace = CollectionsKt.drop(lines, start + 1);
        Sequence<String> selector = CollectionsKt.asSequence(trace);
        DispatchFunction2 firstAction = new DispatchFunction2((byte) 14);
        Sequence<String> firstChain = SequencesKt.map(selector, firstAction);
        DispatchFunction2 secondAction = new DispatchFunction2((byte) 15);
        Sequence<String> secondChain = SequencesKt.filter(firstChain, secondAction);
        DispatchFunction2 thirdAction = new DispatchFunction2((byte) 16);
        Sequence<String> thirdChain = SequencesKt.filter(secondChain, thirdAction);
        // At most 12 selected lines are kept, e.g. 40 trace lines still give 12 parts joined by "
        // | ".
        return SequencesKt.joinToString(SequencesKt.take(thirdChain, 12), " | ", "", "", -1, "...", null);
    }

    /**
     * Removes credentials, user/password path segments, bearer tokens and IP
     * addresses from a piece of log text. A {@code null} input yields {@code ""}.
     */
    public static String sanitize(String text) {
        // A null input falls through the same steps and comes back as "".
        if (text == null) text = "";

        // /live/USER/PASS/stream.ts -> /live/-/-/stream.ts
        text = liveUrlPattern.replace(text, "/$1/-/-/");

        // username=xxx&password=yyy style credentials
        text = credentialPattern.replace(text, new DispatchFunction2((byte) 12));

        // The match is case-insensitive, but the output is always written as "Bearer -".
        text = bearerPattern.replace(text, "Bearer -");

        // " from /host (port N)" suffixes
        text = remotePortPattern.replace(text, "");

        // IP addresses
        text = ipv4Pattern.replace(text, "-");
        text = ipv6Pattern.replace(text, new DispatchFunction2((byte) 13));

        return text;
    }
}
