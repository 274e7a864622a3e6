package common;

import cast.CastSession;

/**
 * Process-wide state; PlayerLauncher.playWithCast checks castSession for null before casting.
 */
public class CastManager {
    /**
     * The session with the joined cast device; null while none is joined.
     */
    public static CastSession castSession;
}
