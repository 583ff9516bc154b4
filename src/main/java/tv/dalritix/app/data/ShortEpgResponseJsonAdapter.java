package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.DispatcherSwitcher;
import unnamed.EmptyMap;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.MessageFormatter;
import unnamed.MoshiUtil;
import unnamed.NullValues;
import unnamed.Options;

/**
 * Wraps one required list under the JSON key "epg_listings".
 */
public final class ShortEpgResponseJsonAdapter extends JsonAdapter<ShortEpgResponse> {

    public static final int $stable = 8;

    private final JsonAdapter<List<EpgListing>> listOfEpgListingAdapter;
    private final Options options;
    private volatile Constructor<ShortEpgResponse> constructorRef;

    public ShortEpgResponseJsonAdapter(Moshi moshi) {
        this.listOfEpgListingAdapter = moshi.adapter(DispatcherSwitcher.newParameterizedType(List.class, EpgListing.class), EmptyMap.INSTANCE, "listings");
        // Single option, so selectName returns 0 for "epg_listings" and -1 for anything else.
        this.options = Options.of("epg_listings");
    }

    @Override
    public ShortEpgResponse fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            List<EpgListing> listings = null;
            // Only bit 0 matters: it is cleared once "epg_listings" is read.
            int mask = -1;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        listings = this.listOfEpgListingAdapter.fromJson(reader);
                        // An explicit null throws, and the error names both the property and the
                        // JSON key. A missing key leaves bit 0 set and uses the constructor
                        // default.
                        if (listings != null) {
                            mask &= -2;
                            break;
                        } else {
                            throw MoshiUtil.unexpectedNull("listings", "epg_listings", reader);
                        }
                }
            }
            reader.endObject();
            // -2 is bit 0 cleared, so the list was read and is non-null.
            if (mask == -2) {
                return new ShortEpgResponse(Objects.requireNonNull(listings));
            }
            Constructor<ShortEpgResponse> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = ShortEpgResponse.class.getDeclaredConstructor(List.class, Integer.TYPE, MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // With bit 0 still set, the constructor supplies the default list. The trailing null
            // is the marker argument.
            ShortEpgResponse newInstance = constructor.newInstance(listings, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ShortEpgResponse shortEpgResponse) {
        ShortEpgResponse value_ = shortEpgResponse;
        if (value_ == null) {
            NullValues.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("epg_listings");
        this.listOfEpgListingAdapter.toJson(writer, value_.getListings());
        writer.endObject();
    }

    @Override
    public String toString() {
        return MessageFormatter.build(38, "GeneratedJsonAdapter(ShortEpgResponse)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
