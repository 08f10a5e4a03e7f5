/*
 * Lazily supplies either creation extras for a view model or the file behind a preferences
 * DataStore, depending on kind.
 */
package app.qr;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import datastore.PreferenceDataStoreDelegate;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Three suppliers share this class. kind picks one, and the real types of owner and source depend
 * on kind.
 */
public final class ViewModelExtrasSupplier extends Lambda implements Function0 
{
    
    /**
     * 0 and 1 give CreationExtras; any other value gives the DataStore File.
     */
    public final int kind;
    public final Object owner;
    /**
     * A ComponentActivity for kinds 0 and 1, a PreferenceDataStoreDelegate for the other kinds.
     */
    public final Object source;
    
    public ViewModelExtrasSupplier(Context owner, int kind, Object source) 
    {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke()
    {
        switch(this.kind)
        {
            case 0:
                // Kinds 0 and 1 both use createDefaultExtras. For these kinds owner must be a
                // Function0 or null, even though the parameter is typed Context.
                return createDefaultExtras();
            case 1:
                return createDefaultExtras();
            default:
                // For the file kinds, owner must be a non-null Context; the null check below
                // throws NullPointerException otherwise.
                Context activity = (Context)this.owner;
                Intrinsics.checkNotNullExpressionValue(activity, "applicationContext");
                String name = ((PreferenceDataStoreDelegate)this.source).name;
                Intrinsics.checkNotNullParameter(name, "name");
                // For example, a delegate named settings gives settings.preferences_pb, which then
                // resolves to datastore/settings.preferences_pb.
                String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");

                // The file sits in the datastore folder under the app's files directory. Its name
                // is the delegate's name with .preferences_pb after it.
                return new File(activity.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
        }
    }

    public final CreationExtras createDefaultExtras() 
    {
        Function0 producer;
        CreationExtras extras = null;
        // A non-null owner that is not a Function0 throws ClassCastException here.
        producer = (Function0)this.owner;
        // If there is no producer, or the producer returns null, the result falls back to
        // getDefaultViewModelCreationExtras() of source.
        if (producer != null) {
            extras = (CreationExtras)producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Source must be a ComponentActivity for this fallback, or the cast throws.
        return ((ComponentActivity)this.source).getDefaultViewModelCreationExtras();
    }
}
