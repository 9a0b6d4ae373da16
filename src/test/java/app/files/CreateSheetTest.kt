package app.files

import org.junit.Assert.assertEquals
import org.junit.Test

/** The files "New" menu's entries (FileActionRunnable, as BrowserScreens.createSheet builds them). */
class CreateSheetTest {

    @Test
    fun newFolderEntryClosesTheMenuThenReportsNewFolder() {
        val events = mutableListOf<Any?>()
        val dismiss = dm.a_2 { events += "dismiss" }
        val select = object : dm.c_2 {
            override fun invoke(p1: Any?): Any? {
                events += p1
                return Unit
            }
        }
        // createSheet gives the entry at ordinal n the mode n - 1
        FileActionRunnable(dismiss, select, CreateMenuItem.NewFolder.ordinal - 1).a()
        assertEquals(listOf("dismiss", CreateMenuItem.NewFolder), events)
    }
}
