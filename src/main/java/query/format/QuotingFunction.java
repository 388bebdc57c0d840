/*
 * Kotlin single-argument function wrapping a string in single quotes: abc gives 'abc', null gives
 * 'null'; inner quotes stay unescaped.
 */
package query.format;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuotingFunction
    extends Lambda<String>
    implements Function1<String, String> {
  public static final QuotingFunction INSTANCE = new QuotingFunction();
  
  public QuotingFunction() {
    super(1);
  }
  
  @Override
  public String invoke(String value) {
    return "'" + value + "'";
  }
}
