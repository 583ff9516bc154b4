/*
 * Returns one value per kind from getContent. Kinds 0 to 12 build or return values: holders,
 * one-element service lists, default style sets, a float, a map from three-letter to two-letter
 * language codes, a type scale, and a disk-cache setup sized from the volume. Kinds 6 and 7 return
 * null. Kind 13 does nothing, kinds 14 and 15 set a shared toggle, and every other kind increments
 * a shared counter; these kinds return j14.a.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceConfigurationError;

public final class ServiceFactory implements TrackAction {
   /**
    * Chooses the branch in getContent; any value outside 0 to 15, negative bytes included, takes
    * the counter branch.
    */
   public final byte kind;

   public ServiceFactory(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object getContent() {
      switch (kind) {
         case 0:
            return Holders.holderOf(null);
         case 1:
            return Holders.holderOf("");
         case 2: {
            Iterator services;
            try {
               // A throw while building the service is rethrown as ServiceConfigurationError, with
               // the cause kept.
               services = Arrays.asList(new PrimaryService[]{new PrimaryService()}).iterator();
            } catch (Throwable ex) {
               throw new ServiceConfigurationError(ex.getMessage(), ex);
            }

            // filterNotNull drops null entries, so the result here is a list holding the single
            // service.
            return Lists.collect(IteratorUtils.asSequence(IteratorUtils.filterNotNull(services)));
         }
         case 3: {
            Iterator services;
            try {
               services = Arrays.asList(new SecondaryService[]{new SecondaryService()}).iterator();
            } catch (Throwable ex) {
               throw new ServiceConfigurationError(ex.getMessage(), ex);
            }

            return Lists.collect(IteratorUtils.asSequence(IteratorUtils.filterNotNull(services)));
         }
         case 4:
            return new StyleSet(StyleSetDefaults.first, StyleSetDefaults.second, StyleSetDefaults.third,
                  StyleSetDefaults.fourth, StyleSetDefaults.fifth);
         case 5:
            return new FloatValue(0.0F);
         case 6:
         case 7:
            return null;
         case 8:
            return PrimaryDefault.VALUE;
         case 9:
            return SecondaryDefault.VALUE;
         case 10: {
            // ISO 639-2 three-letter code -> two-letter code
            String[] isoLanguages = Locale.getISOLanguages();
            int capacity = MapUtils.capacityFor(isoLanguages.length);
            // Sized for every ISO language, with a floor of 16.
            Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (String language : isoLanguages) {
               Object iso3Language;
               try {
                  // getISO3Language throws MissingResourceException when a language has no
                  // three-letter code; that language then maps to itself.
                  iso3Language = new Locale(language).getISO3Language();
               } catch (Throwable ex) {
                  iso3Language = new CaughtFailure(ex);
               }
               if (iso3Language instanceof CaughtFailure) {
                  iso3Language = language;
               }
               // Example: "de" adds the key "deu" with the value "de"; a repeated key keeps the
               // last value put.
               map.put((String) iso3Language, language);
            }
            // bibliographic codes that Locale does not report
            KeyValue[] legacyCodes = new KeyValue[]{
                  new KeyValue("alb", "sq"),
                  new KeyValue("arm", "hy"),
                  new KeyValue("baq", "eu"),
                  new KeyValue("bur", "my"),
                  new KeyValue("chi", "zh"),
                  new KeyValue("cze", "cs"),
                  new KeyValue("dut", "nl"),
                  new KeyValue("fre", "fr"),
                  new KeyValue("geo", "ka"),
                  new KeyValue("ger", "de"),
                  new KeyValue("gre", "el"),
                  new KeyValue("ice", "is"),
                  new KeyValue("mac", "mk"),
                  new KeyValue("mao", "mi"),
                  new KeyValue("may", "ms"),
                  new KeyValue("per", "fa"),
                  new KeyValue("rum", "ro"),
                  new KeyValue("slo", "sk"),
                  new KeyValue("tib", "bo"),
                  new KeyValue("wel", "cy"),
                  new KeyValue("scc", "sr"),
                  new KeyValue("scr", "hr")};
            // The legacy table adds a second key for some languages, so both "deu" and "ger" give
            // "de".
            return MapUtils.plus(map, MapUtils.mapOf(legacyCodes));
         }
         case 11: {
            TextStyleSpec displayLarge = TypeScaleDefaults.displayLarge;
            TextStyleSpec displayMedium = TypeScaleDefaults.displayMedium;
            TextStyleSpec displaySmall = TypeScaleDefaults.displaySmall;
            TextStyleSpec headlineLarge = TypeScaleDefaults.headlineLarge;
            TextStyleSpec headlineMedium = TypeScaleDefaults.headlineMedium;
            TextStyleSpec headlineSmall = TypeScaleDefaults.headlineSmall;
            TextStyleSpec titleLarge = TypeScaleDefaults.titleLarge;
            TextStyleSpec titleMedium = TypeScaleDefaults.titleMedium;
            TextStyleSpec titleSmall = TypeScaleDefaults.titleSmall;
            TextStyleSpec bodyLarge = TypeScaleDefaults.bodyLarge;
            TextStyleSpec bodyMedium = TypeScaleDefaults.bodyMedium;
            TextStyleSpec bodySmall = TypeScaleDefaults.bodySmall;
            TextStyleSpec labelLarge = TypeScaleDefaults.labelLarge;
            TextStyleSpec labelMedium = TypeScaleDefaults.labelMedium;
            TextStyleSpec labelSmall = TypeScaleDefaults.labelSmall;
            // The same fifteen defaults are passed twice, in the same order, to fill all thirty
            // parameters.
            return new TypeScale(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
                  headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall,
                  labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall,
                  headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall,
                  bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
         }
         case 12: {
            xg1 fileSystem = FileSystemRef.SYSTEM;
            DiskPath directory = FileSystemRef.ROOT.directory("coil3_disk_cache");
            // 10 MiB is the size used when the volume query fails.
            long max = 10485760L;

            try {
               File dir = directory.toFile();
               // The directory is created so that StatFs has an existing path; the mkdir result is
               // ignored, and any failure keeps the 10 MiB fallback.
               dir.mkdir();
               String absolutePath = dir.getAbsolutePath();
               StatFs statFs = new StatFs(absolutePath);
               long size = statFs.getBlockCountLong();
               long blockSize = statFs.getBlockSizeLong();
               // 2% of the volume, kept between 10 MB and 250 MB
               max = MathUtils.clamp((long) (0.02 * (blockSize * size)), 10485760L, 262144000L);
            } catch (Exception ignored) {
            }

            return new py2(max, fileSystem, directory);
         }
         case 13:
            // Kind 13 has no effect and returns j14.a.
            break;
         case 14:
         case 15:
            // Kinds 14 and 15 both set the shared toggle to true.
            Toggles.state.setValue(true);
            break;
         default: {
            pk2 counter = Counters.counter;
            // Reads the counter and then writes it back one higher.
            counter.setValue(((Number) counter.getValue()).intValue() + 1);
            break;
         }
      }

      // Every side-effect kind returns this same value.
      return j14.a;
   }
}
