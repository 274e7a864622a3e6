// Stand-in for a session with a cast receiver device (a device is not rebuilt here): it keeps the
// media it was last handed, as a receiver would start playing it.
package cast;

public class CastSession {
    private String mediaUrl;
    private String mediaTitle;

    public void loadMedia(String url, String title) {
        mediaUrl = url;
        mediaTitle = title;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }
}
