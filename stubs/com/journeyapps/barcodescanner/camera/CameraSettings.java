// Stands in for ZXing Android Embedded's com.journeyapps.barcodescanner.camera.CameraSettings:
// the camera choice only (-1: none requested).
package com.journeyapps.barcodescanner.camera;

public class CameraSettings {
    private int requestedCameraId = -1;

    public int getRequestedCameraId() {
        return requestedCameraId;
    }

    public void setRequestedCameraId(int requestedCameraId) {
        this.requestedCameraId = requestedCameraId;
    }
}
