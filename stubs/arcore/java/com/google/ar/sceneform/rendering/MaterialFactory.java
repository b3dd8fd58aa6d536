// Stand-in for Sceneform's MaterialFactory (stubs/arcore): materials are ready at once, so the
// returned future is already complete and thenAccept runs immediately.
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public class MaterialFactory {

    public static CompletableFuture<Material> makeOpaqueWithColor(Context context, Color color) {
        return CompletableFuture.completedFuture(new Material(color));
    }
}
