package qg

/** Material TabLayout.TabView under its R8 name: the size of its label content. */
interface j_2 {
    val contentWidth: Int
    val contentHeight: Int
}
