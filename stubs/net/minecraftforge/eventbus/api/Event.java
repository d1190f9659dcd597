// Stand-in for Forge's Event: an event that a bus posts, cancelable when its class says so.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;

	public boolean isCancelable() {
		for (Class<?> type = this.getClass(); type != null; type = type.getSuperclass()) {
			if (type.isAnnotationPresent(Cancelable.class)) {
				return true;
			}
		}
		return false;
	}

	public boolean isCanceled() {
		return this.canceled;
	}

	public void setCanceled(boolean cancel) {
		if (!this.isCancelable()) {
			throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + this.getClass().getCanonicalName());
		}
		this.canceled = cancel;
	}
}
