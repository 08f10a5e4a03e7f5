/*
 * Holds a key and an any-typed value as the Model properties "key" and "value", and both getters
 * default to an empty string.
 */
package app.keyvalue

import com.onesignal.common.modeling.Model

class KeyValueModel : Model() {
    var key: String
        get() = getStringProperty(KEY) { "" }
        set(value) = setStringProperty(KEY, value)

    var value: Any
        get() = getAnyProperty(VALUE) { "" }
        set(value) = setAnyProperty(VALUE, value)

    companion object {
        private const val KEY: String = "key"
        private const val VALUE: String = "value"
    }
}
