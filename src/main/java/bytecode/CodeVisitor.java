/*
 * A label may reach visitJumpInsn before visitLabel places it; CodeLabel keeps such forward jumps
 * as holes until it is resolved.
 */
package bytecode;

/**
 * Receives a method's instructions in order; opcodes and operands are JVM class-file values.
 */
public interface CodeVisitor {
    void visitInsn(int opcode);

    void visitIntInsn(int opcode, int operand);

    void visitVarInsn(int opcode, int var);

    void visitTypeInsn(int opcode, String type);

    void visitFieldInsn(int opcode, String owner, String name, String descriptor);

    void visitMethodInsn(int opcode, String owner, String name, String descriptor);

    void visitJumpInsn(int opcode, CodeLabel label);

    void visitLabel(CodeLabel label);

    void visitLdcInsn(Object value);

    void visitIincInsn(int var, int increment);

    void visitMaxs(int maxStack, int maxLocals);

    void visitEnd();
}
