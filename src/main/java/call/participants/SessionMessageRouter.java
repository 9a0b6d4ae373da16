/*
 * Forwards each data-channel message to the one session channel found for the key given at
 * construction, and drops the message when findSession returns null.
 */
package call.participants;

import call.participants.WorkRequestBuilder;

import signaling.SignalingHost;

import peers.SessionChannel;

import java.util.ArrayList;
import java.util.Set;

import ru.pelrotra.talk.models.json.signaling.DataChannelMessage;

public final class SessionMessageRouter extends WorkRequestBuilder {

	/**
	 * The session id passed to the constructor, looked up again on every message, so a channel
	 * that appears later still receives later messages.
	 */
	public final String sessionKey;

	public SessionMessageRouter(SignalingHost signalingHost, Set requiredWorkflows, ArrayList prerequisites, String sessionId) {
		super(signalingHost, requiredWorkflows, prerequisites);
		this.sessionKey = sessionId;
	}

	@Override
	public void onMessage(DataChannelMessage message) {
		SessionChannel channel = this.findSession(sessionKey);
		if (channel != null) {
			channel.send(message);
		}
	}
}
