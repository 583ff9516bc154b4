/*
 * Maps PairNewResponse to and from JSON. device_code, user_code, interval and expires_in may not
 * be null, while the two verification URIs may be. device_code and user_code are also required to
 * be present. fromJson checks for nulls as each value arrives and clears a mask bit for each
 * optional property read. After the object closes, it either unboxes the values into the plain
 * constructor or passes the mask to a cached, reflectively found constructor that takes the mask
 * and a marker. toJson writes all six properties in table order.
 */
package tv.dalritix.app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;
import com.squareup.moshi.internal.Util;
import java.util.Set;
import java.lang.annotation.Annotation;

import java.lang.reflect.Constructor;


public final class PairNewResponseJsonAdapter extends JsonAdapter<PairNewResponse> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Integer> intAdapter;

  private volatile Constructor<PairNewResponse> constructorRef;

  public PairNewResponseJsonAdapter(Moshi moshi) {
    // The index order here (device_code 0 through expires_in 5) matches the switch cases, the mask
    // bits and the constructor parameters.
    JsonReader.Options options = JsonReader.Options.of("device_code", "user_code", "verification_uri",
        "verification_uri_complete", "interval", "expires_in");
    this.options = options;
    Set<Annotation> emptyset = Util.NO_ANNOTATIONS;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, emptyset, "deviceCode");
    this.stringAdapter = stringAdapter;
    JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, emptyset,
        "verificationUri");
    this.nullableStringAdapter = nullableStringAdapter;
    // An adapter for primitive int. Its boxed result is still null-checked wherever it is used.
    JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, emptyset, "interval");
    this.intAdapter = intAdapter;
  }

  @Override
  public PairNewResponse fromJson(JsonReader reader) throws IOException {
    try {
      // Declared as Integer so the adapter's boxed result can be tested for null before it is
      // unboxed.
      Integer interval;
      int i;
      Constructor<PairNewResponse> constructor;
      reader.getClass();
      reader.beginObject();
      String deviceCode = null;
      String userCode = null;
      String verificationUri = null;
      String verificationUriComplete = null;
      // Both ints start at 0 so that the reflective path always passes a non-null Integer. When
      // either property is absent, its set mask bit marks that 0 as a placeholder.
      interval = 0;
      Integer expiresIn = interval;
      // Bits 0 and 1 stand for deviceCode and userCode and are never cleared. Bits 2 to 5 track
      // the optional properties.
      i = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {

          case -1: {
            // The unknown name stays unread after selectName, so it is skipped before its value.
            reader.skipName();
            reader.skipValue();
            break;
          }
          case 0: {
            deviceCode = stringAdapter.fromJson(reader);
            if (deviceCode == null) {
              throw Util.unexpectedNull("deviceCode", "device_code", reader);
            }
            break;
          }
          case 1: {
            userCode = stringAdapter.fromJson(reader);
            if (userCode == null) {
              throw Util.unexpectedNull("userCode", "user_code", reader);
            }
            break;
          }
          case 2: {
            verificationUri = nullableStringAdapter.fromJson(reader);
            i &= ~(0x1 << 2);
            break;
          }
          case 3: {
            verificationUriComplete = nullableStringAdapter.fromJson(reader);
            i &= ~(0x1 << 3);
            break;
          }
          case 4: {
            interval = intAdapter.fromJson(reader);
            if (interval == null) {
              // interval may be absent but may not be JSON null; a null value fails here, before
              // its mask bit is cleared.
              throw Util.unexpectedNull("interval", "interval", reader);
            }
            i &= ~(0x1 << 4);
            break;
          }
          case 5: {
            expiresIn = intAdapter.fromJson(reader);
            if (expiresIn == null) {
              throw Util.unexpectedNull("expiresIn", "expires_in", reader);
            }
            i &= ~(0x1 << 5);
            break;
          }
          default:{
            break;
          }
        }
      }
      reader.endObject();
      // 0xFFFF_FFC3 has only bits 2 to 5 cleared, meaning both URIs, interval and expires_in were
      // all present. For example, if only expires_in is missing, i ends as 0xFFFF_FFE3 (bit 5
      // still set).
      int intMask0 = 0xFFFF_FFC3;
      if (i == intMask0) {
        if (deviceCode == null) {
          throw Util.missingProperty("deviceCode", "device_code", reader);
        }
        if (userCode == null) {
          throw Util.missingProperty("userCode", "user_code", reader);
        }
        // Unboxing is safe here because reaching this branch means both ints were read and
        // null-checked.
        int intervalValue = interval.intValue();
        int expiresInValue = expiresIn.intValue();
        return new PairNewResponse(deviceCode, userCode, verificationUri, verificationUriComplete,
            intervalValue, expiresInValue);
      }
      constructor = this.constructorRef;
      if (constructor == null) {
        // Four String parameters, two primitive int properties, then the int mask and the marker
        // type.
        Class[] parameterTypes = new Class[8];
        parameterTypes[0] = String.class;
        parameterTypes[1] = String.class;
        parameterTypes[2] = String.class;
        parameterTypes[3] = String.class;
        parameterTypes[4] = Integer.TYPE;
        parameterTypes[5] = Integer.TYPE;
        parameterTypes[6] = Integer.TYPE;

        parameterTypes[7] = Util.DEFAULT_CONSTRUCTOR_MARKER;

        constructor = PairNewResponse.class.getDeclaredConstructor(parameterTypes);
        this.constructorRef = constructor;
        constructor.getClass();
      }
      // The required properties are checked on this path too, after the constructor lookup.
      if (deviceCode == null) {
        throw Util.missingProperty("deviceCode", "device_code", reader);
      }
      if (userCode == null) {
        throw Util.missingProperty("userCode", "user_code", reader);
      }
      Object[] args = new Object[8];
      args[0] = deviceCode;
      args[1] = userCode;
      args[2] = verificationUri;
      args[3] = verificationUriComplete;
      // interval and expiresIn are either values that were read or the 0 placeholders flagged in
      // i.
      args[4] = interval;
      args[5] = expiresIn;
      args[6] = i;
      args[7] = null;

      Object instance = constructor.newInstance(args);
      instance.getClass();
      return (PairNewResponse)instance;
    } catch (Throwable e) {
      // Any failure, from the reader or from reflection, is rethrown as is.
      throw rethrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PairNewResponse value_) throws IOException {
    writer.getClass();
    // Null input is refused; nullSafe is needed to allow it.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("device_code");
      stringAdapter.toJson(writer, value_.getDeviceCode());

      writer.name("user_code");
      stringAdapter.toJson(writer, value_.getUserCode());

      writer.name("verification_uri");
      nullableStringAdapter.toJson(writer, value_.getVerificationUri());

      writer.name("verification_uri_complete");
      nullableStringAdapter.toJson(writer, value_.getVerificationUriComplete());

      writer.name("interval");
      // Writes the int value of interval through the primitive int adapter.
      intAdapter.toJson(writer, value_.getInterval());

      writer.name("expires_in");
      intAdapter.toJson(writer, value_.getExpiresIn());

      writer.endObject();
    }
  }

  public String toString() {
    return new StringBuilder(37).append("GeneratedJsonAdapter(PairNewResponse)").toString();
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
