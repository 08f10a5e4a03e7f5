/*
 * Base for activities that take part in Hilt injection. It lazily builds one
 * ActivityComponentManager per instance. In onCreate it hands that manager's
 * SavedStateHandleHolder the activity's default view-model creation extras, and in onDestroy it
 * clears the holder. It also wraps the default view-model factory with Hilt's activity factory.
 * The kind passed to the constructor chooses only the listener tag registered for context
 * availability and the activity and injector types that inject casts to; every other method does
 * the same work for every kind, reaching the manager through getOrCreateComponent.
 */
package app.qr;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.HistoryActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManager {
   /**
    * Null until onCreate runs initComponentManager, and it stays null when the application does
    * not implement GeneratedComponentManager, which is why onDestroy checks it.
    */
   public SavedStateHandleHolder componentManager;
   /**
    * Volatile so that a thread reading a non-null value in the unlocked check of
    * getOrCreateComponent sees a fully built manager.
    */
   public volatile ActivityComponentManager generatedComponent;
   /**
    * Fixed at construction. 0 means CreateQRActivity, 1 HistoryActivity, 2 QrCodeActivity and any
    * other value SplashActivity, as the casts in inject require.
    */
   public final int kind;
   public final Object componentLock = new Object();
   /**
    * Set before the casts in inject, so a second call does nothing even if the first one threw.
    */
   public boolean injected = false;

   public BaseHiltActivity(int kind) {

      this.kind = kind;
      // Called from the constructor so the listener is registered before
      // ComponentActivity.onCreate dispatches context availability.
      this.registerContextListener();
   }

   public final void registerContextListener() {

      // Maps kind to a listener tag one higher: 0 gives 1, 1 gives 2, 2 gives 3, and any other
      // kind, such as 7, gives 4.
      switch(kind) {
      case 0:
         addOnContextAvailableListener(new app.qr.ContextAvailableInjector(this, 1));
         return;
      case 1:
         addOnContextAvailableListener(new app.qr.ContextAvailableInjector(this, 2));
         return;
      case 2:
         addOnContextAvailableListener(new app.qr.ContextAvailableInjector(this, 3));
         return;
      default:
         addOnContextAvailableListener(new app.qr.ContextAvailableInjector(this, 4));
      }
   }

   @Override
   public final Object generatedComponent() {
      // Every branch delegates to the same manager, so the result does not depend on kind.
      switch(kind)
      {
      case 0:
        return this.getOrCreateComponent().generatedComponent();
      case 1:
        return this.getOrCreateComponent().generatedComponent();
      case 2:
        return this.getOrCreateComponent().generatedComponent();
      default:
        return this.getOrCreateComponent().generatedComponent();

      }
      
   }

   public final ActivityComponentManager getOrCreateComponent()
   {
        switch(kind)
        {
            case 0:
                // Double-checked locking: the first null test skips the lock once the manager
                // exists, and the second, under componentLock, keeps two racing threads from each
                // creating one.
                if (this. generatedComponent == null) {
            synchronized(this. componentLock) {
               if (this. generatedComponent == null) {
                  this. generatedComponent = this.createComponent();
               }
            }
         }
         return this. generatedComponent;
            case 1:
                if (this. generatedComponent == null) {
            synchronized(this. componentLock) {
               if (this. generatedComponent == null) {
                  this. generatedComponent = this.createComponent();
               }
            }
         }
         return this. generatedComponent;
            case 2:
                if (this. generatedComponent == null) {
            synchronized(this. componentLock) {
               if (this. generatedComponent == null) {
                  this. generatedComponent = this.createComponent();
               }
            }
         }
         return this. generatedComponent;
        
        default:
            if (this. generatedComponent == null) {
            synchronized(this. componentLock) {
               if (this. generatedComponent == null) {
                  this. generatedComponent = this.createComponent();
               }
            }
         }
         return this. generatedComponent;
        }
   }

   /**
    * Builds a new manager on each call. getOrCreateComponent is its only caller here and calls it
    * at most once per instance, which keeps one manager per activity.
    */
   public final ActivityComponentManager createComponent()
   {
        switch(kind)
        {
            case 0:
                return new ActivityComponentManager(this);
            case 1:
                return new ActivityComponentManager(this);
            case 2:
                return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);
        }
   }

   public final void initComponentManager() {

      // When the application is not a GeneratedComponentManager, no holder is fetched and
      // componentManager stays null.
      if (getApplication() instanceof GeneratedComponentManager)
      {
         SavedStateHandleHolder manager = this.getOrCreateComponent().getSavedStateHandleHolder();
         this. componentManager = manager;
         // The extras are set only while the holder has neither extras nor a handle, so an
         // existing value is kept.
         if (manager.isInvalid()) {
            this. componentManager .setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    
      switch(kind)
      {
        // Hilt's activity factory receives the factory from super as its delegate.
        case 0: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        case 1: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        case 2: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        default: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
      
   }

   @Override
   public void onCreate(Bundle bundle) {
         switch(kind)
        {
            // super.onCreate runs first, so the holder is set up after the activity's own creation
            // and after its context-available listeners have run.
            case 0: super.onCreate(bundle);
            this.initComponentManager();
            break;
            case 1: super.onCreate(bundle);
            this.initComponentManager();
            break;
            case 2: super.onCreate(bundle);
            this.initComponentManager();
            break;
            default: super.onCreate(bundle);
            this.initComponentManager();
            break;
        }
   }

   @Override
   public void onDestroy() {
      switch(kind)
      {
          case 0: {
         super.onDestroy();
         SavedStateHandleHolder manager = this. componentManager ;
         if (manager != null) {
            // Clearing the extras after super.onDestroy drops the holder's reference once this
            // activity is destroyed.
            manager.clear();
            
         }
         break;
         }
         case 1: {
         super.onDestroy();
         SavedStateHandleHolder manager = this. componentManager ;
         if (manager != null) {
            manager.clear();
            
         }
         break;
         }
         case 2: {
         super.onDestroy();
         SavedStateHandleHolder manager = this. componentManager ;
         if (manager != null) {
            manager.clear();
            
         }
         break;
         }
         default: {
         super.onDestroy();
         SavedStateHandleHolder manager = this. componentManager ;
         if (manager != null) {
            manager.clear();
            
         }
         }
      }
      
   }

   public final void inject() {
      // The branch chosen by kind casts generatedComponent() to an injector type and this to an
      // activity type, so a kind that does not match the real class throws ClassCastException.
      if (!injected) {
         injected = true;

         switch(kind)
         {
           case 0: {
             CreateQRActivityInjector injector = (CreateQRActivityInjector) this.generatedComponent();
             CreateQRActivity activity = (CreateQRActivity) this;
             injector.getClass();
             break;
           }
           case 1: {
             HistoryActivityInjector injector = (HistoryActivityInjector) this.generatedComponent();
             HistoryActivity activity = (HistoryActivity) this;
             injector.getClass();
             break;
           }
           case 2: {
             QrCodeActivityInjector injector = (QrCodeActivityInjector) this.generatedComponent();
             QrCodeActivity activity = (QrCodeActivity) this;
             injector.getClass();
             break;
           }
           default: {
             SplashActivityInjector injector = (SplashActivityInjector) this.generatedComponent();
             SplashActivity activity = (SplashActivity) this;
             injector.getClass();
             break;
           }
         }
      }
   }

}
