package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringDecoderUtilsTest {

    @Test
    public void hasPermissionIsTrueOnlyForGrantedPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        assertTrue(StringDecoderUtils.hasPermission(app, "android.permission.CAMERA"));
        assertFalse(StringDecoderUtils.hasPermission(app, "android.permission.RECORD_AUDIO"));
    }

    @Test
    public void decodeUndoesChainedXor() {
        // Worked by hand: key = 0x77 ^ 0x76 = 1; 'H' = 0x54 ^ 0x1c; 'i' = 0x20 ^ 'H' ^ 1.
        assertEquals("Hi", StringDecoderUtils.decode("5420", 0x77));
        assertEquals("Hi", StringDecoderUtils.decode("54207", 0x77));
        assertEquals("", StringDecoderUtils.decode("", 0x77));
    }
}
