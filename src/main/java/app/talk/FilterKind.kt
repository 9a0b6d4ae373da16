package app.talk

/**
 * RoomViewModel's marker for changes of a room's members (its memberChange). Nothing reads it;
 * the participants are fetched again through RoomViewModel.retryLoad.
 */
class FilterKind
