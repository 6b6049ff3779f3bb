/*
 * Encoder of decoded resources that also reports an EncodeStrategy for given decode options.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;

public interface EncodeStrategyProvider<T> extends DataEncoder<DecodedResource<T>> {
    EncodeStrategy getEncodeStrategy(DecodeOptions decodeOptions);
}
