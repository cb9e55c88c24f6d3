// Stand-in for TakePhoto's com.jph.takephoto.model.TImage: the local file of a taken or picked photo.
package com.jph.takephoto.model;

public class TImage {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
