/*
 * Tests WorkConstraintsTracker under Robolectric, with battery broadcasts setting the charging
 * state. The callback records every list of work ids the tracker reports, and the count of
 * registered receivers shows when trackers start and stop. The network controllers are also
 * checked one by one against fixed Network values.
 */
package work.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import work.constraints.WorkSpec.NetworkType;
import work.constraints.controllers.ConstraintController;
import work.constraints.controllers.NetworkConnectedController;
import work.constraints.controllers.NetworkMeteredController;
import work.constraints.controllers.NetworkNotRoamingController;
import work.constraints.controllers.NetworkUnmeteredController;
import work.constraints.trackers.ConstraintTracker.Network;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each list passed to replaceWorkSpecs, in call order; the tests compare it against the work
     * that became free.
     */
    private final List<List<String>> replaced = new ArrayList<List<String>>();
    /**
     * Each list passed to onConstraintChanged, in call order; each controller reports the ids it
     * blocks.
     */
    private final List<List<String>> constrained = new ArrayList<List<String>>();
    /**
     * Runnable::run as the executor runs each task at once on the calling thread, so callbacks
     * have fired before the next assert.
     */
    private final WorkConstraintsTracker tracker = new WorkConstraintsTracker(app, Runnable::run,
            new ConstraintsCallback() {
                @Override
                public void replaceWorkSpecs(ArrayList workSpecs) {
                    replaced.add(workSpecs);
                }

                @Override
                public void onConstraintChanged(List<String> workSpecs) {
                    constrained.add(workSpecs);
                }
            });

    /**
     * Only the charging and network requirements vary; the two middle flags are always false here.
     */
    private static WorkSpec work(String id, boolean charging, NetworkType networkType) {
        return new WorkSpec(id, charging, false, false, networkType);
    }

    /**
     * A sticky broadcast stays with the app, so a receiver registered later still gets it; a plain
     * one reaches only receivers already registered.
     */
    private void sendBattery(int plugged, boolean sticky) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
        if (sticky) {
            app.sendStickyBroadcast(intent);
        } else {
            app.sendBroadcast(intent);
        }
        // Robolectric delivers broadcasts through the main looper, so idling it makes delivery
        // finish before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The number of receivers registered on the app, used to see trackers register and unregister.
     */
    private int receivers() {
        return shadowOf(app).getRegisteredReceivers().size();
    }

    @Test
    public void tracksChargingAndUnmeteredWork() {
        // Plugged 0 means on battery; sticky, so the tracker registered during replace starts out
        // not charging.
        sendBattery(0, true);
        tracker.replace(List.of(work("a", true, NetworkType.NONE), work("b", false, NetworkType.UNMETERED),
                work("c", false, NetworkType.NONE)));
        assertFalse(tracker.canSchedule("a"));
        assertFalse(tracker.canSchedule("b"));
        assertTrue(tracker.canSchedule("c"));
        // Work a is blocked by charging and b by the unmetered network, so each is reported on its
        // own; c has no constraint and appears in neither list.
        assertEquals(List.of(List.of("a"), List.of("b")), constrained);

        // Plugging in AC frees a, which is reported once through replaceWorkSpecs; b stays blocked
        // because the network is unchanged.
        sendBattery(BatteryManager.BATTERY_PLUGGED_AC, false);
        assertEquals(List.of(List.of("a")), replaced);
        assertTrue(tracker.canSchedule("a"));
        assertFalse(tracker.canSchedule("b"));

        // After reset no receiver remains and b is schedulable, so reset drops every constraint.
        tracker.reset();
        assertEquals(0, receivers());
        assertTrue(tracker.canSchedule("b"));
    }

    @Test
    public void unknownValueBlocksNothing() {
        // No battery broadcast has been sent, so the charging state is unknown, and a still
        // schedules.
        tracker.replace(List.of(work("a", true, NetworkType.NONE)));
        assertTrue(tracker.canSchedule("a"));
    }

    @Test
    public void trackersRegisterOnceAndStopWithTheirLastController() {
        List<WorkSpec> both = List.of(work("b", false, NetworkType.UNMETERED), work("m", false, NetworkType.METERED));
        tracker.replace(both);
        tracker.replace(both);
        // Both controllers share one network tracker, and repeating the same list adds no
        // receiver.
        assertEquals(1, receivers());
        // The metered controller leaves; the unmetered one keeps the shared network tracker.
        tracker.replace(List.of(both.get(0)));
        assertEquals(1, receivers());
        tracker.reset();
        assertEquals(0, receivers());
    }

    @Test
    public void networkControllersJudgeTheNetwork() {
        Network offline = new Network(false, false, false);
        Network metered = new Network(true, true, false);
        Network roamingUnmetered = new Network(true, false, true);
        ConstraintController<Network> connected = new NetworkConnectedController(app, Runnable::run);
        ConstraintController<Network> unmetered = new NetworkUnmeteredController(app, Runnable::run);
        ConstraintController<Network> notRoaming = new NetworkNotRoamingController(app, Runnable::run);
        ConstraintController<Network> meteredOnly = new NetworkMeteredController(app, Runnable::run);
        // True means blocked; every controller blocks the offline network.
        assertEquals(List.of(true, false, false), judge(connected, offline, metered, roamingUnmetered));
        assertEquals(List.of(true, true, false), judge(unmetered, offline, metered, roamingUnmetered));
        assertEquals(List.of(true, false, true), judge(notRoaming, offline, metered, roamingUnmetered));
        // The metered controller blocks the unmetered network too, so a connected unmetered
        // network fails it.
        assertEquals(List.of(true, false, true), judge(meteredOnly, offline, metered, roamingUnmetered));
    }

    /**
     * Gives one isConstrained result for each network, in argument order.
     */
    private static List<Boolean> judge(ConstraintController<Network> controller, Network... networks) {
        List<Boolean> judged = new ArrayList<Boolean>();
        for (Network network : networks) {
            judged.add(controller.isConstrained(network));
        }
        return judged;
    }
}
