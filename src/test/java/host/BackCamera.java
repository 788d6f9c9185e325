/*
 * Registers one back-facing camera with Robolectric's CameraManager shadow, unless the manager
 * already lists a camera. The camera reports LIMITED hardware level with only the
 * backward-compatible capability, so app code that queries camera2 characteristics sees a usable
 * sensor with a flash.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.util.Size;

import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** The phone's back camera, as its camera service describes it (a 640×480 sensor with a torch). */
final class BackCamera {
    private BackCamera() {
    }

    static void install(Context context) {
        CameraManager cm = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // A second install call returns here, so camera "0" is never added twice.
            if (cm.getCameraIdList().length > 0) {
                return; // the phone has it already
            }
        } catch (CameraAccessException e) {
            // The checked exception is wrapped, because callers declare no camera exceptions.
            throw new IllegalStateException(e);
        }
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        s.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        // A sensor mounted at 90 degrees, so preview frames need rotating for a portrait screen.
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Each of the two sizes is added for each of the three formats, giving six output
        // configurations.
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : new Size[]{new Size(640, 480), new Size(320, 240)}) {
            for (int format : new int[]{ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21 /* HAL_PIXEL_FORMAT_BLOB, JPEG */}) {
                sizes.addOutputSize(format, size);
            }
        }
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        // The id "0" is what getCameraIdList returns from now on.
        shadowOf(cm).addCamera("0", c);
    }
}
