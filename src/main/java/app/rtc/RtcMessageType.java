/*
 * The constant names must match the protocol's request names exactly, because send writes name()
 * as is.
 */
package app.rtc;

/**
 * Janus request names; name() is the value of the "janus" field.
 */
public enum RtcMessageType
{
    create,
    attach,
    message,
    trickle,
    keepalive,
    detach
}
