// Stand-in for Sceneform's Quaternion (stubs/arcore): a unit rotation quaternion with the real maths.
package com.google.ar.sceneform.math;

public class Quaternion {

    public float x;
    public float y;
    public float z;
    public float w;

    public Quaternion() {
        this(0f, 0f, 0f, 1f);
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    public Quaternion inverted() {
        return new Quaternion(-x, -y, -z, w);
    }

    // v' = v + 2w(q x v) + 2 q x (q x v)
    public Vector3 rotateVector(Vector3 v) {
        Vector3 q = new Vector3(x, y, z);
        Vector3 c = Vector3.cross(q, v);
        return Vector3.add(v, Vector3.add(c.scaled(2f * w), Vector3.cross(q, c).scaled(2f)));
    }

    // The rotation that turns the node's forward axis (-Z) towards forwardInWorld, with its Y
    // axis as close to desiredUpInWorld as the forward direction allows.
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 desiredUpInWorld) {
        Vector3 back = forwardInWorld.normalized().scaled(-1f);
        Vector3 right = Vector3.cross(desiredUpInWorld, back).normalized();
        Vector3 up = Vector3.cross(back, right);

        // Rotation matrix with columns right, up, back, converted to a quaternion.
        float trace = right.x + up.y + back.z;
        if (trace > 0f) {
            float s = (float) Math.sqrt(trace + 1f) * 2f;
            return new Quaternion((up.z - back.y) / s, (back.x - right.z) / s, (right.y - up.x) / s, s / 4f);
        } else if (right.x > up.y && right.x > back.z) {
            float s = (float) Math.sqrt(1f + right.x - up.y - back.z) * 2f;
            return new Quaternion(s / 4f, (up.x + right.y) / s, (back.x + right.z) / s, (up.z - back.y) / s);
        } else if (up.y > back.z) {
            float s = (float) Math.sqrt(1f + up.y - right.x - back.z) * 2f;
            return new Quaternion((up.x + right.y) / s, s / 4f, (back.y + up.z) / s, (back.x - right.z) / s);
        }
        float s = (float) Math.sqrt(1f + back.z - right.x - up.y) * 2f;
        return new Quaternion((back.x + right.z) / s, (back.y + up.z) / s, s / 4f, (right.y - up.x) / s);
    }
}
