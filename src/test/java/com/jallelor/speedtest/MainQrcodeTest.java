/*
 * Checks MainQrcode, the QR scanner screen. A gallery image is decoded and either opens
 * MainActivity_Result with a WiFi payload or shows a toast saying why not; the torch toggle, back
 * navigation and camera decode formats are covered too. Native graphics mode gives real bitmap
 * pixels so codes drawn with ZXing can be decoded, and the ImagesMedia shadow returns whatever
 * stream is registered for a content URI. pick() registers a generated PNG, clicks the gallery
 * button and answers the request-code-101 launch with that URI.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MainQrcodeTest.ImagesMedia.class)
public class MainQrcodeTest {

    // Robolectric's own MediaStore shadow answers a blank bitmap; this one reads the picked image.
    @Implements(MediaStore.Images.Media.class)
    public static class ImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws Exception {
            // Replaces the static MediaStore.Images.Media.getBitmap and decodes the stream
            // registered for the uri.
            return BitmapFactory.decodeStream(resolver.openInputStream(uri));
        }
    }

    private static byte[] png(String text) throws Exception {
        // Draws on a 240x240 white canvas; a null text leaves it blank, so no code can be found in
        // it.
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            // Each true cell of the 240x240 matrix is painted black, giving one pixel per matrix
            // cell.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void pick(MainQrcode activity, String name, String text) throws Exception {
        // Each pick uses its own name, so every URI maps to its own registered image.
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(text)));
        activity.findViewById(R.id.gallery_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        // The same launch also sits in the plain started-activities queue; draining it here lets
        // the caller's next read see the screen started by the result.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void galleryCodeTorchAndBack() throws Exception {
        MainQrcode activity = Robolectric.setupActivity(MainQrcode.class);

        String wifi = "WIFI:S:Home;T:WPA;P:secret123;;";
        pick(activity, "1", wifi);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity_Result.class.getName(), result.getComponent().getClassName());
        // The WiFi payload is passed on unchanged under "_result".
        assertEquals(wifi, result.getStringExtra("_result"));

        // A URL decodes fine but is not WiFi, so it gives a toast; the blank image gives the "no
        // code" toast.
        pick(activity, "2", "https://example.org");
        assertEquals("This QR code does not contain WiFi information.", ShadowToast.getTextOfLatestToast());
        pick(activity, "3", null);
        assertEquals("No QR Code found in the image", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_torch).performClick();
        // The torch state is kept both in the activity flag and in the scanner view, and each
        // click flips both.
        assertTrue(activity.torchOn && activity.barcodeScanner.barcodeView.torchOn);
        activity.findViewById(R.id.btn_torch).performClick();
        assertFalse(activity.torchOn || activity.barcodeScanner.barcodeView.torchOn);

        activity.findViewById(2131230985).performClick();
        // The back control starts MainActivity and finishes the scanner.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraDecoderTakesQrCodes() {
        MainQrcode activity = Robolectric.setupActivity(MainQrcode.class);
        // The camera decoder's formats include QR_CODE.
        assertTrue(activity.barcodeScanner.barcodeView.decoderFactory.decodeFormats.contains(BarcodeFormat.QR_CODE));
    }
}
