/*
 * Fans log calls out to a set of sinks. Every method of forest reads the current trees array once
 * and forwards the call to each LogTree in it; the static debug and warn route through forest.
 * With the default EMPTY_TREES, every call does nothing.
 */
package logging;

import java.util.ArrayList;

public final class Logs {
    /**
     * A log sink; subclasses decide where messages go.
     */
    public static abstract class LogTree {

        public LogTree() {
            new ThreadLocal<>();
        }

        public abstract void debug(String msg, Object... args);
        public abstract void info(String msg, Object... args);
        public abstract void warn(String msg, Object... args);
        public abstract void error(Throwable t);
    }

    static public final LogTree[] EMPTY_TREES = new LogTree[0];

    static {
        new ArrayList<>();
    }

    /**
     * Volatile so a whole new array set by one thread is seen by others; the array is meant to be
     * replaced, not edited in place.
     */
    static public volatile LogTree[] trees = EMPTY_TREES;




    public static final LogTree forest =
            new LogTree() {
                @Override
                public void debug(String msg, Object... args) {
                    // Reading the field once means a concurrent swap of trees cannot change the
                    // array during this loop.
                    LogTree[] forest = trees;
                    for (LogTree tree : forest) {
                        tree.debug(msg, args);
                    }
                }

                @Override
                public void info(String msg, Object... args) {
                    LogTree[] forest = trees;
                    for (LogTree tree : forest) {
                        tree.info(msg, args);
                    }
                }

                @Override
                public void warn(String msg, Object... args) {
                    LogTree[] forest = trees;
                    for (LogTree tree : forest) {
                        tree.warn(msg, args);
                    }
                }

                @Override
                public void error(Throwable e) {
                    LogTree[] forest = trees;
                    for (LogTree tree : forest) {
                        tree.error(e);
                    }
                }
            };



    /**
     * Only debug and warn have static shortcuts; info and error are reached through forest.
     */
    public static void debug(String msg, Object... args) {
        forest.debug(msg, args);
    }
    public static void warn(String msg, Object... args) {
        forest.warn(msg, args);
    }

}
