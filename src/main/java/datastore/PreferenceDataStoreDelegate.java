/*
 * Only stores the file name given at construction; it never changes afterwards.
 */
package datastore;

/**
 * The property delegate of a preferences data store; name names its file.
 */
public final class PreferenceDataStoreDelegate {

    public final String name;

    public PreferenceDataStoreDelegate(String name) {
        this.name = name;
    }
}
