// Stand-in (own code, not the library) for SVGAPlayer: com.opensource.svgaplayer.SVGAVideoEntity.
package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer's SVGAVideoEntity: holds the bytes of the fetched .svga file. The
 * stand-in player does not parse or draw them.
 */
public class SVGAVideoEntity {
    private final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    /** The file as fetched. */
    public byte[] getData() {
        return data;
    }
}
