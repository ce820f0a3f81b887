/*
 * Scans Wi-Fi QR codes in two ways: live from the camera, where the decoder is set to QR format
 * and results go to ScanCallback, or from an image returned to onActivityResult under request code
 * 101, which is decoded here with ZXing. Decoded image text starting with "WIFI:" is passed to
 * MainActivity_Result in the "_result" extra; other text, or an image without a code, only shows a
 * toast. Going back switches the torch off when torchOn is set and returns to MainActivity. A
 * banner ad loads only while "Premium" is 0 and "isRemoveAd" is false.
 */
package com.jallelor.speedtest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import common.ScanCallback;
import common.ScannerClickListener;

import androidx.appcompat.app.AppCompatActivity;

import holders.ObjectHolder;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class MainQrcode extends AppCompatActivity {

    public static final int DEFAULT_CAMERA_ID = 0;
    /**
     * Only when this is true does going back try to switch the torch off.
     */
    public boolean torchOn = false;
    public DecoratedBarcodeView barcodeScanner;

    public ImageView galleryButton;
    /**
     * Cleared when an image yields Wi-Fi text, just before the result screen opens.
     */
    public boolean scanEnabled = true;

    // Callback function for the barcode scanner
    public final ScanCallback scanCallback = new ScanCallback(this, 0);

    // Turn off the torch and go back to the main screen
    @Override
    public final void onBackPressed() {

        // Any failure while switching the torch is swallowed, so going back still starts
        // MainActivity.
        try {
            if (torchOn) {
                // Turn off the torch before finishing the activity
                barcodeScanner.barcodeView.setTorch(false);
            }
        } catch (Exception ignored) {
        }

        // MainActivity is started explicitly before the default handling finishes this screen.
        Intent intentBack = new Intent(MainQrcode.this, MainActivity.class);
        startActivity(intentBack);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);

        // Set up the back button click listener
        findViewById(R.id.back_qrcode).setOnClickListener(new ScannerClickListener(this, 0));

        // Initialize the gallery button
        galleryButton = findViewById(R.id.gallery_button);
        galleryButton.setOnClickListener(new ScannerClickListener(this, 2));

        barcodeScanner = findViewById(R.id.barcode_scanner);

        // The camera decoder is limited to QR codes, the format Wi-Fi details come in.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE);

        // Set the decoder factory to use the specified format
        BarcodeView barcodeView = barcodeScanner.getBarcodeView();
        DefaultDecoderFactory decoderFactory = new DefaultDecoderFactory('\0', 6);
        decoderFactory.decodeFormats = formats;
        barcodeView.setDecoderFactory(decoderFactory);

        // Initialize the barcode scanner
        barcodeScanner.initializeFromIntent(getIntent());

        // Decode a single code and hand it to the scan callback
        BarcodeView scannerView = barcodeScanner.barcodeView;
        ObjectHolder callbackHolder = new ObjectHolder(barcodeScanner, scanCallback, 11, false);
        scannerView.decodeMode = 3;
        scannerView.callback = callbackHolder;
        scannerView.startDecoderThread();

        CameraSettings cameraSettings = new CameraSettings();
        // The camera settings are set before resume so they are in place when the view starts.
        cameraSettings.setRequestedCameraId(DEFAULT_CAMERA_ID);
        barcodeScanner.getBarcodeView().setCameraSettings(cameraSettings);

        // Start the barcode scanner
        barcodeScanner.barcodeView.resume();

        // Set up the torch button
        findViewById(R.id.btn_torch).setOnClickListener(new ScannerClickListener(this, 1));


        // Uses the same preference file and keys as the result screen, but here only a banner is
        // loaded and nothing is hidden when ads are removed.
        SharedPreferences sharedPreferences = getSharedPreferences("Online 4G internet speed meter", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        int launchNow = sharedPreferences.getInt("Premium", 0);
        if (launchNow == 0) {
            boolean removeAds = sharedPreferences.getBoolean("isRemoveAd", false);
            if (!removeAds) {
                AdHelper.initAds(this);
                AdHelper.loadBannerAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
            }
        }
    }

    /**
     * Handles only request code 101 with RESULT_OK and data. An IOException while loading the
     * image leaves the bitmap null, and the result is then ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            Bitmap imageBitmap = null;
            try {
                imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (imageBitmap != null) {
                MultiFormatReader reader = new MultiFormatReader();
                try {
                    int width = imageBitmap.getWidth();
                    int height = imageBitmap.getHeight();
                    // getPixels fills one packed ARGB int per pixel, row by row, with a stride
                    // equal to the width.
                    int[] pixels = new int[imageBitmap.getWidth() * imageBitmap.getHeight()];
                    imageBitmap.getPixels(pixels, 0, imageBitmap.getWidth(), 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());

                    byte[] luminanceArray = new byte[width * height];
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int index = y * width + x;
                            int pixel = pixels[index];
                            int red = (pixel >> 16) & 0xFF;
                            int green = (pixel >> 8) & 0xFF;
                            int blue = pixel & 0xFF;
                            // The weights 306, 601 and 117 sum to 1024, so the shift by 10 gives a
                            // weighted average from 0 to 255, and alpha is ignored. Pure red 255
                            // gives 78030 >> 10 = 76; white gives 255, stored as byte -1 but read
                            // back as unsigned.
                            byte luminance = (byte) ((red * 306 + green * 601 + blue * 117) >> 10);
                            luminanceArray[index] = luminance;
                        }
                    }

                    // The grey values serve as the Y plane, with the crop covering the whole image
                    // and no horizontal flip.
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminanceArray, imageBitmap.getWidth(), imageBitmap.getHeight(), 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), false);

                    // decode throws when no code is found; the catch below then shows the no-QR
                    // toast. With no format hints, this reader is not limited to QR codes.
                    String scannedData = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();

                    // Only text starting with "WIFI:" goes on, under the "_result" key that
                    // MainActivity_Result reads; other decoded text shows a toast instead.
                    if (scannedData.startsWith("WIFI:")) {
                        scanEnabled = false;
                        Intent intent = new Intent(getApplicationContext(), MainActivity_Result.class);
                        intent.putExtra("_result", scannedData);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "This QR code does not contain WiFi information.", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(this, "No QR Code found in the image", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
