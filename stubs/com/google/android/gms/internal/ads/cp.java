// Stands in for ZXing Android Embedded's DefaultDecoderFactory: keeps the formats to decode.
package com.google.android.gms.internal.ads;

import com.google.zxing.BarcodeFormat;

import java.util.List;

public class cp {
    public List<BarcodeFormat> c;

    public cp(char charset, int scanType) {
    }
}
