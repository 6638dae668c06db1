/*
 * Stacks a SurfaceView camera preview under a ScanBoxView overlay, and decodes barcodes with one
 * shared ZXing reader on a single worker thread. startSpotAndShowRect opens the camera and
 * registers this view for preview frames. A frame is decoded only when no earlier frame is still
 * in progress; the first text found stops spotting and is posted to the Delegate on the main
 * thread. The preview starts once both the camera is open and the surface exists, whichever comes
 * second. After onDestroy the worker is shut down, so the view cannot decode again.
 */
package com.qualaLia.component.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera scanner (ZXing): a camera preview under a {@link ScanBoxView}. While spotting, preview
 * frames are decoded off the main thread; the first code found goes to the Delegate. Also
 * decodes a picture file, watches the light level and switches the torch.
 */
public class QRCodeView extends RelativeLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Success and brightness callbacks are posted to the main thread; the camera-error callback
     * runs on the thread that opened the camera or created the surface.
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /**
     * An average luma below this, on the 0 to 255 scale of the preview's Y plane, counts as dark.
     */
    private static final int DARK_LUMINANCE = 60;
    private final SurfaceView surfaceView;
    private final ScanBoxView scanBoxView;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * One thread runs every decode, of preview frames and of picture files alike, so the shared
     * reader never serves two decodes at once.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final MultiFormatReader reader = new MultiFormatReader();
    private Delegate delegate;
    private Camera camera;
    private boolean surfaceReady;
    /**
     * Whether preview frames should be decoded; the worker clears it after the first success, so
     * later frames are ignored.
     */
    private boolean spotting;
    /**
     * Volatile because the camera thread sets it and the worker clears it; while it is true, new
     * frames are dropped instead of queued.
     */
    private volatile boolean decoding;
    /**
     * Last reported brightness; it is null until the first frame, so the first reading is always
     * reported.
     */
    private Boolean dark;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setType(BarcodeType.HIGH_FREQUENCY, null);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void changeToScanQRCodeStyle() {
        scanBoxView.setTipText("将二维码放入框内，即可自动扫描");
    }

    /** Which codes to look for; CUSTOM takes the given hints. */
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hints) {
        Map<DecodeHintType, Object> h = new EnumMap<>(DecodeHintType.class);
        if (type == BarcodeType.CUSTOM && hints != null) {
            h.putAll(hints);
        } else {
            EnumSet<BarcodeFormat> formats;
            // Null, ALL, and CUSTOM without hints all reach the default branch and allow every
            // ZXing format.
            switch (type == null ? BarcodeType.ALL : type) {
                case ONLY_QR_CODE: formats = EnumSet.of(BarcodeFormat.QR_CODE); break;
                case ONLY_CODE_128: formats = EnumSet.of(BarcodeFormat.CODE_128); break;
                case ONLY_EAN_13: formats = EnumSet.of(BarcodeFormat.EAN_13); break;
                case TWO_DIMENSION: formats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC); break;
                case ONE_DIMENSION: formats = EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.ITF, BarcodeFormat.CODABAR); break;
                case HIGH_FREQUENCY: formats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13, BarcodeFormat.UPC_A); break;
                default: formats = EnumSet.allOf(BarcodeFormat.class); break;
            }
            h.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        // The charset and TRY_HARDER are added for every type, overriding the same keys in custom
        // hints.
        h.put(DecodeHintType.CHARACTER_SET, "utf-8");
        h.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(Collections.unmodifiableMap(h));
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            // A throw (camera busy or not permitted) and a null result (no back camera) are both
            // reported as an open error.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            return;
        }
        // Rotates only the displayed preview; the frames given to onPreviewFrame keep the sensor's
        // orientation.
        camera.setDisplayOrientation(90);
        startPreview();
    }

    public void stopCamera() {
        stopSpot();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startSpotAndShowRect() {
        showScanRect();
        startCamera();
        spotting = true;
        // If the surface is not ready yet, startPreview registers the callback later, because
        // spotting is already true.
        if (camera != null) camera.setPreviewCallback(this);
    }

    public void stopSpot() {
        spotting = false;
        if (camera != null) camera.setPreviewCallback(null);
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
        setFlash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlash(String mode) {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(mode);
            camera.setParameters(p);
        } catch (RuntimeException ignored) {
        }
    }

    /** Decodes a picture file; the result (or nothing) goes to the Delegate on the main thread. */
    public void decodeQRCode(final String picturePath) {
        worker.execute(() -> {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, o);
            int sample = 1;
            while (o.outWidth / sample > 1200 || o.outHeight / sample > 1200) sample *= 2;
            o.inJustDecodeBounds = false;
            o.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath, o);
            // An unreadable file ends here with no Delegate call.
            if (bitmap == null) return;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            deliver(decode(new RGBLuminanceSource(w, h, pixels)));
        });
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
        // Pending decodes are abandoned; a result already posted still checks for a null delegate.
        worker.shutdownNow();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Frames that arrive while a decode is running are dropped, so at most one frame is in
        // progress at a time.
        if (!spotting || decoding || data == null) return;
        final Camera.Size size;
        try {
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        // Set before the hand-off so the next frame sees it; the finally block clears it even if
        // decoding throws.
        decoding = true;
        worker.execute(() -> {
            try {
                checkBrightness(data, size.width, size.height);
                // Uses the whole frame, not just the box drawn by ScanBoxView, and reads the
                // luminance plane at the start of the frame data.
                String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
                if (text != null) {
                    spotting = false;
                    deliver(text);
                }
            } finally {
                decoding = false;
            }
        });
    }

    private String decode(LuminanceSource source) {
        try {
            Result r = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return r == null ? null : r.getText();
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void deliver(final String text) {
        if (text == null) return;
        main.post(() -> {
            if (delegate != null) delegate.onScanQRCodeSuccess(text);
        });
    }

    private void checkBrightness(byte[] yuv, int width, int height) {
        long sum = 0;
        int n = 0;
        // Samples every 16th byte of the Y plane; e.g. 640x480 reads 19200 of 307200 bytes.
        for (int i = 0; i < width * height; i += 16, n++) sum += yuv[i] & 0xFF;
        // Integer average, so e.g. an average of 59 reports dark and 60 does not.
        final boolean isDark = n > 0 && sum / n < DARK_LUMINANCE;
        // Reports only changes, so the Delegate hears once per switch between dark and light.
        if (dark == null || dark != isDark) {
            dark = isDark;
            main.post(() -> {
                if (delegate != null) delegate.onCameraAmbientBrightnessChanged(isDark);
            });
        }
    }

    private void startPreview() {
        // Called both after the camera opens and from surfaceCreated; whichever comes first
        // returns here, and the second starts the preview.
        if (camera == null || !surfaceReady) return;
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            if (spotting) camera.setPreviewCallback(this);
        } catch (Exception e) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The camera stays open; a new surface restarts the preview through surfaceCreated.
        if (camera != null) camera.stopPreview();
    }
}
