/*
 * Empty annotation with source retention only, so it has no values and is not present at runtime.
 */
package nl.talririx.models.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LineType {
}
