// Stand-in (own code, not the library) for SVGAPlayer: com.opensource.svgaplayer.SVGADynamicEntity.
package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer's SVGADynamicEntity (run-time replacements for an animation's
 * images and texts). The app passes an empty one; the stand-in holds nothing.
 */
public class SVGADynamicEntity {
    public SVGADynamicEntity() {
    }
}
