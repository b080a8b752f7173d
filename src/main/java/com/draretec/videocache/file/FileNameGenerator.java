package com.draretec.videocache.file;

/**
 * Generates a file name for cached data by url.
 */
public interface FileNameGenerator {

    /**
     * The same url should yield the same name so cached data can be found again.
     */
    String generate(String url);
}
