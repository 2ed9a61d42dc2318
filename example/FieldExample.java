/*
 * Wraps a field whose values are stored as strings so that they read as integers, and prints those
 * readings. It then writes a new value and a lock back through the wrapper, and prints the raw
 * field and both response arrays.
 */
import css.metadata.common.crossplatform.field.ComputedResponse;
import css.metadata.common.crossplatform.field.UnifiedField;
import css.metadata.common.crossplatform.field.UnifiedWrappers;

import java.util.Arrays;

import pnm.config.configwindow.XField;

/**
 * Wraps a stand-in field, writes a value and the lock through to it and prints the answers.
 */
public class FieldExample {

    public static void main(String[] args) {
        // The stored values are current 12, commit 10, saved 8 and default 5, and state 1 reads as
        // configurable.
        XField base = new XField("count", "12", "10", "8", "5", 1);
        UnifiedField<Integer> field = UnifiedField.wrap(base, UnifiedWrappers.stringToInteger());
        System.out.println(field.getName() + ": current " + field.getCurrentValue() + ", commit " + field.getCommitValue()
                + ", saved " + field.getSavedValue() + ", default " + field.getDefaultValue()
                + ", configurable " + field.isConfigurable());

        // The flag is set after wrapping and still shows in the wrapper's answer.
        base.setValueChangeInProgress(true);
        System.out.println("changed by user: " + field.isFieldChangedByUser());

        // Each true argument writes through to base: 14 goes back as the string "14", and the lock
        // changes the stored state.
        field.setCurrentValue(14, true).setConfigurable(false, true);
        System.out.println("field now holds " + base.get_current_value() + ", state " + base.get_field_state());
        System.out.println("response: " + Arrays.toString(field.getResponse().generateSuitableValue()));
        System.out.println("abort: " + Arrays.toString(ComputedResponse.generateAbortValue()));
    }
}
