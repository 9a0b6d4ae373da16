/*
 * Wraps a room's list of bans as a room details result.
 */
package app.chat.presenter

class TalkBansState(val talkBans: List<*>) : RoomDetailsResult
