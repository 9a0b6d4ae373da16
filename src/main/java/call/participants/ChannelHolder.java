/*
 * Wraps a single InterpolatorAdapter in a final field.
 */
package call.participants;

import ui.input.InterpolatorAdapter;

public final class ChannelHolder {

	public final InterpolatorAdapter channel;

	public ChannelHolder(InterpolatorAdapter channel) {
		this.channel = channel;
	}
}
