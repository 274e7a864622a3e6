package common;

/**
 * Compared as plain text, so case and spacing must match the popup entry exactly.
 */
public class Constants {
    /**
     * Label of the popup entry that plays in another player.
     */
    public static final String OTHER_PLAYER_LABEL = "Other Player";
}
