// Stand-in for a media3 subtitle decoder (no media engine here).
package l9

/** The SubRip subtitle decoder under its R8 name. */
class a_2() : g9.j_2
