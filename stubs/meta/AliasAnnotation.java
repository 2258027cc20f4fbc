// Stand-in for the checker library's meta-annotations that qualifiers/ uses under obfuscated names (meta.*): the
// annotations and members those files name, with no checker behind them.
package meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AliasAnnotation {
    String value();
}
