package com.draretec.videocache;

import java.io.File;

/**
 * Listener for cache availability.
 */
public interface CacheListener {

    /**
     * Reports how much of the file at cacheFile is present for url, as a percentage.
     */
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);

}
