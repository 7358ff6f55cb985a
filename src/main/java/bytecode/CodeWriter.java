/*
 * Encodes one method's bytecode and serializes it as a class-file method entry. The constructor
 * appends this writer to the constant pool's linked list of writers (first, last, next) and
 * interns the name, descriptor and thrown exception classes. The visit methods then append
 * instruction bytes to code and intern their operands in the same pool. visitMaxs must be called
 * before put. getSize is what adds the "Code" and "Exceptions" names to the pool, and put writes
 * those same entries, so getSize has to run before the pool is serialized.
 */
package bytecode;

public class CodeWriter implements CodeVisitor {
   public final ConstantPool constants;
   public final int descIndex;
   public final int nameIndex;
   public int access;
   public int exceptionCount;
   public int[] exceptionIndexes;
   public ByteBuffer code = new ByteBuffer();
   public int maxStack;
   public int maxLocals;
   /**
    * Next writer in the pool's list, in creation order; null for the most recently created one.
    */
   public CodeWriter next;

   public CodeWriter(ConstantPool pool, int access, String name, String descriptor, String signature, String[] exceptions) {
      if (pool.first == null) {
         pool.first = this;
      } else {
         pool.last.next = this;
      }

      pool.last = this;
      this.constants = pool;
      this.access = access;
      this.nameIndex = pool.newUtf8(name);
      this.descIndex = pool.newUtf8(descriptor);
      if (exceptions != null && exceptions.length > 0) {
         // Holds one class-constant index per thrown exception, in the order given; null or empty
         // exceptions leave exceptionCount at zero, so no Exceptions attribute is sized or
         // written.
         int[] indexes = new int[this.exceptionCount = exceptions.length];
         this.exceptionIndexes = indexes;

         for(int index = 0; index < this.exceptionCount; ++index) {
            this.exceptionIndexes[index] = pool.newClass(exceptions[index]).index;
         }
      }

   }

   @Override
   public void visitEnd() {
   }

   @Override
   public void visitFieldInsn(int opcode, String owner, String name, String descriptor) {
      ConstantRef field = this.constants.newField(owner, name, descriptor);
      this.code.put12(opcode, field.index);
   }

   @Override
   public void visitVarInsn(int opcode, int var) {
      int shortOpcode;
      // RET (169) always takes an explicit index byte, so only the other loads and stores on slots
      // 0 to 3 use the one-byte short forms; slots of 256 or more need the two-byte index form,
      // and everything else takes a one-byte index.
      if (var < 4 && opcode != 169) {
         // load/store with an implicit slot index (xload_n / xstore_n)
         if (opcode < 54) {
            // Shift binds looser than subtraction, so this is 26 + (opcode - 21) * 4; ALOAD (25)
            // on slot 2 gives 26 + 16 + 2 = 44, which is aload_2.
            shortOpcode = 26 + (opcode - 21 << 2);
         } else {
            // Same scheme for stores: ASTORE (58) on slot 1 gives 59 + 16 + 1 = 76, which is
            // astore_1.
            shortOpcode = 59 + (opcode - 54 << 2);
         }

         this.code.put1(shortOpcode + var);
      } else if (var >= 256) {
         // wide prefix
         this.code.put1(196).put12(opcode, var);
      } else {
         this.code.put11(opcode, var);
      }

   }

   @Override
   public void visitJumpInsn(int opcode, CodeLabel label) {
      // For a label whose flags include 2, the distance back from the current end of code must fit
      // a signed 16-bit branch offset, or no bytes are emitted.
      if ((label.flags & 2) != 0) {
         if (label.position - this.code.length < -32768) {
            throw new UnsupportedOperationException();
         }
      }

      this.code.put1(opcode);
      ByteBuffer out = this.code;
      // The offset handed to the label is that of the jump opcode, out.length - 1, not that of the
      // operand bytes that follow.
      label.put(this, out, out.length - 1);
   }

   @Override
   public void visitLabel(CodeLabel label) {
      ByteBuffer out = this.code;
      // Binds the label to the current end of code, passing the raw byte array along with the
      // position.
      label.resolve(this, out.length, out.data);
   }

   @Override
   public void visitLdcInsn(Object value) {
      ConstantRef constant = this.constants.newConst(value);
      int index = constant.index;
      int type = constant.type;
      // Types 5 and 6, the class-file tags for long and double constants, always use the two-byte
      // ldc2_w (20); other constants use ldc (18) with a one-byte index, or ldc_w (19) once the
      // index reaches 256.
      if (type != 5 && type != 6) {
         if (index >= 256) {
            this.code.put12(19, index);
         } else {
            this.code.put11(18, index);
         }
      } else {
         this.code.put12(20, index);
      }

   }

   @Override
   public void visitIincInsn(int var, int increment) {
      // IINC (132) followed by one byte for the slot and one byte for the increment.
      this.code.put1(132).put11(var, increment);
   }

   @Override
   public void visitTypeInsn(int opcode, String type) {
      ConstantRef classRef = this.constants.newClass(type);
      this.code.put12(opcode, classRef.index);
   }

   @Override
   public void visitIntInsn(int opcode, int operand) {
      this.code.put11(opcode, operand);
   }

   @Override
   public void visitInsn(int opcode) {
      this.code.put1(opcode);
   }

   @Override
   public void visitMaxs(int maxStack, int maxLocals) {
      this.maxStack = maxStack;
      this.maxLocals = maxLocals;
   }

   @Override
   public void visitMethodInsn(int opcode, String owner, String name, String descriptor) {
      boolean isInterface = opcode == 185;
      ConstantRef method = this.constants.newMethod(owner, name, descriptor, isInterface);
      int argSize = method.argSize;
      if (isInterface) {
         // The size word is computed from the descriptor once and cached on the ConstantRef, so
         // later calls to the same interface method reuse it.
         if (argSize == 0) {
            argSize = TypeRef.getArgumentsAndReturnSizes(descriptor);
            method.argSize = argSize;
         }

         // argSize >> 2 drops the two return-size bits, leaving the argument slot count including
         // the receiver; "(J)V" gives 1 + 2 = 3, followed by the required zero byte.
         this.code.put12(185, method.index).put11(argSize >> 2, 0);
      } else {
         this.code.put12(opcode, method.index);
      }

   }

   /**
    * Returns the byte count put will write: 8 for the method header, plus 18 + code length for the
    * Code attribute (6-byte header, max stack, max locals, code length, empty exception table,
    * zero attributes), plus 8 + 2 per exception. A 10-byte body with one exception gives 8 + 28 +
    * 10 = 46.
    */
   public final int getSize() {
      int size;
      if (this.code.length > 0) {
         this.constants.newUtf8("Code");
         size = 18 + this.code.length + 0 + 8;
      } else {
         size = 8;
      }

      if (this.exceptionCount > 0) {
         this.constants.newUtf8("Exceptions");
         size += 8 + this.exceptionCount * 2;
      }

      return size;
   }

   public final void put(ByteBuffer out) {
      // The mask clears the 0x20000 and 0x40000 access bits before the two-byte flags field is
      // written.
      out.putShort(this.access & -393217).putShort(this.nameIndex).putShort(this.descIndex);
      int codeAttributes;
      if (this.code.length > 0) {
         codeAttributes = 1;
      } else {
         codeAttributes = 0;
      }

      int attributeCount;
      if (this.exceptionCount > 0) {
         attributeCount = codeAttributes + 1;
      } else {
         attributeCount = codeAttributes;
      }

      // This count must agree with getSize: Code is written only when there is code, and
      // Exceptions only when exceptions were declared.
      out.putShort(attributeCount);
      if (this.code.length > 0) {
         // attribute_length leaves out the 6-byte name and length header, giving 2 + 2 + 4 + code
         // + 2 + 2; 5 bytes of code give 17.
         int codeAttributeSize = this.code.length + 12;
         out.putShort(this.constants.newUtf8("Code")).putInt(codeAttributeSize + 0);
         out.putShort(this.maxStack).putShort(this.maxLocals);
         ByteBuffer codeOut = out.putInt(this.code.length);
         codeOut.putArray(this.code.data, 0, this.code.length);
         // empty exception table and no code attributes
         out.putShort(0);
         out.putShort(0);
      }

      if (this.exceptionCount > 0) {
         // Length is the two-byte count plus two bytes per class index, so 6 for two exceptions.
         out.putShort(this.constants.newUtf8("Exceptions")).putInt(this.exceptionCount * 2 + 2);
         out.putShort(this.exceptionCount);

         for(int index = 0; index < this.exceptionCount; ++index) {
            out.putShort(this.exceptionIndexes[index]);
         }
      }

   }
}
