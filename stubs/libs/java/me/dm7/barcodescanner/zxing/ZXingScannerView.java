// Stand-in for ZXingScannerView of the barcodescanner library (me.dm7.barcodescanner:zxing), which
// no Maven registry serves. Written from the app's calls. The camera is the platform's
// android.hardware.Camera; its preview is not shown, its frames are decoded with ZXing.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Opens the camera on startCamera and decodes each preview frame. The first barcode found goes to
 * the result handler once, on the main thread; the handler is then cleared.
 */
public class ZXingScannerView extends FrameLayout implements Camera.PreviewCallback {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler resultHandler;
    private Camera camera;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** Hands the next barcode found to the handler again, after one was handled. */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** Focus is the camera device's own concern here. */
    public void setAutoFocus(boolean autoFocus) {
    }

    /** The preview is not shown, so its aspect ratio does not matter. */
    public void setAspectTolerance(float aspectTolerance) {
    }

    /** Without a camera, or with one that is busy, nothing is scanned. */
    public void startCamera() {
        if (this.camera != null) {
            return;
        }
        try {
            this.camera = Camera.open();
        } catch (RuntimeException e) {
            this.camera = null;
        }
        if (this.camera != null) {
            this.camera.setPreviewCallback(this);
            this.camera.startPreview();
        }
    }

    public void stopCamera() {
        if (this.camera != null) {
            this.camera.setPreviewCallback(null);
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (this.resultHandler == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
            result = this.reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            return;
        } finally {
            this.reader.reset();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            ResultHandler handler = this.resultHandler;
            this.resultHandler = null;
            if (handler != null) {
                handler.handleResult(result);
            }
        });
    }
}
