/*
 * Sends each data-channel message to every session channel in the payload list whose media type is
 * "video"; channels of any other type are skipped.
 */
package call.participants;

import call.participants.WorkRequestBuilder;

import signaling.SignalingHost;

import peers.SessionChannel;

import java.util.List;
import java.util.Set;

import ru.pelrotra.talk.models.json.signaling.DataChannelMessage;

public final class VideoPeerBroadcaster extends WorkRequestBuilder {

	public VideoPeerBroadcaster(SignalingHost callContext, Set requiredApi, List upgradeFeatures) {
		super(callContext, requiredApi, upgradeFeatures);
	}

	@Override
	public void onMessage(DataChannelMessage message) {
		for (SessionChannel channel : (List<SessionChannel>) this.payload) {
			// Comparing from the literal side means a channel with a null mediaType is skipped
			// instead of throwing.
			if ("video".equals(channel.mediaType)) {
				channel.send(message);
			}
		}
	}
}
