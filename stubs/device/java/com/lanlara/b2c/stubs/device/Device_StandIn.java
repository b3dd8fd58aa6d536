/*
 * STAND-IN for the phone's camera device, used only under Robolectric (tests and the start); the
 * app never links to it. Robolectric has no camera hardware: this gives the camera2 code a back
 * and a front camera, a still capture that delivers a real JPEG to the ImageReader the request
 * targets, a preview that hands each YUV ImageReader it targets a frame each time its repeating
 * request is set (the live QR frames), a video recording that leaves a small non-empty file
 * where MediaRecorder was told to write, a TextureView whose surface is available, and mounted
 * external storage with 1 GiB free so the capture screen's space check passes. It also starts ML
 * Kit's init provider, as Android would at process start.
 *
 * The cameras see a generated plain grey picture, or the picture the host points them at with
 * pointCameraAt(): stills are JPEGs of it, preview frames carry its luminance as their Y plane.
 *
 * The shadows below are registered for every Robolectric run in src/test/resources/
 * robolectric.properties; install() must be called before a capture screen opens.
 */
package com.lanlara.b2c.stubs.device;

import android.Manifest;
import android.app.Application;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

public class Device_StandIn {

    // Sizes every camera offers for preview, video, JPEG and YUV frames
    private static final int[][] SIZES = {{1920, 1080}, {1280, 720}, {640, 480}};
    /**
     * Every stream gets the same 33333333 ns minimum frame duration, about 30 frames a second.
     */
    private static final long FRAME_NS = 33333333L;
    // HAL formats: BLOB is JPEG, IMPLEMENTATION_DEFINED serves SurfaceTexture and MediaRecorder
    private static final int[] HAL_FORMATS = {0x21, 0x22, ImageFormat.YUV_420_888};
    private static final String ML_KIT_PROVIDER = "com.lanlara.b2c.mlkitinitprovider";
    // What the cameras see; null is the plain grey picture
    private static volatile BufferedImage sPicture;

    /**
     * Registers the cameras ("0" back with flash, "1" front without), mounted storage with 1 GiB
     * free, and the camera, microphone and location permissions. The cameras see the grey
     * picture until pointCameraAt() is called.
     */
    public static void install() throws Exception {
        sPicture = null;
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameraManager = app.getSystemService(CameraManager.class);
        if (cameraManager.getCameraIdList().length == 0) {
            ShadowCameraManager cameras = Shadow.extract(cameraManager);
            cameras.addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, true, 90));
            cameras.addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, false, 270));
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 262144 blocks of 4 KiB
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 524288, 262144, 262144);
        ShadowApplication shadowApp = Shadow.extract(app);
        shadowApp.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Android starts the manifest's providers with the process; Robolectric only on first use.
        // Starting ML Kit's init provider lets the capture screen create its recognisers.
        // ML Kit's context outlives a test in Robolectric's sandbox, so it is started only once.
        try {
            MlKitContext.getInstance();
        } catch (IllegalStateException notStarted) {
            app.getContentResolver().acquireContentProviderClient(ML_KIT_PROVIDER).close();
        }
    }

    private static CameraCharacteristics camera(int facing, boolean flash, int sensorOrientation) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, sensorOrientation);
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1920, 1080));
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);

        int count = SIZES.length * HAL_FORMATS.length;
        StreamConfiguration[] configurations = new StreamConfiguration[count];
        StreamConfigurationDuration[] durations = new StreamConfigurationDuration[count];
        StreamConfigurationDuration[] stalls = new StreamConfigurationDuration[count];
        int i = 0;
        for (int format : HAL_FORMATS) {
            for (int[] size : SIZES) {
                configurations[i] = new StreamConfiguration(format, size[0], size[1], false);
                durations[i] = new StreamConfigurationDuration(format, size[0], size[1], FRAME_NS);
                stalls[i++] = new StreamConfigurationDuration(format, size[0], size[1], 0);
            }
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(
                configurations, durations, stalls, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, false, false));
        return characteristics;
    }

    /**
     * Points the cameras at this picture: later stills and preview frames show it, fitted in the
     * middle of the frame.
     */
    public static void pointCameraAt(BufferedImage picture) {
        sPicture = picture;
    }

    /** A 300 px QR code of the text, black on white, for pointCameraAt(). */
    public static BufferedImage qrCode(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage picture = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        return picture;
    }

    /**
     * What the camera sees at the given size: grey, with the picture it is pointed at, if any.
     */
    private static BufferedImage view(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.GRAY);
        graphics.fillRect(0, 0, width, height);
        BufferedImage picture = sPicture;
        if (picture != null) {
            // Fitted whole: a 300 px picture in a 640×480 frame scales by 1.6 to 480 px and is
            // drawn at x 80.
            double scale = Math.min((double) width / picture.getWidth(), (double) height / picture.getHeight());
            int w = (int) (picture.getWidth() * scale);
            int h = (int) (picture.getHeight() * scale);
            graphics.drawImage(picture, (width - w) / 2, (height - h) / 2, w, h, null);
        }
        graphics.dispose();
        return image;
    }

    /**
     * A JPEG of what the camera sees, of the given size.
     */
    static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(view(width, height), "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * The luminance of what the camera sees, one byte a pixel, row after row.
     */
    private static byte[] luminance(int width, int height) {
        BufferedImage image = view(width, height);
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                // Weights 0.299, 0.587 and 0.114 in thousandths; Color.GRAY (128,128,128) gives
                // 128, stored as the signed byte -128.
                luminance[y * width + x] = (byte) ((299 * (rgb >> 16 & 0xFF) + 587 * (rgb >> 8 & 0xFF) + 114 * (rgb & 0xFF)) / 1000);
            }
        }
        return luminance;
    }

    /**
     * Knows which ImageReader each reader surface belongs to, so a capture can fill the right one.
     */
    @Implements(ImageReader.class)
    public static class ShadowImageReader_Device extends ShadowImageReader {
        private static final Map<Surface, ImageReader> READERS = new WeakHashMap<>();
        @RealObject private ImageReader mReader;

        @Implementation
        @Override
        protected Surface nativeGetSurface() {
            Surface surface = super.nativeGetSurface();
            synchronized (READERS) {
                READERS.put(surface, mReader);
            }
            return surface;
        }

        /**
         * As on a device, a closed reader hands out no more images: a frame already on its way
         * then gives null rather than Robolectric's "ImageReader closed" exception.
         */
        @Implementation
        @Override
        protected void close() {
            ReflectionHelpers.setField(mReader, "mIsReaderValid", false);
            super.close();
        }

        /**
         * Posts a frame to the reader, as a device's camera delivers it; an app that holds all the
         * reader's images is refused by its acquire, as on a device.
         */
        void post() {
            Surface surface = mReader.getSurface();
            surface.unlockCanvasAndPost(surface.lockCanvas(null));
        }

        static ImageReader readerFor(Surface surface) {
            synchronized (READERS) {
                return READERS.get(surface);
            }
        }
    }

    /**
     * An image taken from a JPEG reader has one plane holding a JPEG of what the camera sees, at the
     * reader's size. One from a YUV_420_888 reader has its luminance as the Y plane and neutral U
     * and V planes.
     */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class ShadowSurfaceImage_Device extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject private Object mImage;

        @Implementation
        protected @ClassName("android.media.ImageReader$SurfaceImage$SurfacePlane[]") Object nativeCreatePlanes(
                int numPlanes, int readerFormat, long readerUsage) throws Exception {
            // this$0 is the ImageReader that encloses this inner SurfaceImage instance.
            ImageReader reader = ReflectionHelpers.getField(mImage, "this$0");
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> constructor = planeClass.getDeclaredConstructor(mImage.getClass(), int.class, int.class, ByteBuffer.class);
            constructor.setAccessible(true);
            int width = reader.getWidth();
            int height = reader.getHeight();
            if (reader.getImageFormat() != ImageFormat.YUV_420_888) {
                Object planes = Array.newInstance(planeClass, 1);
                // Row and pixel stride 0, as a JPEG plane reports on a device.
                Array.set(planes, 0, constructor.newInstance(mImage, 0, 0, ByteBuffer.wrap(jpeg(width, height))));
                return planes;
            }
            Object planes = Array.newInstance(planeClass, 3);
            Array.set(planes, 0, constructor.newInstance(mImage, width, 1, ByteBuffer.wrap(luminance(width, height))));
            for (int i = 1; i < 3; i++) {
                // Planar chroma with pixel stride 1: 640×480 gives 76800 bytes of 128 each, so no
                // colour.
                byte[] chroma = new byte[width / 2 * (height / 2)];
                Arrays.fill(chroma, (byte) 128);
                Array.set(planes, i, constructor.newInstance(mImage, width / 2, 1, ByteBuffer.wrap(chroma)));
            }
            return planes;
        }
    }

    /**
     * A single capture reports its start (the shutter) and posts a frame to each JPEG reader it
     * targets. A repeating request (the preview) posts one frame to each YUV_420_888 reader it
     * targets when it is set: the live QR frames.
     */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class ShadowCaptureSession_Device extends ShadowCameraCaptureSessionImpl {
        @RealObject private CameraCaptureSessionImpl mSession;

        @Implementation
        @Override
        protected int capture(final CaptureRequest request, final CameraCaptureSession.CaptureCallback callback, Handler handler) {
            Runnable frame = () -> {
                if (callback != null) {
                    callback.onCaptureStarted(mSession, request, SystemClock.elapsedRealtimeNanos(), 1);
                }
                fill(request, ImageFormat.JPEG);
            };
            post(handler, frame);
            // Always sequence id 1; a device numbers each capture anew.
            return 1;
        }

        @Implementation
        @Override
        protected int setRepeatingRequest(final CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) throws CameraAccessException {
            post(handler, () -> fill(request, ImageFormat.YUV_420_888));
            return super.setRepeatingRequest(request, callback, handler);
        }

        private static void post(Handler handler, Runnable frame) {
            if (handler != null) {
                handler.post(frame);
            } else {
                // With no handler the frame runs inside the call, before it returns.
                frame.run();
            }
        }

        /**
         * Posts a frame to each reader of this format that the request targets.
         */
        private static void fill(CaptureRequest request, int format) {
            for (Surface surface : request.getTargets()) {
                ImageReader reader = ShadowImageReader_Device.readerFor(surface);
                if (reader != null && reader.getImageFormat() == format) {
                    Shadow.<ShadowImageReader_Device>extract(reader).post();
                }
            }
        }
    }

    /**
     * Stopping a recording leaves a small file where the recorder was told to write.
     */
    @Implements(MediaRecorder.class)
    public static class ShadowMediaRecorder_Device extends ShadowMediaRecorder {

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            if (getOutputPath() == null) {
                return;
            }
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write("stand-in video".getBytes());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The preview surface is available at once (Robolectric has no hardware layer to make one).
     */
    @Implements(TextureView.class)
    public static class ShadowTextureView_Device extends ShadowTextureView {
        private SurfaceTexture mSurfaceTexture;

        @Implementation
        protected boolean isAvailable() {
            return true;
        }

        @Implementation
        protected SurfaceTexture getSurfaceTexture() {
            if (mSurfaceTexture == null) {
                mSurfaceTexture = new SurfaceTexture(false);
            }
            return mSurfaceTexture;
        }
    }
}
