/*
 * Shows a QR image for text passed in the starting intent. onCreate checks for the share button,
 * the image and the toolbar, builds the binding and sets up the back-arrow toolbar. It then reads
 * the "generate" extra, encodes it as black on white with QrEncoder and shows the bitmap. If the
 * intent has no extras bundle, or encoding throws WriterException, the screen shows a toast and
 * calls finish. The share button listener is attached in every case.
 */
package com.jalmerio.qrcodepasswordshow.ui.view.activity;


import android.content.Context;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.qr.GenerateQrClickListener;

import com.google.zxing.WriterException;
import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.utils.QrEncoder;

import databinding.GenerateQrBinding;

public final class GenerateQRActivity extends AppCompatActivity {
    public GenerateQrBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_generate_qractivity, null, false);
        // Holds the ID of the lookup in progress, so the exception at the end names the first view
        // that is absent.
        int missingId = R.id.btn_share_to_social;
        ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_share_to_social);
        if (shareButton != null) {
            missingId = R.id.img_generated_qr;
            ImageView qrImage = (ImageView) ViewBindings.findChildViewById(view, R.id.img_generated_qr);
            if (qrImage != null) {
                missingId = R.id.toolbar;
                Toolbar toolbarView = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbarView != null) {
                    binding = new GenerateQrBinding((RelativeLayout) view, shareButton, qrImage, toolbarView);
                    setContentView(binding.root);
                    setSupportActionBar(binding.toolbar);
                    ActionBar support = this.getSupportActionBar();
                    if (support != null) {
                        support.setTitle("QR Code");
                    }
                    Toolbar toolbar = (Toolbar)binding.toolbar;
                    Context context = binding.toolbar.getContext();

                    // forces class initialization

                    toolbar.setNavigationIcon(ContextCompat.getDrawable(context, R.drawable.baseline_arrow_back_24));
                    binding.toolbar.setNavigationOnClickListener(new GenerateQrClickListener(this, 0));
                    // getExtras returns null when the starting intent carried no extras at all;
                    // that case takes the else branch.
                    BaseBundle intent = getIntent().getExtras();
                    if (intent != null) {
                        // If the bundle lacks the key, getString returns null and String.valueOf
                        // turns it into the four-letter text "null", which is then encoded.
                        String text = String.valueOf(intent.getString("generate"));
                        QrEncoder generate = new QrEncoder(text);
                        // The colours are set before encodeAsBitmap runs so that the bitmap uses
                        // them.
                        generate.darkColor = Color.BLACK;
                        generate.lightColor = Color.WHITE;
                        try {
                            // the encoder may throw this checked exception without declaring it
                            if (false) {
                                throw (WriterException) null;
                            }
                            binding.imgGeneratedQr.setImageBitmap(generate.encodeAsBitmap());
                        } catch (WriterException e) {
                            Toast.makeText(getApplicationContext(), "Something went wrong, Please try again!", Toast.LENGTH_SHORT).show();
                            // finish only asks for the activity to close; this method carries on,
                            // so the share listener below is still attached.
                            finish();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Something went wrong, Please try again!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    binding.btnShareToSocial.setOnClickListener(new GenerateQrClickListener(this, 1));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int EXTERNAL_STORAGE_PERMISSION_CODE = 0;


}
