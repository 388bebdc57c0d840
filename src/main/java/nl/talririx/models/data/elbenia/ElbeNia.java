package nl.talririx.models.data.elbenia;

import android.content.Context;

import java.io.File;

import nl.talririx.models.enums.SoundPacks;

/**
 * A downloaded sound pack: its clips lie in the app's files folder under elbenia/PACK/, one sound
 * file a clip, named as in {@link ElbeNiaFiles} plus the file's extension.
 */
public final class ElbeNia {
    public static final String FOLDER = "elbenia";

    public final Context context;
    public final SoundPacks soundPack;

    public ElbeNia(Context context, SoundPacks soundPack) {
        this.context = context;
        this.soundPack = soundPack;
    }

    /** The folder that holds this pack's clips. */
    public final File getFolder() {
        return new File(new File(context.getFilesDir(), FOLDER), soundPack.getValue());
    }

    /** The path of the clip with this name, or null when the name is null or the pack lacks it. */
    public final String getElbeNiaFileName(String name) {
        File[] files = getFolder().listFiles();
        if (name == null || files == null) {
            return null;
        }
        for (File file : files) {
            String fileName = file.getName();
            int dot = fileName.lastIndexOf('.');
            if (file.isFile() && (dot > 0 ? fileName.substring(0, dot) : fileName).equals(name)) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }
}
