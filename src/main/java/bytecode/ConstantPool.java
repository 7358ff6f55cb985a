package bytecode;

import java.util.HashMap;
import java.util.Map;

/**
 * Constant pool of a class being written; equal constants share one index. Also holds the chain of
 * the class's method writers (first .. last, linked by CodeWriter.next).
 */
public class ConstantPool {
    public CodeWriter first;
    public CodeWriter last;
    /** Next free index; long and double entries take two. */
    public int count = 1;
    private final Map<String, ConstantRef> refs = new HashMap<>();

    private ConstantRef ref(int type, String key, int slots) {
        ConstantRef ref = refs.get(type + "\u0000" + key);
        if (ref == null) {
            ref = new ConstantRef(count, type);
            count += slots;
            refs.put(type + "\u0000" + key, ref);
        }
        return ref;
    }

    public int newUtf8(String value) {
        return ref(1, value, 1).index;
    }

    public ConstantRef newClass(String internalName) {
        newUtf8(internalName);
        return ref(7, internalName, 1);
    }

    private void newNameAndType(String name, String descriptor) {
        newUtf8(name);
        newUtf8(descriptor);
        ref(12, name + "\u0000" + descriptor, 1);
    }

    public ConstantRef newField(String owner, String name, String descriptor) {
        newClass(owner);
        newNameAndType(name, descriptor);
        return ref(9, owner + "\u0000" + name + "\u0000" + descriptor, 1);
    }

    public ConstantRef newMethod(String owner, String name, String descriptor, boolean isInterface) {
        newClass(owner);
        newNameAndType(name, descriptor);
        return ref(isInterface ? 11 : 10, owner + "\u0000" + name + "\u0000" + descriptor, 1);
    }

    /** Integer, Float, Long, Double or String constant (tags 3, 4, 5, 6, 8). */
    public ConstantRef newConst(Object value) {
        if (value instanceof String) {
            newUtf8((String) value);
            return ref(8, (String) value, 1);
        }
        int type = value instanceof Integer ? 3 : value instanceof Float ? 4 : value instanceof Long ? 5 : value instanceof Double ? 6 : 0;
        if (type == 0) throw new IllegalArgumentException("not a constant: " + value);
        return ref(type, String.valueOf(value), type >= 5 ? 2 : 1);
    }
}
