package css.metadata.common.crossplatform.field;

/**
 * Converts a value of one type into another, such as a stored field string into its typed value
 * and back.
 */
@FunctionalInterface
public interface Converter<F, T> {

    T convert(F value);
}
