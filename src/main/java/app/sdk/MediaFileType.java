package app.sdk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Media type of a file by its extension. Each check takes either the extension itself ("mp3") or a
 * file name or path ("/sdcard/Music/a.mp3"); case is ignored.
 */
public class MediaFileType {

    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList(
            "mp3", "wav", "ogg", "oga", "m4a", "aac", "flac", "amr", "wma", "mid", "midi", "opus", "3ga"));
    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"));
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "3gpp", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "ts", "mpg", "mpeg", "rm", "rmvb"));

    /**
     * Audio file.
     */
    public static boolean isAudio(String nameOrExt) {
        return AUDIO.contains(extension(nameOrExt));
    }

    /**
     * Image file.
     */
    public static boolean isImage(String nameOrExt) {
        return IMAGE.contains(extension(nameOrExt));
    }

    /**
     * Video file.
     */
    public static boolean isVideo(String nameOrExt) {
        return VIDEO.contains(extension(nameOrExt));
    }

    /**
     * The text after the last dot of the last path segment, or the whole segment when it has no
     * dot; "" for null.
     */
    private static String extension(String nameOrExt) {
        if (nameOrExt == null) {
            return "";
        }
        String name = nameOrExt.substring(nameOrExt.lastIndexOf('/') + 1);
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }
}
