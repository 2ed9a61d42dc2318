/*
 * Stand-in for the configuration window's field, which the window hosting this library provides.
 * It only holds what the window would hold, with the members the library calls.
 */
package pnm.config.configwindow;

public class XField {

    private final String name;
    private String currentValue;
    private final String commitValue;
    private final String savedValue;
    private final String defaultValue;
    private int fieldState;
    private boolean valueChangeInProgress;

    public XField(String name, String currentValue, String commitValue, String savedValue, String defaultValue, int fieldState) {
        this.name = name;
        this.currentValue = currentValue;
        this.commitValue = commitValue;
        this.savedValue = savedValue;
        this.defaultValue = defaultValue;
        this.fieldState = fieldState;
    }

    public String get_field_name() {
        return name;
    }

    public String get_current_value() {
        return currentValue;
    }

    public void set_current_value(String value) {
        this.currentValue = value;
    }

    public String get_commit_value() {
        return commitValue;
    }

    public String get_saved_value() {
        return savedValue;
    }

    public String get_default_value() {
        return defaultValue;
    }

    public int get_field_state() {
        return fieldState;
    }

    public void set_field_state(int state) {
        this.fieldState = state;
    }

    public boolean isValueChangeInProgress() {
        return valueChangeInProgress;
    }

    public void setValueChangeInProgress(boolean inProgress) {
        this.valueChangeInProgress = inProgress;
    }
}
