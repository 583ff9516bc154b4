/*
 * Turns search results into display text. getSubtitle builds a label from the event's status and
 * start time, and falls back first to the programme title and then to the quality.
 * correctedQueryFor returns a corrected query only when it is worth offering. The formatters use
 * the English locale for weekday-date-time, time-only and date-only text.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tv.dalritix.app.data.SearchItem;
import tv.dalritix.app.data.SearchResponse;

/** Formatting helpers for search results. */
public abstract class SearchFormatter {

    public static final DateTimeFormatter dateTimeFormatter =
            DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", Locale.ENGLISH);
    public static final DateTimeFormatter timeFormatter =
            DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH);
    public static final DateTimeFormatter dayFormatter =
            DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH);

    public static String getSubtitle(SearchItem item) {
        EventInfo event = item.getEvent();
        if (event != null) {
            Instant now = Instant.ofEpochMilli(System.currentTimeMillis());
            ZoneId zone = ZoneId.systemDefault();
            // A startEpoch of zero or below counts as no start time.
            Instant startUtc = event.startEpoch > 0 ? Instant.ofEpochSecond(event.startEpoch) : null;
            // A zoned start exists only when exactTime is set; startDate is always taken in UTC,
            // not the device zone.
            ZonedDateTime start =
                    startUtc != null && event.exactTime ? startUtc.atZone(zone) : null;
            LocalDate startDate = startUtc != null ? startUtc.atZone(ZoneOffset.UTC).toLocalDate() : null;
            // Locale.ROOT lowercasing makes status matching case-insensitive without
            // locale-specific rules, so "LIVE" also gives LIVE NOW.
            String status = event.status.toLowerCase(Locale.ROOT);
            String label =
                    switch (status) {
                        case "live" -> "LIVE NOW";
                        case "soon" -> start != null ? "Starts soon · " + timeFormatter.format(start) : "Starts soon";
                        // Same local day as now gives Today plus the time; otherwise the full date
                        // and time, then the UTC date alone, then Later.
                        case "later" -> {
                            if (start != null && Intrinsics.areEqual(
                                    start.toLocalDate(), now.atZone(zone).toLocalDate()))
                                yield "Today " + timeFormatter.format(start);
                            else if (start != null) yield dateTimeFormatter.format(start);
                            else if (startDate != null) yield dayFormatter.format(startDate);
                            else yield "Later";
                        }
                        case "today" -> start != null ? "Today " + timeFormatter.format(start) : "Today";
                        case "ended" -> "Ended";
                        // Unknown statuses show the date when known; a null label falls through to
                        // the programme and quality fallbacks below.
                        default -> startDate != null ? dayFormatter.format(startDate) : null;
                    };
            if (label != null) return label;
        }
        String programme = item.getProgrammeTitle();
        if (programme != null) return "Now: " + programme;
        // Returned as is, null included.
        return item.getQuality();
    }

    public static String correctedQueryFor(SearchResponse response, String query) {
        String correctedQuery = response.getCorrectedQuery();
        // A null correction is treated as empty. The trimmed text is returned only when it is
        // non-empty, the match is typo or partial, and it differs from the query after normalize;
        // "Foo " against "foo" returns null if normalize makes them equal.
        String corrected = StringsKt.trim(correctedQuery != null ? correctedQuery : "").toString();
        if (corrected.isEmpty()
                || !(Intrinsics.areEqual(response.getMatch(), "typo") || Intrinsics.areEqual(response.getMatch(), "partial"))
                || Intrinsics.areEqual(QueryNormalizer.normalize(corrected), QueryNormalizer.normalize(query))) {
            return null;
        }
        return corrected;
    }
}
