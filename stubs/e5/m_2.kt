package e5

/** Compose ui-unit LayoutDirection under its R8 name. */
enum class m_2 { Ltr, Rtl }
