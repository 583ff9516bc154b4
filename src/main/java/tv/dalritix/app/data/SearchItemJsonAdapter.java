/*
 * Converts the nineteen-property SearchItem to and from a JSON object. Its keys mix plain names
 * such as stream_id with vx_-prefixed ones that map to shorter property names, for example
 * vx_group to group and vx_event to eventRaw. Four adapters, one per value type, serve all the
 * properties, and none of the reads rejects null. fromJson records which keys appeared in a
 * bitmask. It calls the public constructor directly, or a cached reflective constructor that
 * receives the mask when any key was absent. toJson writes all nineteen keys in options order.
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
import java.util.Map;


public final class SearchItemJsonAdapter extends JsonAdapter<SearchItem> {
    public static final int $stable = 8;

    /**
     * Index order here is the contract for the switch in fromJson: position n maps to case n and
     * mask bit n. Inserting a name therefore shifts every later case.
     */
    private final JsonReader.Options options;
    /**
     * Shared by stream_id and series_id.
     */
    private final JsonAdapter<Long> nullableLongAdapter;
    /**
     * Serves every String property, not only name.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Used only for vx_versions.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    /**
     * Decodes vx_event and vx_programme as untyped maps whose values may be any JSON type or null.
     * Numbers inside them come back as Double, and their contents are not checked here.
     */
    private final JsonAdapter<Map<String, Object>> nullableMapOfStringNullableAnyAdapter;

    /**
     * Resolved on the first read with any key missing, then reused by later reads.
     */
    private volatile Constructor<SearchItem> constructorRef;

    public SearchItemJsonAdapter(Moshi moshi) {
        moshi.getClass();

        this.options = JsonReader.Options.of(
                "stream_id", "series_id", "name", "stream_type",
                "stream_icon", "cover", "plot", "category_id",
                "container_extension", "rating", "direct_source", "epg_channel_id",
                "vx_group", "vx_versions", "vx_section",
                "vx_event", "vx_programme", "vx_res", "vx_codec"
        );

        this.nullableLongAdapter = moshi.adapter(
                Long.class,
                Util.NO_ANNOTATIONS,
                "streamId"
        );

        this.nullableStringAdapter = moshi.adapter(
                String.class,
                Util.NO_ANNOTATIONS,
                "name"
        );

        this.nullableIntAdapter = moshi.adapter(
                Integer.class,
                Util.NO_ANNOTATIONS,
                "versions"
        );

        // Types.newParameterizedType builds Map<String, Object> at runtime, because a Class
        // literal cannot carry type arguments.
        this.nullableMapOfStringNullableAnyAdapter = moshi.adapter(
                Types.newParameterizedType(
                        Map.class,
                        String.class,
                        Object.class
                ),
                Util.NO_ANNOTATIONS,
                "eventRaw"
        );
    }

    @Override
    public SearchItem fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            reader.beginObject();

            // Every local starts null, so by value alone a key that never appears looks the same
            // as one sent as null. Only the mask separates the two cases.
            Long streamId = null;
            Long seriesId = null;
            String name = null;
            String streamType = null;
            String streamIcon = null;
            String cover = null;
            String plot = null;
            String categoryId = null;
            String containerExtension = null;
            String rating = null;
            String directSource = null;
            String epgChannelId = null;
            String group = null;
            Integer versions = null;
            String section = null;
            Map<String, Object> eventRaw = null;
            Map<String, Object> programmeRaw = null;
            String res = null;
            String codec = null;

            // Each read property clears its bit.
            int maskFound = -1;

            // Case n clears bit n. From bit 15 on, the complement is written as a negative
            // literal, so -32769 is ~32768, which is ~(1 << 15).
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {

                    // Unknown keys are skipped together with their whole value, including nested
                    // objects and arrays.
                    case -1:
                        reader.skipName();
                        reader.skipValue();

                        break;

                    case 0:
                        // A fractional or out-of-range number makes this read throw rather than
                        // truncate.
                        streamId = this.nullableLongAdapter.fromJson(reader);
                        maskFound &= ~1;

                        break;

                    case 1:
                        seriesId = this.nullableLongAdapter.fromJson(reader);
                        maskFound &= ~2;

                        break;

                    case 2:
                        name = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~4;

                        break;

                    case 3:
                        streamType = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~8;

                        break;

                    case 4:
                        streamIcon = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~16;

                        break;

                    case 5:
                        cover = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~32;

                        break;

                    case 6:
                        plot = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~64;

                        break;

                    case 7:
                        categoryId = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~128;

                        break;

                    case 8:
                        containerExtension =
                                this.nullableStringAdapter.fromJson(reader);

                        maskFound &= ~256;
                        break;

                    case 9:
                        rating = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~512;

                        break;

                    case 10:
                        directSource = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~1024;

                        break;

                    case 11:
                        epgChannelId = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~2048;

                        break;

                    case 12:
                        group = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~4096;

                        break;

                    case 13:
                        // Values outside the int range fail instead of wrapping.
                        versions = this.nullableIntAdapter.fromJson(reader);
                        maskFound &= ~8192;

                        break;

                    case 14:
                        section = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= ~16384;

                        break;

                    case 15:
                        eventRaw =
                                this.nullableMapOfStringNullableAnyAdapter.fromJson(reader);

                        // -32769 equals ~32768 and clears bit 15, exactly like the ~ form used for
                        // the lower bits.
                        maskFound &= -32769;
                        break;

                    case 16:
                        programmeRaw =
                                this.nullableMapOfStringNullableAnyAdapter.fromJson(reader);

                        maskFound &= -65537;
                        break;

                    case 17:
                        res = this.nullableStringAdapter.fromJson(reader);
                        maskFound &= -131073;

                        break;

                    case 18:
                        codec = this.nullableStringAdapter.fromJson(reader);
                        // Bit 18 is the highest. After all nineteen keys are read, the low
                        // nineteen bits are zero.
                        maskFound &= -262145;
                        break;
                }
            }

            // Worked case: with all keys present, -1 loses bits 0 to 18 and becomes -2^19 =
            // -524288. A payload lacking only vx_codec keeps bit 18 set, giving -262144, which
            // takes the reflective path.
            reader.endObject();

            // All properties were read; no defaults needed.
            if (maskFound == -524288) {
                return new SearchItem(
                        streamId, seriesId, name, streamType, streamIcon,
                        cover, plot, categoryId, containerExtension, rating,
                        directSource, epgChannelId, group, versions, section,
                        eventRaw, programmeRaw, res, codec
                );
            }

            // Otherwise go through the synthetic constructor that fills in defaults for unset bits.
            Constructor<SearchItem> ctor = this.constructorRef;

            // Argument types must match the declared parameter list in order: nineteen property
            // types, then the int mask and the marker class. A mismatch surfaces as
            // NoSuchMethodException through the catch below.
            if (ctor == null) {
                ctor = SearchItem.class.getDeclaredConstructor(
                        Long.class, Long.class, String.class, String.class, String.class,
                        String.class, String.class, String.class, String.class, String.class,
                        String.class, String.class, String.class, Integer.class, String.class,
                        Map.class, Map.class, String.class, String.class,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                );

                // A racing thread may also store a constructor here. Both have the same signature,
                // so either stored value works.
                this.constructorRef = ctor;
                ctor.getClass();
            }

            // Set bits in maskFound mark the keys that were absent from the input, and their
            // arguments here are still null.
            Object instance = ctor.newInstance(
                    streamId, seriesId, name, streamType, streamIcon,
                    cover, plot, categoryId, containerExtension, rating,
                    directSource, epgChannelId, group, versions, section,
                    eventRaw, programmeRaw, res, codec, maskFound, null
            );

            instance.getClass();
            return (SearchItem) instance;

        } catch (Throwable t) {
            // Adapter errors such as JsonDataException, and reflection errors, leave the method
            // unchanged.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchItem value) throws IOException {
        writer.getClass();

        // Keys are written in options order, and each null field goes to its nullable adapter.
        // Whether a null key appears in the output depends on the writer's serializeNulls setting.
        if (value != null) {
            writer.beginObject();

            writer.name("stream_id");
            this.nullableLongAdapter.toJson(writer, value.getStreamId());

            writer.name("series_id");
            this.nullableLongAdapter.toJson(writer, value.getSeriesId());

            writer.name("name");
            this.nullableStringAdapter.toJson(writer, value.getName());

            writer.name("stream_type");
            this.nullableStringAdapter.toJson(writer, value.getStreamType());

            writer.name("stream_icon");
            this.nullableStringAdapter.toJson(writer, value.getStreamIcon());

            writer.name("cover");
            this.nullableStringAdapter.toJson(writer, value.getCover());

            writer.name("plot");
            this.nullableStringAdapter.toJson(writer, value.getPlot());

            writer.name("category_id");
            this.nullableStringAdapter.toJson(writer, value.getCategoryId());

            writer.name("container_extension");
            this.nullableStringAdapter.toJson(writer, value.getContainerExtension());

            writer.name("rating");
            this.nullableStringAdapter.toJson(writer, value.getRating());

            writer.name("direct_source");
            this.nullableStringAdapter.toJson(writer, value.getDirectSource());

            writer.name("epg_channel_id");
            this.nullableStringAdapter.toJson(writer, value.getEpgChannelId());

            writer.name("vx_group");
            this.nullableStringAdapter.toJson(writer, value.getGroup());

            writer.name("vx_versions");
            this.nullableIntAdapter.toJson(writer, value.getVersions());

            writer.name("vx_section");
            this.nullableStringAdapter.toJson(writer, value.getSection());

            writer.name("vx_event");
            // Map contents are written through the Object value adapter, so each entry is encoded
            // according to its runtime type.
            this.nullableMapOfStringNullableAnyAdapter.toJson(
                    writer,
                    value.getEventRaw()
            );

            writer.name("vx_programme");
            this.nullableMapOfStringNullableAnyAdapter.toJson(
                    writer,
                    value.getProgrammeRaw()
            );

            writer.name("vx_res");
            this.nullableStringAdapter.toJson(writer, value.getRes());

            writer.name("vx_codec");
            this.nullableStringAdapter.toJson(writer, value.getCodec());

            writer.endObject();

        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // Capacity 32 equals the label length.
        return new StringBuilder(32).append("GeneratedJsonAdapter(SearchItem)").toString();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(t) so the compiler sees the branch end. The method
        // itself never returns.
        throw (T) thrown;
    }
}
