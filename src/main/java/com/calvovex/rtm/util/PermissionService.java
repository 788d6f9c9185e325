/*
 * Reports whether the app holds a permission. On Android M and later it asks the system. On older
 * versions it probes the hardware by opening the camera or recording a short sample, and it treats
 * every other permission as granted.
 */
package com.calvovex.rtm.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;

public class PermissionService {

    public static boolean havePermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;

        } else if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
            return hasAudioPermission();

        } else if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
            Camera camera;
            try {
                // Any exception from open counts as denied. A null camera, which open returns when
                // there is no back-facing camera, still yields true.
                camera = Camera.open();

            } catch (Exception e) {
                return false;
            }
            if (camera != null) {
                // Releasing frees the camera so later code can open it.
                camera.release();
            }
            return true;

        } else {
            return true;
        }
    }

    // Records a little audio; varying sample bytes mean the microphone is really accessible.
    private static boolean hasAudioPermission() {
        int minBuffer = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC,
                8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 2 * minBuffer);

        try {
            record.startRecording();
        } catch (Exception e) {
            return false;
        }

        byte[] bs = new byte[minBuffer];
        try {

            int len = 0;
            do {
                record.read(bs, 0, minBuffer);
                // 9999 lies outside the byte range, so the first byte of each read is never
                // compared, and pre resets on every pass.
                int pre = 9999;
                for (int i = 0; i < minBuffer; ++i) {
                    byte b = bs[i];
                    if (pre != 9999 && pre != b) {
                        return true;
                    }

                    // len counts bytes across all reads, so with a 640-byte buffer the loop gives
                    // up after 16 all-equal reads, when len reaches 10240.
                    ++len;
                    pre = b;
                }
            } while (len <= 10000);
            return false;
        } finally {
            try {
                // Runs after both return statements, stopping and freeing the recorder. Errors
                // here are ignored, so the earlier result stands.
                record.stop();
                record.release();
            } catch (Exception e1) {
                // Do nothing
            }
        }
    }
}
