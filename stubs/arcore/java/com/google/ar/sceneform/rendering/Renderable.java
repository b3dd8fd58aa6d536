// Stand-in for Sceneform's Renderable (stubs/arcore): what a node shows; nothing is drawn.
package com.google.ar.sceneform.rendering;

public abstract class Renderable {
}
