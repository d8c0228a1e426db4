// Stand-in for SVGAPlayer SVGAParser: "parses" an animation file by checking that it exists (no decoding).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class SVGAParser {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    /** onComplete for an existing file, else onError. */
    public void parse(String path, final ParseCompletion callback) {
        final File file = path == null ? null : new File(path);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (file != null && file.isFile()) {
                    callback.onComplete(new SVGAVideoEntity(file));
                } else {
                    callback.onError();
                }
            }
        });
    }
}
