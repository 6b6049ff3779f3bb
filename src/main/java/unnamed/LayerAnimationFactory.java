/*
 * Creates a GraphNode for one layer drawn by a LottieDrawable.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public interface LayerAnimationFactory {
    GraphNode createLayerAnimation(LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer);
}
