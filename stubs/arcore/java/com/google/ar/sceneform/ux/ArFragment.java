// Stand-in for Sceneform's ArFragment (stubs/arcore): a fragment whose view is the ArSceneView,
// with the TransformationSystem its nodes are selected through.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.sceneform.ArSceneView;

public class ArFragment extends Fragment {

    private ArSceneView mArSceneView;
    private final TransformationSystem mTransformationSystem = new TransformationSystem();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No ARCore session or permission check here, unlike Sceneform's fragment.
        mArSceneView = new ArSceneView(inflater.getContext());
        return mArSceneView;
    }

    public ArSceneView getArSceneView() {
        return mArSceneView;
    }

    public TransformationSystem getTransformationSystem() {
        return mTransformationSystem;
    }
}
