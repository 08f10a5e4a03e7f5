/*
 * Supplies and stores the language setting. Reads take the language from the injected properties
 * model and fall back to the device language provider when the model has none. Writes go only to
 * the model, so a value set here overrides the device language on every later read.
 */
package app.language;

import com.onesignal.core.internal.language.ILanguageContext;
import com.onesignal.core.internal.language.impl.LanguageProviderDevice;
import com.onesignal.user.internal.properties.PropertiesModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class PropertiesLanguageStore implements ILanguageContext {
    private final PropertiesModelStore _propertiesModelStore;

    private LanguageProviderDevice deviceLanguageProvider;

    public PropertiesLanguageStore(PropertiesModelStore _propertiesModelStore) {
        Intrinsics.checkNotNullParameter(_propertiesModelStore, "_propertiesModelStore");
        this._propertiesModelStore = _propertiesModelStore;
        this.deviceLanguageProvider = new LanguageProviderDevice();
    }

    @Override
    public String getLanguage() {
        String language = this._propertiesModelStore.getModel().getLanguage();
        // Only null falls back to the device language; any non-null model value, including an
        // empty one, is returned as it is.
        return language == null ? this.deviceLanguageProvider.getLanguage() : language;
    }

    @Override
    public void setLanguage(String value) {
        // A null value is rejected before the model is touched.
        Intrinsics.checkNotNullParameter(value, "value");
        this._propertiesModelStore.getModel().setLanguage(value);
    }
}
