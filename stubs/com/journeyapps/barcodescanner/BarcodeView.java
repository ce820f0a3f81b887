// Stands in for ZXing Android Embedded's BarcodeView. The camera is a device: it keeps its
// settings, decode mode, callback and torch state, and no frame ever reaches the callback.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.view.View;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.camera.CameraSettings;

public class BarcodeView extends View {
    public int decodeMode;
    public Callback callback;
    public DefaultDecoderFactory decoderFactory;
    public CameraSettings cameraSettings;
    public boolean torchOn;

    public BarcodeView(Context context) {
        super(context);
    }

    public void setDecoderFactory(DefaultDecoderFactory decoderFactory) {
        this.decoderFactory = decoderFactory;
    }

    public void setCameraSettings(CameraSettings cameraSettings) {
        this.cameraSettings = cameraSettings;
    }

    public void setTorch(boolean on) {
        torchOn = on;
    }

    /** No camera frames to decode. */
    public void startDecoderThread() {
    }

    /** No camera to open. */
    public void resume() {
    }

    public interface Callback {
        void barcodeResult(Result result);
    }
}
