/*
 * Mutable record pairing a start time, two string identifiers and a numeric key with a byte array
 * payload. Every field keeps its default, 0 or null, until it is set.
 */
package com.ixvara.cppwrapper;

public class BatchData {
    private double startTime_;
    private String pCode_;
    private String uid_;
    /**
     * getZippedData and setZippedData pass the array reference through without copying, so a
     * caller's later writes change this object's payload.
     */
    private byte[] zippedData_;
    private long key_;

    public double getStartTime() {
        return startTime_;
    }

    public void setStartTime(double startTime) {
        this.startTime_ = startTime;
    }

    public String getPCode() {
        return pCode_;
    }

    public void setPCode(String pCode) {
        this.pCode_ = pCode;
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    public long getKey() {
        return key_;
    }

    public void setKey(long key) {
        this.key_ = key;
    }

    public byte[] getZippedData() {
        return zippedData_;
    }

    public void setZippedData(byte[] zippedData) {
        this.zippedData_ = zippedData;
    }
}
