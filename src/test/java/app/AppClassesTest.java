/*
 * Exercises small app helpers under Robolectric: the parcel layout of ExtendableSavedState, the
 * fixed capacity of SynchronizedPool, LogWriter's line splitting into the FragmentManager debug
 * log, Pair's equality, and the resource package lookup.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.resources.ResourcePackageHelper;
import app.state.ExtendableSavedState;
import app.util.LogWriter;
import app.util.Pair;
import app.util.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppClassesTest {

    private static Bundle bundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    @Test
    public void extendableSavedStateReadsAndWritesItsLayout() {
        Parcel in = Parcel.obtain();
        in.writeParcelable(bundle("super", 7), 0);
        // The creator is expected to read, in this order, the super state, the entry count, the
        // keys as a string array and the Bundles as a typed array.
        in.writeInt(2);
        in.writeStringArray(new String[]{"one", "two"});
        in.writeTypedArray(new Bundle[]{bundle("n", 1), bundle("n", 2)}, 0);
        // Writing leaves the position at the end, so it is rewound to zero before reading.
        in.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(in);
        assertEquals(7, ((Bundle) state.superState).getInt("super"));
        assertEquals(2, state.states.size());
        assertEquals("two", state.states.keyAt(1));
        assertEquals(2, state.states.valueAt(1).getInt("n"));
        assertTrue(state.toString().contains("one="));

        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        // Casting to ClassLoaderCreator covers the loader-taking path; because this parcel comes
        // from writeToParcel, the round trip shows that the written layout matches the one that is
        // read.
        ExtendableSavedState again = ((Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR)
                .createFromParcel(out, getClass().getClassLoader());
        assertEquals(7, ((Bundle) again.superState).getInt("super"));
        assertEquals("one", again.states.keyAt(0));
        assertEquals(1, again.states.valueAt(0).getInt("n"));
        assertEquals(2, again.states.valueAt(1).getInt("n"));
    }

    @Test
    public void synchronizedPoolKeepsTwelve() {
        SynchronizedPool<Object> pool = new SynchronizedPool<Object>();
        for (int i = 0; i < 12; i++) {
            assertTrue(pool.release(new Object()));
        }
        // The thirteenth release is refused, so the pool holds exactly twelve; after twelve
        // acquires it is empty and gives null.
        assertFalse(pool.release(new Object()));
        for (int i = 0; i < 12; i++) {
            assertNotNull(pool.acquire());
        }
        assertNull(pool.acquire());
    }

    /**
     * Returns every message logged under the FragmentManager tag so far, and requires each one to
     * be at debug level.
     */
    private static List<String> logged() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FragmentManager")) {
            assertEquals(Log.DEBUG, item.type);
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void logWriterLogsEachFinishedLine() {
        LogWriter writer = new LogWriter();
        char[] text = "one\n\ntwo".toCharArray();
        // The empty line between the two words adds no entry, and "two" has no newline yet, so
        // only flush writes it; ShadowLog keeps earlier items, which is why the second list still
        // starts with "one".
        writer.write(text, 0, text.length);
        assertEquals(List.of("one"), logged());
        writer.flush();
        assertEquals(List.of("one", "two"), logged());
    }

    @Test
    public void pairsAreAllEqual() {
        // Two empty pairs with different type arguments compare equal, while comparing with null
        // gives false.
        assertEquals(new Pair<String, String>(), new Pair<Integer, Integer>());
        assertFalse(new Pair<String, String>().equals(null));
        assertEquals(0, new Pair<String, String>().hashCode());
        assertEquals("Pair{null null}", new Pair<String, String>().toString());
    }

    @Test
    public void resourcePackageIsTheApps() {
        assertEquals("com.allafen.www.kdvhesaplamapro",
                ResourcePackageHelper.resolvePackageName(RuntimeEnvironment.getApplication()));
    }
}
