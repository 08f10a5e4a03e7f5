/*
 * Base for bottom-sheet dialog fragments that take part in Hilt injection. On attach it builds one
 * context wrapper tied to this fragment, checks that a repeat attach comes from the same activity,
 * and injects once. getContext and onGetLayoutInflater hand out that wrapper, so callers and
 * inflated views see the fragment's component. The FragmentComponentManager is created lazily
 * under componentLock and backs both generatedComponent and inject.
 */
package app.qr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
   public ContextWrapper fragmentComponentManager;
   /**
    * Holds the flag read when the wrapper is built. While it is true, getContext returns the
    * wrapper even after super.getContext() becomes null.
    */
   public boolean hiltContextPresent;
   public volatile FragmentComponentManager generatedComponent;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned with a wrapper around its own context, so inflated views get a
      // context tied to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      Context context = this. fragmentComponentManager ;
      boolean sameContext;
      if (context != null) {
         // Unwrap to the activity the earlier attach used.
         while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
         }
         // Identity comparison: a different activity instance fails the state check below, for
         // example when the fragment is attached again to a recreated activity.
         if (context != activity) {
            sameContext = false;
         } else {
            sameContext = true;
         }
      } else {
         // No earlier wrapper means there is nothing to compare against.
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      // Unlike the Activity overload, this one makes no same-context check.
      super.onAttach(context);
      initContextWrapper();
      this.inject();
   }

   @Override
   public final Context getContext() {
      // Returns null only when super.getContext() is null and hiltContextPresent is false. Otherwise the
      // wrapper is created on demand.
      if (super.getContext() == null && !hiltContextPresent) {
         return null;
      }
      initContextWrapper();
      return fragmentComponentManager;
   }

   private void inject() {
      if (!injected) {
         // Set before the cast below, so later attaches skip injection even if the first attempt
         // threw.
         injected =  true;
         ResultActivityInjector injector = (ResultActivityInjector) generatedComponent();
         ResultActivity activity = (ResultActivity) this;
         injector.getClass();
      }

   }

   public final void initContextWrapper() {
       // Built once. Later attaches keep the first wrapper, which onAttach(Activity) compares against.
       if (fragmentComponentManager == null) {
          fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
           hiltContextPresent =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
       }
   }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so concurrent callers share one manager.
        if (generatedComponent == null) {
            synchronized(componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponent.generatedComponent();
    }

}
