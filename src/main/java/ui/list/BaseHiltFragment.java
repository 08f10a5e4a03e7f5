/*
 * Base fragment that connects its two subclasses, CreateFragment and HistoryFragment, to Hilt. It
 * lazily creates one FragmentComponentManager per instance, hands out a context and layout
 * inflater wrapped for this fragment, injects at most once on attach, and routes view model
 * creation through Hilt's fragment factory. Both branches of every switch run the same steps,
 * except inject(), which casts to the injector and fragment type of the variant. Attaching runs
 * super.onAttach, then ensureContext(), then inject().
 */
package ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Written once under the lock and first read without it. volatile makes the unlocked read see a
    * fully built manager.
    */
   public volatile FragmentComponentManager componentManagerCache;
   /**
    * Wrapper over the base context for this fragment. It is null until ensureContext() first runs
    * and is never reset afterwards.
    */
   public ContextWrapper componentContext;
   /**
    * Holds the result of isFragmentGetContextFixDisabled, taken when the wrapper is created. When
    * true, getContext() keeps returning the wrapper even after the base context has gone null.
    */
   public boolean contextReady;
   /**
    * Monitor used while creating componentManagerCache.
    */
   public final Object lock;
   // 0 backs CreateFragment, any other value HistoryFragment.
   public final int variant;
   /**
    * Once true, this flag is never cleared, so a fragment instance is injected at most once.
    */
   public boolean injected;

   public BaseHiltFragment(int variant) {
      super();
      this.variant = variant;
      // Every case makes the same assignments, so the variant only matters in later methods.
      switch (this.variant) {
         case 0:
         case 1:
         default:
            this.lock = new Object();
            this.injected = false;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      switch (this.variant) {
         case 0:
            LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            // Clones the inflater onto a context wrapper built from it and this fragment, so views
            // inflated for this fragment see the wrapper as their context.
            return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
         default:
            LayoutInflater otherInflater = super.onGetLayoutInflater(bundle);
            return otherInflater.cloneInContext(FragmentComponentManager.createContextWrapper(otherInflater, this));
      }
   }

   public final FragmentComponentManager componentManager() {
      switch (this.variant) {
         case 0:
            // Double-checked creation: the fast path skips the lock once a manager exists. The
            // second check under the lock stops two threads that both saw null from each creating
            // a manager.
            if (this.componentManagerCache == null) {
               Object monitor = this.lock;
               synchronized (monitor) {
                  if (this.componentManagerCache == null) {
                     FragmentComponentManager manager;
                     switch (this.variant) {
                        case 0:
                           manager = new FragmentComponentManager(this);
                           break;
                        default:
                           manager = new FragmentComponentManager(this);
                           break;
                     }

                     this.componentManagerCache = manager;
                  }
               }
            }

            return this.componentManagerCache;
         default:
            if (this.componentManagerCache == null) {
               Object monitor = this.lock;
               synchronized (monitor) {
                  if (this.componentManagerCache == null) {
                     FragmentComponentManager manager;
                     switch (this.variant) {
                        case 0:
                           manager = new FragmentComponentManager(this);
                           break;
                        default:
                           manager = new FragmentComponentManager(this);
                           break;
                     }

                     this.componentManagerCache = manager;
                  }
               }
            }

            return this.componentManagerCache;
      }
   }

   public final void ensureContext() {
      switch (this.variant) {
         case 0:
            // componentContext is built once from super.getContext(). Later calls keep it even if the base
            // context changes.
            if (this.componentContext == null) {
               Context baseContext = super.getContext();
               this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
               this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
            return;
         default:
            if (this.componentContext == null) {
               Context baseContext = super.getContext();
               this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
               this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
            return;
      }
   }

   public final void inject() {
      switch (this.variant) {
         case 0:
            // The flag is set before any work, so the calls from both onAttach overloads inject only
            // once.
            if (!this.injected) {
               this.injected = true;
               // Variant 0 requires a CreateFragment whose component is a CreateFragmentInjector;
               // any other pairing fails these casts.
               CreateFragmentInjector createInjector = (CreateFragmentInjector) this.generatedComponent();
               CreateFragment createFragment = (CreateFragment) this;
               createInjector.getClass();
            }
            return;
         default:
            if (!this.injected) {
               this.injected = true;
               // Instances whose variant is not 0 must be a HistoryFragment whose component is a
               // HistoryFragmentInjector, or these casts throw ClassCastException.
               HistoryFragmentInjector historyInjector = (HistoryFragmentInjector) this.generatedComponent();
               HistoryFragment historyFragment = (HistoryFragment) this;
               historyInjector.getClass();
            }
            return;
      }
   }

   @Override
   public final Object generatedComponent() {
      switch (this.variant) {
         case 0:
            // Asks componentManager(), which creates the manager on first use.
            return this.componentManager().generatedComponent();
         default:
            return this.componentManager().generatedComponent();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      switch (this.variant) {
         case 0:
            // Passes the default factory from Fragment to Hilt's fragment factory, which wraps it.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
         default:
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
   }

   @Override
   public final Context getContext() {
      switch (this.variant) {
         case 0:
            ContextWrapper context;
            // Before attach, the base context is null and the flag is false, so null is returned.
            // After attach, the wrapper is returned. After detach, the wrapper is still returned
            // only if contextReady is true.
            if (super.getContext() == null && !this.contextReady) {
               context = null;
            } else {
               this.ensureContext();
               context = this.componentContext;
            }

            return context;
         default:
            ContextWrapper otherContext;
            if (super.getContext() == null && !this.contextReady) {
               otherContext = null;
            } else {
               this.ensureContext();
               otherContext = this.componentContext;
            }

            return otherContext;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      boolean sameContext = true;
      switch (this.variant) {
         case 0:
            super.onAttach(activity);
            Context context = this.componentContext;
            if (context != null) {
               // Unwraps the stored wrapper until it reaches an Activity or a context that is not
               // a ContextWrapper. On the first attach the wrapper is null, so the check passes.
               while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                  context = ((ContextWrapper) context).getBaseContext();
               }

               if (context != activity) {
                  sameContext = false;
               }
            }

            // Reattaching to a different Activity after a wrapper was built fails this check,
            // because the kept wrapper still leads to the earlier Activity.
            Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            this.ensureContext();
            this.inject();
            return;
         default:
            super.onAttach(activity);
            Context otherContext = this.componentContext;
            if (otherContext != null) {
               while (otherContext instanceof ContextWrapper && !(otherContext instanceof Activity)) {
                  otherContext = ((ContextWrapper) otherContext).getBaseContext();
               }

               if (otherContext != activity) {
                  sameContext = false;
               }
            }

            Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            this.ensureContext();
            this.inject();
            return;
      }
   }

   @Override
   public final void onAttach(Context context) {
      switch (this.variant) {
         case 0:
            // Unlike the Activity overload, this path makes no same-context check before building
            // the wrapper and injecting.
            super.onAttach(context);
            this.ensureContext();
            this.inject();
            return;
         default:
            super.onAttach(context);
            this.ensureContext();
            this.inject();
            return;
      }
   }
}
