/*
 * Plain flags that PluginHandle.createOffer reads to decide which tracks and receive options the
 * offer carries.
 */
package app.rtc;

/**
 * What a local offer sends and receives.
 */
public final class MediaConfig
{
    public boolean audioSend;
    public boolean audioReceive;
    public boolean videoSend;
    public boolean videoReceive;
}
