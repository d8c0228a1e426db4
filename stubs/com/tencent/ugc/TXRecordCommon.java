// Stand-in for Tencent LiteAV UGC TXRecordCommon: the record result holder.
package com.tencent.ugc;

public class TXRecordCommon {
    public static class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }
}
