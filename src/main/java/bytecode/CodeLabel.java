/*
 * Branch offsets are the label position minus the jump instruction's offset; forward ones are
 * patched once the position is known.
 */
package bytecode;

import java.util.ArrayList;
import java.util.List;

/**
 * A jump target. Jumps written before the label's position is known leave a two-byte hole that
 * resolve fills in; flag 2 marks a resolved label.
 */
public class CodeLabel {
    public int flags;
    public int position;
    /** Pairs of (jump instruction offset, hole offset). */
    private final List<int[]> forwardRefs = new ArrayList<>();

    public void put(CodeWriter owner, ByteBuffer out, int source) {
        if ((flags & 2) != 0) {
            // Backward jump: a label at 5 and a jump at 20 give -15, stored as 0xFFF1.
            out.putShort(position - source);
        } else {
            forwardRefs.add(new int[]{source, out.length});
            out.putShort(-1);
        }
    }

    /**
     * data must be the buffer's current array, because ByteBuffer replaces it when it grows. For
     * example, a jump at 10 with its hole at 11, resolved at 30, stores 0x00 0x14.
     */
    public void resolve(CodeWriter owner, int position, byte[] data) {
        flags |= 2;
        this.position = position;
        for (int[] ref : forwardRefs) {
            int offset = position - ref[0];
            data[ref[1]] = (byte) (offset >>> 8);
            data[ref[1] + 1] = (byte) offset;
        }
        forwardRefs.clear();
    }
}
