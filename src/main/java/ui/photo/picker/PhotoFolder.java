/*
 * Groups image Uris under a display name, with the file path of one image kept as the cover.
 */
package ui.photo.picker;

import android.net.Uri;

import java.util.ArrayList;

public final class PhotoFolder {
    public final String name;
    public final ArrayList uris = new ArrayList();
    public String coverPath;

    public PhotoFolder(String name) {
        this.name = name;
    }

    public void addPhoto(Uri uri) {
        uris.add(uri);
    }
}
