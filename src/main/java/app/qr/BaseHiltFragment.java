package app.qr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.a1_2;

import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity;
import fragment.BaseFragment;
import runtime.GeneratedComponentManager;
import runtime.Intrinsics;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
   public dagger.hilt.android.internal.managers.j_2 fragmentComponentManager;
   public boolean hiltContextPresent;
   public volatile dagger.hilt.android.internal.managers.g_2 generatedComponent;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final a1_2 d() {
      return Intrinsics.getFragmentFactory(this, super.d());
   }

   @Override
   public final LayoutInflater E(Bundle bundle) {
      LayoutInflater inflater = super.E(bundle);
      // The inflater is cloned with the wrapper context, so views inflated for this fragment get
      // that context.
      return inflater.cloneInContext(new dagger.hilt.android.internal.managers.j_2(inflater, this));
   }

   @Override
   public final void x(Activity activity) {
      this. b0_3  = true;
      Context context = this. fragmentComponentManager ;
      boolean sameContext;
      if (context != null) {
         // Unwrap to the activity the earlier attach used.
         while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
         }
         // Compared by identity against the activity unwrapped from the first attach.
         if (context != activity) {
            sameContext = false;
         } else {
            sameContext = true;
         }
      } else {
         sameContext = true;
      }

      // Throws when the fragment is attached again to a different activity than before.
      Intrinsics.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public final void y(Context context) {
      super.y(context);
      initContextWrapper();
      this.inject();
   }

   @Override
   public final Context m() {
      // Returns null only when super.m() is null and hiltContextPresent is false. Otherwise the
      // wrapper is created on demand.
      if (super.m() == null && !hiltContextPresent) {
         return null;
      }
      initContextWrapper();
      return fragmentComponentManager;
   }

   private void inject() {
      if (!injected) {
         injected =  true;
         ResultActivityInjector injector = (ResultActivityInjector) b();
         ResultActivity activity = (ResultActivity) this;
         injector.getClass();
      }

   }

   public final void initContextWrapper() {
       // Built once. Later attaches keep the first wrapper, which x() compares against.
       if (fragmentComponentManager == null) {
          fragmentComponentManager = new dagger.hilt.android.internal.managers.j_2(super.m(), this);
           hiltContextPresent =  Intrinsics.isGetContextFixDisabled(super.m());
       }
   }

    @Override
    public final Object b() {
        // Same double-checked locking as the activity base: one component per fragment.
        if (generatedComponent == null) {
            synchronized(componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }

        return generatedComponent.b();
    }

}
