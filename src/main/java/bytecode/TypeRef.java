/*
 * Describes a JVM type. The primitive sorts are shared constants with a null buffer, and their
 * descriptor character is packed in the top byte of off. Arrays, object types and method types
 * instead point into a char array through off and len. getType parses one field descriptor at an
 * offset, getArgumentsAndReturnSizes walks a method descriptor to count slots, and getDescriptor
 * rebuilds the text form.
 */
package bytecode;

public class TypeRef {
   public static final TypeRef VOID_TYPE = new TypeRef(0, (char[])null, 1443168256, 1);
   public static final TypeRef BOOLEAN_TYPE = new TypeRef(1, (char[])null, 1509950721, 1);
   public static final TypeRef CHAR_TYPE = new TypeRef(2, (char[])null, 1124075009, 1);
   public static final TypeRef BYTE_TYPE = new TypeRef(3, (char[])null, 1107297537, 1);
   public static final TypeRef SHORT_TYPE = new TypeRef(4, (char[])null, 1392510721, 1);
   public static final TypeRef INT_TYPE = new TypeRef(5, (char[])null, 1224736769, 1);
   /**
    * Assigned in the static block further down; getType reads them only when called, which is
    * after class initialization has finished.
    */
   public static final TypeRef LONG_TYPE;
   public static final TypeRef DOUBLE_TYPE;
   public static final TypeRef FLOAT_TYPE;
   public final int sort;
   public final char[] buf;
   public final int off;
   public final int len;

   public static int getArgumentsAndReturnSizes(String descriptor) {
      int returnSize = 1;
      int index = 1;
      int argumentsSize = 1;

      while(true) {
         int next = index + 1;
         char current = descriptor.charAt(index);
         if (current == ')') {
            char returnChar = descriptor.charAt(next);
            int shiftedArguments = argumentsSize << 2;
            if (returnChar == 'V') {
               returnSize = 0;
            } else if (returnChar == 'D' || returnChar == 'J') {
               returnSize = 2;
            }

            return shiftedArguments | returnSize;
         }

         // Advances index past the terminating ';', so the whole class name counts as one slot.
         if (current == 'L') {
            while(true) {
               index = next + 1;
               if (descriptor.charAt(next) == ';') {
                  break;
               }
               next = index;
            }

            argumentsSize++;
            continue;
         }

         // For a D or J element the array prefix subtracts one, and the loop then re-reads the
         // element character, which adds 2; every array therefore nets exactly one slot.
         if (current == '[') {
            while(descriptor.charAt(next) == '[') {
               ++next;
            }
            if (descriptor.charAt(next) == 'D' || descriptor.charAt(next) == 'J') {
               argumentsSize--;
            }
         } else if (current != 'D' && current != 'J') {
            argumentsSize++;
         } else {
            argumentsSize += 2;
         }

         index = next;
      }
   }

   public static TypeRef getMethodType(String descriptor) {
      char[] chars = descriptor.toCharArray();
      return new TypeRef(11, chars, 0, chars.length);
   }

   public static TypeRef getType(char[] chars, int offset) {
      char current = chars[offset];
      int length;
      switch(current) {
      case 'B':
         return BYTE_TYPE;
      case 'C':
         return CHAR_TYPE;
      case 'D':
         return DOUBLE_TYPE;
      case 'F':
         return FLOAT_TYPE;
      case 'I':
         return INT_TYPE;
      case 'J':
         return LONG_TYPE;
      case 'S':
         return SHORT_TYPE;
      case 'V':
         return VOID_TYPE;
      case 'Z':
         return BOOLEAN_TYPE;
      case '[':
         for(length = 1; chars[offset + length] == '['; ++length) {
         }

         current = chars[offset + length];
         if (current == 'L') {
            do {
               ++length;
            } while(chars[offset + length] != ';');
         }

         // length + 1 spans from the first '[' through the element's last character, so "[[I"
         // stores all 3 characters.
         return new TypeRef(9, chars, offset, length + 1);
      default:
         length = 1;

         while(chars[offset + length] != ';') {
            ++length;
         }

         // Keeps only the internal name between 'L' and ';': for "Lfoo;" the scan stops at length
         // 4, and the result stores off + 1 with 3 characters, "foo".
         return new TypeRef(10, chars, offset + 1, length - 1);
      }
   }

   static {
      LONG_TYPE = new TypeRef(7, (char[])null, 1241579778, 1);
      DOUBLE_TYPE = new TypeRef(8, (char[])null, 1141048066, 1);
      FLOAT_TYPE = new TypeRef(6, (char[])null, 1174536705, 1);
   }

   public TypeRef(int sort, char[] buf, int off, int len) {
      this.sort = sort;
      this.buf = buf;
      this.off = off;
      this.len = len;
   }

   /**
    * Primitives rebuild their single character from the top byte of off, object types put back the
    * 'L' and ';' that getType stripped, and arrays and method types return their stored text
    * unchanged.
    */
   public String getDescriptor() {
      if (this.buf == null) {
         return String.valueOf((char)((this.off & 0xFF000000) >>> 24));
      } else if (this.sort == 10) {
         return "L" + new String(this.buf, this.off, this.len) + ";";
      }
      return new String(this.buf, this.off, this.len);
   }

   /**
    * Returns the stored text unchanged, which for an object type is the name without 'L' and ';'.
    */
   public String getInternalName() {
      return new String(this.buf, this.off, this.len);
   }
}
