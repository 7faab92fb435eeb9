/*
 * One Robolectric test runs every ApiModelOutline wrapper and checks that each call reaches its
 * API. It covers the started service and returned component, the touch-delegate region, the
 * exception and host-name values, the BitmapFactory.Options fields and the editor's MIME types.
 */
package androidx.tracing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Region;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.leancloud.push.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ApiModelOutlineTest {
    @Test
    public void eachHelperReachesItsApi() {
        PushService service = Robolectric.setupService(PushService.class);
        Intent intent = new Intent(service, PushService.class);
        assertEquals(intent.getComponent(), ApiModelOutline.startForegroundService(service, intent));
        // Robolectric's shadow application records started services, so the next one must be the
        // very intent passed in.
        assertEquals(intent, shadowOf(service.getApplication()).getNextStartedService());

        Region region = new Region(0, 0, 10, 10);
        assertSame(region, ApiModelOutline.newTouchDelegateInfo(
                Collections.singletonMap(region, new View(service))).getRegionAt(0));
        assertEquals("save.png", ApiModelOutline.newFileAlreadyExistsException("save.png").getFile());
        assertEquals("example.com", ApiModelOutline.newSNIHostName("example.com").getAsciiName());
        // A space and '!' are not allowed in a host name, so the constructor throws.
        assertThrows(IllegalArgumentException.class, () -> ApiModelOutline.newSNIHostName("bad host!"));

        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        ApiModelOutline.setOutConfig(options, Bitmap.Config.RGB_565);
        ApiModelOutline.setInPreferredColorSpace(options, srgb);
        ApiModelOutline.setOutColorSpace(options, srgb);
        assertEquals(Bitmap.Config.RGB_565, options.outConfig);
        // assertSame checks that the stored reference is the same object, not just an equal one.
        assertSame(srgb, options.inPreferredColorSpace);
        assertSame(srgb, options.outColorSpace);

        EditorInfo editorInfo = new EditorInfo();
        // The array is compared by content, so this passes whether it is stored or copied.
        ApiModelOutline.setContentMimeTypes(editorInfo, new String[]{"image/png"});
        assertArrayEquals(new String[]{"image/png"}, editorInfo.contentMimeTypes);
    }
}
