/*
 * Checks the converters UnifiedWrappers supplies for integers, booleans and doubles, both reading
 * stored strings and writing them back.
 */
package css.metadata.common.crossplatform.field;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class UnifiedWrappersTest {

    @Test
    void integerReadsDigitsOnly() {
        Converter<String, Integer> read = UnifiedWrappers.stringToInteger().composer();
        assertEquals(Integer.valueOf(42), read.convert("42"));
        // An empty string reads as null, as null does, rather than failing.
        assertNull(read.convert(""));
        assertNull(read.convert(null));
        // Integer.parseInt would accept "-1", so this refusal shows that only plain digits pass.
        assertThrows(IllegalArgumentException.class, () -> read.convert("-1"));
        // "99999999999" is all digits but above 2147483647, so the parse overflows.
        assertThrows(NumberFormatException.class, () -> read.convert("99999999999"));
        assertEquals("42", UnifiedWrappers.stringToInteger().decomposer().convert(42));
        assertNull(UnifiedWrappers.stringToInteger().decomposer().convert(null));
    }

    @Test
    void booleanReadsOneDigitAndWritesOneOrTwo() {
        UnifiedWrapper<Boolean, String> bools = UnifiedWrappers.stringToBoolean();
        assertTrue(bools.composer().convert("1"));
        assertFalse(bools.composer().convert("2"));
        // "10" fails although it starts with 1: exactly one digit is read, with 1 as true and 2 as
        // false.
        assertThrows(IllegalArgumentException.class, () -> bools.composer().convert("10"));
        assertEquals("1", bools.decomposer().convert(true));
        assertEquals("2", bools.decomposer().convert(false));
    }

    @Test
    void doubleAcceptsCommaWithDigitsOnBothSides() {
        UnifiedWrapper<Double, String> doubles = UnifiedWrappers.stringToDouble();
        // A comma is read as the decimal point, but the decomposer writes a point.
        assertEquals(Double.valueOf(3.25), doubles.composer().convert("3,25"));
        assertEquals(Double.valueOf(7), doubles.composer().convert("7"));
        // A leading or trailing separator fails, because digits are needed on both sides.
        assertThrows(IllegalArgumentException.class, () -> doubles.composer().convert(".5"));
        assertThrows(IllegalArgumentException.class, () -> doubles.composer().convert("5."));
        assertEquals("3.25", doubles.decomposer().convert(3.25));
    }
}
