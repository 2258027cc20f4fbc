package qualifiers;

import meta.AliasAnnotation;
import meta.QualifierAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@QualifierAnnotation(qualifier = DefaultValuesAnnotation.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodTargetAnnotation {
    String[] value();

    @AliasAnnotation("value")
    String[] methods();
}
