// Stand-in for Fabric API (not the real thing): listeners the host calls at the end of each client tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }

    public static final class Event {
        private final List<EndTick> listeners = new CopyOnWriteArrayList<>();

        public void register(EndTick listener) {
            listeners.add(listener);
        }

        /** What the host calls: every registered listener, in the order registered. */
        public EndTick invoker() {
            return client -> listeners.forEach(l -> l.onEndTick(client));
        }
    }
}
