package com.draretec.videocache;

/**
 * Thrown when a {@link Source} can't give its data.
 */
public class ProxyCacheException extends Exception {

    /**
     * Carries only a message; no cause exception can be attached.
     */
    public ProxyCacheException(String message) {
        super(message);
    }
}
