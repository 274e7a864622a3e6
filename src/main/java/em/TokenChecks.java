package em;

public class TokenChecks {

    /**
     * True for a token that cannot be used: null, empty or blank.
     */
    public static boolean check(String token) {
        // True means unusable, so callers reject on true. A token of spaces alone counts as blank.
        return token == null || token.trim().isEmpty();
    }
}
