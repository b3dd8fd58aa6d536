// Stand-in for Sceneform's ViewRenderable (stubs/arcore): an Android view placed in the scene.
// The builder's future is already complete, so thenAccept runs immediately.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.View;

import java.util.concurrent.CompletableFuture;

public class ViewRenderable extends Renderable {

    private final View mView;

    private ViewRenderable(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private View mView;

        /**
         * The context is dropped here; Sceneform's builder keeps it.
         */
        public Builder setView(Context context, View view) {
            mView = view;
            return this;
        }

        public CompletableFuture<ViewRenderable> build() {
            return CompletableFuture.completedFuture(new ViewRenderable(mView));
        }
    }
}
