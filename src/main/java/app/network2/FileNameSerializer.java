/*
 * Writes a File into Gson output as a JSON string holding only its last name component, dropping
 * the directory path.
 */
package app.network2;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.lang.reflect.Type;

public final class FileNameSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        // Non-File values fail here with ClassCastException. For example, /tmp/a/photo.jpg
        // serializes as "photo.jpg".
        File file = (File) obj;
        return new JsonPrimitive(file.getName());
    }
}
