/*
 * Supplies composer and decomposer pairs that turn field strings into Integer, Boolean or Double
 * and back. Each composer maps null or an empty string to null and throws IllegalArgumentException
 * for text its pattern rejects; each decomposer maps null to null.
 */
package css.metadata.common.crossplatform.field;

/**
 *Class is used to provide access to standard unified wrapper implementations.
 */
public final class UnifiedWrappers {

    public static UnifiedWrapper<Integer, String> stringToInteger() {
        return new UnifiedWrapperImpl<>(s -> {
            // Only unsigned digits pass, so "-3" throws; a digit run beyond the int range passes
            // the pattern, but parseInt then throws NumberFormatException.
            if (s != null && s.matches("\\d+")) {
                return Integer.parseInt(s);
            } else if (s == null || s.equals("")) {
                return null;
            } else {
                throw new IllegalArgumentException("Only number/empty strings or null arguments are allowed");
            }
        }, i -> i == null ? null : i.toString());
    }

    public static UnifiedWrapper<Boolean, String> stringToBoolean() {
        return new UnifiedWrapperImpl<>(s -> {
            // One digit only: "1" gives true and any other digit gives false, while false is
            // written back as "2", so a field read as "0" returns as "2".
            if (s != null && s.matches("\\d")) {
                return Integer.parseInt(s) == 1;
            } else if (s == null || s.equals("")) {
                return null;
            } else {
                throw new IllegalArgumentException("Only decimal/empty strings or null arguments are allowed");
            }
        }, b -> b == null ? null : b ? "1" : "2");
    }

    public static UnifiedWrapper<Double, String> stringToDouble() {
        return new UnifiedWrapperImpl<>(s -> {
            // Accepts "12", "1.5" or "1,5" but not ".5", "1." or a sign; since toString writes a
            // dot, "1,5" is written back as "1.5".
            if (s != null && s.matches("(\\d+[\\.,]?)?\\d+")) {
                // a comma is accepted as the decimal separator
                return Double.parseDouble(s.replace(',', '.'));
            } else if (s == null || s.equals("")) {
                return null;
            } else {
                throw new IllegalArgumentException("Only doubles/empty or null arguments are allowed");
            }
        }, d -> d == null ? null : d.toString());
    }

    static class UnifiedWrapperImpl<V, B> implements UnifiedWrapper<V, B> {

        private final Converter<B, V> composer;
        private final Converter<V, B> decomposer;

        public UnifiedWrapperImpl(Converter<B, V> composer, Converter<V, B> decomposer) {
            this.composer = composer;
            this.decomposer = decomposer;
        }

        @Override
        public Converter<B, V> composer() {
            return composer;
        }

        @Override
        public Converter<V, B> decomposer() {
            return decomposer;
        }
    }

}
