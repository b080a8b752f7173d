package com.draretec.videocache;

/**
 * Source of data that can be opened at an offset and read into a buffer.
 */
public interface Source {
    /**
     * Total length of the data, used with open offsets and read results.
     */
    int length() throws ProxyCacheException;

    void open(int offset) throws ProxyCacheException;

    void close() throws ProxyCacheException;

    /**
     * Returns how many bytes were placed into buffer.
     */
    int read(byte[] buffer) throws ProxyCacheException;
}
