package app.net.parser;

import java.io.InputStream;

/**
 * Turns the body of a server answer into the value the caller wants.
 *
 * @param <T> the parsed value
 */
public interface StreamParser<T> {

    T parse(InputStream inputStream);
}
