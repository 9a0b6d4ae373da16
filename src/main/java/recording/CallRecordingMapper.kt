package recording

/** Maps a call recording answer to its start or stop model (the dispatcher's kinds 8 and 9). */
typealias CallRecordingMapper = (Any?) -> Any?
