package qualifiers;

import meta.BoundKind;
import meta.BoundsAnnotation;
import meta.ClassesAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BoundsAnnotation({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@ClassesAnnotation({DefaultValuesAnnotation.class, NamedValueAnnotation.class})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeGroupAnnotation {
}
