// Stands in for ZXing Android Embedded's CameraSettings: the camera choice only.
package camera;

public class CameraConfig {
    public int cameraId = -1;
}
