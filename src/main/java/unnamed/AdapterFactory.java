/*
 * Builds body converters that turn typed request and response bodies into and out of JSON, or
 * hands the work to another factory of the same class. The kind byte picks the mode. Kind 0 keeps
 * a Moshi instance in target and asks it for a JsonAdapter, passing only the qualifier annotations
 * found by qualifierAnnotations. Any other kind forwards to the wrapped factory, and for responses
 * it also labels the result with the short type name from typeName.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdapterFactory extends BodyConverterFactory {
   // 0: converters backed by a Moshi instance; otherwise wraps another AdapterFactory
   public final byte kind;
   public final Object target;

   public AdapterFactory(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * A null argument goes to Checks.fail; the trailing return null runs only if that call returns.
    */
   public static AdapterFactory create(Moshi moshi) {
      if (moshi != null) {
         return new AdapterFactory(moshi, (byte)0);
      }
      Checks.fail("moshi == null");
      return null;
   }

   /**
    * Keeps only annotations whose own annotation type carries QualifierAnnotation, in input order,
    * with equal annotations stored once. The set is allocated only when the first match appears,
    * so an empty array or one without qualifiers returns the shared empty set.
    */
   public static Set qualifierAnnotations(Annotation[] annotations) {
      Set set = null;
      for (Annotation annotation : annotations) {
         if (annotation.annotationType().isAnnotationPresent(QualifierAnnotation.class)) {
            if (set == null) {
               set = new LinkedHashSet<>();
            }
            set.add(annotation);
         }
      }
      if (set != null) {
         return Collections.unmodifiableSet(set);
      }
      return Collections.EMPTY_SET;
   }

   @Override
   public final BodyConverter requestConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient client) {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            // Qualifiers come from the parameter annotations alone; the null third argument is
            // Moshi's optional field name.
            JsonAdapter adapter = ((Moshi)target).adapter(type, qualifierAnnotations(parameterAnnotations), null);
            return new JsonRequestConverter(adapter);
         }
         default: {
            // Any non-zero kind needs target to be an AdapterFactory, or this cast throws
            // ClassCastException.
            return ((AdapterFactory)target).requestConverter(type, parameterAnnotations, methodAnnotations, client);
         }
      }
   }

   @Override
   public final BodyConverter responseConverter(Type type, Annotation[] annotations, RestClient client) {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            JsonAdapter adapter = ((Moshi)target).adapter(type, qualifierAnnotations(annotations), null);
            return new JsonResponseConverter(adapter);
         }
         default: {
            // Wrapped converter is labelled with a readable name of the target type
            BodyConverter converter = ((AdapterFactory)target).responseConverter(type, annotations, client);
            String name = this.typeName(type);
            return new LabeledValue(converter, name, (byte)28);
         }
      }
   }

   /**
    * A Class gives its simple name, so java.util.List becomes List. A ParameterizedType gives its
    * raw type name, found by a recursive call, followed by its arguments joined inside angle
    * brackets. Any other Type uses its toString text after the last dot, with the whole text as
    * the fallback. The result then goes through StringUtils.take with 40.
    */
   public String typeName(Type type) {
      String simpleName;
      if (type instanceof Class) {
         simpleName = ((Class<?>)type).getSimpleName();
      } else if (type instanceof ParameterizedType) {
         ParameterizedType parameterized = (ParameterizedType)type;
         Type rawType = parameterized.getRawType();
         String rawName = this.typeName(rawType);
         Type[] arguments = parameterized.getActualTypeArguments();
         String argumentNames = ArrayTools.joinToString(arguments, new ForwardingLambda(this, (byte)14), 30);
         simpleName = new StringBuilder(rawName).append("<").append(argumentNames).append(">").toString();
      } else {
         String text = type.toString();
         simpleName = StringUtils.substringAfterLast(text, '.', text);
      }

      return StringUtils.take(40, simpleName);
   }
}
