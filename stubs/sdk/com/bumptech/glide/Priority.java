/*
 * Stand-in for Glide's Priority: a high-priority request is fetched ahead of waiting ones.
 */
package com.bumptech.glide;

public enum Priority {
    HIGH,
    NORMAL
}
