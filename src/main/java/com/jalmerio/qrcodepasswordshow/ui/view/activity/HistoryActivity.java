/*
 * History screen with tabs. onCreate checks for the tab strip, the toolbar and the pager, builds
 * the binding and sets up a back-arrow toolbar whose click goes to a listener bound to this
 * activity. It then gives the pager a TwoPageAdapter for this activity and links the pager to the
 * tab strip, with tab titles from HistoryTabTitles. A missing view ends onCreate with an exception
 * that names it.
 */
package com.jalmerio.qrcodepasswordshow.ui.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.qr.BaseHiltActivity;
import app.qr.HistoryTabTitles;
import app.qr.ScreenClickListener;
import app.qr.TwoPageAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalmerio.qrcodepasswordshow.R;

import databinding.ActivityHistoryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryActivity extends BaseHiltActivity {
    public ActivityHistoryBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // Holds the ID of the lookup in progress, so the exception at the end names the first view
        // that is absent.
        int missingId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout != null) {
            missingId = R.id.toolbar;
            Toolbar toolbarView = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                missingId = R.id.viewPager;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                if (viewPager != null) {
                    binding = new ActivityHistoryBinding((LinearLayout) view, tabLayout, toolbarView, viewPager);
                    setContentView(binding.root);
                    // Looked up again by ID after setContentView; these return the same views that
                    // the binding holds as long as each ID occurs once in the layout.
                    TabLayout layouts = (TabLayout) findViewById(R.id.tabLayout);
                    ViewPager2 pages = (ViewPager2) findViewById(R.id.viewPager);
                    setSupportActionBar(binding.toolbar);
                    ActionBar support = getSupportActionBar();
                    if (support != null) {
                        support.setTitle("History");
                    }
                    Toolbar toolbar = (Toolbar) binding.toolbar;
                    Context context = binding.toolbar.getContext();
                    // forces class initialization
                    toolbar.setNavigationIcon(
                            ContextCompat.getDrawable(context, R.drawable.baseline_arrow_back_24));
                    binding.toolbar.setNavigationOnClickListener(new
                            ScreenClickListener(5, HistoryActivity.this));
                    // The adapter is set before the mediator below is attached.
                    pages.setAdapter(new TwoPageAdapter(HistoryActivity.this));
                    // Links the tabs to the pages; attach() rejects a second link and a pager
                    // without an adapter.
                    new TabLayoutMediator(layouts, pages, new HistoryTabTitles(8)).attach();
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the text
        // of the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int defaultCode = 0;


    // navController is never initialized, so this always throws
    @Override
    public final boolean onSupportNavigateUp() {
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    public HistoryActivity() {
        super(1);
    }
}
