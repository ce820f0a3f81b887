/*
 * Dispatches scanner-screen clicks on the type given at construction. The torch state lives in the
 * activity's torchOn field, so every torch button shares it.
 */
package common;

import android.content.Intent;
import android.view.View;

import com.jallelor.speedtest.MainQrcode;

/**
 * Scanner screen buttons: 0 back, 1 torch on/off, 2 pick an image from the gallery.
 */
public final class ScannerClickListener implements View.OnClickListener {
    public final MainQrcode activity;
    public final int type;

    public ScannerClickListener(MainQrcode activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // The stored state is flipped first and then pushed to the camera view, keeping
                // both in step.
                activity.torchOn = !activity.torchOn;
                activity.barcodeScanner.barcodeView.setTorch(activity.torchOn);
                break;
            default:
                // Any type above 1 lands here. The picked image comes back to the activity's
                // onActivityResult with request code 101.
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 101);
                break;
        }
    }
}
