/*
 * Shows a full-screen ZXing camera scanner and hands the decoded text back to the activity that
 * started it. onCreate builds the scanner view and reads the REQUEST_CODE extra. onResume makes
 * this activity the result handler and starts the camera only while camera permission is held, and
 * asks for the permission otherwise. onPause and onDestroy stop the camera again. handleResult
 * either finishes with the text under the "scannedResult" extra or resumes the preview, and a
 * denied permission closes the screen.
 */
package me.co.talderia.cosmetics.ui.scan;

import androidx.core.content.ContextCompat;

import app.ui.util.ToastUtilsKt;

import androidx.core.app.ActivityCompat;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.Result;

import app.core2.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import me.co.talderia.cosmetics.R;

public final class ScanActivity extends ScanActivityBase implements ZXingScannerView.ResultHandler {
    public static final Companion Companion = new Companion(null);
    /**
     * Read from the REQUEST_CODE extra in onCreate with default 0; only a value above 0 makes
     * handleResult return a scan to the caller.
     */
    private int requestCode;
    private ZXingScannerView scannerView;

    /**
     * A result of 0 is PackageManager.PERMISSION_GRANTED; the application context is enough
     * because the permission belongs to the app, not the window.
     */
    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") == 0;
    }

    /**
     * The request code 1 is the value onRequestPermissionsResult matches on; the answer arrives
     * later, asynchronously.
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
    }

    @Override
    public void handleResult(Result rawResult) {
        Intrinsics.checkNotNullParameter(rawResult, "rawResult");
        // Only hand the scanned text back when started for a result
        if (this.requestCode > 0) {
            // When REQUEST_CODE is missing or zero, the scan is ignored and the activity stays open.
            setResult(RESULT_OK, new Intent().putExtra("scannedResult", rawResult.getText()));
            finish();
        } else {
            // Resuming the preview with this activity as handler lets the view keep decoding
            // further codes, for example when started with REQUEST_CODE -1.
            this.scannerView.resumeCameraPreview(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.scannerView = new ZXingScannerView(this);
        this.scannerView.setAutoFocus(true);
        this.scannerView.setAspectTolerance(0.5f);
        ZXingScannerView zxingScannerView = this.scannerView;
        if (zxingScannerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mScannerView");
            zxingScannerView = null;
        }
        setContentView(zxingScannerView);
        setStatusBar(false);
        // keep the screen on while scanning
        getWindow().addFlags(128);
        if (!hasCameraPermission()) {
            requestCameraPermission();
        }
        // Read here in onCreate, before onResume starts the camera, so the field is set before any
        // scan can reach handleResult.
        this.requestCode = getIntent().getIntExtra("REQUEST_CODE", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZXingScannerView zXingScannerView = this.scannerView;
        if (zXingScannerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mScannerView");
            zXingScannerView = null;
        }
        // The camera is released when the activity is destroyed as well as on pause.
        zXingScannerView.stopCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        ZXingScannerView zXingScannerView = this.scannerView;
        if (zXingScannerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mScannerView");
            zXingScannerView = null;
        }
        // Stopping here frees the camera whenever the screen leaves the foreground; onResume
        // starts it again.
        zXingScannerView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == 1) {
            // An empty grantResults array leaves the screen open with nothing shown; onResume
            // checks the permission again.
            if (!(grantResults.length == 0)) {
                // Only one permission was requested, so the first entry decides the outcome; a
                // denial ends the activity because the scanner cannot work without the camera.
                if (grantResults[0] == 0) {
                    ToastUtilsKt.showToast(R.string.camera_permission_granted, this);
                } else {
                    ToastUtilsKt.showToast(R.string.camera_permission_denied, this);
                    finish();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasCameraPermission()) {
            ZXingScannerView zXingScannerView = this.scannerView;
            if (zXingScannerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mScannerView");
                zXingScannerView = null;
            }
            // The handler is attached before startCamera so the first decoded frame already has a
            // receiver.
            zXingScannerView.setResultHandler(this);
            ZXingScannerView zXingScannerView2 = this.scannerView;
            if (zXingScannerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mScannerView");
                zXingScannerView2 = null;
            }
            zXingScannerView2.startCamera();
            return;
        }
        requestCameraPermission();
    }

    /**
     * Holds no members; the constructor that takes a DefaultConstructorMarker only delegates to
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
