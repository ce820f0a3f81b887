// Stands in for ZXing Android Embedded's DefaultDecoderFactory: keeps the formats to decode.
package com.journeyapps.barcodescanner;

import com.google.zxing.BarcodeFormat;

import java.util.List;

public class DefaultDecoderFactory {
    public List<BarcodeFormat> decodeFormats;

    public DefaultDecoderFactory(char charset, int scanType) {
    }
}
