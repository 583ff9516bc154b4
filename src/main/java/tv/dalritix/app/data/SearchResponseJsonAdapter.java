/*
 * Converts SearchResponse to and from a JSON object with required live, movies and series lists.
 * It also carries optional sections, vx_match, corrected_query, not_found and search_id. Every
 * list and nested-object adapter is resolved once from Moshi in the constructor, and not_found
 * goes through whatever adapter Moshi resolves for SearchNotFound. fromJson rejects explicit nulls
 * for the three required lists and records seen keys in an eight-bit mask. It builds the result
 * directly when all keys appeared, or through a cached reflective constructor otherwise. toJson
 * writes all eight keys in options order.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;


public final class SearchResponseJsonAdapter extends JsonAdapter<SearchResponse> {
    public static final int $stable = 8;

    private final JsonReader.Options options;

    private final JsonAdapter<List<LiveStream>> listOfLiveStreamAdapter;

    private final JsonAdapter<List<VodStream>> listOfVodStreamAdapter;

    private final JsonAdapter<List<SeriesItem>> listOfSeriesItemAdapter;

    private final JsonAdapter<List<SearchSection>> nullableListOfSearchSectionAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<SearchNotFound> nullableSearchNotFoundAdapter;

    private volatile Constructor<SearchResponse> constructorRef;

    public SearchResponseJsonAdapter(Moshi moshi) {
        moshi.getClass();

        // Index n of these names is case n and mask bit n in fromJson. vx_match feeds the property
        // match.
        this.options = JsonReader.Options.of("live", "movies", "series", "sections", "vx_match", "corrected_query", "not_found", "search_id");
        // These three list adapters return null for a JSON null, and fromJson turns that into an
        // error.
        this.listOfLiveStreamAdapter = moshi.adapter(Types.newParameterizedType(List.class, LiveStream.class), Util.NO_ANNOTATIONS, "live");
        this.listOfVodStreamAdapter = moshi.adapter(Types.newParameterizedType(List.class, VodStream.class), Util.NO_ANNOTATIONS, "movies");
        this.listOfSeriesItemAdapter = moshi.adapter(Types.newParameterizedType(List.class, SeriesItem.class), Util.NO_ANNOTATIONS, "series");
        this.nullableListOfSearchSectionAdapter = moshi.adapter(Types.newParameterizedType(List.class, SearchSection.class), Util.NO_ANNOTATIONS, "sections");
        // Serves vx_match, corrected_query and search_id alike.
        this.nullableStringAdapter = moshi.adapter(String.class,  Util.NO_ANNOTATIONS, "match");
        // A JSON null under not_found yields null rather than an error.
        this.nullableSearchNotFoundAdapter = moshi.adapter(SearchNotFound.class, Util.NO_ANNOTATIONS, "notFound");
    }

    @Override
    public SearchResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            reader.beginObject();
            List<LiveStream> live = null;
            List<VodStream> movies = null;
            List<SeriesItem> series = null;
            List<SearchSection> sections = null;
            String match = null;
            String correctedQuery = null;
            SearchNotFound notFound = null;
            String searchId = null;
            // Each read property clears its bit.
            int maskFound = -1;
            // Bits 0 to 2 are cleared only after a non-null list is read. A present null never
            // clears them, because the exception fires first.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped together with their values.
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        if ((live = this.listOfLiveStreamAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("live", "live", reader);
                        }
                        maskFound &= -2;
                        break;
                    }
                    case 1: {
                        if ((movies = this.listOfVodStreamAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("movies", "movies", reader);
                        }
                        maskFound &= -3;
                        break;
                    }
                    case 2: {
                        if ((series = this.listOfSeriesItemAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("series", "series", reader);
                        }
                        maskFound &= -5;
                        break;
                    }
                    case 3: {
                        // sections, the three strings and notFound accept null, so their bits
                        // clear even when the value read is null.
                        sections = this.nullableListOfSearchSectionAdapter.fromJson(reader);
                        maskFound &= -9;
                        break;
                    }
                    case 4: {
                        match = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= -17;
                        break;
                    }
                    case 5: {
                        correctedQuery = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= -33;
                        break;
                    }
                    case 6: {
                        notFound = this.nullableSearchNotFoundAdapter.fromJson(reader);
                        maskFound &= -65;
                        break;
                    }
                    case 7: {
                        searchId = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= -129;
                        break;
                    }
                }
            }
            // Worked case: all eight keys give -1 with bits 0 to 7 cleared, which is -256.
            // Omitting only search_id leaves bit 7 set, giving -256 + 128 = -128, so the
            // reflective path runs.
            reader.endObject();
            // All properties were read; no defaults needed.
            if (maskFound == -256) {
                // requireNonNull cannot fail here, since a mask of -256 means all three list cases
                // cleared their bits after passing their null checks.
                return new SearchResponse(Objects.requireNonNull(live), Objects.requireNonNull(movies), Objects.requireNonNull(series), sections, match, correctedQuery, notFound, searchId);
            }
            // Otherwise go through the synthetic constructor that fills in defaults for unset bits.
            Constructor<SearchResponse> constructor = this.constructorRef;
            // The signature is eight property types, then the int mask and the marker. Racing
            // threads may both resolve and store it, and either result works.
            if (constructor == null) {
                constructor = SearchResponse.class.getDeclaredConstructor(List.class, List.class, List.class, List.class, String.class, String.class, SearchNotFound.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // Lists absent from the input arrive as null. The mask bits still set for them tell
            // the constructor which ones were missing.
            Object instance = constructor.newInstance(live, movies, series, sections, match, correctedQuery, notFound, searchId, maskFound, null);
            instance.getClass();
            return (SearchResponse) instance;
        }
        catch (Throwable t) {
            // JsonDataException from the null checks, and reflection errors, leave the method
            // unchanged.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchResponse value) throws IOException {
        writer.getClass();
        // Only the root must be non-null. The required lists are written as the getters return
        // them.
        if (value != null) {
            writer.beginObject();
            writer.name("live");
            this.listOfLiveStreamAdapter.toJson(writer, value.getLive());
            writer.name("movies");
            this.listOfVodStreamAdapter.toJson(writer, value.getMovies());
            writer.name("series");
            this.listOfSeriesItemAdapter.toJson(writer, value.getSeries());
            writer.name("sections");
            this.nullableListOfSearchSectionAdapter.toJson(writer, value.getSections());
            writer.name("vx_match");
            this.nullableStringAdapter.toJson(writer, value.getMatch());
            writer.name("corrected_query");
            this.nullableStringAdapter.toJson(writer, value.getCorrectedQuery());
            writer.name("not_found");
            // A null notFound is handed to the nullable adapter and is not skipped by this code.
            this.nullableSearchNotFoundAdapter.toJson(writer, value.getNotFound());
            writer.name("search_id");
            this.nullableStringAdapter.toJson(writer, value.getSearchId());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // Capacity 36 equals the label length.
        return new StringBuilder(36).append("GeneratedJsonAdapter(SearchResponse)").toString();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write throw sneakyThrow(t). The body always throws.
        throw (T) thrown;
    }
}
