// Stand-in for androidx.window's RequiresWindowSdkExtension (androidx.window:window, an AAR not
// served here): marks the Window SDK extension level a call needs.
package androidx.window;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE, ElementType.FIELD})
public @interface RequiresWindowSdkExtension {
    int version();
}
