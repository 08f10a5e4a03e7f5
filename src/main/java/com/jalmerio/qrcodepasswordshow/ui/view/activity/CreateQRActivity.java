/*
 * Screen for building QR entries from a network name, nickname, password and security type, with a
 * list of earlier entries below the form. onCreate inflates the layout and checks that every
 * required child view exists. It then builds the binding and connects the toolbar, the list
 * adapter, the radio group, the hidden option and the create button to listener objects that each
 * receive this activity. Finally it launches a main-thread coroutine whose job is kept in
 * stateJob. Deletes from the list arrive through onDeleteCreate and run on the IO dispatcher. A
 * missing view ends onCreate with an exception that names it.
 */
package com.jalmerio.qrcodepasswordshow.ui.view.activity;



import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.qr.BaseHiltActivity;
import app.qr.CreateQRClickListener;
import app.qr.CreateQRLaunchCoroutine;
import app.qr.CreateQRSaveCoroutine;
import app.qr.NetworkTypeChangeListener;
import app.qr.ViewModelExtrasSupplier;
import app.qr.ViewModelStoreSupplier;
import app.wifi.adapter.CreateListAdapter;

import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.data.local.model.History;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.CreateViewmodel;

import databinding.CreateQrBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import lazyinit.AdapterInitializer;

import listener.CreateHistoryListener;


public final class CreateQRActivity extends BaseHiltActivity implements CreateHistoryListener {
    /**
     * Built on first access; the view model comes from this activity's ViewModelStore, so it
     * outlives configuration changes of the activity.
     */
    public final ViewModelLazy<CreateViewmodel> viewModel;
    /**
     * The adapter is created on the first getValue call, which happens in onCreate when the
     * adapter is attached to the recycler view.
     */
    public final Lazy historyAdapter;

    public String networkType;
    public boolean hiddenNetwork;
    // The running collector of the view model's state; a delete cancels it and starts a new one.
    public kotlinx.coroutines.Job stateJob;

    /**
     * Only creates the lazy holders; the view model and the adapter are not built until something
     * reads them, so no context is needed yet.
     */
    public CreateQRActivity() {
        super(0);
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, 0);
        ViewModelStoreSupplier storeProducer = new ViewModelStoreSupplier(this, 1);
        ViewModelExtrasSupplier extrasProducer = new ViewModelExtrasSupplier(null, 0, this);
        // ViewModelLazy takes the store producer before the factory producer, so the suppliers
        // numbered 1 and 0 appear in that order here.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CreateViewmodel.class), storeProducer, factoryProducer, extrasProducer);

        AdapterInitializer factory = new AdapterInitializer(2, this);
        this.historyAdapter = LazyKt.lazy(factory);
    }

    public CreateQrBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches the view later in this method.
        View view = getLayoutInflater().inflate(R.layout.activity_create_qractivity, null, false);
        // missingId always holds the ID being looked up. When a lookup returns null, the code
        // falls through to the exception at the end with that ID. For example, if btn_create
        // exists but et_network_name does not, the message names et_network_name.
        int missingId = R.id.btn_create;
        Button createButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_create);
        if (createButton != null) {
            missingId = R.id.et_network_name;
            AppCompatEditText networkNameText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_network_name);
            if (networkNameText != null) {
                missingId = R.id.et_nickname;
                AppCompatEditText nicknameText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_nickname);
                if (nicknameText != null) {
                    missingId = R.id.et_password;
                    AppCompatEditText passwordText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_password);
                    if (passwordText != null) {
                        missingId = R.id.progress_circular;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_circular);
                        if (progressBar != null) {
                            missingId = R.id.radioGroup;
                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroup);
                            if (radioGroup != null) {
                                missingId = R.id.radio_hide;
                                AppCompatRadioButton hideRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.radio_hide);
                                if (hideRadio != null) {
                                    missingId = R.id.radio_none;
                                    AppCompatRadioButton noneRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.radio_none);
                                    if (noneRadio != null) {
                                        missingId = R.id.radio_wep;
                                        AppCompatRadioButton wepRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.radio_wep);
                                        if (wepRadio != null) {
                                            missingId = R.id.radio_wpa;
                                            AppCompatRadioButton wpaRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.radio_wpa);
                                            if (wpaRadio != null) {
                                                missingId = R.id.recyclerview_create_history;
                                                RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                        R.id.recyclerview_create_history);
                                                if (historyList != null) {
                                                    missingId = R.id.toolbar;
                                                    Toolbar toolbarView = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                    if (toolbarView != null) {
                                                        missingId = R.id.tv_empty;
                                                        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty);
                                                        if (emptyText != null) {
                                                            // The cast requires the layout's top element to be a
                                                            // RelativeLayout; any other root type throws
                                                            // ClassCastException here.
                                                            RelativeLayout root = (RelativeLayout) view;
                                                            binding = new CreateQrBinding(root, createButton, networkNameText,
                                                                    nicknameText, passwordText, progressBar, radioGroup,
                                                                    hideRadio, noneRadio, wepRadio, wpaRadio,
                                                                    historyList, toolbarView, emptyText);
                                                            setContentView(root);

                                                            // Must run before getSupportActionBar, which
                                                            // otherwise would not return this toolbar's action
                                                            // bar.
                                                            setSupportActionBar(binding.toolbar);

                                                            ActionBar support = this.getSupportActionBar();

                                                            if (support != null) {
                                                                support.setTitle("Create QR code");
                                                            }

                                                            Toolbar toolbar = (Toolbar)binding.toolbar;

                                                            Context context = binding.toolbar.getContext();

                                                            // forces class initialization

                                                            toolbar.setNavigationIcon(
                                                                    ContextCompat.getDrawable(context, R.drawable.baseline_arrow_back_24));

                                                            // The same listener class serves the navigation
                                                            // icon, the hidden option and the create button;
                                                            // each is built with this activity and its own
                                                            // number, 0, 1 or 2.
                                                            binding.toolbar.setNavigationOnClickListener(new CreateQRClickListener(this, 0));

                                                            // This getValue call is the first read of the lazy
                                                            // holder, so the adapter is built here from
                                                            // AdapterInitializer.
                                                            binding.recyclerView.setAdapter((CreateListAdapter)historyAdapter.getValue());

                                                            // Changes of the checked radio button go to a
                                                            // listener that holds this activity.
                                                            binding.radioGroup.setOnCheckedChangeListener(new NetworkTypeChangeListener(this));

                                                            binding.hiddenRadio.setOnClickListener(new CreateQRClickListener(this, 1));

                                                            binding.createButton.setOnClickListener(new CreateQRClickListener(this, 2));

                                                            // The lifecycle scope cancels the collector when the
                                                            // activity is destroyed, so it never runs past the
                                                            // screen's life.
                                                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                                                            // forces class initialization
                                                            // Runs once per onCreate, so recreating the activity
                                                            // launches it again.
                                                            stateJob = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CreateQRLaunchCoroutine(this, null));
                                                            // Returning here skips the exception below; that
                                                            // exception is reached only when one of the lookups
                                                            // failed.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDeleteHistory(History model) {

    }

    public static final int defaultIndex = 0;
    @Override
    public final void onDeleteCreate(Create model) {
        // Each delete request starts its own coroutine in the lifecycle scope. Two quick requests
        // run two deletes, and a pending delete is cancelled if the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CreateQRSaveCoroutine(this, model, null));

    }
}
