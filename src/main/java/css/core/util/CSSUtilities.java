package css.core.util;

import pnm.config.configwindow.XField;

/**
 * Writes values and the lock state back into a configuration window's field.
 */
public final class CSSUtilities {

    public static void setFieldCurrentValue(XField field, String value) {
        field.set_current_value(value);
    }

    /**
     * State 1 is the one state that reads as configurable.
     */
    public static void enableField(XField field) {
        field.set_field_state(1);
    }

    /**
     * State 2 locks the field, as false is written "2" by the standard boolean wrapper.
     */
    public static void disableField(XField field) {
        field.set_field_state(2);
    }
}
