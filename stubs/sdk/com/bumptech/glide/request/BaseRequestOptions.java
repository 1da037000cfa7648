/*
 * Stand-in for Glide's BaseRequestOptions: placeholder, priority, downsampling and the
 * transformations a request applies in order.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.ArrayList;
import java.util.List;

public class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    public int placeholderId;
    public Priority priority = Priority.NORMAL;
    public DownsampleStrategy downsampleStrategy;
    public final List<Transformation> transformations = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public T transform(Transformation transformation) {
        // Each call appends, so repeated calls stack, whereas in Glide each call replaces the
        // earlier transformation.
        transformations.add(transformation);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T transform(DownsampleStrategy strategy, Transformation transformation) {
        downsampleStrategy = strategy;
        return transform(transformation);
    }

    @SuppressWarnings("unchecked")
    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T priority(Priority priority) {
        this.priority = priority;
        return (T) this;
    }
}
