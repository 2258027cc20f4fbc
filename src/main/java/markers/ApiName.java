/*
 * Class retention keeps the name in compiled classes, but reflection cannot read it at run time.
 */
package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Names the address a field holds.
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface ApiName {
    String name();
}
