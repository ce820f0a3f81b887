/*
 * Filters decoded barcodes so that only text starting with WIFI: is acted on. The activity's
 * scanEnabled flag makes sure only one result screen opens even while the camera keeps decoding.
 */
package common;

import android.content.Intent;

import com.google.zxing.Result;
import com.jallelor.speedtest.MainActivity_Result;
import com.jallelor.speedtest.MainQrcode;
import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Camera scan result: a Wi-Fi code opens the result screen once.
 */
public final class ScanCallback implements BarcodeView.Callback {
    public final MainQrcode activity;

    public ScanCallback(MainQrcode activity, int type) {
        this.activity = activity;
    }

    @Override
    public final void barcodeResult(Result result) {
        String scannedData = result.getText();
        if (activity.scanEnabled && scannedData.startsWith("WIFI:")) {
            // The flag is cleared before starting the activity so that later frames are ignored.
            // Nothing here sets it back.
            activity.scanEnabled = false;
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity_Result.class);
            intent.putExtra("_result", scannedData);
            activity.startActivity(intent);
        }
    }
}
