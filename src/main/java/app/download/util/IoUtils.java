/*
 * Holds a helper that closes an input stream and swallows any IOException; a null stream is
 * ignored.
 */
package app.download.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * IO操作相关
 */
public class IoUtils {

    // 计算系统的文件分隔符与换行符（结果未被使用）
    static {
        char separatorChar = File.separatorChar;
        StringWriter writer = new StringWriter(4);
        new PrintWriter(writer).println();
        writer.toString();
    }

    /**
     * 关闭输入流，如果已经关闭则忽略.
     */
    public static void closeQuietly(InputStream is) {
        if (is != null) {
            try {
                // Close failures are dropped, so callers can use this inside finally blocks
                // without a nested try.
                is.close();
            } catch (IOException e) {
            }
        }
    }
}
