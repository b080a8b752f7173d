package com.draretec.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * Strategy for file disk usage.
 */
public interface DiskUsage {

    /**
     * Touches file.
     */
    void touch(File file) throws IOException;
}
