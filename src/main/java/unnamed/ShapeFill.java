/*
 * Immutable description of a Lottie shape fill (fill rule, optional color and opacity, enabled and
 * hidden flags) that produces a FillRenderer when a drawable and layer ask for content.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeFill implements ContentDescriptor {
   public final Path.FillType fillType;
   /**
    * Null when the fill carries no color value; opacity below follows the same rule.
    */
   @Nullable
   public final ColorValue color;
   @Nullable
   public final OpacityValue opacity;
   public final boolean fillEnabled;
   public final boolean hidden;
   public final String name;

   public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable ColorValue color, @Nullable OpacityValue opacity, boolean hidden) {
      this.name = name;
      this.fillEnabled = fillEnabled;
      this.fillType = fillType;
      this.color = color;
      this.opacity = opacity;
      this.hidden = hidden;
   }

   @Override
   public ContentElement createContent(LottieDrawable drawable, BaseLayer layer) {
      // Each call builds a new renderer and passes this descriptor to it.
      return new FillRenderer(drawable, layer, this);
   }

   @Override
   public String toString() {
      // The text shows only the fillEnabled value after a literal "color=" with nothing following
      // it, so for two fills that differ in other fields, this method returns identical strings.
      StringBuilder builder = PrefsReader.builderOf("ShapeFill{color=, fillEnabled=");
      builder.append(this.fillEnabled);
      builder.append('}');
      return builder.toString();
   }
}
