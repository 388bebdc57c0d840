/*
 * Single-method callback with no arguments and no result, run through execute.
 */
package app.ui.callbacks;

public interface Action {

    public void execute();
}
