// Stand-in for the iFlytek MSC SDK's WakeuperResult: the JSON text of one wake-up
// (e.g. {"sst":"wakeup","id":0,"score":1600,"bos":"0","eos":"0","keyword":"kai-shi-ce-liang"}).
package com.iflytek.cloud;

public class WakeuperResult {
    private final String resultString;

    public WakeuperResult(String resultString) { this.resultString = resultString; }

    public String getResultString() { return resultString; }
}
