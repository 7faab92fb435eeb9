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
public class TraceHelperTest {
    @Test
    public void eachHelperReachesItsApi() {
        PushService service = Robolectric.setupService(PushService.class);
        Intent intent = new Intent(service, PushService.class);
        assertEquals(intent.getComponent(), Trace$$ExternalSyntheticApiModelOutline0.m(service, intent));
        assertEquals(intent, shadowOf(service.getApplication()).getNextStartedService());

        Region region = new Region(0, 0, 10, 10);
        assertSame(region, Trace$$ExternalSyntheticApiModelOutline0.m(
                Collections.singletonMap(region, new View(service))).getRegionAt(0));
        assertEquals("save.png", Trace$$ExternalSyntheticApiModelOutline0.m("save.png").getFile());
        assertEquals("example.com", Trace$$ExternalSyntheticApiModelOutline0.m_4("example.com").getAsciiName());
        assertThrows(IllegalArgumentException.class, () -> Trace$$ExternalSyntheticApiModelOutline0.m_4("bad host!"));

        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        Trace$$ExternalSyntheticApiModelOutline0.m(options, Bitmap.Config.RGB_565);
        Trace$$ExternalSyntheticApiModelOutline0.m(options, srgb);
        Trace$$ExternalSyntheticApiModelOutline0.m$1(options, srgb);
        assertEquals(Bitmap.Config.RGB_565, options.outConfig);
        assertSame(srgb, options.inPreferredColorSpace);
        assertSame(srgb, options.outColorSpace);

        EditorInfo editorInfo = new EditorInfo();
        Trace$$ExternalSyntheticApiModelOutline0.m(editorInfo, new String[]{"image/png"});
        assertArrayEquals(new String[]{"image/png"}, editorInfo.contentMimeTypes);
    }
}
