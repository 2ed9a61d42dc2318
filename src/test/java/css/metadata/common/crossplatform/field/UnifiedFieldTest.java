/*
 * Checks how UnifiedField wraps XField: the typed readings of the four stored values, what a null
 * field or a bad stored value does, how lists are wrapped, and when setters write back to the
 * field rather than only to the wrapper.
 */
package css.metadata.common.crossplatform.field;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import pnm.config.configwindow.XField;

class UnifiedFieldTest {

    /**
     * Only the name and state vary; every field stores current "12", commit "10", saved "8" and
     * default "5".
     */
    private static XField field(String name, int state) {
        return new XField(name, "12", "10", "8", "5", state);
    }

    @Test
    void wrapsOneFieldWithConvertersOrWrapper() {
        XField base = field("count", 1);
        UnifiedWrapper<Integer, String> ints = UnifiedWrappers.stringToInteger();
        UnifiedField<Integer> byWrapper = UnifiedField.wrap(base, ints);
        UnifiedField<Integer> byConverters = UnifiedField.wrap(base, ints.composer(), ints.decomposer());
        // Wrapping with the wrapper or with its two converters must read the same, so the loop
        // checks both.
        for (UnifiedField<Integer> f : Arrays.asList(byWrapper, byConverters)) {
            assertEquals(Integer.valueOf(12), f.getCurrentValue());
            assertEquals(Integer.valueOf(10), f.getCommitValue());
            assertEquals(Integer.valueOf(8), f.getSavedValue());
            assertEquals(Integer.valueOf(5), f.getDefaultValue());
            assertTrue(f.isConfigurable());
            assertEquals("count", f.getName());
            assertFalse(f.isFieldChangedByUser());
        }
        // The flag is set after wrapping and still shows, so the wrapper reads it from the field
        // on each call.
        base.setValueChangeInProgress(true);
        assertTrue(byWrapper.isFieldChangedByUser());
        // State 3, unlike state 1, reads as not configurable.
        assertFalse(UnifiedField.wrap(field("locked", 3), ints).isConfigurable());
    }

    @Test
    void nullFieldGivesEmptyWrapper() {
        // The cast picks the single-field overload, since null would also fit the list one.
        UnifiedField<Integer> f = UnifiedField.wrap((XField) null, UnifiedWrappers.stringToInteger());
        assertNull(f.getCurrentValue());
        assertNull(f.getDefaultValue());
        assertFalse(f.isConfigurable());
        assertFalse(f.isFieldChangedByUser());
        // A null field answers locked and empty: false, no value, code 0.
        assertArrayEquals(new Object[]{false, null, 0}, f.getResponse().generateSuitableValue());
    }

    @Test
    void malformedStoredValueFailsTheWrap() {
        XField base = new XField("count", "12", "x", "8", "5", 1);
        // Commit "x" is not an integer and the wrap itself throws, so stored values are converted
        // during wrap rather than on a later get.
        assertThrows(IllegalArgumentException.class, () -> UnifiedField.wrap(base, UnifiedWrappers.stringToInteger()));
    }

    @Test
    void nullConverterOrWrapperThrows() {
        Converter<String, Integer> composer = UnifiedWrappers.stringToInteger().composer();
        assertThrows(NullPointerException.class, () -> UnifiedField.wrap(field("a", 1), composer, null));
        assertThrows(NullPointerException.class, () -> UnifiedField.wrap(field("a", 1), (UnifiedWrapper<Integer, String>) null));
        // Even an empty list fails with a null composer, so the converters are checked before any
        // field is wrapped.
        assertThrows(NullPointerException.class, () -> UnifiedField.wrap(Collections.<XField>emptyList(), null, i -> ""));
    }

    @Test
    void wrapsManyFieldsInOrder() {
        UnifiedWrapper<Integer, String> ints = UnifiedWrappers.stringToInteger();
        // The null entry becomes an empty wrapper at index 1 rather than being dropped, which
        // keeps the size and order.
        List<XField> fields = Arrays.asList(field("a", 1), null, field("c", 3));
        List<UnifiedField<Integer>> byWrapper = UnifiedField.wrap(fields, ints);
        List<UnifiedField<Integer>> byConverters = UnifiedField.wrap(fields, ints.composer(), ints.decomposer());
        for (List<UnifiedField<Integer>> list : Arrays.asList(byWrapper, byConverters)) {
            assertEquals(3, list.size());
            assertEquals("a", list.get(0).getName());
            assertNull(list.get(1).getCurrentValue());
            assertEquals("c", list.get(2).getName());
        }
    }

    @Test
    void setCurrentValueWritesToFieldOnlyWhenAsked() {
        XField base = field("count", 1);
        UnifiedField<Integer> f = UnifiedField.wrap(base, UnifiedWrappers.stringToInteger());
        f.setCurrentValue(14, true);
        assertEquals("14", base.get_current_value());
        // Without the flag only the wrapper changes, and base keeps "14".
        f.setCurrentValue(15);
        assertEquals(Integer.valueOf(15), f.getCurrentValue());
        assertEquals("14", base.get_current_value());
    }

    @Test
    void setConfigurableLocksFieldOnlyWhenAsked() {
        XField base = field("count", 1);
        UnifiedField<Integer> f = UnifiedField.wrap(base, UnifiedWrappers.stringToInteger());
        // A fresh wrap of base sees each lock or unlock written through; the one-argument form
        // below leaves base unlocked.
        f.setConfigurable(false, true);
        assertFalse(UnifiedField.wrap(base, UnifiedWrappers.stringToInteger()).isConfigurable());
        f.setConfigurable(true, true);
        assertTrue(UnifiedField.wrap(base, UnifiedWrappers.stringToInteger()).isConfigurable());
        f.setConfigurable(false);
        assertFalse(f.isConfigurable());
        assertTrue(UnifiedField.wrap(base, UnifiedWrappers.stringToInteger()).isConfigurable());
    }

    @Test
    void responseCarriesCurrentValueAndLock() {
        UnifiedField<Integer> f = UnifiedField.wrap(field("count", 3), UnifiedWrappers.stringToInteger());
        assertArrayEquals(new Object[]{false, "12", 0}, f.getResponse().generateSuitableValue());
        // setDependencyType returns the response for chaining, and RANGE gives code 2.
        assertArrayEquals(new Object[]{false, "12", 2},
                f.getResponse().setDependencyType(ComputedResponse.DependencyType.RANGE).generateSuitableValue());
    }
}
