/*
 * Chains several transformations into one, applying them in the given order with each one taking
 * the previous one's output, and recycles intermediate resources along the way. Equality, hash
 * code and disk cache key all come from the ordered list, so the same transformations in a
 * different order count as a different transformation.
 */
package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class MultiTransformation implements Transformation {
    public final List transformations;

    public MultiTransformation(Transformation... transformations) {
        // An empty chain is rejected here, so transform always runs at least one step.
        if(transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MultiTransformation ? this.transformations.equals(((MultiTransformation)other).transformations) : false;
    }

    @Override
    public int hashCode() {
        return this.transformations.hashCode();
    }

    @Override  // com.bumptech.glide.load.Transformation
    public Resource transform(Context context, Resource resource, int width, int height) {
        Resource current = resource;
        for(Object object: this.transformations) {
            Transformation transformation = (Transformation)object;
            // Example with steps A, B, C: A turns the input r0 into r1, and r0 is kept because it
            // is the caller's input; B turns r1 into r2, and r1 is recycled; if C returns r2
            // unchanged, r2 is kept because it is the result.
            Resource transformed = transformation.transform(context, current, width, height);
            // intermediate results that are neither the input nor the new result are recycled
            if(current != null && !current.equals(resource) && !current.equals(transformed)) {
                current.recycle();
            }
            current = transformed;
        }
        return current;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // Each transformation writes its own key into the digest in list order, so the combined
        // key changes with order.
        for(Object object: this.transformations) {
            ((Transformation)object).updateDiskCacheKey(digest);
        }
    }
}
