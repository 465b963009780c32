// Stand-in for Forge's FMLClientSetupEvent: work enqueued here runs on the main thread afterwards.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable runnable) { work.add(runnable); }

    /** Called by the host once every listener has seen the event. */
    public void runWork() { work.forEach(Runnable::run); }
}
