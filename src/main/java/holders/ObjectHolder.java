/*
 * Wraps one of two targets: the app's private preferences file, or a ScanCallback to which every
 * decoded barcode is forwarded.
 */
package holders;

import android.content.Context;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import common.ScanCallback;

/**
 * Holds either the app's preferences or the scan callback that decoded codes are handed to.
 */
public final class ObjectHolder implements BarcodeView.Callback {
    public final Object target;

    public ObjectHolder(Context context) {
        target = context.getSharedPreferences("Online 4G internet speed meter", Context.MODE_PRIVATE);
    }

    public ObjectHolder(DecoratedBarcodeView view, ScanCallback callback, int type, boolean flag) {
        target = callback;
    }

    /**
     * This only works on a holder built with the callback constructor. On the preferences holder
     * the cast throws ClassCastException.
     */
    @Override
    public final void barcodeResult(Result result) {
        ((ScanCallback) target).barcodeResult(result);
    }
}
