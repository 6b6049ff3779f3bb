/*
 * A NamedTask built from a format string and arguments that, when executed, writes to the
 * Connection given at construction.
 */
package unnamed;

public class FormattedTask extends NamedTask {
    public FormattedTask(Connection alertInfo, String format, Object... objArr) {
        super(format, objArr);
        target = alertInfo;
    }

    // Writes to the target with fixed arguments (false, 2, 0).
    @Override
    public void execute() {
        target.write(false, 2, 0);
    }

    public final Connection target;
}
