package com.mivorio.dev455392.app506956;

/**
 * Holds the shared marker instance
 */
final class MarkerHolder {
    /**
     * This single shared instance is created when MarkerHolder is first loaded.
     */
    public static final Marker marker = new Marker();
}
