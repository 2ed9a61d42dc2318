/*
 * Wraps an XField so its string values can be read and written as typed values. At construction
 * the converter turns the current, commit, saved and default strings into T once, so these are
 * snapshots, while isFieldChangedByUser and getName read the XField each time they are called.
 * Setters change the wrapper's copy and, when asked, push the change to the field through
 * CSSUtilities, with the decomposer turning T back into a string. getResponse packs the current
 * value and configurability into a ComputedResponse that shares the same decomposer.
 */
package css.metadata.common.crossplatform.field;

import css.core.util.CSSUtilities;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import pnm.config.configwindow.XField;

public class UnifiedField<T> {

    private T currentValue;
    private T commitValue;
    private T savedValue;
    private T defaultValue;
    private boolean isConfigurable;
    private XField base;
    private Converter<String, T> converter;
    private Converter<T, String> decomposer;

    private UnifiedField(XField base, Converter<String, T> converter, Converter<T, String> decomposer) {
        // With a null base the values stay null and the field is not configurable. Only the
        // decomposer is kept, as getResponse needs it.
        this.decomposer = decomposer;
        if (base != null) {
            this.base = base;
            this.converter = converter;

            // Any exception the converter throws for one of these strings, such as the
            // IllegalArgumentException from the UnifiedWrappers converters, leaves wrap without a
            // result.
            this.currentValue = convert(base.get_current_value());
            this.commitValue = convert(base.get_commit_value());
            this.savedValue = convert(base.get_saved_value());
            this.defaultValue = convert(base.get_default_value());
            // Only a field state of exactly 1 counts as configurable; every other state reads as
            // false.
            this.isConfigurable = base.get_field_state() == 1;
        }
    }

    public static <E> UnifiedField<E> wrap(XField field, Converter<String, E> converter, Converter<E, String> decomposer) {
        // The field itself may be null, but both converters are checked before construction.
        Objects.requireNonNull(converter);
        Objects.requireNonNull(decomposer);
        return new UnifiedField<E>(field, converter, decomposer);
    }

    public static <E> List<UnifiedField<E>> wrap(Collection<XField> fields, Converter<String, E> converter, Converter<E, String> decomposer) {
        Objects.requireNonNull(converter);
        Objects.requireNonNull(decomposer);
        // Elements are wrapped one by one in the collection's iteration order, so the returned
        // list lines up with it.
        return fields.stream().map(f -> wrap(f, converter, decomposer)).collect(Collectors.toList());
    }

    public static <E> List<UnifiedField<E>> wrap(Collection<XField> fields, UnifiedWrapper<E, String> wrapper) {
        Objects.requireNonNull(wrapper);
        return fields.stream().map(f -> wrap(f, wrapper)).collect(Collectors.toList());
    }

    public static <E> UnifiedField<E> wrap(XField field, UnifiedWrapper<E, String> wrapper) {
        Objects.requireNonNull(wrapper);
        return new UnifiedField<E>(field, wrapper.composer(), wrapper.decomposer());
    }

    private T convert(String baseValue) {
        return converter.convert(baseValue);
    }

    public T getCurrentValue() {
        return currentValue;
    }

    public boolean isConfigurable() {
        return isConfigurable;
    }

    public UnifiedField<T> setCurrentValue(T currentValue) {
        return setCurrentValue(currentValue, false);
    }

    /**
     * With updateField false only the wrapper changes; with true the decomposed string is also
     * written to the field, so 5 wrapped through stringToInteger writes "5".
     */
    public UnifiedField<T> setCurrentValue(T currentValue, boolean updateField) {
        this.currentValue = currentValue;
        if (updateField) {
            CSSUtilities.setFieldCurrentValue(base, decomposer.convert(currentValue));
        }
        return this;
    }

    public UnifiedField<T> setConfigurable(boolean configurable) {
        return setConfigurable(configurable, false);
    }

    /**
     * As with the current value, updateField decides whether the field itself is also enabled or
     * disabled.
     */
    public UnifiedField<T> setConfigurable(boolean configurable, boolean updateField) {
        this.isConfigurable = configurable;
        if (updateField) {
            if (configurable) {
                CSSUtilities.enableField(base);
            } else {
                CSSUtilities.disableField(base);
            }
        }
        return this;
    }

    public T getCommitValue() {
        return commitValue;
    }

    public T getSavedValue() {
        return savedValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public boolean isFieldChangedByUser() {
        // A wrapper without a field reports false.
        return base != null ? base.isValueChangeInProgress() : false;
    }

    public ComputedResponse<T> getResponse() {
        // The dependency type is left at its VALUE default.
        return new ComputedResponse<T>(this.decomposer)
                .setValue(currentValue)
                .setFieldConfigurable(isConfigurable);
    }

    public String getName() {
        return base.get_field_name();
    }
}
