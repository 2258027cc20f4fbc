package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a value meant for the app's own use only.
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Internal {
}
