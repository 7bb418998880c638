/*
 * Test-only access to the billing stand-in: its paid switch, and a fresh payment graph as a new
 * process starts with (the graph is one per process and outlives a test's application).
 */
package unnamed;

import java.lang.reflect.Field;

public final class BillingForTest {
    public static void freshProcess(boolean paid) throws Exception {
        PayClient.testPaid = paid;
        Field graph = AppGraph.class.getDeclaredField("instance");
        graph.setAccessible(true);
        graph.set(null, null);
    }
}
