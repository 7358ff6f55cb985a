/*
 * ConstantPool reuses one instance for each distinct constant, so a value stored in argSize is
 * seen by every user of that constant.
 */
package bytecode;

/**
 * One constant-pool entry: its index, its class-file tag, and for method refs the packed argument
 * and return sizes (0 until computed).
 */
public class ConstantRef {
    public final int index;
    public final int type;
    public int argSize;

    public ConstantRef(int index, int type) {
        this.index = index;
        this.type = type;
    }
}
