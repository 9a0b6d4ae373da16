package entities

/** Where a message sent from this device stands; stored by name. */
enum class SendStatus {
    SENDING,
    SENT,
    FAILED,
}
