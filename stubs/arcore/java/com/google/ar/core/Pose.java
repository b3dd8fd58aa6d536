// Stand-in for ARCore's Pose (stubs/arcore): a rigid transform, a translation in metres followed
// by a rotation quaternion {x, y, z, w}, with the real maths.
package com.google.ar.core;

public class Pose {

    private final float[] mTranslation;
    private final float[] mRotation;

    public Pose(float[] translation, float[] rotation) {
        mTranslation = translation.clone();
        mRotation = rotation.clone();
    }

    public static Pose makeTranslation(float tx, float ty, float tz) {
        return new Pose(new float[]{tx, ty, tz}, new float[]{0f, 0f, 0f, 1f});
    }

    public float tx() {
        return mTranslation[0];
    }

    public float ty() {
        return mTranslation[1];
    }

    public float tz() {
        return mTranslation[2];
    }

    // This pose applied after the given one: rotations multiply, and the other's translation is
    // rotated into this frame before this translation is added.
    public Pose compose(Pose rhs) {
        float[] a = mRotation;
        float[] b = rhs.mRotation;
        float[] q = {
                a[3] * b[0] + a[0] * b[3] + a[1] * b[2] - a[2] * b[1],
                a[3] * b[1] - a[0] * b[2] + a[1] * b[3] + a[2] * b[0],
                a[3] * b[2] + a[0] * b[1] - a[1] * b[0] + a[2] * b[3],
                a[3] * b[3] - a[0] * b[0] - a[1] * b[1] - a[2] * b[2]};
        float[] t = rotateVector(rhs.mTranslation);
        return new Pose(new float[]{t[0] + tx(), t[1] + ty(), t[2] + tz()}, q);
    }

    // The local axis (0 = X, 1 = Y, 2 = Z) rotated into world space and multiplied by scale.
    public float[] getTransformedAxis(int axis, float scale) {
        float[] unit = new float[3];
        unit[axis] = scale;
        return rotateVector(unit);
    }

    public float[] getRotationQuaternion() {
        return mRotation.clone();
    }

    // v' = v + 2w(q x v) + 2 q x (q x v)
    private float[] rotateVector(float[] v) {
        float x = mRotation[0], y = mRotation[1], z = mRotation[2], w = mRotation[3];
        float cx = y * v[2] - z * v[1];
        float cy = z * v[0] - x * v[2];
        float cz = x * v[1] - y * v[0];
        return new float[]{
                v[0] + 2 * (w * cx + y * cz - z * cy),
                v[1] + 2 * (w * cy + z * cx - x * cz),
                v[2] + 2 * (w * cz + x * cy - y * cx)};
    }
}
