package util;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class StringDecoderUtils {

    public static boolean hasPermission(Context context, String permission) {
        // Checks against this process's own pid and uid.
        int res = context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /*
     * Turns a hex string into bytes, then undoes a chained XOR whose key is derived from xorKey.
     * Returns "" on any failure, including empty input.
     */
    public static String decode(String str, int xorKey) {
        String result = "";
        try {
            // A trailing odd hex digit is ignored; empty input fails at newByte[0] and returns "".
            int length = str.length() / 2;
            String hexDigits = "0123456789abcdef";

            char[] hexChars = str.toCharArray();
            byte[] newByte = new byte[length];
            for (int i = 0; i < length; i++) {
                newByte[i] = (byte) ( (hexDigits.indexOf(hexChars[2*i]) << 4) | hexDigits.indexOf(hexChars[2*i+1]) );
            }
            byte key = (byte) (xorKey ^ 0x76);
            newByte[0] = (byte) (newByte[0] ^ 0x1c);
            // Each byte is XORed with the previous byte, already decoded in place, and the key, so
            // decoding must run in ascending order.
            for (int i = 1; i < length; i++) {
                newByte[i] = (byte) (newByte[i] ^ newByte[i-1] ^ key);
            }
            result = new String(newByte, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
