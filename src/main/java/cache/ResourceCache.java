package cache;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A keyed store of byte values kept in one file and read through a memory-mapped buffer. The file
 * is a run of records: key length (int), key (UTF-8), value length (int), value. {@link #load()}
 * maps the file and indexes every record into {@link #entries}; a later record of the same key
 * wins. {@link #put} appends a record and maps the file again.
 */
public final class ResourceCache {
    public final File file;
    public ByteBuffer buffer;
    public final Map<String, MappedEntry> entries = new HashMap<>();
    private boolean loaded;

    public ResourceCache(File file) {
        this.file = file;
    }

    /** Maps the file and indexes its records once; a missing file gives an empty store. */
    public synchronized void load() {
        if (loaded) {
            return;
        }
        reload();
    }

    private void reload() {
        entries.clear();
        if (!file.exists() || file.length() == 0) {
            buffer = ByteBuffer.allocate(0);
            loaded = true;
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel channel = raf.getChannel()) {
            ByteBuffer mapped = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            while (mapped.remaining() >= 4) {
                int keyLength = mapped.getInt();
                if (keyLength < 0 || keyLength > mapped.remaining()) break;
                byte[] key = new byte[keyLength];
                mapped.get(key);
                if (mapped.remaining() < 4) break;
                int valueLength = mapped.getInt();
                if (valueLength < 0 || valueLength > mapped.remaining()) break;
                entries.put(new String(key, StandardCharsets.UTF_8), new MappedEntry(mapped.position(), valueLength));
                mapped.position(mapped.position() + valueLength);
            }
            mapped.rewind();
            buffer = mapped;
        } catch (IOException e) {
            entries.clear();
            buffer = ByteBuffer.allocate(0);
        }
        loaded = true;
    }

    /** Appends [key, value] to the file and re-indexes it, so the new value is what the key reads. */
    public synchronized void put(String key, byte[] value) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file, true))) {
            out.writeInt(keyBytes.length);
            out.write(keyBytes);
            out.writeInt(value.length);
            out.write(value);
        }
        reload();
    }
}
