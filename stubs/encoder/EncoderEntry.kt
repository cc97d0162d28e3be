// Stands in for Glide's private ResourceEncoderRegistry entry: pairs a resource class with the
// ResourceEncoder that writes it.
package encoder

import com.bumptech.glide.load.ResourceEncoder

class EncoderEntry<T>(
    @JvmField val dataClass: Class<T>,
    @JvmField val encoder: ResourceEncoder<T>
)
