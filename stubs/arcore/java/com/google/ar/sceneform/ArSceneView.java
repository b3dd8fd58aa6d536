// Stand-in for Sceneform's ArSceneView (stubs/arcore): a plain SurfaceView holding the scene's
// node tree and the current ARCore frame (see Frame for how the host moves the camera). There is
// no renderer, so the surface and any mirror surface stay blank.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceView;

import com.google.ar.core.Frame;

import java.util.ArrayList;
import java.util.List;

public class ArSceneView extends SurfaceView {

    private final Scene mScene = new Scene();
    private final Frame mFrame = new Frame();
    private final List<Surface> mMirrorSurfaces = new ArrayList<>();

    public ArSceneView(Context context) {
        super(context);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is never null here, while Sceneform gives null until its session has produced a frame.
     */
    public Frame getArFrame() {
        return mFrame;
    }

    public Scene getScene() {
        return mScene;
    }

    public void startMirroringToSurface(Surface surface, int left, int bottom, int width, int height) {
        mMirrorSurfaces.add(surface);
    }

    public void stopMirroringToSurface(Surface surface) {
        mMirrorSurfaces.remove(surface);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mFrame.setViewportSize(w, h);
    }
}
