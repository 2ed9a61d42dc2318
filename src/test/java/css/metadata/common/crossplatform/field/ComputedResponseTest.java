/*
 * Checks the three-entry array a ComputedResponse builds: a configurable flag, the value in stored
 * form from the given converter, and a dependency code.
 */
package css.metadata.common.crossplatform.field;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ComputedResponseTest {

    @Test
    void generatesFlagValueAndDependencyCode() {
        ComputedResponse<Double> response = new ComputedResponse<>(UnifiedWrappers.stringToDouble().decomposer());
        assertArrayEquals(new Object[]{true, null, 0}, response.generateSuitableValue());
        response.setValue(3.25).setFieldConfigurable(false).setDependencyType(ComputedResponse.DependencyType.ENUM);
        // 3.25 becomes "3.25" through the double decomposer, and ENUM maps to code 1.
        assertArrayEquals(new Object[]{false, "3.25", 1}, response.generateSuitableValue());
    }

    @Test
    void nullConverterThrows() {
        assertThrows(NullPointerException.class, () -> new ComputedResponse<Integer>(null));
    }

    @Test
    void abortValue() {
        // The abort array needs no instance and keeps the flag true, with no value and code -2.
        assertArrayEquals(new Object[]{true, null, -2}, ComputedResponse.generateAbortValue());
    }
}
