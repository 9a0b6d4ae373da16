/*
 * Wraps spreed capabilities as one kind of room details result.
 */
package app.chat.presenter

import ru.pelrotra.talk.models.json.capabilities.SpreedCapability

class CapabilitiesState(val spreedCapabilities: SpreedCapability) : RoomDetailsResult
