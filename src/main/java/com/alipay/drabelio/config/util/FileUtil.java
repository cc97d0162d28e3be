/*
 * Static file-system helpers over java.io.File paths: existence checks, recursive delete and size,
 * folder and file creation, copy and move, extension and MIME lookup, and small text reads. String
 * overloads mostly reject empty paths first and then delegate to the File versions, and several
 * canonicalize paths through cleanPath. Most failures come back as false, 0, null or "" rather
 * than as exceptions, and caught exceptions are dropped. copy relies on create, which relies on
 * mkdirs and getParent. When asked to overwrite, both copy and move clear an existing destination
 * through delete.
 */
package com.alipay.drabelio.config.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil {
    public static final String TAG = "FileUtil";

    /**
     * Returns the "zvideos" folder under the app's cache directory as a File, or null for a null
     * context; the folder is not created here.
     */
    public static File getCacheDirectory(final Context context) {
        if(context == null) {
            return null;
        }
        final Uri uri = getWorkingDirectory(context);
        return uri != null ? new File(uri.getPath()) : null;
    }

    public static Uri getWorkingDirectory(final Context context) {
        return Uri.withAppendedPath(Uri.fromFile(context.getCacheDir()), "zvideos");
    }

    /**
     * delete file from disk
     */
    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    /**
     * delete file
     */
    public static boolean delete(File file) {
        // A path that is already gone counts as deleted.
        if (!exists(file)) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        File[] list = file.listFiles();
        // A directory whose listing fails is left on disk and reported as false. An empty one
        // goes straight to its own delete below.
        if (list == null) {
            return false;
        }
        // Children are deleted depth first. The non-short-circuit &= and & keep deleting the rest
        // after a failure and still try the folder itself, so the result is false if anything
        // remained.
        boolean result = true;
        for (int i =0; i < list.length; i++) {
            result &= delete(list[i]);
        }
        return result & file.delete();
    }

    /**
     * get file size
     */
    public static long size(String path) {
        if (path == null) {
            return 0L;
        }
        return size(new File(path));
    }

    /**
     * get size of a file, or the total size of a folder's content
     */
    public static long size(File file) {
        if (!exists(file)) {
            return 0;
        }
        if (isFile(file)) {
            return file.length();
        }
        // A folder's size is the recursive sum of the regular files below it; an empty folder, or
        // one whose listing fails, counts as 0.
        File[] list = file.listFiles();
        if (list == null || list.length == 0) {
            return 0;
        }
        long sum = 0;
        for (int i = 0; i < list.length; i++) {
            sum += size(list[i]);
        }
        return sum;
    }

    /**
     * if file exists
     */
    public static boolean exists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return exists(new File(path));
    }

    public static boolean exists(final File file) {
        return file != null && file.exists();
    }

    public static final boolean isFolder(String path) {
        if(!exists(path)) {
            return false;
        }
        return new File(path).isDirectory();
    }

    public static final boolean isFile(String path) {
        if (!exists(path)) {
            return false;
        }
        return isFile(new File(path));
    }

    public static final boolean isFile(File file) {
        if (file == null) {
            return false;
        }
        return file.isFile();
    }

    public static final String getParent(File file) {
        return file == null ? null : file.getParent();
    }

    public static boolean childOf(String child, String parent) {
        if (TextUtils.isEmpty(child) || TextUtils.isEmpty(parent)) {
            return false;
        }
        // Both paths are canonicalized first, and the parent must be followed by a separator, so
        // "/a/bc" is not a child of "/a/b" because "/a/b/" is not its prefix; a path is never its
        // own child.
        child = cleanPath(child);
        parent = cleanPath(parent);
        return !child.equals(parent)
                && child.startsWith(parent.endsWith(File.separator) ? parent : parent + File.separator);
    }

    public static String parentPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        path = cleanPath(path);
        File file = new File(path);
        // Returns "" rather than null when the canonical path has no parent, such as the root.
        return null == file.getParent() ? "" : file.getParent();
    }

    public static int childCount(String path) {
        if (!exists(path)) {
            return 0;
        }
        File[] file = new File(path).listFiles();
        // Counts direct entries only; a plain file, whose listing is null, gives 0.
        return file == null || file.length == 0 ? 0 : file.length;
    }

    public static boolean mkdirs(String path) {
        return mkdirs(path, false);
    }

    public static boolean mkdirs(String path, boolean force) {
        File file = new File(path);
        // An existing folder is success. An existing file at the path blocks creation unless force
        // is set, in which case the file is deleted first.
        if (exists(path)) {
            if (isFolder(path)) {
                return true;
            } else if (!force) {
                return false;
            } else {
                // a file exists at the same path
                delete(file);
            }
        }
        try {
            file.mkdirs();
        } catch (Exception e) {
        }
        // Success is judged by the path existing afterwards, not by the return value of
        // File.mkdirs.
        return exists(file);
    }

    public static boolean create(String path) {
        return create(path, false);
    }

    public static boolean create(String path, boolean force) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Any existing entry, a folder included, counts as success and is left untouched.
        if (exists(path)) {
            return true;
        } else {
            // Parent folders are made first with the same force flag, so with force a file sitting
            // where a parent folder belongs is removed; a mkdirs failure is not checked here and
            // shows up as createNewFile failing.
            mkdirs(getParent(path), force);
            try {
                return new File(path).createNewFile();
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static String cleanPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        try {
            // The canonical form is absolute and resolves "." and ".." segments, so "/a/b/../c"
            // becomes "/a/c"; if canonicalization fails, the input is returned as given.
            path = new File(path).getCanonicalPath();
        } catch (Exception e) {
        }
        return path;
    }

    /**
     * get parent path
     */
    public static final String getParent(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        path = cleanPath(path);
        return getParent(new File(path));
    }

    public static String getExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        // Takes the text after the last dot: "a.tar.gz" gives "gz", while "README" and "name."
        // both give "".
        final int lastSep = fileName.lastIndexOf('.');
        if (lastSep < 0 || lastSep >= fileName.length() - 1) {
            return "";
        }
        return fileName.substring(lastSep + 1);
    }

    public static String getExtension(File file) {
        if (file == null) {
            return null;
        }
        return getExtension(file.getName());
    }

    public static String getMimeType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "*/*";
        }
        final String extension = getExtension(fileName);
        final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (TextUtils.isEmpty(mime)) {
            return "*/*";
        }
        return mime;
    }

    public static String getMimeType(File file) {
        if (file == null) {
            return "*/*";
        }
        return getMimeType(file.getName());
    }

    public static boolean copy(String srcFilePath, String destFilePath) {
        return copy(srcFilePath, destFilePath, false);
    }

    public static boolean move(String src, String dest) {
        return move(src, dest, false);
    }

    public static boolean move(String src, String dest, boolean save) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dest)) {
            return false;
        }
        if (!exists(src)) {
            return false;
        }
        // An existing destination is removed only when save is true; otherwise the move is
        // refused.
        if (exists(dest)) {
            if (!save) {
                return false;
            }
            delete(dest);
        }
        try {
            // A single File.renameTo, so success depends on the platform allowing the rename; no
            // copy is attempted when it returns false.
            return new File(src).renameTo(new File(dest));
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean copy(String srcFilePath, String destFilePath, boolean save) {
        if (TextUtils.isEmpty(srcFilePath) ||
                TextUtils.isEmpty(destFilePath)) {
            return false;
        }
        // Identical path strings count as done without opening either file.
        if (srcFilePath.equals(destFilePath)) {
            return true;
        }
        if (!exists(srcFilePath) || !isFile(srcFilePath)) {
            return false;
        }
        if (exists(destFilePath)) {
            if (!save) {
                return false;
            }
            delete(destFilePath);
        }
        // create also makes any missing parent folders of the destination.
        if (!create(destFilePath)) {
            return false;
        }
        FileInputStream  input = null;
        FileOutputStream output = null;
        try {
            input  = new FileInputStream(srcFilePath);
            output = new FileOutputStream(destFilePath);
        } catch (Exception e) {
            // Only the input can be open here, since the output stream is created after it.
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Exception ex) {
            }
            return false;
        }
        try {
            // Streams in IO_BUFFER_SIZE chunks until read returns -1. Any read or write exception
            // ends in false, while errors on close are ignored.
            final byte[] buffer = new byte[IO_BUFFER_SIZE];
            int nBytesRead;
            while ((nBytesRead = input.read(buffer)) != -1) {
                output.write(buffer, 0, nBytesRead);
            }
            output.flush();
            return true;
        } catch (Exception e) {
        } finally {
            try {
                input.close();
                output.close();
            } catch (Exception e){
            }
        }
        return false;
    }

    public static String fileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        url = cleanPath(url);
        return new File(url).getName();
    }

    public static String getText(String path) {
        if(!exists(path)) {
            return null;
        }
        File file = new File(path);
        int length = (int) file.length();
        // Files longer than 20 KiB (20480 bytes) return null.
        if (length > 20 * 1024) {
            return null;
        }
        final ByteArrayOutputStream os = new ByteArrayOutputStream(length);
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(file));
            int read = -1;
            byte[] buf = new byte[1024];
            while ((read = is.read(buf, 0, buf.length)) != -1) {
                os.write(buf, 0, read);
            }
            is.close();
            os.close();
            // Bytes are decoded with the platform default charset; closing a ByteArrayOutputStream
            // does not discard its contents.
            return os.toString();
        } catch (Exception e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * 16384 bytes, the chunk size used by copy.
     */
    private static final int IO_BUFFER_SIZE = 16 * 1024; // 16K

}
