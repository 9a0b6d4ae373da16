// Stand-in for a media3 subtitle decoder (no media engine here).
package m9

/** The TTML subtitle decoder under its R8 name. */
class e_2() : g9.j_2
