/*
 * Callback that receives a ParseException from the Parse SDK.
 */
package app.ui.parse;

import com.parse.ParseException;

public interface ParseErrorListener {
    void onError(ParseException parseException);
}
