/*
 * Checks both paths of BannerLoader.loadBanner: with gm.j.value and xk.O8.value left false the
 * callback runs on the calling thread, and with both set true it runs on another thread. Each test
 * reads the loader's adManager fields a and b to see that the format and the request's a field
 * were carried through.
 */
package ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import u2.gm;
import u2.xk;

@RunWith(RobolectricTestRunner.class)
public class BannerLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadsOnCallingThreadWhenFlagsAreOff() {
        AdRequest request = new AdRequest(new AdRequest.Builder());
        BannerLoader[] loaded = new BannerLoader[1];
        Thread[] thread = new Thread[1];
        // One-element arrays let the lambda write results out, since it can only capture
        // effectively final locals; the assertions read them right after loadBanner returns.
        BannerLoader.loadBanner(context, request, loader -> {
            loaded[0] = loader;
            thread[0] = Thread.currentThread();
        });
        assertSame(Thread.currentThread(), thread[0]);
        assertEquals(AdFormat.BANNER, loaded[0].adManager.a);
        assertSame(request.a, loaded[0].adManager.b);
        // On this path a null request fails at once with NullPointerException, unlike the
        // background path, which passes it on.
        assertThrows(NullPointerException.class, () -> BannerLoader.loadBanner(context, null, loader -> { }));
    }

    @Test
    public void loadsOnBackgroundThreadWhenBothFlagsAreOn() throws Exception {
        // Capacity two holds the results of both loadBanner calls; polling with a timeout keeps a
        // lost callback from hanging the run.
        BlockingQueue<Object[]> results = new ArrayBlockingQueue<Object[]>(2);
        gm.j.value = true;
        xk.O8.value = true;
        try {
            AdRequest request = new AdRequest(new AdRequest.Builder());
            BannerLoader.loadBanner(context, request,
                    loader -> results.add(new Object[]{loader, Thread.currentThread()}));
            Object[] result = results.poll(10, TimeUnit.SECONDS);
            assertSame(request.a, ((BannerLoader) result[0]).adManager.b);
            assertNotSame(Thread.currentThread(), result[1]);
            assertTrue(((Thread) result[1]).getName().startsWith("v30.b"));
            // BannerLoadTask hands a null request on as null data.
            BannerLoader.loadBanner(context, null,
                    loader -> results.add(new Object[]{loader, Thread.currentThread()}));
            assertNull(((BannerLoader) results.poll(10, TimeUnit.SECONDS)[0]).adManager.b);
        } finally {
            // Both values go back to false even when an assertion fails, so the change does not
            // leak into other tests that read these static fields.
            gm.j.value = false;
            xk.O8.value = false;
        }
    }
}
