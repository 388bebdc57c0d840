/*
 * Supplies a fixed title string for one of two ids. The two shared instances cover both ids, and
 * an instance built with any other id throws a NullPointerException from invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlarmTitleProvider extends Lambda<String> implements Function0<String> {
    public static final AlarmTitleProvider alarmTester = new AlarmTitleProvider(1);
    public static final AlarmTitleProvider oneTest = new AlarmTitleProvider(0);
    public final int id;

    public final String invoke() {
        switch (this.id) {
            case 0:
                return "RB One Test";
            case 1:
                return "Alarm tester";
            default:
                throw null;
        }
    }

    public AlarmTitleProvider(int id) {
        // Zero is the arity passed to the Kotlin Lambda base, matching Function0.
        super(0);
        this.id = id;
    }
}
