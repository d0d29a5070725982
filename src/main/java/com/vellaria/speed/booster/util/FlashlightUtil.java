/*
 * Static torch control whose state lives in flashlightOn. setTorch writes that state after a
 * switch succeeds. From API 23, a torch callback, registered lazily by the first isFlashlightOn
 * call, also writes it. Below API 23, legacyCamera stays open while the torch is on and is
 * released when it is turned off. setTorch and registerTorchCallback synchronize on the class
 * lock.
 */
package com.vellaria.speed.booster.util;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Turns the camera flash on and off as a torch. From API 23 the state follows the system's torch
 * callback, so a torch switched elsewhere is seen too.
 */
public class FlashlightUtil {

    /**
     * Last known torch state, false until set; callback updates arrive on the main thread.
     */
    private static boolean flashlightOn;
    /** Camera held open while the torch is on below API 23. */
    private static Camera legacyCamera;
    /**
     * Set only after a registration succeeds, so a failed attempt is retried on the next query.
     */
    private static boolean torchCallbackRegistered;

    private FlashlightUtil() {
    }

    public static boolean isFlashlightOn(Context context) {
        // Registration happens on query, not on turning the torch on, so changes made elsewhere
        // are tracked only after the first call here.
        registerTorchCallback(context);
        return flashlightOn;
    }

    private static synchronized void registerTorchCallback(Context context) {
        if (torchCallbackRegistered || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            CameraManager cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
            // The flash camera id is found once and captured by the callback.
            final String flashCameraId = findFlashCamera(cameraManager);
            if (flashCameraId == null) {
                return;
            }
            // Callbacks are delivered on the main looper.
            cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String cameraId, boolean enabled) {
                    // Events for other cameras are ignored.
                    if (flashCameraId.equals(cameraId)) {
                        flashlightOn = enabled;
                    }
                }
            }, new Handler(Looper.getMainLooper()));
            torchCallbackRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void turnOnFlashlight(Context context) {
        setTorch(context, true);
    }

    public static void turnOffFlashlight(Context context) {
        setTorch(context, false);
    }

    /**
     * Holds the class lock, the same lock registerTorchCallback uses.
     */
    private static synchronized void setTorch(Context context, boolean on) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                // Same first-camera-with-flash rule as the callback; with no such camera, nothing
                // changes.
                String cameraId = findFlashCamera(cameraManager);
                if (cameraId == null) {
                    return;
                }
                cameraManager.setTorchMode(cameraId, on);
                // Reached only when setTorchMode did not throw; an exception leaves the state as
                // it was.
                flashlightOn = on;
            } else {
                if (on) {
                    // Reuses an open camera, so a second on-call does not open it again.
                    if (legacyCamera == null) {
                        legacyCamera = Camera.open();
                    }
                    Camera.Parameters parameters = legacyCamera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    legacyCamera.setParameters(parameters);
                    // The preview is started after the torch flash mode is applied.
                    legacyCamera.startPreview();
                    flashlightOn = true;
                } else {
                    // Releasing the camera and nulling the field lets the next on-call open it
                    // fresh.
                    if (legacyCamera != null) {
                        legacyCamera.stopPreview();
                        legacyCamera.release();
                        legacyCamera = null;
                    }
                    // False even when no camera was open.
                    flashlightOn = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first id whose FLASH_INFO_AVAILABLE is true, or null when none has it or the key
     * is missing; camera service exceptions go to the caller, which catches them.
     */
    private static String findFlashCamera(CameraManager cameraManager) throws Exception {
        for (String id : cameraManager.getCameraIdList()) {
            Boolean hasFlash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (hasFlash != null && hasFlash) {
                return id;
            }
        }
        return null;
    }
}
