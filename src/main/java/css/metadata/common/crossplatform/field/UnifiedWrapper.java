package css.metadata.common.crossplatform.field;

/**
 * Pair of converters between a typed value V and its stored form B, used to wrap a field in
 * {@link UnifiedField}.
 */
public interface UnifiedWrapper<V, B> {

    /**
     * @return the converter from the stored form into the typed value
     */
    Converter<B, V> composer();

    /**
     * @return the converter from the typed value back into the stored form
     */
    Converter<V, B> decomposer();
}
