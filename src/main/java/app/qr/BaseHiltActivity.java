package app.qr;

import android.os.Bundle;

import androidx.lifecycle.a1_2;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.HistoryActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity;
import runtime.GeneratedComponentManager;
import runtime.Intrinsics;

/**
 * Shared base for four activities, chosen by kind: 0 CreateQRActivity, 1 HistoryActivity, 2
 * QrCodeActivity, any other SplashActivity. The casts in inject() fail if kind does not match the
 * real subclass.
 */
public abstract class BaseHiltActivity extends androidx.appcompat.app.l_2 implements GeneratedComponentManager {
   public dagger.hilt.android.internal.managers.i_2 componentManager;
   public volatile dagger.hilt.android.internal.managers.b_2 generatedComponent;
   public final int kind;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public BaseHiltActivity(int kind) {

      this.kind = kind;
      // This runs in the constructor, before any subclass field initializer or constructor body.
      this.registerContextListener();
   }

   public final void registerContextListener() {

      switch(kind) {
      case 0:
         k(new androidx.appcompat.app.k_2(this, 1));
         return;
      case 1:
         k(new androidx.appcompat.app.k_2(this, 2));
         return;
      case 2:
         k(new androidx.appcompat.app.k_2(this, 3));
         return;
      default:
         k(new androidx.appcompat.app.k_2(this, 4));
      }
   }

   @Override
   public final Object b() {
      switch(kind)
      {
      case 0:
        return this.getOrCreateComponent().b();
      case 1:
        return this.getOrCreateComponent().b();
      case 2:
        return this.getOrCreateComponent().b();
      default:
        return this.getOrCreateComponent().b();

      }
      
   }

   /**
    * Double-checked locking. The volatile field means a thread that sees it non-null also sees a
    * fully built component. The lock keeps creation to a single instance.
    */
   public final dagger.hilt.android.internal.managers.b_2 getOrCreateComponent()
   {
        switch(kind)
        {
            case 0:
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

   public final dagger.hilt.android.internal.managers.b_2 createComponent()
   {
        switch(kind)
        {
            case 0:
                return new dagger.hilt.android.internal.managers.b_2(this);
            case 1:
                return new dagger.hilt.android.internal.managers.b_2(this);
            case 2:
                return new dagger.hilt.android.internal.managers.b_2(this);
            default:
                return new dagger.hilt.android.internal.managers.b_2(this);
        }
   }

   public final void initComponentManager() {

      // This applies only when the Application provides components. Otherwise componentManager
      // stays null and onDestroy skips clearing it.
      if (getApplication() instanceof GeneratedComponentManager)
      {
         dagger.hilt.android.internal.managers.i_2 manager = this.getOrCreateComponent().c();
         this. componentManager = manager;
         // a is assigned only while it is still null, so an existing value is kept.
         if ((manager.a != null ? 0 : 1) != 0) {
            this. componentManager .a = this.e();
         }
      }
   }

   @Override
   public final a1_2 d() {

    
      switch(kind)
      {
        case 0: return Intrinsics.getActivityFactory(this, super.d());
        case 1: return Intrinsics.getActivityFactory(this, super.d());
        case 2: return Intrinsics.getActivityFactory(this, super.d());
        default: return Intrinsics.getActivityFactory(this, super.d());
      }
      
   }

   @Override
   public void onCreate(Bundle bundle) {
         switch(kind)
        {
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
         dagger.hilt.android.internal.managers.i_2 manager = this. componentManager ;
         if (manager != null) {
            // Clearing a after super.onDestroy drops the manager's reference once this activity is
            // destroyed.
            manager.a = null;
            
         }
         break;
         }
         case 1: {
         super.onDestroy();
         dagger.hilt.android.internal.managers.i_2 manager = this. componentManager ;
         if (manager != null) {
            manager.a = null;
            
         }
         break;
         }
         case 2: {
         super.onDestroy();
         dagger.hilt.android.internal.managers.i_2 manager = this. componentManager ;
         if (manager != null) {
            manager.a = null;
            
         }
         break;
         }
         default: {
         super.onDestroy();
         dagger.hilt.android.internal.managers.i_2 manager = this. componentManager ;
         if (manager != null) {
            manager.a = null;
            
         }
         }
      }
      
   }

   public final void inject() {
      // The flag is set before the casts, so a failing cast still leaves the activity marked as
      // injected and later calls do nothing.
      if (!injected) {
         injected = true;

         switch(kind)
         {
           case 0: {
             CreateQRActivityInjector injector = (CreateQRActivityInjector) this.b();
             CreateQRActivity activity = (CreateQRActivity) this;
             // getClass() serves only as a null check on the injector.
             injector.getClass();
             break;
           }
           case 1: {
             HistoryActivityInjector injector = (HistoryActivityInjector) this.b();
             HistoryActivity activity = (HistoryActivity) this;
             injector.getClass();
             break;
           }
           case 2: {
             QrCodeActivityInjector injector = (QrCodeActivityInjector) this.b();
             QrCodeActivity activity = (QrCodeActivity) this;
             injector.getClass();
             break;
           }
           default: {
             SplashActivityInjector injector = (SplashActivityInjector) this.b();
             SplashActivity activity = (SplashActivity) this;
             injector.getClass();
             break;
           }
         }
      }
   }

}
