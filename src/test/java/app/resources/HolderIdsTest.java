package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import com.galviza.jalrevo.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Each name that the id holders number and the resources define links at the holder's number (res/values/public.xml),
 * and each attr that a holder's styleable array numbers is declared and links at that number.
 */
@RunWith(HostTestRunner.class)
public class HolderIdsTest {

    private static final String[] TYPES = new String[0x19];

    static {
        TYPES[0x01] = "anim";
        TYPES[0x03] = "array";
        TYPES[0x04] = "attr";
        TYPES[0x06] = "color";
        TYPES[0x07] = "dimen";
        TYPES[0x08] = "drawable";
        TYPES[0x09] = "font";
        TYPES[0x0a] = "id";
        TYPES[0x0b] = "integer";
        TYPES[0x0d] = "layout";
        TYPES[0x0f] = "menu";
        TYPES[0x13] = "raw";
        TYPES[0x14] = "string";
        TYPES[0x15] = "style";
        TYPES[0x18] = "xml";
    }

    @Test
    public void everyHolderNumberIsTheLinkedIdOfItsName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String self = ViewIds.class.getResource("ViewIds.class").getPath();
        File root = new File(self.substring(0, self.length() - "app/resources/ViewIds.class".length()));
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        int entries = 0;
        for (Class<?> holder : holders(root, root)) {
            for (Field field : holder.getDeclaredFields()) {
                if (field.getType() == int[].class) {
                    entries += checkArray(resources, holder, field, wrong);
                    continue;
                }
                int value = field.getInt(null);
                int type = (value >> 16) & 0xff;
                if (value >>> 24 != 0x7f || type >= TYPES.length || TYPES[type] == null) {
                    continue;
                }
                String name = field.getName();
                int linked = resources.getIdentifier(name, TYPES[type], "com.galviza.jalrevo");
                if (linked == 0 && TYPES[type].equals("style")) {
                    linked = resources.getIdentifier(name.replace('_', '.'), "style", "com.galviza.jalrevo");
                }
                if (linked == 0) {
                    continue;
                }
                checked++;
                if (linked != value) {
                    wrong.add(holder.getName() + "." + name + " = 0x" + Integer.toHexString(value)
                            + ", linked 0x" + Integer.toHexString(linked));
                }
            }
        }
        assertTrue(checked > 8000);
        assertTrue(entries > 500);
        assertEquals(String.join("\n", wrong), 0, wrong.size());
    }

    /** Checks each 0x7f or android attr that the array numbers against the attr named by its index field (Array_name). */
    private static int checkArray(Resources resources, Class<?> holder, Field array, List<String> wrong) throws Exception {
        int[] ids = (int[]) array.get(null);
        int checked = 0;
        for (Field index : holder.getDeclaredFields()) {
            String name = index.getName();
            if (index.getType() != int.class || !name.startsWith(array.getName() + "_") || longerArray(holder, name, array)) {
                continue;
            }
            int at = index.getInt(null);
            String attr = name.substring(array.getName().length() + 1);
            boolean android = attr.startsWith("android_");
            if (at < 0 || at >= ids.length || ids[at] >>> 16 != (android ? 0x0101 : 0x7f04)) {
                continue;
            }
            int linked = resources.getIdentifier(android ? attr.substring("android_".length()) : attr, "attr",
                    android ? "android" : "com.galviza.jalrevo");
            checked++;
            if (linked != ids[at]) {
                wrong.add(holder.getName() + "." + array.getName() + "[" + at + "] (" + attr + ") = 0x"
                        + Integer.toHexString(ids[at]) + ", linked 0x" + Integer.toHexString(linked));
            }
        }
        return checked;
    }

    /** Whether another array of the holder has a longer name that the index field also starts with (Keyboard_Key_). */
    private static boolean longerArray(Class<?> holder, String name, Field array) {
        for (Field other : holder.getDeclaredFields()) {
            if (other.getType() == int[].class && other.getName().length() > array.getName().length()
                    && name.startsWith(other.getName() + "_")) {
                return true;
            }
        }
        return false;
    }

    /** Classes under the class root whose fields are all public static ints or int arrays. */
    private static List<Class<?>> holders(File root, File dir) throws ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return found;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                found.addAll(holders(root, file));
                continue;
            }
            String path = root.toURI().relativize(file.toURI()).getPath();
            if (!path.endsWith(".class") || path.contains("$") || !path.matches("(app|com/galviza|resources|mainres).*")) {
                continue;
            }
            Class<?> candidate = Class.forName(path.replace('/', '.').replace(".class", ""), false,
                    HolderIdsTest.class.getClassLoader());
            Field[] fields = candidate.getDeclaredFields();
            boolean holder = fields.length > 0 && !candidate.isInterface() && !candidate.isEnum();
            for (Field field : fields) {
                holder &= Modifier.isStatic(field.getModifiers()) && Modifier.isPublic(field.getModifiers())
                        && (field.getType() == int.class || field.getType() == int[].class);
            }
            if (holder && !candidate.getSimpleName().equals("R")) {
                found.add(candidate);
            }
        }
        return found;
    }
}
