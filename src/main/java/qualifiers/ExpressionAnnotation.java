package qualifiers;

import meta.AliasAnnotation;
import meta.ConditionalQualifierAnnotation;
import meta.RepeatableMarkerAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ConditionalQualifierAnnotation(qualifier = DefaultValuesAnnotation.class)
@RepeatableMarkerAnnotation
@Documented
@Repeatable(ExpressionAnnotation.ExpressionAnnotationContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExpressionAnnotation {
    String[] expression();

    @AliasAnnotation("value")
    String[] methods();

    boolean result();

    @ConditionalQualifierAnnotation(qualifier = DefaultValuesAnnotation.class)
    @RepeatableMarkerAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    public static @interface ExpressionAnnotationContainer {
        ExpressionAnnotation[] value();
    }
}
