/*
 * Static IO helpers: closing a Closeable while dropping checked exceptions, widening int arrays to
 * long arrays, and testing whether a byte array starts with another. Nested classes pass calls
 * straight through to MediaMetadataRetriever.setDataSource and to the android.system.Os close, dup
 * and lseek calls. The helpers are independent and share no state.
 */
package media.util;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;

public abstract class IoUtils {

    /**
     * Simple wrapper that provides a mechanism to close objects without
     * throwing.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Copies an int[] into a new long[], returns a long[] as is and null for anything else.
     */
    public static long[] toLongArray(Object a) {
        long[] gid;
        // new int[]{1, -2} becomes a fresh long[]{1L, -2L}, keeping the sign. A long[] argument is
        // returned itself rather than copied, so writes to the result change the caller's array.
        if (a instanceof int[]) {
            int[] ai = (int[]) a;
            gid = new long[ai.length];
            for (int i = 0; i < ai.length; i++) {
                gid[i] = ai[i];
            }
            return gid;
        } else if (a instanceof long[]) {
            return (long[]) a;
        }
        return null;
    }


    public static boolean startsWith(byte[] cur, byte[] val) {
        // Null for either argument gives false. An empty val with a non-null cur gives true,
        // because the loop never runs. For example, cur {1,2,3} with val {1,2} is true, and a val
        // longer than cur is false.
        if ((cur == null) || (val == null)) {
            return false;
        }
        if (cur.length < val.length) {
            return false;
        }
        for (int i = 0; i < val.length; i++) {
            if (cur[i] != val[i]) {
                return false;
            }
        }
        return true;
    }

    public static abstract class RetrieverDataSource {
        public static void setDataSource(MediaMetadataRetriever cur,
                                         MediaDataSource data) {
            cur.setDataSource(data);
        }
    }


    public static abstract class OsFileCompat {
        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static FileDescriptor dup(FileDescriptor oldFd) throws ErrnoException {
            return Os.dup(oldFd);
        }

        /**
         * Returns the resulting offset from lseek; failures surface as ErrnoException rather than
         * as a return code.
         */
        public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            return Os.lseek(fd, offset, whence);
        }
    }
}
