/*
 * Shows the details decoded from a scanned QR string, which arrives as the "KEY" argument, in a
 * dialog fragment built from activity_result. onCreateView looks up every required child view,
 * throws a NullPointerException naming the first one missing, and wraps them in an
 * ActivityResultBinding. The string is split by Helper.extractWifiInfo into a map whose "S", "P"
 * and "T" entries fill three text views. The same map feeds the copy, share, copy-password and
 * connect listeners and an IO coroutine started on the fragment's lifecycle scope. The constructor
 * sets up a lazy HistoryViewmodel whose store, extras and factory all come from one lazily
 * produced owner.
 */
package com.jalmerio.qrcodepasswordshow.ui.view.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.qr.BaseHiltFragment;
import app.qr.ResultActionListener;
import app.qr.ResultHistorySaveCoroutine;
import app.qr.ScreenClickListener;
import app.qr.ViewModelCreationExtrasProvider;
import app.qr.ViewModelFactoryProvider;
import app.qr.ViewModelStoreProvider;
import app.wifi.adapter.CreateItemActionListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.HistoryViewmodel;
import com.jalmerio.qrcodepasswordshow.utils.Helper;
import com.jalmerio.qrcodepasswordshow.utils.SharedPreferenceUtil;

import databinding.ActivityResultBinding;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import owner.FragmentOwnerProducer;
import owner.LifecycleHelpers;



/**
 * Although named as an activity, this extends BaseHiltFragment and uses getDialog and dismiss, so
 * it lives as a fragment dialog.
 */
public final class ResultActivity extends BaseHiltFragment {

    /**
     * A ViewModelLazy finds or creates the HistoryViewmodel on its first getValue, not when the
     * fragment is constructed.
     */
    public final ViewModelLazy<HistoryViewmodel> viewModel;
    /**
     * Assigned in onCreateView once every required view is found, and only valid after that.
     */
    public ActivityResultBinding binding;

    public static final int INITIAL_STATE = 0;

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached, so the fragment framework attaches the root
        // later. The root must be a RelativeLayout, because it is cast when the binding is built.
        View inflate = inflater.inflate(R.layout.activity_result, (ViewGroup) null, false);
        // i always holds the id being looked up. When a lookup returns null, the nested ifs end
        // with i still on that id, and the code after them turns it into the exception message.
        int i = R.id.btn_connect;
        Button btnConnect = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_connect);
        if (btnConnect != null) {
            i = R.id.btn_copy;
            Button btnCopy = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_copy);
            if (btnCopy != null) {
                i = R.id.btn_copy_password;
                ImageView btnCopyPassword = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_copy_password);
                if (btnCopyPassword != null) {
                    i = R.id.btn_share;
                    Button btnShare = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_share);
                    if (btnShare != null) {
                        i = R.id.connection_options;
                        FrameLayout connectionOptions = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.connection_options);
                        if (connectionOptions != null) {
                            i = R.id.header_view;
                            ImageView headerView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.header_view);
                            if (headerView != null) {
                                i = R.id.img_close;
                                ImageView imgClose = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_close);
                                if (imgClose != null) {
                                    i = R.id.progress_circular;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_circular);
                                    if (progressBar != null) {
                                        i = R.id.rate_layout;
                                        RelativeLayout rateLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rate_layout);
                                        if (rateLayout != null) {
                                            i = R.id.tv_deprecated;
                                            TextView tvDeprecated = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_deprecated);
                                            if (tvDeprecated != null) {
                                                i = R.id.tv_dislike;
                                                TextView tvDislike = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_dislike);
                                                if (tvDislike != null) {
                                                    i = R.id.tv_encryption;
                                                    TextView tvEncryption = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_encryption);
                                                    if (tvEncryption != null) {
                                                        i = R.id.tv_like;
                                                        TextView tvLike = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_like);
                                                        if (tvLike != null) {
                                                            i = R.id.tv_network_name;
                                                            TextView tvNetworkName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_network_name);
                                                            if (tvNetworkName != null) {
                                                                i = R.id.tv_password;
                                                                TextView tvPassword = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_password);
                                                                if (tvPassword != null) {
                                                                    i = R.id.tv_status;
                                                                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_status);
                                                                    if (tvStatus != null) {
                                                                        i = R.id.view_button;
                                                                        FrameLayout viewButton = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.view_button);
                                                                        if (viewButton != null) {
                                                                            i = R.id.view_buttons;
                                                                            LinearLayout viewButtons = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.view_buttons);
                                                                            if (viewButtons != null) {
                                                                                i = R.id.view_encryption;
                                                                                LinearLayout viewEncryption = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.view_encryption);
                                                                                if (viewEncryption != null) {
                                                                                    i = R.id.view_network;
                                                                                    LinearLayout viewNetwork = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.view_network);
                                                                                    if (viewNetwork != null) {
                                                                                        i = R.id.view_password;
                                                                                        LinearLayout viewPassword = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.view_password);
                                                                                        if (viewPassword != null) {
                                                                                            // Built only after all 21 lookups succeed. Views
                                                                                            // this method never touches, such as progressBar or
                                                                                            // rateLayout, are still required.
                                                                                            this.binding = new ActivityResultBinding((RelativeLayout) inflate, btnConnect, btnCopy, btnCopyPassword, btnShare, connectionOptions, headerView, imgClose, progressBar, rateLayout, tvDeprecated, tvDislike, tvEncryption, tvLike, tvNetworkName, tvPassword, tvStatus, viewButton, viewButtons, viewEncryption, viewNetwork, viewPassword);
                                                                                            // Null arguments throw IllegalStateException below.
                                                                                            // Arguments without a "KEY" string take the
                                                                                            // toast-and-dismiss path instead.
                                                                                            Bundle bundle = getArguments();
                                                                                            if (bundle != null) {
                                                                                                String qrValue = bundle.getString("KEY");
                                                                                                new SharedPreferenceUtil(getActivity());
                                                                                                if (qrValue != null) {
                                                                                                    Helper.Companion companion = Helper.Companion;
                                                                                                    // A key absent from the map yields null, and
                                                                                                    // TextView.setText(null) shows empty text.
                                                                                                    Map<String, String> map = companion.extractWifiInfo(qrValue);

                                                                                                    ActivityResultBinding binding = this.binding;
                                                                                                    binding.tvNetworkName.setText(map.get("S"));
                                                                                                    binding.tvPassword.setText(map.get("P"));
                                                                                                    binding.tvEncryption.setText(map.get("T"));
                                                                                                    // The copy, share and copy-password listeners all
                                                                                                    // get the same parsed map, so they act on the values
                                                                                                    // shown.
                                                                                                    binding.btnCopy.setOnClickListener(new ResultActionListener(this, map, 0));
                                                                                                    binding.btnShare.setOnClickListener(new ResultActionListener(map, this));
                                                                                                    // On Android 10 (API 29) and above, viewButton is
                                                                                                    // hidden and the tvDeprecated notice shows instead.
                                                                                                    // Below that, the reverse.
                                                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                                                                        binding.viewButton.setVisibility(View.GONE);
                                                                                                        binding.tvDeprecated.setVisibility(View.VISIBLE);
                                                                                                    } else {
                                                                                                        binding.viewButton.setVisibility(View.VISIBLE);
                                                                                                        binding.tvDeprecated.setVisibility(View.GONE);
                                                                                                    }

                                                                                                    binding.btnCopyPassword.setOnClickListener(new ResultActionListener(this, map, 2));
                                                                                                    // Unlike the other listeners, the connect listener
                                                                                                    // also receives the binding, along with the map.
                                                                                                    binding.btnConnect.setOnClickListener(new CreateItemActionListener(this, binding, map, 3));

                                                                                                    // Runs on the IO dispatcher, off the main thread,
                                                                                                    // inside the fragment's own lifecycleScope, so it is
                                                                                                    // cancelled when the fragment's lifecycle is
                                                                                                    // destroyed rather than its view's.
                                                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResultHistorySaveCoroutine(this, map, null));
                                                                                                } else {
                                                                                                    // A missing "KEY" value shows a toast and closes the
                                                                                                    // dialog.
                                                                                                    Toast.makeText(getActivity(), "Something went wrong, Pls try again!", Toast.LENGTH_SHORT).show();
                                                                                                    Dialog dialog = getDialog();
                                                                                                    if (dialog instanceof BottomSheetDialog) {
                                                                                                        BottomSheetDialog dialogWrapper = (BottomSheetDialog) dialog;

                                                                                                        boolean behaviorFlag = dialogWrapper.getBehavior().isHideable();
                                                                                                    }
                                                                                                    // dismiss does not end onCreateView. The method
                                                                                                    // still wires the close button and returns the root
                                                                                                    // below.
                                                                                                    dismiss();
                                                                                                }
                                                                                            } else {
                                                                                                throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
                                                                                            }

                                                                                            // Reached on both the parsed and the null-value
                                                                                            // paths, so the close button always gets its
                                                                                            // listener.
                                                                                            binding.imgClose.setOnClickListener(new ScreenClickListener(6, this));
                                                                                            return (RelativeLayout) binding.root;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full "package:id/name" form. For example, a layout without
        // tv_password ends with i = R.id.tv_password and the message names that id.
        String missingId = inflate.getResources().getResourceName(i);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        throw exception;
    }

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so ownerLazy must only be used from one thread.
     * The store, extras and factory providers share that one ownerLazy, so all three come from the
     * same owner.
     */
    public ResultActivity() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(1, this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new owner.ViewModelOwnerProducer(ownerProducer, 1));
        this.viewModel = LifecycleHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HistoryViewmodel.class), new ViewModelStoreProvider(ownerLazy, 0), new ViewModelCreationExtrasProvider(ownerLazy, 0), new ViewModelFactoryProvider(this, ownerLazy, 0));
    }
}
