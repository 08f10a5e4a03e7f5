/*
 * Runs the camera scan screen: a toolbar menu, a navigation drawer, a gallery button and a camera
 * preview that feeds a CameraHandler for decoding. onResume checks for a camera and the camera
 * permission, then either starts the preview at once, when the surface already exists, or
 * registers as the SurfaceHolder callback so that surfaceCreated starts it later. startPreview
 * opens the shared CameraManager singleton on the surface and creates the CameraHandler. onPause
 * undoes this in order: it stops the preview, quits the decode thread, drops the handler and
 * releases the camera. The flags surfaceReady, cameraAvailable and flashOff, the captureHandler
 * and a beep MediaPlayer carry state between these lifecycle calls.
 */
package com.jalmerio.qrcodepasswordshow.ui.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core2.ActivityHelper;
import app.qr.BaseHiltActivity;
import app.qr.DismissClickListener;
import app.qr.LoopOnCompletionListener;
import app.qr.NavigationClickListener;
import app.qr.OpenLinkClickListener;
import app.qr.QrResultCallback;
import app.qr.ScanClickListener;
import app.qr.ScanHandler;
import app.qrscan.CameraHandler;
import app.qrscan.DecodeThread;
import app.qrscan.InactivityTimer;

import camera.AutoFocusCallback;
import camera.CameraManager;
import camera.PreviewCallback;

import com.canhub.cropper.CropImageContract;
import com.google.android.material.navigation.NavigationView;
import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.ui.view.qr.view.QrCodeFinderView;
import com.jalmerio.qrcodepasswordshow.utils.AdManager;
import com.jalmerio.qrcodepasswordshow.utils.Helper;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class QrCodeActivity extends BaseHiltActivity implements SurfaceHolder.Callback {

    public QrCodeFinderView finderView;
    public SurfaceView previewView;

    public final LoopOnCompletionListener beepCompletionListener = new LoopOnCompletionListener();

    public final ActivityHelper permissionHelper = new ActivityHelper();

    /**
     * Needs CameraManager.instance, which onCreate sets. If openDriver throws IOException, a toast
     * appears and the placeholder background stays visible. If it throws any other
     * RuntimeException, the ActivityHelper handles it. Only on success do the finder and preview
     * show, the background hide and a CameraHandler exist.
     */
    public final void startPreview(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.instance.openDriver(surfaceHolder);
        } catch (IOException e) {
            Toast.makeText(QrCodeActivity.this, getString(R.string.qr_code_camera_not_found), Toast.LENGTH_SHORT).show();
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            permissionHelper.onCameraUnavailable(this);
            return;
        }
        finderView.setVisibility(View.VISIBLE);
        previewView.setVisibility(View.VISIBLE);
        findViewById(R.id.qr_code_view_background).setVisibility(View.GONE);
        // An existing handler is kept. onPause nulls it, so each resume after a pause builds a new
        // one.
        if (captureHandler == null) {
            captureHandler = new CameraHandler(this);
        }
    }

    /**
     * Recomputed on every onResume from the camera feature check and the permission check.
     */
    public boolean cameraAvailable;
    public boolean resumed;

    /**
     * True from surfaceCreated until surfaceDestroyed. A surface that survives a pause lets
     * onResume start the preview directly, since no new surfaceCreated call would come.
     */
    public boolean surfaceReady;

    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public View navHeaderView;
    public TextView createLabel;
    public TextView historyLabel;
    public TextView privacyLabel;
    public Button galleryButton;

    /**
     * Set in onCreateOptionsMenu and again each time invalidateOptionsMenu rebuilds the menu. The
     * flash toggle uses it.
     */
    public MenuItem flashItem;

    /**
     * True means the torch is off. The flash menu item changes it together with its icon, and
     * onPause resets both when it releases the camera.
     */
    public boolean flashOff = true;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity.
     * onDestroy empties its queue.
     */
    public final Handler uiHandler = new Handler();

    public InactivityTimer inactivityTimer;

    public static final int INITIAL_STATE = 0;

    public QrCodeActivity() {
        super(2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qr_code);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.baseline_menu_24);
        }

        navigationView = findViewById(R.id.navigation_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The create, history and privacy labels live in the first drawer header, so they are
        // looked up there and not in the activity layout.
        navHeaderView = navigationView.getHeaderView(0);
        finderView = findViewById(R.id.qr_code_view_finder);
        previewView = findViewById(R.id.qr_code_preview_view);
        surfaceReady = false;

        AdManager.initAd(this);
        AdManager.loadBannerAd(this, findViewById(R.id.banner_container));

        createLabel = navHeaderView.findViewById(R.id.tv_create);
        historyLabel = navHeaderView.findViewById(R.id.tv_history);
        privacyLabel = navHeaderView.findViewById(R.id.tv_privacy);
        galleryButton = findViewById(R.id.btn_gallery);
        createLabel.setOnClickListener(new NavigationClickListener(this, 0));
        historyLabel.setOnClickListener(new NavigationClickListener(this, 1));
        privacyLabel.setOnClickListener(new OpenLinkClickListener(this));

        galleryButton.setOnClickListener(new ScanClickListener(this));
        // The static CameraManager is created only once per process and is shared by later
        // instances of this activity. onPause clears its camera but keeps the instance.
        if (CameraManager.instance == null) {
            CameraManager.instance = new CameraManager(this);
        }
        inactivityTimer = new InactivityTimer(this);

        Executors.newSingleThreadExecutor();

        new ScanHandler(this);

        AdManager.showInterAdPerm(this);

        // registerForActivityResult must run before the activity reaches STARTED, which is why
        // both launchers are registered in onCreate. settingsLauncher runs the crop contract.
        // galleryLauncher runs a plain intent and receives the image picker result.
        settingsLauncher = registerForActivityResult(new CropImageContract(), new QrResultCallback(this, 0));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new QrResultCallback(this, 1));
    }

    public ActivityResultLauncher<com.canhub.cropper.CropImageContractOptions> settingsLauncher;
    public ActivityResultLauncher<Intent> galleryLauncher;

    @Override
    public final void onDestroy() {
        // Cancels the pending timer task with interruption, clears it, and shuts down its executor
        // so no timer work runs after destruction.
        InactivityTimer inactivityTimer = this.inactivityTimer;
        if (inactivityTimer != null) {
            Future<?> future = (ScheduledFuture<?>) inactivityTimer.future;
            if (future != null) {
                future.cancel(true);
                inactivityTimer.future = null;
            }
            ((ScheduledExecutorService) inactivityTimer.executor).shutdown();
        }
        // Frees the native player. onResume only creates one when the field is null.
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);// Remove remaining messages from the handler queue
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.home_options, menu);
        menu.getItem(1);
        // The flash item is found by position, so reordering home_options changes which item the
        // torch toggle updates.
        flashItem = menu.getItem(0);

        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The flash branch consumes the event by returning true. The other branches fall through
        // to super.
        if (item.getItemId() == R.id.flash) {
            if (flashOff) {
                flashOff = false;
                // The flag and icon change before setTorch. Because torch exceptions are
                // swallowed, they stay changed even when the call throws.
                flashItem.setIcon(ContextCompat.getDrawable(this, R.drawable.baseline_flash_on_24));

                try {
                    CameraManager.instance.setTorch(true);
                } catch (Exception e) {
                    // Torch failures are ignored
                }
            } else {
                flashOff = true;
                flashItem.setIcon(ContextCompat.getDrawable(this, R.drawable.outline_flash_off_24));
                try {
                    CameraManager.instance.setTorch(false);
                } catch (Exception e) {
                    // Torch failures are ignored
                }
            }
            return true;
        } else if (item.getItemId() == R.id.btn_create) {
            startActivity(new Intent(this, CreateQRActivity.class));
        } else if (item.getItemId() == R.id.share_App) {
            String mes = getResources().getText(R.string.share_app_text) + " \n " + Helper.Companion.getPlayStoreLink(this);
            Helper.Companion.shareText(this, mes);
        } else if (item.getItemId() == android.R.id.home) {
            // The home button shows a menu icon, set in onCreate, so tapping it opens the drawer
            // from the start edge.
            DrawerLayout drawer = drawerLayout;
            // Throws IllegalArgumentException when no drawer has this gravity
            drawer.openDrawer(Gravity.START);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        CameraHandler captureHandler = this.captureHandler;
        if (captureHandler != null) {
            captureHandler.state = 3;
            CameraManager cameraManager = CameraManager.instance;
            Camera camera = cameraManager.camera;
            // Preview stops only when a camera is open and previewing. Both callbacks lose their
            // handler and message id, so they no longer point at the handler that is shut down
            // next.
            if (camera != null && cameraManager.previewing) {
                camera.stopPreview();
                PreviewCallback previewCallback = cameraManager.previewCallback;
                previewCallback.previewHandler = null;
                previewCallback.previewMessage = 0;
                AutoFocusCallback autoFocusCallback = cameraManager.autoFocusCallback;
                autoFocusCallback.autoFocusHandler = null;
                autoFocusCallback.autoFocusMessage = 0;
                cameraManager.previewing = false;
            }
            // Waits until the decode thread has created its handler. Without this, Message.obtain
            // would get a null target and sendToTarget would fail. An interrupt is ignored so
            // shutdown continues.
            DecodeThread decodeThread = captureHandler.decodeThread;
            try {
                decodeThread.handlerReady.await();
            } catch (InterruptedException e) {
                // continue shutting down
            }
            // Asks the decode thread to quit, then join waits until it has ended.
            Message.obtain(decodeThread.handler, R.id.quit).sendToTarget();
            try {
                decodeThread.join();
            } catch (InterruptedException e) {
                // continue shutting down
            }
            // Drops decode results already queued, so none reaches the handler after it is
            // discarded.
            captureHandler.removeMessages(R.id.decode_succeeded);
            captureHandler.removeMessages(R.id.decode_failed);
            this.captureHandler = null;
        }
        // Runs whether or not a handler existed. Resetting initialized, previewing and camera lets
        // the next openDriver start fresh.
        CameraManager cameraManager = CameraManager.instance;
        Camera camera = cameraManager.camera;
        if (camera != null) {
            camera.release();
            cameraManager.initialized = false;
            cameraManager.previewing = false;
            cameraManager.camera = null;
            // The released camera's torch is off, so the flag and the menu icon say so again.
            flashOff = true;
            // invalidateOptionsMenu makes onCreateOptionsMenu run again, which reinflates the menu
            // and reassigns flashItem.
            invalidateOptionsMenu();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. Every result must be granted: for grantResults {GRANTED,
        // DENIED} the loop breaks at the second entry and the dialog shows. An empty array leaves
        // granted true.
        if (requestCode == 1) {
            boolean granted = true;
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                galleryLauncher.launch(intent);
            } else {
                // The dialog can't be cancelled, so its Settings button is the only way out.
                new AlertDialog.Builder(QrCodeActivity.this)
                        .setCancelable(false)
                        .setMessage("Please enable the required settings to continue using the app.")
                        .setPositiveButton("Settings", new DismissClickListener(this, 2)).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("devuser >>>>>", "Resume called");

        // Check if the device has a camera
        boolean hasCamera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
        if (hasCamera) {
            // Check if permission is granted
            boolean hasCameraPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
            if (hasCameraPermission) {
                cameraAvailable = true;
            } else {
                // Show background since permission is not granted
                findViewById(R.id.qr_code_view_background).setVisibility(View.VISIBLE);
                finderView.setVisibility(View.GONE);
                cameraAvailable = false;
            }
        } else {
            cameraAvailable = false;
        }

        // Camera or permission is not available
        if (!cameraAvailable) {
            permissionHelper.onCameraUnavailable(this);
            return;
        }

        // Set up preview and camera source
        SurfaceHolder surfaceHolder = previewView.getHolder();
        // Starts now if the surface exists. Otherwise surfaceCreated starts it once the surface is
        // ready.
        if (surfaceReady) {
            startPreview(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // Play beep on scan only when the ringer is in normal mode
        soundEnabled = true;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            soundEnabled = false;
        }
        // The player is created once and kept across pauses. The raw resource is read through its
        // file descriptor with offset and length, the descriptor is closed after setDataSource,
        // and prepare runs synchronously. If loading fails, the field goes back to null.
        if (soundEnabled && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }

        // A successful scan also vibrates.
        vibrate = true;

        // Only this path sets resumed. onPause does not reset it.
        resumed = true;
    }

    public boolean soundEnabled;
    public MediaPlayer beepPlayer;
    public boolean vibrate;
    /**
     * Non-null from a successful startPreview until onPause.
     */
    public CameraHandler captureHandler;

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a second surfaceCreated from opening the driver again while the flag is
        // set.
        if (!surfaceReady) {
            surfaceReady = true;
            startPreview(holder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here. The camera itself is released in onPause.
        surfaceReady = false;
    }

    /**
     * Does nothing while no handler exists, for example after onPause.
     */
    public final void restartDecoding() {
        CameraHandler captureHandler = this.captureHandler;
        if (captureHandler != null) {
            captureHandler.restartPreviewAndDecode();
        }
    }

}
