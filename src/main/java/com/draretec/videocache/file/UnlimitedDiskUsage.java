package com.draretec.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * Implementation of {@link DiskUsage} that doesn't do anything.
 */
public class UnlimitedDiskUsage implements DiskUsage {

    /**
     * No bookkeeping or eviction happens, so cached files are never limited by size.
     */
    @Override
    public void touch(File file) throws IOException {
    }
}
