package ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.z_2;
import androidx.lifecycle.a1_2;

/**
 * Shared base for CreateFragment and HistoryFragment. Every method branches on variant, and both
 * branches do the same work.
 */
public abstract class BaseHiltFragment extends z_2 implements xc.b_2 {
   public volatile dagger.hilt.android.internal.managers.g_2 componentManagerCache;
   public dagger.hilt.android.internal.managers.j_2 componentContext;
   public boolean contextReady;
   public final Object lock;
   // 0 backs CreateFragment, any other value HistoryFragment.
   public final int variant;
   public boolean injected;

   /**
    * variant must match the subclass. inject() casts this to CreateFragment for 0 and to
    * HistoryFragment otherwise, so a mismatch throws ClassCastException.
    */
   public BaseHiltFragment(int variant) {
      super();
      this.variant = variant;
      switch (this.variant) {
         case 0:
         case 1:
         default:
            this.lock = new Object();
            this.injected = false;
      }
   }

   @Override
   public final LayoutInflater E(Bundle bundle) {
      switch (this.variant) {
         case 0:
            LayoutInflater inflater = super.E(bundle);
            return inflater.cloneInContext(new dagger.hilt.android.internal.managers.j_2(inflater, this));
         default:
            LayoutInflater otherInflater = super.E(bundle);
            return otherInflater.cloneInContext(new dagger.hilt.android.internal.managers.j_2(otherInflater, this));
      }
   }

   public final dagger.hilt.android.internal.managers.g_2 componentManager() {
      switch (this.variant) {
         case 0:
            // Double-checked creation. The volatile field lets the unlocked read see a manager
            // already stored, and the second check under lock keeps concurrent first calls to one
            // instance.
            if (this.componentManagerCache == null) {
               Object monitor = this.lock;
               synchronized (monitor) {
                  if (this.componentManagerCache == null) {
                     dagger.hilt.android.internal.managers.g_2 manager;
                     switch (this.variant) {
                        case 0:
                           manager = new dagger.hilt.android.internal.managers.g_2(this);
                           break;
                        default:
                           manager = new dagger.hilt.android.internal.managers.g_2(this);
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
                     dagger.hilt.android.internal.managers.g_2 manager;
                     switch (this.variant) {
                        case 0:
                           manager = new dagger.hilt.android.internal.managers.g_2(this);
                           break;
                        default:
                           manager = new dagger.hilt.android.internal.managers.g_2(this);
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
            // componentContext is built once from super.m(). Later calls keep it even if the base
            // context changes.
            if (this.componentContext == null) {
               Context baseContext = super.m();
               this.componentContext = new dagger.hilt.android.internal.managers.j_2(baseContext, this);
               this.contextReady = xc.c_2.M(super.m());
            }
            return;
         default:
            if (this.componentContext == null) {
               Context baseContext = super.m();
               this.componentContext = new dagger.hilt.android.internal.managers.j_2(baseContext, this);
               this.contextReady = xc.c_2.M(super.m());
            }
            return;
      }
   }

   public final void inject() {
      switch (this.variant) {
         case 0:
            // The flag is set before any work, so the calls from both x() and y() inject only
            // once.
            if (!this.injected) {
               this.injected = true;
               CreateFragmentInjector createInjector = (CreateFragmentInjector) this.b();
               CreateFragment createFragment = (CreateFragment) this;
               createInjector.getClass();
            }
            return;
         default:
            if (!this.injected) {
               this.injected = true;
               HistoryFragmentInjector historyInjector = (HistoryFragmentInjector) this.b();
               HistoryFragment historyFragment = (HistoryFragment) this;
               historyInjector.getClass();
            }
            return;
      }
   }

   @Override
   public final Object b() {
      switch (this.variant) {
         case 0:
            return this.componentManager().b();
         default:
            return this.componentManager().b();
      }
   }

   @Override
   public final a1_2 d() {
      switch (this.variant) {
         case 0:
            return xc.c_2.E(this, super.d());
         default:
            return xc.c_2.E(this, super.d());
      }
   }

   @Override
   public final Context m() {
      switch (this.variant) {
         case 0:
            dagger.hilt.android.internal.managers.j_2 context;
            // Returns null only when there is no base context and contextReady is false. Otherwise
            // componentContext is built on demand.
            if (super.m() == null && !this.contextReady) {
               context = null;
            } else {
               this.ensureContext();
               context = this.componentContext;
            }

            return context;
         default:
            dagger.hilt.android.internal.managers.j_2 otherContext;
            if (super.m() == null && !this.contextReady) {
               otherContext = null;
            } else {
               this.ensureContext();
               otherContext = this.componentContext;
            }

            return otherContext;
      }
   }

   @Override
   public final void x(Activity activity) {
      boolean sameContext = true;
      switch (this.variant) {
         case 0:
            b0_3 = true;
            Context context = this.componentContext;
            if (context != null) {
               // Unwrap ContextWrapper layers until reaching an Activity or a plain Context, then
               // compare the result with the Activity being attached.
               while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                  context = ((ContextWrapper) context).getBaseContext();
               }

               if (context != activity) {
                  sameContext = false;
               }
            }

            // This check must run before ensureContext(). ensureContext() never replaces an
            // existing componentContext, so attaching to another Activity would otherwise keep the
            // old one.
            xc.c_2.l(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            this.ensureContext();
            this.inject();
            return;
         default:
            b0_3 = true;
            Context otherContext = this.componentContext;
            if (otherContext != null) {
               while (otherContext instanceof ContextWrapper && !(otherContext instanceof Activity)) {
                  otherContext = ((ContextWrapper) otherContext).getBaseContext();
               }

               if (otherContext != activity) {
                  sameContext = false;
               }
            }

            xc.c_2.l(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            this.ensureContext();
            this.inject();
            return;
      }
   }

   @Override
   public final void y(Context context) {
      switch (this.variant) {
         case 0:
            // ensureContext() precedes inject(). Both do nothing once done, so repeated attach
            // calls do no extra work.
            super.y(context);
            this.ensureContext();
            this.inject();
            return;
         default:
            super.y(context);
            this.ensureContext();
            this.inject();
            return;
      }
   }
}
