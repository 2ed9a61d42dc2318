package css.metadata.common.crossplatform.field;

import java.util.Objects;

/**
 * Класс, описывающий ответ на кастомную обработку {@link UnifiedField} при блокировке поля
 */
public class ComputedResponse<T> {
    /**
     * Defaults describe a configurable field with a null value and a VALUE dependency until the
     * setters change them.
     */
    private boolean isFieldConfigurable = true;
    private T value;
    private DependencyType dependencyType = DependencyType.VALUE;
    private Converter<T, String> converter;

    /**
     * Новый экземпляр ответа на блокировку поля
     *
     * @param converter конвертер поля, который использовался для оборачивания поля в {@link UnifiedField}
     */
    public ComputedResponse(Converter<T, String> converter) {
        // Checked here because the converter is used only later, in generateSuitableValue.
        Objects.requireNonNull(converter);
        this.converter = converter;
    }

    /**
     * Установка блокировки поля, если {@code isFieldConfigurable} равен {@code false}
     *
     * @param isFieldConfigurable статус поля
     *
     * @return текущий экземпляр ответа на блокировку поля
     */
    public ComputedResponse<T> setFieldConfigurable(boolean isFieldConfigurable) {
        this.isFieldConfigurable = isFieldConfigurable;
        return this;
    }

    /**
     * Установка подходящего для данного поля значения по ограничениям последнего
     *
     * @param value значение, напрашивающееся на пользователя
     *
     * @return текущий экземпляр ответа на блокировку поля
     */
    public ComputedResponse<T> setValue(T value) {
        this.value = value;
        return this;
    }

    /**
     * Установка типа зависимости данного поля от совокупности остальных полей
     *
     * @param dependencyType тип зависимости, по которому будет определено, какие поля и с каким значением были
     *                       использованы для расчета
     *
     * @return текущий экземпляр ответа на блокировку поля
     */
    public ComputedResponse<T> setDependencyType(DependencyType dependencyType) {
        this.dependencyType = dependencyType;
        return this;
    }

    /**
     * Генератор данных о поле.
     *
     * @return признак настраиваемости поля, его значение в строчной форме и код типа зависимости.
     */
    public Object[] generateSuitableValue() {
        // Element order is fixed: index 0 is the configurable flag, 1 the value in string form, 2
        // the dependency code. A null value is passed to the converter as is.
        return new Object[]{
                isFieldConfigurable,
                converter.convert(value),
                dependencyType.getCode()
        };
    }

    public static Object[] generateAbortValue() {
        // Produces {true, null, -2}: the converter drops the value and only the dependency type
        // differs from the defaults.
        return new ComputedResponse<>(v -> null).setDependencyType(DependencyType.ABORT).generateSuitableValue();
    }

    /**
     * Типы зависимости данного поля от совокупности остальных полей
     */
    public enum DependencyType {

        /**
         * Зависимость от конкретного значения
         */
        VALUE(0),

        /**
         * Зависимость от перечисляемого значения
         */
        ENUM(1),

        /**
         * Зависимость от диапазона значений
         */
        RANGE(2),

        /**
         * Невозможно рассчитать ничего для данного значения
         */
        ABORT(-2);

        private int code;

        DependencyType(int code) {
            this.code = code;
        }

        /**
         * Private, but the enclosing class can still read it; these codes are what ends up in the
         * generated array.
         */
        private Integer getCode() {
            return code;
        }
    }
}
