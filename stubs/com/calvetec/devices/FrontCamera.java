// Stand-in for the device's front camera (a device, not served): takePicture hands back a small
// JPEG image at once, as the camera's picture callback would after a capture.
package com.calvetec.devices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

public final class FrontCamera {
    public interface PictureCallback {
        void onPictureTaken(byte[] jpeg);
    }

    private FrontCamera() {
    }

    public static void takePicture(Context context, PictureCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        callback.onPictureTaken(out.toByteArray());
    }
}
