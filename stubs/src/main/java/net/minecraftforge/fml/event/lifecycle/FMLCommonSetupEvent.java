// Stand-in for Forge's FMLCommonSetupEvent: the common setup, whose queued work runs after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public void enqueueWork(Runnable work) {
		this.work.add(work);
	}

	public void runEnqueuedWork() {
		this.work.forEach(Runnable::run);
	}
}
