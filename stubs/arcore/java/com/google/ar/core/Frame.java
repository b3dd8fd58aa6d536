// Stand-in for ARCore's Frame (stubs/arcore). There is no camera image: the host (a test, the
// start) places the camera with setCameraPose, and hitTest casts a ray from that pose through
// the given view pixel onto the detected planes, here one floor plane through the origin. The
// camera looks down its -Z axis with a 60 degree vertical field of view.
package com.google.ar.core;

import java.util.ArrayList;
import java.util.List;

public class Frame {

    private static final float TAN_HALF_FOV = (float) Math.tan(Math.toRadians(30));

    // 1.2 m above the floor, pitched 45 degrees down.
    private Pose mCameraPose = new Pose(new float[]{0f, 1.2f, 0f},
            new float[]{(float) -Math.sin(Math.PI / 8), 0f, 0f, (float) Math.cos(Math.PI / 8)});

    private final List<Plane> mPlanes = new ArrayList<>();

    private int mViewWidth;
    private int mViewHeight;

    public Frame() {
        mPlanes.add(new Plane(Pose.makeTranslation(0f, 0f, 0f)));
    }

    public Pose getCameraPose() {
        return mCameraPose;
    }

    public void setCameraPose(Pose pose) {
        mCameraPose = pose;
    }

    // Called by ArSceneView when its size changes, so pixels map onto the camera's view.
    public void setViewportSize(int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
    }

    // Hits on every plane in front of the camera, nearest first.
    public List<HitResult> hitTest(float xPx, float yPx) {
        float ndcX = mViewWidth > 0 ? 2f * xPx / mViewWidth - 1f : 0f;
        float ndcY = mViewHeight > 0 ? 1f - 2f * yPx / mViewHeight : 0f;
        float aspect = mViewHeight > 0 ? (float) mViewWidth / mViewHeight : 1f;

        float[] forward = mCameraPose.getTransformedAxis(2, -1f);
        float[] right = mCameraPose.getTransformedAxis(0, ndcX * TAN_HALF_FOV * aspect);
        float[] up = mCameraPose.getTransformedAxis(1, ndcY * TAN_HALF_FOV);
        float[] origin = {mCameraPose.tx(), mCameraPose.ty(), mCameraPose.tz()};
        float[] ray = new float[3];
        for (int i = 0; i < 3; i++) {
            ray[i] = forward[i] + right[i] + up[i];
        }

        List<HitResult> hits = new ArrayList<>();
        for (Plane plane : mPlanes) {
            Pose centre = plane.getCenterPose();
            float[] normal = centre.getTransformedAxis(1, 1f);
            float facing = dot(ray, normal);
            if (Math.abs(facing) < 1e-6f) {
                continue;
            }
            float[] toCentre = {centre.tx() - origin[0], centre.ty() - origin[1], centre.tz() - origin[2]};
            float t = dot(toCentre, normal) / facing;
            if (t <= 0) {
                continue;
            }
            float[] point = {origin[0] + t * ray[0], origin[1] + t * ray[1], origin[2] + t * ray[2]};
            float distance = t * (float) Math.sqrt(dot(ray, ray));
            hits.add(new HitResult(distance, new Pose(point, centre.getRotationQuaternion()), plane));
        }
        hits.sort((a, b) -> Float.compare(a.getDistance(), b.getDistance()));
        return hits;
    }

    private static float dot(float[] a, float[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }
}
