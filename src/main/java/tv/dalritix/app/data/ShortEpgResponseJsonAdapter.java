/*
 * Decodes and encodes a ShortEpgResponse, a JSON object with a single epg_listings key that holds
 * a list of EpgListing. The list is handled by one Moshi adapter for List<EpgListing>. A one-bit
 * mask shows whether the key was present. If it was, the one-argument constructor is called;
 * otherwise a reflectively found constructor receives the mask.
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


public final class ShortEpgResponseJsonAdapter extends JsonAdapter<ShortEpgResponse> {

    public static final int $stable = 8;

    private final JsonAdapter<List<EpgListing>> listOfEpgListingAdapter;
    private final JsonReader.Options options;
    private volatile Constructor<ShortEpgResponse> constructorRef;

    public ShortEpgResponseJsonAdapter(Moshi moshi) {
        // The JSON key is epg_listings, while the property name given to the adapter is listings.
        this.listOfEpgListingAdapter = moshi.adapter(Types.newParameterizedType(List.class, EpgListing.class), Util.NO_ANNOTATIONS, "listings");
        this.options = JsonReader.Options.of("epg_listings");
    }

    @Override
    public ShortEpgResponse fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            List<EpgListing> listings = null;
            // Bit 0 is cleared when epg_listings is read, which turns -1 into -2.
            int mask = -1;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        // Any other key in the object is skipped together with its value.
                        reader.skipValue();
                        break;
                    case 0:
                        listings = this.listOfEpgListingAdapter.fromJson(reader);
                        // A JSON null for the list fails immediately; only a real list clears the
                        // bit.
                        if (listings != null) {
                            mask &= -2;
                            break;
                        } else {
                            throw Util.unexpectedNull("listings", "epg_listings", reader);
                        }
                }
            }
            reader.endObject();
            // The key was present and non-null, so the list can be passed directly.
            if (mask == -2) {
                return new ShortEpgResponse(Objects.requireNonNull(listings));
            }
            Constructor<ShortEpgResponse> constructor = this.constructorRef;
            if (constructor == null) {
                // Takes the list, the int mask and Moshi's marker type; it is found once and then
                // reused from constructorRef.
                constructor = ShortEpgResponse.class.getDeclaredConstructor(List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Reached when epg_listings is absent, with the mask still -1 and listings null.
            ShortEpgResponse newInstance = constructor.newInstance(listings, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable error) {
            // Every error is rethrown in its original type.
            throw rethrow(error);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ShortEpgResponse shortEpgResponse) throws IOException {
        ShortEpgResponse value_ = shortEpgResponse;
        if (value_ == null) {
            // Null is refused; nullSafe() is needed to write it.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("epg_listings");
        this.listOfEpgListingAdapter.toJson(writer, value_.getListings());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 38 is the exact length of the appended text: 21 + 16 + 1 characters.
        return new StringBuilder(38).append("GeneratedJsonAdapter(ShortEpgResponse)").toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
