package com.mivorio.dev455392.app506956;

/**
 * The states of the player.
 */
enum PlaybackState {
    /**
     * Player is stopped
     */
    Stopped,

    /**
     * Player is preparing...
     */
    Preparing,

    /**
     * Player is playing
     */
    Playing,

    /**
     * Playback is paused
     */
    Paused
}
