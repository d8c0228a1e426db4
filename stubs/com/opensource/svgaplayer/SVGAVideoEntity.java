// Stand-in for SVGAPlayer SVGAVideoEntity: a parsed animation (here only its file).
package com.opensource.svgaplayer;

import java.io.File;

public class SVGAVideoEntity {
    private final File file;

    public SVGAVideoEntity(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
