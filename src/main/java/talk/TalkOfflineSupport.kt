package talk

/** The talk offline cache's support object, kept on TalkOfflineDatabase (no caller reads a member of it). */
class TalkOfflineSupport
