// Stand-in for the iFlytek MSC SDK's SpeechError: an engine error with its code.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode) { this.errorCode = errorCode; }

    public int getErrorCode() { return errorCode; }
}
